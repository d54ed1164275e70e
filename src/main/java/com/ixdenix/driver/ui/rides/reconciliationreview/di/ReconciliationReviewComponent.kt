/*
 * Sets up a per-activity Dagger component whose only exposed binding is the reconciliation review
 * presenter.
 */
package com.ixdenix.driver.ui.rides.reconciliationreview.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.reconciliationreview.ReconciliationReviewContract.ReconciliationReviewPresenter
import dagger.Component

@PerActivity
@Component
interface ReconciliationReviewComponent {
    val presenter: ReconciliationReviewPresenter
}
