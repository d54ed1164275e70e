/*
 * Contact row topped by a header. bindWithHeader runs the base bind first, then sets the header
 * text from a string resource and chooses which dividers show; create inflates its own layout.
 */
package com.ixdenix.sdk.topup.view.numberselection.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.ixdenix.sdk.R
import com.ixdenix.sdk.topup.data.model.Contact

class ContactWithHeaderViewHolder(itemView: View) : ContactViewHolder(itemView) {
    private val headerText = itemView.findViewById<AppCompatTextView>(R.id.G1)
    private val topDivider = itemView.findViewById<View>(R.id.r1)
    private val bottomDivider = itemView.findViewById<View>(R.id.s1)
    /**
     * Looks up the same id as the base class's check icon, so the visibility set below replaces
     * the one that bind just set.
     */
    private val divider = itemView.findViewById<View>(R.id.s)

    fun bindWithHeader(
        headerResource: Int,
        contact: Contact,
        selected: Boolean,
        showBothHeaders: Boolean
    ) {
        super.bind(contact, selected)
        headerText.setText(headerResource)
        // Visible only for a selected row with a single header, that is selected true and
        // showBothHeaders false.
        divider.visibility = if (selected && !showBothHeaders) View.VISIBLE else View.INVISIBLE

        val visibility = if (showBothHeaders) View.VISIBLE else View.GONE
        topDivider.visibility = visibility
        bottomDivider.visibility = visibility
    }

    companion object {
        fun create(parent: ViewGroup): ContactWithHeaderViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.u, parent, false)

            return ContactWithHeaderViewHolder(view)
        }
    }
}
