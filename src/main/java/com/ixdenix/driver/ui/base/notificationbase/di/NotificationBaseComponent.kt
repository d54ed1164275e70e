/*
 * Declares the per-activity Dagger component that gives the notification activity its
 * status-fetching presenter.
 */
package com.ixdenix.driver.ui.base.notificationbase.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.base.notificationbase.NotificationBaseActivityContract
import dagger.Component

@PerActivity
@Component
interface NotificationBaseComponent {
    val presenter: NotificationBaseActivityContract.NotificationBaseActivityPresenter
}
