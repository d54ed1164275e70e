/*
 * Dagger component, scoped per activity, that builds the counter-offer presenter from
 * CounterOfferModule and hands it out through getPresenter.
 */
package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.CounterOfferContract
import dagger.Component

@PerActivity
@Component(modules = [CounterOfferModule::class])
interface CounterOfferComponent {
    fun getPresenter(): CounterOfferContract.CounterOfferPresenter
}
