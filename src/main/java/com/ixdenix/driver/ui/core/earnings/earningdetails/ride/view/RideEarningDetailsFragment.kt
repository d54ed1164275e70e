/*
 * Shows the ride earning breakdown for a date range inside the earning details screen and acts as
 * the view for the injected presenter. The range and a current-period flag arrive as arguments.
 * onViewCreated requests earnings and adds or reuses a child RideEarningFragment, and updateDate
 * repeats both steps for a new range. Loading and content states are handed to the activity
 * callback, and results fill two RecyclerViews, one for earning items and one for collection
 * items.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.ride.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentRideEarningDetailsBinding
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.earnings.earningdetails.adapter.EarningDynamicBreakdownAdapter
import com.ixdenix.driver.ui.core.earnings.earningdetails.detailshome.ui.EarningDetailsHomeActivity
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.RideEarningDetailsContract
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.di.DaggerRideEarningDetailsComponent
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdown
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.view.RideEarningFragment
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getParcelableCompat

class RideEarningDetailsFragment : BaseFragment(), RideEarningDetailsContract.RideEarningDetailView {
    companion object {
        private const val SELECTED_DATE = "selected_date"
        private const val IS_CURRENT = "is_current"
        private const val RIDE_EARNING_PERFORMANCE_FRAGMENT_TAG = "ride_earning_performance_fragment"

        /**
         * The range and flag go into arguments and survive recreation, but the callback is kept
         * only in a field. A fragment rebuilt by the system therefore has a null callBack, and its
         * callBack?. calls do nothing.
         */
        fun newInstance(
            selectedDate: DateRange,
            activityCallBack: EarningDetailsHomeActivity.FragmentCallBack,
            isCurrent: Boolean
        ) = RideEarningDetailsFragment().apply {
            callBack = activityCallBack
            val bundle = Bundle()
            bundle.putParcelable(SELECTED_DATE, selectedDate)
            bundle.putBoolean(IS_CURRENT, isCurrent)
            arguments = bundle
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var binding: FragmentRideEarningDetailsBinding? = null
    private lateinit var mPresenter: RideEarningDetailsContract.RideEarningDetailsPresenter
    private var callBack: EarningDetailsHomeActivity.FragmentCallBack? = null
    private var performanceFragment: RideEarningFragment? = null
    /**
     * Decides whether warningRl is shown after each result or error. It is read from arguments and
     * replaced by updateDate.
     */
    private var isCurrent = false

    /**
     * A new component and presenter are built on every onCreateView and attached here;
     * onDestroyView detaches it.
     */
    private fun initPresenter() {
        mPresenter = DaggerRideEarningDetailsComponent
            .newBuilder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()

        mPresenter.attachView(this)
    }

    private fun requestEarnings(range: DateRange) {
        mPresenter.loadEarningDetails(range)

    }

    /**
     * Throws if used while binding is null, that is before onCreateView or after onDestroyView.
     */
    private val getBinding get() = binding!!

    private fun hideDescriptionIfNeeded() {
        // This runs before any response arrives. showBreakdown later sets this view's visibility
        // again from the collection list, so the hide lasts only until a breakdown is shown.
        if (CommonTasks.getSession().rideCount == 2) {
            getBinding.collectionDetailsDescription.isVisible = false
        }
    }

    /**
     * Starts a request for the new range and forwards the range to the child performance fragment,
     * if onViewCreated has set one up.
     */
    fun updateDate(selectedDate: DateRange, isCurrent: Boolean) {
        requestEarnings(selectedDate)
        this.isCurrent = isCurrent
        performanceFragment?.onDateRangeSelected(selectedDate)

    }

    override fun showLoading() {
        callBack?.showLoading()
    }

    override fun hideLoading() {
        callBack?.hideLoading()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initPresenter()
        return FragmentRideEarningDetailsBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Asks the SDK for any popup under these two keys on every resume.
        DakPeonSdk.getInstance().showPopup(
            activity,
            "income_statement",
            "ride_details"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideDescriptionIfNeeded()
        // With no range in the arguments, nothing is requested and no child fragment is added.
        val selectedDate: DateRange? = arguments?.getParcelableCompat(SELECTED_DATE, DateRange::class.java)
        isCurrent = arguments?.getBoolean(IS_CURRENT, false) ?: false
        selectedDate?.run {
            requestEarnings(this)
            // A child already under this tag in R.id.subFragment is reused; otherwise one is added.
            performanceFragment = childFragmentManager.findFragmentByTag(RIDE_EARNING_PERFORMANCE_FRAGMENT_TAG) as? RideEarningFragment
            if (performanceFragment == null) {
                performanceFragment = RideEarningFragment.newInstance(this, null, 0L, true)
                performanceFragment?.let {
                    childFragmentManager.beginTransaction().add(R.id.subFragment, it, RIDE_EARNING_PERFORMANCE_FRAGMENT_TAG).commit()
                }
            }
        }
    }

    override fun showError() {
        callBack?.showContent()
        // The lists keep whatever they last showed; only the warning changes, following isCurrent.
        getBinding.warningRl.isVisible = isCurrent
    }

    override fun showBreakdown(dynamicEarningBreakdown: DynamicEarningBreakdown) {
        callBack?.showContent()

        // Day-wise figures go to the activity only when the response has them.
        dynamicEarningBreakdown.dayWiseEarnings?.let {
            callBack?.onDataLoaded(it)
        }

        getBinding.run {
            warningRl.isVisible = isCurrent

            // Each header shows only when its list has at least one item; a null list counts as
            // empty.
            earningDetailsText.isVisible = !dynamicEarningBreakdown.earningBreakdowns.isNullOrEmpty()
            collectionDetailsText.isVisible = !dynamicEarningBreakdown.collectionBreakdowns.isNullOrEmpty()

            collectionDetailsDescription.isVisible = !dynamicEarningBreakdown.collectionBreakdowns.isNullOrEmpty()

            // Layout managers and adapters are recreated on every response and replace any earlier
            // list; a null list becomes an empty one.
            detailsList.setHasFixedSize(true)
            detailsList.layoutManager = LinearLayoutManager(detailsList.context)

            val dynamicBreakdownAdapter = EarningDynamicBreakdownAdapter(dynamicEarningBreakdown.earningBreakdowns?: ArrayList())
            detailsList.adapter = dynamicBreakdownAdapter

            earningsList.setHasFixedSize(true)
            earningsList.layoutManager = LinearLayoutManager(earningsList.context)

            val collectionAdapter = EarningDynamicBreakdownAdapter(dynamicEarningBreakdown.collectionBreakdowns?: ArrayList())
            earningsList.adapter = collectionAdapter
        }
    }
}
