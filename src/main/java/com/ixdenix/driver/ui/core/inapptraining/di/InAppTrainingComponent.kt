/*
 * Dagger component, scoped per activity, that hands out the training screen's presenter.
 */
package com.ixdenix.driver.ui.core.inapptraining.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.inapptraining.InAppTrainingContract

import dagger.Component

@PerActivity
@Component
interface InAppTrainingComponent{
    fun getPresenter(): InAppTrainingContract.InAppTrainingPresenter
}
