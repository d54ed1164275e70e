/*
 * Declares an empty singleton object with no members.
 */
package com.ixdenix.driver.locationservice

object TripTypes
