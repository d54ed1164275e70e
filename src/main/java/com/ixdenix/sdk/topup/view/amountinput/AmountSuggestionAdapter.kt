/*
 * Shows suggested amounts as clickable cards in a RecyclerView and tracks one selected position.
 * submitAmounts replaces the whole list. A card click goes through handleItemClick, which moves
 * the highlight and then passes the position and its amount to the listener set by
 * setOnSuggestionClickListener. Selection changes notify only the affected rows, and
 * onBindViewHolder styles each card by comparing its position with selectedPosition.
 */
package com.ixdenix.sdk.topup.view.amountinput

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixdenix.sdk.R

internal class AmountSuggestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val amounts = mutableListOf<Int>()
    /**
     * NO_POSITION (-1) means no card is selected.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    private var onSuggestionClick: ((Int, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.s, parent, false)
        val holder = AmountSuggestionHolder(view)
        // The listener is attached once per holder and reads the position at click time, so a
        // recycled holder reports the row it currently shows.
        holder.card.setOnClickListener {
            handleItemClick(holder)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AmountSuggestionHolder) {
            val amount = amounts[position]
            holder.bind(amount, position == selectedPosition)
        }
    }

    override fun getItemCount(): Int = amounts.size

    fun submitAmounts(newAmounts: List<Int>) {
        amounts.clear()
        amounts.addAll(newAmounts)
        // The whole list is replaced, so every row is refreshed; selectedPosition is kept as it
        // was.
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // Rebinds both the old and the new row so that only one card stays highlighted; moving
        // from 0 to 2 notifies rows 0 and 2.
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous)
        }
        notifyItemChanged(selectedPosition)
    }

    fun clearSelection() {
        val previous = selectedPosition
        // With nothing selected, this returns without notifying any row.
        if (previous < 0) return

        selectedPosition = RecyclerView.NO_POSITION
        notifyItemChanged(previous)
    }

    fun setOnSuggestionClickListener(listener: ((Int, Int) -> Unit)?) {
        onSuggestionClick = listener
    }

    private fun handleItemClick(holder: AmountSuggestionHolder) {
        // NO_POSITION means the holder is not bound to a row, for example while it is being
        // removed, and the click is then ignored.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        setSelectedPosition(position)
        // The highlight is updated before the callback runs, so the listener sees the new
        // selection already drawn.
        onSuggestionClick?.invoke(position, amounts[position])
    }

    class AmountSuggestionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val amountText: AppCompatTextView = itemView.findViewById(R.id.l)
        val card: MaterialCardView = itemView.findViewById(R.id.x)
        // 1dp stroke for unselected cards
        private val strokeWidthPx: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1f, itemView.context.resources.displayMetrics
        ).toInt()

        /**
         * Selected cards have no stroke. Unselected cards use 1dp converted to pixels once per
         * holder and truncated by toInt, giving 2px at density 2.0. Colors are resolved against
         * the item's theme.
         */
        fun bind(amount: Int, selected: Boolean) {
            amountText.text = itemView.context.getString(R.string.i, amount)
            val backgroundColor = if (selected) {
                R.color.e
            } else {
                R.color.d
            }
            val textColor = if (selected) {
                R.color.c
            } else {
                R.color.b
            }
            val strokeWidth = if (selected) 0 else strokeWidthPx
            card.setCardBackgroundColor(
                ResourcesCompat.getColor(
                    itemView.resources, backgroundColor, itemView.context.theme
                )
            )
            card.strokeWidth = strokeWidth
            amountText.setTextColor(
                ResourcesCompat.getColor(
                    itemView.resources, textColor, itemView.context.theme
                )
            )
        }
    }
}
