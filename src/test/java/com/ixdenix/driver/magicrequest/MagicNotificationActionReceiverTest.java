package com.ixdenix.driver.magicrequest;

import static org.junit.Assert.assertEquals;
import static com.ixdenix.driver.ui.core.SignedInKt.PASSWORD;
import static com.ixdenix.driver.ui.core.SignedInKt.PHONE;
import static com.ixdenix.driver.ui.core.SignedInKt.openHome;
import static com.ixdenix.driver.ui.core.SignedInKt.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdenix.driver.R;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity;
import com.ixdenix.driver.magicrequest.entity.RideMagic;
import com.ixdenix.driver.service.notification.FcmMessageListener;
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity;
import com.ixdenix.driver.utility.CommonTasks;
import com.ixdenix.stub.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * Magic requests: an open ride push posts the magic notification, and cancel on a magic ride or
 * parcel request sends the cancel for the order the notification carries.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicNotificationActionReceiverTest {

    private BackendStub stub;

    @Before
    public void setUp() throws Exception {
        stub = new BackendStub().start();
    }

    @After
    public void tearDown() {
        stub.stop();
        FirebaseRemoteConfig.published.clear();
    }

    @Test
    public void openRidesPushPostsTheMagicNotificationForADriverWhoChoseMagicRequests() {
        // The remote switch is on, and the driver's choice comes with the login.
        FirebaseRemoteConfig.published.put("enable_magic_request", "true");
        stub.addDriver(PHONE, PASSWORD).settings.addProperty("is_magic_request_enabled", true);
        openHome(stub);

        String ride = "{\"ride_id\":\"R7\",\"current_time\":" + System.currentTimeMillis() / 1000
                + ",\"remaining_time\":30,\"pickup_address\":\"Road 11, Banani\",\"show_fare\":true,\"estimated_fare_cent\":15000}";
        RemoteMessage push = new RemoteMessage.Builder("driver@fcm.example")
                .addData("action", "open_rides")
                .addData("title", "New ride")
                .addData("body", "Pickup in 3 min")
                .addData("push_meta", "{\"order_details\":" + ride + "}")
                .build();
        Robolectric.buildService(FcmMessageListener.class).create().get().onMessageReceived(push);

        Application app = ApplicationProvider.getApplicationContext();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        waitFor(() -> shadowOf(manager).getNotification(3) != null);
        Notification magic = shadowOf(manager).getNotification(3);
        // It opens the ride screen, full screen or tapped, and shows the pickup.
        assertEquals(RideHomeActivity.class.getName(), shadowOf(magic.fullScreenIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(RideHomeActivity.class.getName(), shadowOf(magic.contentIntent).getSavedIntent().getComponent().getClassName());
        TextView pickup = magic.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.tv_pickup_address);
        assertEquals("Road 11, Banani", pickup.getText().toString());
    }

    /** A driver signed in, with the token type and access token where the login stores them. */
    private BackendStub.Driver signedIn() {
        BackendStub.Driver driver = stub.addDriver("01700000001", "secret");
        Session session = CommonTasks.getSession();
        session.setAutoAccept(true);
        session.setDeviceToken("Bearer");
        session.setPhoneNumber(stub.issueToken(driver));
        return driver;
    }

    @Test
    public void cancelRideActionSkipsTheAssignedRide() {
        JsonObject ride = stub.rides.addRide(signedIn(), "r7", 23.78, 90.41, 23.80, 90.42, 15000);
        RideMagic magic = new Gson().fromJson(ride, RideMagic.class);
        Intent tap = new Intent("cancel_ride_action").putExtra("order_info", magic);
        new MagicNotificationActionReceiver().onReceive(ApplicationProvider.getApplicationContext(), tap);

        waitFor(() -> "SKIP".equals(ride.get("status").getAsString()));
        assertEquals("SKIP", ride.get("status").getAsString());
    }

    @Test
    public void cancelParcelActionCancelsTheCarriedParcel() {
        JsonObject parcel = stub.rides.addParcel(signedIn(), 42L, 120.0);

        ParcelEntity order = new Gson().fromJson(stub.rides.parcels.get("42"), ParcelEntity.class);
        Intent tap = new Intent("cancel_parcel_action").putExtra("order_info", order);
        Application app = ApplicationProvider.getApplicationContext();
        new MagicNotificationActionReceiver().onReceive(app, tap);

        waitFor(() -> "CANCELLED".equals(parcel.get("parcel_status").getAsString()));
        assertEquals("CANCELLED", parcel.get("parcel_status").getAsString());
    }
}
