/*
 * RecyclerView adapter that mixes history rows with an optional status-switch header, a two-row
 * loading footer, an optional bottom spacer, and whole-list empty or error placeholders. When the
 * empty or error flag is set, the placeholder replaces all data rows. Otherwise positions come
 * from histories plus the header offset, via toAdapterPosition and toDataPosition. Click handlers
 * are attached once in onCreateViewHolder and report to a single OnItemClickListener. Toggling the
 * switch clears the list and the error flag before the listener is told, so rows stay blank until
 * new histories are added.
 */
package com.ixdenix.sdk.topup.view.historylist

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.sdk.R
import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.historylist.viewholder.HistoryBottomSpaceViewHolder
import com.ixdenix.sdk.topup.view.historylist.viewholder.HistoryEmptyViewHolder
import com.ixdenix.sdk.topup.view.historylist.viewholder.HistoryErrorViewHolder
import com.ixdenix.sdk.topup.view.historylist.viewholder.HistoryLoaderViewHolder
import com.ixdenix.sdk.topup.view.historylist.viewholder.HistoryViewHolder
import com.ixdenix.sdk.topup.view.historylist.viewholder.StatusSwitchViewHolder

internal class TopUpHistoryAdapter(
    private val hasHeader: Boolean,
    private val customSwitchDrawable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Switch state, passed to every bound history and empty row.
     */
    private var checked = false
    private var empty = false
    private var hasError = false
    private var listener: OnItemClickListener? = null
    private val histories = ArrayList<TopUpHistoryEntity>()
    private var networkState: NetworkState? = null
    private var showBottomSpace = false

    /**
     * With a header, data item 0 sits at adapter position 1.
     */
    private fun toAdapterPosition(dataPosition: Int) = if (hasHeader) dataPosition + 1 else dataPosition

    private fun toDataPosition(position: Int): Int {
        return when (hasHeader) {
            true -> position - 1
            else -> position
        }
    }

    private fun isLoading(): Boolean {
        return networkState != null && networkState == NetworkState.LOADING
    }

    /**
     * The first batch causes a full refresh. Later batches are announced as inserted from the
     * previous itemCount, which matches the end of the data only when no loader or spacer row
     * follows it.
     */
    fun addHistories(historyEntities: List<TopUpHistoryEntity>) {
        if (histories.isEmpty()) {
            histories.addAll(historyEntities)
            notifyDataSetChanged()
        } else {
            val itemCount = itemCount
            histories.addAll(historyEntities)
            notifyItemRangeInserted(itemCount, historyEntities.size)
        }
    }

    fun clearHistories() {
        histories.clear()
        notifyDataSetChanged()
    }

    fun hasHistories() = histories.size > 0

    fun isChecked() = checked

    /**
     * Example: a header, 5 histories, loading and bottom space give 1 + 5 + 2 + 1 = 9 rows. In
     * empty or error mode there are 2 rows with a header and 1 without.
     */
    override fun getItemCount(): Int {
        return if (!empty && !hasError) {

            var result = histories.size + (if (hasHeader) 1 else 0)
            result += if (isLoading()) 2 else 0

            result += if (showBottomSpace) {
                1
            } else {
                0
            }
            result
        } else {
            if (hasHeader) 2 else 1
        }
    }

    /**
     * The header check comes before the error and empty checks, so position 0 stays the switch in
     * every mode.
     */
    override fun getItemViewType(position: Int): Int {

        return when {
            hasHeader && position == 0 -> HISTORY_SWITCH
            hasError -> HISTORY_ERROR
            empty -> HISTORY_EMPTY
            (isLoading() && position >= toAdapterPosition(histories.size)) -> HISTORY_LOAD
            (showBottomSpace && position == toAdapterPosition(histories.size)) -> HISTORY_BOTTOM_SPACE
            else -> HISTORY
        }
    }

    /**
     * Only history and empty rows carry data; other holders need no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HistoryViewHolder -> holder.bind(histories[toDataPosition(position)], checked)
            is HistoryEmptyViewHolder -> holder.bind(checked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            HISTORY_SWITCH -> StatusSwitchViewHolder.create(parent).apply {
                if (customSwitchDrawable) {
                    statusSwitch.thumbDrawable = ContextCompat.getDrawable(parent.context, R.drawable.a)
                    statusSwitch.trackDrawable = ContextCompat.getDrawable(parent.context, R.drawable.b)
                }
                // Clears rows and any error before calling the listener, so onCheckChanged runs
                // against an empty list with the new value.
                statusSwitch.setOnCheckedChangeListener { _, isChecked ->

                    checked = isChecked
                    clearHistories()
                    setError(false)
                    listener?.onCheckChanged(checked)
                }
            }
            HISTORY_LOAD -> HistoryLoaderViewHolder.create(parent)
            HISTORY_EMPTY -> HistoryEmptyViewHolder.create(parent).apply {
                emptyView.setOnClickListener {
                    listener?.onEmptyClick()
                }
            }
            HISTORY_ERROR -> HistoryErrorViewHolder.create(parent).apply {
                errorView.setOnClickListener {
                    // Drops the error placeholder before retrying so the normal layout returns
                    // while data reloads.
                    setError(false)
                    listener?.onErrorRetry(checked)
                }
            }
            HISTORY_BOTTOM_SPACE -> HistoryBottomSpaceViewHolder.create(parent)
            else -> HistoryViewHolder.create(parent).apply {
                actionView.setOnClickListener {
                    // bindingAdapterPosition is NO_POSITION for a holder that is removed or not
                    // yet laid out; such clicks are ignored.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener?.onItemClick(bindingAdapterPosition, histories[toDataPosition(bindingAdapterPosition)])
                }
                // The info text and the whole container both report onItemAction; only actionView
                // reports onItemClick.
                infoText.setOnClickListener {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener?.onItemAction(bindingAdapterPosition, histories[toDataPosition(bindingAdapterPosition)])
                }
                container.setOnClickListener {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener?.onItemAction(bindingAdapterPosition, histories[toDataPosition(bindingAdapterPosition)])
                }
            }
        }
        return holder
    }

    /**
     * Notifies only on an actual change, avoiding needless full refreshes.
     */
    fun setEmpty(empty: Boolean) {
        if (this.empty != empty) {
            this.empty = empty
            notifyDataSetChanged()
        }
    }

    fun setNetworkState(newState: NetworkState) {
        val previousState = networkState
        // The two loader rows exist only while loading outside empty or error mode. Comparing
        // before and after decides whether to insert or remove them. Example: going from LOADING
        // to LOADED with a header and 5 histories removes adapter rows 6 and 7.
        val hadExtraRow = !empty && !hasError && isLoading()
        networkState = newState
        val hasExtraRow = !empty && !hasError && isLoading()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRangeRemoved(toAdapterPosition(histories.size), 2)
            } else {
                notifyItemRangeInserted(toAdapterPosition(histories.size), 2)
            }
        } else if (hasExtraRow && previousState != newState) {
            notifyItemRangeChanged(histories.size, itemCount)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Always a full refresh, since the spacer changes both row count and types.
     */
    fun setShowBottomSpace(showBottomSpace: Boolean) {
        this.showBottomSpace = showBottomSpace
        notifyDataSetChanged()
    }

    fun setError(hasError: Boolean) {
        this.hasError = hasError
        notifyDataSetChanged()
    }

    /**
     * onCheckChanged and onErrorRetry receive the switch state in effect at the time of the click.
     */
    interface OnItemClickListener {

        fun onItemClick(position: Int, entity: TopUpHistoryEntity)

        fun onEmptyClick()

        /**
         * Check listener will work only when header has been set
         */
        fun onCheckChanged(checked: Boolean)

        fun onErrorRetry(checked: Boolean)

        fun onItemAction(position: Int, entity: TopUpHistoryEntity)
    }

    companion object {
        /**
         * View type ids; they only need to differ from each other.
         */
        private const val HISTORY = 2
        private const val HISTORY_EMPTY = 0
        private const val HISTORY_LOAD = 1
        private const val HISTORY_SWITCH = 3
        private const val HISTORY_ERROR = 4
        private const val HISTORY_BOTTOM_SPACE = 5
    }

}
