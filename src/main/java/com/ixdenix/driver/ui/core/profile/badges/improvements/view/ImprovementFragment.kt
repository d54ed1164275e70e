package com.ixdenix.driver.ui.core.profile.badges.improvements.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentImprovementsBinding
import com.ixdenix.driver.domain.entity.profile.compliments.ImprovementEntity
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.profile.badges.improvements.ImprovementContract
import com.ixdenix.driver.ui.core.profile.badges.improvements.di.DaggerImprovementComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.DividerItemDecorator
import com.ixdenix.driver.utility.getDrawableCompat

/**
 * Shows the improvements screen. onCreateView builds the presenter through Dagger and attaches
 * this fragment before inflating the binding. onViewCreated starts the load once the layout
 * exists. The presenter's callbacks then hide the shimmer placeholder and either show the list in
 * a vertical RecyclerView or reveal the empty-state layout with the server's message.
 * onDestroyView detaches the presenter and drops the binding. Every view access goes through
 * getBinding, so callbacks are only valid between onCreateView and onDestroyView.
 */
class ImprovementFragment : BaseFragment(), ImprovementContract.ImprovementView {

    private lateinit var presenter : ImprovementContract.ImprovementPresenter

    private var binding: FragmentImprovementsBinding? = null

    /**
     * The non-null assertion throws if this is read before onCreateView or after onDestroyView has
     * set binding to null.
     */
    private val getBinding get() = binding!!

    private fun initPresenter() {
        presenter = DaggerImprovementComponent
            .builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .presenter

        presenter.attachView(this)
    }

    companion object {

        fun newInstance(): ImprovementFragment = ImprovementFragment()
    }

    /**
     * A new adapter and layout manager are installed on each call, and each call also adds one
     * more divider decoration.
     */
    override fun showImprovements(improvements: ArrayList<ImprovementEntity>) {
        val adapter = ImprovementAdapter(improvements)
        getBinding.improvementsList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        activity?.let {
            // The divider is added only while the fragment has an activity and the drawable
            // resolves. Otherwise the list is shown without dividers.
            getDrawableCompat(it, R.drawable.custom_divider)?.let { divider ->
                getBinding.improvementsList.addItemDecoration(DividerItemDecorator(divider))
            }
        }
        // Nested scrolling is turned off for the list.
        getBinding.improvementsList.setNestedScrollingEnabled(false)
        getBinding.improvementsList.adapter = adapter
        getBinding.improvementsContainer.visibility = View.VISIBLE
    }

    override fun showMessage(message: String) {
        getBinding.emptyStateLayout.visibility = View.VISIBLE
        getBinding.titleText.text = message
    }

    override fun hideLoading() {
        getBinding.shimmerBinding.root.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is created and attached before the binding exists, so its callbacks must
        // not arrive before onViewCreated starts the load.
        initPresenter()
        binding = FragmentImprovementsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts here, after onCreateView has set the binding, so the callbacks can read
        // getBinding.
        presenter.loadCompliments()
    }
}
