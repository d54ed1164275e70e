/*
 * Fetches one page of notifications through the core API helper and passes the result to the
 * attached view. onNotificationClicked starts the request and adds its disposable to the base
 * presenter's disposables. A private loading flag is set when a request starts and cleared in both
 * callbacks. loadPage reads that flag to drop scroll-triggered calls while a page is still in
 * flight.
 */
package com.ixdenix.driver.ui.core.notification.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.NotificationListRoot
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.notification.NotificationListContarct
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class NotificationListPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<NotificationListContarct.NotificationListView>(
    mCompositeDisposable, session, appEventTracker
), NotificationListContarct.NotificationListPresenter {

    companion object {
        // Number of notifications requested per page
        private const val PAGE_LIMIT = 50
    }

    /**
     * True from the start of a request until its success or error callback runs; only loadPage
     * reads it.
     */
    private var loading = false

    override fun onNotificationClicked(pageNumber: Int) {
        loading = true
        activeView?.hideProgressBar()
        disposables.add(coreApiHelper.getNotificationListV2(
            pageNumber,
            PAGE_LIMIT,
            object : ApiCallBack<NotificationListRoot> {
                override fun onSuccess(notificationListRoot: NotificationListRoot) {
                    loading = false
                    activeView?.run {
                        showProgressBar()
                        session.setReferralShown(true)
                        // An empty page switches the view to its empty state instead of appending
                        // nothing.
                        if (notificationListRoot.notificationObjectList.isEmpty()) {
                            showEmptyState()
                        } else {
                            showNotifications(notificationListRoot)
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    loading = false
                    activeView?.run {
                        showProgressBar()
                    }
                    // The error is passed on even when no view is attached.
                    handleError(t)
                }
            })
        )
    }

    /**
     * Direct calls to onNotificationClicked, as made on create and on refresh, bypass this check.
     */
    override fun loadPage(page: Int) {
        if (!loading) {
            onNotificationClicked(page)
        }
    }
}
