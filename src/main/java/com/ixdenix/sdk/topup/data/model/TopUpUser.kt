/*
 * Mutable user record: type, phone, city, and nullable name, email, image URL.
 */
package com.ixdenix.sdk.topup.data.model

data class TopUpUser (

        var type: String,
        var phoneNumber: String,
        var cityId: String,
        var cityName: String,
        var name: String?,
        var email: String?,
        var imageUrl: String?
)
