/*
 * Binds the country list into rows and marks the row whose id equals selectedCountryId.
 * setSelectedCountryId only stores the id, so the caller must call notifyDataSetChanged to redraw
 * the check marks. onCreateViewHolder keeps the parent's context, and bind later uses it to load
 * flag drawables.
 */
package com.ixdenix.driver.ui.auth.signup.signupoptions.selectcountry.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.CountryRvModel

class SelectCountryAdapter(
    private val countries: ArrayList<CountryRvModel>,
    private var selectedCountryId: Int
) : RecyclerView.Adapter<SelectCountryViewHolder>() {
    private var context: Context? = null
    override fun onBindViewHolder(holder: SelectCountryViewHolder, position: Int) {
        holder.bind(countries[position], selectedCountryId, context)
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCountryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_view_country_rv, parent, false)
        // Set before any holder exists, so onBindViewHolder never passes a null context to bind.
        context = parent.context
        return SelectCountryViewHolder(view)
    }

    fun setSelectedCountryId(id: Int) {
        selectedCountryId = id
    }
}
