/*
 * Per-activity Dagger component whose only exposed binding is the ride offer pop-up presenter.
 */
package com.ixdenix.driver.ui.rides.rideoffer.offerpopup.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.RIdeOfferPopUpContract

import dagger.Component

@PerActivity
@Component
interface RideOfferPopUpComponent {
    val presenter: RIdeOfferPopUpContract.RideOfferPresenter

}
