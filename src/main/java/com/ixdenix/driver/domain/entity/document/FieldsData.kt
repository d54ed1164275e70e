/*
 * Gson-mapped body holding the IdValue list under the "fields" key.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FieldsData : Serializable {
    @SerializedName("fields")
    var fields: ArrayList<IdValue>? = null
}
