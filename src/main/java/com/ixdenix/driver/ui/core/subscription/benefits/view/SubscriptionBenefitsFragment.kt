package com.ixdenix.driver.ui.core.subscription.benefits.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.databinding.FragmentSubscriptionBenefitsBinding
import com.ixdenix.driver.domain.entity.subscription.SubscriptionBenefitsData
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.subscription.benefits.SubscriptionBenefitsContract
import com.ixdenix.driver.ui.core.subscription.benefits.di.DaggerSubscriptionBenefitsComponent
import com.ixdenix.driver.utility.CommonTasks

/**
 * The learn-more screen's benefits: the subscription's benefits above the regular perks, one line
 * each.
 */
class SubscriptionBenefitsFragment : BaseFragment(), SubscriptionBenefitsContract.SubscriptionBenefitsView {

    private lateinit var presenter: SubscriptionBenefitsContract.SubscriptionBenefitsPresenter
    private var binding: FragmentSubscriptionBenefitsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = DaggerSubscriptionBenefitsComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        presenter.attachView(this)
        binding = FragmentSubscriptionBenefitsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.benefitsList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.perksList?.layoutManager = LinearLayoutManager(requireContext())
        presenter.loadBenefits()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        binding = null
    }

    override fun showBenefits(benefits: SubscriptionBenefitsData) {
        binding?.benefitsList?.adapter = LineAdapter(benefits.subscription.orEmpty())
        binding?.perksList?.adapter = LineAdapter(benefits.regular.orEmpty())
    }

    private class LineAdapter(private val lines: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = lines[position]
        }

        override fun getItemCount() = lines.size
    }
}
