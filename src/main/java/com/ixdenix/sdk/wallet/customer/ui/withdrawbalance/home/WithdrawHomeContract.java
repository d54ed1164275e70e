/*
 * Declares the MVP contract for the withdraw home screen: a view interface of display callbacks,
 * and a presenter bound to that view through the generic base presenter. The presenter's methods
 * cover loading the wallet and withdraw methods, starting a withdrawal, requesting and verifying
 * an OTP and submitting. Several view callbacks receive back the request objects the presenter was
 * given, so the view can continue the flow without keeping its own copy.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ixdenix.sdk.wallet.customer.gatewaybasepresenter.GatewayBaseContract;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethodRoot;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge.WithdrawChargeDataResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoRootResponse;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.ui.home.HomePresenter;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.InitWithdraw;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.VerifyWithdrawOtp;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpRequest;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpResponseData;

public interface WithdrawHomeContract {

    /**
     * Extends Mosby's MvpView, so a presenter can attach to and detach from an implementation of
     * it.
     */
    interface WithdrawHomeView extends MvpView {
        void showProgress();

        void hideProgress();

        /**
         * messageType is a plain int with no values defined here, so callers and implementations
         * must agree on what it means.
         */
        void showMessage(String error, int messageType);

        Context getViewContext();

        /**
         * isResend lets the view handle the error differently for a first request and a resend.
         */
        void showRequestError(ApiError errorBody, boolean isResend);

        void showWithdrawInfo(WithdrawInfoRootResponse withdrawInfoRootResponse);

        void showChargeError(ApiError errorBody);

        /**
         * Returns the charge details together with the InitWithdraw that produced them, so the
         * view can go on with the same request.
         */
        void showWithdrawCharge(WithdrawChargeDataResponse data, InitWithdraw initWithdraw);

        void showOtpError(ApiError errorBody);

        /**
         * Echoes back the WithdrawOtpRequest and the isResend flag that requestOtp takes, so the
         * view can tell which request the response answers.
         */
        void showOtpResponse(WithdrawOtpResponseData data, WithdrawOtpRequest withdrawOtpRequest, boolean isResend);

        void showOtpScreen();

        void showWithdrawMethods(WithdrawMethodRoot data);

        /**
         * The second argument is named withdrawBalance but is typed as HomePresenter.BALANCE_TYPE,
         * telling the view which balance the wallet is shown for.
         */
        void showWallet(Wallet wallet, HomePresenter.BALANCE_TYPE withdrawBalance);

        void showVerifyError(ApiError error);

        void showOtpSent(WithdrawOtpRequest withdrawOtpRequest);

        void showSubmitError(ApiError errorBody);

        void clearForm();

        void showSuccess();

        void onWithdrawComplete();

        void showWalletError(ApiError errorBody);
    }

    /**
     * Typing the base presenter with WithdrawHomeView ties each attached view to this screen's
     * callbacks.
     */
    interface WithdrawHomePresenter extends GatewayBaseContract.GateWayBasePresenter<WithdrawHomeView> {
        void loadWallet();
        void refreshData();

        void loadWithdrawMethods();

        /**
         * otpOnly is a flag passed alongside the withdrawal request; its handling lies with the
         * implementation.
         */
        void initWithdraw(InitWithdraw initWithdraw, boolean otpOnly);

        void requestOtp(WithdrawOtpRequest withdrawOtpRequest, boolean isResend);

        /**
         * The amount is passed as a String, so any parsing or validation is up to the
         * implementation.
         */
        void submitWithdraw(WithdrawMethod item, String tokenId, String amount);

        void verifyOtp(VerifyWithdrawOtp withdrawOtpRequest);
    }
}
