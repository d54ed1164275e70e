/*
 * Dagger module that builds the food earning details presenter as a
 * FoodEarningDetailsPresenterImpl, passing in the injected disposable container, session, food API
 * helper and event tracker.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.food.di

import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.earningdetails.food.FoodEarningDetailsContract
import com.ixdenix.driver.ui.core.earnings.earningdetails.food.presenter.FoodEarningDetailsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class FoodEarningDetailsModule {
  /**
   * The implementation's constructor takes the event tracker before the API helper, which is the
   * reverse of this method's parameter order.
   */
  @Provides
  fun providePresenter(compositeDisposable: CompositeDisposable,
  session: Session,
  foodApiHelper: FoodApiHelper,
  appEventTracker: AppEventTracker): FoodEarningDetailsContract.FoodEarningDetailsPresenter = FoodEarningDetailsPresenterImpl(
    compositeDisposable,
    session,
    appEventTracker,
    foodApiHelper
  )
}
