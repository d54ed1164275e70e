/*
 * Pairs the view and presenter interfaces for the notification list: the view shows a response or
 * an empty state, and the presenter loads pages by number and handles clicks by id.
 */
package com.ixdenix.driver.ui.core.notification

import com.ixdenix.driver.data.network.model.NotificationListRoot
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface NotificationListContarct {

    interface NotificationListView : MvpView {
        fun showNotifications(notificationResp: NotificationListRoot)
        fun showEmptyState()
    }

    interface NotificationListPresenter : MvpPresenter<NotificationListView> {
        fun loadPage(page: Int)
        fun onNotificationClicked(id: Int)
    }
}
