/*
 * Per-activity Dagger component whose single entry point hands out the quest details presenter.
 */
package com.ixdenix.driver.ui.core.quest.questdetails.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.quest.questdetails.QuestDetailsContract
import dagger.Component

@PerActivity
@Component
interface QuestDetailsComponent {
    fun getPresenter(): QuestDetailsContract.QuestDetailsPresenter
}
