/*
 * Shows rental earnings for a selected date range and acts as the view that its presenter fills
 * with totals and performance. The range comes first from the fragment arguments and later from
 * refreshData or onDateRangeSelected. Every load goes through loadData, which resets the display
 * before asking the presenter. refreshData can defer a load by setting pendingRefresh, and
 * onResume consumes that flag. Each presenter result updates the shared earnings layout and then
 * reports the view through notifyHeightChanged.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.rental.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixdenix.driver.domain.entity.earningdata.TotalEarning
import com.ixdenix.driver.ui.core.earnings.earningshome.base.EarningBaseFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.EarningPerformance
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.ui.core.earnings.earningshome.home.view.EarningHomeFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.rental.RentalEarningContract
import com.ixdenix.driver.ui.core.earnings.earningshome.rental.di.DaggerEarningRentalComponent
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.model.RidePerformance
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.formatPercent
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView

class RentalEarningFragment :
    EarningBaseFragment(),
    RentalEarningContract.RentalEarningView {
    private lateinit var presenter: RentalEarningContract.RentalEarningPresenter
    private lateinit var selectedRange: DateRange
    /**
     * Set when a load must wait for onResume; it is cleared before the deferred load runs, so one
     * deferral yields at most one load.
     */
    private var pendingRefresh = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The presenter is built and attached before super.onCreateView, so it already exists when
        // onViewCreated calls loadData.
        initPresenter()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // This reads selectedRange, so a range must already be set, either from the arguments or
        // from an earlier refreshData call.
        loadData(selectedRange)
    }

    override fun onResume() {
        super.onResume()
        // The resume event is reported only while the warning-hidden flag, which newInstance sets
        // from its pendingRefresh argument, is false.
        if (!isWarningHidden()) {
            CommonTasks.getCoreEventService().onEarningScreenResumed()
        }
        if (pendingRefresh) {
            // Cleared before loading so a later onResume does not repeat the same request.
            pendingRefresh = false
            loadData(selectedRange)
        }
    }

    /**
     * When inactive, this only stores the range and marks a load for onResume. When active and
     * hidden, it loads at once. When active and visible, it resets the display and leaves the
     * load to the next onResume, or loads at once if the fragment is already resumed.
     */
    override fun refreshData(range: DateRange, isHidden: Boolean) {
        selectedRange = range
        // Example: when the fragment is active and visible this is true, and the resumed branch
        // clears it again; when it is active and hidden this is false, because the load happens at
        // once.
        pendingRefresh = !isHidden || !isFragmentActive()
        if (isFragmentActive()) {
            if (isHidden) {
                loadData(range)
            } else if (isResumed) {
                pendingRefresh = false
                loadData(range)
            } else {
                showInitialState()
            }
        }
    }

    /**
     * Unlike refreshData, this loads at once whatever the fragment's lifecycle state.
     */
    fun onDateRangeSelected(range: DateRange) {
        selectedRange = range
        loadData(range)
    }

    override fun showTotalEarning(totalEarning: TotalEarning) {
        updateTotalEarning(totalEarning.summary.amount)
        // Every presenter result ends with notifyHeightChanged, so the view is reported again
        // after each update.
        notifyHeightChanged(requireView())
    }

    override fun showLoadError() {
        showEmptyEarning()
        notifyHeightChanged(requireView())
    }

    override fun showPerformance(performance: RidePerformance) {
        showEarningPerformance(
            "Rental",
            EarningPerformance(
                performance.requestReceived,
                performance.completedTrips,
                if (performance.completionRate > 0.0) performance.completionRate.formatPercent() else "---",
                performance.pcFiveStar,
                performance.requestAccepted,
            ),
        )
        notifyHeightChanged(requireView())
    }

    override fun showPerformanceError() {
        showDefaultEarnings("Rental")
        notifyHeightChanged(requireView())
    }

    override fun showLoading() {
        showView(getBinding().progressBar)
    }

    override fun hideLoading() {
        hideView(getBinding().progressBar)
    }

    override fun getDateRange(): DateRange = selectedRange

    private fun loadData(range: DateRange) {
        showInitialState()
        // showInitialState runs before the request, so the display is reset for each new range
        // before either result arrives.
        presenter.loadEarningData(range.getFromDateKey(), range.getToDateIso())
    }

    private fun initPresenter() {
        presenter = DaggerEarningRentalComponent.builder().driverAppComponent(CommonTasks.getAppComponent()).build().presenter
        // attachView registers this fragment as the presenter's view before any load is requested.
        presenter.attachView(this)
        arguments?.let { args ->
            setTimestamp(args.getLong("start_time"))
            // When pendingRefresh is already set, a range given earlier by refreshData is kept
            // instead of being replaced by the one in the arguments; if the arguments carry no
            // range, the rest of initPresenter is skipped.
            if (!pendingRefresh) {
                val range = args.getParcelableCompat("date_range", DateRange::class.java) ?: return
                selectedRange = range
            }
        }
    }

    private fun setupRecyclerView() {
        getBinding().countText.setOnClickListener { onSelectRangeClick() }
    }

    private fun onSelectRangeClick() {
        // The current range and the fixed 5 go to the host callback; if no callback is set, the
        // click does nothing.
        getCallback()
            ?.onRangeSelected(selectedRange, 5)
    }

    companion object {
        fun newInstance(
            dateRange: DateRange,
            callback: EarningHomeFragment.EarningFragmentCallBack?,
            startTime: Long,
            pendingRefresh: Boolean = false,
        ): RentalEarningFragment {
            val fragment = RentalEarningFragment()
            fragment.setCallback(callback)
            // The pendingRefresh argument sets the warning-hidden flag that onResume reads, not
            // the pendingRefresh field.
            fragment.setWarningHidden(pendingRefresh)
            val args = android.os.Bundle()
            // The keys "date_range" and "start_time" must match the ones initPresenter reads.
            args.putParcelable("date_range", dateRange)
            args.putLong("start_time", startTime)
            fragment.arguments = args
            return fragment
        }
    }
}
