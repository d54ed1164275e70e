/*
 * Makes sure a wallet session exists before a subclass continues. ensureLoggedIn reports success
 * at once if IxdenixPayRepo already has a login; otherwise it sends a LoginRequest built from the
 * PayUser. A successful reply fills the TokenStore singleton and calls onLoginSuccess; an HTTP
 * error or a thrown failure ends in onLoginError.
 */
package com.ixdenix.sdk.wallet.customer.gatewaybasepresenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo;
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.model.api.LoginRequest;
import com.ixdenix.sdk.wallet.customer.model.api.LoginResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.BackoffCallback;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

public abstract class GateWayPresenter<V extends MvpView> extends MvpBasePresenter<V> implements GatewayBaseContract.GateWayBasePresenter<V> {

    /**
     * Fetched once per presenter and reused for every login it sends.
     */
    private final PayApiService payApiService = PayApiServiceFactory.getPayApiService();

    protected GateWayPresenter() {
    }

    /**
     * Puts the user's address into access_token and the phone into phone; email stays unset.
     */
    private void loginWithUser(PayUser user) {
        LoginRequest request = new LoginRequest();
        request.setAccessToken(user.getAddress());
        request.setPhone(user.getPhone());
        performLogin(request);
    }

    private void performLogin(final LoginRequest request) {
        payApiService.loginRides(request).enqueue(new BackoffCallback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                // Returns before touching TokenStore, so a success that arrives after the view
                // detaches stores nothing and fires no hook.
                if (!isViewAttached()) return;

                // Success needs a 2xx status and a non-null body.
                if (response.isSuccessful() && response.body() != null) {
                    TokenStore.getInstance().setPhoneNumber(request.getPhone());
                    TokenStore.getInstance().setAccessToken(response.body().getData().getAccessToken());
                    TokenStore.getInstance().setUserId(response.body().getData().getUserData());
                    TokenStore.getInstance().setRefreshToken(response.body().getData().getRefreshToken());
                    // Current epoch seconds plus expiresIn; for example, 1000 s now and an
                    // expiresIn of 3600 give 4600.
                    TokenStore.getInstance().setExpirationTime(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + response.body().getData().getExpiresIn());
                    // Called only after all five TokenStore fields are set.
                    TokenStore.getInstance().notifyLoggedIn();
                    
                    IxdenixPaySDK.logEvent("pay_event_login_success", null);
                    onLoginSuccess();
                } else {
                    onLoginError(PayApiServiceFactory.parseApiError(response.errorBody()));
                    IxdenixPaySDK.logEvent("pay_event_login_failure", null);
                }
            }

            // The first matching Throwable type picks the ApiError subclass; any other type
            // becomes UnknownError.
            @Override
            public void onFinalFailure(Throwable t) {
                // Checked before logging, so failures for a detached view are not logged.
                if (!isViewAttached()) return;

                IxdenixPaySDK.logEvent("pay_event_login_failure", null);
                if (t instanceof ConnectException) {
                    onLoginError(new NetworkError());
                } else if (t instanceof SocketTimeoutException) {
                    onLoginError(new TimeOutError());
                } else if (t instanceof UnauthorizedException) {
                    onLoginError(new UnAuthorizedError());
                } else {
                    onLoginError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
                }
            }
        });
    }

    /**
     * When already logged in, this calls onLoginSuccess synchronously, with no network call and no
     * view check, and never reads user, so user may be null in that case.
     */
    @Override
    public void ensureLoggedIn(PayUser user) {
        if (IxdenixPayRepo.getInstance().isLoggedIn()) {
            onLoginSuccess();
        } else {
            loginWithUser(user);
        }
    }


    /*
    * Callbacks
    * */

    protected abstract void onLoginSuccess();

    /**
     * Gets either the parsed error body or an error mapped from the thrown failure.
     */
    protected abstract void onLoginError(ApiError error);

}
