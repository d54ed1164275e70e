/*
 * Lists the prepaid and postpaid number types, each with a fixed integer code of 1 or 2.
 */
package com.ixdenix.sdk.topup.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class NumberType: Parcelable {
    PREPAID {
        override val code: Int
            get() = 1
    },
    POSTPAID {
        override val code: Int
            get() = 2
    };

    abstract val code: Int
}
