/*
 * Callbacks that the transfer screen implements, through which the presenter delivers the wallet,
 * the white-listed receivers, customer search results and send-money outcomes, with a separate
 * error method for each of these four flows.
 */
package com.ixdenix.sdk.wallet.customer.ui.transferwhitelist;

import com.ixdenix.sdk.wallet.customer.model.api.CustomerSearchResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.PayReceiver;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.ui.base.BaseView;

import java.util.List;

public interface TransferWhiteListView extends BaseView {
    void showWallet(Wallet wallet);

    void showSearchResult(CustomerSearchResponse response);

    void showSearchError(ApiError error);

    void showWalletError(ApiError error);

    void showSendMoneyError(ApiError error);

    void showWhiteList(List<PayReceiver> whiteListedEntities);

    void showSendMoneySuccess();

    void showWhiteListError(ApiError error);
}
