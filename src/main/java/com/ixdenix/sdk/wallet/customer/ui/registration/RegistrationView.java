/*
 * Callbacks for the registration result. Both carry the request that was sent, so the handler can
 * log or store its fields alongside the outcome.
 */
package com.ixdenix.sdk.wallet.customer.ui.registration;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ixdenix.sdk.wallet.customer.model.api.LoginResponse;
import com.ixdenix.sdk.wallet.customer.model.api.RegistrationRequest;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;

public interface RegistrationView extends MvpView {

    void showRegistrationSuccess(RegistrationRequest registrationRequest, LoginResponse loginResponse);

    void showRegistrationError(RegistrationRequest registrationRequest, ApiError error);

}
