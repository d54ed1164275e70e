/*
 * Mutable throwable returned by handleHttpError; code and message default to empty.
 */
package com.ixdenix.driver.domain.error.fooderror

class FoodErrorInfo : Throwable() {
    var errorCode: String = ""
    var errorMessage: String = ""
}
