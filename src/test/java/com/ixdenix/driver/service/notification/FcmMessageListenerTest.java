package com.ixdenix.driver.service.notification;

import static com.ixdenix.driver.ui.core.SignedInKt.PASSWORD;
import static com.ixdenix.driver.ui.core.SignedInKt.PHONE;
import static com.ixdenix.driver.ui.core.SignedInKt.openHome;
import static com.ixdenix.driver.ui.core.SignedInKt.signIn;
import static com.ixdenix.driver.ui.core.SignedInKt.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.startup.InitializationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.domain.entity.bus.NotificationEvent;
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity;
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity;
import com.ixdenix.driver.utility.CommonTasks;
import com.ixdenix.stub.backend.BackendStub;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pushes: a ride push makes the app fetch the driver's open rides and opens the ride screen, the
 * driver still signed in; a push reaches the open screens as an event.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmMessageListenerTest {

    private BackendStub stub;
    private final List<NotificationEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        stub = new BackendStub().start();
        // Android's start-up provider initializes WorkManager before any service runs.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.ixdenix.driver.androidx-startup");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void openRidesPushSyncsTheActiveRides() {
        stub.rides.addRide(stub.addDriver(PHONE, PASSWORD), "R7", 23.78, 90.42, 23.80, 90.41, 15000);
        signIn(stub);
        Session session = CommonTasks.getSession();
        session.setActiveRideSyncEnabled(true);

        RemoteMessage push = new RemoteMessage.Builder("driver@fcm.example")
                .addData("action", "open_rides")
                .addData("order_id", "R7")
                .addData("title", "New ride")
                .addData("body", "Pickup in 3 min")
                .build();
        FcmMessageListener listener = Robolectric.buildService(FcmMessageListener.class).create().get();
        listener.onMessageReceived(push);

        waitFor(() -> !session.getRideList().isEmpty());
        assertEquals(Collections.singletonList("R7"), session.getRideList());
    }

    @Test
    public void ridePushOpensTheRideScreenAndKeepsTheDriverSignedIn() {
        // A birth date and gender on the profile: home's own status routing takes the idle branch.
        BackendStub.Driver driver = stub.addDriver(PHONE, PASSWORD);
        driver.settings.addProperty("date_of_birth", "1990-01-01");
        driver.settings.addProperty("gender", 1);
        HomeMainActivity home = openHome(stub);
        stub.rides.addRide(driver, "R7", 23.78, 90.42, 23.80, 90.41, 15000);

        Robolectric.buildService(FcmMessageListener.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("driver@fcm.example").addData("action", "open_rides").addData("order_id", "R7").build());

        boolean[] rideScreen = new boolean[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
                rideScreen[0] |= RideHomeActivity.class.getName().equals(next.getComponent().getClassName());
            }
            return rideScreen[0];
        });
        assertTrue(rideScreen[0]);
        Session session = CommonTasks.getSession();
        assertTrue(session.isLoggedIn());
        assertSame(driver, stub.tokens.get(session.getFcmToken()));
    }

    @Subscribe
    public void onNotificationEvent(NotificationEvent event) {
        events.add(event);
    }

    @Test
    public void waitingTimePushTellsTheRideScreenWhenTheFeeStarts() {
        signIn(stub);
        EventBus.getDefault().register(this);
        try {
            Robolectric.buildService(FcmMessageListener.class).create().get().onMessageReceived(
                    new RemoteMessage.Builder("driver@fcm.example")
                            .addData("action", "ride_waiting_time")
                            .addData("order_id", "R9")
                            .addData("body", "The rider is late")
                            .addData("server_time", "1300")
                            .addData("initiated_at", "1000")
                            .addData("will_be_charged_at", "1600")
                            .build());
        } finally {
            EventBus.getDefault().unregister(this);
        }

        assertEquals(1, events.size());
        assertEquals("ride_waiting_time", events.get(0).getTitle());
        assertEquals("R9", events.get(0).getMessage());
        assertEquals(300L, events.get(0).getWaitingFeeInfo().getRemainingWaitTimeInSec());
    }
}
