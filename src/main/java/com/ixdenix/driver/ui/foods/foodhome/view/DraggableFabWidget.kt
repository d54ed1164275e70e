/*
 * A floating button that the user drags around the screen, kept inside the screen size minus
 * configurable paddings and snapped to the nearer side edge when released. Touches come through
 * onTouch once attach has set the bounds, lift offset and listener and installed the widget as its
 * own touch listener, so attach must run before dragging works. A short, nearly still press counts
 * as a tap, which toggles between a lifted state (translation animated to zero horizontally and
 * minus liftPosition vertically) and the translation saved before lifting. The view's shared
 * property animator reports into isAnimating, which makes press and release events be ignored
 * while a move is running, and a badge beside the icon shows a count.
 */
package com.ixdenix.driver.ui.foods.foodhome.view

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.getDrawableCompat
import java.util.Calendar
import kotlin.math.abs

class DraggableFabWidget constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), View.OnTouchListener {


    companion object {
        /**
         * Extra milliseconds added to the animation duration before it is passed to onLift.
         */
        const val liftPadding = 30
    }

    private var imageView: ImageView
    private var badgeCountView: TextView
    /**
     * Last clamped or snapped view position, in the same coordinates as view.x and view.y.
     */
    private var previousY: Float = 0f
    private var previousX: Float = 0f

    // Distance between the view origin and the touch point at ACTION_DOWN
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f

    private var sidePadding = context.resources.getDimension(R.dimen.marginDefault)
    private var topPadding = context.resources.getDimension(R.dimen.marginS)
    private var bottomPadding = context.resources.getDimension(R.dimen.margin40)

    /**
     * Right and bottom limits from updateBounds; the view's right edge is kept at or before maxX
     * and its bottom at or above maxY.
     */
    private var maxX: Float = 0f
    private var maxY: Float = 0f

    /**
     * Press time and raw press coordinates, compared on release to tell a tap from a drag.
     */
    private var pressTime: Long = 0L
    private var isDragging = false
    /**
     * True while the widget is lifted; the next tap restores savedPositionX and savedPositionY.
     */
    private var isReturning = false
    private var isAnimating = false
    private var listener: WidgetTouchListener? = null
    private var liftPosition: Int = 0
    private var downRawX: Float = 0f
    private var downRawY: Float = 0f
    private var savedPositionX = 0f
    private var savedPositionY = 0f
    private var imageLeftMargin = 0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.draggable_fab, this, true)
        badgeCountView = view.findViewById(R.id.badgeCountView)
        // Attributes are read by index into the DraggableFabWidget styleable, each with a resource
        // default when unset.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DraggableFabWidget)
        imageView = view.findViewById<ImageView>(R.id.imageView)
            .apply {
                background = typedArray.getDrawable(3)
            }
        ViewCompat.setElevation(
            badgeCountView,
            resources.getDimensionPixelSize(R.dimen.feet_7mdp).toFloat()
        )

        val isBadgeVisible = typedArray.getBoolean(6, false)

        if (isBadgeVisible)
            badgeCountView.visibility = View.VISIBLE
        badgeCountView.layoutParams.height = typedArray.getDimensionPixelSize(
            0,
            context.resources.getDimensionPixelOffset(R.dimen.inch_2mdp)
        )

        badgeCountView.layoutParams.width = typedArray.getDimensionPixelSize(
            2,
            context.resources.getDimensionPixelOffset(R.dimen.inch_2mdp)
        )

        badgeCountView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            typedArray.getDimensionPixelSize(
                1,
                context.resources.getDimensionPixelOffset(R.dimen.size_9mdp)
            ).toFloat()
        )

        imageLeftMargin = typedArray.getDimensionPixelSize(
            4,
            context.resources.getDimensionPixelOffset(R.dimen.marginS)
        )

        (imageView.layoutParams as LayoutParams).leftMargin = if (isBadgeVisible) imageLeftMargin else 0

        typedArray.recycle()
        // animate() returns the same animator for this view on each call, so this listener and the
        // interpolator set below apply to every later lift and restore animation.
        animate().setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }
        })
        animate().setInterpolator(AccelerateDecelerateInterpolator())
    }

    interface WidgetTouchListener {
        fun onTap()
        fun onDragStart()
        fun onDragEnd()
        fun onLift(duration: Long)
        fun onRestore()
    }

    // Moves the target position to the nearest horizontal edge and keeps it within vertical bounds
    private fun snapToEdge(currentX: Float) {

        val leftX = sidePadding
        val rightX = maxX - width
        val topY = topPadding
        val bottomY = maxY - height

        // The side farther from currentX loses, and a tie goes left. Example: sidePadding 16, maxX
        // 1064, width 144 gives rightX 920; at x 500 the left distance is 484 and the right is
        // 420, so the view snaps right.
        if (abs(currentX - leftX) > abs(currentX - rightX)) {
            previousX = rightX.toFloat()
            previousY = when {
                previousY >= bottomY -> bottomY
                previousY <= topY -> topY
                else -> previousY
            }
        } else {
            previousX = leftX
            previousY = when {
                previousY >= bottomY -> bottomY
                previousY <= topY -> topY
                else -> previousY
            }
        }
    }


    /**
     * Bounds come from the configuration's screen size in dp converted with dpToPxInt, so they
     * must be recomputed after any padding change.
     */
    private fun updateBounds() {
        resources.configuration.apply {
            maxY = context.dpToPxInt(screenHeightDp) - bottomPadding
            maxX = context.dpToPxInt(screenWidthDp) - sidePadding

        }

    }

    /**
     * The touch listener is set on this widget, so view is the widget itself; actions other than
     * the four below return false and are not consumed.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isAnimating) return true
                isDragging = true
                listener?.onDragStart()
                pressTime = Calendar.getInstance().timeInMillis
                // Keeping the gap between the view origin and the finger stops the view jumping
                // under it: with view.x 100 and rawX 130 the offset is -30, so moving to rawX 400
                // places the view at 370.
                offsetX = view.x - event.rawX
                offsetY = view.y - event.rawY
                downRawX = event.rawX
                downRawY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) return true
                val x = event.rawX + offsetX
                previousX = when {
                    x <= sidePadding -> sidePadding
                    x >= (maxX - view.width) -> (maxX - view.width)
                    else -> x
                }

                val y = event.rawY + offsetY
                previousY = when {
                    y <= topPadding -> topPadding
                    y >= (maxY - view.height) -> (maxY - view.height)
                    else -> y
                }
                view.x = previousX
                view.y = previousY
            }

            MotionEvent.ACTION_UP -> {
                if (isAnimating) return true
                val duration = (Calendar.getInstance().timeInMillis - pressTime)
                // A tap must last at most 200 ms and move less than sidePadding across and
                // topPadding down or up, so the padding values also act as tap thresholds.
                if (duration <= 200 && abs(downRawX - event.rawX) < sidePadding && (abs(downRawY - event.rawY) < topPadding)) {
                    listener?.onTap()
                    if (isReturning) {
                        restorePosition()
                    } else {
                        savedPositionX = view.translationX
                        savedPositionY = view.translationY
                        isReturning = true
                        // Reading the duration after setting the targets both starts the lift and
                        // tells the listener how long it will take, plus liftPadding.
                        listener?.onLift(animate().translationY(-liftPosition.toFloat()).translationX(0f).duration + liftPadding)
                    }
                } else if (isReturning) {
                    // A drag while lifted is undone by animating back to the lifted position.
                    view.animate().translationX(0f).translationY(-liftPosition.toFloat())
                    listener?.onLift(animate().translationY(-liftPosition.toFloat()).translationX(0f).duration + liftPadding)
                } else {
                    // previousY is reloaded from the view because a release without any move event
                    // would leave it stale.
                    previousY = view.y
                    snapToEdge(view.x)
                    view.x = previousX
                    view.y = previousY
                }
                isDragging = false
                listener?.onDragEnd()
            }
            MotionEvent.ACTION_CANCEL -> {
                // onDragEnd fires only if a drag was started, so a cancel without a press sends
                // nothing.
                if (isDragging) {
                    isDragging = false
                    listener?.onDragEnd()
                }
            }
            else -> return false
        }
        return true

    }

    fun setBottomPadding(padding: Int) {
        bottomPadding = padding.toFloat()
        updateBounds()
    }

    fun setSidePadding(padding: Int) {
        sidePadding = padding.toFloat()
        updateBounds()
    }

    fun setTopPadding(padding: Int) {
        topPadding = padding.toFloat()
        updateBounds()
    }

    /**
     * Sets the bounds from the current paddings before touch events start.
     */
    fun attach(liftPosition: Int, widgetTouchListener: WidgetTouchListener) {
        updateBounds()
        this.liftPosition = liftPosition
        this.listener = widgetTouchListener
        this.setOnTouchListener(this)
    }

    /**
     * Callers can check this before moving the widget themselves, to avoid clashing with a drag or
     * an animation.
     */
    fun isBusy(): Boolean = isDragging || isAnimating

    fun animateOutWithAction(animationEndAction: () -> Unit) {
        savedPositionX = translationX
        savedPositionY = translationY
        isReturning = true
        // Runs the action on the main thread after the lift's duration; unlike animateOut it does
        // not call onLift.
        Handler(context.mainLooper).postDelayed({
            animationEndAction()
        }, animate().translationY(-liftPosition.toFloat()).translationX(0f).duration)
    }

    fun animateOut() {
        savedPositionX = translationX
        savedPositionY = translationY
        isReturning = true
        listener?.onLift(animate().translationY(-liftPosition.toFloat()).translationX(0f).duration + liftPadding)
    }

    /**
     * Lowers the widget back to the translation saved when it was lifted.
     */
    fun restorePosition() {
        listener?.onRestore()
        isReturning = false
        animate().translationX(savedPositionX).translationY(savedPositionY)

    }

    /**
     * Clears both flags so press and release events are handled again.
     */
    fun resetFlags() {
        isDragging = false
        isAnimating = false
    }

    /**
     * A zero count hides the badge and removes the image's margin; any other count shows it and
     * sets the text, and the margin changes only when the badge switches between shown and gone.
     */
    fun setBadgeCount(count: Int) {
        if (count == 0) {
            if (badgeCountView.visibility == View.VISIBLE) {
                badgeCountView.visibility = View.GONE
                (imageView.layoutParams as LayoutParams).leftMargin = 0
            }
        } else {
            if (badgeCountView.visibility == View.GONE) {
                (imageView.layoutParams as LayoutParams).leftMargin = imageLeftMargin
                badgeCountView.visibility = View.VISIBLE
            }
            badgeCountView.text = count.toString()
        }
    }

    fun setIconResource(resId: Int) {
        imageView.background = context.getDrawableCompat(resId)
    }


}
