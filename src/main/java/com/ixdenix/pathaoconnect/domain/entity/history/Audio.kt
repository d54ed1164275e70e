/*
 * Describes an audio clip by id and duration, as read from JSON by Gson. equals and hashCode use
 * both fields, so two clips with the same id and duration compare equal.
 */
package com.ixdenix.pathaoconnect.domain.entity.history

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id fills audioId.
 */
class Audio(@SerializedName("id") val audioId: String,
                        @SerializedName("duration") val duration: Long){

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Audio) return false

                if (audioId != other.audioId) return false
                if (duration != other.duration) return false

                return true
        }

        override fun hashCode(): Int{
                var result = audioId.hashCode()
                // duration is a Long and is hashed with Long.hashCode before it is folded in.
                result = 31 * result + duration.hashCode()
                return result
        }

        override fun toString(): String {
                return "Audio(id=$audioId, duration=$duration)"
        }
}
