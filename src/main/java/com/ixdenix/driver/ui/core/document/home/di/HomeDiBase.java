/*
 * Declares an abstract class with no members or behavior.
 */
package com.ixdenix.driver.ui.core.document.home.di;

public abstract class HomeDiBase {
}
