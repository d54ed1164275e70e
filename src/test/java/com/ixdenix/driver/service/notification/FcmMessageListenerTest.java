package com.ixdenix.driver.service.notification;

import static com.ixdenix.driver.ui.core.SignedInKt.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.startup.InitializationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.utility.CommonTasks;
import com.ixdenix.stub.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A ride push makes the app fetch the driver's open rides and keep their ids in the session. */
@RunWith(RobolectricTestRunner.class)
public class FcmMessageListenerTest {

    private BackendStub stub;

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
        BackendStub.Driver driver = stub.addDriver("01700000002", "secret");
        stub.rides.addRide(driver, "R7", 23.78, 90.42, 23.80, 90.41, 15000);
        Session session = CommonTasks.getSession();
        session.setAutoAccept(true);
        session.setActiveRideSyncEnabled(true);
        // Token type and access token where the login stores them.
        session.setDeviceToken("Bearer");
        session.setPhoneNumber(stub.issueToken(driver));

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
}
