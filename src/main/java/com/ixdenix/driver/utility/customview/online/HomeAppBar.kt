/*
 * Hosts the home screen's top bar: an online/offline toggle built on a DriverOnlineSeekbar, circle
 * animations and a card elevation that follow its progress, icon buttons, an unread-count badge
 * and two tooltips. Every progress change, whether from a finger or from animateProgress, passes
 * through onProgressChanged. That handler drives the crossfaders, the elevation and the circle
 * views, and it schedules a state reset once targetProgress is reached. Taps and drags report
 * intent to the host through HomeAppBarCallBack, and setOnlineStatus is the public way to animate
 * the toggle. The flags tapHandled and touchActive block a second toggle until
 * scheduleProgressReset's delayed callback clears them and records lastProgress again.
 */
package com.ixdenix.driver.utility.customview.online

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.appbar.AppBarLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.TooltipHandler
import com.ixdenix.driver.utility.customview.tooltip.SimpleTooltip
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.isVisible
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.toBitmapDrawable
import kotlin.math.abs

class HomeAppBar : AppBarLayout {

    private lateinit var appBarMainRl: RelativeLayout

    /**
     * Looping animation shown only while the toggle rests at 0; onPause and onResume stop and
     * restart it when it is visible.
     */
    private lateinit var continuousCircleAnimation: ContinuousCircleAnimation

    private lateinit var driverOnlineSeekbar: DriverOnlineSeekbar
    private lateinit var inboxIv: ImageView
    private lateinit var manageRequestIv: ImageView

    /**
     * Receives the seekbar's centre in window coordinates and every progress value, so it tracks
     * the thumb position.
     */
    private lateinit var onlineAnimationCircle: OnlineAnimationCircle
    private lateinit var onlineSeekbarCardView: CardView

    /**
     * Both crossfaders are rebuilt on every applySeekbarDrawables call, so the listener always
     * reads the latest instances from these fields.
     */
    private lateinit var seekbarBackgroundCrossFader: CustomCrossFadeAnimation
    private lateinit var seekbarThumbCrossFader: CustomCrossFadeAnimation

    private lateinit var toolbarRl: RelativeLayout
    private lateinit var topMenuRl: RelativeLayout

    private lateinit var unseenNotificationCountTv: TextView

    private var callback: HomeAppBarCallBack? = null
    /**
     * Set when the manage-request anchor is clicked; onResume then delivers onTooltipDismissed
     * once and clears it.
     */
    private var callbackPending = false

    /**
     * Elevation in px per progress step, so 6dp of elevation is spread across 100 steps. For
     * example, at density 2, dpToPxInt(6) is 12 and the step is 0.12px.
     */
    private var elevationStep = 0f

    /**
     * Progress where the current gesture started, or where the last delayed reset found the bar;
     * each end-of-drag decision compares against it.
     */
    private var lastProgress = 0

    /**
     * Index 0 holds the track drawable for the offline end and index 1 the end drawable for the
     * online end; the crossfaders receive these arrays.
     */
    private val seekbarBackgroundDrawables = arrayOfNulls<Drawable>(2)
    private val seekbarThumbDrawables = arrayOfNulls<Drawable>(2)

    /**
     * Set by setOnlineStatus. It makes reaching the target schedule a 2s return to 0, and it
     * lengthens scheduleProgressReset's delay to 1000ms.
     */
    private var slowAnimation = false
    /**
     * Guard against a second toggle request; it stays true until captureProgressAfterDelay clears
     * it.
     */
    private var tapHandled = false
    /**
     * End value (0 or 100) that programmatic animation aims for; onProgressChanged checks every
     * value against it.
     */
    private var targetProgress = 0
    /**
     * True only for a drag that began while tapHandled was false; the end-of-drag branches for
     * positions 0 and 100 run only when it is set.
     */
    private var touchActive = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initViews() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initViews() }

    /**
     * bindViews must run before applySeekbarDrawables, because the latter writes the seekbar's
     * background and thumb and the listener reads the crossfaders it creates.
     */
    private fun initViews() {
        inflate(context, R.layout.custom_view_home_appbar, this)
        elevationStep = context.dpToPxInt(6) / 100F
        bindViews()
        applySeekbarDrawables()
        // Posted so the seekbar is laid out before its window location and size are read.
        driverOnlineSeekbar.post { alignCircleToSeekbarStatic(this) }
        continuousCircleAnimation.post { startCircleIfIdle(this) }
        lastProgress = driverOnlineSeekbar.progress
    }

    /**
     * Passes the seekbar's centre, 0 and half this bar's width plus 10dp to configure. For
     * example, a seekbar at (40,100) sized 200x60 gives a centre of (140,130).
     */
    private fun alignCircleToSeekbarStatic(bar: HomeAppBar) {
        val loc = IntArray(2)
        bar.driverOnlineSeekbar.getLocationInWindow(loc)
        bar.onlineAnimationCircle.configure(loc[0] + bar.driverOnlineSeekbar.width /2, loc[1] + bar.driverOnlineSeekbar.height /2, 0, bar.width / 2 + bar.context.dpToPxInt(10))
        bar.onlineAnimationCircle.setProgress(bar.driverOnlineSeekbar.progress)
        bar.appBarMainRl.setBackgroundColor(bar.context.getColorCompat(R.color.theme_color))
    }

    /**
     * Starts the looping circle only if the toggle begins at the offline end.
     */
    private fun startCircleIfIdle(bar: HomeAppBar) {
        if (bar.driverOnlineSeekbar.progress == 0) {
            bar.continuousCircleAnimation.showView(); bar.continuousCircleAnimation.start()
        }
    }

    fun onPause() {
        if (continuousCircleAnimation.isVisible()) {
            continuousCircleAnimation.stop()
        }
    }

    /**
     * Resumes the looping circle and fires any onTooltipDismissed deferred by a manage-request
     * anchor click.
     */
    fun onResume() {
        if (continuousCircleAnimation.isVisible()) {
            continuousCircleAnimation.start()
        }
        if (callbackPending) {
            callbackPending = false
            callback?.onTooltipDismissed()
        }
    }

    /**
     * Re-reads the locale and the toggle-disabled flag by rebuilding both crossfaders.
     */
    fun resetOnlineStatus() {
        applySeekbarDrawables()
    }

    /**
     * The drawable set is chosen by locale, "bn" or "ne", and every other locale falls back to the
     * en set. Within each set, isOnlineToggleDisabled selects the synced or the not-synced end
     * drawable.
     */
    private fun applySeekbarDrawables() {
        val seekbarEndDrawable: Int
        val trackId: Int
        val lang = CommonTasks.getSettingsPreference().locale
        if (lang == "bn") {
            seekbarEndDrawable = if (CommonTasks.getSession().isOnlineToggleDisabled()) {
                R.drawable.driver_toggle_thumb_synced_bn
            } else { R.drawable.driver_toggle_thumb_not_synced_bn
            }
            trackId = R.drawable.driver_toggle_track_bn
        } else if (lang == "ne") {
            seekbarEndDrawable = if (CommonTasks.getSession().isOnlineToggleDisabled()) {
                R.drawable.driver_toggle_thumb_synced_ne
            } else { R.drawable.driver_toggle_thumb_not_synced_ne
            }
            trackId = R.drawable.driver_toggle_track_ne
        } else {
            seekbarEndDrawable = if (CommonTasks.getSession().isOnlineToggleDisabled()) {
                R.drawable.driver_toggle_thumb_synced_en
            } else {
                R.drawable.driver_toggle_thumb_not_synced_en
            }
            trackId = R.drawable.driver_toggle_track_en
        }
        // A null from getDrawableCompat leaves a null slot, because the ?. skips the conversion.
        seekbarBackgroundDrawables[0] = context.getDrawableCompat(trackId)?.toBitmapDrawable(context)
        seekbarBackgroundDrawables[1] = context.getDrawableCompat(seekbarEndDrawable)?.toBitmapDrawable(context)
        seekbarBackgroundCrossFader = CustomCrossFadeAnimation(seekbarBackgroundDrawables)
        driverOnlineSeekbar.background = seekbarBackgroundCrossFader
        // Only slot 1 of the thumb array goes through toBitmapDrawable; slot 0 is stored as
        // loaded.
        seekbarThumbDrawables[0] = context.getDrawableCompat(R.drawable.online_seekbar_progress)
        seekbarThumbDrawables[1] = context.getDrawableCompat(
            if (CommonTasks.getSession().isOnlineToggleDisabled()) R.drawable.online_offline_thumb_not_synced
            else R.drawable.online_seekbar_thumb
        )?.toBitmapDrawable(context)
        seekbarThumbCrossFader = CustomCrossFadeAnimation(seekbarThumbDrawables)
        driverOnlineSeekbar.thumb = seekbarThumbCrossFader
    }

    private fun createSeekbarCardClickListener(): View.OnClickListener {
        return View.OnClickListener { view -> requestToggle() }
    }

    private fun createThumbTouchListener(): DriverOnlineSeekbar.DriverOnlineThumbTouchListener {
        return object : DriverOnlineSeekbar.DriverOnlineThumbTouchListener {
            override fun onThumbTouched() {
                invokeTap()
            }
        }
    }

    /**
     * Handles a card click or a thumb touch. At progress 0 it asks for online and at 100 for
     * offline. Any other progress asks for nothing, yet tapHandled is still set and stays set
     * until a delayed reset.
     */
    private fun requestToggle() {
        if (tapHandled) {
            return
        }
        tapHandled = true
        val p = driverOnlineSeekbar.progress
        when (p) {
            0 -> {
                callback?.onUserOnlineStatusUpdate(true)
            }

            100 -> {
                callback?.onUserOnlineStatusUpdate(false)
            }
        }
    }

    private fun invokeTap() {
        requestToggle()
    }

    // Sends the seekbar back to the offline position after a pause
    private fun scheduleDelayedReset() {
        // The 2000ms delay is counted from the moment the target is reached.
        Handler(Looper.getMainLooper()).postDelayed({ resetTargetAfterDelay(this) }, 2000)
    }

    /**
     * slowAnimation is cleared after the animator starts, so when the bar lands on 0 the short
     * 500ms reset delay is used.
     */
    private fun resetTargetAfterDelay(bar: HomeAppBar) {
        bar.targetProgress = 0
        bar.animateProgressToTarget()
        bar.slowAnimation = false
    }

    private fun setupSeekbarListener() {
        driverOnlineSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Parameter b is the fromUser flag; animator updates arrive with b false.
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                onlineAnimationCircle.setProgress(i)
                seekbarBackgroundCrossFader.setProgress(i)
                seekbarThumbCrossFader.setProgress(i)
                // Elevation is inverse to progress. For example, with a step of 0.12px, progress 0
                // gives 12px, 50 gives 6px and 100 gives 0.
                val elevation = (100 - i) * elevationStep
                onlineSeekbarCardView.setCardElevation(elevation)
                // The looping circle returns only when code, not a finger, brings the bar to 0.
                if (i == 0 && !b) {
                    showContinuousCircle()
                } else {
                    continuousCircleAnimation.hideView()
                }

                // A finger passing through the target value also triggers this branch, so a reset
                // can be scheduled mid-drag.
                if (targetProgress == i) {
                    if (slowAnimation) {
                        scheduleResetFor(this@HomeAppBar)
                    } else {
                        scheduleProgressReset()
                    }
                }
            }

            // lastProgress is recorded before the guard, so even a blocked drag updates the start
            // point used at release.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                lastProgress = seekBar.progress
                if (tapHandled) {
                    return
                }
                if (!touchActive) {
                    touchActive = true
                    tapHandled = true
                    hideContinuousCircle()
                }
            }

            // Decides the outcome of a drag from lastProgress, where it started, and p, where it
            // ended.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val p = seekBar.progress
                if (seekBar.progress == 0) {
                    showContinuousCircle()
                } else {
                    continuousCircleAnimation.hideView()
                }

                // The swipe is counted whenever a drag from 0 ends at 25 or more, including 100.
                if (lastProgress == 0 && p >= 25) {
                    CommonTasks.getCoreEventService().trackGoOnlineSwipe()
                }

                // Releases between the ends go to applySeekResult, which either snaps back or asks
                // the host.
                if (p in 1..99) {
                    handleProgressRelease(this@HomeAppBar, p)
                }
                else if (touchActive) {
                    // Dragging fully from 0 to 100 while the toggle is disabled takes the slow
                    // path: after 2s the bar animates back to 0. Otherwise the host gets
                    // onDriverStatusChanged(true).
                    if (lastProgress == 0 && p == 100) {
                                            if(CommonTasks.getSession().isOnlineToggleDisabled())(scheduleResetFor(this@HomeAppBar))else{
                                                scheduleProgressReset()
                                                callback?.onDriverStatusChanged(true)
                                            }

                        }
                                            else if (lastProgress == 100 && p == 0) {
                                                // The reset is scheduled before the disabled check,
                                                // so the flags clear even when no callback is sent.
                                                scheduleProgressReset()
                                                if(CommonTasks.getSession().isOnlineToggleDisabled())return else{
                                                    callback?.onDriverStatusChanged(false)
                                                }
                    }
                    else if ((lastProgress == 100 && p == 100) || (lastProgress == 0 && p == 0)) {
                        scheduleProgressReset()
                    }else{
                        // Reached when the drag started between the ends and finished at 0 or 100;
                        // the host is asked for online only when p is 100.
                        scheduleProgressReset()
                        if(CommonTasks.getSession().isOnlineToggleDisabled())return else{
                            callback?.onUserOnlineStatusUpdate(p ==100)
                        }
                    }
                }
            }
        })
    }


    /**
     * Applies thresholds relative to the start. From 0, 25 or more asks for online. From 100, 75
     * or less asks for offline. From anywhere else, 50 splits the two. For example, a drag from 0
     * to 20 animates back over 90ms, and 0 to 30 asks for online.
     */
    private fun applySeekResult(p: Int) {
        when (lastProgress) {
            0 -> {
                if (p >= 25) {
                    callback?.onUserOnlineStatusUpdate(true)
                } else {
                    targetProgress = 0
                    animateProgress(p, 0)
                }
            }

            100 -> {
                if (p <= 75) {
                    callback?.onUserOnlineStatusUpdate(false)
                } else {
                    targetProgress = 100
                    animateProgress(p, 100)
                }
            }

            else -> {
                callback?.onUserOnlineStatusUpdate(p >= 50)
            }
        }
    }

    /**
     * Each animated value is written to the seekbar, so onProgressChanged sees it with fromUser
     * false. A full 0-to-100 run lasts 450ms.
     */
    private fun animateProgress(start: Int, end: Int) {
                    ValueAnimator.ofInt(start, end).apply {
                        val delta = abs(start - end)
                        duration = (delta * 4.5).toLong()  // 4.5 ms per progress step
                        addUpdateListener { updateProgressFromAnimator(this@HomeAppBar, it) }
                    }.start()
    }

    /**
     * Runs after 500ms, or 1000ms if slowAnimation is set when this is called, to unblock toggling
     * and record the settled progress as lastProgress.
     */
    fun scheduleProgressReset() {
        Handler(Looper.getMainLooper()).postDelayed(
                { captureProgressAfterDelay(this) },
                if (slowAnimation) 1000L else 500L
            )

    }

    private fun captureProgressAfterDelay(bar: HomeAppBar) {
        bar.lastProgress = bar.driverOnlineSeekbar.progress
        bar.tapHandled = false
        bar.touchActive = false
    }


    private fun updateProgressFromAnimator(bar: HomeAppBar, anim: ValueAnimator) {
        bar.driverOnlineSeekbar.progress = anim.animatedValue as Int
    }

    /**
     * Any target other than 100 is treated as 0. When the bar is already at the target nothing
     * animates, so this call does not trigger onProgressChanged's target branch.
     */
    private fun animateProgressToTarget() {
        if (targetProgress == 100) {
            if (driverOnlineSeekbar.progress != 100) {
                animateProgress(driverOnlineSeekbar.progress, 100)
            }
        } else {
            if (driverOnlineSeekbar.progress != 0) {
                animateProgress(driverOnlineSeekbar.progress, 0)
            }
        }
    }

    private fun handleProgressRelease(bar: HomeAppBar, progress: Int) {
        bar.applySeekResult(progress)
    }

    private fun scheduleResetFor(bar: HomeAppBar) {
        bar.scheduleDelayedReset()
    }

    /**
     * Builds a modal tooltip anchored below the inbox icon. Its OK button dismisses it, and
     * dismissal reports onTaskFinished to the listener. If anything throws, the exception is
     * recorded and the listener is finished directly.
     */
    fun showInboxTooltip(taskListener: TooltipHandler.TaskListener) {
        try {
            val tooltip = SimpleTooltip.Builder(context)
                .anchorView(inboxIv)
                .gravity(Gravity.BOTTOM)
                .backgroundColor(context.getColorCompat(R.color.white))
                .contentView(R.layout.online_tooltip)
                .highlightShape(1)
                .focusable(false)
                .outsideTouchable(false)
                .transparentOverlay(false)
                .dismissOnInsideTouch(true)
                .width(context.dpToPxInt(296))
                .textSize(12f)
                .modal(true)
                .margin(48F)
                .arrowHeight(24F)
                .animated(false)
                .onDismissListener(
                    object : SimpleTooltip.OnDismissListener {
                        override fun onDismiss(tooltip: SimpleTooltip) {
                            taskListener.onTaskFinished()
                        }
                    })
                .onAnchorViewClickListener(object : SimpleTooltip.OnAnchorViewClicked{
                    override fun onAnchorViewClicked() {
                        callback?.onTopMenuClicked()
                    }
                })
                .build()
            (tooltip.findViewById(R.id.onlineTitle) as TextView).text = context.getString(R.string.tooltip_title_inbox)
            (tooltip.findViewById(R.id.onlineText) as TextView).text = context.getString(R.string.tooltip_details_inbox)
            val okTv = tooltip.findViewById(R.id.okTv) as TextView
            okTv.setText(R.string.ok)
            okTv.setOnClickListener { view -> dismissTooltipOnClick(tooltip, view) }
            tooltip.show()
        } catch (e: Exception) {
            CommonTasks.getEventTracker().recordException(e)
            taskListener.onTaskFinished()
        }
        // Marked as shown whether or not building or showing the tooltip succeeded.
        CommonTasks.getSettingsPreference().setInboxTooltipShowed(true)
    }

    private fun dismissTooltipOnClick(tooltip: SimpleTooltip, view: View) {
        tooltip.dismiss()
    }


    /**
     * Shares the inbox tooltip's layout but has no arrow and keeps the layout's text. An OK click
     * dismisses it and notifies the host at once, while an anchor click defers that notice to
     * onResume.
     */
    fun showManageRequestTooltip(taskListener: TooltipHandler.TaskListener) {
        try {
            val tooltip = SimpleTooltip.Builder(context)
                .anchorView(manageRequestIv)
                .gravity(Gravity.BOTTOM)
                .backgroundColor(context.getColorCompat(R.color.white))
                .contentView(R.layout.online_tooltip)
                .highlightShape(1)
                .outsideTouchable(false)
                .transparentOverlay(false)
                .showArrow(false)
                .outsideTouchable(false)
                .focusable(false)
                .dismissOnInsideTouch(true)
                .width(context.dpToPxInt(296))
                .textSize(12f)
                .modal(true)
                .margin(48F)
                .arrowHeight(24F)
                .animated(false)
                .onDismissListener(
                    object : SimpleTooltip.OnDismissListener {
                        override fun onDismiss(tooltip: SimpleTooltip) {
                            taskListener.onTaskFinished()
                        }
                    })
                .onAnchorViewClickListener(object : SimpleTooltip.OnAnchorViewClicked{
                    override fun onAnchorViewClicked() {
                        // Defers onTooltipDismissed until onResume runs.
                        callbackPending = true
                    }
                })
                .build()
            val okTv = tooltip.findViewById(R.id.okTv) as TextView
            okTv.setOnClickListener { view -> onManageTooltipClick(tooltip, this, view) }
            tooltip.show()
        } catch (e: Exception) {
            CommonTasks.getEventTracker().recordException(e)
            taskListener.onTaskFinished()
        }
        CommonTasks.getSettingsPreference().setManageRequestTooltipShowed(true)
    }

    /**
     * Dismissing also fires the tooltip's dismiss listener, which finishes the task.
     */
    private fun onManageTooltipClick(tooltip: SimpleTooltip, bar: HomeAppBar, view: View) {
        tooltip.dismiss()
        bar.callback?.onTooltipDismissed()
    }
    private fun onTopMenuClick(bar: HomeAppBar, view: View) {
        bar.callback?.onTopMenuClicked()
    }
    private fun onManageRequestClick(bar: HomeAppBar, view: View) {
        bar.callback?.onManageRequestClicked()
    }
    private fun setupSeekbarTouch() {
        driverOnlineSeekbar.setSeekbarThumbListener(createThumbTouchListener())
    }
    private fun setupSeekbarClick() {
        onlineSeekbarCardView.setOnClickListener(createSeekbarCardClickListener())
    }
    /**
     * Entry point for moving the toggle from code. For example, setOnlineStatus(true, true)
     * animates to 100, returns to 0 after 2s, then clears the flags 500ms later. A null slow is
     * treated as false.
     */
    fun setOnlineStatus(online: Boolean, slow: Boolean? = false) {
        slowAnimation = slow ?: false
        targetProgress = if (online) 100 else 0
        animateProgressToTarget()
    }
    fun clearNotificationCount() {
        unseenNotificationCountTv.hideView()
    }
    private fun showContinuousCircle() {
        continuousCircleAnimation.visibility = View.VISIBLE
        continuousCircleAnimation.start()
    }
    private fun hideContinuousCircle() {
        continuousCircleAnimation.stop()
        continuousCircleAnimation.visibility = View.GONE
    }
    fun setToolbarTopMargin(margin: Int) {
        // The cast requires toolbarRl's parent to be a RelativeLayout, and the existing params
        // object is changed in place.
        val params = toolbarRl.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = margin
    }
    /**
     * A count of 0 is still shown as "0"; clearNotificationCount is the only way to hide the
     * badge.
     */
    fun setNotificationCount(count: Int) {
        unseenNotificationCountTv.showView()
        unseenNotificationCountTv.text = count.toString()
    }
    /**
     * Binds every lateinit view field and installs click, thumb-touch and seekbar listeners; any
     * field read before this runs throws.
     */
    private fun bindViews() {
        driverOnlineSeekbar = findViewById(R.id.driverOnlineOfflineSeekbar)
        onlineAnimationCircle = findViewById(R.id.onlineAnimationCirlcle)
        onlineSeekbarCardView = findViewById(R.id.onlineSeekbarCardView)
        continuousCircleAnimation = findViewById(R.id.continuousCircleAnimation)
        topMenuRl = findViewById(R.id.topMenuRl)
        manageRequestIv = findViewById(R.id.manageRequestIv)
        toolbarRl = findViewById(R.id.toolbarRl)
        appBarMainRl = findViewById(R.id.appBarMainRl)
        unseenNotificationCountTv = findViewById(R.id.unseenNotificationCountTv)
        inboxIv = findViewById(R.id.inboxIv)
        topMenuRl.setOnClickListener { view -> onTopMenuClick(this, view) }
        manageRequestIv.setOnClickListener { view -> onManageRequestClick(this, view) }
        setupSeekbarClick()
        setupSeekbarTouch()
        setupSeekbarListener()
    }
    fun setCallBack(homeAppBarCallBack: HomeAppBarCallBack) {
        callback = homeAppBarCallBack
    }
    /**
     * Implemented by the host. The bar only reports intent and events through it and never changes
     * status for the host.
     */
    interface HomeAppBarCallBack {
        fun onUserOnlineStatusUpdate(isOnline: Boolean, isUserAction: Boolean? = false)
        fun onDriverStatusChanged(isOnline: Boolean)
        fun onTopMenuClicked()
        fun onManageRequestClicked()
        fun onTooltipDismissed()
    }
}
