/*
 * Abstract base for order history entries, each reporting an integer history type.
 */
package com.ixdenix.driver.domain.entity

abstract class OrderHistoryBaseModel {
    abstract fun getHistoryType(): Int

    companion object
}
