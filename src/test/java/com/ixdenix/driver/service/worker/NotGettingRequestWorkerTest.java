package com.ixdenix.driver.service.worker;

import static com.ixdenix.driver.ui.core.SignedInKt.openHome;
import static com.ixdenix.driver.ui.core.SignedInKt.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.messaging.RemoteMessage;
import com.ixdenix.driver.R;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.service.notification.FcmMessageListener;
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity;
import com.ixdenix.driver.utility.CommonTasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ixdenix.stub.backend.BackendStub;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Going online starts the wait for a request, which a request cancels; an online driver with no
 * order in progress is told so by a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class NotGettingRequestWorkerTest {

    /** The parameters WorkManager hands a worker it runs. */
    public static WorkerParameters params() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
    }


    private static WorkInfo.State waitState(Application app) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(NotGettingRequestWorker.Companion.getWorkerName()).get();
            return infos.isEmpty() ? null : infos.get(0).getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void goingOnlineStartsTheWaitAndARequestEndsIt() throws Exception {
        BackendStub stub = new BackendStub().start();
        try {
            HomeMainActivity home = openHome(stub);
            home.findViewById(R.id.home_bar).findViewById(R.id.onlineSeekbarCardView).performClick();
            waitFor(() -> CommonTasks.getSession().isOnline());
            Application app = ApplicationProvider.getApplicationContext();
            waitFor(() -> waitState(app) != null);
            assertEquals(WorkInfo.State.ENQUEUED, waitState(app));

            Robolectric.buildService(FcmMessageListener.class).create().get().onMessageReceived(
                    new RemoteMessage.Builder("driver@fcm.example").addData("action", "open_rides").addData("order_id", "R7").build());
            waitFor(() -> waitState(app) == WorkInfo.State.CANCELLED);
            assertEquals(WorkInfo.State.CANCELLED, waitState(app));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void anOnlineDriverWithNoOrderInProgressGetsTheNotice() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Session session = CommonTasks.getSession();
        session.setAutoAccept(true);
        session.setOnline(true);

        // A food order in progress, as the food screen marks it.
        session.setTutorialShown(true);
        assertEquals(ListenableWorker.Result.success(), new NotGettingRequestWorker(app, params()).doWork());
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        session.setTutorialShown(false);
        assertEquals(ListenableWorker.Result.success(), new NotGettingRequestWorker(app, params()).doWork());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
