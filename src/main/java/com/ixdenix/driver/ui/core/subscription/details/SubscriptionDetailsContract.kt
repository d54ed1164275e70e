/*
 * Pairs the view and presenter roles of the subscription details screen: the presenter loads
 * details by id and hands the resulting entity to the view's showDetails.
 */
package com.ixdenix.driver.ui.core.subscription.details

import com.ixdenix.driver.domain.entity.subscription.SubscriptionDetailsEntity
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface SubscriptionDetailsContract {

    interface SubscriptionDetailsView : MvpView {
        fun showDetails(detailsEntity: SubscriptionDetailsEntity)
    }

    interface SubscriptionDetailsPresenter : MvpPresenter<SubscriptionDetailsView> {
        fun loadSubscriptionDetails(subscriptionId: String)
    }
}
