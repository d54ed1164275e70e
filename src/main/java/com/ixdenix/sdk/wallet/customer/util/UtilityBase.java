/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.ixdenix.sdk.wallet.customer.util;

public abstract class UtilityBase {
}
