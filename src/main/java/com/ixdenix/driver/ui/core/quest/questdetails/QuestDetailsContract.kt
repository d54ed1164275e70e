/*
 * Contract between the quest details screen and its presenter: the presenter loads one quest or
 * the upcoming list and pushes each piece, such as title, date range, progress and conditions,
 * into the view through these calls.
 */
package com.ixdenix.driver.ui.core.quest.questdetails

import com.ixdenix.driver.data.network.model.LocalizedData
import com.ixdenix.driver.data.network.model.Quest
import com.ixdenix.driver.data.network.model.QuestProgress
import com.ixdenix.driver.data.network.model.QuestStep
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface QuestDetailsContract {

    interface QuestDetailsView : MvpView {
        fun showFeatured()
        fun showQuest(quest: Quest)
        fun showDuration(duration: String)
        fun showDateRange(dateRange: String)
        fun showStandardCondition()
        fun showLocalizedDetails(data: LocalizedData)
        fun hideConditionPanel()
        fun showTitle(title: String)
        /**
         * isRegular is true when the quest's type is "regular".
         */
        fun showProgress(progress: QuestProgress, isRegular: Boolean)
        fun showConditions(conditions: List<QuestStep>, geoCoverage: List<String>?)
        fun setErrorVisible(visible: Boolean)
        fun showConditionsWithTitle(conditions: List<String>, title: String)
        /**
         * title is nullable here, unlike the other title parameters.
         */
        fun showCashOnlyError(title: String?)
        fun showQuestList(quests: List<Quest>)
    }

    interface QuestDetailsPresenter : MvpPresenter<QuestDetailsView> {
        fun loadUpcomingQuests()
        fun loadQuestDetails(questId: String)
    }
}
