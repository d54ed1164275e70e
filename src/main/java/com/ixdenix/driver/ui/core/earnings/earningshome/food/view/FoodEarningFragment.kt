/*
 * Fragment that shows food earnings for a selected date range. It reads the range and start time
 * from its arguments, builds and attaches the presenter in onCreateView, and loads both stats and
 * total earnings in onViewCreated. Each presenter result redraws one section and then reports a
 * height change. A new range arrives through onDateSelected, which loads at once, or through
 * refreshData, which may defer the load via deferUpdate until onResume. The presenter is detached
 * in onDestroyView.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.food.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdenix.driver.domain.entity.earningdata.TotalEarning
import com.ixdenix.driver.ui.core.earnings.earningshome.base.EarningBaseFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.EarningPerformance
import com.ixdenix.driver.ui.core.earnings.earningshome.food.FoodEarningContract
import com.ixdenix.driver.ui.core.earnings.earningshome.food.di.DaggerFoodEarningComponent
import com.ixdenix.driver.ui.core.earnings.earningshome.food.model.FoodStat
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.ui.core.earnings.earningshome.home.view.EarningHomeFragment
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.formatPercent
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView

class FoodEarningFragment : EarningBaseFragment(), FoodEarningContract.FoodEarningView {
    private lateinit var mPresenter: FoodEarningContract.FoodEarningPresenter
    /**
     * This flag is set when a refresh must wait. onResume clears it and loads selectedRange, and
     * while it is set, initPresenter keeps the refreshed range instead of the one in the
     * arguments.
     */
    private var deferUpdate = false
    /**
     * Holds the current range, taken from the arguments, onDateSelected or refreshData.
     * getDateRange reads it, so it must be set before onViewCreated loads.
     */
    private lateinit var selectedRange: DateRange


    /**
     * Only wires the count text, so a click reports the current range to the callback; nothing
     * happens if no callback is attached.
     */
    private fun setupRecyclerView() {
        getBinding().countText.setOnClickListener {
            getCallback()?.onRangeSelected(getDateRange(), 2)
        }

    }

    private fun initPresenter() {
        // A new presenter is built and attached on every onCreateView, so a recreated view gets
        // its own presenter.
        mPresenter = DaggerFoodEarningComponent.newBuilder().setDriverAppComponent(CommonTasks.appComponent).build().getPresenter()
        mPresenter.attachView(this)

        arguments?.let {
            setTimestamp(it.getLong("start_time"))

            // A pending refresh keeps the range set through refreshData
            if (!deferUpdate) {
                // If the argument is missing or is not a DateRange, the method returns early and
                // selectedRange keeps its earlier value.
                selectedRange = it.getParcelableCompat("date_range", DateRange::class.java) as? DateRange ?: return
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs before the view exists, so the presenter and range are ready when
        // onViewCreated loads.
        initPresenter()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getDateRange(): DateRange {
        return  selectedRange
    }

    fun onDateSelected(selectedDate: DateRange) {
        selectedRange = selectedDate
        loadEarnings(selectedDate)
    }

    override fun showFoodStats(foodStat: FoodStat) {
        // Maps the stats into the performance block: requests received, the completed count and
        // the completion ratio formatted as a percent.
        showEarningPerformance("Food", EarningPerformance(foodStat.stats.requestReceived, foodStat.stats.totalCompleted, formatPercent(foodStat.stats.completionRatio)))
        // Every section redraw can change the content height, so the height change is reported
        // after each one.
        notifyHeightChanged(requireView())
    }

    override fun showProgress() {
        showView(getBinding().progressBar)
    }

    override fun showTotalEarningError() {
        showEmptyEarning()

        notifyHeightChanged(requireView())
    }

    override fun showTotalEarning(totalEarning: TotalEarning) {
        // Only the earning field inside the summary's data is displayed.
        updateTotalEarning(totalEarning.data.earning)
        notifyHeightChanged(requireView())
    }

    override fun hideProgress() {
        hideView(getBinding().progressBar)
    }

    override fun showEmptyState() {
        showDefaultEarnings("Food")
        notifyHeightChanged(requireView())
    }

    override fun onDestroyView() {
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Core events are flushed on every resume unless the warning is hidden, and newInstance
        // hides it when autoRefresh is true.
        if (!isWarningHidden()) {
            CommonTasks.coreEventService.flush()
        }
        if (deferUpdate) {
            // The flag is cleared before loading, so a deferred refresh runs once and a later
            // resume does not reload.
            deferUpdate = false
            loadEarnings(selectedRange)
        }
    }

    private fun loadEarnings(dateRange: DateRange) {
        // Resets the view and then starts both requests with the same keys, the range's from key
        // and its ISO to date. Their results may arrive in either order.
        showInitialState()
        val fromDate = dateRange.getFromDateKey()
        val toDate = dateRange.getToDateIso()
        mPresenter.loadFoodEarnings(fromDate, toDate)
        mPresenter.loadFoodEarningsForPeriod(fromDate, toDate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Every view creation reloads, so a view rebuilt from the back stack fetches selectedRange
        // again.
        loadEarnings(selectedRange)
    }

    companion object {

        /**
         * The range and start time go into the bundle, while the callback and the warning flag are
         * set on the instance and are not put in the bundle.
         */
        fun newInstance(dateRange: DateRange, back: EarningHomeFragment.EarningFragmentCallBack?, startTime: Long, autoRefresh: Boolean = false): FoodEarningFragment {

            val fragment = FoodEarningFragment()
            val bundle = Bundle()
            bundle.putParcelable("date_range", dateRange)
            bundle.putLong("start_time", startTime)
            fragment.arguments = bundle
            fragment.attachCallback(back)
            fragment.setWarningHidden(autoRefresh)
            return fragment
        }
    }

    /**
     * Always stores the range. An active fragment loads at once on auto refresh, or otherwise
     * resets the view and defers the load to onResume. An inactive fragment records the range
     * and loads it on the next onResume.
     */
    override fun refreshData(selectedDate: DateRange, autoRefresh: Boolean) {
        this.selectedRange = selectedDate
        // For example, autoRefresh true on an active fragment gives false, so it loads now.
        // autoRefresh false gives true, and any inactive fragment gives true.
        this.deferUpdate = autoRefresh.not() || !isFragmentActive()
        if (isFragmentActive()) {
            if (autoRefresh) {
                loadEarnings(selectedDate)
                return
            }
            showInitialState()
        }
    }
}
