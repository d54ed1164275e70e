/*
 * Shows the rental earnings breakdown for a date range and hosts a RentalEarningFragment child for
 * the same range. Each time its view is created, the fragment builds a fresh presenter through
 * Dagger and attaches itself to it. onViewCreated reads the date and the isCurrent flag from
 * arguments and requests the data, and refresh repeats this for a new range. Results come back
 * through showBreakdown or showError, which fill two RecyclerViews and toggle the section headers.
 * Loading state and day-wise data are forwarded to the host activity through callBack.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.rental.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentRentalEarningDetailsBinding
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.earnings.earningdetails.adapter.EarningDynamicBreakdownAdapter
import com.ixdenix.driver.ui.core.earnings.earningdetails.detailshome.ui.EarningDetailsHomeActivity
import com.ixdenix.driver.ui.core.earnings.earningdetails.rental.RentalEarningDetailsContract
import com.ixdenix.driver.ui.core.earnings.earningdetails.rental.di.DaggerRentalEarningDetailsComponent
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdown
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.ui.core.earnings.earningshome.rental.view.RentalEarningFragment
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getParcelableCompat

class RentalEarningDetailsFragment : BaseFragment(),
    RentalEarningDetailsContract.RentalEarningDetailView {
    /**
     * Child fragment kept in step with the selected range; it stays null until onViewCreated finds
     * or adds it, and refresh skips it while it is null.
     */
    private var rentalFragment: RentalEarningFragment? = null
    private var binding: FragmentRentalEarningDetailsBinding? = null
    /**
     * Decides whether warningRl is visible whenever a result or an error is shown; it is set from
     * arguments and by refresh.
     */
    private var isCurrent: Boolean = false
    private lateinit var mPresenter: RentalEarningDetailsContract.RentalEarningDetailsPresenter

    /**
     * Set only by newInstance and not stored in arguments; every use goes through ?., so while it
     * is null the loading, content and day-wise calls to the activity are skipped.
     */
    private var callBack: EarningDetailsHomeActivity.FragmentCallBack? = null


    private fun fetchEarnings(range: DateRange){
        mPresenter.loadDetails(
           range
        )
    }
    private fun getBinding(): FragmentRentalEarningDetailsBinding {
        // binding is non-null only between onCreateView and onDestroyView, so a call outside that
        // span throws a NullPointerException.
        return binding!!
    }

    private fun initPresenter(){
        val component = DaggerRentalEarningDetailsComponent
            .builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
        mPresenter = component.presenter
        // attachView makes this fragment the presenter's active view, and onDestroyView detaches
        // it.
        mPresenter.attachView(this)
    }

    /**
     * Requires onCreateView to have run, since mPresenter is lateinit and is assigned there. The
     * new isCurrent is stored after the request starts and is read when the result reaches
     * showError or showBreakdown.
     */
    fun refresh(selectedDate: DateRange, isCurrent: Boolean) {
        fetchEarnings(selectedDate)
        this.isCurrent = isCurrent
        rentalFragment?.onDateRangeSelected(selectedDate)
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
        // The presenter is created before the binding, so each recreated view gets its own
        // presenter.
        initPresenter()
        binding = FragmentRentalEarningDetailsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        binding = null
    }

    private fun hideDescriptionForType() {
        // Hides the collection description when the session's rideCount is exactly 2;
        // showBreakdown later sets the same view's visibility again from the collection list.
        if(CommonTasks.getSession().rideCount == 2) {
            getBinding().collectionDetailsDescription.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks DakPeonSdk to show a popup for this screen on every resume.
        DakPeonSdk.getInstance().showPopup(activity, "income_statement", "ride_details")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideDescriptionForType()
        // Without a selected_date argument, no request is made and no child fragment is added.
        val range = arguments?.getParcelableCompat("selected_date", DateRange::class.java)
        isCurrent = arguments?.getBoolean("is_current", false) ?: false
        if (range != null) {
            fetchEarnings(range)
            // The child fragment is added in onViewCreated only when the container does not
            // already hold one from an earlier view.
            rentalFragment = childFragmentManager.findFragmentById(R.id.containerLayout) as? RentalEarningFragment
            if (rentalFragment == null) {
                rentalFragment = RentalEarningFragment.newInstance(range, null, 0L, true)
                rentalFragment?.let {
                    // commitAllowingStateLoss lets the add run even after state has been saved, at
                    // the cost that the add may not be restored.
                    childFragmentManager.beginTransaction()
                        .add(R.id.containerLayout, it)
                        .commitAllowingStateLoss()
                }
            }

        }
    }

    override fun showError() {
        callBack?.showContent()
        // Loading ends through showContent, and the breakdown lists are left as they were.
        getBinding().warningRl.visibility = if (isCurrent) View.VISIBLE else View.GONE
    }

    override fun showBreakdown(dynamicEarningBreakdown: DynamicEarningBreakdown) {
        callBack?.showContent()
        // Day-wise earnings go to the activity only when they are present.
        dynamicEarningBreakdown.dayWiseEarnings?.let { callBack?.onDataLoaded(it) }
        getBinding().warningRl.visibility = if (isCurrent) View.VISIBLE else View.GONE
        // Each header is hidden for a null or empty list; for example, an empty
        // collectionBreakdowns hides both the collection text and its description.
        getBinding().earningDetailsText.visibility =
            if (dynamicEarningBreakdown.earningBreakdowns.isNullOrEmpty()) View.GONE else View.VISIBLE
        getBinding().collectionDetailsText.visibility =
            if (dynamicEarningBreakdown.collectionBreakdowns.isNullOrEmpty()) View.GONE else View.VISIBLE
        getBinding().collectionDetailsDescription.visibility =
            if (dynamicEarningBreakdown.collectionBreakdowns.isNullOrEmpty()) View.GONE else View.VISIBLE
        getBinding().earningDetailsRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // A null list becomes an empty ArrayList, and each call installs a new layout manager
            // and adapter, replacing whatever the previous result showed.
            adapter = EarningDynamicBreakdownAdapter(dynamicEarningBreakdown.earningBreakdowns ?: ArrayList())
        }
        getBinding().collectionDetailsRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = EarningDynamicBreakdownAdapter(dynamicEarningBreakdown.collectionBreakdowns ?: ArrayList())
        }
    }

    companion object {
        fun newInstance(
            selectedDate: DateRange,
            activityCallBack: EarningDetailsHomeActivity.FragmentCallBack,
            isCurrent: Boolean
        ): RentalEarningDetailsFragment {
            // selected_date and is_current are read back in onViewCreated.
            return RentalEarningDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("selected_date", selectedDate)
                    putBoolean("is_current", isCurrent)
                }
                callBack = activityCallBack
            }
        }
    }

}
