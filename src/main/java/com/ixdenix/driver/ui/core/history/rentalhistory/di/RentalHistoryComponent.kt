/*
 * Dagger component that exposes the rental history presenter; the fragment builds it and takes the
 * presenter from getPresenter.
 */
package com.ixdenix.driver.ui.core.history.rentalhistory.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.history.rentalhistory.RentalHistoryContract
import dagger.Component

@PerActivity
@Component
interface RentalHistoryComponent {

    fun getPresenter(): RentalHistoryContract.RentalHistoryPresenter

}
