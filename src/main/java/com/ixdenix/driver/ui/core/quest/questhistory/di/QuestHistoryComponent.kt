/*
 * Dagger component with PerActivity scope that hands out the quest history presenter through
 * getPresenter.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.quest.questhistory.QuestHistoryContract
import dagger.Component

@PerActivity
@Component
interface QuestHistoryComponent {
    fun getPresenter(): QuestHistoryContract.QuestHistoryPresenter
}
