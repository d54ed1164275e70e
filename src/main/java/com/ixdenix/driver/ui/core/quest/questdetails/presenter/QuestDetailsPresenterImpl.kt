/*
 * Presenter for quest details that fetches through the core API helper and turns the results into
 * view calls. Each request returns a disposable that goes into the inherited disposables. Every
 * callback reaches the screen only through activeView, so nothing is drawn once no view is
 * attached. Details loading clears or raises the error state itself, while the upcoming list only
 * reports failures via handleError. Helper predicates classify a quest's payment methods to pick
 * which condition panel to show.
 */
package com.ixdenix.driver.ui.core.quest.questdetails.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.Quest
import com.ixdenix.driver.data.network.model.QuestListResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.quest.questdetails.QuestDetailsContract
import com.ixdenix.driver.utility.DateTimeUtils
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class QuestDetailsPresenterImpl(mCompositeDisposable: CompositeDisposable,
                                session: Session,
                                private val apiHelper: CoreApiHelper,
                                appEventTracker: AppEventTracker
) : BaseMvpPresenter<QuestDetailsContract.QuestDetailsView>(mCompositeDisposable, session, appEventTracker),
    QuestDetailsContract.QuestDetailsPresenter {

    /**
     * True when str contains any list item as a substring, ignoring case; an empty list gives
     * false. With str "CASH", the item "cash" matches and "card" does not.
     */
    private fun containsIgnoreCase(list: List<String>, str: String): Boolean {
        for (item in list) {
            if (str.contains(item, ignoreCase = true)) return true
        }
        return false
    }

    /**
     * Exactly one payment method, and it matches "CASH", e.g. ["Cash"].
     */
    private fun isSingleCash(list: List<String>): Boolean {
        return list.size == 1 && containsIgnoreCase(list, "CASH")
    }

    /**
     * At least one method and none matches "CASH": ["card", "wallet"] gives true, ["card", "cash"]
     * gives false.
     */
    private fun hasNonCashItems(list: List<String>): Boolean {
        return list.isNotEmpty() && !containsIgnoreCase(list, "CASH")
    }

    /**
     * Requests page 1 of the "upcoming" history with 20 items; a response without data shows an
     * empty list.
     */
    override fun loadUpcomingQuests() {
        disposables.add(
            apiHelper.getQuestHistory(
                "upcoming", 1, 20,
                object : ApiCallBack<QuestListResponse> {
                    override fun onSuccess(t: QuestListResponse) {
                        activeView?.showQuestList(t.data?.quests ?: ArrayList())
                    }

                    // On failure the error is reported; the details' error state stays for
                    // loadQuestDetails, whose retry reloads only the details.
                    override fun onError(t: Throwable) {
                        this@QuestDetailsPresenterImpl.handleError(t)
                    }
                }
            )
        )
    }

    override fun loadQuestDetails(questId: String) {
        // Dismisses any open custom dialog before the request starts.
        activeView?.hideCustomDialog()
        val disposable = apiHelper.getQuestById(
            questId,
            object : ApiCallBack<Quest> {
                override fun onSuccess(quest: Quest) {
                    activeView?.apply {
                        hideWheelProgress()
                        setErrorVisible(false)
                        quest.title?.let { showLocalizedDetails(it) }
                        showQuest(quest)

                        if (quest.isQuestRestaurant) showFeatured()

                        showTitle(quest.vertical)

                        // Both dates are parsed once and shared by the date-range and time-range
                        // text.
                        val startedAtDate = DateTimeUtils.parseUtcDate(quest.startedAt)
                        val endedAtDate = DateTimeUtils.parseUtcDate(quest.endedAt)

                        // Duration type 2 formats the range with option 2; every other type uses
                        // the form with the year.
                        val dateRange = if (quest.durationType == 2) {
                            DateTimeUtils.formatDateRange(
                                startedAtDate, endedAtDate, 2
                            )
                        } else {
                            DateTimeUtils.formatDateRangeWithYear(startedAtDate, endedAtDate)
                        }
                        showDateRange(dateRange)

                        // Only type 1 adds a separate time range.
                        if (quest.durationType == 1) {
                            showDuration(DateTimeUtils.formatTimeRange(startedAtDate, endedAtDate))
                        }

                        quest.progress?.let {
                            showProgress(it, quest._type == "regular")
                        }

                        quest.condition?.let { conditionData ->
                            conditionData.steps?.let { steps ->
                                showConditions(steps, quest.geoCoverage)
                            }

                            val paymentMethods = conditionData.paymentMethods
                            val hasPayment = conditionData.paymentRuleExists

                            // Both special branches need paymentRuleExists. With a rule, ["cash"]
                            // shows the cash-only error and ["card"] lists the methods under the
                            // vertical, and each of these hides the normal panel. ["cash",
                            // "card"], an empty list, or no rule fall through to the standard
                            // condition. With no condition at all, none of these runs.
                            if (hasPayment && isSingleCash(paymentMethods!!)) {
                                showCashOnlyError(quest.vertical)
                                hideConditionPanel()
                            } else if (hasPayment && hasNonCashItems(paymentMethods!!)) {
                                showConditionsWithTitle(paymentMethods, quest.vertical)
                                hideConditionPanel()
                            } else {
                                showStandardCondition()
                            }
                        }
                    }
                }

                // Runs only with a view attached: progress stops, the error state shows, then the
                // shared handler reports the throwable.
                override fun onError(t: Throwable) {
                    activeView?.apply {
                        hideWheelProgress()
                        setErrorVisible(true)
                        this@QuestDetailsPresenterImpl.handleError(t)
                    }
                }
            }
        )
        disposables.add(disposable)
    }
}
