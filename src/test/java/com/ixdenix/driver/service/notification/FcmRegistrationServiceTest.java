package com.ixdenix.driver.service.notification;

import static com.ixdenix.driver.ui.core.SignedInKt.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdenix.driver.utility.CommonTasks;
import com.ixdenix.stub.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's FCM registration: the device's push token reaches the back end. */
@RunWith(RobolectricTestRunner.class)
public class FcmRegistrationServiceTest {

    private BackendStub stub;

    @Before
    public void setUp() throws Exception {
        stub = new BackendStub().start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void registeringThePushTokenCompletesTheSignIn() {
        Robolectric.buildService(FcmRegistrationService.class).create().startCommand(0, 1);
        // The stand-in holds the token before the app has read its answer.
        waitFor(() -> !stub.fcmTokens.isEmpty() && CommonTasks.getSession().isAutoAccept());
        assertEquals(1, stub.fcmTokens.size());
        // Registered, the driver counts as signed in (the auth header, the launcher).
        assertTrue(CommonTasks.getSession().isAutoAccept());
    }
}
