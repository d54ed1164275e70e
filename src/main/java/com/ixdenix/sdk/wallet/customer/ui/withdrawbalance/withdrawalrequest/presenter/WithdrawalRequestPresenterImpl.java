/*
 * Runs the withdrawal screen's login step through the gateway base presenter, then on success
 * tells the view the wallet is open and on failure hands it the error, hiding progress either way.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.withdrawalrequest.presenter;

import com.ixdenix.sdk.wallet.customer.gatewaybasepresenter.GateWayPresenter;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.withdrawalrequest.WithdrawalRequestContract;

public class WithdrawalRequestPresenterImpl extends GateWayPresenter<WithdrawalRequestContract.WithdrawalRequestView>
        implements WithdrawalRequestContract.WithdrawalRequestPresenter {

    @Override
    public void ensureLoggedIn(PayUser payUser) {
        // Progress goes up before delegating, because both result callbacks below take it down.
        getView().showProgress();
        super.ensureLoggedIn(payUser);
    }

    @Override
    protected void onLoginSuccess() {
        getView().hideProgress();
        getView().onWalletOpened();
    }

    @Override
    protected void onLoginError(ApiError apiError) {
        getView().hideProgress();
        getView().showError(apiError);
    }
}
