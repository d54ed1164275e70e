/*
 * Holds KeyValue options and a Formatter; getOptionValues flattens the options to their values.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ComposerMeta : Serializable {
    @SerializedName("options")
    val options: List<KeyValue?>? = null

    @SerializedName("formatter")
    val formatter: Formatter? = null

    /**
     * Keeps the order and length of options, and a null entry yields null; options itself must be
     * non-null.
     */
    fun getOptionValues(): List<String?> {
        val values: MutableList<String?> = ArrayList<String?>()

        for (option in options!!) {
            values.add(option?.value)
        }

        return values
    }
}
