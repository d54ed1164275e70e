/*
 * Callbacks and queries that the verification presenter relies on. It reads the entered code,
 * loading flag, device token and device model from the view, and uses the rest to drive errors,
 * progress, dismissal and the countdown display.
 */
package com.ixdenix.sdk.wallet.customer.ui.verification;

import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.ui.base.BaseView;

public interface VerificationView extends BaseView {
    void showOtpError(ApiError apiError);

    void showLoginError(ApiError apiError);

    String getOtp();

    String getDeviceToken();

    String getDeviceModel();

    void onLoginSuccess();

    void showResendButton();

    void enableResend();

    void clearOtpError();

    void showInvalidOtpLength();

    void showInvalidPrefixError();

    void showCountdownStarted();

    void showCountdownText(String text);

    void hideCountdown();

    void hideResendHint();

    void dismiss();

    void showSameNumberError();

    boolean isLoading();

    void showProgress();

    void hideProgress();
}
