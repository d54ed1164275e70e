/*
 * Describes the other party in a chat as Gson reads it: an Int id, name, type and phone number,
 * plus an optional picture, registration number and vaccination icon. Several JSON keys map to
 * differently named properties. number fills phoneNumber, profile_pic fills profilePic, reg_number
 * fills regNumber and vaccination_status_icon fills vaccinationStatusIcon. equals and hashCode
 * cover all seven properties, so a change to any single field makes two peers unequal.
 */
package com.ixdenix.pathaoconnect.domain.entity.history

import com.google.gson.annotations.SerializedName

class PeerUser(@SerializedName("id") val id: Int,
                        @SerializedName("name") val name: String,
                        @SerializedName("profile_pic") val profilePic: String?,
                        @SerializedName("type") val type: String,
                        @SerializedName("reg_number") val regNumber: String?,
                        @SerializedName("number") val phoneNumber: String,
                        @SerializedName("vaccination_status_icon") val vaccinationStatusIcon : String?){
        /**
         * Compares the fields one by one. A nullable field matches only when both sides are null
         * or both hold equal strings.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PeerUser) return false

                if (id != other.id) return false
                if (name != other.name) return false
                if (profilePic != other.profilePic) return false
                if (type != other.type) return false
                if (regNumber != other.regNumber) return false
                if (phoneNumber != other.phoneNumber) return false
                if (vaccinationStatusIcon != other.vaccinationStatusIcon) return false

                return true
        }

        override fun hashCode(): Int {
                // The hash starts from the Int id itself. For an Int, that is the same value its
                // hashCode would give.
                var result = id
                result = 31 * result + name.hashCode()
                result = 31 * result + (profilePic?.hashCode() ?: 0)
                result = 31 * result + type.hashCode()
                result = 31 * result + (regNumber?.hashCode() ?: 0)
                result = 31 * result + phoneNumber.hashCode()
                result = 31 * result + (vaccinationStatusIcon?.hashCode() ?: 0)
                return result
        }

        override fun toString(): String {
                // vaccinationStatusIcon is printed under the label vaccinationStatusIconUrl.
                return "PeerUser(id=$id, name=$name, profilePic=$profilePic, type=$type, regNumber=$regNumber, phoneNumber=$phoneNumber, vaccinationStatusIconUrl=$vaccinationStatusIcon)"
        }
}
