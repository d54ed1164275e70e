/*
 * Fragment that shows parcel performance and total earnings for a chosen date range inside the
 * earnings home screen. onCreateView builds the presenter and reads the range and timestamp from
 * the arguments, then onViewCreated starts the first fetch. Each fetch resets the display with
 * showInitialState and asks the presenter for both data sets. The result callbacks fill the base
 * fragment's widgets and pass the view to notifyHeightChanged. refreshData lets the parent change
 * the range, and the needUpdate flag holds a fetch back until onResume when the fragment is
 * inactive or the update is not silent.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.parcel.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixdenix.driver.domain.entity.earningdata.TotalEarning
import com.ixdenix.driver.ui.core.earnings.earningshome.base.EarningBaseFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.EarningPerformance
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.ui.core.earnings.earningshome.home.view.EarningHomeFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.ParcelEarningContract
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.di.DaggerParcelEarningComponent
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.model.ParcelPerformance
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.formatPercent
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView

class ParcelEarningFragment : EarningBaseFragment(), ParcelEarningContract.ParcelEarningView {

    /**
     * Taken from the arguments in initPresenter and replaced by onDateRangeSelected or
     * refreshData. As a lateinit property, reading it before the first assignment throws.
     */
    private lateinit var selectedRange: DateRange
    private lateinit var mPresenter: ParcelEarningContract.ParcelEarningPresenter
    /**
     * True while refreshData has a fetch waiting. onResume clears it, and while it is set
     * initPresenter keeps the current range rather than the argument one.
     */
    private var needUpdate = false


    companion object {
        /**
         * The range and start timestamp go into the arguments bundle, while the callback and
         * warning flag are set directly on the new instance.
         */
        fun newInstance(
            dateRange: DateRange,
            back: EarningHomeFragment.EarningFragmentCallBack?,
            timeStamp: Long,
            hideWarning: Boolean = false,
        ): ParcelEarningFragment {
            val fragment = ParcelEarningFragment()
            val args = Bundle()
            args.putParcelable("date_range", dateRange)
            args.putLong("start_time", timeStamp)
            fragment.arguments = args
            fragment.attachCallback(back)
            fragment.setWarningHidden(hideWarning)
            return fragment
        }
    }

    private fun initPresenter() {
        val component = DaggerParcelEarningComponent.create()
        mPresenter = component.driverAppComponent(CommonTasks.getAppComponent()).build().getPresenter()
        mPresenter.attachView(this)

        // The timestamp is restored on every view creation. The argument range is read only when
        // no update is pending, so a range given to refreshData is not overwritten.
        arguments?.let {
            setTimestamp(it.getLong("start_time"))
            if (!needUpdate) {
                // If the stored value is missing or not a DateRange, this returns early and leaves
                // selectedRange unchanged.
                selectedRange = it.getParcelableCompat("date_range", DateRange::class.java) as? DateRange ?: return
            }
        }
    }

    private fun onEarningButtonClick(view: View) {
        // Reports the current range to the parent with the same number 3 that the presenter passes
        // to the earnings summary request.
        getCallback()?.onRangeSelected(selectedRange, 3)
    }

    fun onDateRangeSelected(selectedDate: DateRange) {
        selectedRange = selectedDate
        fetchEarning(selectedDate)
    }

    override fun showTotalEarning(totalEarning: TotalEarning) {
        updateTotalEarning(totalEarning.data.total)
        notifyHeightChanged((requireView()))
    }

    override fun showTotalEarningError() {
        showEmptyEarning()
        notifyHeightChanged((requireView()))

    }

    override fun showParcelPerformance(parcelPerformance: ParcelPerformance) {
        // A completion rate of 0.0 or less shows "---". For example, 5 requests, 0 trips and rate
        // 0.0 show 5, 0 and "---", while a rate of 0.8 goes through formatPercent.
        val parcelRideCount = EarningPerformance(
            parcelPerformance.requestReceived,
            parcelPerformance.completedTrips,
            if(parcelPerformance.completionRate > 0.0) formatPercent(parcelPerformance.completionRate) else "---"
        )
        showEarningPerformance("Parcel", parcelRideCount)
        notifyHeightChanged((requireView()))
    }

    override fun showParcelPerformanceError() {
        showDefaultEarnings("Parcel")
        notifyHeightChanged((requireView()))

    }

    override fun getDateRange(): DateRange {
        return selectedRange
    }

    override fun showLoading() {
        showView(getBinding().progressBar)
    }

    override fun hideLoading() {
        hideView(getBinding().progressBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // This runs before onViewCreated, whose first fetch needs both the presenter and
        // selectedRange.
        initPresenter()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in initPresenter, which attaches a view again on the next
        // onCreateView.
        mPresenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // The viewed event is sent on every resume unless the warning was hidden through
        // newInstance.
        if (!isWarningHidden()) {
            CommonTasks.getCoreEventService().sendEarningsViewedEvent()
        }
        if (needUpdate) {
            // The flag is cleared before fetching, so any number of deferred refreshData calls
            // leads to one fetch with the latest range.
            needUpdate = false
            fetchEarning(selectedRange)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        fetchEarning(selectedRange)
    }

    private fun setupRecyclerView() {
        // Only connects a tap on the count text to the range report; no list is set up here.
        getBinding().countText.setOnClickListener {
            onEarningButtonClick(it)
        }
    }

    private fun fetchEarning(range: DateRange) {
        showInitialState()
        // The start uses the range's date-key form and the end its ISO form. Both strings go
        // unchanged to both requests.
        val startDate = range.getFromDateKey()
        val endDate = range.getToDateIso()
        mPresenter.loadParcelPerformance(startDate, endDate)
        mPresenter.loadTotalEarning(startDate, endDate)
    }

    override fun refreshData(selectedDate: DateRange, needSilentUpdate: Boolean) {
        // The range is stored first, so a deferred fetch in onResume, or initPresenter after the
        // view is rebuilt, uses the new value.
        this.selectedRange = selectedDate
        // Silent update: fetch immediately when active, nothing deferred. Non-silent, or any call
        // while inactive: fetch on the next onResume, a non-silent one resetting the display now.
        this.needUpdate = !needSilentUpdate || !isFragmentActive()
        // Example: active and silent gives needUpdate false and fetches now. Active and non-silent
        // gives needUpdate true and only resets the display. Inactive gives needUpdate true and
        // does nothing until onResume.
        if(isFragmentActive()) {
            if (needSilentUpdate) {
                fetchEarning(selectedDate)
            } else {
                showInitialState()
            }
        }

    }
}
