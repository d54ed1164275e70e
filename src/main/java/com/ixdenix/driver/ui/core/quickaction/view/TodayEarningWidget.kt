/*
 * Shows a summary card that slides between a today's-earning panel and a digital-credit panel,
 * with a lower row showing either a due amount and action button or a boosted quest. Callers push
 * data through setDueAmount, setQuest, setDriverTodayEarningAmount and setDigitalCreditAmount, and
 * feed scroll progress into applyScrollProgress, which fades, lifts and shrinks the card. Panel
 * switches go through togglePanels and swapPanels and are guarded by the shared isTransitioning
 * flag, which only the entering animation's end clears. A main-thread handler switches back from
 * digital credit three seconds after its check text opened it. User actions reach
 * TodayEarningWidgetItemClickListener, and panel views and quest clicks are also logged to the
 * core event service.
 */
package com.ixdenix.driver.ui.core.quickaction.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.Quest
import com.ixdenix.driver.databinding.WidgetTodayEarningBinding
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.customview.CustomTypefaceSpan
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.showView
import com.ixdenix.pathaoconnect.utils.hideView
import kotlin.math.abs

/**
 * The binding inflates its layout straight into this RelativeLayout, and every view field below
 * reads from it, so binding must stay declared above them because property initializers run top to
 * bottom.
 */
class TodayEarningWidget(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    companion object {
        /**
         * Length of the icon and amount slide animations; the panel swap in swapPanels uses its
         * own 500 ms.
         */
        private const val ANIMATION_DURATION_MS = 300L
        /**
         * How long the digital credit panel stays in front after its check text before
         * hideRunnable switches back.
         */
        private const val HIDE_TOGGLE_DELAY_MS = 3_000L
    }

    /**
     * True from a toggle request until the entering panel's slide ends in swapPanels; while it is
     * set, further toggle requests are dropped rather than queued.
     */
    private var isTransitioning: Boolean = false
    /**
     * Which panel is in front. togglePanels flips it right after starting the slide, so during the
     * animation it already names the destination panel.
     */
    private var isDigitalCreditShown: Boolean = false
    private var quest: Quest? = null
    /**
     * Horizontal travel, in pixels, of the icon slides; slideDistanceOut is the vertical travel of
     * the label and amount text.
     */
    private val slideDistanceIn = context.dpToPxInt(70).toFloat()
    private val slideDistanceOut = context.dpToPxInt(40).toFloat()
    /**
     * Resting corner radius, restored by applyCardScale while the scroll offset is below 0.25.
     */
    private val cardCornerRadius = context.dpToPxInt(16)
    /**
     * Pixel value of 8dp; the panel offset methods multiply it by ten times the offset past 0.3.
     */
    private val scrollStepDp = context.dpToPxInt(8)
    private val binding: WidgetTodayEarningBinding = WidgetTodayEarningBinding.inflate(LayoutInflater.from(context), this, true)
    private var itemClickListener: TodayEarningWidgetItemClickListener? = null

    /**
     * Full card height in pixels, kept until the scroll offset reaches 0.2.
     */
    private val maxHeight = context.dpToPxInt(134)

    /**
     * Main-looper handler that owns the pending hideRunnable; each post is preceded by
     * removeCallbacks, so at most one auto-return is queued.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Switches back from the digital credit panel once the delay has passed.
    private val hideRunnable: Runnable = Runnable { runDeferredToggle() }

    /**
     * Both amount views get a 70dp minimum width in init so they keep their size while empty; the
     * amount setters reset it to 0 once real text arrives.
     */
    private val todayEarningAmountView: TextView = binding.todayAmountText
    private val todayEarningLabel: TextView = binding.todayEarningLabel
    private val todayEarningIcon: ImageView = binding.todayEarningIcon
    private val digitalCreditIcon: ImageView = binding.digitalCreditIcon
    private val digitalPanel: RelativeLayout = binding.todayEarningPanel
    private val headerLabel: TextView = binding.headerLabel
    private val todayEarningShimmer: ShimmerFrameLayout = binding.todayEarningShimmer
    private val digitalCreditAmountView: TextView = binding.todayLabelText
    private val digitalCreditLabel: TextView = binding.digitalCreditLabel
    private val digitalCreditToggle: ImageView = binding.digitalCreditToggle
    private val digitalCreditTodayIcon: ImageView = binding.digitalCreditTodayIcon
    private val digitalCreditPanel: RelativeLayout = binding.digitalCreditPanel
    private val questLabel: TextView = binding.questLabel
    private val digitalCreditShimmer: ShimmerFrameLayout = binding.digitalCreditShimmer

    /**
     * Shrinks text and side spacing for long amounts with a nonzero fraction. For "123456.75" the
     * whole part has six characters and 75 > 0, so margins become 8dp and text 18dp; "12345.50"
     * and "123456.00" keep 16dp and 20dp. The size applies to both the due and today's amount
     * views.
     */
    private fun applyAmountLayout(amount: String) {
        val parts = amount.split(".")
        val isDecimalAndLong = parts.size > 1 && parts[1].toInt() > 0 && parts[0].length >= 6
        val marginDp = if (isDecimalAndLong) 8 else 16
        val amountSizePx = context.dpToPxInt(if (isDecimalAndLong) 18 else 20)

        binding.dueAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountSizePx.toFloat())
        binding.todayAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountSizePx.toFloat())

        binding.rlDueContainer.apply {
            val lp = layoutParams as LinearLayout.LayoutParams
            lp.leftMargin = context.dpToPxInt(marginDp)
            lp.rightMargin = context.dpToPxInt(marginDp)
            layoutParams = lp
        }

        binding.llSectionOne.apply {
            setPadding(
                context.dpToPxInt(marginDp),
                paddingTop,
                context.dpToPxInt(marginDp),
                paddingBottom
            )
        }

        // The quest view's right margin is set only in the roomy layout; in the compact one it
        // keeps whatever value it already had.
        if (!isDecimalAndLong) {
            binding.boostedQuest.setQuestRootViewRightMargin(resources.getDimensionPixelOffset(R.dimen._12sdp))
        }
    }

    /**
     * Maps scroll offset to card height and corner radius. Height stays at maxHeight below 0.2 and
     * then drops by 90dp per unit of offset, so offset 0.5 removes 27dp.
     */
    private fun applyCardScale(offset: Float) {
        if (offset >= 0.2) {
            binding.summaryCard.layoutParams.height = maxHeight - context.dpToPxInt((90 * (offset - 0.2)))
        } else {
            binding.summaryCard.layoutParams.height = maxHeight
        }

        when {
            // Radius falls linearly from 16dp at 0.25 to 0dp at 0.5, so offset 0.375 gives 16 -
            // 0.125 * 64 = 8dp. The range branch comes first, so exactly 0.25 and 0.5 go through
            // the formula.
            offset in 0.25..0.5 -> binding.summaryCard.radius = context.dpToPxInt(16 - (offset - 0.25) * 64).toFloat()
            offset < 0.25 -> binding.summaryCard.radius = cardCornerRadius.toFloat()
            offset > 0.5 -> binding.summaryCard.radius = 0f
        }
    }

    /**
     * Fades panel content once the offset passes 0.3. Inner alpha reaches about 0 at 0.6 (1 - 0.3
     * * 3.3 = 0.01), and outer alpha reaches 0 at 0.7. Below 0.3 both formulas give values above
     * 1.
     */
    private fun applyPanelAlpha(alpha: Float) {
        val innerAlpha = 1 - (alpha - 0.3) * 3.3
        val outerAlpha = 1 - (alpha - 0.3) * 2.5
        digitalPanel.setAlpha(outerAlpha.toFloat())
        headerLabel.setAlpha(innerAlpha.toFloat())
        binding.tvCheckDigitalCredit.alpha = outerAlpha.toFloat()
        digitalCreditPanel.alpha = outerAlpha.toFloat()
        questLabel.alpha = innerAlpha.toFloat()
        binding.tvCheckTodaysEarning.alpha = outerAlpha.toFloat()
        binding.dividerView.alpha = outerAlpha.toFloat()
        binding.boostedQuest.alpha = outerAlpha.toFloat()
        binding.loadingShimmer.alpha = outerAlpha.toFloat()
        binding.rlDueContainer.alpha = outerAlpha.toFloat()
    }

    /**
     * Lifts the today's earning panel with a negative top margin once the offset passes 0.3.
     * Offset 0.5 gives -(8dp * 0.2 * 10) = -16dp, and offset 1.0 gives -56dp.
     */
    private fun applyPanelOffset(offset: Float) {
        val margins = digitalPanel
            .layoutParams as LayoutParams
        val top = if (offset < 0.3) 0 else -((scrollStepDp) * (offset - 0.3) * 10).toInt()
        margins.setMargins(0, top, 0, 0)
        digitalPanel.layoutParams = margins
    }

    /**
     * Same lift as applyPanelOffset, applied to digitalCreditPanel; applyScrollProgress calls only
     * one of the two per frame.
     */
    private fun applyDigitalPanelOffset(offset: Float) {
        val margins = digitalCreditPanel.layoutParams as LayoutParams
        val top = if (offset < 0.3) 0 else -((scrollStepDp) * (offset - 0.3) * 10).toInt()
        margins.setMargins(0, top, 0, 0)
        digitalCreditPanel.layoutParams = margins
    }

    /**
     * Body of hideRunnable. It switches back only if digital credit is still in front and no slide
     * is running; if a slide is running at that moment, the auto-return is dropped, not retried.
     */
    private fun runDeferredToggle() {
        if (!isDigitalCreditShown || isTransitioning) return
        isTransitioning = true
        togglePanels()
    }

    /**
     * Reverses showTodayEarning: it swaps the icons back, hides the shimmer, shows the label and
     * slides the amount out, and the amount becomes INVISIBLE when that animation ends.
     */
    private fun showIdleState() {
        binding.todayEarningIcon.hideView()
        binding.digitalCreditIcon.showView()
        binding.todayEarningShimmer.hideView()
        binding.todayEarningLabel.showView()
        animateTodayEarningOut()
    }

    /**
     * Same reversal as showIdleState, applied to the digital credit panel's views.
     */
    private fun showBoostedState() {
        binding.digitalCreditToggle.hideView()
        binding.digitalCreditTodayIcon.showView()
        binding.digitalCreditShimmer.hideView()
        binding.digitalCreditLabel.showView()
        animateDigitalCreditOut()
    }

    /**
     * Gives llSectionOne and rowThree equal width for the due layout; both views share one
     * LayoutParams instance.
     */
    private fun setSectionsEqualWeight() {
        val equalWeight = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        }
        binding.llSectionOne.layoutParams = equalWeight
        binding.rowThree.layoutParams = equalWeight
    }

    /**
     * Quest layout: rowThree gets 60% of the row width and llSectionOne 40%.
     */
    private fun setSectionsQuestWeight() {
        val leftWeight = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            weight = 0.4f
        }
        binding.llSectionOne.layoutParams = leftWeight
        val rightWeight = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            weight = 0.6f
        }
        binding.rowThree.layoutParams = rightWeight
    }

    /**
     * Styles dueActionButton as the orange check button. Only when isVisible is true does it get
     * an arrow and a click handler; otherwise it stays shown but does nothing on tap.
     */
    private fun bindCheckDigitalCreditButton(isVisible: Boolean) {
        binding.dueActionButton.apply {
            text = context.getText(R.string.check_digital_credit)
            background = getDrawableCompat(context, R.drawable.orange_curved_full_border_bg)
            setTextColor(context.getColorCompat(R.color.colorIxdenixOrange))
            if (isVisible) {
                setOnClickListener { onCheckDigitalCreditButtonClick(it) }
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_arrow_forward_orange),
                    null
                )
            } else {
                setOnClickListener(null)
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    /**
     * Forwards to the listener; the clicked view is not used.
     */
    private fun onCheckDigitalCreditButtonClick(view: View) {
        itemClickListener?.onCheckDigitalCreditClick()
    }

    /**
     * Brings up the today's earning amount within its panel. If no amount has been set yet, the
     * shimmer appears 300 ms later, the same length as the slide.
     */
    private fun showTodayEarning() {
        binding.todayEarningIcon.showView()
        binding.digitalCreditIcon.hideView()
        animateTodayEarningIn()

        binding.todayAmountText.visibility = View.VISIBLE
        // The delayed reveal uses a fresh Handler, so removeCallbacks on the handler field never
        // cancels it.
        if (binding.todayAmountText.text.isEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed({
                revealTodayEarningAmount()
            }, 300)
        }
    }

    /**
     * Only makes the shimmer visible; setDriverTodayEarningAmount hides it again.
     */
    private fun revealTodayEarningAmount() {
        binding.todayEarningShimmer.visibility = View.VISIBLE
    }

    /**
     * Digital credit counterpart of showTodayEarning, with todayLabelText as the amount view.
     */
    private fun showDigitalCredit() {
        binding.digitalCreditToggle.showView()
        binding.digitalCreditTodayIcon.hideView()
        animateDigitalCreditIn()

        binding.todayLabelText.visibility = View.VISIBLE
        if (binding.todayLabelText.text.isEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed({
                revealDigitalCredit()
            }, 300)
        }
    }

    private fun revealDigitalCredit() {
        binding.digitalCreditShimmer.visibility = View.VISIBLE
    }

    /**
     * Green variant of dueActionButton; unlike the orange one, it always gets a click handler and
     * an arrow.
     */
    private fun bindNoDueButton() {
        binding.dueActionButton.apply {
            text = context.getText(R.string.no_due_title)
            background = getDrawableCompat(context, R.drawable.green_curved_solid_bg)
            setTextColor(context.getColorCompat(R.color.colorIxdenixGreen))
            setOnClickListener { onNoDueButtonClick(it) }
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_green_right),
                null
            )
        }
    }

    private fun onNoDueButtonClick(view: View) {
        itemClickListener?.onNoDueAction()
    }

    /**
     * Slides the amount 40dp down while the label rises back from 40dp below and digitalCreditIcon
     * returns from 70dp to the right.
     */
    private fun animateTodayEarningOut() {
        AnimatorSet().apply {
            cancel()
            playTogether(
                ObjectAnimator.ofFloat(binding.todayAmountText, "translationY", 0f, slideDistanceOut),
                ObjectAnimator.ofFloat(binding.digitalCreditIcon, "translationX", slideDistanceIn, 0f),
                ObjectAnimator.ofFloat(binding.todayEarningLabel, "translationY", slideDistanceOut, 0f)
            )
            duration = ANIMATION_DURATION_MS
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.todayAmountText.visibility = View.INVISIBLE
                }
            })
            start()
        }
    }

    private fun animateDigitalCreditOut() {
        AnimatorSet().apply {
            cancel()
            playTogether(
                ObjectAnimator.ofFloat(binding.todayLabelText, "translationY", 0f, slideDistanceOut),
                ObjectAnimator.ofFloat(binding.digitalCreditTodayIcon, "translationX", slideDistanceIn, 0f),
                ObjectAnimator.ofFloat(binding.digitalCreditLabel, "translationY", slideDistanceOut, 0f)
            )
            duration = ANIMATION_DURATION_MS
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.todayLabelText.visibility = View.INVISIBLE
                }
            })
            start()
        }
    }

    /**
     * Slides the label down and hides it at the end, while the amount rises from 40dp below into
     * place, todayEarningIcon enters from 70dp left and digitalCreditIcon leaves 70dp to the
     * right.
     */
    private fun animateTodayEarningIn() {
        AnimatorSet().apply {
            cancel()
            playTogether(
                ObjectAnimator.ofFloat(binding.todayEarningLabel, "translationY", 0f, slideDistanceOut),
                ObjectAnimator.ofFloat(binding.todayEarningIcon, "translationX", -slideDistanceIn, 0f),
                ObjectAnimator.ofFloat(binding.todayAmountText, "translationY", slideDistanceOut, 0f),
                ObjectAnimator.ofFloat(binding.digitalCreditIcon, "translationX", 0f, slideDistanceIn)
            )
            duration = ANIMATION_DURATION_MS
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.todayEarningLabel.hideView()
                }
            })
            start()
        }
    }

    /**
     * Same choreography as animateTodayEarningIn, applied to the digital credit views.
     */
    private fun animateDigitalCreditIn() {
        AnimatorSet().apply {
            cancel()
            playTogether(
                ObjectAnimator.ofFloat(binding.digitalCreditLabel, "translationY", 0f, slideDistanceOut),
                ObjectAnimator.ofFloat(binding.digitalCreditToggle, "translationX", -slideDistanceIn, 0f),
                ObjectAnimator.ofFloat(binding.todayLabelText, "translationY", slideDistanceOut, 0f),
                ObjectAnimator.ofFloat(binding.digitalCreditTodayIcon, "translationX", 0f, slideDistanceIn)
            )
            duration = ANIMATION_DURATION_MS
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.digitalCreditLabel.hideView()
                }
            })
            start()
        }
    }

    /**
     * Slides entering up from one own height below into place while leaving moves up by its own
     * height, both over 500 ms. Both are made VISIBLE first so both render during the slide.
     * fillAfter keeps entering at its end position, while leaving snaps back and is then hidden by
     * the listener.
     */
    private fun swapPanels(entering: View, leaving: View) {
        entering.visibility = View.VISIBLE
        leaving.visibility = View.VISIBLE

        val enterAnim = TranslateAnimation(0f, 0f, entering.height.toFloat(), 0f).apply {
            duration = 500
            fillAfter = true
        }
        val leaveAnim = TranslateAnimation(0f, 0f, 0f, -leaving.height.toFloat()).apply {
            duration = 500
            fillAfter = false
        }

        entering.startAnimation(enterAnim)
        leaving.startAnimation(leaveAnim)

        enterAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // togglePanels has already flipped the flag when this runs, so it names the panel
                // now in front. Today's earning is hidden with GONE and digital credit with
                // INVISIBLE, and applyScrollProgress checks for VISIBLE. This is the only place
                // isTransitioning is cleared.
                if (isDigitalCreditShown) {
                    binding.rlTodaysEarningContainer.visibility = GONE
                } else {
                    binding.rlDigitalCreditContainer.visibility = INVISIBLE
                }
                isTransitioning = false
            }
        })
    }

    /**
     * Starts the slide toward the other panel, logs a view event for the incoming panel, then
     * flips isDigitalCreditShown. Callers set isTransitioning before calling it.
     */
    private fun togglePanels() {
        if (!isDigitalCreditShown) {
            swapPanels(binding.rlDigitalCreditContainer, binding.rlTodaysEarningContainer)
            CommonTasks.getCoreEventService().logDigitalCreditView()
        } else {
            swapPanels(binding.rlTodaysEarningContainer, binding.rlDigitalCreditContainer)
            CommonTasks.getCoreEventService().logTodaysEarningView()
        }
        isDigitalCreditShown = !isDigitalCreditShown
    }

    private fun onTodayEarningLabelClick(view: View) {
        showTodayEarning()
    }

    /**
     * Manual switch to the other panel. It cancels any pending auto-return so hideRunnable cannot
     * fire a second toggle afterwards.
     */
    private fun onTodaysEarningCheck() {
        if (isTransitioning) return
        isTransitioning = true
        handler.removeCallbacks(hideRunnable)
        togglePanels()
    }

    private fun onIdleClick(view: View) {
        showIdleState()
    }

    private fun onTodayEarningIconClick(view: View) {
        showTodayEarning()
    }

    private fun onDigitalCreditToggleClick(view: View) {
        showDigitalCredit()
    }

    private fun onBoostedToggleClick(view: View) {
        showBoostedState()
    }

    private fun onDigitalCreditTodayClick(view: View) {
        showDigitalCredit()
    }

    /**
     * Switches panels, tells the listener, and schedules hideRunnable to switch back after 3 s;
     * removing before posting restarts the timer instead of stacking a second run. Taps during a
     * running slide are ignored entirely, including the listener call.
     */
    private fun onCheckDigitalCreditAction() {
        if (isTransitioning) return
        isTransitioning = true
        togglePanels()
        handler.removeCallbacks(hideRunnable)
        itemClickListener?.onCheckDigitalCredit()
        handler.postDelayed(hideRunnable, HIDE_TOGGLE_DELAY_MS)
    }

    /**
     * Holds one listener, and a later call replaces the earlier one; until one is set, the
     * forwarding calls do nothing.
     */
    fun setItemClickListener(itemClickListener: TodayEarningWidgetItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * onCheckDigitalCredit fires when the check text switches panels, and
     * onCheckDigitalCreditClick when the orange due button is tapped. onNoDueAction comes from the
     * green due button, and the quest callbacks from boostedQuest.
     */
    interface TodayEarningWidgetItemClickListener {
        fun onCheckDigitalCredit()
        fun onNoDueAction()
        fun onCheckDigitalCreditClick()
        fun onBoostedQuestPrimaryClick(quest: Quest)
        fun onBoostedQuestSecondaryClick(quest: Quest)
    }

    /**
     * Runs after every property initializer above it, so binding and the view fields are already
     * set.
     */
    init {
        todayEarningAmountView.minWidth = context.dpToPxInt(70)
        digitalCreditAmountView.minWidth = todayEarningAmountView.minWidth

        // Setup Click Listeners
        todayEarningLabel.setOnClickListener { onTodayEarningLabelClick(it) }
        // The icon and label taps are wired crosswise: todayEarningIcon goes to showIdleState,
        // digitalCreditIcon to showTodayEarning, and digitalCreditToggle to showBoostedState.
        todayEarningIcon.setOnClickListener { onIdleClick(it) }
        digitalCreditIcon.setOnClickListener { onTodayEarningIconClick(it) }
        digitalCreditLabel.setOnClickListener { onDigitalCreditToggleClick(it) }
        digitalCreditToggle.setOnClickListener { onBoostedToggleClick(it) }
        digitalCreditTodayIcon.setOnClickListener { onDigitalCreditTodayClick(it) }
        binding.tvCheckDigitalCredit.setThrottledClickListener { onCheckDigitalCreditAction() }
        binding.tvCheckTodaysEarning.setThrottledClickListener { onTodaysEarningCheck() }

        // Quest clicks go to the listener first and are then logged; the logging happens even when
        // no listener is set.
        binding.boostedQuest.setClickListener(object : BoostedQuestView.BoostedQuestViewClickListener {
            override fun onPrimaryClick(quest: Quest) {
                itemClickListener?.onBoostedQuestPrimaryClick(quest)
                CommonTasks.getCoreEventService().logBoostedQuestPrimaryClick()
            }

            override fun onSecondaryClick(quest: Quest) {
                itemClickListener?.onBoostedQuestSecondaryClick(quest)
                CommonTasks.getCoreEventService().logBoostedQuestSecondaryClick()
            }
        })
    }

    /**
     * Shows the loading shimmer in place of the quest until setDueAmount or setQuest hides it.
     */
    fun hideQuestView() {
        binding.boostedQuest.visibility = View.GONE
        binding.loadingShimmer.visibility = View.VISIBLE
    }

    /**
     * Fills in zero only when no amount was ever set, so a real earning is never overwritten.
     */
    fun resetEmptyTodayEarning() {
        if (binding.todayAmountText.text.isEmpty()) {
            setDriverTodayEarningAmount(0.0)
        }
    }

    /**
     * Switches the lower row to the due layout. The absolute value is shown, while the title,
     * color and button carry the sign.
     */
    fun setDueAmount(dueAmount: DueAmount, isCreditRestrictionEnabled: Boolean) {
        setSectionsEqualWeight()
        binding.loadingShimmer.visibility = ViewGroup.GONE
        binding.rlDueContainer.visibility = ViewGroup.VISIBLE
        binding.boostedQuest.visibility = ViewGroup.GONE
        binding.dueActionButton.visibility = View.VISIBLE
        val value = dueAmount.due.getAmount()
        val text = CommonTasks.formatAmount(abs(value))
        applyAmountLayout(text)
        binding.dueAmountText.text = CurrencyUtils.getSymbol() + text
        // With due statements enabled and a minimum payable of 500, a due of 250 gets the green
        // button and 800 gets the orange one. An amount of -120 shows green under org_advanced,
        // and 0 shows grey under house_due, both with the green button.
        if (value > 0.0) {
            binding.dueTitleText.text = context.getText(R.string.ledger_total_due)
            binding.dueAmountText.setTextColor(context.getColorCompat(R.color.colorIxdenixOrange))
            if (dueAmount.due.isDueStatementEnabled()) {
                if (value < dueAmount.due.getMinimumPayableAmount()) {
                    bindNoDueButton()
                } else {
                    bindCheckDigitalCreditButton(isCreditRestrictionEnabled)
                }
            } else {
                // A positive due without due statements shows no action button at all.
                binding.dueActionButton.visibility = ViewGroup.GONE
            }
        } else {
            binding.dueTitleText.text = context.getText(if (value < 0.0) R.string.org_advanced else R.string.house_due)
            binding.dueAmountText.setTextColor(context.getColorCompat(if (value < 0.0) R.color.colorIxdenixGreen else R.color.colorIxdenixGrey2))
            bindNoDueButton()
        }
    }

    /**
     * Switches the lower row to the quest layout. quest is stored before anything that may throw,
     * and a failure is recorded rather than rethrown, so the row can be left partly updated.
     */
    fun setQuest(questData: Quest) {
        try {
            quest = questData
            setSectionsQuestWeight()
            binding.loadingShimmer.visibility = ViewGroup.GONE
            binding.rlDueContainer.visibility = View.GONE
            binding.boostedQuest.visibility = ViewGroup.VISIBLE
            binding.boostedQuest.setQuestData(questData)
        } catch (e: Exception){
            CommonTasks.eventTracker.recordException(e)
        }
    }

    /**
     * Entry point for scroll-driven collapse. Only the VISIBLE container's panel is lifted; during
     * a swap both containers are VISIBLE, so the digital credit panel is the one lifted.
     */
    fun applyScrollProgress(offset: Float) {
        applyPanelAlpha(offset)
        if (binding.rlDigitalCreditContainer.visibility == View.VISIBLE) {
            applyDigitalPanelOffset(offset)
        } else {
            applyPanelOffset(offset)
        }
        applyCardScale(offset)
    }

    /**
     * Shows or hides the text that opens the digital credit panel.
     */
    fun setCheckDigitalCreditVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.tvCheckDigitalCredit.showView()
        } else {
            binding.tvCheckDigitalCredit.hideView()
        }
    }

    /**
     * The amount is divided by 100 before formatting, so 12345 becomes 123.45. The symbol span
     * runs from 0 to the symbol length and the second span covers the digits after it. Resetting
     * minWidth and hiding the shimmer replace the placeholder with the real text.
     */
    fun setDigitalCreditAmount(amount: Double) {
        val amountValue = "" + CommonTasks.formatAmount(amount / 100)
        val currencySymbol = CurrencyUtils.getSymbol()
        val monospaceFont = ResourcesCompat.getFont(context, R.font.metropolis_medium)
        val regularFontId = if (CommonTasks.getLocale() == "bn") R.font.metropolis_medium else R.font.metropolis_regular
        val regularFont = ResourcesCompat.getFont(context, regularFontId)
        val spannableAmount = SpannableString(currencySymbol + amountValue)
        // The currency symbol uses metropolis_medium, and the digits use metropolis_regular except
        // under the "bn" locale, where both use medium.
        spannableAmount.setSpan(if (monospaceFont != null) CustomTypefaceSpan("", monospaceFont) else null, 0, currencySymbol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableAmount.setSpan(if (regularFont != null) CustomTypefaceSpan("", regularFont) else null, currencySymbol.length, currencySymbol.length + amountValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.todayLabelText.text = spannableAmount
        binding.todayLabelText.minWidth = 0
        binding.digitalCreditShimmer.visibility = ViewGroup.GONE
        binding.todayLabelText.visibility = ViewGroup.VISIBLE
    }

    /**
     * Builds the same two spans as setDigitalCreditAmount, but formats the amount as given, with
     * no division.
     */
    fun setDriverTodayEarningAmount(amount: Double) {
        val amountValue = CommonTasks.formatAmount(amount)
        val currencySymbol = CurrencyUtils.getSymbol()
        val monospaceFont = ResourcesCompat.getFont(context, R.font.metropolis_medium)
        val regularFontId = if (CommonTasks.getLocale() == "bn") R.font.metropolis_medium else R.font.metropolis_regular
        val regularFont = ResourcesCompat.getFont(context, regularFontId)
        val spannableAmount = SpannableString(currencySymbol + amountValue)
        spannableAmount.setSpan(if (monospaceFont != null) CustomTypefaceSpan("", monospaceFont) else null, 0, currencySymbol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableAmount.setSpan(if (regularFont != null) CustomTypefaceSpan("", regularFont) else null, currencySymbol.length, currencySymbol.length + amountValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.todayAmountText.text = spannableAmount
        binding.todayAmountText.minWidth = 0
        binding.todayEarningShimmer.visibility = ViewGroup.GONE
        binding.todayAmountText.visibility = ViewGroup.VISIBLE
    }
}
