/*
 * Declares the quest history view and presenter contracts; every presenter request takes a status
 * string, and results come back through showQuests, showEmpty and clearQuests.
 */
package com.ixdenix.driver.ui.core.quest.questhistory

import com.ixdenix.driver.data.network.model.Quest
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface QuestHistoryContract {
    interface QuestHistoryView : MvpView {
        fun showQuests(quests: List<Quest>)
        fun showEmpty()
        fun clearQuests()
    }

    interface QuestHistoryPresenter : MvpPresenter<QuestHistoryView> {
        fun refreshQuests(status: String)
        fun fetchQuests(status: String)
        fun loadNextPage(status: String)
    }
}
