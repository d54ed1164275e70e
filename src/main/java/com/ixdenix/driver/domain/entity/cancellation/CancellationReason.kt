/*
 * One cancellation choice parsed from JSON, identified by id and slug and labelled by title.
 */
package com.ixdenix.driver.domain.entity.cancellation

import com.google.gson.annotations.SerializedName

data class CancellationReason(
    @SerializedName("id") val id: Int,
    @SerializedName("is_note_enabled") private val isNoteEnabled: Boolean,
    @SerializedName("slug") val slug: String,
    @SerializedName("title") val title: String
) {
    override fun toString(): String {
        return "CancellationReason(id=$id, isNoteEnabled=$isNoteEnabled, slug=$slug, title=$title)"
    }
}
