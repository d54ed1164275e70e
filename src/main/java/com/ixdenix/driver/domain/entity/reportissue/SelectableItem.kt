/*
 * Copies an Item and adds a mutable flag; equality still ignores it.
 */
package com.ixdenix.driver.domain.entity.reportissue

class SelectableItem(
    item: Item,
    var selected: Boolean
) : Item(item.name, item.surname)
