/*
 * An empty abstract class that declares no fields, methods or constructors.
 */
package com.ixdenix.driver.ui.core.pathaodesk.di;

public abstract class IxdenixDeskDiMarker {
}
