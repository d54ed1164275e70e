package com.ixdenix.driver.ui.core.subscription.benefits

import com.ixdenix.driver.domain.entity.subscription.SubscriptionBenefitsData
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

/**
 * Pairs the subscription-benefits view with its presenter.
 */
interface SubscriptionBenefitsContract {

    interface SubscriptionBenefitsView : MvpView {
        fun showBenefits(benefits: SubscriptionBenefitsData)
    }

    interface SubscriptionBenefitsPresenter : MvpPresenter<SubscriptionBenefitsView> {
        fun loadBenefits()
    }
}
