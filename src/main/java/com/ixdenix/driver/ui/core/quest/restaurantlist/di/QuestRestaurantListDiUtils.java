/*
 * Declares an empty abstract class; it offers nothing to inherit or call.
 */
package com.ixdenix.driver.ui.core.quest.restaurantlist.di;

public abstract class QuestRestaurantListDiUtils {
}
