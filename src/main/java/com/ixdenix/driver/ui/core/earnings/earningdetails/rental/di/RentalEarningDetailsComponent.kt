/*
 * Dagger component, scoped with PerActivity, that builds the rental earning details presenter from
 * RentalEarningDetailsModule and takes its other dependencies from DriverAppComponent; the
 * fragment builds one each time its view is created and reads presenter from it.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.rental.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.earnings.earningdetails.rental.RentalEarningDetailsContract
import dagger.Component

@PerActivity
@Component(
    dependencies = [DriverAppComponent::class],
    modules = [RentalEarningDetailsModule::class]
)
interface RentalEarningDetailsComponent {
    val presenter: RentalEarningDetailsContract.RentalEarningDetailsPresenter
}
