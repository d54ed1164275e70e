/*
 * Declares an empty interface with an empty companion object, available for extensions.
 */
package com.ixdenix.driver.ui.foods

interface FoodOrderStatus {
    companion object
}
