/*
 * Empty marker interface declaring no constants or methods.
 */
package com.ixdenix.sdk.wallet.customer.util;

public interface PayConstant {
}
