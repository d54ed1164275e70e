/*
 * Throwable carrying an HTTP status, an optional message and a list of slots.
 */
package com.ixdenix.driver.domain.error.fooderror

class FoodSlotErrorModel(val httpStatusCode: Int) : Throwable() {
    var errorMessage: String? = null
    var slots: List<Any>? = null

    companion object
}
