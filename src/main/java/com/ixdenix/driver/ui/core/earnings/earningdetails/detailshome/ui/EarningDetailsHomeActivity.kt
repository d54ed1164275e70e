/*
 * Shows earnings for one date range of one service type, with a bar graph above a fragment for
 * that type, and lets the user step through or pick among nearby ranges. onCreate reads the
 * starting range, the type code and a calculation timestamp from the intent, gets the list of
 * selectable ranges and the selected index from DateUtil, then adds the matching fragment. The
 * previous/next controls and the pickers all change the selection through updateSelection, which
 * refreshes the header and passes the new range to the existing fragment instead of replacing it.
 * The fragment reports back through FragmentCallBack, whose onDataLoaded hands day-wise amounts to
 * renderBars. selectedDate and selectedIndex must point at the same entry of dateRanges, and the
 * last range viewed is returned to the caller on back or up.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.detailshome.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.ixdenix.datepicker.anypicker.AnyPickerDialog
import com.ixdenix.datepicker.datepicker.IDatePickerDialog
import com.ixdenix.datepicker.datepicker.IxdenixDatePickerDialog
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityEarningDetailsHomeBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.earnings.earningdetails.food.view.FoodEarningDetailsFragment
import com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.view.ParcelEarningDetailsFragment
import com.ixdenix.driver.ui.core.earnings.earningdetails.rental.view.RentalEarningDetailsFragment
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.model.DayWiseEarning
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.view.RideEarningDetailsFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil
import com.ixdenix.driver.ui.core.earnings.earningshome.home.view.WeekSelectorAdapter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.tooltip.SimpleTooltip
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.formatNumberTrimmed
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.setGradientBackgroundColor
import com.ixdenix.driver.utility.showView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EarningDetailsHomeActivity : BaseActivity() {

    companion object {
        /**
         * The date range key is used for the launch extra, the saved instance state and the result
         * intent, so all three carry the range under the same name.
         */
        private const val INTENT_SELECTED_DATE_RANGE = "selected_date"
        private const val INTENT_PLUTUS_VERTICAL_TYPE = "plutus_vertical_type"
        private const val INTENT_CALCULATION_TIMESTAMP = "calculation_time_stamp"

        /**
         * Builds the launch intent; the caller gets the last viewed range back as the result under
         * the same date range key.
         */
        fun createIntent(
            activity: Activity,
            selectedDate: DateRange,
            verticalType: Int,
            calculationTimeStamp: Long
        ): Intent {
            val intent = Intent(activity, EarningDetailsHomeActivity::class.java)
            intent.putExtra(INTENT_SELECTED_DATE_RANGE, selectedDate)
            intent.putExtra(INTENT_PLUTUS_VERTICAL_TYPE, verticalType)
            intent.putExtra(INTENT_CALCULATION_TIMESTAMP, calculationTimeStamp)
            return intent
        }
    }


    private lateinit var binding: ActivityEarningDetailsHomeBinding

    private lateinit var selectedDate: DateRange
    /**
     * Position of selectedDate inside dateRanges; it stays -1 until onCreate takes the index from
     * DateUtil.
     */
    private var selectedIndex = -1
    /**
     * Passed to DateUtil both to build the range list and to decide whether a range counts as the
     * current one.
     */
    private var calculationTimeStamp = 0L
    /**
     * Type code that picks the fragment and the title: 1 ride, 2 food, 3 parcel, 5 rental; it
     * stays 0 if the extra is missing.
     */
    private var verticalType = 0
    /**
     * Ordered ranges the user can move through; the previous/next controls and the pickers index
     * into this list.
     */
    private var dateRanges = arrayListOf<DateRange>()

    /**
     * Lets a child fragment drive the activity's loading state and hand over the day-wise data for
     * the graph.
     */
    interface FragmentCallBack {
        fun showLoading()
        fun hideLoading()
        fun showContent()
        fun onDataLoaded(dayWiseEarnings: List<DayWiseEarning>)
    }

    private val fragmentCallBack = object : FragmentCallBack {
        // Hides both the graph and the fragment area while data loads, so the old graph is not
        // shown with a new range.
        override fun showLoading() {
            binding.apply {
                graphContainerLl.hideView()
                fragmentContainer.hideView()
                progressBar.showView()
            }
        }

        override fun hideLoading() {
            binding.progressBar.hideView()
        }

        override fun showContent() {
            binding.fragmentContainer.showView()
        }

        // The graph is built only when a fragment delivers data; the graph container becomes
        // visible again only if renderBars finds at least one amount.
        override fun onDataLoaded(dayWiseEarnings: List<DayWiseEarning>) {
            renderBars(dayWiseEarnings)
        }
    }


    /**
     * If there is no date range extra, the method returns before reading the type and timestamp,
     * so those keep their defaults of 0.
     */
    private fun handleIntentArguments() {
        intent.getParcelableExtra<DateRange>(INTENT_SELECTED_DATE_RANGE)?.let {
            selectedDate = it
        } ?: return

        verticalType = intent.getIntExtra(INTENT_PLUTUS_VERTICAL_TYPE, 0)
        calculationTimeStamp = intent.getLongExtra(INTENT_CALCULATION_TIMESTAMP, 0)
    }


    /**
     * The steps run in this order: bind the view, read the intent, set the title, restore any
     * saved range, build the range list, then wire the controls and load the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEarningDetailsHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleIntentArguments()
        // The title comes from the range type in the intent; a restored range only replaces
        // selectedDate after this point.
        setupToolbarTitleRes(binding.toolbar, getTitleResId(selectedDate, verticalType))

        // After recreation, the saved range replaces the intent's range, so the user comes back to
        // the range they last viewed.
        savedInstanceState?.getParcelableCompat(INTENT_SELECTED_DATE_RANGE, DateRange::class.java)
            ?.let {
                selectedDate = it
            }

        // Picks the range list by type: "Daily" builds the last 90 days, "Weekly" builds weeks,
        // and any other type string falls through to months; the second value is the index of
        // selectedDate in that list.
        val result: Pair<ArrayList<DateRange>, Number> = when (selectedDate.getType()) {
            "Daily" -> DateUtil.createLast90Days(selectedDate, calculationTimeStamp)
            "Weekly" -> DateUtil.getWeeksWithSelection(
                calculationTimeStamp,
                selectedDate
            )

            else -> DateUtil.getMonthsWithSelection(selectedDate)
        }

        dateRanges = result.first
        selectedIndex = result.second.toInt()

        // bindListeners disables both step controls, then showRangeHeader re-enables them
        // according to selectedIndex, so the calls must stay in this order.
        bindListeners()
        showRangeHeader(selectedDate, selectedIndex, dateRanges)
        loadFragment(selectedDate, verticalType)

        // Back presses are routed through finishWithResult, so the caller still gets the range
        // even when leaving with the back button.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        })
    }

    /**
     * Saves the current range under the same key that onCreate restores from.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(INTENT_SELECTED_DATE_RANGE, selectedDate)
        super.onSaveInstanceState(outState)
    }

    override fun handleNavigateUp() {
        finishWithResult()
    }

    /**
     * Writes the current range into the launching intent and returns that intent as the result.
     */
    private fun finishWithResult() {
        intent.putExtra(INTENT_SELECTED_DATE_RANGE, selectedDate)
        this.setResult(RESULT_OK, intent)
        finish()
    }

    private fun bindListeners() {
        binding.apply {
            // Both step controls start disabled; updateNavButtons enables them once the index is
            // known.
            dateText.isEnabled = false
            amountText.isEnabled = false

            // Steps back one range; at index 0 it does nothing and nothing is logged.
            amountText.setOnClickListener {
                if (selectedIndex - 1 < 0)
                    return@setOnClickListener
                selectedIndex--
                selectedDate = dateRanges[selectedIndex]
                updateSelection()
                CommonTasks.getCoreEventService().logPreviousRangeClick()
            }

            // Steps forward one range; on the last entry it does nothing.
            dateText.setOnClickListener {
                if (selectedIndex + 1 >= dateRanges.size)
                    return@setOnClickListener
                selectedIndex++
                selectedDate = dateRanges[selectedIndex]
                updateSelection()
                CommonTasks.getCoreEventService().logNextRangeClick()
            }

            // Opens the picker that fits the range type; for "Monthly" no click event is logged.
            bonusCard.setOnClickListener {
                when (selectedDate.getType()) {
                    "Weekly" -> {
                        showWeekPicker()
                        CommonTasks.getCoreEventService().logWeekPickerClick(
                            CommonTasks.getSession().getUserId().toInt(),
                            verticalType
                        )
                    }

                    "Monthly" -> {
                        showMonthPicker()
                    }

                    "Daily" -> {
                        showDayPicker()
                        CommonTasks.getCoreEventService().logDayPickerClick(
                            CommonTasks.getSession().getUserId().toInt(),
                            verticalType
                        )
                    }
                }
            }
        }
    }

    /**
     * The dialog opens on the start day of the current range.
     */
    private fun showDayPicker() {
        val cal = Calendar.getInstance()
        cal.timeInMillis = selectedDate.getFromDate()
        val datePickerDialog = IxdenixDatePickerDialog(
            this,
            object : IDatePickerDialog.DatePickerCallback {
                override fun onDateSet(
                    view: DatePicker?,
                    year: Int,
                    monthOfYear: Int,
                    dayOfMonth: Int
                ) {
                    // Builds a single-day range from the picked date at hour 0, minute 0, so it
                    // can be compared with and looked up in dateRanges.
                    val dateInMillis = Calendar.getInstance().apply {
                        set(year, monthOfYear, dayOfMonth, 0, 0)
                    }.timeInMillis
                    val date = DateRange(
                        dateInMillis,
                        dateInMillis,
                        "Daily"
                    )

                    // DateRange equality decides whether the pick is a no-op; if it matches,
                    // neither the header nor the fragment is refreshed.
                    if (date == selectedDate) {
                        return  /// Ignore if the user selects the same date
                    }
                    // The index comes from the list rather than being computed, so selectedIndex
                    // and selectedDate stay pointing at the same entry.
                    val index = dateRanges.indexOf(date)
                    if (index == -1) {
                        // Selected date is out of range
                        return
                    }
                    selectedDate = date
                    selectedIndex = index
                    updateSelection()
                }

                override fun onCancel() {
                    // Do nothing
                }
            },
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )

        // The dialog's title and subtitle show the span the picker covers: today as the end date
        // and today minus 89 days as the start, 90 days counting both ends.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val startCal = Calendar.getInstance()
        val endDateInMillis = startCal.timeInMillis

        datePickerDialog.setTitle(dateFormat.format(endDateInMillis))


        // Calculate the start date by subtracting 89 days from the end date.
        startCal.add(Calendar.DAY_OF_MONTH, -89)
        val startDateInMillis = startCal.timeInMillis
        datePickerDialog.setSubtitle(dateFormat.format(startDateInMillis))
        datePickerDialog.show()
    }

    /**
     * Keeps the header, the step buttons and the fragment in step after any change to selectedDate
     * and selectedIndex.
     */
    private fun updateSelection() {
        showRangeHeader(selectedDate, selectedIndex, dateRanges)
        updateFragmentRange(selectedDate, verticalType)
    }

    private fun clearGraphContainers() {
        binding.apply {
            historyContainer.removeAllViews()
            detailsContainer.removeAllViews()
            summaryContainer.removeAllViews()
        }
    }

    private fun showRangeHeader(
        selectedDate: DateRange,
        selectedIndex: Int,
        dateRanges: ArrayList<DateRange>
    ) {
        binding.totalEarningsText.text = selectedDate.getLabel()
        updateNavButtons(selectedIndex, dateRanges)
    }

    /**
     * Enables both controls, then disables amountText at the first entry and dateText at the last;
     * for example, with 5 ranges and index 4, only amountText stays enabled.
     */
    private fun updateNavButtons(selectedIndex: Int, dateRanges: ArrayList<DateRange>) {
        binding.apply {
            dateText.isEnabled = true
            amountText.isEnabled = true
            if (selectedIndex <= 0) {
                amountText.isEnabled = false
            }
            if (selectedIndex >= dateRanges.size - 1) {
                dateText.isEnabled = false
            }
        }
    }

    /**
     * Only types 1, 2, 3 and 5 add a fragment; any other code leaves the container empty. The food
     * and parcel factories take the current-range flag before the callback, while ride and rental
     * take it after.
     */
    private fun loadFragment(selectedDate: DateRange, verticalType: Int) {
        val isCurrentDate = DateUtil.isSelected(selectedDate, calculationTimeStamp)
        when (verticalType) {
            1 -> {
                replaceFragment(
                    RideEarningDetailsFragment.newInstance(
                        selectedDate,
                        fragmentCallBack,
                        isCurrentDate
                    ),
                    RideEarningDetailsFragment::class.java.simpleName
                )
            }

            2 -> {
                replaceFragment(
                    FoodEarningDetailsFragment.newInstance(
                        selectedDate,
                        isCurrentDate,
                        fragmentCallBack
                    ),
                    FoodEarningDetailsFragment::class.java.simpleName
                )
            }

            5 -> {
                replaceFragment(
                    RentalEarningDetailsFragment.newInstance(
                        selectedDate,
                        fragmentCallBack,
                        isCurrentDate
                    ),
                    RentalEarningDetailsFragment::class.java.simpleName
                )
            }

            3 -> {
                replaceFragment(
                    ParcelEarningDetailsFragment.newInstance(
                        selectedDate,
                        isCurrentDate,
                        fragmentCallBack
                    ),
                    ParcelEarningDetailsFragment::class.java.simpleName
                )
            }
        }
    }

    /**
     * Finds the fragment by the class-name tag that replaceFragment used and calls that fragment's
     * own refresh method; if no fragment with that tag exists, nothing happens.
     */
    private fun updateFragmentRange(selectedDate: DateRange, verticalType: Int) {
        val isCurrentDate = DateUtil.isSelected(selectedDate, calculationTimeStamp)
        when (verticalType) {
            1 -> {
                val fragment =
                    supportFragmentManager.findFragmentByTag(RideEarningDetailsFragment::class.java.simpleName)
                if (fragment is RideEarningDetailsFragment)
                    fragment.updateDate(selectedDate, isCurrentDate)
            }

            2 -> {
                val fragment =
                    supportFragmentManager.findFragmentByTag(FoodEarningDetailsFragment::class.java.simpleName)
                if (fragment is FoodEarningDetailsFragment)
                    fragment.updateDateRange(selectedDate, isCurrentDate)
            }

            5 -> {
                val fragment =
                    supportFragmentManager.findFragmentByTag(RentalEarningDetailsFragment::class.java.simpleName)
                if (fragment is RentalEarningDetailsFragment)
                    fragment.refresh(selectedDate, isCurrentDate)
            }

            3 -> {
                val fragment =
                    supportFragmentManager.findFragmentByTag(ParcelEarningDetailsFragment::class.java.simpleName)
                if (fragment is ParcelEarningDetailsFragment)
                    fragment.setSelectedDate(selectedDate, isCurrentDate)
            }
        }
    }

    /**
     * Removes any fragment already under the tag and then adds the new one. The two transactions
     * are committed separately, and the tag is what updateFragmentRange looks up later.
     */
    private fun replaceFragment(fragment: Fragment, tag: String) {
        val fmTag = supportFragmentManager.findFragmentByTag(tag)
        if (fmTag != null) {
            supportFragmentManager.beginTransaction().remove(fmTag).commit()
        }
        supportFragmentManager.beginTransaction().add(binding.fragmentContainer.id, fragment, tag)
            .commit()
    }

    /**
     * Builds one bar per entry in historyContainer, with labels in detailsContainer and
     * summaryContainer, scaled so the largest amount fills 104 dp.
     */
    private fun renderBars(list: List<DayWiseEarning>) {
        val maxHeightPx = this.dpToPxInt(104)

        // -1.0 marks that no amount was found yet; null amounts are skipped both for the maximum
        // and for validEarningCount.
        var maxEarning = -1.0
        var validEarningCount = 0
        for (earning in list) {
            val amount = earning.amount
            if (amount != null && amount > maxEarning) {
                maxEarning = amount
            }
            if (amount != null)
                validEarningCount++
        }

        // An empty list, or one with only null amounts, returns before the old views are cleared,
        // and the graph container keeps whatever visibility it had.
        if (maxEarning == -1.0) {
            return /// if no earning show nothing
        }

        clearGraphContainers()

        // Pixels per unit of amount. For example, with 104 dp = 312 px and a maximum of 500, the
        // factor is 0.624, so an amount of 250 gives a 156 px bar. If the maximum is 0, every
        // height works out to 0.
        val scaleFactor = maxHeightPx.toFloat() / maxEarning.toFloat()
        val calendar = Calendar.getInstance().apply {
            timeInMillis = selectedDate.getFromDate()
        }
        // Number of days in the range's starting month, used for the month grid and the last
        // label.
        val monthDateMax = calendar.getActualMaximum(Calendar.DATE)
        val isMonth = selectedDate.getType() == "Monthly"

        // In month view there are always five label columns (see below), and each bar takes
        // 1/monthDateMax of the width, e.g. 1/31.
        if (isMonth) {
            binding.summaryContainer.weightSum = 5f
            binding.detailsContainer.weightSum = 5f
            binding.historyContainer.weightSum = monthDateMax.toFloat()
        }

        var isMonthSet = false

        for ((index, earning) in list.withIndex()) {

            val barContainer = RelativeLayout(this)

            // compute total number of bars
            val totalItemCount = list.size

            // Month bars sit close together with 2 dp margins, while other bars use 8 dp.
            val distMarginInDp = if (isMonth) 2 else 8

            val barContainerParams = LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.MATCH_PARENT)
            barContainerParams.weight = 1f

            if(index != 0) {
                barContainerParams.leftMargin = this.dpToPxInt(distMarginInDp)
            }

            // In month view, every bar except the last gets a right margin; in other views, every
            // bar except the one at index 6 does.
            if (isMonth) {
                if (index != totalItemCount - 1) barContainerParams.rightMargin = this.dpToPxInt(2)
            } else  if (index != 6){
                barContainerParams.rightMargin = this.dpToPxInt(8)
            }
            barContainer.layoutParams = barContainerParams

            // One params object is shared by every label added in this pass, in both label rows.
            var textContainerParams = LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.MATCH_PARENT)
            textContainerParams.weight = 1f
            if(index != 0){
                textContainerParams.leftMargin = this.dpToPxInt(4)
            }
            if (index != 6)
                textContainerParams.rightMargin = this.dpToPxInt(4)

            // Month labels are added once, on the first bar, not once per bar.
            if (isMonth) {
                if (!isMonthSet) {
                    // Month view: one label per week, plus the last day of the month
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    // monthDateMax / 7 is 4 for any month of 28 to 31 days, so labels fall on days
                    // 1, 8, 15 and 22, plus the last day: 5 labels, matching weightSum 5. For
                    // February with 28 days, the last label is 28.
                    val div = monthDateMax / 7
                    for(i in div downTo 1) {
                        addColumnLabels(
                            DateUtil.formatDate(calendar.time, "EEE"),
                            DateUtil.formatDate(calendar.time, "d"),
                            textContainerParams
                        )
                        calendar.add(Calendar.DAY_OF_MONTH, 7)
                    }

                    calendar.set(Calendar.DAY_OF_MONTH, monthDateMax)
                    addColumnLabels(
                        DateUtil.formatDate(calendar.time, "EEE"),
                        DateUtil.formatDate(calendar.time, "d"),
                        textContainerParams
                    )
                    isMonthSet = true
                }
            } else {
                addColumnLabels(
                    earning.dayName.uppercase(),
                    DateUtil.formatDateString(earning.date),
                    textContainerParams
                )
            }

            val bar = RelativeLayout(this)
            // A positive id, unique within this graph, which the value label uses to place itself
            // above the bar.
            bar.id = index + 1
            bar.background = getDrawableCompat(this, R.drawable.graph_tip_background)
            // A month with more than one amount uses the second color; the tag keeps that color so
            // a tooltip's dismiss can restore it.
            val barColorRes = if (isMonth && validEarningCount > 1) R.color.autumn_orange else R.color.bootstrap_orange
            bar.tag = barColorRes
            bar.setGradientBackgroundColor(barColorRes)

            // The amount is cut to an Int before scaling, so 250.9 is drawn as 250; a null amount
            // gives a zero-height bar.
            val height = ((earning.amount?.toInt() ?: 0) * scaleFactor).toInt()
            val barParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height
            )
            barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            bar.layoutParams = barParams

            // Only month bars react to taps: the tapped bar turns to the highlight color and shows
            // its tooltip.
            bar.setOnClickListener {
                if(isMonth) {
                    bar.setGradientBackgroundColor(R.color.bootstrap_orange)
                    showBarTooltip(bar, earning)
                }
            }

            barContainer.addView(bar)
            // Weekly and daily bars show the amount as text above the bar; a month with exactly
            // one amount opens its tooltip straight away instead.
            if (earning.amount != null) {
                if (!isMonth)
                    addValueLabel(earning.amount, bar, barContainer)
                else if (validEarningCount == 1)
                    showBarTooltip(bar, earning)
            }

            binding.historyContainer.addView(barContainer)
        }

        // The graph is shown only after all bars and labels are in place.
        binding.graphContainerLl.visibility = View.VISIBLE
    }

    /**
     * The amount is shown as a whole number, cut toward zero, e.g. 1234.7 shows as 1234.
     */
    private fun addValueLabel(earning: Double, bar: RelativeLayout, barContainer: RelativeLayout) {
        val textView = TextView(this)
        textView.text = earning.toInt().toString()
        textView.setTextColor(Color.BLACK)
        TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_AppCompat_Small)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Relies on the bar having its id set and already being in barContainer, so the label can
        // sit 4 dp above it.
        params.addRule(RelativeLayout.ABOVE, bar.id)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        params.bottomMargin = this.dpToPxInt(4)
        textView.layoutParams = params
        barContainer.addView(textView)
    }

    /**
     * Adds a matching pair of labels: the day name in detailsContainer and the date below it in
     * summaryContainer, so both rows keep the same column count.
     */
    private fun addColumnLabels(day: String, monthDate: String, textContainerParams: LinearLayout.LayoutParams) {
        val textContainer = binding.detailsContainer

        val dateTextView = TextView(this)
        dateTextView.text = day.uppercase()
        dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        dateTextView.setTextColor(this.getColorCompat(R.color.manatee))
        dateTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        dateTextView.isSingleLine = true
        dateTextView.ellipsize = TextUtils.TruncateAt.END
        dateTextView.layoutParams = textContainerParams
        textContainer.addView(dateTextView)

        val summaryTV = binding.summaryContainer
        val monthTextView = TextView(this)
        monthTextView.text = monthDate
        monthTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        monthTextView.setTextColor(this.getColorCompat(R.color.manatee))
        monthTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        monthTextView.isSingleLine = true
        monthTextView.ellipsize = TextUtils.TruncateAt.END
        monthTextView.layoutParams = textContainerParams
        summaryTV.addView(monthTextView)
    }

    /**
     * Shows the amount, day and date for one bar above it; when the tooltip is dismissed, the bar
     * goes back to the color saved in its tag, or to the first month color if there is none.
     */
    private fun showBarTooltip(targetView: View, item: DayWiseEarning) {
        val tooltip = SimpleTooltip.Builder(this)
            .anchorView(targetView)
            .gravity(Gravity.TOP)
            .backgroundColor(this.getColorCompat(2131099785))
            .contentLayout(R.layout.tooltip_layout_with_arrow)
            .arrowDirection(1)
            .arrowOffset(48f)
            .arrowMargin(24f)
            .onDismissListener(object : SimpleTooltip.OnDismissListener {
                override fun onDismiss(tooltip: SimpleTooltip) {
                    targetView.setGradientBackgroundColor(targetView.tag as? Int ?: R.color.autumn_orange)
                }
            })
            .build()

        // These lookups expect the content layout to contain these ids as TextViews; the cast
        // fails if a view is missing or of another type.
        val tickerTitle = tooltip.findViewById(R.id.tooltipTitle) as TextView
        tickerTitle.text = formatNumberTrimmed(item.amount)

        val tickerDayName = tooltip.findViewById(R.id.dayName) as TextView
        tickerDayName.text = DateUtil.formatDayOfWeek(item.dayName)

        val tickerDate = tooltip.findViewById(R.id.date) as TextView
        tickerDate.text = DateUtil.formatDateString(item.date, "d MMMM")

        val tickerArrow = tooltip.findViewById<View>(R.id.tooltipArrow)
        tickerArrow.setGradientBackgroundColor(2131099785)
        tooltip.show()
    }

    /**
     * The picker lists dateRanges and opens at the current index; confirming sets both index and
     * range from the position it returns.
     */
    private fun showMonthPicker() {
        AnyPickerDialog.Builder(
            WeekSelectorAdapter(dateRanges),
            object : AnyPickerDialog.AnyCallback<DateRange> {
                override fun onCancel() { // Do nothing
                }

                override fun onItemConfirmed(data: DateRange, position: Int) {
                    selectedIndex = position
                    selectedDate = data
                    updateSelection()
                }

                override fun onItemSelected(tvPickerDialogTitle: TextView, data: DateRange) {
                    // Do nothing
                }
            })
            .setNegativeText(getString(R.string.cancel))
            .setPositiveText(getString(R.string.ok))
            .setTitle(getString(R.string.monthly_earning))
            .setInitialPosition(selectedIndex)
            .build()
            .show(supportFragmentManager, "any-picker-dialog")
    }

    /**
     * Works the same as the month picker with a different title and logging done by the caller;
     * both use the same dialog tag.
     */
    private fun showWeekPicker() {
        AnyPickerDialog.Builder(
            WeekSelectorAdapter(dateRanges),
            object : AnyPickerDialog.AnyCallback<DateRange> {
                override fun onCancel() { // Do nothing
                }

                override fun onItemConfirmed(data: DateRange, position: Int) {
                    selectedIndex = position
                    selectedDate = data
                    updateSelection()
                }

                override fun onItemSelected(tvPickerDialogTitle: TextView, data: DateRange) {
                    // Do nothing
                }

            })
            .setNegativeText(getString(R.string.cancel))
            .setPositiveText(getString(R.string.ok))
            .setTitle(getString(R.string.weekly_earning))
            .setInitialPosition(selectedIndex)
            .build()
            .show(supportFragmentManager, "any-picker-dialog")
    }


    /**
     * Maps the type code and range type to a title string; any unknown code or type string falls
     * back to a resource from another module's R class.
     */
    private fun getTitleResId(selectedDate: DateRange, verticalType: Int): Int {
        return when (verticalType) {
            1 -> {
                when (selectedDate.getType()) {
                    "Weekly" -> R.string.weekly_ride_earning_details
                    "Monthly" -> R.string.monthly_ride_earning_details
                    "Daily" -> R.string.daily_ride_earning_details
                    else -> com.ixdenix.sdk.fireevent.R.string.a
                }
            }

            2 -> {
                when (selectedDate.getType()) {
                    "Weekly" -> R.string.weekly_food_earning_details
                    "Monthly" -> R.string.monthly_food_earning_details
                    "Daily" -> R.string.daily_food_earning_details
                    else -> com.ixdenix.sdk.fireevent.R.string.a
                }
            }

            3 -> {
                when (selectedDate.getType()) {
                    "Weekly" -> R.string.weekly_parcel_earning_details
                    "Monthly" -> R.string.monthly_parcel_earning_details
                    "Daily" -> R.string.daily_parcel_earning_details
                    else -> com.ixdenix.sdk.fireevent.R.string.a
                }
            }

            5 -> {
                when (selectedDate.getType()) {
                    "Weekly" -> R.string.weekly_rental_earning_details
                    "Monthly" -> R.string.monthly_rental_earning_details
                    "Daily" -> R.string.daily_rental_earning_details
                    else -> com.ixdenix.sdk.fireevent.R.string.a
                }
            }

            else -> com.ixdenix.sdk.fireevent.R.string.a
        }
    }
}
