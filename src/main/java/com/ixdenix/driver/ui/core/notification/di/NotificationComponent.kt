/*
 * Dagger component scoped @PerActivity whose only exposed binding is the notification list
 * presenter.
 */
package com.ixdenix.driver.ui.core.notification.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.notification.NotificationListContarct
import dagger.Component

@PerActivity
@Component
interface NotificationComponent {
    fun getPresenter(): NotificationListContarct.NotificationListPresenter
}
