/*
 * Registers or removes this device's Firebase Cloud Messaging token from a started service that
 * does not allow binding. A start intent with the unregistration_key extra deletes the token. Any
 * other start fetches the token, stores it in the session, subscribes to the global topic and
 * posts it to the backend. The deletion and registration paths both end in stopSafely once their
 * asynchronous work reports back, so the service runs only as long as that work.
 */
package com.ixdenix.driver.service.notification

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.network.model.RegisterFcmToken
import com.ixdenix.driver.utility.CommonTasks
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.IOException

class FcmRegistrationService : Service() {

    private val apiHelper = CommonTasks.appComponent.coreApiHelper()
    private val session = CommonTasks.session
    private val eventTracker = CommonTasks.eventTracker

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // A null intent, or one without the unregistration_key extra, goes to the token fetch.
            if (intent != null && intent.hasExtra("unregistration_key")) {
                FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener {
                    stopSafely()
                }
            } else {
                // The listener runs after onStartCommand returns. The service stops once the
                // registration request reports back, or at once if fetching the token fails.
                FirebaseMessaging.getInstance().token.addOnCompleteListener {
                    onTokenReceived(it)
                }
            }
        } catch (e: IOException) {
            eventTracker.recordException(e)
        }catch (e: Exception){
            eventTracker.recordException(e)
        }
        // The base Service decides the restart policy from here.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun onTokenReceived(task: Task<String>) {
        // Only a successful task registers. A failed one stops the service without any report.
        if (task.isSuccessful) {
            val token = task.result
            // The token is kept in session.deviceId, while the request pairs it with the id from
            // CommonTasks.getDeviceId and the platform string "android".
            session.deviceId = token
            // The subscription is not awaited, and a failure there is neither reported nor stops
            // registration.
            subscribeToGlobalTopic()
            val registerFcmToken =
                RegisterFcmToken(
                    CommonTasks.getDeviceId(applicationContext),
                    token!!,
                    "android"
                )
            sendRegistration(registerFcmToken)
        } else {
            stopSafely()
        }
    }

    private fun subscribeToGlobalTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("global")
    }

    private fun sendRegistration(token: RegisterFcmToken) {
        // Each request gets its own CompositeDisposable. Both callbacks dispose it, so the
        // subscription is released once the backend answers either way.
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
            apiHelper.registerFcmToken(
                token,
                object : ApiCallBack<CommonResponse> {
                    override fun onSuccess(commonResponse: CommonResponse) {
                        // Only a successful registration sets isAutoAccept; an error leaves it
                        // unchanged.
                        session.isAutoAccept = true
                        compositeDisposable.dispose()
                        stopSafely()
                    }

                    override fun onError(e: Throwable) {
                        compositeDisposable.dispose()
                        stopSafely()
                    }
                })
        )
    }

    /**
     * Callers are completion listeners, so a failure from stopSelf is recorded instead of being
     * thrown back into them.
     */
    private fun stopSafely() {
        try {
            stopSelf()
        } catch (e: Exception) {
            eventTracker.recordException(e)
        }
    }
}
