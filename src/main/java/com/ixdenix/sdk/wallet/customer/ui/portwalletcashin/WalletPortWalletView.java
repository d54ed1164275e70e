/*
 * Callbacks through which WalletPortWalletPresenter reports the results of its network calls. Each
 * request type has its own success method, while both invoice creation paths report failures
 * through one shared error method.
 */
package com.ixdenix.sdk.wallet.customer.ui.portwalletcashin;

import com.ixdenix.sdk.wallet.customer.model.api.CreateInvoiceResponse;
import com.ixdenix.sdk.wallet.customer.model.api.CreateMuxInvoiceResponse;
import com.ixdenix.sdk.wallet.customer.model.api.PaySettingsResponse;
import com.ixdenix.sdk.wallet.customer.model.api.UserConsentOnInvoiceResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.ui.base.BaseView;

public interface WalletPortWalletView extends BaseView {

    void showPaySettings(PaySettingsResponse.Settings results);

    void showPaySettingsError(ApiError apiError);

    void showInvoice(CreateInvoiceResponse invoiceResponse);

    /**
     * Receives failures from both createInvoice and createMuxInvoice.
     */
    void showInvoiceError(ApiError apiError);

    void showMuxInvoice(CreateMuxInvoiceResponse response);

    void showUserConsentSuccess(UserConsentOnInvoiceResponse result);

    void showUserConsentError(ApiError apiError);

}
