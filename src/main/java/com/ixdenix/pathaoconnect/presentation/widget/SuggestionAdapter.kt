/*
 * A RecyclerView adapter that lists strings and reports taps to an optional listener along with
 * the tapped position and text. The compact flag picks both the item layout and the text color at
 * the moment a holder is created, so setCompact affects only holders created after the call.
 */
package com.ixdenix.pathaoconnect.presentation.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.pathaoconnect.R

class SuggestionAdapter(suggestionList: ArrayList<String>) :
    RecyclerView.Adapter<SuggestionAdapter.SuggestionItem>() {

    /**
     * Holds the caller's list reference, so later changes to that list show up here once the
     * adapter is notified.
     */
    private val suggestions: ArrayList<String> = suggestionList
    /**
     * Stays null until setClickListener is called, and taps are ignored until then.
     */
    private var clickListener: SuggestionItemClickListener? = null
    private var isCompact = true

    interface SuggestionItemClickListener {
        fun onSuggestionClick(position: Int, item: String)
    }

    /**
     * compactMode is fixed for the holder's lifetime and decides its text color once, in init.
     */
    class SuggestionItem(itemView: View, private val compactMode: Boolean) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.g1)

        init {
            textView.setTextColor(resolveTextColor())
        }

        private fun resolveTextColor(): Int {
            return if (compactMode) {
                ContextCompat.getColor(itemView.context, R.color.a)
            } else {
                ContextCompat.getColor(itemView.context, R.color.b)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionItem {
        // With isCompact true a holder gets layout t and color a; with false it gets layout u and
        // color b.
        val layoutRes = if (isCompact) R.layout.t else R.layout.u
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return SuggestionItem(view, isCompact)
    }

    override fun onBindViewHolder(holder: SuggestionItem, position: Int) {
        holder.textView.text = suggestions[position]
        // The lambda captures the position at bind time, so the listener receives that position
        // and its string.
        holder.itemView.setOnClickListener {
            clickListener?.onSuggestionClick(position, suggestions[position])
        }
    }

    override fun getItemCount(): Int = suggestions.size

    fun setClickListener(listener: SuggestionItemClickListener) {
        clickListener = listener
    }

    fun setCompact(enabled: Boolean) {
        isCompact = enabled
    }
}
