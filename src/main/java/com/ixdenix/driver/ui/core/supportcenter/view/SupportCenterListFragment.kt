/*
 * Shows the support centers of one type, given through its arguments, in a pull-to-refresh list,
 * and acts as the view for the presenter. The presenter is built and attached in onCreateView and
 * detached in onDestroyView. onViewCreated reads the type, wires up the refresh layout and the
 * adapter, and then requests centers for the session's stored location. The presenter's calls
 * toggle the refresh spinner and switch between the list and an empty-state panel whose texts
 * depend on whether the type is wis.
 */
package com.ixdenix.driver.ui.core.supportcenter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentSupportCenterListBinding
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.supportcenter.SupportCenterContract
import com.ixdenix.driver.ui.core.supportcenter.di.DaggerSupportCenterComponent
import com.ixdenix.driver.ui.core.supportcenter.model.SupportCenter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView

class SupportCenterListFragment : BaseFragment(), SupportCenterContract.SupportCenterView {

    companion object {
        fun newInstance(centerType: String): SupportCenterListFragment = SupportCenterListFragment().apply {
            // The type travels in the arguments under support_center_type, so it survives when the
            // system recreates the fragment.
            arguments = Bundle().apply { putString("support_center_type", centerType) }
        }
    }

    private lateinit var presenter: SupportCenterContract.SupportCenterPresenter
    private var binding: FragmentSupportCenterListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, while binding is non-null. Outside that
     * window the !! throws.
     */
    private val viewBinding: FragmentSupportCenterListBinding get() = binding!!

    /**
     * Stays empty until onViewCreated reads the arguments.
     */
    private var centerType = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each new view builds a new presenter and attaches this fragment, which pairs with
        // detachView in onDestroyView.
        setupPresenter()
        binding = FragmentSupportCenterListBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with attachView in setupPresenter. The binding is then dropped so the destroyed
        // view hierarchy is not kept.
        presenter.detachView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        centerType = arguments?.getString("support_center_type") ?: ""
        // setupViews runs after centerType is read because the adapter is created with that type.
        setupViews()

        // An absent or empty type asks the host activity to finish.
        if (centerType.isEmpty()) requireActivity().finish()
        presenter.fetchHelpCenters(centerType, CommonTasks.getSession().getLocationInfo())
    }

    override fun showProgress() {
        // Disabling the layout during a load blocks a second pull-to-refresh until hideProgress
        // enables it again.
        viewBinding.refreshLayout.isEnabled = false
        viewBinding.refreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        viewBinding.refreshLayout.isRefreshing = false
        viewBinding.refreshLayout.isEnabled = true
    }

    override fun showSupportCenters(supportCenters: ArrayList<SupportCenter>) {
        // An empty result shows the empty-state panel. Any type other than wis gets the
        // retail-shop texts, so for example retail shows label_no_nearby_retail_shop.
        if (supportCenters.isEmpty()) {
            viewBinding.emptyListScrollView.showView()
            viewBinding.rvSupportCenter.hideView()
            viewBinding.secondaryText.text =
                requireContext().getString(if (centerType == "wis") R.string.message_no_nearby_wis_iis else R.string.message_no_nearby_retail_shop)
            viewBinding.primaryText.text =
                requireContext().getString(if (centerType == "wis") R.string.label_no_nearby_wis_iis else R.string.label_no_nearby_retail_shop)
        } else {
            // The adapter cast below relies on setupViews having installed a
            // SupportCenterListAdapter.
            viewBinding.emptyListScrollView.hideView()
            viewBinding.rvSupportCenter.showView()
            (viewBinding.rvSupportCenter.adapter as SupportCenterListAdapter).setSupportCenters(supportCenters)
        }
    }

    private fun setupPresenter() {
        // Builds the presenter through the component's getPresenter, which returns a new instance
        // on each request.
        presenter = DaggerSupportCenterComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        presenter.attachView(this)
    }

    private fun setupViews() {
        viewBinding.refreshLayout.setColorSchemeColors(requireContext().getColorCompat(R.color.green_200))
        // Pull-to-refresh sends the request again and reads the session's location afresh each
        // time.
        viewBinding.refreshLayout.setOnRefreshListener { onRefresh() }
        // The adapter gets the type so that every row is bound with it.
        viewBinding.rvSupportCenter.adapter = SupportCenterListAdapter(centerType)
    }

    private fun onRefresh() {
        presenter.fetchHelpCenters(centerType, CommonTasks.getSession().getLocationInfo())
    }

}
