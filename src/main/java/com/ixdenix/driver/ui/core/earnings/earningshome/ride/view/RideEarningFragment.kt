/*
 * Fragment that shows the ride section of the earnings screen for a selected date range. It builds
 * its presenter through Dagger in `onCreateView` and reads its range and timestamp from the
 * arguments that `newInstance` sets. It loads both ride performance and total earnings once the
 * view exists. The `needsReload` flag carries a range change from `refreshData` to the next
 * `onResume` when the fragment cannot reload right away.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.ride.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixdenix.driver.domain.entity.earningdata.TotalEarning
import com.ixdenix.driver.ui.core.earnings.earningshome.base.EarningBaseFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.EarningPerformance
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.ui.core.earnings.earningshome.home.view.EarningHomeFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.RideEarningContract
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.di.DaggerEarningRideComponent
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.model.RidePerformance
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.formatPercent
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView

class RideEarningFragment : EarningBaseFragment(), RideEarningContract.RideEarningView {

    /**
     * Set in `initPresenter`, which runs on every `onCreateView`.
     */
    private lateinit var mPresenter: RideEarningContract.RideEarningPresenter
    /**
     * Must be assigned from the arguments or from `refreshData` before `onViewCreated` reads it.
     * Otherwise Kotlin throws `UninitializedPropertyAccessException`.
     */
    private lateinit var selectedRange: DateRange
    private var needsReload = false

    private fun initPresenter() {
        mPresenter = DaggerEarningRideComponent.builder()
            .driverAppComponent(CommonTasks.appComponent).build().presenter
        mPresenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initPresenter()
        // When `needsReload` is set, `refreshData` has already stored a newer range, so the one in
        // the arguments is skipped.
        arguments?.let { bundle ->
            setTimestamp(bundle.getLong("start_time"))
            if (!needsReload) {
                (bundle.getParcelableCompat("date_range", DateRange::class.java) as? DateRange)?.let {
                    selectedRange = it
                }

            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Events are flushed on each resume unless the warning was marked hidden in `newInstance`.
        if (!isWarningHidden()) CommonTasks.coreEventService.flushEvents()
        // Clearing the flag first means a pending reload runs only once per `refreshData` call.
        if (needsReload) {
            needsReload = false
            loadData(selectedRange)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        loadData(selectedRange)
    }

    private fun setupRecyclerView() {
        getBinding().countText.setOnClickListener(::onDetailClick)
    }

    private fun onDetailClick(view: View) {
        // Passes the current range up to the host callback along with a fixed value of 1.
        getCallback()?.onRangeSelected(selectedRange, 1)
    }

    /**
     * Resets the shown figures, then starts both requests for the same range. The start of the
     * range is sent as a key and the end as an ISO string.
     */
    private fun loadData(range: DateRange) {
        showInitialState()
        val from = range.getFromDateKey()
        val to = range.getToDateIso()
        mPresenter.loadRidePerformance(from, to)
        mPresenter.loadTotalEarnings(from, to)
    }

    override fun refreshData(
        selectedDate: DateRange,
        refresh: Boolean
    ) {
        this.selectedRange = selectedDate
        // A non-refresh call, or any call while the fragment is inactive, marks a reload for
        // onResume and, if the fragment is active, a non-refresh call only clears the shown figures.
        needsReload = !refresh || !isFragmentActive()
        if (isFragmentActive()) {
            if (refresh) loadData(selectedDate)
            else showInitialState()
        }
    }

    /**
     * Every result handler calls `notifyHeightChanged` after updating, because the content height
     * changes with what is shown.
     */
    override fun showTotalEarning(totalEarning: TotalEarning) {
        updateTotalEarning(totalEarning.earning.amount)
        notifyHeightChanged(requireView())
    }

    override fun showTotalEarningError() {
        showEmptyEarning()
        notifyHeightChanged(requireView())
    }

    override fun showRidePerformance(ridePerformance: RidePerformance) {
        showEarningPerformance(
            "Ride",
            EarningPerformance(
                ridePerformance.requestReceived,
                ridePerformance.completedTrips,
                if (ridePerformance.completionRate > 0.0) ridePerformance.completionRate.formatPercent()
                else "---",
                ridePerformance.pcFiveStar,
                ridePerformance.requestAccepted
            )
        )
        notifyHeightChanged(requireView())
    }

    override fun showRidePerformanceError() {
        showDefaultEarnings("Ride")
        notifyHeightChanged(requireView())
    }

    override fun showLoading() {
        getBinding().progressBar.showView()
    }

    override fun hideLoading() {
        getBinding().progressBar.hideView()
    }

    /**
     * Unlike `refreshData`, this reloads at once without checking whether the fragment is active.
     */
    fun onDateRangeSelected(selectedDate: DateRange) {
        selectedRange = selectedDate
        loadData(selectedDate)
    }

    override fun getDateRange(): DateRange {
        return selectedRange
    }

    companion object {
        /**
         * The range and timestamp go into arguments for `onCreateView`. The callback and the
         * warning flag are set directly on the new instance.
         */
        fun newInstance(
            dateRange: DateRange,
            callback: EarningHomeFragment.EarningFragmentCallBack?,
            timeStamp: Long,
            isHidden: Boolean = false
        ) =
            RideEarningFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("date_range", dateRange)
                    putLong("start_time", timeStamp)
                }
                setCallback(callback)
                setWarningHidden(isHidden)
            }
    }
}
