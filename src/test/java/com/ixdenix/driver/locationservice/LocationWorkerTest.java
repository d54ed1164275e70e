package com.ixdenix.driver.locationservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.utility.CommonTasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.UUID;

/** The periodic worker keeps the location service running for an online driver with auto-accept. */
@RunWith(RobolectricTestRunner.class)
public class LocationWorkerTest {


    @Test
    public void workerStartsLocationServiceForOnlineDriver() {
        Application app = ApplicationProvider.getApplicationContext();
        Session session = CommonTasks.getSession();
        session.setAutoAccept(true);
        session.setLoggedIn(true);
        session.setOnline(true);
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                WorkerFactory.getDefaultWorkerFactory(), null, null);

        assertEquals(ListenableWorker.Result.success(), new LocationWorker(app, params).doWork());
        assertTrue(startedLocationService(app));
    }

    // The SDKs the app starts may start services of their own, so the location service is looked for.
    private static boolean startedLocationService(Application app) {
        return shadowOf(app).getAllStartedServices().stream().anyMatch(intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(BackgroundLocationSyncService.class.getName()));
    }
}
