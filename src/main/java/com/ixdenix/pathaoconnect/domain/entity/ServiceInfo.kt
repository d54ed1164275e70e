/*
 * Bundles the rider and service details shown for one trip or order. equals and hashCode compare
 * all eight constructor properties, so two instances with the same values count as the same key in
 * sets and maps, and toString prints every property for logging.
 */
package com.ixdenix.pathaoconnect.domain.entity

class ServiceInfo(val riderName: String,
                  val riderProfileImage: String?,
                  val serviceIcon: Int,
                  val serviceName: String,
                  val orderId: String?,
                  val phoneNumber: String,
                  val rideId:String?,
                  val vaccinationStatusIconUrl : String?) {

    /**
     * Compares the fields one by one. Nullable fields match when both are null. A property added
     * to the constructor must be added here and in hashCode together, so that equal objects always
     * hash equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceInfo) return false

        if (riderName != other.riderName) return false
        if (riderProfileImage != other.riderProfileImage) return false
        if (serviceIcon != other.serviceIcon) return false
        if (serviceName != other.serviceName) return false
        if (orderId != other.orderId) return false
        if (phoneNumber != other.phoneNumber) return false
        if (rideId != other.rideId) return false
        if (vaccinationStatusIconUrl != other.vaccinationStatusIconUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property in with the usual multiplier of 31. A null property adds 0, and
        // serviceIcon is already an Int, so it is added unchanged.
        var result = riderName.hashCode()
        result = 31 * result + (riderProfileImage?.hashCode() ?: 0)
        result = 31 * result + serviceIcon
        result = 31 * result + serviceName.hashCode()
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + (rideId?.hashCode() ?: 0)
        result = 31 * result + (vaccinationStatusIconUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // rideId appears under the label id in this output.
        return "ServiceInfo(riderName=$riderName, riderProfileImage=$riderProfileImage, serviceIcon=$serviceIcon, serviceName=$serviceName, orderId=$orderId, phoneNumber=$phoneNumber, id=$rideId, vaccinationStatusIconUrl=$vaccinationStatusIconUrl)"
    }
}
