/*
 * Drives the code verification screen: it requests and resends codes, validates the entered code,
 * logs in and stores the returned session in TokenStore, and runs a once-per-second countdown.
 * submitOtp checks the code's length, then the view's loading flag, then its third digit, before
 * building a LoginRequest from view values and calling login. Successful send or resend responses
 * start the countdown. The countdown runs on a Timer thread and stops when it reaches zero or when
 * the view detaches. The countdown value lives in a field that the ticks share and that keeps its
 * value between runs.
 */
package com.ixdenix.sdk.wallet.customer.ui.verification;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.LoginRequest;
import com.ixdenix.sdk.wallet.customer.model.api.LoginResponse;
import com.ixdenix.sdk.wallet.customer.model.api.OtpRequest;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.BackoffCallback;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationPresenter extends MvpBasePresenter<VerificationView> {
    /**
     * Set by startCountdown and set back to null by stopTimer.
     */
    private Timer timer;
    private final PayApiService apiService;
    /**
     * Seconds left on the countdown. It is reset to 30 only when a run reaches zero, so a run
     * stopped early by detachView leaves its remaining value for the next startCountdown.
     */
    private int countdown = 30;

    public VerificationPresenter() {
        apiService = PayApiServiceFactory.getPayApiService();
    }

    /**
     * Progress is shown before the request is queued and hidden in both outcome handlers, after
     * the attached check.
     */
    private void login(final LoginRequest request) {
        getView().showProgress();
        apiService.loginRides(request).enqueue(new BackoffCallback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (!isViewAttached())
                    return;
                getView().hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    // Phone, access token, user id, refresh token and expiry are all stored before
                    // notifyLoggedIn and onLoginSuccess, so both run with the new session already
                    // in TokenStore.
                    TokenStore.getInstance().setPhoneNumber(request.getPhone());
                    TokenStore.getInstance().setAccessToken(response.body().getData().getAccessToken());
                    TokenStore.getInstance().setUserId(response.body().getData().getUserData());
                    TokenStore.getInstance().setRefreshToken(response.body().getData().getRefreshToken());
                    // The expiry is absolute, in seconds: current epoch seconds plus expiresIn.
                    // For example, 1000 s now and an expiresIn of 3600 give 4600.
                    TokenStore.getInstance().setExpirationTime(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) +
                            response.body().getData().getExpiresIn());
                    TokenStore.getInstance().notifyLoggedIn();
                    IxdenixPaySDK.logEvent("pay_event_login_success", null);
                    getView().onLoginSuccess();
                } else {
                    IxdenixPaySDK.logEvent("pay_event_login_failure", null);
                    getView().showLoginError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }

            @Override
            public void onFinalFailure(Throwable t) {
                if (!isViewAttached())
                    return;
                IxdenixPaySDK.logEvent("pay_event_login_failure", null);
                getView().hideProgress();
                if (t instanceof ConnectException)
                    getView().showLoginError(new NetworkError());
                else if (t instanceof SocketTimeoutException)
                    getView().showLoginError(new TimeOutError());
                else if (t instanceof UnauthorizedException) {
                    getView().showLoginError(new UnAuthorizedError());
                } else
                    getView().showLoginError(new UnknownError());
            }
        });
    }

    // Reads the third character of the code as a digit
    private int parseThirdDigit(String otpText) {
        // Throws NumberFormatException when that character is not a digit. It is reached only
        // after the length check, so index 2 exists.
        return Integer.parseInt(Character.toString(otpText.charAt(2)));
    }

    private boolean isValidOtpLength(String otpText) {
        // A null or empty code fails through TextUtils.isEmpty; otherwise exactly six characters
        // are needed, so "12345" and "1234567" both fail.
        return !TextUtils.isEmpty(otpText) && otpText.length() == 6;
    }

    private boolean isValidOtpPrefix(String otpText) {
        int thirdDigit = parseThirdDigit(otpText);
        // True when the third digit is 1 to 4. For example, "121000" gives 1 and passes, while
        // "129000" gives 9 and fails.
        return thirdDigit >= 1 && thirdDigit <= 4;
    }

    /**
     * Reads getOtp from the view at each check and stops at the first matching branch: wrong
     * length, then a load already running, then the third-digit check. A login request is built
     * only when isValidOtpPrefix returns false.
     */
    public void submitOtp() {
        if (isValidOtpLength(getView().getOtp())) {
            getView().clearOtpError();
            if (!getView().isLoading()) {
                if (isValidOtpPrefix(getView().getOtp())) {
                    getView().showInvalidPrefixError();
                } else {
                    final LoginRequest request = new LoginRequest();
                    request.setAccessToken(getView().getDeviceToken());
                    request.setPhone(getView().getDeviceModel());
                    login(request);
                }
            } else {
                getView().showSameNumberError();
            }
        } else {
            getView().showInvalidOtpLength();
        }
    }

    /**
     * Queries getPinResetStatus with the current bearer token. On success it runs the same view
     * calls and countdown as sendOtp.
     */
    public void resendOtp() {
        apiService.getPinResetStatus(TokenStore.getInstance().getBearerToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isViewAttached())
                    return;
                if (t instanceof ConnectException)
                    getView().showOtpError(new NetworkError());
                else if (t instanceof SocketTimeoutException)
                    getView().showOtpError(new TimeOutError());
                else if (t instanceof UnauthorizedException) {
                    getView().showOtpError(new UnAuthorizedError());
                } else
                    getView().showOtpError(new UnknownError());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isViewAttached())
                    return;
                // The view is updated before startCountdown, whose first tick is scheduled with no
                // delay.
                if (response.isSuccessful() && response.body() != null) {
                    getView().dismiss();
                    getView().showResendButton();
                    getView().showCountdownStarted();
                    startCountdown();
                } else {
                    getView().showOtpError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }
        });
    }

    /**
     * Sends the phone number in an OtpRequest with no bearer token, unlike resendOtp and
     * revokeSession.
     */
    public void sendOtp(String phoneNumber) {
        apiService.sendOtp(new OtpRequest(phoneNumber)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isViewAttached())
                    return;
                if (t instanceof ConnectException)
                    getView().showOtpError(new NetworkError());
                else if (t instanceof SocketTimeoutException)
                    getView().showOtpError(new TimeOutError());
                else if (t instanceof UnauthorizedException) {
                    getView().showOtpError(new UnAuthorizedError());
                } else
                    getView().showOtpError(new UnknownError());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isViewAttached())
                    return;
                if (response.isSuccessful() && response.body() != null) {
                    getView().dismiss();
                    getView().showResendButton();
                    getView().showCountdownStarted();
                    startCountdown();
                } else {
                    getView().showOtpError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }
        });
    }

    /**
     * Same request as resendOtp, but success only dismisses the view and starts no countdown.
     */
    public void revokeSession() {
        apiService.getPinResetStatus(TokenStore.getInstance().getBearerToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isViewAttached())
                    return;
                if (t instanceof ConnectException)
                    getView().showOtpError(new NetworkError());
                else if (t instanceof SocketTimeoutException)
                    getView().showOtpError(new TimeOutError());
                else if (t instanceof UnauthorizedException) {
                    getView().showOtpError(new UnAuthorizedError());
                } else
                    getView().showOtpError(new UnknownError());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isViewAttached())
                    return;
                if (response.isSuccessful() && response.body() != null) {
                    getView().dismiss();
                } else
                    getView().showOtpError(PayApiServiceFactory.parseApiError(response.errorBody()));
            }
        });
    }

    /**
     * Ticks every 1000 ms, starting at once. From 30 it shows 30, 29 and so on down to 0 over 31
     * ticks. On the tick that shows 0 it resets to 30, hides the countdown, enables resend and
     * stops the timer.
     */
    public void startCountdown() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; without a view or context the text is skipped.
                if (getView() != null && getView().getContext() != null)
                    getView().showCountdownText((countdown) + " " + getView().getContext().getString(R.string.c));
                if (countdown == 0) {
                    countdown = 30;
                    getView().hideCountdown();
                    getView().enableResend();
                    getView().hideResendHint();
                    // Writes the text once more after the reset, leaving the view showing 30 for
                    // the next run.
                    if (getView() != null && getView().getContext() != null)
                        getView().showCountdownText((countdown) + " " + getView().getContext().getString(R.string.c));
                    // Called from inside the task on the Timer thread; cancelling from within a
                    // running task stops any later ticks.
                    stopTimer();
                } else {
                    countdown--;
                }
            }
        }, 0, 1000);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Cancels the timer before the base class drops the view, so no further ticks are
        // scheduled after detaching.
        stopTimer();
        super.detachView(retainInstance);
    }

    // Runs on the timer thread at 0 and on the main thread in detachView; synchronized so that
    // neither clears timer between the other's check and cancel.
    private synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // purge removes the cancelled task from the queue.
            timer.purge();
            timer = null;
        }
    }

    @Override
    public void attachView(VerificationView view) {
        // Only delegates to the base class; no countdown is restarted when the view reattaches.
        super.attachView(view);
    }
}
