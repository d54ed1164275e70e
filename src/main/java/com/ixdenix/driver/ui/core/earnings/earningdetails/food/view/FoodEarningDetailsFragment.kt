/*
 * Shows the food earnings breakdown for one date range, acting as the view for the food earning
 * details presenter. `newInstance` puts the date range and the current-period flag into the
 * arguments and keeps the activity callback in a field. `onCreateView` builds and attaches the
 * presenter. `onViewCreated` reads the arguments, requests the earnings and adds a child
 * `FoodEarningFragment` for the same range. Presenter callbacks send loading and content state to
 * the activity through `callBack` and fill two breakdown lists; `updateDateRange` reloads both
 * this fragment and the child.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.food.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentFoodEarningDetailsBinding
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.earnings.earningdetails.adapter.EarningDynamicBreakdownAdapter
import com.ixdenix.driver.ui.core.earnings.earningdetails.detailshome.ui.EarningDetailsHomeActivity
import com.ixdenix.driver.ui.core.earnings.earningdetails.food.FoodEarningDetailsContract
import com.ixdenix.driver.ui.core.earnings.earningdetails.food.di.DaggerFoodEarningDetailsComponent
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdown
import com.ixdenix.driver.ui.core.earnings.earningshome.food.view.FoodEarningFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.utility.CommonTasks

class FoodEarningDetailsFragment : BaseFragment(), FoodEarningDetailsContract.FoodEarningDetailsView {

    /**
     * Non-null only between `onCreateView` and `onDestroyView`; the `binding` getter throws
     * outside that window.
     */
    private var _binding: FragmentFoodEarningDetailsBinding? = null
    private lateinit var mPresenter: FoodEarningDetailsContract.FoodEarningDetailsPresenter
    /**
     * Set only by `newInstance` and not stored in the arguments, so an instance created any other
     * way has a null callback, and every `callBack?.` call becomes a no-op.
     */
    private var callBack: EarningDetailsHomeActivity.FragmentCallBack? = null
    /**
     * Read when a result is shown, in both `showEmptyState` and `showEarningBreakdown`, to decide
     * whether `warningRl` is visible.
     */
    private var isCurrent: Boolean = false
    private var earningFragment: FoodEarningFragment? = null

    companion object {
        fun newInstance(
            selectedDate: DateRange,
            isCurrent: Boolean,
            activityCallBack: EarningDetailsHomeActivity.FragmentCallBack
        ): FoodEarningDetailsFragment {
            val fragment = FoodEarningDetailsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("selected_date", selectedDate)
                putBoolean("is_current", isCurrent)
            }
            fragment.callBack = activityCallBack
            return fragment
        }
    }

    private fun requestEarnings(range: DateRange) {
        mPresenter.loadEarnings(range)
    }

    private val binding: FragmentFoodEarningDetailsBinding
        get() = this._binding!!

    /**
     * Runs from `onCreateView`, so each new view builds a fresh Dagger component and presenter and
     * attaches this fragment to it.
     */
    private fun initPresenter() {
        this.mPresenter =
            DaggerFoodEarningDetailsComponent.newBuilder().setDriverAppComponent(CommonTasks.getAppComponent()).build()
                .getPresenter()
        this.mPresenter.attachView(this)
    }

    /**
     * Needs `mPresenter`, which `onCreateView` initialises; calling this earlier throws on the
     * lateinit. If the arguments held no date range, `earningFragment` is null and the child is
     * not updated.
     */
    fun updateDateRange(selectedDate: DateRange, isCurrent: Boolean) {
        requestEarnings(selectedDate)
        this.isCurrent = isCurrent
        earningFragment?.onDateSelected(selectedDate)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initPresenter()
        _binding = FragmentFoodEarningDetailsBinding.inflate(layoutInflater, container, false)
        return _binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    /**
     * Detaching here, before `_binding` is cleared, makes the presenter's null-checked
     * `activeView` drop late results instead of touching a cleared binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        DakPeonSdk.getInstance().showPopup(activity, "income_statement", "food_details")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses `binding`, so it must run after `onCreateView` has inflated the layout.
        hideIfUnsupported()
        val args: DateRange? = arguments?.getParcelable("selected_date")
        isCurrent = arguments?.getBoolean("is_current", false) ?: false
        // With no date range in the arguments, nothing is requested and no child fragment is
        // added.
        args?.let { range ->
            requestEarnings(range)
            earningFragment = FoodEarningFragment.newInstance(range, null, 0L, true)
            earningFragment?.let {
                // `commit` is asynchronous, so the child is attached on a later frame rather than
                // immediately.
                childFragmentManager.beginTransaction()
                    .add(R.id.container, it, "food_earning_performance_fragment")
                    .commit()
            }
        }

    }

    /**
     * Switches the activity from loading to content but leaves both lists as they were, so any
     * earlier breakdown stays visible.
     */
    override fun showEmptyState() {
        callBack?.showContent()
        binding.warningRl.visibility = if (isCurrent) View.VISIBLE else View.GONE

    }

    override fun showEarningBreakdown(dynamicEarningBreakdown: DynamicEarningBreakdown) {
        callBack?.showContent()

        // Day-wise earnings go to the activity only when non-null; a null value leaves whatever
        // the activity already has.
        dynamicEarningBreakdown.dayWiseEarnings?.let {
            callBack?.onDataLoaded(it)
        }

        binding.apply {
            warningRl.visibility = if (isCurrent) View.VISIBLE else View.GONE
            // Each header is visible only for a non-null, non-empty list; for example, an empty
            // `collectionBreakdowns` hides both collection texts, and a null one does the same.
            earningDetailsText.visibility =
                if (dynamicEarningBreakdown.earningBreakdowns?.isNotEmpty() == true) View.VISIBLE else View.GONE
            collectionDetailsText.visibility =
                if (dynamicEarningBreakdown.collectionBreakdowns?.isNotEmpty() == true) View.VISIBLE else View.GONE
            collectionDetailsDescription.visibility =
                if (dynamicEarningBreakdown.collectionBreakdowns?.isNotEmpty() == true) View.VISIBLE else View.GONE
            // `secondaryList` shows `earningBreakdowns` and `primaryList` shows
            // `collectionBreakdowns`. A null list becomes an empty `ArrayList`, and each call
            // installs a new layout manager and adapter.
            secondaryList.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = EarningDynamicBreakdownAdapter(
                    dynamicEarningBreakdown.earningBreakdowns
                        ?: ArrayList()
                )
            }
            primaryList.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = EarningDynamicBreakdownAdapter(
                    dynamicEarningBreakdown.collectionBreakdowns
                        ?: ArrayList()
                )
            }
        }

    }

    /**
     * Progress is shown by the activity, not the fragment; with a null `callBack` nothing happens.
     */
    override fun showProgress() {
        callBack?.showLoading()
    }

    override fun hideProgress() {
        callBack?.hideLoading()
    }

    /**
     * Hides the collection description only when the session's `rideCount` equals 2, checked once
     * at view creation.
     */
    private fun hideIfUnsupported() {
        if (CommonTasks.getSession().rideCount == 2) {
            binding.collectionDetailsDescription.visibility = View.GONE
        }
    }
}
