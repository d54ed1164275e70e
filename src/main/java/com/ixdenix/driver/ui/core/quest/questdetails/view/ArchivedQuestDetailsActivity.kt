/*
 * Shows one quest passed in through the launching intent: a title chosen by language, date, time
 * and zone conditions, a trip progress bar with a moving label, a tier breakdown list, and either
 * the reward earned or a live time-left countdown. onCreate inflates the layout and calls init,
 * which builds and attaches the presenter, reads the quest into the shared questEntity field, sets
 * up the toolbar and then binds every view from that field. Binding depends on the order of these
 * steps, because the entity must be loaded before bindQuestDetails reads it. The timer field is
 * shared by startCountdown and onDestroy, and onDestroy also detaches the presenter.
 */
package com.ixdenix.driver.ui.core.quest.questdetails.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import av.AppServices
import av.CurrencyFormat
import cc.QuestEntity
import cc.QuestProgress
import cc.QuestStep
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import java.util.Locale
import kotlinx.android.synthetic.main.activity_quest_details.*
import qm.QuestDetailsPresenter
import qm.QuestDetailsView
import rm.DaggerQuestDetailsComponent
import tm.QuestBreakdownAdapter
import va.QuestTitle

/**
 * Quest details page
 */
class ArchivedQuestDetailsActivity : NotificationBaseActivity(), QuestDetailsView {

    /**
     * Built in init. onDestroy calls detachView on it, so init must have run first or the lateinit
     * access throws.
     */
    private lateinit var mPresenter: QuestDetailsPresenter
    /**
     * Stays null when the intent has no "quest_entity" extra. bindQuestDetails then leaves every
     * view unbound.
     */
    private var questEntity: QuestEntity? = null
    /**
     * At most one countdown is kept. startCountdown cancels the old one before replacing it, and
     * onDestroy cancels whatever is left.
     */
    private var timer: CountDownTimer? = null

    /**
     * Runs only for unfinished quests. It picks "ends in" or "starts in" from countdown.started,
     * then shows whole days or starts a live countdown. A null started value throws here, and the
     * catch in bindQuestDetails then closes the screen.
     */
    private fun updateTimeLeftLabel() {
        if (questEntity!!.quest!!.countdown?.started!!) {
            tvQuestHasEnded.text = getString(R.string.ends_in)
        } else {
            tvQuestHasEnded.text = getString(R.string.starts_in)
        }

        // Integer division by the milliseconds in a day truncates. For example, 200000000 gives 2
        // days, 90000000 gives 1 day, and anything under 86400000 gives 0, which falls through to
        // the live countdown.
        if (questEntity!!.quest!!.countdown!!.remainingMillis!! / 86400000 > 0) {
            val timeLeft = StringBuilder()
                    .append(questEntity!!.quest!!.countdown!!.remainingMillis!! / 86400000)
                    .append(" ")

            // The plural string is used only for more than one day, so exactly 1 reads "1 day".
            if (questEntity!!.quest!!.countdown!!.remainingMillis!! / 86400000 > 1)
                timeLeft.append(getString(R.string.days))
            else
                timeLeft.append(getString(R.string.day))

            tvQuestTimeEnds.text = timeLeft.toString()
        } else {
            startCountdown(questEntity!!.quest!!.countdown!!.remainingMillis)
        }
    }

    /**
     * Ticks once per second from millis down to zero. Any exception, such as a null millis, is
     * printed and logged rather than thrown, leaving no timer running.
     */
    private fun startCountdown(millis: Long?) {
        try {
            timer?.cancel()
            timer = null
            timer = object : CountDownTimer(millis!!, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Keeps the entity's stored remainingMillis in step with the display by
                    // subtracting 1000 per tick. The text itself is built from
                    // millisUntilFinished, not from this field.
                    questEntity!!.quest!!.countdown?.remainingMillis =
                            questEntity!!.quest!!.countdown!!.remainingMillis!! - 1000
                    val sb = StringBuilder()

                    // Example: 3725000 ms gives hours 1; the remainder 125000 gives minutes 2 and
                    // then seconds 5, displayed as "1:02:05".
                    val hours = millisUntilFinished / 3600000
                    val minutes = (millisUntilFinished % 3600000) / 60000
                    val seconds = ((millisUntilFinished % 3600000) % 60000) / 1000

                    var showSeconds = false
                    // There are three formats. With hours it is "H:MM:SS", with only minutes it is
                    // "MM:SS" (65000 gives "01:05"), and under a minute it is seconds with an "s"
                    // suffix (42000 gives "42s"). Locale.ENGLISH fixes the digit style regardless
                    // of the device locale.
                    if (hours > 0) {
                        sb.append(String.format(Locale.ENGLISH, "%d", hours)).append(":")
                        sb.append(String.format(Locale.ENGLISH, "%02d", minutes)).append(":")
                    } else if (minutes > 0) {
                        sb.append(String.format(Locale.ENGLISH, "%02d", minutes)).append(":")
                    } else {
                        showSeconds = true
                    }

                    sb.append(String.format(Locale.ENGLISH, "%02d", seconds))

                    if (showSeconds) sb.append("s")

                    tvQuestTimeEnds.text = sb.toString()
                }

                // Writes the final value directly in the same under-a-minute format, without
                // recomputing it.
                override fun onFinish() {
                    tvQuestTimeEnds.text = "0s"
                }
            }

            timer!!.start()
        } catch (error: Exception) {
            error.printStackTrace()
            AppServices.appComponent().errorLogger().log(error)
        }

    }

    /**
     * Any exception during binding is printed and logged, and then finish() closes the screen. For
     * example, missing conditions, dateRange, tiers or completedTrips end the activity, and views
     * already filled are not shown.
     */
    @SuppressLint("SetTextI18n")
    private fun bindQuestDetails() {
        try {
            if (questEntity != null) {

                val quest = questEntity!!
                val currentLanguage = AppServices.currentLanguage()
                // A language-specific title is used only when the current language code matches
                // and that title is non-empty. Otherwise the default title is shown.
                if (currentLanguage == "bn" && !TextUtils.isEmpty(quest.quest!!.titleBn)) {
                    tvQuestHeader.text = quest.quest!!.titleBn
                } else if (currentLanguage == "ne" && !TextUtils.isEmpty(
                                quest.quest!!.titleNe
                        )
                ) {
                    tvQuestHeader.text = quest.quest!!.titleNe
                } else {
                    tvQuestHeader.text = quest.quest!!.title
                }

                val area = AppServices.formatDate(
                        questEntity!!.quest!!.conditions!!.dateRange!!.startDate
                )
                // The text reads "formatted start date - formatted end date". The area variable
                // holds only the start date.
                tvQuestArea.text = area + " - " +
                        AppServices.formatDate(
                        questEntity!!.quest!!.conditions!!.dateRange!!.endDate
                )

                // The required-rate line and the progress percentage appear only when a positive
                // required rate exists. A null or zero rate hides the title, the percentage and
                // its label.
                if (questEntity!!.quest!!.requiredCompletionRate != null &&
                        questEntity!!.quest!!.requiredCompletionRate!! > 0
                ) {
                    tvQuestCompletionRange.text = Html.fromHtml(
                            getString(
                                    R.string.quest_completion_range,
                                    questEntity!!.quest!!.requiredCompletionRate
                            )
                    )

                    // The percentage is the entity's completionRate followed by "%", so 85 shows
                    // as "85%".
                    val progress = "${questEntity!!.completionRate}"
                    tv_quest_progress_percentage.text = """$progress%"""
                } else {
                    questCompletionTitle.visibility = View.GONE
                    tv_quest_progress_percentage.visibility = View.GONE
                    tv_quest_progress_label.visibility = View.GONE
                }

                // The time row is hidden when the time condition is null or its startTime is
                // empty. endTime is not checked before formatting.
                if (questEntity!!.quest!!.conditions!!.time != null) {
                    if (questEntity!!.quest!!.conditions!!.time!!.startTime != "") {

                        tvQuestTimeRange.text = Html.fromHtml(
                                getString(
                                        R.string.quest_time_range_text,
                                        AppServices.formatTime(questEntity!!.quest!!.conditions!!.time!!.startTime),
                                        AppServices.formatTime(questEntity!!.quest!!.conditions!!.time!!.endTime)
                                )
                        )
                    } else {
                        questTimeRangeLayout.visibility = View.GONE
                    }
                } else {
                    questTimeRangeLayout.visibility = View.GONE
                }

                // The zone row follows the same rule: it is hidden for a null or empty zoneName.
                if (questEntity!!.quest!!.zoneName != null) {
                    if (questEntity!!.quest!!.zoneName != "") {
                        tvTripsMustBeginWithin.text = Html.fromHtml(
                                getString(
                                        R.string.trips_must_began,
                                        questEntity!!.quest!!.zoneName
                                )
                        )
                    } else {
                        questTripBeginLayout.visibility = View.GONE
                    }
                } else {
                    questTripBeginLayout.visibility = View.GONE
                }

                // The last tier's targetTrips serves as the quest's top target, and the displayed
                // count is capped at it. With tiers 10, 20 and 30 and 34 completed trips, it shows
                // "30 trips". An empty tiers list makes the index -1 and throws into the catch.
                val accomplishedTrips: Int = minOf(
                        questEntity!!.quest!!.tiers!![questEntity!!.quest!!.tiers!!.size - 1].targetTrips!!,
                        questEntity!!.completedTrips!!
                )

                tvAccomplishedTrip.text = "$accomplishedTrips ${getString(R.string.trips)}"

                updateBreakdown()

                tvCompletedQuestValue.text = "${questEntity!!.quest!!.tiers!![questEntity!!.quest!!.tiers!!.size - 1].targetTrips!!}"


                // Finished quests hide the target value and its sibling layout, and show the
                // summed reward instead.
                if (questEntity!!.quest!!.isFinished) {
                    completed_quest_value.visibility = View.GONE
                    earned_quest_other_quest_layout.visibility = View.GONE

                    // For v1, the reward of every tier whose target is reached is added, but only
                    // when the entity is eligible. For example, tiers (10 trips, 50) and (20
                    // trips, 100) with 15 completed trips give 50. For v2, the rewards of tiers
                    // flagged achieved are added. Any other version leaves 0.
                    var totalEarningAmount = 0
                    if (questEntity!!.quest!!.version == "v1") {
                        if (questEntity!!.isEligible) {
                            for (trip in questEntity!!.quest!!.tiers!!) {
                                if (questEntity!!.completedTrips!! >= trip.targetTrips!!) {
                                    totalEarningAmount += trip.reward!!.toInt()
                                }
                            }
                        }
                    } else if (questEntity!!.quest!!.version == "v2") {
                        for (trip in questEntity!!.quest!!.tiers!!) {
                            if (trip.achieved!!) {
                                totalEarningAmount += trip.reward!!.toInt()
                            }
                        }
                    }

                    // Shown as the currency symbol directly followed by the integer total, with
                    // each reward converted by toInt before summing.
                    tvQuestEarned.text = StringBuilder(CurrencyFormat.symbol())
                            .append(totalEarningAmount).toString()

                } else {
                    // For quests still running, the list is hidden and the percentage is coloured
                    // against the required rate.
                    rvIncentiveOrFare.visibility = View.GONE

                    // A completion rate below the required rate is coloured with
                    // button_background, and any other rate is black. A null
                    // requiredCompletionRate counts as no required rate, so the colour is black.
                    val requiredRate = questEntity!!.quest!!.requiredCompletionRate
                    if (requiredRate != null && questEntity!!.completionRate!! < requiredRate) {
                        tv_quest_progress_percentage.setTextColor(
                                ContextCompat.getColor(
                                        this, R.color.button_background
                                )
                        )
                    } else {
                        tv_quest_progress_percentage.setTextColor(Color.BLACK)
                    }
                }

                // The bar's maximum is the last tier's target and its progress is the raw
                // completed count, which is not capped here.
                updateProgress(
                        questEntity!!.quest!!.tiers!![questEntity!!.quest!!.tiers!!.size - 1].targetTrips!!,
                        questEntity!!.completedTrips!!
                )

                // The countdown starts only after the progress has been set, and never for
                // finished quests.
                if (!questEntity!!.quest!!.isFinished) {
                    updateTimeLeftLabel()
                }

                // Incentive, fare and bonus each show the value's string form, or hide their whole
                // row when the value is null.
                if (questEntity!!.incentive != null) {
                    tvIncentive.text = "${questEntity!!.incentive}"
                } else {
                    incentiveLayout.visibility = View.GONE
                }

                if (questEntity!!.fare != null) {
                    tvFare.text = "${questEntity!!.fare}"
                } else {
                    fareLayout.visibility = View.GONE
                }

                if (questEntity!!.bonus != null) {
                    tvBonus.text = "${questEntity!!.bonus}"
                } else {
                    bonusLayout.visibility = View.GONE
                }
            }
        } catch (error: Exception) {
            error.printStackTrace()
            AppServices.appComponent().errorLogger().log(error)
            finish()
        }
    }

    /**
     * Nested scrolling is turned off so the list moves with the surrounding page. No adapter is
     * set while the entity is null.
     */
    private fun updateBreakdown() {
        val adapterEntity = questEntity
        findViewById<RecyclerView>(R.id.quest_breakdown_rv).let {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapterEntity?.let { it1 -> QuestBreakdownAdapter(it1) }
        }
    }

    /**
     * Positioning is deferred with post so the container's width is read after layout, rather than
     * before the bar has been measured during onCreate.
     */
    private fun updateProgress(max: Int, progress: Int) {
        try {
            progress_container.post {
                positionProgressLabel(max, progress)
            }
        } catch (error: Exception) {
            error.printStackTrace()
            AppServices.appComponent().errorLogger().log(error)
        }
    }

    private fun positionProgressLabel(max: Int, progress: Int) {
        // The label's x is wrapper x + cushion/2 + (width/max)×progress, minus cushion/2 past the
        // midpoint. For example, with width 600, max 30, progress 20 and cushion 48, x = wrapper x
        // + 24 + 400 - 24 = wrapper x + 400.
        val cushion = resources.getDimension(R.dimen.default_18dp).toInt()
        val containerWidth = progress_container.width

        progress_container.max = max
        progress_container.progress = progress

        val progressLabelPosition = if (progress > 0) {
            var position = progress_container_wrapper.x +
                    (cushion / 2) + ((containerWidth.toFloat() / max) * progress)
            // Past the midpoint the label is shifted back so it stays inside the bar
            if (progress > max / 2) {
                position -= (cushion / 2)
            }
            position
        } else {
            progress_container_wrapper.x + (cushion / 2)
        }

        quest_progress.x = progressLabelPosition
        // The label shows the uncapped completed count, which can exceed the bar's maximum.
        quest_amount_progress.text = "" + progress
    }

    private fun loadQuestEntity() {
        if (intent.hasExtra("quest_entity")) {
            // The extra is cast straight to QuestEntity. Without the extra, the field keeps its
            // previous null.
            questEntity = intent.getSerializableExtra("quest_entity") as QuestEntity
        }
    }

    /**
     * Enables the up arrow, and onOptionsItemSelected maps its tap to back navigation.
     */
    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setTitle(R.string.quest_details)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * The presenter is attached before binding, and the entity is loaded before bindQuestDetails
     * reads it.
     */
    private fun init() {
        mPresenter = DaggerQuestDetailsComponent.builder()
                .appComponent(AppServices.appComponent())
                .build()
                .presenter
        mPresenter.attachView(this)
        loadQuestEntity()
        setupToolbar()
        bindQuestDetails()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quest_details)
        init()
    }

    /**
     * Cancelling the timer stops ticks from writing to views after the activity is destroyed.
     */
    override fun onDestroy() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This is the only presenter callback that does anything here.
     */
    override fun showMessage(message: String) {
        AppServices.showToast(this, message)
    }

    /**
     * This and the remaining view callbacks do nothing. The screen fills itself from the intent
     * extra, not from the presenter.
     */
    override fun showDuration(duration: String) {

    }

    override fun showEmptyState() {

    }

    override fun showClaimsLeft(claimsLeft: Int) {

    }

    override fun showPaymentMethods(paymentMethods: List<String>, vertical: String) {

    }

    override fun showTimeRange(timeRange: String) {

    }

    override fun showSteps(steps: List<QuestStep>) {

    }

    override fun showLoading() {

    }

    override fun setQuestButtonTapped(isQuestButtonTapped: Boolean) {
    }

    override fun hideLoading() {

    }

    override fun showVertical(vertical: String) {

    }

    override fun showQuestProgress(questProgress: QuestProgress) {

    }

    override fun showTitle(title: QuestTitle) {

    }
}
