/*
 * Callbacks LandingPresenter uses to report an OTP request: sent with its duration, verification
 * to open, or an error.
 */
package com.ixdenix.sdk.wallet.customer.ui.landing;

import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.ui.base.BaseView;

public interface LandingView extends BaseView {
    void openVerification();

    void showOtpSent(long duration);

    void showError(ApiError apiError);
}
