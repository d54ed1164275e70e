/*
 * Upload body that wraps FieldsData under the "data" key.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UploadData : Serializable {
    @SerializedName("data")
    var data: FieldsData? = null
}
