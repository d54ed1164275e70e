/*
 * Holds the process-wide top-up SDK state: initialize builds the single instance from the
 * application's preference store and the host's OkHttp interceptors, and getInstance hands it to
 * the rest of the SDK. The host then sets the user, callbacks, enabled flag and host activity
 * class on that instance. It opens the flow with openTopUp or openTopUpScreen, which choose
 * between onboarding and TopUpMainActivity. SDK code reports back through dispatchEvent and
 * handleError, which forward to whichever listeners are set, and initialize must run before any
 * other call.
 */
package com.ixdenix.sdk.topup

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.ixdenix.sdk.topup.data.ContactDataSource
import com.ixdenix.sdk.topup.data.ContactRepository
import com.ixdenix.sdk.topup.data.TopUpApiFactory
import com.ixdenix.sdk.topup.data.TopUpPreference
import com.ixdenix.sdk.topup.data.TopUpPreferenceImpl
import com.ixdenix.sdk.topup.data.TopUpRepository
import com.ixdenix.sdk.topup.data.TopUpRepositoryImpl
import com.ixdenix.sdk.topup.data.model.Contact
import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.data.model.TopUpUser
import com.ixdenix.sdk.topup.data.model.api.UnauthorizedException
import com.ixdenix.sdk.topup.view.TopUpMainActivity
import okhttp3.Interceptor

class IxdenixTopUpSdk private constructor(private val preference: TopUpPreference, private val tokenRefreshInterceptor: Interceptor, private val interceptor: Interceptor?) {

    fun getTokenRefreshInterceptor(): Interceptor { return tokenRefreshInterceptor }

    /**
     * Each call returns a new ContactRepository rather than a shared one.
     */
    fun createContactDataSource(): ContactDataSource { return ContactRepository() }

    fun getInterceptor(): Interceptor? { return interceptor }

    fun getHostActivityClass(): Class<*>? { return hostActivityClass; }

    companion object {
    /**
     * Volatile, so a thread that passes the unlocked isInitialized check sees the fully built
     * instance.
     */
    @Volatile
    private lateinit var instance: IxdenixTopUpSdk

        fun initialize(context: Context, tokenRefreshInterceptor: Interceptor, interceptor: Interceptor?) {
            // The check runs outside the lock to skip synchronization once the instance is built,
            // and again inside the lock so two racing callers cannot both construct one. Every
            // call after the first is ignored, including its interceptors.
            if (!::instance.isInitialized) {
                synchronized(this) {
                    if (!::instance.isInitialized) {
                        // The preference is built from applicationContext rather than the caller's
                        // context, so an Activity passed in is not handed on.
                        instance = IxdenixTopUpSdk(TopUpPreferenceImpl.instanceFor(context.applicationContext), tokenRefreshInterceptor, interceptor)
                    }
                }
            }
        }

        // Throws if initialize() has not been called yet
        fun getInstance(): IxdenixTopUpSdk {
            return instance
        }
    }

    /**
     * These session fields are plain mutable vars with no locking, set by the host and read by SDK
     * code.
     */
    private var eventCallback: TopUpEventCallback? = null
    private var exceptionListener: TopUpExceptionListener? = null
    private var user: TopUpUser? = null
    private var enabled: Boolean = true
    private var hostActivityClass: Class<*>? = null

    private var contact: Contact? = null

    fun getRepository(): TopUpRepository { return TopUpRepositoryImpl.getInstance(TopUpApiFactory.getService(), preference) }

    fun getUser(): TopUpUser? { return this.user }

    /**
     * Without a user the number falls back to an empty string, and a blank or missing imageUrl
     * gives a null imageUri instead of being parsed.
     */
    fun buildContact(): Contact {
        return Contact(
            number = user?.phoneNumber ?: "",
            name = user?.name,
            imageUri = user?.imageUrl?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
        )
    }

    internal fun isEnabled(): Boolean { return this.enabled }

    fun openTopUp(context: Context) { openTopUpScreen(context) }

    /**
     * Only the onboarding state, user and contact are reset; callbacks, the enabled flag and the
     * host activity class stay as they were.
     */
    fun clearSession() {
        preference.resetOnBoarding()
        user = null
        contact = null
    }

    fun setEventCallback(callback: TopUpEventCallback?) { this.eventCallback = callback }

    fun setTopUpEnabled(enabled: Boolean) { this.enabled = enabled }

    fun setExceptionListener(listener: TopUpExceptionListener?) { this.exceptionListener = listener }

    fun setHostActivityClass(clazz: Class<*>) { hostActivityClass = clazz }

    /**
     * Stores a new TopUpUser built from the given user's fields rather than the caller's object.
     */
    fun setUser(user: TopUpUser) {
        this.user = TopUpUser(
            type = user.type,
            phoneNumber = user.phoneNumber,
            cityId = user.cityId,
            cityName = user.cityName,
            name = user.name,
            email = user.email,
            imageUrl = user.imageUrl
        )
    }

    fun openTopUpScreen(context: Context, topUpHistoryEntity: TopUpHistoryEntity? = null) {
        // Read before markOnBoardingSeen, so this call decides on the state from before it marks
        // onboarding as seen.
        val showOnBoarding = preference.shouldShowOnBoarding()
        preference.markOnBoardingSeen()
        // A history entity always bypasses onboarding and opens TopUpMainActivity with that
        // entity.
        if (topUpHistoryEntity != null || !showOnBoarding) {
            TopUpMainActivity.start(context, topUpHistoryEntity)
        } else {
            TopUpOnBoardingActivity.launch(context)
        }
    }

    /**
     * Nothing is sent when no callback is set; without a bundle an empty one is passed.
     */
    internal fun dispatchEvent(eventName: String, bundle: Bundle = Bundle()) { eventCallback?.onEvent(eventName, bundle) }

    internal fun handleError(throwable: Throwable) {
        // Unauthorized errors get their own callback, and both branches drop the throwable when no
        // listener is set.
        if (throwable is UnauthorizedException) {
            exceptionListener?.onUnauthorized()
        } else {
            exceptionListener?.onError(throwable)
        }
    }
}
