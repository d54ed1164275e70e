package com.ixdenix.sdk.wallet.customer.service;

import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoRootResponse;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.VerifyWithdrawOtp;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.VerifyWithdrawOtpResponse;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpRequest;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The host app's back end calls that confirm a withdrawal by OTP. They carry the parent (host app)
 * bearer token.
 */
public interface IxdenixApiService {

    @POST("v1/wallet/withdraw/otp")
    Call<WithdrawOtpResponse> sendWithdrawOtp(@Header("Authorization") String parentToken, @Body WithdrawOtpRequest request);

    @POST("v1/wallet/withdraw/otp/verify")
    Call<VerifyWithdrawOtpResponse> verifyWithdrawOtp(@Header("Authorization") String parentToken,
            @Body VerifyWithdrawOtp request);

    @POST("v1/wallet/withdraw/otp/verify-info")
    Call<WithdrawInfoRootResponse> verifyWithdrawOtpInfo(@Header("Authorization") String parentToken,
            @Body VerifyWithdrawOtp request);
}
