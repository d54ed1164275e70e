/*
 * Fetches withdrawal details and submits withdrawal verification over Retrofit, turning each
 * outcome into calls on the attached view. Both requests follow the same path: show progress,
 * enqueue a call carrying the bearer token from TokenStore, and on callback drop the result if the
 * view has detached, otherwise hide progress and report data or an error. Transport failures are
 * mapped to error types by exception class, while HTTP errors are parsed from the response error
 * body. A successful verification also sets pending flags on the shared TokenStore before the view
 * is told.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdrawsteps.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.verifywithdraw.VerifyWithdrawRootResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoRootResponse;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdrawsteps.AtmWithdrawStepsContract;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AtmWithdrawStepsPresenterImpl extends MvpBasePresenter<AtmWithdrawStepsContract.AtmWithdrawStepsView>
        implements AtmWithdrawStepsContract.AtmWithdrawStepsPresenter {

    /**
     * Both come from shared providers, and the token is read from TokenStore at the moment each
     * request is built.
     */
    private final PayApiService apiService = PayApiServiceFactory.getPayApiService();
    private final TokenStore tokenStore = TokenStore.getInstance();

    @Override
    public void loadWithdrawInfo(String id) {
        // Progress is shown before enqueuing, and every callback path that reaches the view hides
        // it again.
        getView().showProgress();

        Call<WithdrawInfoRootResponse> call = apiService.getWithdrawInfo(tokenStore.getBearerToken(), id);
        call.enqueue(new Callback<WithdrawInfoRootResponse>() {
            @Override
            public void onFailure(Call<WithdrawInfoRootResponse> call, Throwable t) {
                // Callbacks arrive asynchronously and may come after the view has detached, so
                // those results are dropped.
                if (!isViewAttached()) {
                    return;
                }

                getView().hideProgress();

                // The checks run in order and the first matching exception class wins; anything
                // else becomes UnknownError. For example, a refused connection raises
                // ConnectException and is shown as NetworkError.
                if (t instanceof ConnectException) {
                    getView().showWithdrawInfoError(new NetworkError());
                } else if (t instanceof SocketTimeoutException) {
                    getView().showWithdrawInfoError(new TimeOutError());
                } else if (t instanceof UnauthorizedException) {
                    getView().showWithdrawInfoError(new UnAuthorizedError());
                } else {
                    getView().showWithdrawInfoError(new UnknownError());
                }
            }

            @Override
            public void onResponse(Call<WithdrawInfoRootResponse> call, Response<WithdrawInfoRootResponse> response) {
                if (!isViewAttached()) {
                    return;
                }

                getView().hideProgress();

                // A non-2xx status and an empty body both count as failure, and the error shown is
                // whatever parseApiError builds from the error body.
                if (!response.isSuccessful() || response.body() == null) {
                    getView().showWithdrawInfoError(PayApiServiceFactory.parseApiError(response.errorBody()));
                    return;
                }

                // Only the data payload of the root response is passed on.
                getView().showWithdrawInfo(response.body().getData());
            }
        });
    }

    @Override
    public void verifyWithdraw(String id) {
        getView().showProgress();

        Call<VerifyWithdrawRootResponse> call = apiService.verifyWithdraw(tokenStore.getBearerToken(), id);
        call.enqueue(new Callback<VerifyWithdrawRootResponse>() {
            @Override
            public void onFailure(Call<VerifyWithdrawRootResponse> call, Throwable t) {
                if (!isViewAttached()) {
                    return;
                }

                getView().hideProgress();

                // Uses the same exception-to-error mapping as the info request, but routes the
                // result to onVerifyError.
                if (t instanceof ConnectException) {
                    getView().onVerifyError(new NetworkError());
                } else if (t instanceof SocketTimeoutException) {
                    getView().onVerifyError(new TimeOutError());
                } else if (t instanceof UnauthorizedException) {
                    getView().onVerifyError(new UnAuthorizedError());
                } else {
                    getView().onVerifyError(new UnknownError());
                }
            }

            @Override
            public void onResponse(Call<VerifyWithdrawRootResponse> call, Response<VerifyWithdrawRootResponse> response) {
                if (!isViewAttached()) {
                    return;
                }

                getView().hideProgress();

                if (!response.isSuccessful() || response.body() == null) {
                    getView().onVerifyError(PayApiServiceFactory.parseApiError(response.errorBody()));
                    return;
                }

                // Both flags are set before the view callback runs, so they are already in place
                // when onVerifySuccess is handled.
                tokenStore.setPendingMfs(true);
                tokenStore.setPendingProfile(true);

                getView().onVerifySuccess();
            }
        });
    }
}
