/*
 * Declares an abstract class with no fields, methods or behavior.
 */
package com.ixdenix.driver.ui.core.document.guideline.di;

public abstract class GuidelineDiBase {
}
