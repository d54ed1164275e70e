/*
 * Empty class with no fields, which Gson serializes as {}.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

public final class ProfileRequest {

}
