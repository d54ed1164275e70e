/*
 * Shows the details of one quest. It reads the quest id and order type from the launching intent,
 * builds a presenter, attaches itself as the view and asks the presenter to load the quest. The
 * presenter then calls back the show and hide methods to fill in the title, icon, steps, progress
 * and payment conditions. The order type picks the food or ride wording and is passed to the steps
 * adapter, so it must be read before the adapter is built. When the activity is launched through
 * createIntent, it sets RESULT_OK if the loaded completed count differs from the one it was given.
 */
package com.ixdenix.driver.ui.core.quest.questdetails.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import av.AppServices
import av.CurrencyFormat
import cc.QuestProgress
import cc.QuestStep
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.quest.restaurantlist.view.QuestRestaurantListActivity
import kotlinx.android.synthetic.main.activity_quest_details2.*
import qm.QuestDetailsPresenter
import qm.QuestDetailsView
import rm.QuestDetailsComponent
import tm.QuestStepsAdapter
import va.QuestTitle

class QuestDetailsActivityV2 : NotificationBaseActivity(), QuestDetailsView {

    private lateinit var mPresenter: QuestDetailsPresenter
    /**
     * Filled from the "quest_id" extra; init and hideCardAndReload dereference it with !!, so the
     * launching intent must carry it.
     */
    private var questId: String? = null

    /**
     * Filled from the "order_type" extra, where 5 means food. It selects the title and label and
     * is captured by every QuestStepsAdapter built here.
     */
    private var orderType = 0

    private var stepsAdapter: QuestStepsAdapter? = null

    /**
     * Must run after orderType is read in init, because the adapter created here takes the order
     * type at construction.
     */
    private fun setupListeners() {
        findViewById<AppCompatTextView>(R.id.valid_restaurant_btn).setOnClickListener { openRestaurantList(it) }

        findViewById<RecyclerView>(R.id.quest_breakdown).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@QuestDetailsActivityV2, RecyclerView.VERTICAL, false)
            stepsAdapter = QuestStepsAdapter(orderType)
            adapter = stepsAdapter
        }
        btnOk.setOnClickListener { hideCardAndReload(it) }
    }

    private fun openRestaurantList(view: View) {
        QuestRestaurantListActivity.start(this, questId)
    }

    /**
     * The presenter is built and attached before initActivity, so its callbacks have a view to
     * reach.
     */
    private fun init() {
        mPresenter = QuestDetailsComponent.builder()
                .appComponent(AppServices.appComponent())
                .build().presenter

        mPresenter.attachView(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        // A missing extra defaults to 5, which gives the food title and the "orders taken" label.
        // Any other value, for example 1, gives the ride title and the "trips completed" label.
        orderType = intent.getIntExtra("order_type", 5)
        questId = intent.getStringExtra("quest_id")

        val title: Int
        val label: Int
        // 5 is the food order type
        if (orderType == 5) {
            title = R.string.title_quest_type_food
            label = R.string.quest_label_orders_taken
        } else {
            title = R.string.title_quest_type_ride
            label = R.string.quest_label_trips_completed
        }

        title.let { setToolBarTitle(toolbar, it) }
        findViewById<AppCompatTextView>(R.id.trips_completed_label).setText(label)

        setupListeners()
        // Starts the load; the results arrive through the show methods below.
        mPresenter.initActivity(questId!!)
    }

    /**
     * Hides the card and reloads the same quest, so showIncentiveState can show the card again if
     * the incentive is still active.
     */
    private fun hideCardAndReload(view: View) {
        incentivePromoCardView.visibility = View.GONE
        mPresenter.initActivity(questId!!)
    }

    /**
     * Codes not in the table fall back to the food icon, the same as code 5.
     */
    override fun showVerticalIcon(type: Int) {
        // vertical codes: 1 bike, 2 car, 6 auto, 5 food
        val icon = when (type) {
            1 -> R.drawable.ic_quest_vehicle_type_bike
            2 -> R.drawable.ic_quest_vehicle_type_car
            6 -> R.drawable.ic_auto_vertical
            5 -> R.drawable.ic_quest_food
            else -> R.drawable.ic_quest_food
        }
        image_vertical.setImageResource(icon)
    }

    override fun showQuestDuration(duration: String) {
        quest_timer.text = duration
    }

    override fun showIncentiveState(incentiveIsActive: Boolean) {
        // The card and the completed layout are always shown together when active and hidden
        // together otherwise.
        incentivePromoCardView.visibility = if (incentiveIsActive) View.VISIBLE else View.GONE
        completedQuestLayout.visibility = if (!incentiveIsActive) View.GONE else View.VISIBLE
    }

    override fun showQuestTitle(title: QuestTitle) {
        tvQuestTitle!!.text = title.localized(AppServices.locale())
    }

    /**
     * A fresh adapter is built on every call, so a reload replaces the earlier steps instead of
     * appending to them.
     */
    override fun showQuestSteps(steps: List<QuestStep>) {
        stepsAdapter = QuestStepsAdapter(orderType)
        findViewById<RecyclerView>(R.id.quest_breakdown).adapter = stepsAdapter
        stepsAdapter!!.add(steps)
    }

    override fun showQuestProgress(questProgress: QuestProgress) {
        tripsCompletedTv.text = AppServices
                .formatProgress(questProgress.completedCount, questProgress.targetCount)

        onlineTimeTv.text = questProgress.onlineTime.toString()
        questTimeTv.text = "${questProgress.timePercent}%"
        halfDayEarningTv.text = CurrencyFormat.currencySymbol() + questProgress.earning

        questProgressBar.progress = AppServices
                .progressPercent(questProgress.completedCount, questProgress.targetCount)
        // Only createIntent sets this extra; with start() it defaults to 0. Example: the caller
        // passed 3 and the presenter reports 4, so RESULT_OK is set for the caller to read.
        val completedOrder = intent.getIntExtra("completed_order", 0)
        if (completedOrder != questProgress.completedCount) {
            setResult(RESULT_OK)
        }

    }

    override fun showPreferredTimeRange(timeRange: String) {
        preferredTimeRangeTv.text = getString(R.string.quest_time_slot, timeRange)
        preferredTimeRangeTv.visibility = View.VISIBLE
    }

    /**
     * The vertical is matched against "food" ignoring case, so "Food" picks the food string. The
     * methods are joined with ", ", so ["cash", "card"] becomes "cash, card".
     */
    override fun showAllowedPayments(paymentMethods: List<String>, vertical: String) {
        paymentConditionTv.text = getString(
                if ("food".equals(vertical, true))
                    R.string.quest_allowed_payments_food
                else
                    R.string.quest_allowed_payments_ride,
                TextUtils.join(", ", paymentMethods)
        )
    }

    override fun showPaymentConditionGroup() {
        paymentConditionGroup.visibility = View.VISIBLE
    }

    /**
     * Overwrites any text set by showAllowedPayments; whichever is called last wins.
     */
    override fun showCashPaymentCondition(vertical: String) {
        paymentConditionTv.setText(
                if ("food".equals(vertical, true))
                    R.string.quest_payment_condition_cash_food
                else
                    R.string.quest_payment_condition_cash_ride
        )
    }

    /**
     * The separator is always made visible whenever the payment text is shown.
     */
    override fun showPaymentConditionText() {
        paymentConditionTv.visibility = View.VISIBLE
        if (separatorTv.visibility != View.VISIBLE) {
            separatorTv.visibility = View.VISIBLE
        }
    }

    /**
     * The separator stays visible while the payment group or the time range is still visible, and
     * is hidden only when both are gone.
     */
    override fun hidePaymentConditionText() {
        paymentConditionTv.visibility = View.GONE
        separatorTv.visibility = if (
            paymentConditionGroup.visibility == View.GONE && preferredTimeRangeTv.visibility == View.GONE
        ) View.GONE else View.VISIBLE
    }

    override fun showMessage(message: String) {
        AppServices.showToast(this, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quest_details2)
        init()
    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen as "quest" / "quest_details" on every resume, not only on the first.
        DakPeonSdk.getInstance().setCurrentScreen(this, "quest", "quest_details")
    }

    companion object Launcher {
        fun start(context: Context, questId: String?, orderType: Int) {
            val startIntent = Intent(context, QuestDetailsActivityV2::class.java).apply {
                putExtra("quest_id", questId)
                putExtra("order_type", orderType)
            }
            context.startActivity(startIntent)
        }

        /**
         * Only builds the intent, and the caller must start it. Because it carries
         * completed_order, the caller can compare it against the result set in showQuestProgress.
         */
        fun createIntent(context: Context?, questId: String?, orderType: Int, completedOrderCount: Int): Intent {
            return Intent(context, QuestDetailsActivityV2::class.java).apply {
                putExtra("quest_id", questId)
                putExtra("order_type", orderType)
                putExtra("completed_order", completedOrderCount)
            }
        }
    }

}
