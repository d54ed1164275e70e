package com.ixdenix.sdk.wallet.customer;

import com.ixdenix.sdk.wallet.customer.model.api.PaymentResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the PIN payment started by IxdenixPayRepo$9 and reads all of its state through parent.
 */
class IxdenixPayRepo$9$1 implements Callback<PaymentResponse> {
                        final IxdenixPayRepo$9 parent;

                        IxdenixPayRepo$9$1(IxdenixPayRepo$9 outer) {
                            parent = outer;
                        }

                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            // The progress is hidden first, before any callback or dialog
                            // handling.
                            IxdenixPayRepo.hideProgressFrom(parent.repo);
                            ApiError error = null;
                            // With a null callback no error is built, and the error passed on
                            // below stays null.
                            if (parent.callback != null) {
                                if (t instanceof ConnectException) {
                                    error = new NetworkError();
                                    parent.callback.onError(error);
                                } else if (t instanceof SocketTimeoutException) {
                                    error = new TimeOutError();
                                    parent.callback.onError(error);
                                } else if (t instanceof UnauthorizedException) {
                                    error = new UnAuthorizedError();
                                    parent.callback.onError(error);
                                } else {
                                    error = new UnknownError();
                                    parent.callback.onError(error);
                                }
                            }

                            IxdenixPaySDK.logEvent("pay_event_nonce_failure", IxdenixPayRepo$9.errorBundleFor(parent, error));
                            if (error != null) {
                                IxdenixPayTracker.trackNonceFailure(error.getStatus());
                            }
                            // After a transport failure the dialog is dismissed even when no
                            // callback is set.
                            if (parent.dialog != null) {
                                parent.dialog.dismiss();
                            }
                        }

                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            IxdenixPayRepo.hideProgressFrom(parent.repo);
                            if (parent.callback != null) {
                                if (response.isSuccessful() && response.body() != null) {
                                    IxdenixPaySDK.logEvent("pay_event_nonce_success", null);
                                    IxdenixPayTracker.trackNonceSuccess();
                                    parent.callback.onSuccess(response.body().getData());
                                } else {
                                    ApiError error = PayApiServiceFactory.parseApiError(response.errorBody());
                                    IxdenixPaySDK.logEvent("pay_event_nonce_failure", IxdenixPayRepo$9.errorBundleFor(parent, error));
                                    // The failure is tracked by HTTP status before the lock codes
                                    // are checked.
                                    IxdenixPayTracker.trackNonceFailure(error.getStatus());
                                    if (error.getCode() != null) {
                                        // Both lock codes refresh the profile and show the payment
                                        // lock dialog. 403013 first completes the flow, and 403020
                                        // first asks for the PIN again.
                                        if (error.getCode().contentEquals("403013")) {
                                            TokenStore.getInstance().notifyProfileChanged();
                                            parent.callback.onComplete();
                                            parent.repo.showPaymentLock(parent.context, parent.callback);
                                        } else if (error.getCode().contentEquals("403020")) {
                                            TokenStore.getInstance().notifyProfileChanged();
                                            parent.callback.onPinRequired();
                                            parent.repo.showPaymentLock(parent.context, parent.callback);
                                        } else {
                                            parent.callback.onError(error);
                                        }
                                    } else {
                                        parent.callback.onError(error);
                                    }
                                }
                                // On a server response, the dialog is dismissed only when a
                                // callback is set.
                                parent.dialog.dismiss();
                            }
                        }
                    }
