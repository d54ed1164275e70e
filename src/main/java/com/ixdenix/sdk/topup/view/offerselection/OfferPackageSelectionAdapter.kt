/*
 * Drives a RecyclerView of offer cards that can instead show a single empty-state or loading
 * placeholder. The view type for a position is a layout id, which onCreateViewHolder switches on
 * to build the matching holder. setOffers and setNetworkState decide which mode is active.
 * Selection is tracked as one index whose old and new rows are rebound on change. A tap on a card
 * first updates that selection and then reaches the click listener.
 */
package com.ixdenix.sdk.topup.view.offerselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.sdk.R
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.offers.OfferViewHolder

class OfferPackageSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val offers: MutableList<OfferPackage> = mutableListOf()

    private var networkState: NetworkState? = null

    /**
     * -1 means no offer is selected; any other value is an index into offers.
     */
    private var selectedPosition: Int = -1

    private var isEmptyState: Boolean = false

    private var onItemClickListener: ((Int, OfferPackage) -> Unit)? = null

    private val isLoading: Boolean
        get() = networkState == NetworkState.LOADING

    fun insertOffer(index: Int, offer: OfferPackage) {
        this.offers.add(index, offer)
        notifyItemInserted(index)
    }

    fun clearSelection() {
        if (selectedPosition > -1) {
            val lastSelectedPosition = selectedPosition
            selectedPosition = -1
            notifyItemChanged(lastSelectedPosition)
        }
    }

    fun setOnItemClickListener(listener: ((Int, OfferPackage) -> Unit)?) {
        this.onItemClickListener = listener
    }

    fun setOffers(offers: List<OfferPackage>?) {
        this.offers.clear()
        if (offers != null) {
            this.offers.addAll(offers)
        }
        // A null list is treated like an empty one, so both switch the adapter into its single
        // empty-state row.
        isEmptyState = this.offers.isEmpty()
        notifyDataSetChanged()
    }

    fun setNetworkState(newState: NetworkState) {
        networkState = newState
        if (newState == NetworkState.LOADING) {
            isEmptyState = false // disable empty state as soon as loading starts
        }
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        if (position != selectedPosition) {
            val lastSelectedPosition = selectedPosition
            selectedPosition = position

            // The old row is rebound only if one existed, then the new one. For example, moving
            // from 2 to 5 rebinds rows 2 and 5 and leaves the rest untouched.
            if (lastSelectedPosition != -1) {
                notifyItemChanged(lastSelectedPosition)
            }
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The empty state wins over loading, and position is ignored because either
            // placeholder is the only item. For example, isEmptyState true while LOADING still
            // gives R.layout.D.
            isEmptyState -> R.layout.D // show empty state
            isLoading -> R.layout.F // show loading state
            else -> R.layout.I
        }
    }

    override fun getItemCount(): Int {
        if (isEmptyState || isLoading) {
            return 1 // one item is empty state or loading state
        }
        return offers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.D -> EmptyStateViewHolder.create(parent)
            R.layout.F -> LoaderViewHolder.create(parent)
            else -> {
                val holder = OfferViewHolder.create(parent, R.layout.I)
                // The listener is attached once per created holder, not per bind, so it reads the
                // holder's position at click time instead of capturing one.
                holder.getCardView().setOnClickListener {
                    handleItemClick(holder, it)
                }
                holder
            }
        }
    }

    private fun handleItemClick(holder: OfferViewHolder, view: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION occurs when the holder is no longer tied to an adapter position, for example
        // while its item is being removed, so the click is dropped.
        if (position == RecyclerView.NO_POSITION) return
        // Selection is updated before the listener runs, so the tapped row is already marked when
        // the listener reacts.
        setSelectedPosition(position)
        onItemClickListener?.invoke(position, offers[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders carry no data, so only offer cards are bound.
        if (holder is OfferViewHolder) {
            holder.bind(offers[position], position == selectedPosition)
        }
    }

    /**
     * Holds the loading row inflated from R.layout.F; it has nothing to bind.
     */
    class LoaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun create(parent: ViewGroup): LoaderViewHolder {
                val listItem: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.F, parent, false)
                return LoaderViewHolder(listItem)
            }
        }
    }

    class EmptyStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun create(parent: ViewGroup): EmptyStateViewHolder {
                val listItem: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.D, parent, false)
                return EmptyStateViewHolder(listItem)
            }
        }
    }
}
