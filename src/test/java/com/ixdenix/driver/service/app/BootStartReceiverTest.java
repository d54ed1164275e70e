package com.ixdenix.driver.service.app;

import static com.ixdenix.driver.ui.core.SignedInKt.PASSWORD;
import static com.ixdenix.driver.ui.core.SignedInKt.PHONE;
import static com.ixdenix.driver.ui.core.SignedInKt.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ixdenix.driver.locationservice.BackgroundLocationSyncService;
import com.ixdenix.stub.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After a reboot the location service comes back for a signed-in driver who is online, and only then. */
@RunWith(RobolectricTestRunner.class)
public class BootStartReceiverTest {

    private BackendStub stub;

    @Before
    public void setUp() throws Exception {
        stub = new BackendStub().start();
        stub.addDriver(PHONE, PASSWORD).settings.addProperty("is_online", "true");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void bootRestartsLocationServiceOnlyForASignedInOnlineDriver() {
        Application app = ApplicationProvider.getApplicationContext();
        new BootStartReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertFalse(startedLocationService(app));

        signIn(stub);
        shadowOf(app).clearStartedServices();
        new BootStartReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(startedLocationService(app));
    }

    // The SDKs the app starts may start services of their own, so the location service is looked for.
    private static boolean startedLocationService(Application app) {
        return shadowOf(app).getAllStartedServices().stream().anyMatch(intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(BackgroundLocationSyncService.class.getName()));
    }
}
