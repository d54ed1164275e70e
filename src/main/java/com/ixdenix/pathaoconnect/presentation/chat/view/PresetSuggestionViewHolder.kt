/*
 * Holds one suggestion row in a RecyclerView and shows the item's message text; it sets no click
 * handling.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.PresetSuggestionItem

class PresetSuggestionViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * The view is looked up once per holder, not on every bind.
     */
    private val textView = itemView.findViewById<TextView>(R.id.tv_message)

    fun bind(suggestionItem: PresetSuggestionItem) {
        textView.text = suggestionItem.message
    }
}
