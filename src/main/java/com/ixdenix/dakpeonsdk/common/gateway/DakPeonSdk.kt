/*
 * A process-wide singleton that loads popup configuration from a server, caches it through the
 * component's local storage and launches InAppPopUpActivity when a cached entry matches the
 * current screen and placement. loadPopups or an app foreground start call fetchPopups. A
 * successful response goes to handlePopupEntity, which saves it and schedules the next fetch after
 * the refresh interval. Failures go to handleRequestError. The popupShowing flag lets only one
 * popup launch until loadPopups resets it or setPopupShowing(false) is called. initialize must run
 * before getInstance.
 */
package com.ixdenix.dakpeonsdk.common.gateway

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixdenix.dakpeonsdk.common.di.component.DaggerDakPeonComponent
import com.ixdenix.dakpeonsdk.common.di.component.DakPeonComponent
import com.ixdenix.dakpeonsdk.common.di.module.ContextModule
import com.ixdenix.dakpeonsdk.data.entity.PopupEntity
import com.ixdenix.dakpeonsdk.data.network.ApiCallBack
import com.ixdenix.dakpeonsdk.ui.popup.view.InAppPopUpActivity
import com.ixdenix.dakpeonsdk.util.CommonTasks
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.Interceptor
import retrofit2.HttpException

class DakPeonSdk private constructor(
    context: Context,
    private val authInterceptor: Interceptor,
    private val devlyInterceptor: Interceptor
) {

    /**
     * The Dagger graph is built on the first getComponent call, using the context passed to the
     * constructor.
     */
    private val component: Lazy<DakPeonComponent> = lazy {
        DaggerDakPeonComponent.builder()
            .contextModule(ContextModule(context))
            .build()
    }

    /**
     * Gate for showPopup: once a popup launches, later calls do nothing until the flag is reset.
     */
    private var popupShowing = false
    /**
     * At most one request is tracked; each new request disposes the previous one first.
     */
    private var popupRequest: Disposable? = null
    private var globalCallBack: DakPeonGlobalCallBack? = null
    /**
     * The handler and runnable are kept so cancelScheduledFetch can remove the exact pending
     * callback.
     */
    private var refreshHandler: Handler? = null
    private var refreshRunnable: Runnable? = null

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // Refetch on app foreground once a load has been started before
                if (getComponent().localStorage().isDataAlreadyFetched()) {
                    fetchPopups()
                }
            }

            // Going to background drops both the in-flight request and the pending refresh, so no
            // polling happens while the app is stopped; onStart resumes with a fresh fetch.
            override fun onStop(owner: LifecycleOwner) {
                cancelPopupRequest()
                cancelScheduledFetch()
            }
        })
    }

    /**
     * Forces the lazy graph, so the first caller pays the build cost.
     */
    fun getComponent(): DakPeonComponent = component.value

    fun setGlobalCallBack(dakPeonGlobalCallBack: DakPeonGlobalCallBack) {
        globalCallBack = dakPeonGlobalCallBack
    }

    fun getAuthInterceptor(): Interceptor = authInterceptor

    fun getDevlyInterceptor(): Interceptor = devlyInterceptor

    fun setPopupShowing(popupShowing: Boolean) {
        this.popupShowing = popupShowing
    }

    fun clearPopupCache() {
        getComponent().localStorage().clear()
    }

    fun showPopup(activity: Activity?, targetScreen: String, state: String) {
        // Null activity, an already showing popup or an empty screen or state name ends the call
        // without launching anything.
        if (activity == null || popupShowing || targetScreen.isEmpty() || state.isEmpty()) return
        if (!CommonTasks.isNetworkAvailable(activity)) return
        val data = getComponent().localStorage().getPopupEntity() ?: return
        // Popups are looked up by screen name; a screen missing from the cache yields nothing.
        val popUpList = data.getData().getPopups().popUpsList[targetScreen] ?: return
        // Only the first entry whose placement equals state is shown. For example, with entries
        // placed "top" then "bottom" and state "bottom", the second one launches and the loop
        // ends.
        for (item in popUpList) {
            if (item.getPlacement() == state) {
                popupShowing = true
                // When the cached config has initialAck set, the server is sent the popup's id
                // before launch, and its response replaces the cache.
                if (data.getData().getInitialAck()) {
                    fetchPopupsDelayed(item.getId())
                }
                activity.startActivity(InAppPopUpActivity.createIntent(activity, item, data.getData().getInitialAck(), targetScreen))
                return
            }
        }
    }

    /** Unconditionally fetch popup config from server and update local cache. */
    private fun fetchPopups(callback: DakPeonInitialDataLoadCallBack? = null) {
        // The flag is set before the request, so a later foreground start refetches even if this
        // request fails or is disposed.
        getComponent().localStorage().setDataAlreadyFetched(true)
        cancelPopupRequest()
        popupRequest = getComponent().apiHelper().getPopups(object : ApiCallBack<PopupEntity> {
            override fun onSuccess(response: PopupEntity) {
                handlePopupEntity(response)
                // The load callback fires only on success; errors never reach it.
                callback?.onLoaded()
            }

            override fun onError(e: Throwable) {
                handleRequestError(e)
            }
        })
    }

    private fun handleRequestError(e: Throwable) {
        cancelPopupRequest()
        // A 401 is handed to the host app and no refresh is scheduled, so polling stops until
        // loadPopups or the next foreground start.
        if (e is HttpException && e.code() == 401) {
            globalCallBack?.onAuthFailed()
        } else {
            // Other errors retry after the cached refresh interval; with no cache, nothing is
            // scheduled.
            val existingData = getComponent().localStorage().getPopupEntity()
            if (existingData != null) {
                scheduleRefresh(existingData.getData().getRefreshIntervalMillis())
            }
        }
    }

    private fun handlePopupEntity(data: PopupEntity) {
        // The cache is saved before the next refresh is scheduled. A refresh_interval of 60 gives
        // a delay of 60000 ms.
        getComponent().localStorage().savePopupEntity(data)
        cancelPopupRequest()
        scheduleRefresh(data.getData().getRefreshIntervalMillis())
    }

    /** Schedule a one-shot fetch after [delayMs]. Cancelled if app goes to background. */
    private fun scheduleRefresh(delayMs: Long) {
        // Cancelling first keeps at most one scheduled fetch pending.
        cancelScheduledFetch()
        val runnable = Runnable { fetchPopups() }
        // Posting on the main looper makes the scheduled fetch start on the main thread.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(runnable, delayMs)
        refreshRunnable = runnable
        refreshHandler = handler
    }

    /** Cancel any pending scheduled fetch. */
    private fun cancelScheduledFetch() {
        refreshHandler?.let { handler ->
            refreshRunnable?.let { runnable ->
                handler.removeCallbacks(runnable)
            }
        }
    }

    fun fetchPopupsDelayed(id: Long) {
        cancelPopupRequest()
        popupRequest = getComponent().apiHelper().updatePopup(id, object : ApiCallBack<PopupEntity> {
            override fun onSuccess(response: PopupEntity) = handlePopupEntity(response)

            override fun onError(e: Throwable) = handleRequestError(e)
        })
    }

    private fun cancelPopupRequest() {
        if (popupRequest?.isDisposed == false) popupRequest?.dispose()
    }

    /**
     * With no global callback set, this returns Unit and the deep link is dropped.
     */
    fun onDeepLink(activity: Activity, deepLink: String) = globalCallBack?.onDeepLink(activity, deepLink) ?: Unit

    /**
     * Likewise, events are dropped when no global callback is set.
     */
    fun onEvent(eventName: String, bundle: Bundle?) = globalCallBack?.onEvent(eventName, bundle) ?: Unit

    /**
     * Resets the popup gate, then fetches regardless of cache state.
     */
    fun loadPopups(callback: DakPeonInitialDataLoadCallBack?) {
        popupShowing = false
        fetchPopups(callback)
    }

    interface DakPeonInitialDataLoadCallBack {
        fun onLoaded()
    }

    interface DakPeonGlobalCallBack {
        fun onDeepLink(activity: Activity, url: String)
        fun onEvent(name: String, data: Bundle?)
        fun onAuthFailed()
    }

    companion object {

        private var instance: DakPeonSdk? = null

        fun getInstance(): DakPeonSdk {
            // Fails fast if initialize was not called first.
            return instance ?: throw NullPointerException("You Must Initialize Dakpeon SDK in Application onCreate()")
        }

        fun initialize(context: Context, authInterceptor: Interceptor, devlyInterceptor: Interceptor) {
            // Only the first call creates the instance; later calls with other interceptors are
            // ignored.
            if (instance == null) {
                instance = DakPeonSdk(context, authInterceptor, devlyInterceptor)
            }
        }
    }
}
