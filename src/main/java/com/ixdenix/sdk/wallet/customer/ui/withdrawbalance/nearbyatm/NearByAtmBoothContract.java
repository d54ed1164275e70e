/*
 * Pairs the view and presenter interfaces for the nearby-ATM screen under the Mosby MVP library.
 * The presenter loads booths for a method name and coordinates. The view shows or hides progress,
 * an ApiError, or the returned booth list.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.nearbyatm;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.atmbooth.WithdrawAtmBootDataResponse;

import java.util.ArrayList;

public interface NearByAtmBoothContract {
    interface NearByAtmBoothView extends MvpView {

        void showProgress();
        void hideProgress();
        void showError(ApiError apiError);
        void showAtmBooths(ArrayList<WithdrawAtmBootDataResponse> booths);
    }

    interface NearByAtmBoothPresenter extends MvpPresenter<NearByAtmBoothView> {

        void loadAtmBooths(String methodName, double lat, double lng);
    }
}
