/*
 * Defines the MVP contract for the ATM withdrawal screen. The presenter drives a chain of charge
 * lookup, withdrawal initiation, OTP sending and OTP verification, and reports each step back
 * through these view callbacks. Each stage has its own error callback, so the view can tell which
 * step failed and react to it separately.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdraw;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge.WithdrawChargeDataResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoRootResponse;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.ui.home.HomePresenter;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.InitWithdraw;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.VerifyWithdrawOtp;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpRequest;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpResponseData;

public interface AtmWithdrawContract {

  interface AtmWithdrawView extends MvpView {

    void showLoading ();

    void hideLoading ();

    Context getContext ();

    void showWallet (Wallet wallet, HomePresenter.BALANCE_TYPE typeGroup);

    void showProgressDialog ();

    void hideProgressDialog ();

    /**
     * isNeedProgress echoes the flag that was given to requestOtp; it is false when the OTP was
     * sent automatically after initWithdraw succeeded.
     */
    void showOtpError (ApiError apiError, boolean isNeedProgress);

    void showInitError (ApiError apiError);

    void showPaymentError (ApiError apiError);

    void showInfoError (ApiError apiError);

    void showWalletError (ApiError apiError);

    void showWithdrawInfo (WithdrawInfoRootResponse withdrawInfoResponse);

    /**
     * isOtpSent receives requestOtp's isNeedProgress flag rather than a success indicator, because
     * this callback is reached only after a successful send.
     */
    void showOtpSent (WithdrawOtpResponseData otpResponseData, WithdrawOtpRequest withdrawOtpRequest, boolean isOtpSent);

    /**
     * initWithdraw is prefilled with the amount and channel returned by the charge lookup, so it
     * can be passed straight to the presenter's initWithdraw.
     */
    void showChargeConfirmation (WithdrawChargeDataResponse chargeDataResponse, InitWithdraw initWithdraw);
  }

  interface AtmWithdrawPresenter extends MvpPresenter<AtmWithdrawView> {

    void loadWallet ();

    void verifyWithdrawOtp (VerifyWithdrawOtp verifyWithdrawOtp);

    void requestOtp (WithdrawOtpRequest withdrawOtpRequest, boolean isNeedProgress);

    void initWithdraw (InitWithdraw initWithdraw, boolean isNeedProgress);

    /**
     * amount is a raw string; the implementation normalises it before sending.
     */
    void fetchWithdrawCharge (WithdrawMethod method, String amount);
  }

}
