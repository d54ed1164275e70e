/*
 * Pairs a history home presenter and view that add no methods to the base MVP contracts.
 */
package com.ixdenix.driver.ui.core.history.historyhome

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface HistoryHomeContract {
    interface HistoryHomePresenter : MvpPresenter<HistoryHomeView>

    interface HistoryHomeView : MvpView
}
