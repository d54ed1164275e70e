/*
 * Shows the driver's badges and, optionally, compliments as two horizontal lists, acting as the
 * view side of a presenter built through Dagger. onCreateView builds and attaches a fresh
 * presenter before inflating the binding. onViewCreated then always requests badges, and requests
 * compliments only when the show_compliments argument is true. The presenter calls back into the
 * show and hide methods to fill lists, hide shimmer placeholders and reveal texts. The binding
 * exists only between onCreateView and onDestroyView, where the presenter is detached and the
 * binding set back to null.
 */
package com.ixdenix.driver.ui.core.profile.badges.badgescompliments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.driver.databinding.FragmentBadgesComplimentsBinding
import com.ixdenix.driver.domain.entity.profile.badges.BadgeEntity
import com.ixdenix.driver.domain.entity.profile.compliments.ComplimentEntity
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.profile.badges.badgescompliments.BadgeComplimentContract
import com.ixdenix.driver.ui.core.profile.badges.badgescompliments.di.DaggerBadgeComplimentComponent
import com.ixdenix.driver.ui.core.profile.badges.badgescompliments.view.adapter.BadgeAdapter
import com.ixdenix.driver.ui.core.profile.badges.badgescompliments.view.adapter.ComplimentAdapter
import com.ixdenix.driver.utility.CommonTasks

class BadgeComplimentFragment : BaseFragment(), BadgeComplimentContract.BadgeComplimentView {

    private var mBinding: FragmentBadgesComplimentsBinding? = null
    /**
     * Throws NullPointerException if read before inflation or after onDestroyView, so view
     * callbacks can only work while the view exists.
     */
    private val binding get() = mBinding!!
    private lateinit var presenter: BadgeComplimentContract.BadgeComplimentPresenter

    private fun initPresenter() {
        presenter = DaggerBadgeComplimentComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build().presenter
        presenter.attachView(this)
    }

    /**
     * A missing arguments bundle or key yields false, so a fragment created without newInstance
     * hides the compliments section.
     */
    private fun shouldShowCompliments(): Boolean =
        arguments?.getBoolean("show_compliments") ?: false

    override fun hideLoading() {
        binding.shimmerBadges.root.visibility = View.GONE
    }

    /**
     * Called with the badges' inactive reason: reveals badgesContainer and writes the text into
     * countText.
     */
    override fun showError(message: String) {
        binding.apply {
            badgesContainer.visibility = View.VISIBLE
            countText.text = message
        }
    }

    /**
     * Called with the badge empty message: reveals complimentsContainer and writes the text into
     * badgesTitle.
     */
    override fun showMessage(message: String) {
        binding.apply {
            complimentsContainer.visibility = View.VISIBLE
            badgesTitle.text = message
        }
    }

    /**
     * Receives the compliment entities and puts them in complimentsList with its own horizontal
     * layout manager.
     */
    override fun showBadges(complimentEntities: ArrayList<ComplimentEntity>) {
        ComplimentAdapter(complimentEntities).let { complimentAdapter ->
            binding.complimentsList.apply {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                isNestedScrollingEnabled = false
                adapter = complimentAdapter
            }
            binding.complimentsLayout.visibility = View.VISIBLE
            // The divider follows the visibility of the other section
            binding.divider.visibility = binding.emptyBadgesLayout.visibility
        }
    }

    /**
     * Called with the compliment empty message: reveals listContainer and writes the text into
     * complimentsTitle.
     */
    override fun showTitle(message: String) {
        binding.apply {
            listContainer.visibility = View.VISIBLE
            complimentsTitle.text = message
        }
    }

    /**
     * Receives the badge entities and puts them in badgesList with its own horizontal layout
     * manager.
     */
    override fun showCompliments(badgeEntities: ArrayList<BadgeEntity>) {
        BadgeAdapter(badgeEntities).let { badgeAdapter ->
            binding.badgesList.apply {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                isNestedScrollingEnabled = false
                adapter = badgeAdapter
            }
            binding.badgesLayout.visibility = View.VISIBLE
            // The divider follows the visibility of the other section
            binding.divider.visibility = binding.emptyComplimentsLayout.visibility
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is attached before the binding exists, so a callback arriving before
        // inflation would fail on binding.
        initPresenter()
        mBinding = FragmentBadgesComplimentsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the binding is dropped, since any view callback after
        // this point would throw on binding.
        presenter.detachView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Badges are requested on every view creation; compliments only when the argument asks for
        // them.
        presenter.onRefresh()
        if (shouldShowCompliments()) {
            presenter.loadCompliments()
        } else {
            // Without compliments, the empty-compliments layout is hidden; showCompliments later
            // copies that visibility onto the divider when it fills the badge list.
            binding.emptyComplimentsLayout.visibility = View.GONE
        }
    }

    override fun showEmptyState() {
        binding.shimmerCompliments.root.visibility = View.GONE
    }

    companion object {
        /**
         * Stores the flag in the arguments bundle, where shouldShowCompliments reads it, including
         * after the system recreates the fragment.
         */
        fun newInstance(showCompliments: Boolean): BadgeComplimentFragment =
            BadgeComplimentFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("show_compliments", showCompliments)
                }
            }
    }
}
