package com.ixdenix.driver.service.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ixdenix.driver.locationservice.BackgroundLocationSyncService;
import com.ixdenix.driver.utility.CommonTasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After a reboot the location service comes back for a logged-in driver who is online, and only then. */
@RunWith(RobolectricTestRunner.class)
public class BootStartReceiverTest {


    @Test
    public void bootRestartsLocationServiceOnlyForOnlineDriver() {
        Application app = ApplicationProvider.getApplicationContext();
        new BootStartReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertFalse(startedLocationService(app));

        CommonTasks.getSession().setLoggedIn(true);
        CommonTasks.getSession().setOnline(true);
        new BootStartReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(startedLocationService(app));
    }

    // The SDKs the app starts may start services of their own, so the location service is looked for.
    private static boolean startedLocationService(Application app) {
        return shadowOf(app).getAllStartedServices().stream().anyMatch(intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(BackgroundLocationSyncService.class.getName()));
    }
}
