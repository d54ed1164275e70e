/*
 * An empty abstract class with no fields, methods or constructors.
 */
package com.ixdenix.driver.ui.pay.adjustdue.di;

public abstract class AdjustDueMarker {
}
