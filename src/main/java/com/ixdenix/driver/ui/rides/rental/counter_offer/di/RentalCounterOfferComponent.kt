/*
 * Per-activity Dagger component that exposes the counter-offer presenter to whoever builds it.
 */
package com.ixdenix.driver.ui.rides.rental.counter_offer.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.rental.counter_offer.RentalCounterOfferContract
import dagger.Component

@PerActivity
@Component
interface RentalCounterOfferComponent {
    val presenter: RentalCounterOfferContract.RentalCounterOfferPresenter
}
