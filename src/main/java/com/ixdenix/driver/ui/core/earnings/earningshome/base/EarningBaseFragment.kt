/*
 * Shared base for the earnings detail sections: it inflates one binding, fills a two-column grid
 * of performance cards through EarningPerformanceOverviewAdapter, and switches a breakdown button
 * and a data-sync warning around that grid. Subclasses supply the date range and the refresh
 * logic. They call showInitialState first, then showEarningPerformance or showDefaultEarnings to
 * fill the grid, and updateTotalEarning to set the first card, which also drives the button and
 * the warning. The binding lives only from onCreateView to onDestroyView, and the adapter exists
 * only after onViewCreated, so these helpers must run while the view is alive. A subclass-set
 * warning-hidden flag suppresses the warning, the button and height notifications together.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentEarningDetailsBinding
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.EarningPerformance
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.EarningUiData
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil
import com.ixdenix.driver.ui.core.earnings.earningshome.home.view.EarningHomeFragment
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.formatPercent
import com.ixdenix.driver.utility.toFormatRate
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.tintDrawable
import com.ixdenix.pathaoconnect.utils.hideView

abstract class EarningBaseFragment : BaseFragment() {
    
    /**
     * Null outside the view lifetime, so getBinding and every binding!! in this class throw if
     * called before onCreateView or after onDestroyView.
     */
    private var binding: FragmentEarningDetailsBinding? = null
    private var callback: EarningHomeFragment.EarningFragmentCallBack? = null
    /**
     * Passed with getDateRange to DateUtil.isSelected to decide the sync warning; it stays 0 until
     * setTimestamp is called.
     */
    private var timestamp: Long = 0
    
    // Track if warning should be hidden for this section
    private var isWarningHidden = false
    
    /**
     * Created in setupRecyclerView; until then every performanceAdapter?. call does nothing.
     */
    private var performanceAdapter: EarningPerformanceOverviewAdapter? = null
    private var heightChangeListener: ViewHeightChangeListener? = null

    protected fun getBinding(): FragmentEarningDetailsBinding = binding!!
    
    protected fun getCallback(): EarningHomeFragment.EarningFragmentCallBack? = callback

    protected abstract fun getDateRange(): DateRange

    abstract fun refreshData(dateRange: DateRange, force: Boolean)

    // Function to update the earning performance overview
    protected fun showEarningPerformance(type: String?, performanceModel: EarningPerformance? = null, earningUiDataList: MutableList<EarningUiData> = mutableListOf()) {
        binding!!.rvEarningPerformance.visibility = View.VISIBLE
        // Dont show warning if hidden for this section
        if (isWarningHidden) {
            binding!!.datsSyncWarningTv.visibility = View.GONE
        }
        // With a null model the caller's list is pushed to the adapter unchanged, so the default
        // empty list clears the grid.
        if (performanceModel != null) {
            // Clears the caller's list in place, so whatever it held is replaced.
            earningUiDataList.clear()
            // Index 0 must stay the total card because updateTotalEarning and showEmptyEarning
            // patch position 0. It reuses the adapter's current value, so a total already shown
            // survives the rebuild.
            earningUiDataList.add(
                getTotalEarningData(type)
            )
            // A count of 0 or below shows "---" instead of a number.
            earningUiDataList.add(
                EarningUiData(
                    title = resources.getString(R.string.req_received),
                    value = if (performanceModel.receivedRequests > 0) "${performanceModel.receivedRequests}" else "---",
                    type = type
                )
            )

            // The two optional cards are added only when non-null, so the list has 4 to 6 entries.
            performanceModel.fiveStartRatingInPercentile?.let {
                earningUiDataList.add(
                    EarningUiData(
                        title = resources.getString(R.string.five_star_rating),
                        value = it.toInt().formatPercent(),
                        type = type,
                        infoLeftDrawableId = R.drawable.ic_info
                    )
                )
            }
            performanceModel.acceptedOrders?.let {
                earningUiDataList.add(
                    EarningUiData(
                        title = resources.getString(R.string.accepted_orders),
                        value = "${it.toInt()}",
                        type = type,
                        infoLeftDrawableId = R.drawable.ic_info
                    )
                )
            }
            // Only "Ride" and "Rental" get the trips title; any other type, including null, gets
            // the deliveries title.
            earningUiDataList.add(
                EarningUiData(
                    title = resources.getString(if (type == "Ride" || type == "Rental") R.string.completed_trips else R.string.completed_deliveries),
                    value = if (performanceModel.completedOrders > 0) "${performanceModel.completedOrders}" else "---",
                    type = type
                )
            )
            // The completion rate string is shown as given, with no "---" fallback.
            earningUiDataList.add(
                EarningUiData(
                    title = resources.getString(R.string.completion_rate),
                    value = performanceModel.completionRate,
                    type = type,
                    infoLeftDrawableId = R.drawable.ic_info
                )
            )
        }
        performanceAdapter?.apply {
            setItems(earningUiDataList)
        }
    }

    protected fun showEmptyEarning() {
        binding!!.rvEarningPerformance.visibility = View.VISIBLE
        // Position 0 is the total card; updateValue skips it when the list is empty.
        performanceAdapter?.updateValue(0, CommonTasks.getEmptyAmount())
        // Disable breakdown button
        disableBreakdownButton()
        updateSyncWarningVisibility()
    }

    protected fun showDefaultEarnings(type: String?) {
        binding!!.rvEarningPerformance.visibility = View.VISIBLE
        performanceAdapter?.apply {
            setItems(getDefaultEarningPerformanceData(type = type))
        }
    }

    protected fun isWarningHidden(): Boolean = isWarningHidden

    protected fun notifyHeightChanged(view: View) {
        // Only notify height changes if not hidden
        if (!isWarningHidden) {
            heightChangeListener?.onHeightChanged(view)
        }
    }

    // Common UI state management
    protected fun showInitialState() {
        // countText is the breakdown button; it stays hidden until enableBreakdownButton or
        // disableBreakdownButton shows it.
        binding!!.countText.visibility = View.GONE // Hide breakdown button
        // INVISIBLE rather than GONE keeps the grid's space in the layout while data loads.
        binding!!.rvEarningPerformance.visibility = View.INVISIBLE
        binding!!.datsSyncWarningTv.hideView()
        performanceAdapter?.apply {
            // No type is passed, so the placeholder list uses the deliveries title.
            setItems(getDefaultEarningPerformanceData())
        }
    }

    // Sets the timestamp used for the sync warning
    protected fun setTimestamp(newTimestamp: Long) {
        timestamp = newTimestamp
    }

    // Common initialization checks
    protected fun isFragmentActive(): Boolean {
        // True only while the fragment is attached and not being removed.
        return isAdded && !isRemoving
    }

    // Callback setter
    fun setCallback(callback: EarningHomeFragment.EarningFragmentCallBack?) {
        this.callback = callback
    }

    /**
     * Does the same as setCallback, for use by subclasses.
     */
    protected fun attachCallback(callback: EarningHomeFragment.EarningFragmentCallBack?) {
        this.callback = callback
    }

    // Common lifecycle methods
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater; the inflater parameter is not used.
        binding = FragmentEarningDetailsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view is not held after it is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    fun setHeightChangeListener(viewHeightChangeListener: ViewHeightChangeListener) {
        heightChangeListener = viewHeightChangeListener
    }

    /**
     * Once the adapter exists, the type argument is ignored and the first card's value and type
     * are reused. Example: after updateTotalEarning(1250.0), rebuilding keeps the formatted
     * 1250.0. Before the adapter exists it returns a "---" card with the given type.
     */
    private fun getTotalEarningData(type: String?): EarningUiData = performanceAdapter?.getHeaderData(requireContext()) ?:
        EarningUiData(
            title = resources.getString(R.string.total_earning),
            value = "---",
            type = type
        )

    /**
     * Four placeholder cards: total, requests, completed and completion rate.
     */
    private fun getDefaultEarningPerformanceData(type: String? = null): List<EarningUiData> {
        return listOf(
            getTotalEarningData(type = type),
            EarningUiData(
                title = resources.getString(R.string.req_received),
                value = "---",
                type = type
            ),
            EarningUiData(
                title = resources.getString(if (type == "Ride" || type == "Rental") R.string.completed_trips else R.string.completed_deliveries),
                value = "---",
                type = type
            ),
            EarningUiData(
                title = resources.getString(R.string.completion_rate),
                value = "---",
                type = type,
                infoLeftDrawableId = R.drawable.ic_info
            )
        )
    }

    private fun setupRecyclerView() {
        // Initially set default earn item
        performanceAdapter = EarningPerformanceOverviewAdapter(
            earningUiDataList = getDefaultEarningPerformanceData(),
        ) { _, model ->
            when(model.title) {
                resources.getString(R.string.completion_rate) -> {
                    CommonDialog.showGenericDialog(activity)
                }

                resources.getString(R.string.accepted_orders) -> {
                    CommonDialog.showCameraPermissionDialog(activity)
                }

                resources.getString(R.string.five_star_rating) -> {
                    CommonDialog.showSettingsDialog(activity)
                }
            }
        }
        // Two columns, so the cards fill the grid two per row.
        binding!!.rvEarningPerformance.layoutManager = GridLayoutManager(context, 2)
        binding!!.rvEarningPerformance.adapter = performanceAdapter
    }

    protected fun updateTotalEarning(value: Double?) {
        // A null total falls back to the empty state and disables the button.
        if (value != null) {
            binding!!.rvEarningPerformance.visibility = View.VISIBLE
            performanceAdapter?.apply {
                updateValue(0, value.toFormatRate())
            }
            // Enable breakdown button
            enableBreakdownButton()
            updateSyncWarningVisibility()
        } else {
            showEmptyEarning()
        }
    }

    private fun enableBreakdownButton() {
        // When the remote flag is off, the button is left as it was, which is GONE after
        // showInitialState.
        if (!CommonTasks.getRemoteConfigService().isEarningBreakdownEnabled()) return

        val breakdownBtn = binding!!.countText
        
        // With the warning hidden, the button is removed instead of styled.
        if (isWarningHidden) {
            breakdownBtn.visibility = View.GONE
            return
        }
        
        breakdownBtn.isEnabled = true
        breakdownBtn.setTextColor(requireContext().getColorCompat(R.color.ixdenix_mostly_white))
        breakdownBtn.background = requireContext().getDrawableCompat(R.drawable.bg_digital_kyc_submit_btn)
        breakdownBtn.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            requireContext().getDrawableCompat(R.drawable.ic_arrow_right),
            null
        )
        breakdownBtn.visibility = View.VISIBLE
    }

    private fun disableBreakdownButton() {
        if (!CommonTasks.getRemoteConfigService().isEarningBreakdownEnabled()) return

        val breakdownBtn = binding!!.countText
        if (isWarningHidden) {
            breakdownBtn.visibility = View.GONE
            return
        }
        breakdownBtn.isEnabled = false
        breakdownBtn.setTextColor(requireContext().getColorCompat(R.color.ixdenix_parga))
        // The same background as the enabled state, tinted to look inactive.
        breakdownBtn.background = requireContext().getDrawableCompat(R.drawable.bg_digital_kyc_submit_btn)?.apply {
            tintDrawable(breakdownBtn.context, R.color.ixdenix_merino)
        }
        breakdownBtn.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            requireContext().getDrawableCompat(R.drawable.ic_arrow_right)?.apply {
                tintDrawable(breakdownBtn.context, R.color.ixdenix_malibu)
            },
            null
        )

        breakdownBtn.visibility = View.VISIBLE
    }

    protected fun setWarningHidden(hidden: Boolean) {
        isWarningHidden = hidden
    }

    private fun updateSyncWarningVisibility() {
        if (isWarningHidden) {
            binding!!.datsSyncWarningTv.visibility = View.GONE
            return
        }
        
        // Sync warning is shown only when the date range is selected
        binding!!.datsSyncWarningTv.visibility = if (DateUtil.isSelected(getDateRange(), timestamp)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
