package com.ixdenix.driver.service.worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;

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

/** An online driver with auto-accept who would hear no request is told so by a notification. */
@RunWith(RobolectricTestRunner.class)
public class NotGettingRequestWorkerTest {

    private static WorkerParameters params() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
    }


    @Test
    public void silentOnlineDriverGetsTheNotice() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Session session = CommonTasks.getSession();
        session.setAutoAccept(true);
        session.setOnline(true);

        session.setSoundEnabled(true);
        assertEquals(ListenableWorker.Result.success(), new NotGettingRequestWorker(app, params()).doWork());
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        session.setSoundEnabled(false);
        assertEquals(ListenableWorker.Result.success(), new NotGettingRequestWorker(app, params()).doWork());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
