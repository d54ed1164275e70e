/*
 * Shows operators as checkable buttons, or three placeholder rows while the network state is
 * LOADING. Callers supply data through setOperators, setNetworkState and setSelectedPosition, and
 * each of these triggers a full refresh. The view type is the layout resource id, so
 * onCreateViewHolder picks the loader or operator holder straight from it. A click handler is
 * wired once per created holder. At click time it resolves the holder's current position and
 * operator and passes both to the listener from setOnItemClickListener.
 */
package com.ixdenix.sdk.topup.view.invoice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.sdk.R
import com.ixdenix.sdk.topup.data.model.Operator
import com.ixdenix.sdk.topup.utils.buildOperatorImageUrl
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.widget.OperatorButton

internal class OperatorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val operators = ArrayList<Operator>()
    /**
     * -1 matches no adapter position, so no button is checked until a selection is made. Any value
     * outside the operator index range behaves the same way.
     */
    private var selectedPosition: Int = -1 // Set to -1 initially
    private var onItemClickListener: ((position: Int, operator: Operator) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: ((position: Int, operator: Operator) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    private var networkState: NetworkState? = null

    fun setNetworkState(newState: NetworkState) {
        this.networkState = newState
        notifyDataSetChanged() // Update the RecyclerView when network state changes
    }

    fun setSelectedPosition(position: Int) {
        // Skipping an unchanged position avoids a needless full rebind.
        if (position != selectedPosition) {
            selectedPosition = position
            notifyDataSetChanged() // Update the RecyclerView to reflect the selection change
        }
    }

    private fun isLoading(): Boolean {
        return networkState == NetworkState.LOADING
    }

    fun setOperators(list: List<Operator>?) {
        operators.clear()
        if (list != null) operators.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // While loading, the count ignores the operator list, so the three loader rows appear even
        // when operators is empty.
        return if (isLoading()) 3 else operators.size // Three loading items while loading
    }

    override fun getItemViewType(position: Int): Int {
        // Every row shares one view type in a given state, so loader rows and operator rows are
        // never mixed in the same list.
        return if (isLoading()) R.layout.K else R.layout.J
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OperatorViewHolder -> {
                val operator = operators[position]
                holder.bind(operator, position == selectedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.K -> LoaderViewHolder.create(parent)
            else -> {
                OperatorViewHolder.create(parent).also {
                    // The listener is attached once, when the holder is created. The position is
                    // looked up on each click, so a recycled holder reports the row it currently
                    // shows.
                    it.itemView.setOnClickListener { v: View -> handleOperatorClick(this, it, v) }
                }
            }
        }
    }

    // ViewHolder for operators
    internal class OperatorViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        private val button: OperatorButton = itemView.findViewById(R.id.y0)

        fun bind(operator: Operator, selected: Boolean) {
            button.showOperator(buildOperatorImageUrl(operator.operatorId), operator.name)
            button.setChecked(selected)
        }

        companion object {
            fun create(parent: ViewGroup): OperatorViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.J, parent, false)
                return OperatorViewHolder(view)
            }
        }
    }

    // ViewHolder for loading
    internal class LoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        companion object {
            fun create(parent: ViewGroup): LoaderViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.K, parent, false)
                return LoaderViewHolder(view)
            }
        }
    }

    companion object {
        private fun handleOperatorClick(
            adapter: OperatorAdapter,
            holder: OperatorViewHolder,
            view: View
        ) {
            val onItemClickListener = adapter.onItemClickListener
            val position = holder.bindingAdapterPosition
            // NO_POSITION occurs when the row has been removed or the adapter is mid-update.
            // Indexing operators with it would throw, so the click is dropped.
            if (position == RecyclerView.NO_POSITION) return
            onItemClickListener?.invoke(
                position,
                adapter.operators[position]
            )
        }
    }
}
