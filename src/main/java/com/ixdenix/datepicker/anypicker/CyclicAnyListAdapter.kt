/*
 * Feeds a wheel-like RecyclerView that seems endless. It reports Int.MAX_VALUE items and maps
 * every adapter position onto the real list by remainder. Subclasses only fill a holder from the
 * real item in bindItem. realItemCount and wrapPosition let the picker turn a scroll position back
 * into a real item.
 */
package com.ixdenix.datepicker.anypicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.datepicker.R

abstract class CyclicAnyListAdapter<T>(originalItems: ArrayList<T>) :
    RecyclerView.Adapter<CyclicAnyListAdapter.CyclicItemHolder>() {

    /**
     * Keeps the caller's list object itself, so the caller's later changes to it show up here.
     */
    private val items: ArrayList<T> = originalItems

    abstract fun bindItem(holder: CyclicItemHolder?, item: Any?, position: Int)

    val realItemCount: Int
        get() = items.size

    fun getItem(position: Int): T {
        return items[position]
    }

    /**
     * The remainder keeps the result in 0 until size minus 1 for non-negative input, e.g. 3 items
     * at position 7 gives 1. An empty list makes this divide by zero and throw.
     */
    fun wrapPosition(position: Int): Int {
        return position % items.size
    }

    // Near-infinite count so the list wraps around endlessly
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: CyclicItemHolder, position: Int) {
        val wrappedPosition = wrapPosition(position)
        // bindItem receives the real index, not the raw adapter position.
        bindItem(holder, items[wrappedPosition], wrappedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CyclicItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CyclicItemHolder(inflater.inflate(R.layout.d, parent, false))
    }

    class CyclicItemHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * The text view is looked up once when the holder is created and reused on every bind.
         */
        val textView: TextView = itemView.findViewById(R.id.q)
    }
}
