/*
 * Gson-mapped compliance state that turns its colour string into an Android colour int and its
 * numeric id into a drawable.
 */
package com.ixdenix.driver.domain.entity.document

import android.graphics.Color
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DocCompliance : Serializable {
    @SerializedName("id")
    val id = 0

    @SerializedName("status")
    val status: String? = null

    @SerializedName("color_code")
    val colorCode: String? = null

    /**
     * Parses colorCode, for example "#FF0000"; if parsing throws, the catch keeps the Color.BLACK
     * fallback.
     */
    fun getColor(): Int {
        var color = Color.BLACK

        try {
            color = Color.parseColor(colorCode)
        } catch (ex: Exception) {
        }

        return color
    }

    // Drawable resource id for each compliance status id
    @get:DrawableRes
    val iconRes: Int
        get() {
            // Ids 0 to 3 each get their own resource; any other id, negative or larger, gets the
            // else fallback.
            when (id) {
                0 -> return 2131231346

                1 -> return 2131231350

                2 -> return 2131231348

                3 -> return 2131231342

                else -> return 2131231344
            }
        }
}
