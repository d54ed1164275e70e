package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.presenter;

import android.app.Activity;

import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoRootResponse;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.WithdrawHomeContract;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.paymenthandler.WithdrawPaymentHandler;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;
import com.ixdenix.sdk.wallet.customer.util.PayDialogManager;

/**
 * Payment result callback for a withdrawal. The constructor sets no fields. presenter, method and
 * amount must be assigned before any callback runs, or the first access throws.
 */
class WithdrawHomePresenterImpl$7 implements WithdrawPaymentHandler.PaymentCallBack {
    WithdrawMethod method;
    String amount;
    WithdrawHomePresenterImpl presenter;

    WithdrawHomePresenterImpl$7() {
    }

    @Override
    public void onError(ApiError error) {
        // Results that arrive after the view detached are dropped.
        if (this.presenter.isViewAttached()) {
            ((WithdrawHomeContract.WithdrawHomeView) this.presenter.getView()).clearForm();
            // Server errors are mapped by their error code; other errors go to the view as they are
            if (error.getStatus() < 500 || error.getStatus() >= 600) {
                ((WithdrawHomeContract.WithdrawHomeView) this.presenter.getView()).showOtpError(error);
            } else if (error.getCode() == null) {
                // A 5xx error without a code gets the generic toast, as does any code not handled
                // below.
                CommonUtil.showToast(((WithdrawHomeContract.WithdrawHomeView) this.presenter.getView()).getViewContext(), ((WithdrawHomeContract.WithdrawHomeView) this.presenter.getView()).getViewContext().getString(R.string.generic_error));
            } else if (error.getCode().equals("500050")) {
                // The view context is cast to Activity, so it must be an Activity here.
                PayDialogManager.showInfoDialog((Activity) ((WithdrawHomeContract.WithdrawHomeView) this.presenter.getView()).getViewContext());
            } else if (error.getCode().equals("500052")) {
                ((WithdrawHomeContract.WithdrawHomeView) this.presenter.getView()).showMessage("expired", R.string.withdraw_expired);
            } else if (error.getCode().equals("500053")) {
                ((WithdrawHomeContract.WithdrawHomeView) this.presenter.getView()).showMessage("failed", R.string.withdraw_failed);
            } else {
                CommonUtil.showToast(((WithdrawHomeContract.WithdrawHomeView) this.presenter.getView()).getViewContext(), ((WithdrawHomeContract.WithdrawHomeView) this.presenter.getView()).getViewContext().getString(R.string.generic_error));
            }
        }
    }

    @Override
    public void onSuccess(WithdrawInfoRootResponse response) {
        if (this.presenter.isViewAttached()) {
            ((WithdrawHomeContract.WithdrawHomeView) this.presenter.getView()).clearForm();
            // amount must be a whole-number string. "100.50" throws NumberFormatException.
            IxdenixPayTracker.trackWithdrawSuccessful(this.method, Integer.parseInt(this.amount));
            ((WithdrawHomeContract.WithdrawHomeView) this.presenter.getView()).showWithdrawInfo(response);
        }
    }

    @Override
    public void onStart() {
        if (this.presenter.isViewAttached()) {
            // Same integer parse as onSuccess. The start is tracked before the view is reset.
            IxdenixPayTracker.trackProceedWithdrawalAmount(this.method, Integer.parseInt(this.amount));
            ((WithdrawHomeContract.WithdrawHomeView) this.presenter.getView()).onWithdrawComplete();
        }
    }
}
