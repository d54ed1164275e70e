/*
 * Loads the withdrawal history from the pay API one page at a time and hands each page to the
 * attached view. refresh resets paging to page 1 and shows the loader. loadNextPage continues only
 * while no request is running and the last page was not empty. The Retrofit callbacks share the
 * paging flags and drop any answer from an earlier refresh or arriving after the view detached.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.history.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.history.WithdrawHistoryRootResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoDataResponse;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.history.WithdrawHistoryContract;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawHistoryPresenterImpl
        extends MvpBasePresenter<WithdrawHistoryContract.WithdrawHistoryView>
        implements WithdrawHistoryContract.WithdrawHistoryPresenter {

    private final PayApiService apiService;
    /**
     * Set while a request is in flight; loadNextPage refuses to start another until a callback of
     * the current generation clears it.
     */
    private boolean loading;
    /**
     * Starts false, so loadNextPage does nothing until the first refresh; cleared once a page
     * comes back with no items.
     */
    private boolean hasMore;
    /**
     * Number of the next page to request; it only advances after a successful response, so a
     * failed page is requested again on the next call.
     */
    private int page;
    /**
     * Incremented on every refresh and captured by each request, so callbacks can tell whether
     * they still belong to the latest refresh.
     */
    private int generation;

    public WithdrawHistoryPresenterImpl() {
        this.apiService = PayApiServiceFactory.getPayApiService();
    }

    @Override
    public void refresh() {
        page = 1;
        hasMore = true;
        loading = false;
        // Bumping the generation makes any request still pending from before this refresh drop its
        // result, which is why loading can be cleared here without waiting for it.
        generation++;
        requestHistory(true);
    }

    @Override
    public void loadNextPage() {
        if (!hasMore || loading) {
            return;
        }
        requestHistory(false);
    }

    private void requestHistory(boolean showLoader) {
        if (showLoader && isViewAttached()) {
            getView().showLoading();
        }
        loading = true;
        final int requestGeneration = generation;
        apiService.getWithdrawHistory(
                TokenStore.getInstance().getBearerToken(),
                "false",
                page,
                10)
                .enqueue(new Callback<WithdrawHistoryRootResponse>() {
                    @Override
                    public void onResponse(Call<WithdrawHistoryRootResponse> call,
                                           Response<WithdrawHistoryRootResponse> response) {
                        if (requestGeneration != generation || !isViewAttached()) {
                            return;
                        }
                        getView().hideLoading();
                        if (response.isSuccessful() && response.body() != null) {
                            ArrayList<WithdrawInfoDataResponse> items =
                                    response.body().getData();
                            // The view gets the number of the page just loaded before it advances:
                            // the first response is shown as page 1, then page becomes 2 for the
                            // next call.
                            getView().showHistoryItems(items, page);
                            loading = false;
                            page++;
                            // An empty page ends paging until the next refresh.
                            if (items.size() == 0) {
                                hasMore = false;
                            }
                        } else {
                            loading = false;
                            getView().showError(PayApiServiceFactory.parseApiError(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<WithdrawHistoryRootResponse> call, Throwable t) {
                        if (requestGeneration != generation || !isViewAttached()) {
                            return;
                        }
                        getView().hideLoading();
                        loading = false;
                        if (t instanceof ConnectException) {
                            getView().showError(new NetworkError());
                        } else if (t instanceof SocketTimeoutException) {
                            getView().showError(new TimeOutError());
                        } else if (t instanceof UnauthorizedException) {
                            getView().showError(new UnAuthorizedError());
                        } else {
                            getView().showError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
                        }
                    }
                });
    }
}
