package com.ixdenix.driver.utility

interface ItemClickListener<T> {
    /**
     * onItemClick takes Any, so T does not constrain the item type.
     */
    fun onItemClick(item: Any)
}
