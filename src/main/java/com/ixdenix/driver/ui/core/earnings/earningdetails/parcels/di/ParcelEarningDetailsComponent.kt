/*
 * Dagger component, scoped with PerActivity, through which the fragment obtains its parcel
 * earning-details presenter.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.ParcelEarningDetailsContract
import dagger.Component

@Component
@PerActivity
interface ParcelEarningDetailsComponent {
    val presenter: ParcelEarningDetailsContract.ParcelEarningDetailsPresenter
}
