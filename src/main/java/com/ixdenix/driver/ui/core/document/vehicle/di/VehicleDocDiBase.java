/*
 * Empty abstract class with no members, state or behavior.
 */
package com.ixdenix.driver.ui.core.document.vehicle.di;

public abstract class VehicleDocDiBase {
}
