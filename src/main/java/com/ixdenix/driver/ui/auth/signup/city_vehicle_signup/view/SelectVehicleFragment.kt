/*
 * Shows the vehicles passed in through the fragment arguments and sends the tapped one to the host
 * activity through onVehicleSelected. newInstance stores the list in a Bundle, and onCreateView
 * reads it back before inflating the binding. onViewCreated maps each VehicleInfo to a
 * CityVehicleUiData with its name for CommonTasks.locale, its image URL and its driver types. It
 * then attaches a CityVehicleAdapter whose click callback reaches the listener set in onAttach.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdenix.driver.databinding.FragmentSelectVehicleBinding
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.CityVehicleUiData
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.vehicle.VehicleInfo
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.utility.CommonTasks

class SelectVehicleFragment : BaseFragment() {
    private var binding: FragmentSelectVehicleBinding? = null

    private var listener: CityVehicleFragmentListener? = null
    private var vehicleInfoList: ArrayList<VehicleInfo>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            // On Android 13 (TIRAMISU) and later, the typed getter is used; earlier versions need
            // the deprecated untyped form.
            vehicleInfoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(VEHICLE_INFO_LIST, VehicleInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList(VEHICLE_INFO_LIST)
            }
        }

        binding = FragmentSelectVehicleBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; binding?. calls made after this point are ignored.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the city list, these items carry an image URL and driver types instead of an id.
        val itemList = vehicleInfoList?.map {
            CityVehicleUiData(
                it.name.forLocale(CommonTasks.locale),
                imageUrl = it.imgUrl,
                driverTypeInfoList = it.driverTypes
            )
        } ?: return
        binding?.vehicleList?.adapter = CityVehicleAdapter(itemList) {
            listener?.onVehicleSelected(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement CityVehicleFragmentListener causes a RuntimeException
        // during attach.
        if (context !is CityVehicleFragmentListener) {
            throw RuntimeException("Must Implement CityVehicleFragmentListener")
        } else {
            listener = activity as CityVehicleFragmentListener?
        }
    }

    companion object {
        private const val VEHICLE_INFO_LIST = "vehicle_info_list"

        fun newInstance(
            vehicleInfoList: ArrayList<VehicleInfo>?
        ) = SelectVehicleFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(VEHICLE_INFO_LIST, vehicleInfoList)
            }
        }
    }
}
