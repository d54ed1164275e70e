/*
 * Declares an abstract class with no fields, methods or constructors.
 */
package com.ixdenix.driver.ui.pay.payhome.di;

public abstract class PayHomeDiUtils {
}
