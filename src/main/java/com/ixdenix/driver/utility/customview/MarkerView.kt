/*
 * Shows a map marker built from shadow, head, pin and pulse images and animates it. lift() springs
 * the head and pin up by a fixed offset and shrinks the shadow. land() springs them back, with a
 * bouncy head that follows the pin, and then pulses, vibrates and notifies a listener. The state
 * property switches between one pulse after landing (idle) and an endlessly repeating pulse
 * (center). The child views are bound in onFinishInflate, and isRaised keeps lift and land from
 * restarting a motion that is already running.
 */
package com.ixdenix.driver.utility.customview

import android.animation.Animator
import android.animation.FloatEvaluator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.ixdenix.driver.R

/**
 * Custom view to display map markers with bounce effect.
 */
class MarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These are the values of the state property; applyState does nothing for any other value.
     */
    companion object {
        const val STATE_IDLE = 0
        const val STATE_CENTER = 1
    }

    /**
     * This is set in init only when the system vibrator reports hardware, and vibrate() checks it
     * before using the non-null assertion.
     */
    private var hasVibrator: Boolean = false
    /**
     * Assigning a value runs applyState at once, which can touch the child views, so set it only
     * after onFinishInflate.
     */
    var state = STATE_IDLE
        set(state) {
            field = state
            applyState()
        }

    private var liftHeadAnimation: SpringAnimation? = null
    private var liftPinAnimation: SpringAnimation? = null
    private var landHeadAnimation: SpringAnimation? = null
    private var landPinAnimation: SpringAnimation? = null
    private var pulseAnimator: ValueAnimator? = null
    private var headDrawable: Drawable? = null
    private var pinDrawable: Drawable? = null
    private var animationEndListener: OnAnimationEnd? = null
    private var vibrator: Vibrator? = null
    private lateinit var imageViewMarkerShadow: ImageView
    private lateinit var imageViewMarkerHead: ImageView
    private lateinit var imageViewMarkerPin: ImageView
    private lateinit var imageViewMarkerPulse: ImageView
    /**
     * These are the absolute Y positions of the head and pin when raised and at rest, filled in by
     * the first lift() after layout. For example, a head at 100 px with smallLift of 16 px gives
     * raised 84 and rest 100.
     */
    private var raisedHeadY = 0F
    private var restHeadY = 0F
    private var raisedPinY = 0F
    private var restPinY = 0F
    /**
     * These hold 8 dp and 16 dp in pixels, set in init; at density 2 they are 16 and 32 px.
     */
    private var smallLift = 0F
    private var largeLift = 0F
    /**
     * True between lift() and land(). It stops repeated calls from restarting springs and lets the
     * landing end listener skip its work when a lift came first.
     */
    private var isRaised: Boolean = false
    private var positionsCaptured: Boolean = false
    private val vibrationAmplitude = 40
    private var vibrateEnabled = true
    /**
     * This is the pulse color used when the attribute is missing or reading the attributes throws.
     */
    private val defaultColor = -0xff0100
    private var pulseColor = defaultColor

    init {
        val attributesArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MarkerView, defStyleAttr, 0)
        try {
            // Values are read by index in R.styleable.MarkerView order: head drawable, pin
            // drawable, pulse color. Failures are swallowed and leave the defaults, and recycle
            // always runs.
            headDrawable = attributesArray.getDrawable(0)
            pinDrawable = attributesArray.getDrawable(1)
            pulseColor = attributesArray.getColor(2, defaultColor)
        } catch (ignore: Exception) {
        } finally {
            attributesArray.recycle()
        }

        init(context)
    }

    fun lift() {
        // Positions are captured only once, so a later relayout that moves the children is not
        // picked up.
        if (!positionsCaptured) {
            if (imageViewMarkerHead.y == 0F) {
                //view has not been measured yet - raisedHeadY would be wrong, don't lift
                return
            }
            raisedHeadY = imageViewMarkerHead.y - smallLift
            restHeadY = imageViewMarkerHead.y
            raisedPinY = imageViewMarkerPin.y - smallLift
            restPinY = imageViewMarkerPin.y
            positionsCaptured = true
        }
        if (!isRaised) {
            isRaised = true
            imageViewMarkerPulse.visibility = View.GONE
            hidePulse()
            // Any landing still running is settled first, so the two springs do not both drive the
            // same Y.
            cancelSprings(landHeadAnimation, landPinAnimation)
            val liftHeadAnimation = SpringAnimation(imageViewMarkerHead, DynamicAnimation.Y, raisedHeadY).setStartVelocity(0F)
            val liftPinAnimation = SpringAnimation(imageViewMarkerPin, DynamicAnimation.Y, raisedPinY).setStartVelocity(0F)
            // A damping ratio of 1.0 is critical damping, so the rise reaches its target without
            // overshoot.
            liftHeadAnimation.spring.setStiffness(200.0f)
            liftHeadAnimation.spring.setDampingRatio(1.0f)
            liftPinAnimation.spring.setStiffness(200.0f)
            liftPinAnimation.spring.setDampingRatio(1.0f)
            liftHeadAnimation.start()
            liftPinAnimation.start()
            // The shadow shrinks to half size while raised, and land() restores it to full size.
            imageViewMarkerShadow.animate().scaleX(0.5f).scaleY(0.5f).start()
            this.liftHeadAnimation = liftHeadAnimation
            this.liftPinAnimation = liftPinAnimation
        }
    }

    /**
     * This does nothing until animatePulse has created the pulse animator.
     */
    private fun hidePulse() {
        pulseAnimator?.let {
            imageViewMarkerPulse.visibility = View.GONE
            if (it.isRunning) {
                it.cancel()
            }
        }
    }

    private fun startPulse() {
        animatePulse(imageViewMarkerPulse)
    }

    private fun animatePulse(pulseImage: ImageView) {
        pulseImage.visibility = View.VISIBLE
        // The animator is built once and reused; later calls only change its repeat settings and
        // listeners. Scale runs from 0.5 to 4 and alpha from 1 to 0 over 1000 ms.
        if (pulseAnimator == null) {
            val scalePropertyHolder = PropertyValuesHolder.ofFloat("scale", 0.5f, 4.0f)
            val transparencyPropertyHolder = PropertyValuesHolder.ofFloat("transparency", 1.0f, 0.0f)
            pulseAnimator = ValueAnimator()
            pulseAnimator?.setValues(scalePropertyHolder, transparencyPropertyHolder)
            val floatEvaluator = FloatEvaluator()
            pulseAnimator?.setEvaluator(floatEvaluator)
            pulseAnimator?.interpolator = AccelerateDecelerateInterpolator()
            pulseAnimator?.let {
                it.duration = 1000
                it.addUpdateListener { animation ->
                    applyPulseFrame(pulseImage, animation)
                }
            }
        }
        // Center state pulses endlessly; any other state runs one cycle.
        pulseAnimator?.let {
            if (state == STATE_CENTER) {
                it.repeatMode = ValueAnimator.RESTART
                it.repeatCount = ValueAnimator.INFINITE
            } else {
                it.repeatCount = 0
            }
            // This clears the listener added by the previous call so listeners do not pile up. The
            // update listener above is not an AnimatorListener, so it stays.
            it.removeAllListeners()
            it.start()
            // This is added after start(), so it still receives this run's repeats and end.
            // onAnimationEnd hides the ring after a single pulse and also after a cancel.
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    pulseImage.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                // This resets the ring at each loop of the center pulse; the next frame then
                // overwrites these values from the animator.
                override fun onAnimationRepeat(animation: Animator) {
                    pulseImage.run {
                        scaleX = 0.4f
                        scaleY = 0.4f
                        alpha = 1f
                        visibility = VISIBLE
                    }
                }
            })
        }
    }

    private fun applyPulseFrame(
        imageView: ImageView,
        valueAnimator: ValueAnimator
    ) {
        // These names must match the holders built in animatePulse; a mismatch gives null and the
        // cast throws.
        val scale = valueAnimator.getAnimatedValue("scale") as Float
        val transparency = valueAnimator.getAnimatedValue("transparency") as Float
        imageView.scaleX = scale
        imageView.scaleY = scale
        imageView.alpha = transparency
    }

    /**
     * A running spring is jumped to its end when its damping allows it, then cancelled. Null or
     * idle springs are left alone.
     */
    private fun cancelSprings(anim1: SpringAnimation?, anim2: SpringAnimation?) {
        anim1?.let {
            if (it.isRunning) {
                if (it.canSkipToEnd()) {
                    it.skipToEnd()
                }
                it.cancel()
            }
        }
        anim2?.let {
            if (it.isRunning) {
                if (it.canSkipToEnd()) {
                    it.skipToEnd()
                }
                it.cancel()
            }
        }
    }

    fun land() {
        if (isRaised) {
            isRaised = false
            // This stops a lift in progress so the landing starts from the current positions.
            cancelSprings(liftHeadAnimation, liftPinAnimation)
            // The head rests on the pin: on each call into the update listener, the head target
            // becomes value − head height + largeLift, e.g. 500 − 60 + 48 = 488.
            val landHeadAnimation = SpringAnimation(imageViewMarkerHead, DynamicAnimation.Y, restHeadY).setStartVelocity(0F)
            val landPinAnimation = SpringAnimation(imageViewMarkerPin, DynamicAnimation.Y, restPinY).setStartVelocity(0F)
            this.landHeadAnimation = landHeadAnimation
            this.landPinAnimation = landPinAnimation
            landHeadAnimation.spring.setStiffness(200.0f)
            // A damping ratio of 0.25 makes the head bounce after touching down, while the
            // critically damped pin settles without overshoot.
            landHeadAnimation.spring.setDampingRatio(0.25f)
            landPinAnimation.spring.setStiffness(200.0f)
            landPinAnimation.spring.setDampingRatio(1.0f) // leads the headMarker animation
            // The head spring is never started directly; animateToFinalPosition starts it on the
            // first pin frame.
            landPinAnimation.addUpdateListener { _, value, _ ->
                landHeadAnimation.animateToFinalPosition(value - imageViewMarkerHead.height + largeLift)
            }
            // This runs when the pin spring stops. The canceled flag is ignored, so a cancel from
            // cancelSprings also reaches it. The isRaised check drops the work if lift() ran
            // before the pin settled.
            landPinAnimation.addEndListener { _, _, _, _ ->
                if (!isRaised) {
                    // In center state the pulse is already looping from resetAnimations, so it is
                    // started here only for idle.
                    if (state == STATE_IDLE) {
                        startPulse()
                    }
                    if (vibrateEnabled) vibrate()
                    animationEndListener?.onEnd()
                }
            }
            landPinAnimation.start()
            imageViewMarkerShadow.animate().scaleX(1f).scaleY(1f).start()
        }
    }

    private fun resetPulse() {
        hidePulse()
    }

    private fun resetAnimations() {
        hidePulse()
        cancelSprings(landHeadAnimation, landPinAnimation)
        cancelSprings(liftHeadAnimation, liftPinAnimation)
        startPulse()
    }

    /**
     * Idle only stops a running pulse. Center cancels every spring, leaving head and pin where the
     * springs stop, and starts the endless pulse.
     */
    private fun applyState() {
        when (state) {
            STATE_IDLE -> resetPulse()
            STATE_CENTER -> resetAnimations()
        }
    }

    /**
     * This is a 20 ms one-shot. From Android O it uses amplitude 40 on the 1–255 scale; earlier
     * releases use the device default strength.
     */
    private fun vibrate() {
        if (hasVibrator) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator!!.vibrate(VibrationEffect.createOneShot(20, vibrationAmplitude))
            } else {
                vibrator!!.vibrate(20)
            }
        }
    }

    /**
     * The child views come from the layout inflated in init, and every method that touches the
     * image views needs this to have run first.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        imageViewMarkerShadow = findViewById(R.id.imageViewMarkerShadow)
        imageViewMarkerHead = findViewById(R.id.imageViewMarkerHead)
        imageViewMarkerPin = findViewById(R.id.imageViewMarkerPin)
        imageViewMarkerPulse = findViewById(R.id.imageViewMarkerPulse)
        imageViewMarkerPulse.visibility = View.GONE
        headDrawable?.let {
            imageViewMarkerHead.setImageDrawable(headDrawable)
        }
        pinDrawable?.let {
            imageViewMarkerPin.setImageDrawable(pinDrawable)
        }
        // The pulse color is applied as a color filter on the pulse image.
        imageViewMarkerPulse.setColorFilter(pulseColor)
    }

    /**
     * A null drawable leaves the current head image unchanged.
     */
    fun setHeadDrawable(headDrawable: Drawable?) {
        headDrawable?.let {
            imageViewMarkerHead.setImageDrawable(it)
        }
    }

    fun setHeadDrawable(headDrawableResourceId: Int) {
        imageViewMarkerHead.setImageResource(headDrawableResourceId)
    }

    fun setOnAnimationEndListener(animationEndListener: OnAnimationEnd?) {
        this.animationEndListener = animationEndListener
    }

    fun setPinDrawable(pinDrawable: Drawable?) {
        pinDrawable?.let {
            imageViewMarkerPin.setImageDrawable(it)
        }
    }

    fun setPinDrawable(pinDrawableResourceId: Int) {
        imageViewMarkerPin.setImageResource(pinDrawableResourceId)
    }

    fun setVibrate(vibrateEnabled: Boolean) {
        this.vibrateEnabled = vibrateEnabled
    }

    /**
     * Null drawables are skipped, and a pulseColor of -1 keeps the current pulse tint.
     */
    fun setMarkerMode(markerMode: MarkerMode?) {
        markerMode?.let {
            it.headDrawable?.let { headDrawable -> imageViewMarkerHead.setImageDrawable(headDrawable) }
            it.pinDrawable?.let { pinDrawable -> imageViewMarkerPin.setImageDrawable(pinDrawable) }
            if (it.pulseColor != -1) imageViewMarkerPulse.setColorFilter(it.pulseColor)
        }
    }

    /**
     * This is called after each landing that a lift does not interrupt, and it can be passed as a
     * lambda.
     */
    fun interface OnAnimationEnd {
        fun onEnd()
    }

    /**
     * The constructor calls this after reading the attributes. It inflates marker_view into this
     * layout, converts the lift distances from dp and looks up the vibrator.
     */
    fun init(context: Context) {
        inflate(getContext(), R.layout.marker_view, this)

        smallLift =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
        largeLift =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)

        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        vibrator?.let {
            if (it.hasVibrator()) hasVibrator = true
        }
    }

    /**
     * Head and pin drawables plus pulse color to apply to the marker at once
     */
    class MarkerMode(
        val headDrawable: Drawable?,
        val pinDrawable: Drawable?,
        val pulseColor: Int
    )
}
