/*
 * Binds one preset message row in a RecyclerView, showing its text and passing taps on the row or
 * its icon to a listener given at bind time.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.PresetMessageItem

class PresetMessageViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.tv_message)
    private val iconView: ImageView = itemView.findViewById(R.id.iv_action)

    /**
     * Both click handlers are replaced on every bind, so a recycled row reports to the latest
     * listener. The callbacks carry no item or position; an icon tap passes only the icon view.
     */
    fun bind(
        presetItem: PresetMessageItem,
        presetMessageClickListener: PresetMessageClickListener,
    ) {
        textView.text = presetItem.message
        iconView.setOnClickListener {
            presetMessageClickListener.onIconSelected(iconView)
        }

        itemView.setOnClickListener {
            presetMessageClickListener.onItemSelected()
        }
    }

    interface PresetMessageClickListener {
        fun onIconSelected(view: View)

        fun onItemSelected()
    }
}
