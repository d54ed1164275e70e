package com.ixdenix.sdk.topup.view.offers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.sdk.R
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.view.base.NetworkState
import java.util.Locale

/**
 * RecyclerView adapter for managing offer items.
 *
 */
class OfferAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Adapter item click listener. */
    private var onItemClickListener: ((Int, OfferPackage) -> Unit)? = null

    /** Underlying offer package list. */
    private val offers = ArrayList<OfferPackage>()

    /** Whether the empty state is being shown. */
    private var showEmptyState: Boolean = false

    /** Empty message type indicating which data is showed empty. */
    private var emptyMessageType: String? = null

    /** Currently selected offer package index. */
    private var selectedPosition: Int = -1

    /** Current network state. */
    private var networkState: NetworkState? = null

    /**
     * Sets empty view state.
     *
     * @param showEmpty Whether to show or hide empty view.
     * @param messageType Type of message, `data`, `bundle`, `voice` or `sms`.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setEmptyState(
        showEmpty: Boolean,
        messageType: String?
    ) {
        emptyMessageType = messageType
        showEmptyState = showEmpty
        notifyDataSetChanged()
    }

    /**
     * Sets network state.
     *
     * @param newNetworkState New network state value.
     */
    fun setNetworkState(
        newNetworkState: NetworkState
    ) {
        // Both values are captured before the state changes, because the number of loader rows
        // depends on isLoading() before and after the change.
        val previousState = networkState
        val previousExtraRow = !showEmptyState && isLoading()
        networkState = newNetworkState
        val newExtraRow = !showEmptyState && isLoading()

        // Loader rows are always 3 cells placed after the offers. Entering or leaving LOADING
        // inserts or removes those 3 cells at offers.size. For example, with 10 offers, positions
        // 10 to 12 change.
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                notifyItemRangeRemoved(offers.size, 3)
            } else {
                notifyItemRangeInserted(offers.size, 3)
            }
        } else if (newExtraRow && previousState != newNetworkState) {
            notifyItemRangeChanged(offers.size, 3)
        }
    }

    /**
     * Sets adapter item click listener.
     *
     * @param listener Click listener, lambda with item index and value as function parameter.
     */
    fun setOnItemClickListener(listener: ((Int, OfferPackage) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * Sets list of [OfferPackage] values.
     *
     * @param offers List of [OfferPackage] values.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setOffers(offers: List<OfferPackage>) {
        // This replaces the current list with the given one. The first call fills an empty list
        // with a full refresh.
        if (this.offers.isEmpty()) {
            // Empty list, data invalidation with `notifyDataSetChanged` to set up data initially.
            this.offers.addAll(offers)
            notifyDataSetChanged()
        } else {
            // List is already setup, data update with `DiffUtil`.
            // The callback holds this.offers itself, not a copy. The diff must be calculated
            // before the list is cleared, or the old list would look empty.
            val diffCallback = OfferPackageDiffUtilCallback(this.offers, offers)
            val diffResult = DiffUtil.calculateDiff(diffCallback)

            this.offers.clear()
            this.offers.addAll(offers)

            // Updates are dispatched only after the backing list holds the new items, so rebinding
            // reads the new data.
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /** Clears the selected item value. */
    fun clearSelection() {
        // -1 means nothing is selected.
        if (selectedPosition > -1) {
            val previousSelectedPosition = selectedPosition
            selectedPosition = -1
            notifyItemChanged(previousSelectedPosition)
        }
    }

    /**
     * Gets whether the adapter shows a loading view.
     *
     * @return `true` if the adapter shows a loading view, `false` otherwise.
     */
    fun isLoading(): Boolean =
        networkState == NetworkState.LOADING

    override fun getItemCount(): Int {
        // The empty state replaces all rows with one cell, whatever the offers or loading state
        // are.
        return if (showEmptyState) {
            // One cell meant to show the empty state.
            1
        } else {
            // Initial count and extra cells if the recycler shows loading items.
            offers.size + if (isLoading()) 3 else 0
        }
    }

    /**
     * Layout resource ids double as view types, and onCreateViewHolder maps them back to holders.
     */
    override fun getItemViewType(position: Int): Int {
        val itemViewType = if (showEmptyState) {
            R.layout.C
        } else if (isLoading() && position >= offers.size) {
            R.layout.G
        } else {
            R.layout.H
        }

        return itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loader holders have nothing to bind.
        if (holder is OfferViewHolder) {
            holder.bind(offers[position], position == selectedPosition)
        } else if (holder is EmptyViewHolder) {
            holder.bind(emptyMessageType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        return if (itemViewType == R.layout.C) {
            EmptyViewHolder.create(parent)
        } else if (itemViewType == R.layout.G) {
            LoaderViewHolder.create(parent)
        } else {
            val viewHolder = OfferViewHolder.create(parent, R.layout.H)

            viewHolder.apply {
                getRootLayout().minHeight = 0
                // The listener is attached once per holder. The position is read when the click
                // happens, so a recycled holder reports its current row.
                getCardView().setOnClickListener { onItemClick(this@OfferAdapter, this, it) }
            }
        }
    }

    /**
     * OfferAdapter item click handler for views having render inside [OfferViewHolder].
     *
     * @param offerAdapter [OfferAdapter] instance.
     * @param offerViewHolder [OfferViewHolder] instance that is parent of the clicked view.
     * @param rootView Clicked view.
     */
    private fun onItemClick(
        offerAdapter: OfferAdapter,
        offerViewHolder: OfferViewHolder,
        rootView: View
    ) {
        if (offerViewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        val previousSelectedPosition = offerAdapter.selectedPosition

        // The index comes from bindingAdapterPosition at click time.
        offerAdapter.selectedPosition = offerViewHolder.bindingAdapterPosition

        // The previously selected row is redrawn so its highlight is removed.
        if (previousSelectedPosition != -1) {
            offerAdapter.notifyItemChanged(previousSelectedPosition)
        }

        val listener = offerAdapter.onItemClickListener
        // The listener is called, and the new row redrawn, only when a listener is set. The
        // selection index changes either way.
        if (listener != null) {
            listener(offerAdapter.selectedPosition, offerAdapter.offers[offerAdapter.selectedPosition])
            offerAdapter.notifyItemChanged(offerAdapter.selectedPosition)
        }
    }

    /**
     * [RecyclerView.ViewHolder] for empty view.
     *
     * @constructor
     */
    class EmptyViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /** @see R.id.P */
        private val titleView: AppCompatTextView = itemView.findViewById(R.id.P)

        /** @see R.id.O */
        private val subtitleView: AppCompatTextView = itemView.findViewById(R.id.O)

        /**
         * Binds empty view, the argument is the message type, either message type for `data`,
         * `bundle`, `voice` or `sms`.
         *
         * @param messageType Message type key, `data`, `bundle`, `voice` or `sms`.
         */
        @SuppressLint("SetTextI18n")
        fun bind(messageType: String?) {
            // Unknown or null types map to an empty string, which is then put into both messages.
            val messageTypeRes = when (messageType) {
                "data" -> R.string.i0
                "bundle" -> R.string.h0
                "voice" -> R.string.q0
                "sms" -> R.string.p0
                else -> null
            }

            val messageTypeValue = if (messageTypeRes != null) {
                itemView.context.getString(messageTypeRes)
            } else {
                ""
            }

            titleView.text = itemView.context.getString(R.string.k0, messageTypeValue)
            // The title uses the type label as is. The subtitle lowercases it using the default
            // locale.
            subtitleView.text = itemView.context.getString(
                R.string.T,
                messageTypeValue.lowercase(Locale.getDefault())
            )
        }

        companion object {

            /**
             * Creates [EmptyViewHolder] instance.
             *
             * @param parent Parent view group.
             * @return View holder reference.
             */
            fun create(
                parent: ViewGroup
            ): EmptyViewHolder =
                EmptyViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(
                            R.layout.C,
                            parent,
                            false
                        )
                )

        }

    }

    /**
     * [RecyclerView.ViewHolder] for loading view.
     *
     */
    class LoaderViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        companion object {

            /**
             * Creates [LoaderViewHolder] instance.
             *
             * @param parent Parent view group.
             * @return View holder reference.
             */
            fun create(
                parent: ViewGroup
            ): LoaderViewHolder =
                LoaderViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(
                            R.layout.G,
                            parent,
                            false
                        )
                )

        }

    }

    /**
     * Item comparison/diff callback for adapter data comparison.
     *
     * @property oldList Old list.
     * @property newList New list.
     * @constructor Creates a [OfferPackageDiffUtilCallback] instance.
     */
    class OfferPackageDiffUtilCallback(
        private val oldList: List<OfferPackage>,
        private val newList: List<OfferPackage>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int =
            oldList.size

        override fun getNewListSize(): Int =
            newList.size

        /**
         * Rows count as the same offer when their ids match. Content equality decides whether a
         * row is redrawn.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

    }

}
