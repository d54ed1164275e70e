package com.ixdenix.driver.ui.parcels.parcelcontroller.ongoingparcel.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentOngoingParcelsRequestBinding
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.locationservice.LocationEntity

/**
 * The accepted parcel on its way: the info sheet shows sender, receiver and payment, and the
 * action button moves the parcel on from ACCEPTED to PICKED, STARTED and COMPLETED.
 */
class OngoingParcelFragment : Fragment() {

    interface OnOngoingParcelInteractionLister {
        fun onParcelPickedUp()
        fun onParcelStarted()
        fun onParcelCompleted()
        fun onCancelClicked()
        fun onMessageClicked()
    }

    private var binding: FragmentOngoingParcelsRequestBinding? = null
    private var listener: OnOngoingParcelInteractionLister? = null
    private var parcelEntity: ParcelEntity? = null
    private var infoSheet: ParcelInfoBottomSheet? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnOngoingParcelInteractionLister
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The host puts the parcel in the arguments under this key.
        parcelEntity = arguments?.getSerializable("parcelEntity") as ParcelEntity?
        binding = FragmentOngoingParcelsRequestBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        infoSheet = ParcelInfoBottomSheet(binding.rlItemInfo, requireActivity()).apply {
            setInteractionListener(listener)
        }
        binding.btnCancel.setOnClickListener { onActionClicked() }
        showParcel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        infoSheet = null
        binding = null
    }

    fun setParcelEntity(parcelEntity: ParcelEntity) {
        this.parcelEntity = parcelEntity
        showParcel()
    }

    fun showStarted() = showParcel()

    /** The parcel is delivered; the action button takes no more input. */
    fun showCompleted() {
        binding?.btnCancel?.isEnabled = false
    }

    /** This screen draws no map, so a location fix changes nothing on it. */
    fun updateLocation(location: LocationEntity) {}

    fun showChatMessage(message: String, timestamp: Long?) {
        infoSheet?.showMessage(message, timestamp)
    }

    private fun showParcel() {
        val parcel = parcelEntity ?: return
        infoSheet?.bindParcel(parcel)
        binding?.tvStatey?.text = parcel.parcel.parcelStatus
        // The one action button names the step it takes.
        binding?.btnCancel?.setText(when (parcel.parcel.parcelStatus) {
            "ACCEPTED" -> R.string.parcel_step_pickup
            "PICKED" -> R.string.parcel_step_start
            else -> R.string.parcel_step_complete
        })
    }

    private fun onActionClicked() {
        when (parcelEntity?.parcel?.parcelStatus) {
            "ACCEPTED" -> listener?.onParcelPickedUp()
            "PICKED" -> listener?.onParcelStarted()
            "STARTED" -> listener?.onParcelCompleted()
        }
    }
}
