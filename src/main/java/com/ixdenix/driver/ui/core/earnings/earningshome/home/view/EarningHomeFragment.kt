/*
 * Shows a driver's earnings home: a due-amount card, lifetime earnings and rating, a pager of
 * earning tabs, and a selector for a daily, weekly or monthly period. onCreate restores the saved
 * range, and onCreateView runs initState, which builds the presenter and precomputes week and
 * month lists from one timestamp. When the fragment becomes visible with a view, it asks the
 * presenter to load data, which comes back through showEarnings, showDueAmount and showConfig;
 * showConfig builds the pager. Every period change from a picker, the popup or the details screen
 * goes through refreshWithDateRange, which stores selectedDate and pushes it to each tab.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.home.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.datepicker.anypicker.AnyPickerDialog
import com.ixdenix.datepicker.datepicker.IDatePickerDialog
import com.ixdenix.datepicker.datepicker.IxdenixDatePickerDialog
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentEarningsBinding
import com.ixdenix.driver.domain.entity.profilev2.Config
import com.ixdenix.driver.domain.entity.profilev2.Earning
import com.ixdenix.driver.domain.entity.profilev2.Rating
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.earnings.duestatement.view.DueStatementActivity
import com.ixdenix.driver.ui.core.earnings.earningdetails.detailshome.ui.EarningDetailsHomeActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.base.EarningBaseFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.base.ViewHeightChangeListener
import com.ixdenix.driver.ui.core.earnings.earningshome.home.EarningContract
import com.ixdenix.driver.ui.core.earnings.earningshome.home.di.DaggerEarningHomeComponent
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount
import com.ixdenix.driver.ui.core.earnings.referralui.referral.view.ReferralActivity
import com.ixdenix.driver.ui.core.history.historyhome.view.HistoryHomeActivity
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.FoodSlottingViewModel
import com.ixdenix.driver.ui.core.profile.pathaopayments.view.PaymentsFromIxdenixActivity
import com.ixdenix.driver.ui.core.quest.questhistory.view.QuestHistoryActivity
import com.ixdenix.driver.ui.foods.foodslot.foodslothome.view.FoodSlotHomeActivity
import com.ixdenix.driver.ui.pay.adjustdue.view.AdjustDueActivity
import com.ixdenix.driver.ui.pay.payhome.view.PayHomeFragment
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.DateTimeUtils
import com.ixdenix.driver.utility.fadeInView
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.getParcelableExtraCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.startActivityOf
import java.util.Calendar
import kotlin.properties.Delegates

/**
 * Acts as the presenter's view for earnings data and as the height listener that child tabs call
 * so the pager can fit their content.
 */
class EarningHomeFragment : BaseFragment(), EarningContract.EarningView, ViewHeightChangeListener {
    private var _binding: FragmentEarningsBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView inflates the layout or after
     * onDestroyView clears it.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var mPresenter: EarningContract.EarningPresenter
    /**
     * The range shown and sent to tabs; it is assigned in onCreate from saved state or in
     * initState on a fresh start, and must be set before setupViews reads it.
     */
    private lateinit var selectedDate: DateRange
    /**
     * Built once per view creation; weekIndex and monthIndex point into these lists.
     */
    private lateinit var initialWeekRange: ArrayList<DateRange>
    private lateinit var initialMonthRange: ArrayList<DateRange>
    /**
     * Computed only on a fresh start; a restored fragment keeps false and gets its header label
     * from updateHeader in showConfig instead.
     */
    private var isMonthlyDefault: Boolean = false
    private lateinit var foodSlottingViewModel: FoodSlottingViewModel


    /**
     * True when onCreate received saved state; it keeps the saved range and makes showConfig reuse
     * existing child fragments instead of adding tabs.
     */
    private var isRestored = false

    /**
     * Delegates.notNull throws if this is read before initState assigns it.
     */
    private var calculationStartTimeStamp: Long by Delegates.notNull()

    /**
     * Both indices stay -1 until initState replaces them with the selections DateUtil returns.
     */
    private var weekIndex = -1
    private var monthIndex = -1

    /**
     * Registered as a field initializer because an activity-result launcher must be registered
     * before the fragment is created; results go to onDateResult.
     */
    private val earningDetailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onDateResult(result) }

    private val viewPager2OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Reports the newly selected tab to analytics through the adapter.
            CommonTasks.trackEarningTabView(binding.viewPager.adapter, position)
            //update viewPager height when another tab is selected
            childFragmentManager.findFragmentByTag("f$position")?.let {
                onHeightChanged(it.requireView())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRestored = (savedInstanceState != null)
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState; if nothing was saved,
            // initState's fresh-start branch is skipped anyway.
            val getRestoredDateRange = savedInstanceState.getParcelableCompat("selected_date", DateRange::class.java)
            getRestoredDateRange?.let { selectedDate = getRestoredDateRange }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before inflation, so the presenter is built and attached on every view creation;
        // onDestroyView detaches it.
        initState()
        _binding = FragmentEarningsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeFoodSlotStatus()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the view exists, and then nothing loads; in this fragment
        // data loads only from here and from the due card's reload.
        if ((isVisibleToUser) && (view != null)) {
            DakPeonSdk.getInstance().showPopup(activity, "earning", "home")
            showProgressBar()
            // Scrolls to the top and hides content while loading; showConfig, showDueAmount and
            // showEarnings fade the pieces back in.
            binding.containerLayout.run {
                scrollTo(0, 0)
                hideView()
            }

            binding.dueCard.visibility = View.GONE
            binding.listLayout.visibility = View.GONE

            mPresenter.loadDueAmount()
            mPresenter.loadEarnings()

            showDeliverySlotIfEligible()
            // Clears the pay container on each visible pass; showConfig makes it visible again and
            // showPayHome adds a new PayHomeFragment if pay service is active.
            if (binding.frameContainer.visibility == View.VISIBLE) {
                binding.frameContainer.removeAllViewsInLayout()
                binding.frameContainer.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter and removes observers and the page callback before binding is
        // cleared, because each of them touches binding.
        mPresenter.detachView()
        showProgressBar()
        foodSlottingViewModel.statusLiveData.removeObservers(this)
        binding.viewPager.unregisterOnPageChangeCallback(viewPager2OnPageChangeCallback)
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Consumes the session flag: it fetches once, then resets to false so later resumes do not
        // refetch until something sets it again.
        if (CommonTasks.session.isFoodManSlotDataUpdateRequired()) {
            foodSlottingViewModel.fetchSlotStatus()
            CommonTasks.session.setFoodManSlotDataUpdateRequired(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("selected_date", selectedDate)
        super.onSaveInstanceState(outState)
    }

    private fun setupViews() {
        // Only true on a fresh start; restored instances get the label from updateHeader when the
        // config arrives.
        if (isMonthlyDefault) {
            binding.amountText.text = getString(R.string.earning_text_month)
        }
        showSelectedDate(selectedDate)
        with(binding) {
            bannerLayout.setOnClickListener(::openReferral)
            footerLayout.setOnClickListener(::openQuestHistory)
            paymentsLayout.setOnClickListener(::openPaymentsFromIxdenix)
            periodSelectorRl.setOnClickListener(::onPeriodSelectorClick)
            calenderIv.setOnClickListener(::onCalendarClick)
            deliverySlotRl.setOnClickListener(::openFoodSlot)
            // The page callback is unregistered in onDestroyView to match this registration.
            viewPager.registerOnPageChangeCallback(viewPager2OnPageChangeCallback)
        }
    }

    private fun initState() {
        // A new component and presenter are built for each view, and the presenter is attached at
        // once so its callbacks can reach this fragment.
        mPresenter = DaggerEarningHomeComponent.create()
            .driverAppComponent(CommonTasks.appComponent)
            .build()
            .presenter
        mPresenter.attachView(this)

        if (!isRestored) {
            // Decides from remote config and the driver type whether the first period shown is the
            // month instead of today.
            isMonthlyDefault = CommonTasks.remoteConfigService.isWithinLimit(
                mPresenter.session.driverType,
                mPresenter.session.driverTypeCode
            )
        }

        // One captured instant anchors the week list, the month list, the daily range and the
        // details screen, so they all agree on the same "now".
        calculationStartTimeStamp = Calendar.getInstance().timeInMillis
        // Initialize week and month lists
        val (weeks, weekSelectedIndex) = DateUtil.getWeeksWithSelection(calculationStartTimeStamp)
        initialWeekRange = weeks
        weekIndex = weekSelectedIndex

        val (months, monthSelectedIndex) = DateUtil.getMonthsWithSelection()
        initialMonthRange = months
        monthIndex = monthSelectedIndex
        if (!isRestored) {
            // A restored instance keeps the range read from the bundle.
            selectedDate = if (isMonthlyDefault)
                initialMonthRange[monthIndex]
            else {
                DateUtil.createDailyRange(calculationStartTimeStamp)
            }
        }

        // Scoped to the host activity, so slot status outlives this fragment's view and is shared
        // with other users of the same activity scope.
        foodSlottingViewModel = ViewModelProvider(requireActivity())[FoodSlottingViewModel::class.java]
    }

    private fun showDeliverySlotIfEligible() {
        // Only shows the row; showConfig may also show it through showDeliverySlot.
        if (CommonTasks.session.isFoodManSlottingEnabled()) {
            binding.deliverySlotRl.showView()
        }
    }

    private fun showDailyPicker() {
        // The dialog opens on the start day of the current range.
        val selectedRangeCal = Calendar.getInstance().apply { timeInMillis = selectedDate.getFromDate() }

        val callback = object : IDatePickerDialog.DatePickerCallback {
            override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                // monthOfYear is passed straight to Calendar.set, which also counts months from 0;
                // time and milliseconds are zeroed so the range starts at local midnight.
                val selectedCal = Calendar.getInstance().apply {
                    set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                val selectedTimestamp = selectedCal.timeInMillis

                // A daily range has equal start and end, both the picked day's midnight.
                selectedDate = DateRange(
                    selectedTimestamp,
                    selectedTimestamp,
                    "Daily"
                )

                refreshWithDateRange(selectedDate)
                CommonTasks.coreEventService.trackDatePickerConfirm()

            }

            override fun onCancel() {
                CommonTasks.coreEventService.trackDatePickerCancel()
            }
        }

        val initialYear = selectedRangeCal.get(Calendar.YEAR)
        val initialMonth = selectedRangeCal.get(Calendar.MONTH) // 0-based
        val initialDay = selectedRangeCal.get(Calendar.DAY_OF_MONTH)

        val dialog = IxdenixDatePickerDialog(
            requireActivity(), callback, initialYear, initialMonth, initialDay
        )
        // Title shows today and the subtitle shows 89 days earlier, so the labels span 90 days
        // counting today as day 1; these are only labels, and this method sets no bounds on the
        // dialog.
        val minDate = Calendar.getInstance()
        dialog.setTitle(
            DateTimeUtils.formatMillis(minDate.timeInMillis, "dd/MM/yyyy")
        )
        minDate.add(Calendar.DAY_OF_MONTH, -89)
        dialog.setSubtitle(DateTimeUtils.formatMillis(minDate.timeInMillis, "dd/MM/yyyy"))

        dialog.show()
    }

    /**
     * Tabs call this when a range is tapped. Its parameter shadows the field, so the qualified
     * reference sends the fragment's current range together with the tab index and anchor
     * timestamp; the chosen range returns through onDateResult.
     */
    private val earningDetailsCallback = object : EarningFragmentCallBack {
        override fun onRangeSelected(selectedDate: DateRange, index: Int) {
            earningDetailsLauncher.launch(
                EarningDetailsHomeActivity.createIntent(
                    requireActivity(),
                    this@EarningHomeFragment.selectedDate,
                    index,
                    calculationStartTimeStamp
                )
            )
            CommonTasks.coreEventService.trackEarningDetails(CommonTasks.session.driverId, index)
        }
    }

    /**
     * Lists the precomputed weeks with weekIndex preselected; only a confirm changes state, and
     * item highlight events are ignored.
     */
    private fun showWeeklyPicker() {
        val dialogAdapter = WeekSelectorAdapter(initialWeekRange)

        val getItemCallback = object : AnyPickerDialog.AnyCallback<DateRange> {
            override fun onItemSelected(view: TextView, item: DateRange) {}

            override fun onItemConfirmed(item: DateRange, position: Int) {
                // Stores the position so the next weekly picker or weekly switch reopens on this
                // week.
                weekIndex = position

                refreshWithDateRange(item)
                CommonTasks.coreEventService.trackWeekPickerConfirm()
            }

            override fun onCancel() {
                CommonTasks.coreEventService.trackWeekPickerCancel()
            }
        }
        AnyPickerDialog.Builder(dialogAdapter, getItemCallback).let {
            it.setNegativeText(getString(R.string.cancel))
                .setPositiveText(getString(R.string.ok))
                .setTitle(getString(R.string.pick_week))
                .setInitialPosition(weekIndex)
                .build().show(childFragmentManager, "any-picker-dialog")
        }
    }


    /**
     * Same flow as the weekly picker over the month list, using monthIndex and the same dialog
     * tag.
     */
    private fun showMonthlyPicker() {
        val dialogAdapter = WeekSelectorAdapter(initialMonthRange)

        val getItemCallback = object : AnyPickerDialog.AnyCallback<DateRange> {
            override fun onItemSelected(view: TextView, item: DateRange) {}

            override fun onItemConfirmed(item: DateRange, position: Int) {
                monthIndex = position
                refreshWithDateRange(item)
            }

            override fun onCancel() {
            }
        }
        AnyPickerDialog.Builder(dialogAdapter, getItemCallback).let {
            it.setNegativeText(getString(R.string.cancel))
                .setPositiveText(getString(R.string.ok))
                .setTitle(getString(R.string.pick_month))
                .setInitialPosition(monthIndex)
                .build().show(childFragmentManager, "any-picker-dialog")
        }
    }

    private fun openFoodSlot(view: View) {
        val intent = FoodSlotHomeActivity.createIntent(
            requireActivity(),
            foodSlottingViewModel.currentStatus
        )
        startActivity(intent)
        CommonTasks.foodEventHelper.trackFoodSlotClick()
    }

    private fun openReferral(view: View) {
        startActivity(Intent(activity, ReferralActivity::class.java))
        CommonTasks.coreEventService.trackReferralClick()
    }

    private fun openQuestHistory(view: View) {
        startActivity(Intent(activity, QuestHistoryActivity::class.java))
        CommonTasks.coreEventService.trackQuestHistoryClick()
    }

    private fun openPaymentsFromIxdenix(view: View) {
        startActivity(Intent(activity, PaymentsFromIxdenixActivity::class.java))
        CommonTasks.coreEventService.trackPaymentsClick()
    }

    private fun onPeriodSelectorClick(view: View) {
        // Passes the current type so the popup can mark it.
        activity?.let { showPeriodPopup(it, selectedDate.getType()) }
    }

    private fun onCalendarClick(view: View) {
        // The range type string chooses the picker; any other type opens nothing.
        when (selectedDate.getType()) {
            "Weekly" -> showWeeklyPicker()
            "Monthly" -> showMonthlyPicker()
            "Daily" -> showDailyPicker()
        }
    }

    private fun sendDateTypeSwitchEvent(type: String) {
        // Sends a tracking event with the current tab, choosing the tracking function from the
        // type.
        CommonTasks.trackEarningTabEvent(
            binding.viewPager.adapter,
            selectedPosition = binding.viewPager.currentItem, trackClicked = if (type == "Weekly")
                CommonTasks.coreEventService::dV2SwitchToWeekly
            else
                CommonTasks.coreEventService::dV2SwitchToDaily
        )
    }

    private fun showSelectedDate(range: DateRange) {
        binding.dateText.text = range.getTitle()
    }

    /**
     * Shows the slot row and hides the booking badge; observeFoodSlotStatus may show the badge
     * again on the next status.
     */
    private fun showDeliverySlot() {
        binding.deliverySlotRl.showView()
        binding.bookingStatusBatch.hideView()
    }

    private fun highlightSelectedOption(view: TextView) {
        view.setBackgroundColor(requireContext().getColorCompat(R.color.bg_color))
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0)
    }

    private fun setHeader(stringId: Int, title: String) {
        binding.amountText.setText(stringId)
        binding.dateText.text = title
    }

    /**
     * Runs on every earnings result, so the banner text and history click listener are reset each
     * time.
     */
    private fun bindEarning(earning: Earning) {
        with(binding) {
            bannerLabel.text = getString(R.string.err_group_ride_info, earning.lifetimeTrips.toString())
            sectionLayout.setOnClickListener(::openEarningHistory)
        }
    }

    private fun openEarningHistory(view: View) {
        activity?.startActivityOf(HistoryHomeActivity::class.java)
        CommonTasks.coreEventService.trackHistoryClick()
    }

    /**
     * Inflates the period menu and anchors it under the period selector.
     */
    private fun showPeriodPopup(context: Context, selectedOption: String) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_earning_period, null)

        val popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Transparent background plus outside-touchable and focusable lets a tap outside or
            // back dismiss the popup.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isFocusable = true
            isTouchable = true
        }

        popupWindow.showAsDropDown(binding.periodSelectorRl, 0, 0)

        val dailyText = popupView.findViewById<TextView>(R.id.dailyTv)
        val weeklyText = popupView.findViewById<TextView>(R.id.weeklyTv)
        val monthlyText = popupView.findViewById<TextView>(R.id.monthlyTv)

        // Marks the active period with a background and a check icon; an unknown type marks
        // nothing.
        when (selectedOption) {
            "Daily" -> highlightSelectedOption(dailyText)
            "Weekly" -> highlightSelectedOption(weeklyText)
            "Monthly" -> highlightSelectedOption(monthlyText)
        }

        dailyText.setOnClickListener { onDailySelected(popupWindow, it) }
        weeklyText.setOnClickListener { onWeeklySelected(popupWindow, it) }
        monthlyText.setOnClickListener { onMonthlySelected(popupWindow, it) }
    }

    /**
     * Rebuilds the daily range from the anchor timestamp, so switching to Daily returns to the
     * initial day rather than one picked earlier, while weekly and monthly reuse the last index.
     * Header, dismiss and refresh follow in that order.
     */
    private fun onDailySelected(popupWindow: PopupWindow, view: View) {
        sendDateTypeSwitchEvent("Daily")
        val dailyRange = DateUtil.createDailyRange(calculationStartTimeStamp)
        updateHeader(dailyRange)
        popupWindow.dismiss()
        refreshWithDateRange(dailyRange)
        CommonTasks.coreEventService.trackDailyPeriodSelected()
    }

    private fun onWeeklySelected(popupWindow: PopupWindow, view: View) {
        sendDateTypeSwitchEvent("Weekly")
        val weeklyRange = initialWeekRange[weekIndex]
        updateHeader(weeklyRange)
        popupWindow.dismiss()
        refreshWithDateRange(weeklyRange)
        CommonTasks.coreEventService.trackWeeklyPeriodSelected()
    }

    private fun onMonthlySelected(popupWindow: PopupWindow, view: View) {
        sendDateTypeSwitchEvent("Monthly")
        val monthlyRange = initialMonthRange[monthIndex]
        updateHeader(monthlyRange)
        popupWindow.dismiss()
        refreshWithDateRange(monthlyRange)
    }

    /**
     * Maps the range type to the header label and title; unknown types leave the header untouched.
     */
    private fun updateHeader(range: DateRange) {
        val title = range.getTitle()
        when (range.getType()) {
            "Weekly" -> setHeader(R.string.earnings_period_weekly, title)
            "Monthly" -> setHeader(R.string.earning_text_month, title)
            "Daily" -> setHeader(R.string.earning_text_daily, title)
        }
    }

    /**
     * Central update path for the shared range. Before showConfig sets an
     * EarningFragmentPageAdapter, only the field and date text change; showConfig later hands
     * selectedDate to the new adapter. Each EarningBaseFragment tab is refreshed, and the visible
     * one is flagged true.
     */
    private fun refreshWithDateRange(dateRange: DateRange) {
        selectedDate = dateRange
        showSelectedDate(selectedDate)
        val adapter = binding.viewPager.adapter
        val currentPosition = binding.viewPager.currentItem
        if (adapter is EarningFragmentPageAdapter) {
            adapter.getFragments().forEachIndexed { index, fragment ->
                if (fragment is EarningBaseFragment) {
                    fragment.refreshData(selectedDate, index == currentPosition)
                }
            }
        }
    }

    private fun onDateResult(result: ActivityResult) {
        // Acts only on RESULT_OK with a non-null range that differs from the current one.
        if (result.resultCode == Activity.RESULT_OK) {
            val selected = result.data?.getParcelableExtraCompat("selected_date", DateRange::class.java)
            if (selected != null && !DateUtil.isSameRange(selected, selectedDate)) {
                // Syncs the stored index so the next weekly or monthly picker opens on the range
                // chosen in details; daily ranges leave both indices as they are.
                when (selected.getType()) {
                    "Weekly" -> weekIndex = DateUtil.indexOfRange(initialWeekRange, selected)

                    "Monthly" -> monthIndex = DateUtil.indexOfRange(initialMonthRange, selected)

                    else -> {}
                }
                refreshWithDateRange(selected)
            }
        }
    }

    private fun observeFoodSlotStatus() {
        // The badge shows only when slot data has neither a current nor an upcoming slot.
        foodSlottingViewModel.statusLiveData.observe(viewLifecycleOwner) { status ->
            binding.bookingStatusBatch.visibility =
                if ((status.foodManSlotData.current == null)
                    && (status.foodManSlotData.upcoming == null)
                ) View.VISIBLE
                else View.GONE
        }
    }

    private fun showPayHome() {
        // Adds a new PayHomeFragment with a fade each time it runs and pay service is active.
        if (mPresenter.session.isPayServiceActive) {
            binding.frameContainer.visibility = View.VISIBLE
            childFragmentManager.beginTransaction().apply {
                setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                add(binding.frameContainer.id, PayHomeFragment.create())
                commit()
            }
        }
    }


    /**
     * Presenter callback: fills rating and lifetime earnings, then fades the list in.
     */
    override fun showEarnings(rating: Rating, earning: Earning) {
        with(binding) {
            footerText.text = rating.rating
            emptyText.text = earning.lifetimeEarnings.formatCommonAmount()
            listLayout.fadeInView()
            bindEarning(earning)
        }
    }

    override fun showDueAmount(dueAmount: DueAmount) {
        // Binds the due data and replaces the click listener on each result; due and adjust taps
        // open their screens, and a reload asks the presenter for earnings.
        binding.dueCard.run {
            bind(dueAmount, mPresenter.session.isPayServiceActive)
            setClickListener(object : DueCardWidget.DueCardClickListener {
                override fun onDueClick() {
                    CommonTasks.coreEventService.trackDueStatementClick()
                    requireActivity().startActivityOf(DueStatementActivity::class.java)
                }

                override fun onArrowClick() {
                    CommonTasks.coreEventService.trackAdjustDueClick()
                    requireActivity().startActivityOf(AdjustDueActivity::class.java)
                }

                override fun onReloadRequested() {
                    mPresenter.loadEarnings()
                }

            })
            fadeInView()
        }
    }

    override fun showConfig(capabilityConfig: Config) {
        // The container fades in before the activity check, so it shows even if the method returns
        // early.
        binding.containerLayout.fadeInView()
        val activity = activity ?: return

        val adapter = EarningFragmentPageAdapter(
            activity,
            this,
            capabilityConfig,
            mPresenter.session.driverTypeCode,
            selectedDate,
            calculationStartTimeStamp,
            earningDetailsCallback
        )
        // On restore, the adapter adopts the child fragments the fragment manager already
        // recreated and the header is set from the saved range; on a fresh start it adds tabs for
        // the config.
        if (isRestored) {
            updateHeader(selectedDate)
            adapter.updateFragments(
                this, childFragmentManager.fragments,
                selectedDate, earningDetailsCallback
            )
        } else {
            adapter.addTabsForConfig()
        }
        // The adapter is set only after it is populated, then the mediator titles each tab from
        // the adapter.
        binding.viewPager.adapter = adapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos -> tab.text = adapter.getPageTitle(pos) }.attach()

        // Covers drivers who can do food while the session flag is off; showDeliverySlotIfEligible
        // handles the flag-on case.
        if (!CommonTasks.session.isFoodManSlottingEnabled() && capabilityConfig.canDoFood)
            showDeliverySlot()

        showPayHome()
    }

    /**
     * Loading state is shown only on the due card.
     */
    override fun showLoading() {
        binding.dueCard.startLoading()
    }

    override fun hideLoading() {
        binding.dueCard.stopLoading()
    }

    /**
     * Measuring with UNSPECIFIED gives the child's full content height, and the pager is resized
     * to it; this runs when a tab reports a change and on each page selection.
     */
    override fun onHeightChanged(view: View) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val height = view.measuredHeight
        binding.viewPager.layoutParams = binding.viewPager.layoutParams.apply {
            this.height = height
        }
    }

    /**
     * Lets a tab report a chosen range with its own index; the fragment's implementation opens the
     * details screen.
     */
    interface EarningFragmentCallBack {
        fun onRangeSelected(selectedDate: DateRange, index: Int)
    }
}
