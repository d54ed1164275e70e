/*
 * Declares an empty final class with no members, so it cannot be subclassed.
 */
package com.ixdenix.sdk.wallet.customer;

public final class IxdenixPayConstant {
}
