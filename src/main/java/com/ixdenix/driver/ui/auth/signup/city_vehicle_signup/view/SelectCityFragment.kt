/*
 * Shows the cities passed in through the fragment arguments and reports the tapped one to the host
 * activity. newInstance puts the list in a Bundle, and onCreateView reads it back before inflating
 * the binding. onViewCreated then turns each CityInfo into a CityVehicleUiData holding its name
 * for CommonTasks.locale and its id. It gives these to CityVehicleAdapter, whose click callback
 * goes to the listener stored in onAttach.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdenix.driver.databinding.FragmentSelectCityBinding
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.CityVehicleUiData
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.city.CityInfo
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.utility.CommonTasks

class SelectCityFragment : BaseFragment() {
    private var binding: FragmentSelectCityBinding? = null

    private var listener: CityVehicleFragmentListener? = null
    private var cityInfoList: ArrayList<CityInfo>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            // On Android 13 (TIRAMISU) and later, the class-typed getter is used; older versions
            // fall back to the deprecated untyped getter.
            cityInfoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(CITY_INFO_LIST, CityInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList(CITY_INFO_LIST)
            }
        }

        binding = FragmentSelectCityBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be released while the fragment lives
        // on, and later binding?. calls then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemList = cityInfoList?.map {
            CityVehicleUiData(it.name.forLocale(CommonTasks.locale), it.id)
        } ?: return
        binding?.cityList?.adapter = CityVehicleAdapter(itemList) {
            listener?.onCitySelected(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement CityVehicleFragmentListener makes attach fail at once
        // with a RuntimeException.
        if (context !is CityVehicleFragmentListener) {
            throw RuntimeException("Must Implement CityVehicleFragmentListener")
        } else {
            listener = activity as CityVehicleFragmentListener?
        }
    }

    companion object {
        /**
         * newInstance and onCreateView must use this same key.
         */
        private const val CITY_INFO_LIST = "city_info_list"

        fun newInstance(
            cityInfoList: ArrayList<CityInfo>?
        ) = SelectCityFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(CITY_INFO_LIST, cityInfoList)
            }
        }
    }
}
