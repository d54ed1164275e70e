/*
 * Shows one quest's details: title, progress figures, payment and time conditions, the step
 * breakdown and the vehicle icon. init reads the quest id and order type from the launching intent
 * and builds and attaches the presenter. It then labels the screen for food or ride, wires the
 * views and asks the presenter to load the quest, which answers through the QuestDetailsView
 * methods below. When the completed count differs from the one the caller passed in, the activity
 * sets RESULT_OK. The retry button reloads the same quest.
 */
package com.ixdenix.driver.ui.core.quest.questdetails.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driver.shared.data.model.quest.QuestProgress
import app.driver.shared.data.model.quest.QuestStep
import app.driver.shared.remote.api.response.LocalizedText
import app.driver.shared.ui.core.quest.common.QuestOrderType
import app.driver.shared.ui.core.quest.details.QuestDetailsPresenter
import app.driver.shared.ui.core.quest.details.QuestDetailsView
import app.driver.shared.ui.core.quest.details.di.QuestDetailsInjector
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.quest.restaurantlist.view.QuestRestaurantListActivity
import com.ixdenix.driver.utility.AppSettings
import com.ixdenix.driver.utility.AppUtils
import kotlinx.android.synthetic.main.activity_quest_details2.*

class QuestDetailsActivity2 : NotificationBaseActivity(), QuestDetailsView {

    companion object {
        /**
         * Use this for starting with a result: completed_order is the count the caller already
         * shows, and showQuestProgress compares against it.
         */
        fun createIntent(context: Context?, questId: String?, orderType: Int, completedOrder: Int): Intent{
            return Intent(context, QuestDetailsActivity2::class.java).apply {
                putExtra("quest_id", questId)
                putExtra("order_type", orderType)
                putExtra("completed_order", completedOrder)
            }
        }

        /**
         * Starts without completed_order, so the comparison falls back to 0 and any nonzero
         * completed count sets RESULT_OK.
         */
        fun start(context: Context, questId: String?, orderType: Int){
            val intent = Intent(context, QuestDetailsActivity2::class.java).apply {
                putExtra("quest_id", questId)
                putExtra("order_type", orderType)
            }
            context.startActivity(intent)
        }
    }

    private var questId: String? = null
    // Read in init before setupViews, because the steps adapter is built with it.
    private var orderType = 0
    private lateinit var mPresenter: QuestDetailsPresenter
    private var stepsAdapter: QuestStepsAdapter? = null

    // Must run after orderType and questId are read, since the adapter and click handlers use
    // them.
    private fun setupViews() {
        findViewById<AppCompatTextView>(R.id.valid_restaurant_btn).setOnClickListener {
            QuestRestaurantListActivity.start(this@QuestDetailsActivity2, questId)
        }

        val questBreakdownRecyclerView = findViewById<RecyclerView>(R.id.quest_breakdown)
        questBreakdownRecyclerView.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@QuestDetailsActivity2, RecyclerView.VERTICAL, false)
            stepsAdapter = QuestStepsAdapter(orderType)
            adapter = stepsAdapter
        }

        // Hides the retry view and reloads. setErrorVisible is what shows it again.
        tryAgainBtn.setOnClickListener {
            tryAgainView.visibility = View.GONE
            mPresenter.loadQuestDetails(questId!!)
        }
    }


    private fun init() {

        val builder = QuestDetailsInjector.builder()
        builder.appComponent(AppUtils.getAppComponent())
        val component = builder.build()
        mPresenter = component.presenter
        mPresenter.attachView(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        // A missing order_type defaults to food, which selects the food title, the food label and
        // food mode in the steps adapter.
        orderType = intent.getIntExtra("order_type", QuestOrderType.foodType())
        // quest_id is required, because it is dereferenced with !! when loading and retrying.
        questId = intent.getStringExtra("quest_id")

        val titleResId = if (QuestOrderType.foodType() == orderType) R.string.title_quest_type_food else R.string.title_quest_type_ride

        val tripCompletedLabel = if (QuestOrderType.foodType() == orderType) R.string.quest_label_orders_taken else R.string.quest_label_trips_completed

        initToolbar(toolbar, titleResId)
        findViewById<AppCompatTextView>(R.id.trips_completed_label).setText(tripCompletedLabel)

        setupViews()

        // The results come back through the view callbacks below.
        mPresenter.loadQuestDetails(questId!!)

    }

    override fun showMessage(message: String) {
        AppUtils.showMessage(this, message)
    }

    override fun showSteps(steps: List<QuestStep>) {
        stepsAdapter!!.updateSteps(steps)
    }

    override fun setErrorVisible(visible: Boolean) {
        tryAgainView.visibility = if (visible) View.VISIBLE else View.GONE
        errorView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showPaymentConditionText(vertical: String) {
        // The "food" check ignores case, and any other vertical gets the ride wording.
        paymentConditionView.setText(
                if ("food".equals(vertical, true))
                    R.string.quest_payment_condition_cash_food
                else
                    R.string.quest_payment_condition_cash_ride)
    }

    override fun updateConditionVisibility() {
        // Hides the payment line. The condition heading stays only if the restaurant or time
        // condition is not GONE, so an INVISIBLE one still counts.
        paymentConditionView.visibility = View.GONE

        questConditionTitleView.visibility = when{
            restaurantConditionsView.visibility != View.GONE || timeConditionView.visibility != View.GONE -> View.VISIBLE
            else -> View.GONE
        }

    }

    override fun showTitle(title: LocalizedText) {
        questTitleTextView.text = title.getText(AppUtils.getLanguage())
    }


    // Reveals the payment line and makes sure the heading above the conditions shows with it.
    override fun showConditionsVisible() {
        paymentConditionView.visibility = View.VISIBLE
        if (questConditionTitleView.visibility != View.VISIBLE) {
            questConditionTitleView.visibility = View.VISIBLE
        }
    }

    override fun showRestaurantConditions() {
        restaurantConditionsView.visibility = View.VISIBLE
    }

    override fun showTimeRange(timeRange: String) {
        timeConditionView.text = getString(R.string.quest_time_slot, timeRange)
        timeConditionView.visibility = View.VISIBLE
    }

    override fun showDuration(duration: String) {
        questDurationView.text = duration
    }

    override fun showAllowedPayments(paymentMethods: List<String>, vertical: String) {
        // The methods are joined with ", ", so [cash, card] becomes "cash, card", and inserted
        // into the food or ride template.
        paymentConditionView.text = getString(
                if ("food".equals(vertical, true)) R.string.quest_allowed_payments_food else R.string.quest_allowed_payments_ride,
                TextUtils.join(", ", paymentMethods))
    }

    override fun showQuestProgress(questProgress: QuestProgress) {
        // The completion rate and earning are shown as given, with "%" and the configured currency
        // sign added. The bar's progress comes from the completed and target counts.
        tripsCountView.text = AppUtils.formatProgressCount(questProgress.completedCount(), questProgress.targetCount())

        totalAssignView.text = questProgress.totalAssigned().toString()

        completionRateView.text = "${questProgress.completionRate()}%"

        earningView.text = "${AppSettings.CurrencyConfig.getCurrencySign()}${questProgress.earning()}"

        questProgressView.progress = AppUtils.calculateProgress(questProgress.completedCount(), questProgress.targetCount())

        // Let the caller know the completed count changed
        if (intent.getIntExtra("completed_order", 0) != questProgress.completedCount()) {
            // Example: the caller passed 3 and the quest now reports 5, so RESULT_OK is set. Equal
            // counts leave the result untouched.
            setResult(Activity.RESULT_OK)
        }
    }

    override fun showVehicleIcon(vehicleType: Int) {

        // Unknown types fall back to the food icon
        val vehicleIconResId: Int = when (vehicleType) {
            QuestOrderType.bikeType() -> R.drawable.ic_quest_vehicle_type_bike
            QuestOrderType.carType() -> R.drawable.ic_quest_vehicle_type_car
            QuestOrderType.foodType() -> R.drawable.ic_quest_food
            else -> R.drawable.ic_quest_food
        }

        vehicleIconView.setImageResource(vehicleIconResId)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quest_details2)

        init()
    }

    override fun onDestroy() {
        // Pairs with attachView in init.
        mPresenter.detachView()
        super.onDestroy()
    }

}
