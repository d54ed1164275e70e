/*
 * Loads the wallet home screen. When the repo reports a login, settings, wallet and profile are
 * requested at once. Otherwise it first logs in with the view's PayUser, saves the returned tokens
 * in TokenStore and then loads. The three loads read the bearer token from TokenStore, so login
 * must finish before they start. Every callback checks that the view is still attached. Failures
 * map ConnectException, SocketTimeoutException and UnauthorizedException to their own ApiError
 * types; anything else maps to UnknownError. The last wallet received is cached for getBalance.
 */
package com.ixdenix.sdk.wallet.customer.ui.home;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo;
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.model.api.LoginRequest;
import com.ixdenix.sdk.wallet.customer.model.api.LoginResponse;
import com.ixdenix.sdk.wallet.customer.model.api.PaySettingsResponse;
import com.ixdenix.sdk.wallet.customer.model.api.ProfileResponse;
import com.ixdenix.sdk.wallet.customer.model.api.WalletResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.BackoffCallback;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomePresenter extends MvpBasePresenter<HomeView> {

    /**
     * Created once per presenter and shared by the login call and all three load calls.
     */
    private PayApiService apiService;
    /**
     * Null until the first successful wallet response.
     */
    private Wallet wallet;

    public HomePresenter() {
        this.apiService = PayApiServiceFactory.getPayApiService();
    }

    private void performLogin(final LoginRequest request) {
        // Only login uses BackoffCallback. Its failure path arrives through onFinalFailure, not
        // onFailure.
        apiService.loginRides(request)
            .enqueue(new BackoffCallback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    // The loading indicator is hidden only when the view is still attached.
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    // A 2xx status alone is not enough: an empty body is treated as a failure and
                    // goes to the error branch.
                    if (response.isSuccessful() && response.body() != null) {

                        // Set the phone number.
                        TokenStore.getInstance().setPhoneNumber(request.getPhone());

                        //Cache the tokens.
                        TokenStore.getInstance().setAccessToken(response.body().getData().getAccessToken());
                        TokenStore.getInstance().setUserId(response.body().getData().getUserData());
                        TokenStore.getInstance().setRefreshToken(response.body().getData().getRefreshToken());
                        // Expiry is stored in seconds as the current time plus expiresIn. For
                        // example, a current time of 1000 s with expiresIn 3600 gives 4600.
                        TokenStore.getInstance().setExpirationTime(TimeUnit.MILLISECONDS
                            .toSeconds(System.currentTimeMillis())
                            + response.body().getData().getExpiresIn());

                        //Notify logged in.
                        TokenStore.getInstance().notifyLoggedIn();
                        IxdenixPaySDK.logEvent("pay_event_login_success", null);

                        //Load contents
                        loadHomeData();
                    } else {
                        // For a non-2xx response the error body is parsed into an ApiError, and no
                        // home data is loaded.
                        getView().showLoginError(PayApiServiceFactory.parseApiError(response.errorBody()));
                        //Analytics
                        IxdenixPaySDK.logEvent("pay_event_login_failure", null);
                    }
                }

                @Override
                public void onFinalFailure(Throwable error) {
                    if (isViewAttached()) {
                        //Analytics
                        IxdenixPaySDK.logEvent("pay_event_login_failure", null);

                        getView().hideLoading();
                        // The checks run in order and the first matching exception type wins;
                        // anything unmatched becomes UnknownError.
                        if (error instanceof ConnectException){
                            getView().showLoginError(new NetworkError());
                        } else if (error instanceof SocketTimeoutException) {
                            getView().showLoginError(new TimeOutError());
                        } else if (error instanceof UnauthorizedException) {
                            getView().showLoginError(new UnAuthorizedError());
                        } else {
                            getView().showLoginError(new UnknownError());
                        }

                    }
                }
            });
    }

    /**
     * The three requests are started back to back without waiting on each other, so their
     * callbacks may arrive in any order.
     */
    private void loadHomeData() {
        loadPaySettings();
        loadWallet(BALANCE_TYPE.DEFAULT);
        loadProfile();
    }

    private void loginAndLoad(PayUser payUser) {
        // Unlike the callbacks, this runs without an attachment check, so a view must be attached
        // when loadContent is called.
        getView().showLoading();
        LoginRequest request = new LoginRequest();
        request.setAccessToken(payUser.getAddress());
        request.setPhone(payUser.getPhone());
        performLogin(request);
    }

    private void loadPaySettings() {
        apiService.getSettings(TokenStore.getInstance().getBearerToken())
            .enqueue(new Callback<PaySettingsResponse>() {
                @Override
                public void onFailure(Call<PaySettingsResponse> call, Throwable t) {
                    if (isViewAttached()) {

                        if (t instanceof ConnectException){
                            getView().showSettingsError(new NetworkError());
                        } else if (t instanceof SocketTimeoutException) {
                            getView().showSettingsError(new TimeOutError());
                        } else if (t instanceof UnauthorizedException) {
                            getView().showSettingsError(new UnAuthorizedError());
                        } else {
                            getView().showSettingsError(new UnknownError());
                        }
                    }
                }

                @Override
                public void onResponse(Call<PaySettingsResponse> call,
                              Response<PaySettingsResponse> response) {
                    if (!isViewAttached()) return;
                    // Both flags are saved into TokenStore before the view is handed the settings,
                    // so code reading TokenStore from showSettings sees the new values.
                    if (response.isSuccessful() && response.body() != null) {
                        // Cache whether recharge is turned on.
                        TokenStore.getInstance().setRechargeEnabled(
                            response.body().getData().isRechargeOn());
                        // Set the usage of pin for transactions.
                        TokenStore.getInstance().setPinRequired(
                            response.body().getData().isUserPaymentPin());
                        getView().showSettings(response.body().getData());
                    } else {
                        // Settings failures go only to showSettingsError and leave the loading
                        // state alone, since this call never showed it.
                        getView().showSettingsError(PayApiServiceFactory.parseApiError(response.errorBody()));
                    }
                }
            });
    }

    public void loadProfile() {
        // Public, so the profile can be reloaded on its own without refetching the wallet or
        // settings.
        apiService.getProfile(TokenStore.getInstance().getBearerToken())
            .enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    if (isViewAttached()) {

                        if (t instanceof ConnectException){
                            getView().showProfileError(new NetworkError());
                        } else if (t instanceof SocketTimeoutException) {
                            getView().showProfileError(new TimeOutError());
                        } else if (t instanceof UnauthorizedException) {
                            getView().showProfileError(new UnAuthorizedError());
                        } else {
                            getView().showProfileError(new UnknownError());
                        }
                    }
                }

                @Override
                public void onResponse(Call<ProfileResponse> call,
                              Response<ProfileResponse> response) {
                    if (!isViewAttached()) return;
                    if (response.isSuccessful() && response.body() != null) {
                        TokenStore.getInstance().setUserName(response.body().getData().getName());
                        // Reads the verified flag through getEmail(), so the profile data must
                        // include an email object.
                        TokenStore.getInstance().setEmailVerified(
                            response.body().getData().getEmail().getVerified());
                        TokenStore.getInstance().setPinAvailable(
                            response.body().getData().getPinSet());
                        getView().showProfile(response.body().getData());
                    } else {
                        getView().showProfileError(PayApiServiceFactory.parseApiError(response.errorBody()));
                    }
                }
            });
    }

    /**
     * Passed through to showWallet unchanged; the presenter itself never branches on it.
     */
    public enum BALANCE_TYPE {
        DEFAULT, TRANSACTION, STATUS
    }

    public void loadWallet(final BALANCE_TYPE balanceType) {
        // Loading is shown on each wallet call and hidden in both callbacks, but only while the
        // view is attached.
        getView().showLoading();
        apiService.getWallet(TokenStore.getInstance().getBearerToken())
            .enqueue(new Callback<WalletResponse>() {
                @Override
                public void onFailure(Call<WalletResponse> call, Throwable t) {
                    if (isViewAttached()) {
                        getView().hideLoading();

                        if (t instanceof ConnectException){
                            getView().showWalletError(new NetworkError());
                        } else if (t instanceof SocketTimeoutException) {
                            getView().showWalletError(new TimeOutError());
                        } else if (t instanceof UnauthorizedException) {
                            getView().showWalletError(new UnAuthorizedError());
                        } else {
                            getView().showWalletError(new UnknownError());
                        }
                    }
                }

                @Override
                public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    if (response.isSuccessful() && response.body() != null) {
                        // The wallet is cached before the view sees it, so getBalance works from
                        // within showWallet.
                        wallet = response.body().getWallet();
                        getView().showWallet(wallet, balanceType);

                        // Set the time offset
                        long serverTime = TextUtil.parseRfc1123Date(
                                response.headers().get("Date")).getTime();

                        response.body().getWallet().setTimeOffset(serverTime);

                    } else {
                        getView().showWalletError(PayApiServiceFactory.parseApiError(response.errorBody()));
                    }
                }
            });
    }

    /**
     * Valid only after a wallet response has succeeded, since the cached wallet is null before
     * then.
     */
    public double getBalance() {
        return wallet.getAmount();
    }

    public void loadContent() {
        // The login check decides between loading directly and logging in first with the view's
        // user.
        if (IxdenixPayRepo.getInstance().isLoggedIn()) {
            loadHomeData();
        } else {
            loginAndLoad(getView().getPayUser());
        }
    }
}
