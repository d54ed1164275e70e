/*
 * Declares the screen and presenter pair for the subscription home: the view only receives the
 * latest package to render, and the presenter only starts loading it.
 */
package com.ixdenix.driver.ui.core.subscription.home

import com.ixdenix.driver.domain.entity.subscription.SubscriptionLatestPackageEntity
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface SubscriptionHomeContract {
    interface SubscriptionHomeView : MvpView {
        fun showLatestPackage(latestPackageEntity: SubscriptionLatestPackageEntity)
    }

    interface SubscriptionHomePresenter : MvpPresenter<SubscriptionHomeView> {
        fun loadLatestPackage()
    }
}
