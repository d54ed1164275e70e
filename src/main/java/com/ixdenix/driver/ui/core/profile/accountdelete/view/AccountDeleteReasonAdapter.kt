/*
 * Lists account-deletion reasons and allows one to be selected. Tapping an unselected row makes it
 * the selected row, rebinds every row to move the highlight, and passes that reason to the
 * listener. Tapping the row that is already selected does nothing.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.setThrottledClickListener

class AccountDeleteReasonAdapter(
    private val items: ArrayList<CancellationReason>,
    private val itemClickListener: ItemClickListener<CancellationReason>
) : RecyclerView.Adapter<AccountDeleteReasonViewHolder?>() {

    /**
     * NO_POSITION matches no row, so nothing is selected at first.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountDeleteReasonViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_account_delete_reason, parent, false)
            .let { AccountDeleteReasonViewHolder(it) }
    }

    override fun onBindViewHolder(viewHolder: AccountDeleteReasonViewHolder, position: Int) {

        val item = items[position]

        viewHolder.bind(
            item,
            selectedPosition == position
        )

        // The listener captures the position at bind time, and notifyDataSetChanged rebinds every
        // row, so the positions stay current. For example, with row 0 selected, tapping row 2 sets
        // selectedPosition to 2, moves the highlight and reports items[2].
        viewHolder.itemView.setThrottledClickListener {
            if (selectedPosition != position) {
                selectedPosition = position
                notifyDataSetChanged()
                itemClickListener.onItemClick(items[position])
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }
}
