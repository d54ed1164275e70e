/*
 * Dagger component under the PerActivity scope whose only exposed binding is the referral
 * presenter.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.earnings.referralui.referral.ReferralContract
import dagger.Component

@PerActivity
@Component
interface ReferralComponent {
    val presenter: ReferralContract.ReferralPresenter

}
