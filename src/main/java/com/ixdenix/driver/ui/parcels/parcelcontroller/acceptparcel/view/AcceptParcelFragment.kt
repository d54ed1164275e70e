/*
 * Shows an incoming parcel request that the driver must accept or reject before a countdown runs
 * out. It displays the sender, the pickup address, optionally the receiver address and estimated
 * charge, and a map centred on the estimated pickup point. The host context must implement
 * OnAcceptParcelInteractionLister; accept, confirmed reject and timeout are reported through it
 * and logged through the parcel event service. The parcel comes from the fragment arguments or
 * later from setParcelEntity, and each time bindParcelData refreshes the views, restarts the timer
 * and moves the camera if the map is ready. onMapReady covers a map that loads after the data, and
 * onDestroyView releases the binding and timer.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.acceptparcel.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentAcceptParcelsBinding
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.InAppUrls
import com.ixdenix.driver.utility.loadImage
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily

class AcceptParcelFragment : Fragment(), MapCallBack.MapReadyCallBack {

    private lateinit var customMap: CustomMapFragment
    /**
     * Cleared in onDestroyView; getBinding's !! throws if views are touched after that.
     */
    private var binding: FragmentAcceptParcelsBinding? = null
    /**
     * Only one timer is kept; setProgressTimer cancels the previous one before starting another.
     */
    private var progressTimer: CountDownTimer? = null
    private var parcelEntity: ParcelEntity? = null
    private var listener: OnAcceptParcelInteractionLister? = null

    /**
     * onAttach throws unless the host context implements this.
     */
    interface OnAcceptParcelInteractionLister {
        fun onParcelRejected()
        fun onParcelAccepted()
        fun onParcelTimeout()
    }

    private fun getBinding(): FragmentAcceptParcelsBinding = binding!!

    private fun loadArguments() {
        parcelEntity = arguments?.getSerializable("parcelEntity") as? ParcelEntity
    }

    /**
     * Returns null when the entity, parcel or either coordinate is missing, which leaves the
     * camera where it is; otherwise it zooms to level 12 on the pickup point.
     */
    private fun buildCameraUpdate(entity: ParcelEntity?): CameraUpdate? {
        val parcel = entity?.parcel ?: return null
        val lat = parcel.estimatedPickupAddressLatitude ?: return null
        val lng = parcel.estimatedPickupAddressLongitude ?: return null
        val target = LatLng(lat.toDouble(), lng.toDouble())
        return CameraUpdateFactory.newLatLngZoom(target, 12f)
    }

    private fun setupClickListeners() {
        // Tapping the reject row only opens the confirmation dialog; the rejection itself is
        // reported from the dialog's yes button.
        binding!!.firstRow.setOnClickListener { v ->
            showCancelDialog()
            CommonTasks.getParcelEventService().logRejectClicked()
        }
        binding!!.acceptButton.setOnClickListener { v ->
            listener?.onParcelAccepted()
            CommonTasks.getParcelEventService().logAcceptClicked()
        }
        binding!!.firstDivider.setOnClickListener { _ -> }
    }

    private fun setupMap() {
        // The cast throws if the child fragment at R.id.map is missing or of another type.
        customMap = childFragmentManager.findFragmentById(R.id.map) as CustomMapFragment
        customMap.setMapReadyCallBack(this)
    }

    private fun moveCameraToParcel() {
        // Does nothing when there is no target or the map returns no GoogleMap.
        val update = buildCameraUpdate(parcelEntity) ?: return
        customMap.getGoogleMap()?.animateCamera(update)
    }

    /**
     * Example, with elapsed-realtime values in milliseconds: assignedAt 100, serverTime 103,
     * localWaitingTime taken 2000 ms ago, waitingTime 30 give progressOffset 3000 + 2000 = 5000,
     * totalMs 30000 and remainingMs 25000.
     */
    private fun setProgressTimer(entity: ParcelEntity?) {
        val parcel = entity?.parcel ?: return
        // Time already spent on this request, counted from the server assignment plus local delay
        var localElapsed = 0L
        // A zero or negative localWaitingTime adds no local delay.
        if (parcel.localWaitingTime > 0L) {
            localElapsed = CommonTasks.getElapsedRealtime() - parcel.localWaitingTime
        }
        val progressOffset = ((parcel.serverTime - parcel.assignedAt) * 1000L) + localElapsed
        val totalMs = parcel.waitingTime * 1000
        // If the offset already reaches totalMs, remainingMs is zero or negative, and a
        // CountDownTimer started with that runs onFinish at once.
        val remainingMs = totalMs - progressOffset

        // Cancelling first keeps a rebind from leaving two timers firing timeouts.
        progressTimer?.let { timer ->
            timer.cancel()
            progressTimer = null
        }
        getBinding().progressBar.setClockwise(false)
        getBinding().progressBar.setMaxProgress(totalMs.toLong())
        // The bar starts at the time already used, so a request that arrives late shows as partly
        // spent.
        getBinding().progressBar.setMProgress(progressOffset)
        progressTimer = object : CountDownTimer(remainingMs, 500L) {
            override fun onFinish() {
                // The bar is set to full before the host is told about the timeout.
                getBinding().progressBar.setProgressWithAnimation(totalMs.toLong())
                listener?.onParcelTimeout()
                CommonTasks.getParcelEventService().logRequestTimeout()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adds the time run since start to the offset; in the example above, a tick at
                // 20000 ms left gives 5000 + 5000 = 10000 of 30000.
                getBinding().progressBar.setProgressWithAnimation(progressOffset + (remainingMs - millisUntilFinished))
            }
        }.start()
    }

    private fun bindParcelData() {
        val parcel = parcelEntity?.parcel ?: return

        val user = parcel.sender

        getBinding().fourthLabel.text = parcel.pickupAddressText
        getBinding().titleText.text = user.name
        getBinding().fifthLabel.text = user.rating

        // A null picture path is passed on as an empty string.
        val profileUrl = InAppUrls.toAbsoluteUrl(user.profilePicture ?: "")
        getBinding().ivUserPhoto.loadImage(profileUrl)

        // The whole charge section and its divider are hidden when the parcel says the estimated
        // charge is not shown.
        if (!parcel.isShowEstimatedCharge()) {
            getBinding().detailsLayout.visibility = View.GONE
            getBinding().thirdDivider.visibility = View.GONE
        } else {
            getBinding().detailsLayout.visibility = View.VISIBLE
            getBinding().thirdDivider.visibility = View.VISIBLE
            val category = parcel.category
            getBinding().thirdLabel.text = category?.name
            val breakdown = parcel.breakdown
            getBinding().secondLabel.text = CurrencyUtils.getSymbol() + breakdown?.charge
        }

        // The receiver address row appears only when the parcel allows the destination to be
        // shown.
        if (!parcel.isShowRequestDestination()) {
            getBinding().secondRow.visibility = View.GONE
            getBinding().firstLabel.visibility = View.GONE
        } else {
            getBinding().secondRow.visibility = View.VISIBLE
            getBinding().firstLabel.visibility = View.VISIBLE
            getBinding().firstLabel.text = parcel.receiverAddressText
        }

        // The timer restarts on every bind, so setParcelEntity measures again from the new
        // parcel's timestamps.
        setProgressTimer(parcelEntity)

        // When the map is not ready yet, onMapReady moves the camera later.
        if (customMap.isMapReady()) {
            moveCameraToParcel()
        }
    }

    private fun showCancelDialog() {
        // No dialog is shown without a parcel or an attached activity.
        if (parcelEntity == null) return
        val ctx = activity ?: return
        val dialog = CustomDialogFontFamily(ctx).create()
        val dialogView = View.inflate(ctx, R.layout.reject_ride_layout, null)
        val tvYes = dialogView.findViewById<TextView>(R.id.btn_yes)
        val tvNo = dialogView.findViewById<TextView>(R.id.btn_no)
        tvNo.setOnClickListener { v ->
            dialog.dismiss()
        }
        tvYes.setOnClickListener { v ->
            listener?.onParcelRejected()
            CommonTasks.getParcelEventService().logRejectConfirmed()
            dialog.dismiss()
        }
        dialog.setView(dialogView)
        dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is shown only while the fragment is still added.
        if (isAdded) {
            dialog.show()
        }
    }

    override fun onMapReady() {
        moveCameraToParcel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnAcceptParcelInteractionLister) {
            listener = context
            return
        }
        throw RuntimeException("${context} must implement OnFragmentInteractionListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent; the root is returned to the fragment framework.
        binding = FragmentAcceptParcelsBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled before the binding is nulled, so no tick or onFinish reaches a
        // null binding.
        progressTimer?.cancel()
        progressTimer = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // The timer is also cancelled on detach, after the listener is cleared.
        progressTimer?.let { timer ->
            timer.cancel()
            progressTimer = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are loaded and the map set up before binding, because bindParcelData reads
        // customMap.
        loadArguments()
        setupMap()
        setupClickListeners()
        bindParcelData()
    }

    /**
     * Only valid after onViewCreated, since bindParcelData needs the binding and customMap.
     */
    fun setParcelEntity(parcelEntity: ParcelEntity) {
        this.parcelEntity = parcelEntity
        bindParcelData()
    }
}
