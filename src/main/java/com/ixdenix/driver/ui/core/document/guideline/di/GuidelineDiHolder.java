/*
 * Declares an abstract class that holds no members or state.
 */
package com.ixdenix.driver.ui.core.document.guideline.di;

public abstract class GuidelineDiHolder {
}
