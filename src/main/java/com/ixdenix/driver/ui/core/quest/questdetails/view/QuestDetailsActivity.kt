/*
 * Shows one quest. The activity reads the quest id, vertical and status from its intent, builds
 * its views, then asks the presenter to load the details, and the upcoming quests too when the
 * quest is active. The presenter answers through the show and hide callbacks, which fill the
 * binding's views and the step breakdown adapter. When upcoming quests exist, a floating card
 * shows while their list sits below the visible part of the scroll view; a global layout listener
 * drives this at first, then a scroll listener. A changed completed-order count is reported to the
 * caller as RESULT_OK.
 */
package com.ixdenix.driver.ui.core.quest.questdetails.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.LocalizedData
import com.ixdenix.driver.data.network.model.Quest
import com.ixdenix.driver.data.network.model.QuestProgress
import com.ixdenix.driver.data.network.model.QuestStep
import com.ixdenix.driver.databinding.ActivityQuestDetailsBinding
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.quest.questdetails.QuestDetailsContract
import com.ixdenix.driver.ui.core.quest.questdetails.di.DaggerQuestDetailsComponent
import com.ixdenix.driver.ui.core.quest.questhistory.view.OnQuestClickListener
import com.ixdenix.driver.ui.core.quest.questhistory.view.QuestHistoryAdapter
import com.ixdenix.driver.ui.core.quest.restaurantlist.view.QuestRestaurantListActivity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.getTripTypeLabel
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.setGradientBackgroundColor
import com.ixdenix.driver.utility.showView

/**
 * Shows a quest's details, its progress and the upcoming quests.
 */
class QuestDetailsActivity : NotificationBaseActivity(), QuestDetailsContract.QuestDetailsView,
  OnQuestClickListener {
  /**
   * Created and attached in initPresenter, and detached in onDestroy.
   */
  private lateinit var mPresenter: QuestDetailsContract.QuestDetailsPresenter

  private lateinit var binding: ActivityQuestDetailsBinding
  private lateinit var questVertical: String
  private var questId: String? = null
  private var questStatus: String? = null
  /**
   * Built in setupViews; while it is null, showConditions drops the steps.
   */
  private var breakdownAdapter: QuestBreakdownAdapter? = null

  /**
   * Set by setupUpcomingView and cleared by removeLayoutListener, which runs on the first scroll
   * that can move the page or in onDestroy.
   */
  private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityQuestDetailsBinding.inflate(layoutInflater)
    setContentView(binding.getRoot())
    // Order matters: the presenter is attached before any load, the extras are read before
    // setupViews needs the vertical, and the breakdown adapter exists before loadQuestDetails can
    // answer.
    initPresenter()
    readIntentExtras(intent)
    setupViews()

    // Needs the quest id extra; without it the !! throws.
    mPresenter.loadQuestDetails(questId!!)

    // Upcoming quests are fetched only when the status is exactly "active".
    if (questStatus == "active") {
      mPresenter.loadUpcomingQuests()
    }
  }

  override fun onDestroy() {
    mPresenter.detachView()
    removeLayoutListener()
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    DakPeonSdk.getInstance().showPopup(this, "quest", "quest_details")
  }

  override fun handleNavigateUp() {
    finish()
  }

  /**
   * One flag shows or hides both error views together.
   */
  override fun setErrorVisible(show: Boolean) {
    binding.cardView2.setVisibility(if (show) View.VISIBLE else View.GONE)
    binding.constraintLayout.setVisibility(if (show) View.VISIBLE else View.GONE)
  }

  override fun showTitle(vertical: String) {
    // Only the first part of the driver type info, an image resource, is used here; setupViews
    // uses the second and third parts.
    val iconInfo = CommonTasks.getDriverTypeInfo(this, vertical)
    binding.imageView2.setImageResource(iconInfo.first)
  }

  override fun showFeatured() {
    binding.group2.setVisibility(View.VISIBLE)
  }

  override fun showDuration(timeRange: String) {
    binding.textView12.text = getString(R.string.timeline, timeRange)
    binding.textView12.setVisibility(View.VISIBLE)
  }

  override fun showDateRange(duration: String) {
    binding.textView9.text = duration
  }

  override fun showToast(message: String) {
    CommonTasks.showToast(this, message)
  }

  override fun showProgress(questProgress: QuestProgress, showProgressDetails: Boolean) {
    // The plural format is used only above one order: 0 or 1 completed takes the singular string,
    // and 5 takes the plural one.
    binding.textView16.text = String.format(
      getString(
        if (questProgress.orderCompleted > 1) R.string.orders_completed_format else R.string.order_completed_format
      ),
      "" + questProgress.orderCompleted
    )
    binding.progressBar.progress = CommonTasks.calculatePercentage(
      questProgress.orderCompleted,
      questProgress.orderTarget
    )

    //tell the caller when the completed order count changed since launch
    if (getIntent().getIntExtra("completed_order", 0) != questProgress.orderCompleted) {
      // Activities launched through start carry no count, so 0 is compared, and any count other
      // than 0 sets RESULT_OK.
      setResult(RESULT_OK)
    }

    // With details off, the whole group1 block is hidden and its three stat texts are left
    // unchanged.
    if (showProgressDetails) {
      binding.textView3.text = questProgress.completionRate.toString() + "%"
      binding.textView13.text = "" + questProgress.totalAssigned
      binding.textView6.text = CurrencyUtils.getSymbol() + questProgress.totalEarnings
    } else {
      binding.group1.setVisibility(View.GONE)
    }
  }

  override fun showConditionsWithTitle(paymentMethods: List<String>, vertical: String) {
    // Food quests get their own format, and the payment methods are joined with a comma and a
    // space, so ["cash", "card"] becomes "cash, card".
    binding.textView7.setText(
      getString(
        if ("food".equals(vertical, ignoreCase = true))
          R.string.registered_food_to_ride_format
        else R.string.registered_normal_to_ride_format, TextUtils.join(", ", paymentMethods)
      )
    )
  }

  override fun hideConditionPanel() {
    binding.textView7.visibility = View.VISIBLE
    binding.textView8.visibility = View.VISIBLE
  }

  override fun showCashOnlyError(vertical: String?) {
    // Uses the same case-insensitive food check as showConditionsWithTitle; a null vertical gets
    // the normal message.
    binding.textView7.setText(if ("food".equals(vertical, ignoreCase = true)) R.string.cash_only_food_error else R.string.cash_only_normal_error)
  }

  override fun showConditions(steps: List<QuestStep>, geoCoverage: List<String>?) {
    if (breakdownAdapter != null) {
      // The coverage list becomes one label shared by every step row.
      breakdownAdapter!!.setSteps(steps, getTripTypeLabel(geoCoverage, true))
    }
  }

  override fun showStandardCondition() {
    binding.textView7.visibility = View.GONE
    // textView8 stays visible if either the featured group or the duration text is shown, so the
    // result depends on showFeatured and showDuration having run first.
    binding.textView8.visibility = if (binding.group2.visibility == View.GONE && binding.textView12.visibility == View.GONE) View.GONE else View.VISIBLE
  }

  override fun showQuestList(upcomingQuests: List<Quest>) {
    // An empty list hides the upcoming card and skips both the adapter and the floating view
    // setup.
    binding.cardView1.visibility = if (upcomingQuests.isNotEmpty()) View.VISIBLE else View.GONE

    if (upcomingQuests.isNotEmpty()) {
      // Each call builds a new adapter rather than updating an existing one.
      val adapter = QuestHistoryAdapter("upcoming", highlightSelected = true)
      adapter.appendQuests(upcomingQuests)
      adapter.setQuestClickListener(this@QuestDetailsActivity)
      binding.recyclerView2.setHasFixedSize(true)
      binding.recyclerView2.setLayoutManager(
        LinearLayoutManager(
          this,
          LinearLayoutManager.HORIZONTAL,
          false
        )
      )
      binding.recyclerView2.setAdapter(adapter)

      // Starts tracking whether the floating card should show.
      setupUpcomingView()
    }
  }

  override fun onQuestClicked(quest: Quest) {
    // Opens another details screen for the tapped quest through start, so no completed-order count
    // is passed to it.
    start(this, quest.questId, quest.vertical, quest.status)
  }

  override fun showQuest(quest: Quest) {
    binding.textView18.text = getTripTypeLabel(quest.geoCoverage)
    binding.textView19.visibility =
      if (quest.status == "upcoming") View.VISIBLE else View.GONE
    binding.textView18.visibility =
      if (!quest.geoCoverage.isNullOrEmpty()) View.VISIBLE else View.GONE
    // Computed after both badge visibilities are set above, so the container hides only when
    // neither badge shows.
    binding.linearLayout.visibility =
      if ((binding.textView19.visibility == View.VISIBLE) || (binding.textView18.visibility == View.VISIBLE)) View.VISIBLE else View.GONE

    // Intra-city and inter-city quests get different gradient colours.
    binding.textView18.setGradientBackgroundColor(if (quest.isIntraCity) R.color.ic_intra_city_quest else R.color.ic_inter_city_quest)
  }

  override fun showLocalizedDetails(title: LocalizedData) {
    binding.textView10.text = title.localize(CommonTasks.getLocale())
  }

  override fun onDialogRequested() {
    CommonDialog.showPromoDialog(this)
  }

  private fun readIntentExtras(intent: Intent) {
    // A missing vertical becomes an empty string, so the lateinit field is always set; the id and
    // status may stay null.
    questVertical = intent.getStringExtra(KEY_QUEST_VERTICAL) ?: ""
    questId = intent.getStringExtra(KEY_QUEST_ID)
    questStatus = intent.getStringExtra(KEY_QUEST_STATUS)
  }

  private fun initPresenter() {
    // The presenter comes from a Dagger component built on the app component.
    DaggerQuestDetailsComponent.builder()
      .setDriverAppComponent(CommonTasks.getAppComponent())
      .build()
      .getPresenter().also { this.mPresenter = it }
    mPresenter.attachView(this)
  }

  private fun setupViews() {
    val iconInfo = CommonTasks.getDriverTypeInfo(this, questVertical)
    setupToolbar(binding.toolbar, iconInfo.second)

    binding.textView15.setText(iconInfo.third)
    // The retry text hides itself and reloads the same quest.
    binding.textView17.setOnClickListener { v: View ->
      v.visibility = View.GONE
      mPresenter.loadQuestDetails(questId!!)
    }
    binding.textView1.setOnClickListener {
      QuestRestaurantListActivity.start(
        this@QuestDetailsActivity,
        questId
      )
    }
    // With nested scrolling off, the outer scroll view carries the step list along with the rest
    // of the page.
    binding.recyclerView1.setNestedScrollingEnabled(false)
    binding.recyclerView1.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
    breakdownAdapter = QuestBreakdownAdapter(questVertical)
    binding.recyclerView1.setAdapter(breakdownAdapter)
  }

  private fun setupUpcomingView() {
    // These arrays are reused by every isUpcomingBelowScroll call to receive screen coordinates.
    val upcomingViewPosition = IntArray(2)
    val scrollViewPosition = IntArray(2)

    layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
      //check if can scroll up or down
      val canUp: Boolean = binding.scrollView.canScrollVertically(-1)

      val canDown: Boolean = binding.scrollView.canScrollVertically(1)

      // This value is fixed for each layout pass and captured by the scroll listener created in
      // that pass.
      val hasEnableScroll: Boolean = canUp || canDown

      //show the floating upcoming view only while the upcoming list
      // lies below the visible end of the scroll view
      binding.cardView3.visibility =
        if (hasEnableScroll && isUpcomingBelowScroll(upcomingViewPosition, scrollViewPosition)
        ) View.VISIBLE else View.GONE

      //keep the floating view in sync while scrolling
      binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
        //add action to scroll listener only when can scroll up or down
        if (hasEnableScroll) {
          //the scroll listener takes over from the layout listener
          if (layoutListener != null) {
            // After the first scroll in a layout that can scroll, later layout passes no longer
            // replace this scroll listener.
            removeLayoutListener()
          }

          if (isUpcomingBelowScroll(upcomingViewPosition, scrollViewPosition)) {
            showView(binding.cardView3)
          } else {
            hideView(binding.cardView3)
          }
        }
      })
    }

    // The listener runs on every layout pass of the view tree until it is removed, and each run
    // installs a new scroll listener.
    binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener)

    binding.cardView3.setOnClickListener { v: View? ->
      binding.scrollView.post {
        // Posted so the scroll runs after pending layout; scrolling to the bottom of the first
        // child moves the page to its end.
        val bottom = binding.scrollView.getChildAt(0).bottom
        binding.scrollView.smoothScrollTo(0, bottom)
      }
    }
  }

  private fun removeLayoutListener() {
    // Called both from the scroll listener and from onDestroy.
    binding.scrollView.getViewTreeObserver()
      .removeOnGlobalLayoutListener(layoutListener)
    layoutListener = null
  }

  private fun isUpcomingBelowScroll(upcomingView: IntArray, scrollView: IntArray): Boolean {
    // getLocationOnScreen writes x into index 0 and y into index 1; only y is read.
    binding.recyclerView2.getLocationOnScreen(upcomingView)
    val upcomingY = upcomingView[1]

    binding.scrollView.getLocationOnScreen(scrollView)
    val scrollY = scrollView[1]

    // True when the list's top lies past the scroll view's bottom edge: a scroll view at y 200
    // with height 1000 ends at 1200, so a list at 1300 counts as below and one at 1100 does not.
    return upcomingY > (scrollY + binding.scrollView.height)
  }

  companion object {
    /**
     * These keys are shared by both intent builders and readIntentExtras.
     */
    private const val KEY_QUEST_ID = "quest_id"
    private const val KEY_QUEST_VERTICAL = "quest_vertical"
    private const val KEY_QUEST_STATUS = "quest_status"

    /**
     * Unlike start, this also carries the completed-order count that showProgress compares
     * against, and it returns the intent instead of launching it.
     */
    fun createIntent(
      context: Context?, questId: String?, questVertical: String,
      completedOrder: Int, questStatus: String?
    ): Intent {
      val intent = Intent(context, QuestDetailsActivity::class.java)
      intent.putExtra(KEY_QUEST_ID, questId)
      intent.putExtra(KEY_QUEST_VERTICAL, questVertical)
      intent.putExtra("completed_order", completedOrder)
      intent.putExtra(KEY_QUEST_STATUS, questStatus)
      return intent
    }

    fun start(context: Context, questId: String?, questVertical: String, questStatus: String?) {
      val i = Intent(context, QuestDetailsActivity::class.java)
      i.putExtra(KEY_QUEST_ID, questId)
      i.putExtra(KEY_QUEST_VERTICAL, questVertical)
      i.putExtra(KEY_QUEST_STATUS, questStatus)
      context.startActivity(i)
    }
  }
}
