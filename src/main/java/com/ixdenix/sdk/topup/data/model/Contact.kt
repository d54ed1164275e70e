/*
 * Models a Parcelable phone contact whose name, image and top-up history are optional and can be
 * changed after creation.
 */
package com.ixdenix.sdk.topup.data.model

import android.net.Uri
import android.os.Parcelable
import com.ixdenix.sdk.topup.utils.stripNonDigits
import kotlinx.parcelize.Parcelize

/**
 * normalizedNumber treats a null stripNonDigits result as empty and removes at most one leading
 * 88.
 */
@Parcelize
data class Contact(
    val number: String,
    var name: String? = null,
    var imageUri: Uri? = null,
    var history: TopUpHistoryEntity? = null
) : Parcelable {

    // The number with a leading "88" removed
    val normalizedNumber: String
        get() = stripNonDigits(number).orEmpty().let { if (it.startsWith("88")) it.drop(2) else it }
}
