/*
 * Drives a wallet cash-in screen by making asynchronous Retrofit calls for pay settings, invoice
 * creation (plain or mux) and user consent, then passing each outcome to the attached
 * WalletPortWalletView. Every call sends the current bearer token from TokenStore, and all four
 * handle results the same way. A 2xx response with a body goes to the matching success method. Any
 * other response is turned into an ApiError by PayApiServiceFactory.parseApiError. A transport
 * failure is mapped to a NetworkError, TimeOutError, UnAuthorizedError or UnknownError. The
 * request last passed to either create method is kept so the bundle builders can report its
 * amount.
 */
package com.ixdenix.sdk.wallet.customer.ui.portwalletcashin;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.model.api.CreateInvoiceRequest;
import com.ixdenix.sdk.wallet.customer.model.api.CreateInvoiceResponse;
import com.ixdenix.sdk.wallet.customer.model.api.CreateMuxInvoiceResponse;
import com.ixdenix.sdk.wallet.customer.model.api.PaySettingsResponse;
import com.ixdenix.sdk.wallet.customer.model.api.UserConsentOnInvoiceRequest;
import com.ixdenix.sdk.wallet.customer.model.api.UserConsentOnInvoiceResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletPortWalletPresenter extends MvpBasePresenter<WalletPortWalletView> {

    /**
     * Fetched once in the constructor and shared by all four network calls.
     */
    private PayApiService payApiService;
    /**
     * Last request handed to createInvoice or createMuxInvoice. It is null until one of them runs,
     * and each later call overwrites it even if the earlier call has not answered yet.
     */
    private CreateInvoiceRequest invoiceRequest;

    public WalletPortWalletPresenter() {
        payApiService = PayApiServiceFactory.getPayApiService();
    }

    /**
     * Returns the stored invoice request, or null if no invoice call has been made yet.
     */
    public CreateInvoiceRequest getInvoiceRequest() {
        return invoiceRequest;
    }

    public void loadPaySettings() {
        // The token is read when the call is queued, so a token that changes afterwards is not
        // used by this call.
        payApiService.getSettings(TokenStore.getInstance().getBearerToken()).enqueue(new Callback<PaySettingsResponse>() {
            @Override
            public void onResponse(Call<PaySettingsResponse> call, Response<PaySettingsResponse> response) {
                // Callbacks can arrive after the view has detached, when Mosby's getView() would
                // return null, so the result is dropped.
                if (!isViewAttached()) return;
                // isSuccessful() covers HTTP 200 to 299. A 2xx reply without a body falls through
                // to the error branch and is parsed from errorBody.
                if (response.isSuccessful() && response.body() != null) {
                    final PaySettingsResponse.Settings results = response.body().getData();
                    getView().showPaySettings(results);
                } else {
                    getView().showPaySettingsError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<PaySettingsResponse> call, Throwable t) {
                // Failure means no usable HTTP response arrived. The exception type picks the
                // error shown, and any unmatched throwable becomes UnknownError.
                if (!isViewAttached()) return;
                if (t instanceof ConnectException) {
                    getView().showPaySettingsError(new NetworkError());
                } else if (t instanceof SocketTimeoutException) {
                    getView().showPaySettingsError(new TimeOutError());
                } else if (t instanceof UnauthorizedException) {
                    getView().showPaySettingsError(new UnAuthorizedError());
                } else {
                    getView().showPaySettingsError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
                }
            }
        });
    }

    /**
     * Precondition: an invoice call must already have set invoiceRequest, because its amount is
     * read without a null check. The error code is added only when it is neither null nor empty,
     * so an error without a code yields a bundle holding just the amount.
     */
    public Bundle buildErrorBundle(final ApiError error) {
        final Bundle bundle = new Bundle();
        bundle.putLong("pay_key_transaction_amount", invoiceRequest.getAmount());
        if (!TextUtils.isEmpty(error.getCode())) {
            bundle.putString("pay_key_error_code", error.getCode());
        }
        return bundle;
    }

    /**
     * Unlike buildErrorBundle, this works before any invoice call and then returns an empty bundle
     * instead of one carrying an amount.
     */
    public Bundle buildAmountBundle() {
        final Bundle bundle = new Bundle();
        if (invoiceRequest != null) {
            bundle.putLong("pay_key_transaction_amount", invoiceRequest.getAmount());
        }
        return bundle;
    }

    public void createInvoice(CreateInvoiceRequest invoiceRequest) {
        // Stored before the call is queued, so the amount is available to the bundle builders
        // whether the call succeeds, fails or never returns.
        this.invoiceRequest = invoiceRequest;
        payApiService.createInvoice(TokenStore.getInstance().getBearerToken(), invoiceRequest)
                .enqueue(new Callback<CreateInvoiceResponse>() {

                    @Override
                    public void onResponse(Call<CreateInvoiceResponse> call, Response<CreateInvoiceResponse> response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccessful() && response.body() != null) {
                            getView().showInvoice(response.body());
                        } else {
                            getView().showInvoiceError(PayApiServiceFactory.parseApiError(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateInvoiceResponse> call, Throwable t) {
                        if (!isViewAttached()) return;
                        if (t instanceof ConnectException) {
                            getView().showInvoiceError(new NetworkError());
                        } else if (t instanceof SocketTimeoutException) {
                            getView().showInvoiceError(new TimeOutError());
                        } else if (t instanceof UnauthorizedException) {
                            getView().showInvoiceError(new UnAuthorizedError());
                        } else {
                            getView().showInvoiceError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
                        }
                    }
                });
    }

    public void createMuxInvoice(CreateInvoiceRequest invoiceRequest) {
        // Shares invoiceRequest with createInvoice, so whichever of the two ran last decides the
        // amount in later bundles.
        this.invoiceRequest = invoiceRequest;
        payApiService.createMuxInvoice(TokenStore.getInstance().getBearerToken(), invoiceRequest)
                .enqueue(new Callback<CreateMuxInvoiceResponse>() {

                    @Override
                    public void onResponse(Call<CreateMuxInvoiceResponse> call, Response<CreateMuxInvoiceResponse> response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccessful() && response.body() != null) {
                            getView().showMuxInvoice(response.body());
                        } else {
                            // Errors from both invoice paths go to showInvoiceError, so this
                            // callback alone does not tell the view which kind of invoice failed.
                            getView().showInvoiceError(PayApiServiceFactory.parseApiError(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateMuxInvoiceResponse> call, Throwable t) {
                        if (!isViewAttached()) return;
                        if (t instanceof ConnectException) {
                            getView().showInvoiceError(new NetworkError());
                        } else if (t instanceof SocketTimeoutException) {
                            getView().showInvoiceError(new TimeOutError());
                        } else if (t instanceof UnauthorizedException) {
                            getView().showInvoiceError(new UnAuthorizedError());
                        } else {
                            getView().showInvoiceError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
                        }
                    }
                });
    }

    /**
     * Leaves invoiceRequest untouched. The consent request is sent as given, and its outcome goes
     * only to the consent callbacks.
     */
    public void submitUserConsent(UserConsentOnInvoiceRequest request) {
        payApiService.consentOnInvoice(TokenStore.getInstance().getBearerToken(), request)
                .enqueue(new Callback<UserConsentOnInvoiceResponse>() {
                    @Override
                    public void onResponse(Call<UserConsentOnInvoiceResponse> call, Response<UserConsentOnInvoiceResponse> response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccessful() && response.body() != null) {
                            getView().showUserConsentSuccess(response.body());
                        } else {
                            getView().showUserConsentError(PayApiServiceFactory.parseApiError(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserConsentOnInvoiceResponse> call, Throwable t) {
                        if (!isViewAttached()) return;
                        if (t instanceof ConnectException) {
                            getView().showUserConsentError(new NetworkError());
                        } else if (t instanceof SocketTimeoutException) {
                            getView().showUserConsentError(new TimeOutError());
                        } else if (t instanceof UnauthorizedException) {
                            getView().showUserConsentError(new UnAuthorizedError());
                        } else {
                            getView().showUserConsentError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
                        }
                    }
                });
    }
}
