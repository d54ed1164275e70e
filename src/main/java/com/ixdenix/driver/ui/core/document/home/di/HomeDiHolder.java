/*
 * Declares an empty abstract class; it holds nothing itself.
 */
package com.ixdenix.driver.ui.core.document.home.di;

public abstract class HomeDiHolder {
}
