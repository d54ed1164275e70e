/*
 * Single-method callback that receives one item of type T through onItemClick.
 */
package com.ixdenix.driver.utility

interface ItemClickListener<T> {
    fun onItemClick(item: T)
}
