/*
 * Declares empty presenter and view types that add nothing beyond the base MVP members.
 */
package com.ixdenix.driver.ui.core.profile.lifetimestatistics

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface LifeTimeStatContract {
    interface StatPreseneter : MvpPresenter<StatView> {

    }

    interface StatView : MvpView {

    }
}
