/*
 * Holds one country row's title, flag and check views, looked up once when the holder is built.
 * bind sets the name, loads the flag drawable from getCountryCode, and shows the check icon only
 * when the row's id equals the selected id.
 */
package com.ixdenix.driver.ui.auth.signup.signupoptions.selectcountry.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.CountryRvModel

class SelectCountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView
    private val flagImage: ImageView
    private val checkIcon: ImageView

    init {
        title = itemView.findViewById(R.id.title)
        flagImage = itemView.findViewById(R.id.flagImage)
        checkIcon = itemView.findViewById(R.id.checkIcon)
    }

    fun bind(
        countryRvModel: CountryRvModel,
        selectedCountryId: Int,
        context: Context?
    ) {
        title.text = countryRvModel.getCountryName()
        // Needs a non-null context; the adapter sets it in onCreateViewHolder before any bind.
        flagImage.setImageDrawable(ContextCompat.getDrawable(context!!, countryRvModel.getCountryCode()))
        if (countryRvModel.getCountryId() == selectedCountryId) {
            checkIcon.visibility = View.VISIBLE
        } else {
            // GONE also frees the icon's space in unselected rows.
            checkIcon.visibility = View.GONE
        }
    }
}
