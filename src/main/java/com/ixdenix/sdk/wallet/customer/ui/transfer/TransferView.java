/*
 * Callbacks the transfer presenter invokes on its screen. Each of its three requests (wallet
 * fetch, customer search and send money) ends in either a success method or a matching error
 * method taking an ApiError.
 */
package com.ixdenix.sdk.wallet.customer.ui.transfer;

import com.ixdenix.sdk.wallet.customer.model.api.CustomerSearchResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.ui.base.BaseView;

public interface TransferView extends BaseView {
    void showWallet(Wallet wallet);

    void onWalletError(ApiError error);

    void showSearchResults(CustomerSearchResponse searchResponse);

    void onSendMoneySuccess();

    void onSearchError(ApiError error);

    void onSendMoneyError(ApiError error);
}
