/*
 * Draws one text info window as an icon onto a shared bitmap at the screen point of a map
 * position. Each draw inflates the info_window layout and sets its text. It then renders the
 * layout through IconGenerator and paints the result onto the bitmap with the chosen vertical
 * anchor, centred horizontally on the point.
 */
package com.ixdenix.driver.utility.smooth

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.ui.IconGenerator
import com.ixdenix.driver.R

class SmoothMarker(
    val position: LatLng,
    private val infoText: String,
    @MarkerPositionFlag private val anchorMode: Int
) {
    @Retention(AnnotationRetention.SOURCE)
    annotation class MarkerPositionFlag

    fun draw(context: Context, bitmap: Bitmap, projection: Projection) {
        drawMarker(context, bitmap, projection, position, infoText)
    }

    private fun drawMarker(
        context: Context,
        bitmap: Bitmap,
        projection: Projection,
        position: LatLng,
        infoText: String
    ) {
        val inflater = LayoutInflater.from(context)

        @SuppressLint("InflateParams")
        val infoWindow = inflater.inflate(R.layout.info_window, null)

        val txtDescription = infoWindow.findViewById<TextView>(R.id.txtDescription)
        txtDescription.text = infoText

        val generator = IconGenerator(infoWindow.context)
        generator.setBackground(
            infoWindow.resources.getDrawable(R.drawable.floating_bg)
        )
        generator.setContentView(infoWindow)

        val canvas = Canvas(bitmap)
        val markerBitmap = generator.makeIcon()
        val markerPoints = projection.toScreenLocation(LatLng(position.latitude, position.longitude))

        // MARKER_POSITION_CENTER centres the icon vertically on the point; any other value,
        // including the default 0 from SmoothMarkerOption, puts the icon's bottom edge on the
        // point. Example: an 81 px icon at y 300 starts at y 260 when centred (integer halving) or
        // at 219 otherwise.
        val yOffset = if (anchorMode == MARKER_POSITION_CENTER) {
            markerBitmap.height / 2
        } else {
            markerBitmap.height
        }
        val yPosition = markerPoints.y - yOffset
        val xPosition = markerPoints.x - markerBitmap.width / 2.0f
        canvas.drawBitmap(markerBitmap, xPosition, yPosition.toFloat(), null)
    }

    companion object {
        const val MARKER_POSITION_CENTER = 1
    }
}
