/*
 * Builds marker icons and adds markers to a map that the caller supplies, returning whatever
 * addMarker gives back. There are three icon sources. Some markers scale a drawable through
 * CommonTasks. Others inflate a binding layout and render it through toBitmapDescriptor. Stop
 * markers are drawn by IconGenerator. The class keeps no state, so one instance can serve any
 * number of maps and calls.
 */
package com.ixdenix.driver.utility.customap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FoodAcceptCustomMarkerLayoutBinding
import com.ixdenix.driver.databinding.RentalCustomMarkerLayoutBinding
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getColorCompat

class MarkerUtil {

    /**
     * Renders a view that was never attached into a bitmap. Measuring without limits gives the
     * view its natural size. layout then gives it bounds, without which draw would have no size to
     * paint. Bitmap.createBitmap throws if the measured width or height is zero.
     */
    private fun toBitmapDescriptor(view: View): BitmapDescriptor {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun addCurrentLocationMarker(context: Context?, googleMap: GoogleMap, currentLocation: LatLng?): Marker? {
        val markerOptions = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromBitmap(CommonTasks.scaleBitmap(context, R.drawable.ic_map_current_location, 66, 66)))
        // Throws if the location is null. The icon is scaled to 66 × 66, and the 0.5/0.5 anchor
        // centers it on the point instead of placing its bottom edge there.
        return googleMap.addMarker(markerOptions.position(currentLocation!!).anchor(0.5f, 0.5f))
    }

    fun addFoodAcceptMarker(context: Context?, googleMap: GoogleMap, pickUp: LatLng, iconResId: Int, label: String?): Marker? {
        val binding = FoodAcceptCustomMarkerLayoutBinding.inflate(LayoutInflater.from(context))
        // The title is hidden when the label is null or empty; the text is still set either way.
        val isGone = label == null || label.isEmpty()
        binding.tvFoodMarkerTitle.visibility = if (isGone) View.GONE else View.VISIBLE
        binding.tvFoodMarkerTitle.text = label
        binding.iconView.setImageResource(iconResId)
        return googleMap.addMarker(MarkerOptions().position(pickUp).icon(toBitmapDescriptor(binding.root)))
    }

    fun addRentalDestinationMarker(context: Context?, googleMap: GoogleMap, destination: LatLng, destinationAddress: String): Marker? {
        val binding = RentalCustomMarkerLayoutBinding.inflate(LayoutInflater.from(context))
        binding.label.text = destinationAddress
        binding.icon.setImageResource(R.drawable.ic_rental_marker_finish)
        // With a null context, the layout's own colors stay in place; with a context, the
        // destination background color is applied.
        context?.let {
            binding.label.setTextColor(it.getColorCompat(R.color.defaultTextColor))
            binding.card.setCardBackgroundColor(it.getColorCompat(R.color.dropOffBack))
        }
        return googleMap.addMarker(MarkerOptions().position(destination).icon(toBitmapDescriptor(binding.root)))
    }

    fun addRentalPickUpMarker(context: Context?, googleMap: GoogleMap, pickUp: LatLng, pickupAddress: String): Marker? {
        val binding = RentalCustomMarkerLayoutBinding.inflate(LayoutInflater.from(context))
        binding.label.text = pickupAddress
        binding.icon.setImageResource(R.drawable.ic_rs_map_marker_pick_up)
        // Same layout as the destination marker, but with the pick-up icon and background color.
        context?.let {
            binding.label.setTextColor(it.getColorCompat(R.color.defaultTextColor))
            binding.card.setCardBackgroundColor(it.getColorCompat(R.color.pickUpBack))
        }
        return googleMap.addMarker(MarkerOptions().position(pickUp).icon(toBitmapDescriptor(binding.root)))
    }

    fun addDestinationMarker(context: Context?, googleMap: GoogleMap, destination: LatLng): Marker? {
        val markerOptions = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromBitmap(CommonTasks.scaleBitmapByFactor(context, R.drawable.ic_map_dropoff_marker, 0.5)))
        return googleMap.addMarker(markerOptions.position(destination).anchor(0.5f, 0.5f))
    }

    fun addPickUpMarker(context: Context?, googleMap: GoogleMap, pickUp: LatLng): Marker? {
        val markerOptions = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromBitmap(CommonTasks.scaleBitmapByFactor(context, R.drawable.ic_map_pickup_marker, 0.5)))
        return googleMap.addMarker(markerOptions.position(pickUp).anchor(0.5f, 0.5f))
    }

    fun addStopMarker(context: Context?, googleMap: GoogleMap, stop: LatLng, infoText: String): Marker? {
        val iconGenerator = IconGenerator(context)
        val markerView = LayoutInflater.from(context).inflate(R.layout.marker_layout, null)
        markerView.findViewById<TextView>(R.id.label).text = infoText
        iconGenerator.setContentView(markerView)
        // Removing the generator's background means only the inflated layout is drawn, without the
        // generator's default frame around it.
        iconGenerator.setBackground(null)
        val markerOptions = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
        return googleMap.addMarker(markerOptions.position(stop).anchor(0.5f, 0.5f))
    }
}
