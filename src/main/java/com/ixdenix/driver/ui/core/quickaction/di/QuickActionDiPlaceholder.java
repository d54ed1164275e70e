/*
 * Empty abstract class; it has no fields, methods or constructors.
 */
package com.ixdenix.driver.ui.core.quickaction.di;

public abstract class QuickActionDiPlaceholder {
}
