/*
 * Wraps one map coordinate used as a polygon vertex or hole vertex.
 */
package com.ixdenix.driver.utility.smooth

import com.google.android.gms.maps.model.LatLng

class PolygonPoint(val position: LatLng)
