/*
 * Shows the ride offer pop-up as a full-screen activity that can appear over the lock screen.
 * onCreate builds the presenter and the pop-up, then shows the pop-up inline. When the pop-up
 * reports that it is shown, the first offer load starts, and the presenter sends its results back
 * through showRideOffers to the pop-up. A push notification for a new open offer triggers a
 * reload, while a ride-open notification closes the screen. offerCount keeps the size of the last
 * delivered list so that loading indicators can reflect it.
 */
package com.ixdenix.driver.ui.rides.rideoffer.rideoffer.view

import com.ixdenix.driver.domain.entity.rideoffer.active.RideOffer
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.ixdenix.driver.databinding.ActivityRideOfferBinding
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.view.RideOfferPopUpWindow
import com.ixdenix.driver.ui.rides.rideoffer.rideoffer.RideOfferContract
import com.ixdenix.driver.ui.rides.rideoffer.rideoffer.di.DaggerRideOfferComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.enableFullScreen

class RideOfferActivity : NotificationBaseActivity(), RideOfferContract.RideOfferView {

    private lateinit var binding: ActivityRideOfferBinding
    private lateinit var mPresenter: RideOfferContract.RideOfferPresenter
    /**
     * Holds the size of the most recently shown offer list. An error or an empty result sets it to
     * 0, and it is passed to showLoadingMore.
     */
    private var offerCount = 0
    private lateinit var rideOfferPopUpWindow: RideOfferPopUpWindow

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * This must run before setupPopUpWindow and showInline in onCreate, because the pop-up
     * callbacks call mPresenter.
     */
    private fun initPresenter() {
        val appComponent = CommonTasks.getAppComponent()
        val component = DaggerRideOfferComponent.builder()
            .setDriverAppComponent(appComponent)
            .build()
        mPresenter = component.presenter
        mPresenter.attachView(this)
    }

    /**
     * An error is shown the same way as a real empty list, so offerCount becomes 0.
     */
    override fun showEmptyOffers() {
        showRideOffers(ArrayList<Any>())
    }

    override fun showRideOffers(rideOffers: ArrayList<*>) {
        // offerCount is updated before the list goes to the pop-up, so the next showLoadingMore
        // uses this list's size.
        offerCount = rideOffers.size
        @Suppress("UNCHECKED_CAST")
        rideOfferPopUpWindow.showOfferData(rideOffers as ArrayList<RideOffer>)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // These flags let the offer appear over the lock screen, turn the display on and keep it
        // on while the window is shown.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        // Window dimming is turned off here; in onCreate the pop-up is given the layout's dimView
        // instead.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRideOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableFullScreen(this)
        initPresenter()
        setupPopUpWindow()
        // Shows the pop-up inside offerContainerView in this activity's own layout rather than as
        // a separate window.
        rideOfferPopUpWindow.showInline(binding.offerContainerView, binding.dimView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view from the presenter first, then dismisses and resets the pop-up.
        mPresenter.detachView()
        rideOfferPopUpWindow.dismissAndReset()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onNotificationEvent(event: NotificationEvent) {
        // The open-offer check comes first, so a title that matches both checks is handled as an
        // open offer.
        when {
            PushAction.matchesRideOpenOffer(event.title) -> {
                rideOfferPopUpWindow.showLoadingMore(offerCount)
                mPresenter.loadRideOffers()
            }
            PushAction.matchesRideOpen(event.title) -> {
                // Finishes the screen first, then lets the base class handle the same event as
                // well.
                finish()
                super.onNotificationEvent(event)
            }
            else -> super.onNotificationEvent(event)
        }
    }

    /**
     * These callbacks route pop-up requests back to the presenter or the activity. The offer-count
     * and no-offers-left callbacks do nothing.
     */
    private fun setupPopUpWindow() {
        rideOfferPopUpWindow = RideOfferPopUpWindow(this, object : RideOfferPopUpWindow.PopUpWindowCallBack {
            override fun onListEmpty() {
                // When the list becomes empty, the screen shows the no-offers state instead of
                // closing.
                rideOfferPopUpWindow.showNoOffers()
            }

            override fun onRetryRequested() {
                // Shows a loading state sized to the last count before reloading. For example, if
                // three offers were last shown, showLoadingMore receives 3.
                rideOfferPopUpWindow.showLoadingMore(offerCount)
                mPresenter.loadRideOffers()
            }

            override fun onPopUpShown() {
                mPresenter.loadRideOffers()
            }

            override fun onOfferCountChanged(count: Int) {}

            override fun onNoOffersLeft() {}

            // Closing the pop-up finishes the whole activity.
            override fun onCloseRequested() {
                finish()
            }
        })
    }
}
