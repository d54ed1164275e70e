/*
 * Holds a city id and its default language as parsed by Gson, with value equality over both
 * fields.
 */
package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName

class DefaultLanguage {

    @SerializedName("city_id")
    private var cityId: Int = 0

    @SerializedName("def_lang")
    private lateinit var defLang: String

    fun getCityId(): Int = cityId

    fun getDefLang(): String = defLang

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultLanguage) return false

        if (cityId != other.cityId) return false
        if (defLang != other.defLang) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cityId
        result = 31 * result + defLang.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultLanguage(cityId=$cityId, defLang=$defLang)"
    }

}
