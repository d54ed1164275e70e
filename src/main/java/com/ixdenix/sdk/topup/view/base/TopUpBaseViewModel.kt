/*
 * Base view model that exposes network state, request errors and two one-shot events as read-only
 * LiveData, and turns failed calls into one of them. Subclasses add their subscriptions to
 * disposables, which are disposed in onCleared, and pass failures to handleError.
 * TopUpBaseFragment observes the unauthorized and network-error events.
 */
package com.ixdenix.sdk.topup.view.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ixdenix.sdk.topup.data.model.api.ApiException
import com.ixdenix.sdk.topup.data.model.api.RequestError
import com.ixdenix.sdk.topup.data.model.api.UnauthorizedException
import com.ixdenix.sdk.topup.utils.EventLiveData
import io.reactivex.disposables.CompositeDisposable
import java.net.UnknownHostException

abstract class TopUpBaseViewModel : ViewModel() {
    protected val disposables = CompositeDisposable()
    private val networkState = MutableLiveData<NetworkState>()
    private val requestErrors = EventLiveData<RequestError>()
    private val unauthorizedEvents = EventLiveData<Unit>()
    private val networkErrorEvents = EventLiveData<Unit>()

    fun getNetworkState(): LiveData<NetworkState> = networkState
    /**
     * Writable handle so subclasses can post LOADING and LOADED while keeping the public getter
     * read-only.
     */
    protected fun getMutableNetworkState() = networkState
    fun getNetworkErrorEvents(): LiveData<Unit> = networkErrorEvents
    fun getRequestErrors(): LiveData<RequestError> = requestErrors
    fun getUnauthorizedEvents(): LiveData<Unit> = unauthorizedEvents

    /**
     * UnauthorizedException raises the unauthorized event and UnknownHostException, meaning no
     * host could be resolved, raises the network-error event. Anything else becomes a RequestError
     * parsed from an ApiException's error message.
     */
    protected fun handleError(error: Throwable) {
        when (error) {
            is UnauthorizedException -> unauthorizedEvents.value = Unit
            is UnknownHostException -> networkErrorEvents.value = Unit
            else -> {
                // A non-ApiException yields a null message, which Gson turns into a null
                // RequestError; a message that is not valid JSON also yields null.
                val requestError = try {
                    Gson().fromJson((error as? ApiException)?.error?.message, RequestError::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // Observers receive null when there was no message or it could not be parsed.
                requestErrors.value = requestError
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
