/*
 * Declares an empty abstract class with no members, state or behavior.
 */
package com.ixdenix.driver.ui.base.notificationbase.di;

public abstract class NotificationBaseHolder {
}
