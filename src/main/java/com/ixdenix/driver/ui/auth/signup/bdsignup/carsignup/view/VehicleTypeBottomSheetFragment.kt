/*
 * Shows a bottom-sheet dialog from which the user picks one vehicle type. newInstance packs the
 * title label, the list and the current selection into the fragment's arguments. onCreateView
 * reads them back and inflates the binding. onViewCreated then either dismisses the sheet at once
 * when there is nothing to list, or expands it and installs a VehicleTypeAdapter. A tap reports
 * the chosen model to the host activity through OnVehicleTypeBottomSheetListener and closes the
 * dialog, so the host must implement that interface or attaching fails.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdenix.driver.databinding.FragmentVehicleTypeBottomSheetBinding
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.model.VehicleRvModel

class VehicleTypeBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onAttach from the host activity and read only when a row is tapped.
     */
    private var listener: OnVehicleTypeBottomSheetListener? = null
    /**
     * These three values are filled from the arguments in onCreateView; they stay null when no
     * arguments were set.
     */
    private var vehicleTypeLabel: String? = null
    private var selectedVehicleType: VehicleRvModel? = null
    private var vehicleTypes: ArrayList<VehicleRvModel>? = null
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    private var binding: FragmentVehicleTypeBottomSheetBinding? = null

    companion object {
        private const val ARG_VEHICLE_TYPE_LABEL = "vehicle_type_label"
        private const val ARG_VEHICLE_TYPES = "vehicle_types"
        private const val ARG_SELECTED_VEHICLE_TYPE = "selected_vehicle_type"

        /**
         * The values travel in the arguments bundle so the system can restore them when it
         * recreates the fragment. Passing a null list makes the sheet dismiss itself as soon as
         * its view is created.
         */
        fun newInstance(
            vehicleTypeLabel: String,
            vehicleTypes: ArrayList<VehicleRvModel>?,
            selectedVehicleType: VehicleRvModel?
        ): VehicleTypeBottomSheetFragment {
            val fragment = VehicleTypeBottomSheetFragment()
            val args = Bundle()
            args.putString(ARG_VEHICLE_TYPE_LABEL, vehicleTypeLabel)
            args.putParcelableArrayList(ARG_VEHICLE_TYPES, vehicleTypes)
            args.putParcelable(ARG_SELECTED_VEHICLE_TYPE, selectedVehicleType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The listener is told first and the dialog is dismissed afterwards, so the host receives the
     * choice even though the sheet goes away.
     */
    private fun onVehicleSelected(selectedVehicleRvModel: VehicleRvModel) {
        listener?.onVehicleTypeSelected(selectedVehicleRvModel)
        dialog?.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails here with a RuntimeException instead
        // of silently losing selections later.
        if (context is OnVehicleTypeBottomSheetListener) {
            listener = activity as OnVehicleTypeBottomSheetListener?
        } else {
            throw RuntimeException("Must Implement OnVehicleTypeBottomSheetListener")
        }
    }

    /**
     * The style is set in onCreate because a DialogFragment applies it when it builds its dialog,
     * and that happens after this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bottom sheet dialog theme
        setStyle(STYLE_NORMAL, 2132017476)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            vehicleTypeLabel = it.getString(ARG_VEHICLE_TYPE_LABEL)
            // From API 33 on, the typed getters that take the class are used; older releases fall
            // back to the untyped calls, which read the same keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                vehicleTypes = it.getParcelableArrayList(
                    ARG_VEHICLE_TYPES,
                    VehicleRvModel::class.java
                )
                selectedVehicleType = it.getParcelable(
                    ARG_SELECTED_VEHICLE_TYPE,
                    VehicleRvModel::class.java
                )
            } else {
                vehicleTypes = it.getParcelableArrayList(ARG_VEHICLE_TYPES)
                selectedVehicleType = it.getParcelable(ARG_SELECTED_VEHICLE_TYPE)
            }
        }
        binding = FragmentVehicleTypeBottomSheetBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding?.root
    }

    /**
     * Dropping the binding releases the destroyed view hierarchy while the fragment instance
     * itself may live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty list closes the sheet and returns early, so no adapter is installed and
        // the sheet is never expanded.
        if (vehicleTypes.isNullOrEmpty()) {
            dialog?.dismiss()
            return
        }
        (dialog as BottomSheetDialog).behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // A null label simply leaves the title blank.
        binding?.titleText?.text = vehicleTypeLabel
        // Here the list is known to be non-empty, so orEmpty only satisfies the non-null parameter
        // type. Passing the current selection lets the adapter mark it as selected.
        binding?.vehicleList?.adapter = VehicleTypeAdapter(
            vehicleTypes.orEmpty(),
            selectedVehicleType
        ) {
            onVehicleSelected(it)
        }
    }

    /**
     * Implemented by the host activity, which onAttach checks.
     */
    interface OnVehicleTypeBottomSheetListener {
        fun onVehicleTypeSelected(vehicleRvModel: VehicleRvModel)
    }
}
