/*
 * Shows saved preset messages and suggestion rows in one RecyclerView, choosing each row's layout
 * from the item's viewType. A suggestion row forwards its tap to onAddNewClick. A preset row
 * forwards its options-icon tap and its body tap to the outer listener. An options tap also
 * records that row's position in selectedPosition, where the caller can read which item the
 * options menu belongs to.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.PresetMessageItem
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.PresetMessageViewType
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.PresetSuggestionItem

class PresetMessageAdapter(
    private val presetMessageList: ArrayList<PresetMessageViewType>,
    private val mPresetMessageClickListener: PresetMessageClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is NO_POSITION until an options icon is tapped, and the adapter never resets it
     * afterwards.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
        private set

    interface PresetMessageClickListener {
        fun onItemOptionsClick(anchorView: View, item: PresetMessageItem)
        fun onAddNewClick()
        fun onSuggestionSelected(message: String)
    }

    override fun getItemCount(): Int = presetMessageList.size

    override fun getItemViewType(position: Int): Int {
        return presetMessageList[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 gets the suggestion layout, and any other viewType value falls through to the
        // preset message layout.
        return if (viewType == 1) {
            PresetSuggestionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.v, parent, false)
            )
        } else {
            PresetMessageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.r, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PresetSuggestionViewHolder -> {
                // The cast assumes that only PresetSuggestionItem reports viewType 1; any other
                // item type here throws ClassCastException.
                val item = presetMessageList[position] as PresetSuggestionItem
                holder.bind(item)
                // A suggestion row starts the add-new flow rather than calling
                // onSuggestionSelected.
                holder.itemView.setOnClickListener { mPresetMessageClickListener.onAddNewClick() }
            }
            is PresetMessageViewHolder -> {
                val item = presetMessageList[position] as PresetMessageItem
                holder.bind(item, object : PresetMessageViewHolder.PresetMessageClickListener {
                    override fun onIconSelected(anchorView: View) {
                        // The holder's position is read at tap time rather than the bind-time
                        // position, so it stays correct after items move without a rebind.
                        selectedPosition = holder.absoluteAdapterPosition
                        mPresetMessageClickListener.onItemOptionsClick(anchorView, item)
                    }

                    override fun onItemSelected() {
                        // This passes the message of the item captured when the row was bound.
                        mPresetMessageClickListener.onSuggestionSelected(item.message)
                    }
                })
            }
        }
    }
}
