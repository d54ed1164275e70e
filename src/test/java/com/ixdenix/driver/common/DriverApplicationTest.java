package com.ixdenix.driver.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;

import androidx.test.core.app.ApplicationProvider;

import com.ixdenix.driver.data.preferences.session.TrayPrefImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The start: DriverApplication builds the Dagger component, sets up the SDKs and the notification channels. */
@RunWith(RobolectricTestRunner.class)
public class DriverApplicationTest {


    @Test
    public void startBuildsComponentAndChannels() {
        DriverApplication app = ApplicationProvider.getApplicationContext();
        assertSame(app, DriverApplication.Companion.getInstance());
        assertTrue(app.getAppComponent().session() instanceof TrayPrefImpl);
        assertNotNull(app.getAppComponent().coreApiHelper());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (String channel : new String[]{"ride_notification", "magic_notification", "location_update_channel", "ride_offer_channel"}) {
            assertNotNull(channel, manager.getNotificationChannel(channel));
        }
    }
}
