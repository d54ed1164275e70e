/*
 * Dagger component, scoped per activity, whose single accessor hands the history home presenter to
 * the activity.
 */
package com.ixdenix.driver.ui.core.history.historyhome.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.history.historyhome.HistoryHomeContract
import dagger.Component

@PerActivity
@Component
interface HistoryHomeComponent {
    fun getHistoryHomePresenter(): HistoryHomeContract.HistoryHomePresenter
}
