package com.ixdenix.driver.magicrequest;

import static org.junit.Assert.assertEquals;
import static com.ixdenix.driver.ui.core.SignedInKt.waitFor;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity;
import com.ixdenix.driver.magicrequest.entity.RideMagic;
import com.ixdenix.driver.utility.CommonTasks;
import com.ixdenix.stub.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Cancel on a magic ride or parcel request sends the cancel for the order the notification carries. */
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
