/*
 * Dagger component, scoped per activity, that gives the selfie screen its presenter.
 */
package com.ixdenix.driver.ui.core.covid.selfie.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.covid.selfie.CovidSelfieContract
import dagger.Component

@PerActivity
@Component
interface CovidSelfieComponent {
    fun getPresenter(): CovidSelfieContract.CovidSelfiePresenter
}
