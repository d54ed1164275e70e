package com.ixdenix.driver.locationservice;

import static com.ixdenix.driver.ui.core.SignedInKt.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ixdenix.driver.utility.CommonTasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The location service the app starts goes to the foreground and requests fused updates with the
 * tracker config it applies (the fixes themselves come from Play services, which Robolectric has not).
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundLocationSyncServiceTest {

    @Test
    public void startedServiceRunsInTheForegroundAndAppliesTheTrackerConfig() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CommonTasks.startLocationService(app);
        // The SDKs the app starts may start services of their own.
        Intent start = shadowOf(app).getAllStartedServices().stream().filter(intent -> intent.getComponent() != null &&
                BackgroundLocationSyncService.class.getName().equals(intent.getComponent().getClassName())).findFirst().get();

        BackgroundLocationSyncService service =
                Robolectric.buildService(BackgroundLocationSyncService.class, start).create().startCommand(0, 1).get();

        assertNotNull(shadowOf(service).getLastForegroundNotification());
        String configType = CommonTasks.getRemoteConfigService().getTrackerConfig().selectLocationConfig().getConfigType();
        waitFor(() -> configType.equals(CommonTasks.getSession().getCityName()));
        assertEquals(configType, CommonTasks.getSession().getCityName());
    }

    @Test
    public void aServiceTheSystemRecreatesResumesTheUpdates() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BackgroundLocationSyncService service = Robolectric.buildService(BackgroundLocationSyncService.class).create().get();
        // A sticky service that the system kills and recreates gets a null intent.
        service.onStartCommand(null, 0, 1);

        String configType = CommonTasks.getRemoteConfigService().getTrackerConfig().selectLocationConfig().getConfigType();
        waitFor(() -> configType.equals(CommonTasks.getSession().getCityName()));
        assertEquals(configType, CommonTasks.getSession().getCityName());
    }
}
