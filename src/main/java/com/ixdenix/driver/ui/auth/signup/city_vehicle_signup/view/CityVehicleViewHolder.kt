/*
 * Fills one city or vehicle row. The label is set from the name, and the icon shows only when
 * imageUrl is non-empty. That URL is loaded as an SVG through RemoteSVGLoader, with the city
 * placeholder drawable given for both of its drawable arguments.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.view

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ItemCityVehicleBinding
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.CityVehicleUiData
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.imageloader.RemoteSVGLoader

class CityVehicleViewHolder(private val binding: ItemCityVehicleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(cityVehicleUiData: CityVehicleUiData) {
        with(binding) {
            labelText.text = cityVehicleUiData.name
            // Visibility is set on every bind because holders are reused; a row without a URL must
            // hide an icon left by an earlier row.
            iconImage.isVisible = !cityVehicleUiData.imageUrl.isNullOrEmpty()
            cityVehicleUiData.imageUrl?.let {
                if (it.isNotEmpty()) {
                    with(root.context) {
                        RemoteSVGLoader.loadSvg(
                            this,
                            iconImage,
                            it,
                            getDrawableCompat(R.drawable.ic_city_place_holder),
                            getDrawableCompat(R.drawable.ic_city_place_holder)
                        )
                    }
                }
            }
        }
    }
}
