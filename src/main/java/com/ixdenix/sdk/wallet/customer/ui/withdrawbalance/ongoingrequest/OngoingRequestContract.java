/*
 * Defines how the ongoing withdrawal requests screen and its presenter work together. The
 * presenter drives paging and refresh, and reports back through the loading, error and result
 * callbacks.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.ongoingrequest;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;

import java.util.ArrayList;

/**
 * @description Ongoing requests contract
 */

public interface OngoingRequestContract {

    interface OngoingRequestView extends MvpView {

        public void showError(ApiError apiError);
        public void showLoading();
        public void hideLoading();
        /**
         * page tells the view which page the items came from, so it can treat page 1 differently
         * from later pages.
         */
        public void showRequests(ArrayList responseArrayList, int page);
    }


    interface OngoingRequestPresenter extends MvpPresenter<OngoingRequestView> {
        public void loadNextPage();
        public void refresh();
    }
}
