/*
 * Empty interface with no methods, so implementing it requires no overrides.
 */
package com.ixdenix.sdk.wallet.customer.callback;

public interface WalletPinInputCallback {}
