/*
 * Defines an empty abstract class that declares no members at all.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection.di;

public abstract class PrefDestDiMarkerA {
}
