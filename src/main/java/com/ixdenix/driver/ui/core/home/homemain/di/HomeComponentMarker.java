/*
 * Empty abstract class: it has no members and cannot be instantiated directly.
 */
package com.ixdenix.driver.ui.core.home.homemain.di;

public abstract class HomeComponentMarker {
}
