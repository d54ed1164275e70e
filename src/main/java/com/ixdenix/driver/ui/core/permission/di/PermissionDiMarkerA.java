/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.ixdenix.driver.ui.core.permission.di;

public abstract class PermissionDiMarkerA {
}
