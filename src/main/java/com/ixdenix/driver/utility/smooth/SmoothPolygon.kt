/*
 * Fills a polygon onto the shared layer bitmap, optionally clears its outline, then punches its
 * holes out. Vertices are projected to screen pixels on each draw. The outer ring comes from
 * SmoothShape.points, and the holes are stored in the inherited holes list during construction.
 */
package com.ixdenix.driver.utility.smooth

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.google.android.gms.maps.Projection

class SmoothPolygon(
    pointsList: ArrayList<PolygonPoint>?,
    holes: ArrayList<ArrayList<PolygonPoint>>?,
    private val fillColor: Int,
    private val strokeEnabled: Boolean
) : SmoothShape(pointsList) {

    /**
     * Runs after SmoothShape's constructor has copied the outer points; addHole skips null hole
     * lists inside the outer list.
     */
    init {
        @Suppress("USELESS_CAST")
        holes?.let { addHoles(it as ArrayList<ArrayList<PolygonPoint>>) }
    }

    private fun addHole(hole: ArrayList<PolygonPoint>?) {
        hole?.let { holes.add(it) }
    }

    private fun addHoles(hole: ArrayList<ArrayList<PolygonPoint>>) {
        hole.forEach { addHole(it) }
    }

    // Draw the Polygon on provided bitmap
    private fun drawPolygon(
        bitmap: Bitmap,
        projection: Projection,
        list: List<PolygonPoint>
    ) {
        val canvas = Canvas(bitmap)
        val path = buildPath(projection, list)

        canvas.drawPath(path, createFillPaint())

        // The stroke paint uses CLEAR, so it erases a 5 px band centred on the outline to
        // transparent rather than painting a colour.
        if (strokeEnabled) {
            canvas.drawPath(path, createStrokePaint())
        }
    }

    // Draw hole on bitmap using dst_in xferMode which removes the hole shape from bitmap
    private fun drawHole(
        bitmap: Bitmap,
        projection: Projection,
        list: List<PolygonPoint>
    ) {
        val canvas = Canvas(bitmap)
        val path = buildPath(projection, list)
        // With source alpha 0, DST_IN multiplies existing pixels by zero inside the path, so it
        // also erases shapes drawn earlier onto the same bitmap there.
        canvas.drawPath(path, createHolePaint())
    }

    private fun createStrokePaint(): Paint {
        val paint = Paint()
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 5.0f
        paint.isDither = false
        paint.isAntiAlias = false
        return paint
    }

    private fun createFillPaint(): Paint {
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = fillColor
        paint.isDither = false
        paint.isAntiAlias = false
        return paint
    }

    private fun createHolePaint(): Paint {
        val paint = Paint()
        paint.alpha = 0
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        paint.isDither = false
        paint.isAntiAlias = false
        return paint
    }

    /**
     * The path is closed, so the stroke includes the edge from the last point back to the first.
     * An empty list yields an empty path that draws nothing.
     */
    private fun buildPath(projection: Projection, list: List<PolygonPoint>): Path {
        val path = Path()
        var first = true
        for (point in list) {
            val position = point.position ?: continue
            // Converts the coordinate to a screen pixel for the projection given to this draw.
            val points = projection.toScreenLocation(position)
            val x = points.x
            val y = points.y
            if (first) {
                path.moveTo(x.toFloat(), y.toFloat())
                first = false
            } else {
                path.lineTo(x.toFloat(), y.toFloat())
            }
        }
        path.close()
        return path
    }

    override fun drawShape(context: Context?, bitmap: Bitmap?, projection: Projection?) {
        // SmoothShape.draw already rejects a null bitmap or projection; a null context returns
        // here without drawing.
        if (bitmap == null || context == null || projection == null) {
            return
        }

        drawPolygon(bitmap, projection, points)
        // Holes are drawn after the fill and stroke so that they cut through both.
        holes.forEach { hole -> drawHole(bitmap, projection, hole) }
    }
}
