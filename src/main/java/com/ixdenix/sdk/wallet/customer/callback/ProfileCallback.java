/*
 * Reports a profile load: onProfileLoaded carries the Profile, and onError carries the ApiError.
 */
package com.ixdenix.sdk.wallet.customer.callback;

import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Profile;

public interface ProfileCallback {
    void onProfileLoaded(Profile profile);

    void onError(ApiError apiError);
}
