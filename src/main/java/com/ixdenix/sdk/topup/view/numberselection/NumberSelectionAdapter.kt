/*
 * Builds one list for choosing a number: recent contacts first, then either device contacts or a
 * single trailing row whose kind depends on state. The caller sets showPhoneContacts, then pushes
 * data through updateContacts or addPhoneContacts. getItemCount, getItemViewType and getContactAt
 * all derive positions from the same two lists. Each created holder gets a click handler that maps
 * its current position back to a contact or an action and reports it through AdapterCallback.
 */
package com.ixdenix.sdk.topup.view.numberselection

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.sdk.R
import com.ixdenix.sdk.topup.data.model.Contact
import com.ixdenix.sdk.topup.view.numberselection.viewholder.AddContactViewHolder
import com.ixdenix.sdk.topup.view.numberselection.viewholder.ContactViewHolder
import com.ixdenix.sdk.topup.view.numberselection.viewholder.ContactWithHeaderViewHolder
import com.ixdenix.sdk.topup.view.numberselection.viewholder.NoContactViewHolder
import com.ixdenix.sdk.topup.view.numberselection.viewholder.NoPermissionViewHolder

internal class NumberSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal interface AdapterCallback {
        fun onContactSelected(contact: Contact, fromRecent: Boolean)
        fun onAddContact(phone: String)
        fun onRequestPermission()
    }

    private val recentContacts = ArrayList<Contact>()
    private val phoneContacts = ArrayList<Contact>()
    private var showPhoneContacts = false
    private var permissionDenied = false
    private var filterText: String = ""

    private var callback: AdapterCallback? = null

    fun setCallback(callback: AdapterCallback?) {
        this.callback = callback
    }

    fun updateContacts(recentContacts: List<Contact>, phoneContacts: List<Contact>, filterText: String) {
        this.recentContacts.clear()
        this.phoneContacts.clear()
        this.filterText = filterText
        this.recentContacts.addAll(recentContacts)
        // Phone contacts are kept only while showPhoneContacts is set, so setShowPhoneContacts
        // must be called before this for them to appear.
        if (showPhoneContacts) this.phoneContacts.addAll(phoneContacts)
        notifyDataSetChanged()
    }

    fun setShowPhoneContacts(showPhoneContacts: Boolean) {
        // No refresh is triggered here; the new flag takes effect at the next update or notify
        // call.
        this.showPhoneContacts = showPhoneContacts
    }

    fun showPermissionDenied() {
        permissionDenied = true
        notifyDataSetChanged()
    }

    fun clearPermissionDenied() {
        permissionDenied = false
        notifyDataSetChanged()
    }

    fun addPhoneContacts(phoneContacts: List<Contact>) {
        val insertAt = itemCount
        // When the last slot holds the single trailing row, appending changes what that slot
        // contains, so a full refresh is used. Otherwise the new rows follow the old end. Example:
        // 2 recent and 5 shown phone contacts give itemCount 7, so adding 3 notifies an insert of
        // 3 at position 7.
        val hadTrailingRow = !showPhoneContacts || this.phoneContacts.isEmpty()
        this.phoneContacts.addAll(phoneContacts)
        if (hadTrailingRow) notifyDataSetChanged()
        else notifyItemRangeInserted(insertAt, phoneContacts.size)
    }

    private fun getContactAt(position: Int): Contact {
        // Positions below the recent count map to recent contacts, and the rest are offset into
        // phoneContacts. For example, with 2 recent contacts, position 3 reads phoneContacts[1].
        return if (recentContacts.size > 0 && position < recentContacts.size)
            recentContacts[position]
        else phoneContacts[position - recentContacts.size]
    }

    override fun getItemCount(): Int {
        // The trailing row counts as 1 whenever phone contacts are hidden or empty, so the list
        // always has at least one row. For example, 2 recent contacts with phone contacts hidden
        // give 3 rows.
        return recentContacts.size + when {
            showPhoneContacts && phoneContacts.size > 0 -> phoneContacts.size
            else -> 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Conditions are checked in order. The first recent row and the first phone row get
        // headers, and the last row becomes the trailing action when no phone contacts fill it.
        // Example: phone contacts shown but none found, no recent contacts and a non-empty filter
        // give one TYPE_ADD_NEW row.
        return when {
            recentContacts.size > 0 && position == 0 -> TYPE_CONTACT_WITH_HEADER
            phoneContacts.size > 0 && position == recentContacts.size -> TYPE_CONTACT_WITH_HEADER
            !showPhoneContacts && position == itemCount - 1 -> TYPE_GET_FROM_CONTACTS
            showPhoneContacts && position == itemCount - 1 && phoneContacts.size == 0 ->
                if (hasFilter()) TYPE_ADD_NEW else TYPE_NO_CONTACTS
            else -> TYPE_CONTACT
        }
    }

    private fun hasFilter(): Boolean {
        return filterText.isNotEmpty()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A row is last in its section when it ends the recent block or the whole list; the
        // holders receive this flag negated.
        val isLastItemInSection =
            position == recentContacts.size - 1 || position == itemCount - 1
        when (holder) {
            is ContactWithHeaderViewHolder -> {
                val headerResId =
                    if (recentContacts.size > 0 && position == 0) R.string.h else R.string.g
                holder.bindWithHeader(
                    headerResId, getContactAt(position),
                    !isLastItemInSection, permissionDenied && headerResId == R.string.h
                )
            }

            is ContactViewHolder -> {
                holder.bind(getContactAt(position), !isLastItemInSection)
            }

            is AddContactViewHolder -> {
                holder.updateVisibility(filterText)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GET_FROM_CONTACTS -> NoPermissionViewHolder.create(parent).also {
                it.button.setOnClickListener { v -> handleNoPermissionClick(this, v) }
            }

            TYPE_ADD_NEW -> AddContactViewHolder.create(parent).also {
                it.button.setOnClickListener { v -> handleAddContactClick(this, v) }
            }

            TYPE_NO_CONTACTS -> NoContactViewHolder.create(parent)
            TYPE_CONTACT_WITH_HEADER -> ContactWithHeaderViewHolder.create(parent).also {
                it.rootView.setOnClickListener { v ->
                    handleContactWithHeaderClick(this, it, v)
                }
            }

            else -> ContactViewHolder.create(parent).also {
                it.rootView.setOnClickListener { v -> handleContactClick(this, it, v) }
            }
        }
    }

    companion object {
        /**
         * Only distinctness matters, because onCreateViewHolder treats any value it does not match
         * as a plain contact row.
         */
        private const val TYPE_CONTACT_WITH_HEADER = 0
        private const val TYPE_GET_FROM_CONTACTS = 1
        private const val TYPE_CONTACT = 5
        private const val TYPE_NO_CONTACTS = 3
        private const val TYPE_ADD_NEW = 2

        private fun handleContactClick(
            adapter: NumberSelectionAdapter,
            holder: ContactViewHolder,
            view: View
        ) {
            // Rows at NO_POSITION are ignored. fromRecent is true exactly for positions inside the
            // recent block.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            if (adapter.callback != null) adapter.callback!!.onContactSelected(
                adapter.getContactAt(holder.bindingAdapterPosition),
                holder.bindingAdapterPosition < adapter.recentContacts.size
            )
        }

        private fun handleContactWithHeaderClick(
            adapter: NumberSelectionAdapter, holder: ContactWithHeaderViewHolder,
            view: View
        ) {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            if (adapter.callback != null) adapter.callback!!.onContactSelected(
                adapter.getContactAt(holder.bindingAdapterPosition),
                holder.bindingAdapterPosition < adapter.recentContacts.size
            )
        }

        private fun handleNoPermissionClick(adapter: NumberSelectionAdapter, view: View) {
            if (adapter.callback != null) adapter.callback!!.onRequestPermission()
        }

        private fun handleAddContactClick(adapter: NumberSelectionAdapter, view: View) {
            // The current filter text is handed on as the phone number to add.
            if (adapter.callback != null) adapter.callback!!.onAddContact(adapter.filterText)
        }
    }
}
