/*
 * Fragment that shows the parcel earnings and collection breakdowns for a selected date range and
 * hosts a child parcel performance fragment. It builds its presenter through Dagger when its view
 * is created, loads the date from its arguments in onViewCreated, and receives results through
 * showEarningBreakdown or showWarning. Loading and content state are delegated to the host
 * activity callback, while the lists and warning banner are drawn here.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentParcelEarningDetailsBinding
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.earnings.earningdetails.adapter.EarningDynamicBreakdownAdapter
import com.ixdenix.driver.ui.core.earnings.earningdetails.detailshome.ui.EarningDetailsHomeActivity
import com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.ParcelEarningDetailsContract
import com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.di.DaggerParcelEarningDetailsComponent
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdown
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.view.ParcelEarningFragment
import com.ixdenix.driver.utility.CommonTasks

class ParcelEarningDetailsFragment : BaseFragment(), ParcelEarningDetailsContract.ParcelEarningDetailsView {

    private var _binding: FragmentParcelEarningDetailsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView; the binding is only valid between
     * them.
     */
    private val binding get() = _binding!!
    private lateinit var presenter: ParcelEarningDetailsContract.ParcelEarningDetailsPresenter
    /**
     * Set only by newInstance and not saved in the arguments, so when null the loading and content
     * calls do nothing.
     */
    private var callBack: EarningDetailsHomeActivity.FragmentCallBack? = null
    /**
     * Whether the range is the current period; controls the warning banner in both result
     * callbacks.
     */
    private var isCurrent: Boolean = false
    private var parcelEarningFragment: ParcelEarningFragment? = null

    private fun loadEarnings(selectedDate: DateRange) {
        presenter.loadEarningDetails(selectedDate)
    }

    private fun initPresenter() {
        val component =
            DaggerParcelEarningDetailsComponent.builder().setDriverAppComponent(CommonTasks.getAppComponent())
                .build()
        presenter = component.presenter
        presenter.attachView(this)
    }

    private fun hideCollectionSection() {
        // Only hides the description when the session reports two riders; showEarningBreakdown
        // sets this view's visibility again from the data.
        if (CommonTasks.getSession().riderCount == 2){
            binding.collectionDetailsDescription.visibility = View.GONE
        }
    }

    /**
     * Fetches for the new range, records whether it is current and forwards the range to the child
     * performance fragment if one exists.
     */
    fun setSelectedDate(selectedDate: DateRange, isCurrent: Boolean) {
        loadEarnings(selectedDate)
        this.isCurrent = isCurrent
        parcelEarningFragment?.onDateRangeSelected(selectedDate)
    }

    override fun showLoading() {
        callBack?.showLoading()
    }

    override fun hideLoading() {
        callBack?.hideLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is attached before the binding exists; results only start after
        // onViewCreated requests them.
        initPresenter()
        _binding = FragmentParcelEarningDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the binding is cleared because the result callbacks dereference binding.
        presenter.detachView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        DakPeonSdk.getInstance().showPopup(activity,"income_statement","parcel_details")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideCollectionSection()
        isCurrent = arguments?.getBoolean("is_current", false) ?: false
        arguments?.getParcelable<DateRange>("selected_date")
            ?.let { selectedDate ->
                loadEarnings(selectedDate)
                // After recreation the child fragment manager may already hold the child under
                // this tag, so reusing it avoids adding a second copy; on first creation the
                // lookup returns null and a new child is added.
                parcelEarningFragment = childFragmentManager
                    .findFragmentByTag("parcel_earning_performance_fragment") as? ParcelEarningFragment
                if (parcelEarningFragment == null) {
                    parcelEarningFragment =
                        ParcelEarningFragment.newInstance(selectedDate, null, 0L, true)
                    parcelEarningFragment?.let { fragment ->
                        childFragmentManager.beginTransaction()
                            .add(
                                R.id.parcel_earnings,
                                fragment,
                                "parcel_earning_performance_fragment"
                            )
                            .commit()
                    }
                }
            }
    }

    override fun showWarning() {
        callBack?.showContent()
        // For example, a failed load for the current period shows the banner; for a past range it
        // stays hidden.
        binding.warningRl.visibility = if (isCurrent) View.VISIBLE else View.GONE
    }

    override fun showEarningBreakdown(dynamicEarningBreakdown: DynamicEarningBreakdown) {
        callBack?.showContent()
        // Day-wise earnings go to the host activity only when present.
        dynamicEarningBreakdown.dayWiseEarnings?.let { callBack?.onDataLoaded(it) }

        binding.apply {
            warningRl.visibility = if (isCurrent) View.VISIBLE else View.GONE
            // Section headers appear only for non-empty lists; for example, earningBreakdowns
            // empty and collectionBreakdowns null hides all three texts.
            earningDetailsText.visibility =
                if (!dynamicEarningBreakdown.earningBreakdowns.isNullOrEmpty()) View.VISIBLE else View.GONE
            collectionDetailsText.visibility =
                if (!dynamicEarningBreakdown.collectionBreakdowns.isNullOrEmpty()) View.VISIBLE else View.GONE
            collectionDetailsDescription.visibility =
                if (!dynamicEarningBreakdown.collectionBreakdowns.isNullOrEmpty()) View.VISIBLE else View.GONE

            // Each call builds new adapters, with an empty list used when a breakdown is null.
            historyList.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = EarningDynamicBreakdownAdapter(
                    dynamicEarningBreakdown.earningBreakdowns ?: arrayListOf()
                )
            }
            earningsList.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = EarningDynamicBreakdownAdapter(
                    dynamicEarningBreakdown.collectionBreakdowns ?: arrayListOf()
                )
            }
        }
    }


    companion object {

        fun newInstance(
            selectedDate: DateRange,
            isCurrent: Boolean,
            activityCallBack: EarningDetailsHomeActivity.FragmentCallBack
        ): ParcelEarningDetailsFragment {
            // Date and flag go in the arguments so they survive recreation; the activity callback
            // is only assigned to the field.
            return ParcelEarningDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("selected_date", selectedDate)
                    putBoolean("is_current", isCurrent)
                }
                callBack = activityCallBack
            }
        }
    }
}
