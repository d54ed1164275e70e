/*
 * Empty class, so Gson ignores any response fields when mapping into it.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

public final class LogoutResponse {

}
