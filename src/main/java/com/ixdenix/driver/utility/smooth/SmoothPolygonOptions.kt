/*
 * Accumulates polygon points, holes, fill colour and stroke flag through chained setters, dropping
 * null points and holes, and builds a SmoothPolygon from them.
 */
package com.ixdenix.driver.utility.smooth

class SmoothPolygonOptions {

    private val points = ArrayList<PolygonPoint>()
    private val holes = ArrayList<ArrayList<PolygonPoint>>()
    private var strokeEnabled = false
    /**
     * As an ARGB colour int, -1 is opaque white.
     */
    private var fillColor = -1

    fun addPoint(point: PolygonPoint?): SmoothPolygonOptions {
        if (point == null) return this
        points.add(point)
        return this
    }

    fun addPoints(pointsList: List<PolygonPoint>?): SmoothPolygonOptions {
        pointsList ?: return this
        pointsList.forEach { addPoint(it) }
        return this
    }

    fun addHole(hole: ArrayList<PolygonPoint>?): SmoothPolygonOptions {
        @Suppress("USELESS_CAST")
        hole?.let { holes.add(it as ArrayList<PolygonPoint>) }
        return this
    }

    /**
     * The polygon copies the points into its own list, but each hole list is passed by reference.
     */
    fun build(): SmoothPolygon {
        return SmoothPolygon(points, holes, fillColor, strokeEnabled)
    }

    fun setStrokeEnabled(strokeEnabled: Boolean): SmoothPolygonOptions {
        this.strokeEnabled = strokeEnabled
        return this
    }

    fun setFillColor(fillColor: Int): SmoothPolygonOptions {
        this.fillColor = fillColor
        return this
    }
}
