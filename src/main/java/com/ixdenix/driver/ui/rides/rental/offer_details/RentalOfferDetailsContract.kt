/*
 * Pairs a view and presenter for rental offer details; neither adds anything to the base MVP
 * contracts.
 */
package com.ixdenix.driver.ui.rides.rental.offer_details

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface RentalOfferDetailsContract {

    interface RentalOfferDetailsView : MvpView

    interface RentalOfferDetailsPresenter : MvpPresenter<RentalOfferDetailsView>

}
