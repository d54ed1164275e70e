/*
 * Base activity that shows ride offers through a draggable FAB with a badge and a popup window
 * anchored to a view. Subclasses supply the FAB, the anchor and the callbacks. The presenter is
 * created in onCreate, but initWidgets must also run before any offer handling or touch, because
 * the popup is lateinit and is used by nearly every method and by onDestroy. Offer lists from the
 * presenter go through handleRideOffers. That method updates the badge, the count and the FAB
 * width, and then either refreshes the popup or opens it automatically. While the FAB reports
 * busy, pendingRefresh defers the popup update until the drag ends.
 */
package com.ixdenix.driver.ui.base.baserideoffer.view

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.ixdenix.driver.domain.entity.rideoffer.active.RideOffer
import com.ixdenix.driver.ui.base.LocationBaseActivity
import com.ixdenix.driver.ui.base.baserideoffer.RideOfferBaseContract
import com.ixdenix.driver.ui.base.baserideoffer.di.DaggerRideOfferBaseComponent
import com.ixdenix.driver.ui.foods.foodhome.view.DraggableFabWidget
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.view.RideOfferPopUpWindow
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.hideView

abstract class RideOfferBaseActivity : LocationBaseActivity(), RideOfferBaseContract.RideOfferBaseView {

    /**
     * Size of the last offer list received. It drives the FAB width and the loading and empty
     * states of the popup.
     */
    private var offerCount = 0

    private lateinit var mPresenter: RideOfferBaseContract.RideOfferBasePresenter

    /**
     * Set when a refresh is requested while the FAB is busy, so that onDragEnd reloads once the
     * drag finishes.
     */
    private var pendingRefresh = false

    private fun initPresenter() {
        mPresenter =
            DaggerRideOfferBaseComponent.builder().setDriverAppComponent(CommonTasks.appComponent).build().getPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Example: 0 offers gives a 60dp width and 3 offers gives 70dp. The layout params cast
     * requires the FAB to sit inside a RelativeLayout.
     */
    private fun updateFabSize(offerCount: Int) {
        getDraggableFab().setBadgeCount(offerCount)
        (getDraggableFab().layoutParams as RelativeLayout.LayoutParams).width =
            this.dpToPxInt(if (offerCount == 0) 60 else 70)
    }

    private fun createPopUpWindow() {
        rideOfferPopUpWindow =
            RideOfferPopUpWindow(this,
                object : RideOfferPopUpWindow.PopUpWindowCallBack {

                    // Showing the popup always triggers a fresh load, so it never relies on an
                    // older list.
                    override fun onPopUpShown() {
                        mPresenter.loadRideOffers()
                    }

                    override fun onNoOffersLeft() {
                        offerCount = 0
                        updateFabSize(offerCount)
                    }

                    override fun onCloseRequested() {
                        hideOffers()
                    }

                    override fun onOfferCountChanged(aCount: Int) {
                        getDraggableFab().setBadgeCount(aCount)
                    }

                    override fun onListEmpty() {
                        onPopUpTouched()
                    }

                    // The loading state is shown with the current count before a new request
                    // starts.
                    override fun onRetryRequested() {
                        rideOfferPopUpWindow.showLoadingMore(offerCount)
                        mPresenter.loadRideOffers()
                    }

                })
    }

    private fun setupFab(animationDistancePx: Int) {
        getDraggableFab().attach(dpToPxInt(animationDistancePx), object : DraggableFabWidget.WidgetTouchListener {

            override fun onTap() {
                CommonTasks.rideEventHelper.onFabTapped()
            }

            // A lift while the popup is already open is ignored. Otherwise the press duration is
            // passed on as the elapsed time for the delayed show.
            override fun onLift(pressDuration: Long) {
                if (rideOfferPopUpWindow.isShowing()) return
                showPopUpWindow(pressDuration)
            }

            override fun onRestore() {
                rideOfferPopUpWindow.dismissPopUp()
                getPopUpAnchorView().hideView()
            }

            // The deferred reload runs only if the popup is not open. Otherwise pendingRefresh
            // stays set until a later drag end.
            override fun onDragEnd() {
                if (pendingRefresh) {
                    if (!rideOfferPopUpWindow.isShowing()) {
                        pendingRefresh = false
                        refreshOffersAndResetPopUp()
                    }
                }
            }

            override fun onDragStart() {
                rideOfferPopUpWindow.dismissPopUp()
            }

        })
        getDraggableFab().setBottomPadding(dpToPxInt(40))
        getDraggableFab().setSidePadding(dpToPxInt(8))
    }

    private fun showPopUpWindow(elapsedTime: Long) {
        rideOfferPopUpWindow.showDelayed(
            getDraggableFab(),
            elapsedTime,
            getPopUpAnchorView(),
            offerCount,
            closeHomeNavigationDrawerMethod = {
                setFabEnabled(true)
            }
        )
    }

    /**
     * Offers load only while a food request is active. Otherwise this does nothing.
     */
    protected fun refreshOffers() {
        if (CommonTasks.session.isFoodRequestActive()) {
            mPresenter.loadRideOffers()
        }
    }

    protected fun hideFabIfShown() {
        if (getDraggableFab().isBusy()) {
            hideOffers()
            getDraggableFab().resetFlags()
        }
    }

    protected fun restoreFabIfPopUpShowing() {
        if (rideOfferPopUpWindow.isShowing()) {
            getDraggableFab().restorePosition()
        }
    }

    /**
     * The list is not pushed to the popup while the FAB is busy, but the badge, count and size are
     * still updated first. When offline with no schedule, the popup shows its empty state. With
     * the popup closed, it opens by itself only when the count reaches the remote
     * autoExpandOfferCount. For example, with a threshold of 3, three offers open it and two only
     * update the badge.
     */
    protected fun handleRideOffers(rideOffers: ArrayList<RideOffer>) {
        if (!CommonTasks.session.isFoodRequestActive()) {
            getDraggableFab().hideView()
            return
        }

        updateOfferBadge(rideOffers.size)

        offerCount = rideOffers.size
        updateFabSize(offerCount)

        if (getDraggableFab().isBusy()) {
            return
        }

        pendingRefresh = false

        if (!CommonTasks.session.isOnline() && !CommonTasks.session.hasSchedule()) {
            rideOfferPopUpWindow.showEmptyState(offerCount)
            return
        }

        if (rideOfferPopUpWindow.isShowing()) {
            rideOfferPopUpWindow.showOfferData(rideOffers)
        } else {
            if (offerCount >= CommonTasks.remoteConfigService.getRideOfferConfig().autoExpandOfferCount) {
                getDraggableFab().animateOutWithAction {
                    rideOfferPopUpWindow.showWithOffers(getDraggableFab(), getPopUpAnchorView(), rideOffers)
                    setFabEnabled(true)
                }
            }
        }
    }

    abstract fun updateOfferBadge(offerCount: Int)

    /**
     * While the FAB is busy, the loaded list stops early in handleRideOffers, so pendingRefresh is
     * set to make onDragEnd load again.
     */
    protected fun refreshOrHideFab() {
        if (getDraggableFab().isBusy()) {
            pendingRefresh = true
            mPresenter.loadRideOffers()
        } else {
            refreshOffersAndResetPopUp()
        }
    }

    protected fun dismissPopUp() {
        rideOfferPopUpWindow.showNoOffers()
    }

    /**
     * True comes from the 401, 418 and 429 errors and hides everything. Any other failure is shown
     * as an empty offer list.
     */
    override fun handleOfferError(shouldHideFab: Boolean) {
        if (shouldHideFab) {
            hideOffers()
        } else {
            handleRideOffers(ArrayList())
        }
    }

    abstract fun setFabEnabled(enabled: Boolean)

    protected fun initWidgets(animationDistance: Int) {
        createPopUpWindow()
        setupFab(animationDistance)
    }

    protected fun dismissPopUpIfShowing(): Boolean {
        if (rideOfferPopUpWindow.isShowing()) {
            hideOffers()
            return true
        }
        return false
    }

    protected fun refreshOffersAndResetPopUp() {
        if (rideOfferPopUpWindow.isShowing())
            rideOfferPopUpWindow.showLoadingMore(offerCount)
        mPresenter.loadRideOffers()
    }

    override fun showRideOffers(rideOffers: ArrayList<RideOffer>) {
        handleRideOffers(rideOffers)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
    }

    /**
     * Detaching first means a reply that is still pending cannot reach this activity after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        rideOfferPopUpWindow.dismissAndReset()
    }

    abstract fun onPopUpTouched()

    abstract fun getDraggableFab(): DraggableFabWidget

    abstract fun getPopUpAnchorView(): View

    /**
     * Assigned only in createPopUpWindow through initWidgets. Accessing it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rideOfferPopUpWindow: RideOfferPopUpWindow

    /**
     * Closes the popup, hides its anchor view and puts the FAB back in its resting position.
     */
    protected fun hideOffers() {
        rideOfferPopUpWindow.dismissPopUp()
        getPopUpAnchorView().hideView()
        getDraggableFab().restorePosition()
    }
}
