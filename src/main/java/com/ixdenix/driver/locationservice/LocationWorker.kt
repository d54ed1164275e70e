/*
 * A WorkManager task that, with auto-accept on, logs an event and makes sure the location service
 * runs, and otherwise cancels all of the app's queued work; it always reports success.
 */
package com.ixdenix.driver.locationservice

import android.content.Context
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixdenix.driver.utility.CommonTasks

class LocationWorker(private val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        if (!CommonTasks.getSession().isAutoAccept) {
            WorkManager.getInstance(context).cancelAllWork()
        } else {
            val tag = LocationWorker::class.java.simpleName
            CommonTasks.getEventTracker().logEvent(tag, "location_worker")
            CommonTasks.ensureLocationService(context)
        }
        return Result.success()
    }
}
