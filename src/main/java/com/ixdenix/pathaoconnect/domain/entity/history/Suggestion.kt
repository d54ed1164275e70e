/*
 * Holds two optional lists of strings read from the JSON keys message and empty. Equality and
 * hashing compare the lists' contents in order, and a null list matches only another null.
 */
package com.ixdenix.pathaoconnect.domain.entity.history

import com.google.gson.annotations.SerializedName

class Suggestion(@SerializedName("message") val message: List<String>?,
                         @SerializedName("empty") val emptyViewMessage: List<String>?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Suggestion) return false

        if (message != other.message) return false
        if (emptyViewMessage != other.emptyViewMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list adds 0, so a Suggestion with both lists null hashes to 0. An empty list
        // hashes to 1, so an empty message list with a null empty list gives 31.
        var result = message?.hashCode() ?: 0
        result = 31 * result + (emptyViewMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Suggestion(message=$message, emptyViewMessage=$emptyViewMessage)"
    }
}
