/*
 * Binds each notification, from a list it shares with the activity, to a holder inflated from the
 * item layout, and gives every holder the same click listener. The list is held by reference, so
 * getItemCount follows whatever the activity adds or clears.
 */
package com.ixdenix.driver.ui.core.notification.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.NotificationObject

class NotificationListAdapter(
    private val notificationObjects: ArrayList<NotificationObject>,
    private val onButtonClickListener: OnButtonClickListener
) : RecyclerView.Adapter<NotificationListViewHolder>() {

    override fun onBindViewHolder(holder: NotificationListViewHolder, position: Int) {
        val searchObject: NotificationObject = notificationObjects[position]
        holder.bind(searchObject)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationListViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_notification_2, parent, false)
        return NotificationListViewHolder(itemView, onButtonClickListener)
    }

    override fun getItemCount(): Int {
        return notificationObjects.size
    }

}
