/*
 * Open list item whose equality and hash use the name alone, ignoring surname.
 */
package com.ixdenix.driver.domain.entity.reportissue

open class Item(
    val name: String, val surname: String
) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return (other as Item).name == name
    }

    override fun hashCode(): Int = name.hashCode()
}
