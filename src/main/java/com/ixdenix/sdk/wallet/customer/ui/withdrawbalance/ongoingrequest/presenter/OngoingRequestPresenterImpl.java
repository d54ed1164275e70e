/*
 * Loads the user's withdrawal history page by page, ten items per request, and hands each page or
 * a mapped error to the attached view. refresh starts over from page 1 and must be called first:
 * hasMore starts false, so loadNextPage does nothing until then. The page, hasMore, loading and
 * generation fields are shared between the callers and the asynchronous callbacks. generation lets
 * a refresh discard replies to requests sent before it.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.ongoingrequest.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.history.WithdrawHistoryRootResponse;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.ongoingrequest.OngoingRequestContract;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description   Ongoing request presenter implementation
 */

public class OngoingRequestPresenterImpl extends MvpBasePresenter<OngoingRequestContract.OngoingRequestView>
        implements OngoingRequestContract.OngoingRequestPresenter {
    private final PayApiService apiService = PayApiServiceFactory.getPayApiService();
    /**
     * The next page to request. It advances only after a successful reply, so a failed page is
     * requested again by the next loadNextPage.
     */
    private int page;
    private boolean hasMore;
    private boolean loading;
    /**
     * Each refresh increments this value. A request captures it, and the reply is ignored if the
     * value no longer matches. For example, a refresh while page 3 is loading raises generation
     * from 1 to 2, so the page 3 reply, tagged 1, is dropped.
     */
    private int generation;

    private void fetchRequests(boolean showProgress) {
        if (showProgress && isViewAttached()) {
            getView().showLoading();
        }

        loading = true;
        final int requestGeneration = generation;

        apiService.getWithdrawHistory(TokenStore.getInstance().getBearerToken(),"true",  page, 10)
                .enqueue(new Callback<WithdrawHistoryRootResponse>() {
                    @Override
                    public void onResponse(Call<WithdrawHistoryRootResponse> call, Response<WithdrawHistoryRootResponse> response) {
                        // A reply to a request sent before the latest refresh is dropped.
                        if (requestGeneration != generation) return;
                        loading = false;
                        if (isViewAttached()) {
                            getView().hideLoading();
                            if (response.isSuccessful() && response.body() != null) {
                                ArrayList items = response.body().getData();
                                // The page is reported before it is incremented, so the view sees
                                // 1 for the first reply after a refresh.
                                getView().showRequests(items, page);
                                loading = false;
                                page++;
                                // Only an empty page stops further paging. A short but non-empty
                                // page still lets loadNextPage ask for the next one.
                                if (items.size() == 0) {
                                    hasMore = false;
                                }
                            } else {
                                // Loading is cleared on every response and failure, so this
                                // branch only reports the error.
                                getView().showError(PayApiServiceFactory.parseApiError(response.errorBody()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<WithdrawHistoryRootResponse> call, Throwable t) {
                        if (requestGeneration != generation) return;
                        loading = false;
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // Failures are mapped by exception type: ConnectException to
                            // NetworkError, SocketTimeoutException to TimeOutError,
                            // UnauthorizedException to UnAuthorizedError, and anything else to
                            // UnknownError.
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
                    }
                });
    }

    @Override
    public void loadNextPage() {
        // While one request is in flight, loading blocks a second one, so a burst of scroll events
        // triggers a single fetch.
        if (hasMore && !loading) {
            fetchRequests(false);
        }
    }

    @Override
    public void refresh() {
        page = 1;
        hasMore = true;
        loading = false;
        generation++;
        fetchRequests(true);
    }
}
