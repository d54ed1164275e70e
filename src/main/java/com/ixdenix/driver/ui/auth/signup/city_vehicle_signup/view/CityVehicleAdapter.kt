/*
 * Shows a fixed list of city or vehicle entries in a RecyclerView, one ItemCityVehicleBinding row
 * each, and sends a tap on a row to the given callback with that row's data.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.databinding.ItemCityVehicleBinding
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.CityVehicleUiData

class CityVehicleAdapter(
    private val cityVehicleUiDataList: List<CityVehicleUiData>,
    private val onItemClickListener: (CityVehicleUiData) -> Unit,
) : RecyclerView.Adapter<CityVehicleViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityVehicleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCityVehicleBinding.inflate(inflater, parent, false)
        return CityVehicleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cityVehicleUiDataList.size
    }

    /**
     * A fresh click listener is set on each bind and reads the list at the bound position, so it
     * relies on the list not changing after the adapter is built.
     */
    override fun onBindViewHolder(holder: CityVehicleViewHolder, position: Int) {
        holder.bind(cityVehicleUiDataList[position])
        holder.itemView.setOnClickListener {
            onItemClickListener(cityVehicleUiDataList[position])
        }
    }
}
