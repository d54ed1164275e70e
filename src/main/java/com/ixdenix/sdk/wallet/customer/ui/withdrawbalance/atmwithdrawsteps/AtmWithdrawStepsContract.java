/*
 * Defines the view and presenter contract for the ATM withdrawal steps screen. The presenter loads
 * withdrawal info and verifies a withdrawal by id, and reports back through the view's progress,
 * data and error callbacks.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdrawsteps;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoDataResponse;

public interface AtmWithdrawStepsContract {

    interface AtmWithdrawStepsView extends MvpView {

        void showWithdrawInfoError(ApiError error);

        void onVerifySuccess();

        void onVerifyError(ApiError error);

        void showWithdrawInfo(WithdrawInfoDataResponse withdrawInfo);

        void showProgress();

        void hideProgress();
    }

    interface AtmWithdrawStepsPresenter extends MvpPresenter<AtmWithdrawStepsView> {

        /**
         * The implementation ends this call in either onVerifySuccess or onVerifyError on the
         * view.
         */
        void verifyWithdraw(String id);

        void loadWithdrawInfo(String id);
    }
}
