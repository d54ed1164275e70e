/*
 * Declares the MVP contract for the withdrawal history screen. The view receives pages of
 * withdrawal records, loading state and API errors. The presenter exposes only a full reload and a
 * request for the next page.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.history;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoDataResponse;

import java.util.ArrayList;

public interface WithdrawHistoryContract {

    interface WithdrawHistoryView extends MvpView {

        /**
         * The page argument is the number of the page these items came from, so the view can tell
         * the first page from later ones.
         */
        void showHistoryItems(ArrayList<WithdrawInfoDataResponse> items, int page);

        void showLoading();

        void hideLoading();

        void showError(ApiError apiError);
    }

    interface WithdrawHistoryPresenter extends MvpPresenter<WithdrawHistoryView> {

        void refresh();

        void loadNextPage();
    }
}
