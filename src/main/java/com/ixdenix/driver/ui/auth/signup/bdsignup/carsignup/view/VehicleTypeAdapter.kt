/*
 * Shows a fixed list of vehicle models in a RecyclerView, one row each, and leaves drawing each
 * row to VehicleTypeViewHolder.bind. Every row is compared against the single selected model given
 * at construction. A tap looks up the model at that row's position and passes it to the optional
 * callback. The adapter holds only its constructor values, so showing a different selection means
 * building a new adapter.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.databinding.ItemVehicleTypeBinding
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.model.VehicleRvModel

class VehicleTypeAdapter(
    private val vehicleRvModels: List<VehicleRvModel>,
    private val selectedVehicleType: VehicleRvModel?,
    private val onItemClick: ((VehicleRvModel) -> Unit)?
) : RecyclerView.Adapter<VehicleTypeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleTypeViewHolder {
        val binding = ItemVehicleTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VehicleTypeViewHolder(binding)

    }

    override fun onBindViewHolder(holder: VehicleTypeViewHolder, position: Int) {
        holder.bind(vehicleRvModels[position], selectedVehicleType)
        holder.itemView.setOnClickListener { handleItemClick(position, it) }
    }

    /**
     * Looks up the model by the position captured when the row was bound; with a null callback a
     * tap does nothing.
     */
    private fun handleItemClick(position: Int, view: View) {
        onItemClick?.invoke(vehicleRvModels[position])
    }

    override fun getItemCount(): Int {
        return vehicleRvModels.size
    }
}
