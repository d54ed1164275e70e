/*
 * A base activity that listens for notification events on the EventBus while it is resumed and
 * reacts according to each event's title. Some titles trigger a driver status fetch. Others enable
 * the wallet flag, disconnect the socket, open the ride offer screen or show a dialog. It builds
 * its presenter in onCreate, attaches itself as the view, and detaches in onDestroy. A fetch sets
 * requestInProgress, which stays set until the presenter calls navigateToDriverStatus or
 * resetStatusRequest, so repeated notifications during a fetch are ignored.
 */
package com.ixdenix.driver.ui.base.notificationbase.view

import android.os.Bundle
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.base.notificationbase.NotificationBaseActivityContract
import com.ixdenix.driver.ui.base.notificationbase.di.DaggerNotificationBaseComponent
import com.ixdenix.driver.ui.core.diagnostics.view.AppDiagnosticsActivity
import com.ixdenix.driver.ui.rides.rideoffer.rideoffer.view.RideOfferActivity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.startActivityOf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class NotificationBaseActivity : BaseActivity(), NotificationBaseActivityContract.NotificationBaseActivityView {

    private lateinit var presenter: NotificationBaseActivityContract.NotificationBaseActivityPresenter

    // Guards against starting a second driver status request while one is running
    private var requestInProgress = false

    override fun resetStatusRequest() {
        requestInProgress = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without auto-accept in the session, the user is sent to login and the activity finishes.
        // The presenter setup below still runs because there is no return here.
        if (!CommonTasks.getSession().isAutoAccept) {
            CommonTasks.navigateToLogin(this)
            finish()
        }
        presenter = DaggerNotificationBaseComponent.builder()
            .driverAppComponent(CommonTasks.getAppComponent())
            .build()
            .presenter
        // From here until onDestroy detaches it, status callbacks can reach this activity.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Delivered on the main thread, and only while the activity is resumed, because onResume
     * registers it and onPause unregisters it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onNotificationEvent(notificationEvent: NotificationEvent) {
        val title = notificationEvent.title
        if (PushAction.matchesRideOpen(title) || PushAction.matchesParcelOpen(title)
            || PushAction.matchesFoodOpen(title) || PushAction.matchesRideCheck(title)
            || PushAction.matchesFoodOrderAccepted(title)) {
            // For example, two ride-open notifications arriving back to back produce a single
            // fetch, and the second one is dropped.
            if (!requestInProgress) {
                requestInProgress = true
                presenter.fetchDriverStatus()
            }
        } else if (PushAction.matchesSubscriptionCheck(title)) {
            presenter.session.setWalletEnabled(true)
        } else if (PushAction.matchesSocketDisconnected(title)) {
            val application = DriverApplication.getInstance()
            application?.disconnectSocket()
        } else if (PushAction.matchesRideOpenOffer(title)) {
            startActivityOf(this, RideOfferActivity::class.java)
        } else if (title == "not_getting_request_for_certain_time") {
            // The diagnostics screen itself does not show the diagnostics dialog
            if (javaClass.canonicalName == AppDiagnosticsActivity::class.java.canonicalName) {
                return
            }
            CommonDialog.showDiagnosticsDialog(this)
        } else if (title == "force_update_required") {
            CommonDialog.showSingleButtonDialog(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun navigateToDriverStatus(driverStatus: DriverStatus) {
        NavigationUtil.routeByDriverStatus(this, driverStatus, presenter.session)
        // Cleared only after routing has started, so notifications that arrive while the fetch is
        // running stay ignored.
        requestInProgress = false
    }

}
