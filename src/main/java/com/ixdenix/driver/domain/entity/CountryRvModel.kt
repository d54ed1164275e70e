/*
 * A Serializable holder of a country's id, name and code, exposed read-only through getters even
 * though the fields are vars.
 */
package com.ixdenix.driver.domain.entity

import java.io.Serializable

class CountryRvModel (private var countryId:Int, private var countryName:String, private var countryCode:Int) :Serializable{

    fun getCountryName() :String {
        return this.countryName
    }
    fun getCountryId() : Int {
        return this.countryId
    }
    fun getCountryCode() : Int {
        return this.countryCode
    }

}
