/*
 * A slide-to-confirm control: a seekbar whose thumb cross-fades between two drawables as progress
 * rises, while the status text and an optional countdown ring fade out. A drag release, a tap on
 * the whole view, or a thumb touch either snaps the bar to 0 or 100 or animates it from 0 to 100.
 * Reaching 100 by animation, or releasing a drag at 100, calls onSlideComplete and hides the ring.
 * Touch start and triggers lock input, and the lock is lifted 450 ms later on the main looper.
 * Callers drive the ring and timer text through the countdown setters.
 */
package com.ixdenix.driver.utility.requeststage

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.ixdenix.driver.R
import com.ixdenix.driver.utility.customview.CustomCircularProgressBar
import com.ixdenix.driver.utility.customview.online.CustomCrossFadeAnimation
import com.ixdenix.driver.utility.customview.online.DriverOnlineSeekbar
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.isVisible
import com.ixdenix.driver.utility.setGradientBackgroundColor
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.toBitmapDrawable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@Suppress("unused")
class RequestStateChangeCustomButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)  {

    private lateinit var requestUpdateSeekbar: DriverOnlineSeekbar
    private lateinit var statueTv: TextView
    private lateinit var requestTimerTv: TextView
    private lateinit var rideStatusButtonPb: CustomCircularProgressBar
    /**
     * Built in initThumbDrawable and rebuilt by setThumbDrawables; each progress change is passed
     * to it so the thumb image blends with the slide.
     */
    private lateinit var seekbarThumbCrossFader: CustomCrossFadeAnimation

    /**
     * Progress recorded at touch start. It picks the snap threshold on release, and a drag that
     * began at 100 is ignored on release.
     */
    private var lastProgress = 0

    private var buttonEventCallBack: RequestButtonEventCallBack? = null

    interface RequestButtonEventCallBack {
        fun onSlideComplete()
    }

    fun setButtonEventCallBack(requestButtonEventCallBack: RequestButtonEventCallBack) {
        this.buttonEventCallBack = requestButtonEventCallBack
    }

    private fun initView() {
        inflate(context, R.layout.request_state_change_button, this)

        bindViews()

        initSeekbarListener()
        initThumbDrawable()

        requestUpdateSeekbar.setSeekbarThumbListener(object : DriverOnlineSeekbar.DriverOnlineThumbTouchListener {
            override fun onThumbTouched() {
                triggerSlideComplete()
            }
        })

        setOnClickListener {
            onViewClicked(it)
        }
    }

    private fun onViewClicked(view: View) {
        triggerSlideComplete()
    }

    /**
     * At 100 it does nothing. Otherwise input is locked for 450 ms, but the bar only animates when
     * it sits at exactly 0, so a bar resting between the ends is locked and not moved.
     */
    private fun triggerSlideComplete() {
        if (requestUpdateSeekbar.progress == SLIDE_COMPLETE_PROGRESS) {
            return
        }
        disableSeekbar()
        scheduleReenable()

        if (requestUpdateSeekbar.progress == 0) {
            animateProgress(
                0,
                SLIDE_COMPLETE_PROGRESS
            )
        }
    }

    private fun initSeekbarListener() {
        requestUpdateSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                seekbarThumbCrossFader.setProgress(progress)

                // Fades as the slide advances: progress 25 gives alpha 0.75, and 100 makes the
                // text invisible.
                val alpha = 1 - progress / 100f
                statueTv.alpha = alpha

                // The timer and ring only follow the fade while the ring is shown, so hidden
                // countdown views keep their alpha.
                if (rideStatusButtonPb.isVisible()) {
                    requestTimerTv.alpha = alpha
                    rideStatusButtonPb.alpha = alpha
                }

                // Only animated changes complete here; a user drag that reaches 100 is handled in
                // onStopTrackingTouch, so one slide does not report completion twice.
                if (!fromUser && progress == SLIDE_COMPLETE_PROGRESS) {
                    buttonEventCallBack?.onSlideComplete()
                    hideView(rideStatusButtonPb)
//                    hide progress bar
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                disableSeekbar()
                lastProgress = seekBar.progress
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The 450 ms re-enable is posted on every release, whatever the outcome below.
                scheduleReenable()
                if (lastProgress == SLIDE_COMPLETE_PROGRESS) {
                    return
                }

                val finalProgress = seekBar.progress
                if (finalProgress == SLIDE_COMPLETE_PROGRESS) {
                    buttonEventCallBack?.onSlideComplete()
                    hideView(rideStatusButtonPb)

//                    hide progress bar
                    return
                }

                // Releases between the ends are moved to 0 or 100 by animation, and reaching 100
                // then completes through onProgressChanged.
                snapToNearestEnd(finalProgress)
            }
        })
    }

    private fun initThumbDrawable() {
        val drawables = arrayOf<Drawable?>(
            getDrawableCompat(
                context, R.drawable.ic_action_arrow_round
            ),
            getDrawableCompat(context, R.drawable.ic_done)?.toBitmapDrawable(context)
        )
        seekbarThumbCrossFader = CustomCrossFadeAnimation(drawables)
        requestUpdateSeekbar.thumb = seekbarThumbCrossFader
    }

    private fun disableSeekbar() {
        requestUpdateSeekbar.enableThumbTouch = false
        isEnabled = false
    }

    private fun reenableSeekbar() {
        requestUpdateSeekbar.enableThumbTouch = true
        this.isEnabled = true
    }

    private fun scheduleReenable() {
        // Posts are never cancelled, so overlapping calls each re-enable at their own time.
        Handler(Looper.getMainLooper()).postDelayed({ reenableSeekbar() }, 450)
    }

    private fun snapToNearestEnd(progress: Int) {
        if (lastProgress == 0) {
            // Starting from 0, a release at 25 or more completes. For example, a release at 30
            // animates 30 to 100 over 280 ms.
            val target = if (progress >= 25) SLIDE_COMPLETE_PROGRESS else 0
            animateProgress(progress, target)
        }
        else if (lastProgress == SLIDE_COMPLETE_PROGRESS) {
            // Starting from 100, the bar must stay above 75 to remain complete. A release at 75
            // falls back to 0.
            val target = if (progress > 75) SLIDE_COMPLETE_PROGRESS else 0
            animateProgress(progress, target)
        }
    }

    private fun animateProgress(startProgress: Int, endProgress: Int) {
        // 4 ms per progress unit, so a full 0 to 100 run lasts 400 ms and ends before the 450 ms
        // lock lifts.
        val duration = (abs(startProgress - endProgress) * 4).toLong()
        ValueAnimator.ofInt(startProgress, endProgress).setDuration(duration).apply {
            addUpdateListener { applyAnimatedProgress(it) }
            start()
        }
    }

    /**
     * Sliding back to 0 never calls onSlideComplete, since only progress 100 does.
     */
    fun animateResetProgress() {
        animateProgress(requestUpdateSeekbar.progress, 0)
    }

    private fun applyAnimatedProgress(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Int
        requestUpdateSeekbar.progress = animatedValue
    }

    private fun bindViews() {
        requestUpdateSeekbar = findViewById(R.id.requestUpdateSeekbar)
        statueTv = findViewById(R.id.statueTv)
        requestTimerTv = findViewById(R.id.requestTimerTv)
        rideStatusButtonPb = findViewById(R.id.rideStatusButtonPb)
    }

    /**
     * The ring and timer take the current slide alpha so they don't appear fully opaque mid-slide,
     * and the ring counts anticlockwise from maxSeconds.
     */
    fun setCountdownProgress(maxSeconds: Long, currentSeconds: Long) {
        showView(requestTimerTv)
        showView(rideStatusButtonPb)
        val alpha = 1 - requestUpdateSeekbar.progress / 100f
        requestTimerTv.alpha = alpha
        rideStatusButtonPb.alpha = alpha
        rideStatusButtonPb.setClockwise(false)
        rideStatusButtonPb.setMaxProgress(maxSeconds)
        rideStatusButtonPb.setMProgress(currentSeconds)
    }

    fun applyViewTint(color: Int) {
       findViewById<View>(R.id.cardLayout).setGradientBackgroundColor(color)
    }

    fun setProgressAnimated(forcedProgress: Float) {
        rideStatusButtonPb.progressWithAnimation = forcedProgress
    }

    /**
     * Truncates to whole seconds: 2500 ms shows 2.
     */
    fun setRemainingSeconds(millisUntilFinished: Long) {
        requestTimerTv.text = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toString()
    }

    /**
     * Takes drawable resource ids. The completed-state image is converted to a bitmap drawable, as
     * in initThumbDrawable.
     */
    fun setThumbDrawables(thumbEnter: Int, thumbComplete: Int) {
        val drawables = arrayOf<Drawable?>(
            getDrawableCompat(
                context, thumbEnter
            ),
            getDrawableCompat(context, thumbComplete)?.toBitmapDrawable(context)
        )
        seekbarThumbCrossFader = CustomCrossFadeAnimation(drawables)
        requestUpdateSeekbar.thumb = seekbarThumbCrossFader
    }

    fun setCurrentOrderStatusText(text: String) {
        statueTv.text = text
    }

    /**
     * Runs initView at construction, so the lateinit views and the thumb fader are set before any
     * public method can be called.
     */
    init {
        initView()
    }

    companion object {
        private const val SLIDE_COMPLETE_PROGRESS = 100
    }
}
