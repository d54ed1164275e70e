/*
 * Rewrites text with a regex and replacement read from JSON.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Formatter : Serializable {
    @SerializedName("match")
    val match: String? = null

    @SerializedName("output")
    val output: String? = null

    /**
     * Replaces every match, and output may use group references: match "(\d{3})(\d{3})" with
     * output "$1-$2" turns "123456" into "123-456".
     */
    fun format(text: String): String {
        val regex = Regex(match!!)
        return text.replace(regex, output!!)
    }
}
