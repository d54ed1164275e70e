/*
 * Checks a value against a regex read from JSON and carries the message for a failed check.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Rule : Serializable {
    @SerializedName("match")
    val match: String? = null

    @SerializedName("message")
    val message: String? = null

    fun matches(value: String): Boolean {
        var pattern = match
        // Strip surrounding slashes from a "/pattern/" style expression
        pattern = pattern!!.replace("^\\/(.*)/$".toRegex(), "$1")
        // containsMatchIn accepts a match anywhere, so "\d" passes "a1"; a whole-value check needs
        // ^ and $ inside the pattern.
        return Regex(pattern).containsMatchIn(value)
    }
}
