package com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.view

import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.databinding.ItemVehicleTypeBinding
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.model.VehicleRvModel

class VehicleTypeViewHolder(private val binding: ItemVehicleTypeBinding) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * Selection is matched by name, so models that share a name all show as selected. A null
     * description clears textView1.
     */
    fun bind(vehicleRvModel: VehicleRvModel, selectedVehicleType: VehicleRvModel?) {
        binding.textView2.text = vehicleRvModel.name
        binding.textView1.text = vehicleRvModel.description ?: ""
        // Selected / unselected indicator drawable
        binding.imageView.setImageResource(
            if (selectedVehicleType?.name == vehicleRvModel.name) 2131231537 else 2131232056
        )
    }


}
