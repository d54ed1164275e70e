/*
 * Serializable holder for one position, its accuracy and a mocked flag; every field defaults to
 * zero or false.
 */
package com.ixdenix.driver.locationservice

import java.io.Serializable

class LocationEntity : Serializable {
    var longitude: Double = 0.0
    var latitude: Double = 0.0
    var accuracy: Double = 0.0
    var mocked: Boolean = false
}
