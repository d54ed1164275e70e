/*
 * Row that offers to add the typed text as a number: its label and button are shown only when the
 * search text consists of digits alone, and create inflates the row for a RecyclerView adapter
 * without attaching it.
 */
package com.ixdenix.sdk.topup.view.numberselection.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ixdenix.sdk.R

class AddContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val label = itemView.findViewById<AppCompatTextView>(R.id.g0)
    val button: MaterialButton = itemView.findViewById(R.id.i1)

    fun updateVisibility(searchText: String) {
        // For example, 0712 shows both views, while +44712 hides them because the plus sign is not
        // a digit.
        val isDigits = TextUtils.isDigitsOnly(searchText)
        val visibility = if (isDigits) View.VISIBLE else View.GONE

        label.visibility = visibility
        button.visibility = visibility
    }

    companion object {
        fun create(parent: ViewGroup): AddContactViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.r, parent, false)

            return AddContactViewHolder(view)
        }
    }
}
