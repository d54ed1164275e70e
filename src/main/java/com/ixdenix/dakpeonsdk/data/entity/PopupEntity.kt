package com.ixdenix.dakpeonsdk.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The pop-up answer of the server and of the local cache: {"data": PopUpData}.
 */
class PopupEntity {

    @SerializedName("data")
    private lateinit var data: PopUpData

    fun getData() = data
}
