package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdraw.presenter;

import android.app.Activity;

import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoRootResponse;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdraw.AtmWithdrawContract.AtmWithdrawView;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.paymenthandler.WithdrawPaymentHandler;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;
import com.ixdenix.sdk.wallet.customer.util.PayDialogManager;

/**
 * Payment callback tied to one presenter, withdrawal method and amount. amount must parse as an
 * int. Integer.parseInt throws NumberFormatException on "100.50" or "". Every callback does
 * nothing when no view is attached.
 */
class AtmWithdrawPresenterImpl$6 implements WithdrawPaymentHandler.PaymentCallBack {
    WithdrawMethod withdrawMethod;
    String amount;
    AtmWithdrawPresenterImpl presenter;

    AtmWithdrawPresenterImpl$6(AtmWithdrawPresenterImpl withdrawPresenterImpl, WithdrawMethod withdrawMethod, String amount) {
        this.presenter = withdrawPresenterImpl;
        this.withdrawMethod = withdrawMethod;
        this.amount = amount;
    }

    @Override
    public void onError(ApiError apiError) {
        if (this.presenter.isViewAttached()) {
            ((AtmWithdrawView) this.presenter.getView()).hideProgressDialog();
            // A status outside 500–599 shows the payment error. Inside that range, error code
            // "500050" opens an info dialog and any other code shows a generic toast.
            if (apiError.getStatus() < 500 || apiError.getStatus() >= 600) {
                ((AtmWithdrawView) this.presenter.getView()).showPaymentError(apiError);
            } else if (apiError.getCode() == null || !apiError.getCode().equals("500050")) {
                CommonUtil.showToast(((AtmWithdrawView) this.presenter.getView()).getContext(), ((AtmWithdrawView) this.presenter.getView()).getContext().getString(R.string.error_generic));
            } else {
                // The view's context must be an Activity for this cast.
                PayDialogManager.showInfoDialog((Activity) ((AtmWithdrawView) this.presenter.getView()).getContext());
            }
        }
    }

    @Override
    public void onSuccess(WithdrawInfoRootResponse withdrawInfoRootResponse) {
        if (this.presenter.isViewAttached()) {
            ((AtmWithdrawView) this.presenter.getView()).hideProgressDialog();
            // Sets the same pending MFS flag as OTP verification does.
            TokenStore.getInstance().setPendingMfs(true);
            IxdenixPayTracker.trackWithdrawSuccessful(this.withdrawMethod, Integer.parseInt(this.amount));
            ((AtmWithdrawView) this.presenter.getView()).showWithdrawInfo(withdrawInfoRootResponse);
        }
    }

    @Override
    public void onStart() {
        if (this.presenter.isViewAttached()) {
            // Tracks the amount before the progress dialog is shown.
            IxdenixPayTracker.trackProceedWithdrawalAmount(this.withdrawMethod, Integer.parseInt(this.amount));
            ((AtmWithdrawView) this.presenter.getView()).showProgressDialog();
        }
    }
}
