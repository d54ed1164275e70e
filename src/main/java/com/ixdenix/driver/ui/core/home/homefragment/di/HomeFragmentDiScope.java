/*
 * Empty abstract class with no members; it cannot be instantiated.
 */
package com.ixdenix.driver.ui.core.home.homefragment.di;

public abstract class HomeFragmentDiScope {
}
