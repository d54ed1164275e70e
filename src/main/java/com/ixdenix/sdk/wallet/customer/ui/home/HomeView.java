/*
 * Callbacks the home presenter calls to show login, wallet, profile and settings results, each
 * with its own error method, plus the source of the user to log in.
 */
package com.ixdenix.sdk.wallet.customer.ui.home;

import com.ixdenix.sdk.wallet.customer.model.api.PaySettingsResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.model.db.Profile;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.ui.base.BaseView;

public interface HomeView extends BaseView {
    /**
     * balanceType is the value given to loadWallet, passed through unchanged.
     */
    void showWallet(Wallet wallet, HomePresenter.BALANCE_TYPE balanceType);

    void showWalletError(ApiError error);

    void showLoginError(ApiError error);

    void showLoading();

    void hideLoading();

    /**
     * Read only when no login is active, to build the login request.
     */
    PayUser getPayUser();

    void showProfile(Profile data);

    void showSettings(PaySettingsResponse.Settings data);

    void showSettingsError(ApiError error);

    void showProfileError(ApiError error);
}
