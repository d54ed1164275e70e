/*
 * Declares an empty abstract class with no members of any kind.
 */
package com.ixdenix.driver.ui.core.faq.di;

public abstract class FaqDiPlaceholderOne {
}
