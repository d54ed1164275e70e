/*
 * Fetches ATM booths near a point through PayApiService and drives the attached view through the
 * request. loadAtmBooths shows progress and sends an asynchronous Retrofit call with the stored
 * bearer token. Each callback first checks that the view is still attached, then hides progress.
 * It then either passes the booth list on or turns the failure into an ApiError for the view.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.nearbyatm.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.atmbooth.WithdrawAtmBoothRootResponse;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.nearbyatm.NearByAtmBoothContract;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NearbyAtmBoothPresenterImpl extends MvpBasePresenter<NearByAtmBoothContract.NearByAtmBoothView> implements NearByAtmBoothContract.NearByAtmBoothPresenter {

    private PayApiService apiService;

    public NearbyAtmBoothPresenterImpl() {
        apiService = PayApiServiceFactory.getPayApiService();
    }

    @Override
    public void loadAtmBooths(String methodName, double lat, double lng) {
        // getView() is used here without an attached check, so callers must invoke this only while
        // a view is attached.
        getView().showProgress();
        apiService.getAtmBooths(TokenStore.getInstance().getBearerToken(), methodName, lat, lng).enqueue(new Callback<WithdrawAtmBoothRootResponse>() {
            @Override
            public void onFailure(Call<WithdrawAtmBoothRootResponse> call, Throwable t) {
                // The callback can arrive after the view has detached, for example once the
                // activity is destroyed. Returning early then skips all view calls, including
                // hideProgress.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                // Failures map in this order: refused connection to NetworkError, socket timeout
                // to TimeOutError, UnauthorizedException to UnAuthorizedError, and any other
                // throwable to UnknownError.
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

            @Override
            public void onResponse(Call<WithdrawAtmBoothRootResponse> call, Response<WithdrawAtmBoothRootResponse> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                // Both non-2xx responses and 2xx responses without a body fall to the error
                // branch. There the error body is parsed into an ApiError.
                if (response.isSuccessful() && response.body() != null) {
                    getView().showAtmBooths(response.body().getData());
                } else {
                    getView().showError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }
        });
    }
}
