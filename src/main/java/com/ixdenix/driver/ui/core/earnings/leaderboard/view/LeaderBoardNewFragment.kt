/*
 * Shows the leaderboard screen with two tabs, trips on points_text and earnings on rank_text,
 * backed by a presenter built in onCreateView. Tab clicks and pull-to-refresh clear the list, then
 * ask the presenter to load the selected board. The presenter toggles the refresh spinner and
 * calls showTrips or showEarnings, which swap in a new adapter. earningsSelected holds the tab
 * state and must be set before a load starts, because showEarnings checks it. The presenter is
 * attached when the view is created, and detached with the binding cleared when the view is
 * destroyed.
 */
package com.ixdenix.driver.ui.core.earnings.leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentLeaderBoardBinding
import com.ixdenix.driver.domain.entity.LeaderBoardEarningEntity
import com.ixdenix.driver.domain.entity.LeaderBoardTripEntity
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.earnings.leaderboard.LeaderBoardContract
import com.ixdenix.driver.ui.core.earnings.leaderboard.di.DaggerLeaderBoardComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.fadeIn
import com.ixdenix.driver.utility.getColorCompat

class LeaderBoardNewFragment : BaseFragment(), View.OnClickListener, LeaderBoardContract.LeaderBoardView,
    SwipeRefreshLayout.OnRefreshListener {

    companion object

    private var binding: FragmentLeaderBoardBinding? = null
    /**
     * Throws once onDestroyView has set binding to null, so every caller must run while the
     * fragment's view exists.
     */
    private val bind get() = binding!!

    /**
     * False means the trip tab is active. It starts false, so the first rank_text click switches
     * to earnings and loads them.
     */
    private var earningsSelected: Boolean = false
    private lateinit var presenter: LeaderBoardContract.LeaderBoardPresenter

    /**
     * Runs in onCreateView before inflation, so the presenter exists and is attached before any
     * click or refresh can reach it.
     */
    private fun setupPresenter() {
        presenter = DaggerLeaderBoardComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build().getPresenter()
        presenter.attachView(this)
    }

    private fun setupViews() {
        bind.leaderboardList.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity)
        bind.leaderboardList.layoutManager = mLayoutManager
        bind.leaderboardList.addItemDecoration(
            DividerItemDecoration(
                bind.leaderboardList.context,
                mLayoutManager.orientation
            )
        )
        // The list sits inside scrollContainer, so its own nested scrolling is off and the outer
        // container does the scrolling.
        bind.leaderboardList.isNestedScrollingEnabled = false

        bind.pointsText.setOnClickListener(this)
        bind.rankText.setOnClickListener(this)

        bind.refreshLayout.setOnRefreshListener(this)
    }

    /**
     * Each load replaces the adapter instead of updating it; passing an empty list clears the rows
     * on screen.
     */
    private fun setEarningAdapter(entities: ArrayList<LeaderBoardEarningEntity>) {
        bind.leaderboardList.adapter = LeaderBoardEarningAdapter(entities)
    }

    private fun setTripAdapter(entities: ArrayList<LeaderBoardTripEntity>) {
        bind.leaderboardList.adapter = LeaderBoardTripAdapter(entities)
    }

    private fun showEarningList(entities: ArrayList<LeaderBoardEarningEntity>) {
        setEarningAdapter(entities)
    }

    /**
     * load trip leader board and scroll to top
     */
    private fun showTripList(entities: ArrayList<LeaderBoardTripEntity>) {
        bind.scrollContainer.scrollTo(0, 0)
        setTripAdapter(entities)
    }

    override fun showTrips(leaderBoardTripEntities: ArrayList<LeaderBoardTripEntity>) {
        // The empty-state layout is faded in only when it is gone, so repeated loads leave an
        // already visible layout alone.
        if (bind.emptyStateLayout.visibility == View.GONE) {
            bind.emptyStateLayout.fadeIn()
        }
        showTripList(leaderBoardTripEntities)
        bind.leaderboardList.fadeIn()
    }

    override fun showEarnings(leaderBoardEarningEntities: ArrayList<LeaderBoardEarningEntity>) {
        // An earnings response that arrives after the user switched to trips is dropped, so
        // earning rows never replace the trip list.
        if (!earningsSelected) return
        if (bind.emptyStateLayout.visibility == View.GONE) {
            bind.emptyStateLayout.fadeIn()
        }
        showEarningList(leaderBoardEarningEntities)
        bind.leaderboardList.fadeIn()
    }

    override fun hideWheelProgress() {
        bind.refreshLayout.setRefreshing(false)
    }

    override fun hideCustomDialog() {
        bind.refreshLayout.setRefreshing(true)
    }

    /**
     * Clears the rows of the current tab before reloading it, so stale entries disappear while the
     * spinner runs.
     */
    override fun onRefresh() {
        if (earningsSelected) {
            setEarningAdapter(ArrayList())
            presenter.loadEarningLeaderboard()
        } else {
            setTripAdapter(ArrayList())
            presenter.loadTripLeaderboard()
        }
    }

    /**
     * Stops the spinner only if it is running; onDestroyView calls this before detaching the
     * presenter.
     */
    fun stopRefresh() {
        if (bind.refreshLayout.isRefreshing) {
            bind.refreshLayout.setRefreshing(false)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rank_text -> {
                // Acts only on a real tab change; clicking the tab that is already active reloads
                // nothing.
                if (earningsSelected.not()) {
                    // clear & then fetch
                    setEarningAdapter(ArrayList())

                    TextViewCompat.setTextAppearance(bind.pointsText, R.style.Base_TextAppearance_AppCompat_Caption)
                    TextViewCompat.setTextAppearance(bind.rankText, R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title)
                    // Set before the load so that showEarnings, which returns early while this is
                    // false, accepts the response.
                    earningsSelected = true
                    presenter.loadEarningLeaderboard()

                    activity?.let {
                        bind.rankText.setTextColor(it.getColorCompat(R.color.primary))
                        bind.pointsText.setTextColor(it.getColorCompat(R.color.simple_white))
                    }
                    // The earnings tab shows the header divider and hides the bottom one; the
                    // trips branch reverses both.
                    bind.headerDivider.visibility = View.VISIBLE
                    bind.bottomDivider.visibility = View.GONE
                }
            }
            R.id.points_text -> {
                if (earningsSelected) {
                    // clear & then fetch
                    setTripAdapter(ArrayList())

                    TextViewCompat.setTextAppearance(bind.pointsText, R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title)
                    TextViewCompat.setTextAppearance(bind.rankText, R.style.Base_TextAppearance_AppCompat_Caption)
                    earningsSelected = false

                    presenter.loadTripLeaderboard()

                    activity?.let {
                        bind.rankText.setTextColor(it.getColorCompat(R.color.simple_white))
                        bind.pointsText.setTextColor(it.getColorCompat(R.color.primary))
                    }
                    bind.headerDivider.visibility = View.GONE
                    bind.bottomDivider.visibility = View.VISIBLE
                    // Only a switch to the trips tab is logged as an event.
                    CommonTasks.getCoreEventService().logTripLeaderboardSelected()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view recreated after onDestroyView gets a freshly built and attached presenter here,
        // replacing the detached one.
        setupPresenter()
        binding = FragmentLeaderBoardBinding.inflate(layoutInflater, container, false)
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the spinner and detaches the presenter while binding is still set; clearing
        // binding last keeps stopRefresh from throwing.
        stopRefresh()
        presenter.detachView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The view != null check guards bind, because the hint can arrive before onCreateView or
        // after onDestroyView.
        if (isVisibleToUser && view != null) {
            showProgressBar()
            // The click selects earnings and loads them only the first time; once earnings is
            // selected, later visibility hints trigger no reload.
            bind.rankText.performClick()

            // Shows the SDK popup keyed to the leaderboard screen each time the tab becomes
            // visible with a view present.
            DakPeonSdk.getInstance().showPopup(activity, "leaderboard", "home")
        }
    }
}
