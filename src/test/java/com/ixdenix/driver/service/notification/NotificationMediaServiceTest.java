package com.ixdenix.driver.service.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

/** The request sound plays for the seconds CommonTasks.playNotificationSound asks for, then the service ends. */
@RunWith(RobolectricTestRunner.class)
public class NotificationMediaServiceTest {


    @Test
    public void soundStopsAfterTheRequestedDuration() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Intent start = new Intent().putExtra("duration", 3L).putExtra("action", "buzz");
        ServiceController<NotificationMediaService> service =
                Robolectric.buildService(NotificationMediaService.class, start).create().startCommand(0, 1);

        ShadowLooper.idleMainLooper(2_900, TimeUnit.MILLISECONDS);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aSecondRequestSoundIsNotCutShortByTheFirstStop() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ServiceController<NotificationMediaService> service = Robolectric.buildService(NotificationMediaService.class,
                new Intent().putExtra("duration", 3L).putExtra("action", "buzz")).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(1_000, TimeUnit.MILLISECONDS);
        service.withIntent(new Intent().putExtra("duration", 5L).putExtra("action", "buzz")).startCommand(0, 2);

        ShadowLooper.idleMainLooper(4_900, TimeUnit.MILLISECONDS);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
