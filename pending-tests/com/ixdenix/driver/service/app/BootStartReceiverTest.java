package com.ixdenix.driver.service.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
        assertNull(shadowOf(app).getNextStartedService());

        CommonTasks.getSession().setLoggedIn(true);
        CommonTasks.getSession().setOnline(true);
        new BootStartReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundLocationSyncService.class.getName(), started.getComponent().getClassName());
    }
}
