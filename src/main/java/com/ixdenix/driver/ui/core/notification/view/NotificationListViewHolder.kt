/*
 * Fills one notification row. bind sets the title, timestamp text, type icon, read-state colours
 * and action button from a NotificationObject, and records any exception instead of throwing. The
 * container and the action button both route clicks through notifyClick, which reports the
 * holder's current adapter position to the listener.
 */
package com.ixdenix.driver.ui.core.notification.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.LocalizedData
import com.ixdenix.driver.data.network.model.NotificationObject
import com.ixdenix.driver.utility.CommonTasks

class NotificationListViewHolder(
    view: View,
    private val clickListener: OnButtonClickListener?
) : View.OnClickListener, RecyclerView.ViewHolder(view) {

    private val titleView: TextView = itemView.findViewById(R.id.title_view)
    private val messageView: TextView = itemView.findViewById(R.id.message_view)
    private val iconView: ImageView = itemView.findViewById(R.id.type_icon_view)
    private val container: RelativeLayout = itemView.findViewById(R.id.container)
    private var actionUrl: String? = null
    private val context: Context = itemView.context

    private val actionButton: Button = itemView.findViewById(R.id.action_button)

    init {
        actionButton.setOnClickListener(this)
        container.setOnClickListener(this)
    }

    @DrawableRes
    private fun iconForType(type: String): Int {
        // Empty or unrecognized types, e.g. "info", fall back to the generic icon.
        var result = R.drawable.ic_notification
        if (!TextUtils.isEmpty(type)) {
            result = when (type) {
                "danger" -> R.drawable.ic_danger_notfication

                "alert" -> R.drawable.ic_alert_circle

                "message" -> R.drawable.ic_message_circle

                "success" -> R.drawable.ic_success_notification

                "warning" -> R.drawable.ic_warning_notification

                else -> R.drawable.ic_notification
            }
        }
        return result
    }

    private fun notifyClick() {
        // NO_POSITION (-1) means the holder no longer maps to an item, such as during removal or a
        // pending data change, so the click is ignored rather than passed on.
        if (adapterPosition == DiffUtil.DiffResult.NO_POSITION
        ) {
            return
        }
        clickListener?.onButtonClick(adapterPosition)
    }

    private fun bindTitle(data: LocalizedData?) {
        // A null body clears the title so a recycled row does not keep the previous text.
        data ?: run { titleView.text = ""; return }

        val text = data.localize(CommonTasks.getLocale())
        if (!text.isNullOrEmpty()) {
            // Turns each literal backslash followed by n into a real line break, e.g. the typed
            // characters Hi\nthere become two lines.
            titleView.text = text.replace("\\\\n".toRegex(), "\n")
        } else {
            titleView.text = ""
        }
        // Makes links inside the title text respond to taps.
        titleView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun bindMessage(message: String) {
        if (message.isNotEmpty()) {
            messageView.visibility = View.VISIBLE
            // An empty createdAt hides the view instead of showing blank text.
            messageView.text = CommonTasks.formatTimeString(message)
        } else {
            messageView.visibility = View.GONE
        }
    }

    private fun bindIcon(type: String) {
        iconView.setImageResource(iconForType(type))
    }

    private fun bindAction(notification: NotificationObject) {
        // Requires push metadata and an action URL, or an empty string when missing, that
        // canOpenUrl accepts.
        val hasLink = if(notification.hasPushMeta) {
            CommonTasks.canOpenUrl(context, notification.payload?.pushMeta?.actionUrl ?: "")
        } else false

        if(hasLink) {
            actionUrl = notification.payload?.pushMeta?.actionUrl
        }

        actionButton.visibility = if(hasLink) View.VISIBLE else View.GONE
    }

    @Suppress("DEPRECATION")
    @SuppressLint("ResourceType")
    private fun applyTextAppearance(resId: Int) {
        // API 23 added setTextAppearance(int); older releases need the deprecated Context
        // overload, hence the suppressions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            messageView.setTextAppearance(resId)
            titleView.setTextAppearance(resId)
        } else {
            messageView.setTextAppearance(context, resId)
            titleView.setTextAppearance(context, resId)
        }
    }

    private fun applyReadState(isRead: Boolean) {
        // Read rows get the page background and the 666666 text style; unread rows get white and
        // the 333333 style.
        container.setBackgroundColor(
            ContextCompat.getColor(context,
                if (isRead) R.color.page_background else R.color.white)
        )

        applyTextAppearance(if (isRead) R.style.TextAppearance_Text_666666 else R.style.TextAppearance_Text_333333)
    }

    fun bind(notification: NotificationObject) {
        // A failing row is reported to the event tracker and left partly bound instead of crashing
        // the list.
        try {
            bindTitle(notification.body)
            bindMessage(notification.createdAt ?: "")
            bindIcon(notification.notificationType ?: "")
            applyReadState(notification.isSeen)
            bindAction(notification)
        } catch (e: Exception) {
            CommonTasks.getEventTracker().recordException(e)
        }
    }

    override fun onClick(v: View) {

        // Both targets report the same position, so the listener cannot tell a row tap from a
        // button tap.
        when (v.id) {
            R.id.container -> notifyClick()
            R.id.action_button -> notifyClick()
        }
    }
}
