/*
 * Factory that hands FoodSlottingViewModel its API helper, disposable container and session, since
 * that view model takes constructor arguments.
 */
package com.ixdenix.driver.ui.core.home.homemain.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session

import io.reactivex.rxjava3.disposables.CompositeDisposable

class FoodSlottingViewModelProvider(
    private val foodApiHelper: FoodApiHelper,
    private val compositeDisposable: CompositeDisposable,
    private val session: Session
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Returns a FoodSlottingViewModel whatever modelClass is requested, cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FoodSlottingViewModel(
            foodApiHelper,
            compositeDisposable,
            session
        ) as T
    }
}
