/*
 * Binds a Contact to a list row, showing the name, the number, an avatar loaded with Picasso and a
 * check icon for the selected state. The class is open so that ContactWithHeaderViewHolder can
 * reuse bind and then adjust the extra views it finds, and create inflates a plain row.
 */
package com.ixdenix.sdk.topup.view.numberselection.viewholder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.sdk.R
import com.ixdenix.sdk.topup.data.model.Contact
import com.ixdenix.sdk.topup.utils.getColorCompat
import com.squareup.picasso.Picasso

open class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val avatar = itemView.findViewById<AppCompatImageView>(R.id.V0)

    private val nameText = itemView.findViewById<AppCompatTextView>(R.id.C)
    private val numberText = itemView.findViewById<AppCompatTextView>(R.id.D)
    private val checkIcon = itemView.findViewById<View>(R.id.s)

    val rootView : View = itemView.findViewById(R.id.y)
    private val selectedColor = itemView.context.getColorCompat(R.color.m)
    private val normalColor = itemView.context.getColorCompat(R.color.g)
    fun bind(contact: Contact, selected: Boolean) {
        nameText.text = contact.name
        numberText.text = contact.number
        // Each branch sets visibility, typeface and color, so a recycled row never keeps its
        // previous contact's styling; a number without a name is shown bold in the selected color.
        if (contact.name.isNullOrBlank()) {
            nameText.visibility = View.GONE
            numberText.setTypeface(Typeface.DEFAULT_BOLD)
            numberText.setTextColor(selectedColor)
        } else {
            nameText.visibility = View.VISIBLE
            numberText.setTypeface(Typeface.DEFAULT)
            numberText.setTextColor(normalColor)
        }

        if (contact.imageUri == null) {
            // Cancelling matters for recycled rows: a pending load for the previous contact could
            // otherwise land on this avatar after the default image is set.
            Picasso.get().cancelRequest(avatar)
            avatar.setImageResource(R.drawable.j)
        } else {
            Picasso
                .get()
                .load(contact.imageUri)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.j)
                .into(avatar)
        }

        // INVISIBLE keeps the icon's space, so rows line up whether selected or not.
        checkIcon.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        fun create(parent: ViewGroup): ContactViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.t, parent, false)

            return ContactViewHolder(view)
        }
    }
}
