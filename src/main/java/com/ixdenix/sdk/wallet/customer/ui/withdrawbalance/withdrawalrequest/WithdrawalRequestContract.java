/*
 * Declares the withdrawal screen's MVP pairing: the view gets progress show and hide, an error
 * callback taking an ApiError, and a wallet-opened callback, while the presenter adds nothing
 * beyond the gateway base presenter contract.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.withdrawalrequest;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ixdenix.sdk.wallet.customer.gatewaybasepresenter.GatewayBaseContract;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;

public interface WithdrawalRequestContract {
    interface WithdrawalRequestView extends MvpView {
        void showError(ApiError throwable);
        void showProgress();
        void hideProgress();
        void onWalletOpened();
    }

    interface WithdrawalRequestPresenter extends GatewayBaseContract.GateWayBasePresenter<WithdrawalRequestView> {
    }

}
