/*
 * Sends an OTP request for a phone number and routes the outcome to the attached LandingView.
 * requestOtp stamps a start time and enqueues the call through the PayApiService taken from the
 * factory. Its callback turns a transport failure into a typed error, and a successful response
 * with a body into showOtpSent followed by openVerification. Any other response becomes the error
 * parsed from its error body. Results are dropped when no view is attached.
 */
package com.ixdenix.sdk.wallet.customer.ui.landing;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.model.api.OtpRequest;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LandingPresenter extends MvpBasePresenter<LandingView> {

    /**
     * Obtained once in the constructor and reused for every request.
     */
    private PayApiService apiService;

    /**
     * Epoch millis of the latest requestOtp call; a second call made before the first response
     * overwrites it, so durations are always measured from the latest call.
     */
    private long requestStartTime = 0;

    public LandingPresenter() {
        apiService = PayApiServiceFactory.getPayApiService();
    }

    public void requestOtp(String number) {
        requestStartTime = System.currentTimeMillis();
        apiService.sendOtp(new OtpRequest(number)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (isViewAttached()) {

                    // Checked in order: ConnectException gives NetworkError,
                    // SocketTimeoutException gives TimeOutError, UnauthorizedException gives
                    // UnAuthorizedError.
                    if(throwable instanceof ConnectException) {
                        getView().showError(new NetworkError());
                    }else if(throwable instanceof SocketTimeoutException) {
                        getView().showError(new TimeOutError());
                    }
                    else if(throwable instanceof UnauthorizedException) {
                        getView().showError(new UnAuthorizedError());
                    }else {
                        // Any throwable not matched by the three types above, including other IO
                        // failures, ends here.
                        getView().showError(
                                new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
                    }
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isViewAttached()) {
                    return;
                }

                if (response.isSuccessful() && response.body() != null) {
                    // Elapsed time, e.g. a request started at 1000 and answered at 1850 reports
                    // 850 ms.
                    getView().showOtpSent(System.currentTimeMillis() - requestStartTime);
                    getView().openVerification();
                } else {
                    getView().showError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }
        });
    }
}
