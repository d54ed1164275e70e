/*
 * Checks the shared session and alerts only when the driver is on auto-accept and online, with no
 * active trip or schedule, and with both vibration and sound off. The alert is an ongoing
 * notification plus a notification event posted on the default EventBus for its subscribers.
 */
package com.ixdenix.driver.service.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.notification.NotificationUtil
import org.greenrobot.eventbus.EventBus

class NotGettingRequestWorker(private val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        val workerName = "request_not_receiving_worker"
    }

    override fun doWork(): Result {
        // Alerts only when the driver is signed in and online with no trip, ride, rental or food
        // order in progress.
        if (CommonTasks.getSession().isAutoAccept && CommonTasks.getSession().isOnline() &&
            !CommonTasks.getSession().isTripActive() && !CommonTasks.getSession().hasSchedule() &&
            !CommonTasks.getSession().isVibrationEnabled && !CommonTasks.getSession().isSoundEnabled
        ) {
            NotificationUtil.showOngoingNotification(context)
            EventBus.getDefault().post(NotificationEvent().apply { title = "not_getting_request_for_certain_time" })
        }
        // Success is returned even when no alert was needed, so WorkManager never retries a run.
        return Result.success()
    }
}
