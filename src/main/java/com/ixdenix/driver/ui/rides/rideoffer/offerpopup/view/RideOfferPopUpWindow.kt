/*
 * Shows a list of ride offers, either as a PopupWindow dropped below an anchor view or added
 * inline to a host ViewGroup, and sends the driver's accept, counter and cancel actions to a
 * presenter and to dialogs. Callers first show a loading placeholder through showDelayed or
 * showInline, then push data through showOfferData, showLoadingMore, showEmptyState or
 * showNoOffers. Handled or expired offers leave through removeOfferFromList, which reports the new
 * count to the PopUpWindowCallBack. The isShown flag blocks a second delayed show, and
 * dismissPopUp cancels any pending show and detaches the content view from whichever host holds
 * it. A floating "View More" card slides in or out after each scroll or list change, depending on
 * whether any offer lies below the first visible one.
 */
package com.ixdenix.driver.ui.rides.rideoffer.offerpopup.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.rideoffer.active.RideOffer
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.view.CounterOfferDialogFragment
import com.ixdenix.driver.ui.rides.rideoffer.loading.RideOfferLoadingAdapter
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.RIdeOfferPopUpContract
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.di.DaggerRideOfferPopUpComponent
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.SnappingLinearLayoutManager
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.isGone
import com.ixdenix.driver.utility.isVisible
import com.ixdenix.driver.utility.showView

/**
 * Acts as the view side of RIdeOfferPopUpContract; the presenter is attached once in init and
 * detached only by dismissAndReset.
 */
class RideOfferPopUpWindow(
    context: AppCompatActivity,
    popUpWindowCallBack: PopUpWindowCallBack,

    ) : RIdeOfferPopUpContract.RideOfferPopUpView {
    private val activity: AppCompatActivity = context
    private val callBack: PopUpWindowCallBack = popUpWindowCallBack
    /**
     * Inflated without a parent so the same view can be handed to the PopupWindow or added
     * directly to a host layout by showInline.
     */
    private val contentView: View =
        LayoutInflater.from(context).inflate(R.layout.view_ride_offer_pop, null)
    private val popupWindow: PopupWindow
    /**
     * Set to true by showAfterDelay, showInline and showWithOffers, and set back to false only in
     * dismissPopUp.
     */
    private var isShown = false
    private val recyclerView: RecyclerView = contentView.findViewById(R.id.rideOfferRecyclerView)
    private val arrowIcon: ImageView =
        contentView.findViewById(R.id.arrowIcon)
    private val closeIcon: ImageView =
        contentView.findViewById(R.id.closeIcon)
    private val emptyGroup: Group =
        contentView.findViewById(R.id.emptyResultGroup)
    private val contentLayout: ConstraintLayout =
        contentView.findViewById(R.id.contentLayout)
    private val titleText: TextView =
        contentView.findViewById(R.id.titleText)
    private val appIcon: ImageView =
        contentView.findViewById(R.id.appIcon)
    private val emptyIcon: ImageView =
        contentView.findViewById(R.id.emptyIcon)
    private val primaryText: TextView =
        contentView.findViewById(R.id.primaryText)
    private val secondaryText: TextView =
        contentView.findViewById(R.id.secondaryText)
    private val progressBar: ProgressBar =
        contentView.findViewById(R.id.progressBar)
    private val viewMoreCard: CardView =
        contentView.findViewById(R.id.offerViewMore)
    private var countDownTimer: CountDownTimer? = null
    /**
     * The pending show task and its handler are kept so dismissPopUp can remove the task before it
     * runs.
     */
    private var showRunnable: Runnable? = null
    private var handler: Handler? = null
    private val presenter: RIdeOfferPopUpContract.RideOfferPresenter =
        DaggerRideOfferPopUpComponent.builder()
            .setDriverAppComponent(CommonTasks.appComponent).build().presenter

    init {
        // Only logs the close and asks the host to close; the window is not dismissed here, so the
        // host is expected to call dismissPopUp or dismissAndReset.
        closeIcon.setOnClickListener { CommonTasks.rideEventHelper.logOfferPopUpClosed(); callBack.onCloseRequested() }
        presenter.attachView(this)
        // Full width and content height, so the popup grows with the list until showOfferData
        // switches the content to MATCH_PARENT.
        popupWindow =
            PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.animationStyle = android.R.style.Animation

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Not focusable and not dismissed by outside touches, so the screen behind keeps receiving
        // input while the popup stays open.
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = false
        popupWindow.isTouchable = true
        popupWindow.elevation = 4.0f

        recyclerView.layoutManager =
            SnappingLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Reacts only when a scroll comes to rest, and only for the real offer adapter; the
        // loading placeholder adapter never drives the "View More" card.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val adapter = recyclerView.adapter
                    if (adapter is RideOfferAdapter) {
                        onScrollSettled(adapter.rideOffers)
                    }
                }
            }
        })


        viewMoreCard.setOnClickListener {
            onViewMoreClicked()
        }
    }


    /**
     * Advances one row from the first visible one, for example from position 2 to 3. The card is
     * shown only when such a row exists.
     */
    private fun onViewMoreClicked() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val targetPosition = firstVisibleItemPosition + 1
        recyclerView.smoothScrollToPosition(targetPosition)
    }


    /**
     * Same deferred update as scheduleViewMoreUpdate, called after scrolling or after a fresh list
     * is bound.
     */
    private fun onScrollSettled(rideOffers: ArrayList<RideOffer>) {
        // Runs the "View More" update after the next layout pass.
        recyclerView.post {
            updateViewMoreVisibility(rideOffers)
        }
    }

    /**
     * Shows the card while any offer lies below the first visible row. For example, with 3 offers
     * and the first visible at 0, 3 > 1 shows it; once the first visible is 2, 3 > 3 is false and
     * it hides. An empty list gives a first position of -1, so 0 > 0 is false and the card hides.
     */
    private fun updateViewMoreVisibility(rideOffers: ArrayList<RideOffer>) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (rideOffers.size > firstVisibleItemPosition + 1) {
            if (viewMoreCard.isGone()) {
                viewMoreCard.visibility = View.VISIBLE
                // Slides the card up from the bottom edge of the content by 48 dp. For example, a
                // 600 px content at 2x density moves from translationY 600 to 504.
                val animateStart = contentLayout.height.toFloat()
                val animateEnd = animateStart - dpToPxInt(activity, 48)
                animateViewMore(animateStart, animateEnd, true)
            }
        } else {
            // Reverses the show animation; the card stays visible while it slides down and is set
            // to GONE only when the animation ends.
            if (viewMoreCard.isVisible()) {
                val animateEnd = contentLayout.height.toFloat()
                val animateStart = animateEnd - dpToPxInt(activity, 48)
                animateViewMore(animateStart, animateEnd, false)
            }
        }
    }

    /**
     * Runs a 200 ms translationY animation. The listener is added after start() but still receives
     * the end event, because the animation finishes on a later frame.
     */
    private fun animateViewMore(animateStartNegative: Float, animateEnd: Float, show: Boolean) {
        val animator = ObjectAnimator.ofFloat(
            viewMoreCard, "translationY", animateStartNegative, animateEnd
        )
        animator.duration = 200
        animator.start()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // No-op
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!show) {
                    viewMoreCard.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                // No-op
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No-op
            }
        })
    }

    /**
     * Puts loading placeholders up at once (a count of 0 becomes one row), then shows the popup
     * after delayMs on the main looper unless dismissPopUp removes the task first.
     */
    fun showDelayed(
        anchorView: View,
        delayMs: Long,
        mViewDim: View,
        loadingCount: Int,
        closeHomeNavigationDrawerMethod: () -> Unit
    ) {
        showLoadingState(loadingCount)
        showRunnable = Runnable {
            showAfterDelay(
                mViewDim,
                anchorView,
                closeHomeNavigationDrawerMethod
            )
        }
        handler = Handler(activity.mainLooper)
        handler?.postDelayed(showRunnable!!, delayMs)

    }

    /**
     * Adds the content straight into the host layout instead of the popup, with the close and app
     * icons instead of the arrow. contentView must not already have a parent; dismissPopUp removes
     * it from one.
     */
    fun showInline(activityHostView: ViewGroup, mViewDim: View,
   ) {

        showLoadingState(0)
        arrowIcon.hideView()
        closeIcon.showView()
        appIcon.showView()
        titleText.setText(R.string.recent_ride_offers)

        activityHostView.addView(contentView)
        mViewDim.showView()
        isShown = true
        callBack.onPopUpShown()
    }

    /**
     * Resets every section to the placeholder layout: no card, no empty state, no progress bar,
     * wrap-content heights and a loading adapter.
     */
    private fun showLoadingState(loadingCount: Int) {
        viewMoreCard.hideView()
        emptyGroup.hideView()
        recyclerView.showView()
        progressBar.visibility = View.GONE
        titleText.setText(R.string.recent_ride_offers)
        contentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        recyclerView.adapter = RideOfferLoadingAdapter(if (loadingCount == 0) 1 else loadingCount)
    }

    /**
     * Does nothing if the window was already shown, for example inline or by showWithOffers.
     * Otherwise it closes the navigation drawer before dropping the popup below the anchor.
     */
    private fun showAfterDelay(
        mViewDim: View,
        anchorView: View,
        closeHomeNavigationDrawerMethod: () -> Unit
    ) {
        if (!isShown) {
            closeHomeNavigationDrawerMethod.invoke()
            popupWindow.showAsDropDown(anchorView)
            mViewDim.showView()
            isShown = true
            callBack.onPopUpShown()

        }
    }

    /**
     * For final teardown. The presenter is attached only in init, so after this call the same
     * instance is not reattached.
     */
    fun dismissAndReset() {
        dismissPopUp()
        presenter.detachView()
    }

    /**
     * Handles both display modes: it dismisses the PopupWindow and also removes the content view
     * from any layout it was added to inline.
     */
    fun dismissPopUp() {
        countDownTimer?.cancel()
        countDownTimer = null
        showRunnable?.let { handler?.removeCallbacks(it) }
        isShown = false
        popupWindow.dismiss()
        (contentView.parent as? ViewGroup)?.removeView(contentView)
    }

    /**
     * Shows the popup at once with data. Unlike showAfterDelay, it does not check isShown and does
     * not call onPopUpShown.
     */
    fun showWithOffers(anchorView: View, mViewDim: View, rideOffers: ArrayList<RideOffer>) {
        popupWindow.showAsDropDown(anchorView)
        mViewDim.showView()
        isShown = true
        showOfferData(rideOffers)
    }

    fun isShowing(): Boolean = isShown


    override fun showLoader() {
        (activity as? BaseActivity)?.hideWheelProgress()
    }

    override fun showOfferAccepted() {
        (activity as? BaseActivity)?.hideCustomDialog()
    }

    override fun dismiss() {
        callBack.onCloseRequested()
        activity.startActivity(Intent(activity, RideHomeActivity::class.java))
    }

    /**
     * Picks the texts by count. Zero uses the plain availability strings, while for example 5
     * fills "5" into the filter variants. The card and progress bar are left as they are.
     */
    fun showEmptyState(offers: Int) {
        recyclerView.hideView()
        emptyIcon.background =
            getDrawableCompat(activity, R.drawable.ic_ride_tracker_dialog)
        val titleId = if (offers == 0) {
            activity.getString(R.string.offer_availability_available)
        } else {
            activity.getString(R.string.offer_availability_filter, offers.toString())
        }
        val description =
            if (offers == 0)
                activity.getString(R.string.offer_filter_counter_popp_up_description_primary_text_0)
            else
                activity.getString(
                    R.string.offer_filter_counter_popp_up_description_primary_text_other,
                    offers.toString()
                )

        primaryText.text = titleId
        secondaryText.text = description
        emptyGroup.showView()
    }

    /**
     * Returns without change while the loading adapter is installed; otherwise it removes the
     * matching offer from the bound list.
     */
    override fun showRideInfo(offerId: String, rideId: String) {
        val currentRecyclerView = recyclerView.adapter as? RideOfferAdapter ?: return
        removeOfferFromList(currentRecyclerView.rideOffers, offerId, rideId)
    }

    override fun hideLoader() {
        callBack.onRetryRequested()
    }

    /**
     * Shows the information dialog in mode 2 with no button listener.
     */
    override fun showError() {
        OfferInformationDialog(2, null)
            .show(activity.supportFragmentManager,
                OfferInformationDialog.dialogTag)
    }

    /**
     * Binds a new offer list. It reuses the current offer adapter when there is one, and otherwise
     * builds a new adapter whose callbacks route the driver's actions.
     */
    fun showOfferData(rideOffers: ArrayList<RideOffer>) {
        progressBar.visibility = View.GONE

        // Runs before the empty check, so an open counter dialog is reset even when the whole list
        // has gone.
        dismissStaleCounterOffer(rideOffers)

        // On an empty list only the progress bar is hidden here; the host decides what to show
        // through onListEmpty.
        if (rideOffers.isEmpty()) {
            callBack.onListEmpty()
            return
        }

        emptyGroup.hideView()
        recyclerView.showView()
        titleText.text = activity.getString(R.string.recent_ride_offers_count, "(${rideOffers.size})")
        // With three or more offers the content fills the popup, and the list gets height 0 so its
        // constraints size it. Shorter lists wrap their content.
        if (rideOffers.size >= 3) {
            contentLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            recyclerView.layoutParams.height = 0
        } else {
            contentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val currentAdapter = recyclerView.adapter
        if (currentAdapter is RideOfferAdapter && !emptyGroup.isVisible()) {
            currentAdapter.updateOffers(rideOffers)
            onScrollSettled(rideOffers)
        } else {

            val adapter = RideOfferAdapter(
                rideOffers,
                CommonTasks.remoteConfigService,
                object : OfferAdapterCallBack {

                    // Logs the click and shows a confirmation dialog in mode 1; the presenter call
                    // runs only when its OK button is pressed.
                    override fun onCancelOfferClicked(rideOffer: RideOffer) {
                        CommonTasks.rideEventHelper.logCancelOfferClicked(rideOffer.offerAmount)
                        OfferInformationDialog(1,
                            object : CommonDialog.DialogOkButtonListener {
                                override fun onOkClicked() {
                                    presenter.acceptRide(
                                        rideOffer.offerId,
                                        rideOffer.rideId,
                                        rideOffer.offerAmount
                                    )
                                }

                            })
                            .show(activity.supportFragmentManager,
                                OfferInformationDialog.dialogTag)
                    }


                    // Submits straight to the presenter with no confirmation step.
                    override fun onAcceptOfferClicked(rideOffer: RideOffer) {
                        CommonTasks.rideEventHelper.logAcceptOfferClicked(rideOffer.offerAmount)
                        presenter.submitOffer(
                            rideOffer.offerId,
                            rideOffer.rideId,
                            rideOffer.offerAmount
                        )


                    }

                    // If the counter offer is accepted, the host reloads through onRetryRequested;
                    // if it is declined, dismiss() closes the popup and opens the ride home
                    // screen. The fixed tag lets dismissStaleCounterOffer find this dialog later.
                    override fun onCounterOfferClicked(rideOffer: RideOffer) {
                        CommonTasks.rideEventHelper.logCounterOfferClicked(rideOffer.offerAmount)
                        val counterFragment =
                            CounterOfferDialogFragment.newInstance(
                                rideOffer,
                                object : CounterOfferDialogFragment.CounterOfferDialogCallBack {
                                    override fun onOfferAccepted() {
                                        callBack.onRetryRequested()
                                    }

                                    override fun onOfferDeclined() {
                                        dismiss()
                                    }

                                })


                        counterFragment.show(
                            activity.supportFragmentManager,
                            CounterOfferDialogFragment.getTag()
                        )
                    }

                    override fun onOfferExpired(
                        offerId: String,
                        rideId: String,
                        adapter: RecyclerView.Adapter<*>?
                    ) {
                        // Acts only while the adapter that raised the expiry is still installed,
                        // so a timer from a replaced adapter cannot edit the list. rideOffers is
                        // the list captured when this adapter was built.
                        if (recyclerView.adapter == adapter) {
                            removeOfferFromList(rideOffers, offerId, rideId)
                        }

                    }

                }
            )
            recyclerView.adapter = adapter
            onScrollSettled(rideOffers)

        }
    }

    /**
     * From the empty state it switches back to placeholder rows. With real offers bound, it only
     * shows the progress bar and keeps the list; with placeholders bound, it does nothing.
     */
    fun showLoadingMore(loadingCount: Int) {
        if (emptyGroup.visibility == View.VISIBLE) {
            viewMoreCard.hideView()
            emptyGroup.hideView()
            recyclerView.showView()
            titleText.setText(R.string.recent_ride_offers)
            contentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            recyclerView.adapter =
                RideOfferLoadingAdapter(if (loadingCount == 0) 1 else loadingCount)
        } else {
            if (recyclerView.adapter is RideOfferAdapter) {
                if (progressBar.isGone()) {
                    progressBar.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Shows the no-offers state with its own placeholder image and fixed texts, and hides the
     * list, card and progress bar.
     */
    fun showNoOffers() {
        viewMoreCard.hideView()
        progressBar.visibility = View.GONE
        emptyGroup.showView()
        recyclerView.hideView()
        emptyIcon.background =
            getDrawableCompat(activity, R.drawable.ic_ride_complete_placeholder)
        primaryText.setText(R.string.offer_availability_not_available)
        secondaryText.setText(R.string.offer_filter_counter_popp_up_description)
        titleText.setText(R.string.recent_ride_offers)
    }

    /**
     * Removes only the first offer matching both ids and notifies the adapter of that single
     * position. For example, removing B from [A, B, C] notifies position 1 and reports a count of
     * 2. If nothing matches, the count is still reported and the title refreshed.
     */
    private fun removeOfferFromList(rideOffers: ArrayList<RideOffer>, offerId: String, rideId: String) {
        for (index in rideOffers.indices) {
            val rideOffer = rideOffers[index]
            if (rideOffer.offerId == offerId && rideOffer.rideId == rideId) {
                rideOffers.removeAt(index)
                recyclerView.adapter?.notifyItemRemoved(index)
                break
            }
        }

        val currentCount = rideOffers.size
        callBack.onOfferCountChanged(currentCount)
        // The empty handling runs only for a real offer list; placeholder rows count as still
        // loading.
        if (rideOffers.isEmpty() && recyclerView.adapter !is RideOfferLoadingAdapter) {
            viewMoreCard.hideView()
            callBack.onListEmpty()
            titleText.setText(R.string.recent_ride_offers)
            callBack.onNoOffersLeft()
        } else {
            // Below four offers the heights go back to wrap-content, so the popup shrinks to fit
            // the rows that remain.
            if (rideOffers.size < 4) {
                contentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }


            // If the list is not empty, refresh the "View More" button after layout.
            scheduleViewMoreUpdate(rideOffers)
            titleText.text =
                activity.getString(R.string.recent_ride_offers_count, "($currentCount)")

        }
    }

    /**
     * Deferred to after the removal's layout pass, so the first visible position used for the card
     * check is up to date.
     */
    private fun scheduleViewMoreUpdate(rideOffers: ArrayList<RideOffer>) {
        recyclerView.post {
            updateViewMoreVisibility(rideOffers)

        }
    }

    /**
     * Matches the open counter dialog to the list by offerId only. If that offer is gone, the
     * dialog is reset rather than closed.
     */
    private fun dismissStaleCounterOffer(rideOffers: ArrayList<RideOffer>) {
        val existingDialog = activity.supportFragmentManager
            .findFragmentByTag(CounterOfferDialogFragment.getTag())
        if (existingDialog is CounterOfferDialogFragment) {
            val currentOfferId = existingDialog.getOfferId()
            val isCurrentOfferStillPresent = rideOffers.any { it.offerId == currentOfferId }

            if (!isCurrentOfferStillPresent) {
                // The offer shown in the open dialog is no longer in the list.
                existingDialog.resetToInitialState()
            }
        }
    }

    /**
     * Host hooks: showing, empty list, last offer removed, close requests, count changes, and
     * reload requests.
     */
    interface PopUpWindowCallBack {
        fun onPopUpShown()
        fun onListEmpty()
        fun onNoOffersLeft()
        fun onCloseRequested()
        fun onOfferCountChanged(count: Int)
        fun onRetryRequested()
    }

    /**
     * Events raised by RideOfferAdapter. An expiry passes the adapter itself so the receiver can
     * tell whether that adapter is still bound.
     */
    interface OfferAdapterCallBack {
        fun onAcceptOfferClicked(rideOffer: RideOffer)
        fun onCounterOfferClicked(rideOffer: RideOffer)
        fun onCancelOfferClicked(rideOffer: RideOffer)
        fun onOfferExpired(offerId: String, rideId: String, adapter: RecyclerView.Adapter<*>?)
    }
}
