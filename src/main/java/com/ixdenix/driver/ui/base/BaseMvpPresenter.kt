/*
 * Holds the shared presenter plumbing: a view reference set by attachView and cleared by
 * detachView, the Rx subscriptions that are disposed on detach, and one error handler that maps
 * failures to view messages. Subclasses reach the view through activeView, so UI calls are skipped
 * once the view reports that it is no longer alive. handleError makes this check before it shows
 * anything or records the exception.
 */
package com.ixdenix.driver.ui.base

import com.ixdenix.driver.data.network.executor.DocumentUploadException
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Base MVP presenter. View access goes through [activeView], which is null
 * once the attached view is no longer alive.
 */
abstract class BaseMvpPresenter<V : MvpView>(
    protected val disposables: CompositeDisposable,
    override val session: Session,
    override val eventTracker: AppEventTracker
) : MvpPresenter<V> {

    /**
     * The attached view, which may no longer be alive; activeView gives it only while it is.
     */
    protected var view: V? = null

    /**
     * Unlike activeView, this returns the view even after it stops being alive.
     */
    protected val attachedView: V?
        get() = view

    /**
     * The == true test treats a null view the same as a dead one.
     */
    protected val activeView: V?
        get() = if (view?.isViewAlive() == true) view else null

    override fun attachView(view: V) { this.view = view }

    override fun detachView() {
        // A disposed CompositeDisposable disposes anything added to it later, so subscriptions
        // made after detach are cancelled at once.
        disposables.dispose()
        view = null
    }

    protected fun handleError(e: Throwable) {
        // With no live view, the method returns before it records the exception as well.
        val v = activeView ?: return
        // Order matters here: ConnectException and SocketTimeoutException are subclasses of
        // IOException, so they must come before the IOException branch, or that branch would show
        // its message in place of theirs.
        when (e) {
            is ErrorModel       -> showErrorForStatus(e.errorCode, e.errorMessage)
            is DocumentUploadException -> showErrorForStatus(e.code, e.message)
            is ConnectException               -> v.showMessageRes(2131951880)
            is SocketTimeoutException         -> v.showMessageRes(2131951985)
            is IOException                    -> v.showMessageRes(2131952844)
            is HttpException                  -> {
                when (e.code()) {
                    // Uses the same 418 and 401 handling as the error-model path, but 429 is not
                    // mapped here and falls through to the generic message.
                    418  -> v.showUpgradeRequired()
                    401  -> v.forceLogout()
                    else -> v.showMessageRes(2131952195)
                }
            }
            else                              -> v.showMessageRes(2131952195)
        }
        eventTracker.recordException(e)
    }

    /**
     * Example: status 429 opens the rate-limit dialog; status 500 with the message "Busy" shows a
     * "Busy" toast; status 500, or a null status, with a null or empty message shows the generic
     * message resource.
     */
    private fun showErrorForStatus(statusCode: Int?, message: String?) {
        val v = activeView
        when (statusCode) {
            418  -> v?.showUpgradeRequired()
            401  -> v?.forceLogout()
            429  -> v?.showRateLimitDialog()
            else -> {
                if (!message.isNullOrEmpty()) v?.showToast(message)
                else v?.showMessageRes(2131952195)
            }
        }
    }
}
