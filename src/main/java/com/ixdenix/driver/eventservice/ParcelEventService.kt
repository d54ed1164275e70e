package com.ixdenix.driver.eventservice

/**
 * Parcel request events; FireEvent builds the implementation, one event per method.
 */
interface ParcelEventService {
    fun logAcceptClicked()

    fun logRejectClicked()

    fun logRejectConfirmed()

    fun logRequestTimeout()

    /** The driver tapped cancel on an ongoing parcel. */
    fun logCancel()
}
