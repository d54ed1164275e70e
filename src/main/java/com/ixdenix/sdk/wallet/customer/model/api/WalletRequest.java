/*
 * Declares an empty request type with no fields, methods or annotations.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

public final class WalletRequest {
}
