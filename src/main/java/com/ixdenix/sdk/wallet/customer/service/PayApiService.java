package com.ixdenix.sdk.wallet.customer.service;

import com.ixdenix.sdk.wallet.customer.model.api.AccountUpdateRequest;
import com.ixdenix.sdk.wallet.customer.model.api.CreateInvoiceRequest;
import com.ixdenix.sdk.wallet.customer.model.api.CreateInvoiceResponse;
import com.ixdenix.sdk.wallet.customer.model.api.CreateMuxInvoiceResponse;
import com.ixdenix.sdk.wallet.customer.model.api.CustomerSearchResponse;
import com.ixdenix.sdk.wallet.customer.model.api.LoginRequest;
import com.ixdenix.sdk.wallet.customer.model.api.LoginResponse;
import com.ixdenix.sdk.wallet.customer.model.api.NewPinRequest;
import com.ixdenix.sdk.wallet.customer.model.api.OtpRequest;
import com.ixdenix.sdk.wallet.customer.model.api.PaySettingsResponse;
import com.ixdenix.sdk.wallet.customer.model.api.PaymentRequest;
import com.ixdenix.sdk.wallet.customer.model.api.PaymentResponse;
import com.ixdenix.sdk.wallet.customer.model.api.PaymentWithoutPINRequest;
import com.ixdenix.sdk.wallet.customer.model.api.PinChangeRequest;
import com.ixdenix.sdk.wallet.customer.model.api.ProfileResponse;
import com.ixdenix.sdk.wallet.customer.model.api.RegistrationRequest;
import com.ixdenix.sdk.wallet.customer.model.api.ResetPinRequest;
import com.ixdenix.sdk.wallet.customer.model.api.SendMoneyRequest;
import com.ixdenix.sdk.wallet.customer.model.api.SendMoneyResponse;
import com.ixdenix.sdk.wallet.customer.model.api.TransactionListResponse;
import com.ixdenix.sdk.wallet.customer.model.api.UserConsentOnInvoiceRequest;
import com.ixdenix.sdk.wallet.customer.model.api.UserConsentOnInvoiceResponse;
import com.ixdenix.sdk.wallet.customer.model.api.WalletResponse;
import com.ixdenix.sdk.wallet.customer.model.api.WhiteListResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.atmbooth.WithdrawAtmBoothRootResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.history.WithdrawHistoryRootResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethodRoot;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.verifywithdraw.VerifyWithdrawRootResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge.WithdrawChargeRootResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoRootResponse;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.InitResponse;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.InitWithdraw;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.paymenthandler.WithdrawRequest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The wallet back end's calls. Wallet calls carry the wallet bearer token in Authorization.
 */
public interface PayApiService {

    @POST("v1/auth/login")
    Call<LoginResponse> login(@Body LoginRequest request);

    @POST("v1/auth/login/rides")
    Call<LoginResponse> loginRides(@Body LoginRequest request);

    @POST("v1/auth/register")
    Call<LoginResponse> register(@Body RegistrationRequest request);

    @POST("v1/auth/otp")
    Call<ResponseBody> sendOtp(@Body OtpRequest request);

    @GET("v1/me")
    Call<ProfileResponse> getProfile(@Header("Authorization") String token);

    @PATCH("v1/me")
    Call<ResponseBody> updateAccount(@Header("Authorization") String token, @Body AccountUpdateRequest request);

    @GET("v1/me/settings")
    Call<PaySettingsResponse> getSettings(@Header("Authorization") String token);

    @GET("v1/wallet")
    Call<WalletResponse> getWallet(@Header("Authorization") String token);

    @GET("v1/wallet")
    Call<WalletResponse> fetchWallet(@Header("Authorization") String accessToken);

    @POST("v1/pin")
    Call<ResponseBody> setPin(@Header("Authorization") String token, @Body NewPinRequest request);

    @PUT("v1/pin")
    Call<ResponseBody> changePin(@Header("Authorization") String token, @Body PinChangeRequest request);

    @POST("v1/pin/reset")
    Call<ResponseBody> resetPin(@Header("Authorization") String token, @Body ResetPinRequest request);

    @GET("v1/pin/reset")
    Call<ResponseBody> getPinResetStatus(@Header("Authorization") String token);

    @POST("v1/pin/recover")
    Call<ResponseBody> recoverPin(@Header("Authorization") String accessToken);

    @POST("v1/pin/verification")
    Call<ResponseBody> requestVerificationCode(@Header("Authorization") String token);

    @GET("v1/transactions")
    Call<TransactionListResponse> getTransactions(@Header("Authorization") String token,
            @Query("page_size") int pageSize, @Query("page") int page);

    @GET("v1/customers")
    Call<CustomerSearchResponse> searchCustomers(@Header("Authorization") String token,
            @Query("field") String field, @Query("query") String query);

    @GET("v1/whitelist")
    Call<WhiteListResponse> getWhiteList(@Header("Authorization") String token);

    @POST("v1/transfers")
    Call<SendMoneyResponse> sendMoney(@Header("Authorization") String token, @Body SendMoneyRequest request);

    @POST("v1/payments")
    Call<PaymentResponse> createPayment(@Header("Authorization") String token, @Body PaymentRequest request);

    @POST("v1/payments/without-pin")
    Call<PaymentResponse> createPaymentWithoutPin(@Header("Authorization") String token,
            @Body PaymentWithoutPINRequest request);

    @POST("v1/invoices")
    Call<CreateInvoiceResponse> createInvoice(@Header("Authorization") String token, @Body CreateInvoiceRequest request);

    @POST("v1/invoices/mux")
    Call<CreateMuxInvoiceResponse> createMuxInvoice(@Header("Authorization") String token,
            @Body CreateInvoiceRequest request);

    @POST("v1/invoices/consent")
    Call<UserConsentOnInvoiceResponse> consentOnInvoice(@Header("Authorization") String token,
            @Body UserConsentOnInvoiceRequest request);

    @GET("v1/withdraw/channels")
    Call<WithdrawMethodRoot> getWithdrawChannels(@Header("Authorization") String token);

    @GET("v1/withdraw/charges")
    Call<WithdrawChargeRootResponse> getWithdrawCharges(@Header("Authorization") String token,
            @Query("channel") String channel, @Query("amount") long amount);

    @POST("v1/withdraw/init")
    Call<InitResponse> initWithdraw(@Header("Authorization") String token, @Body InitWithdraw request);

    @POST("v1/withdraw")
    Call<WithdrawInfoRootResponse> withdraw(@Header("Authorization") String token, @Body WithdrawRequest request);

    @GET("v1/withdraw")
    Call<WithdrawHistoryRootResponse> getWithdrawHistory(@Header("Authorization") String token,
            @Query("ongoing") String ongoing, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("v1/withdraw/{id}")
    Call<WithdrawInfoRootResponse> getWithdrawInfo(@Header("Authorization") String token, @Path("id") String id);

    @POST("v1/withdraw/{id}/verify")
    Call<VerifyWithdrawRootResponse> verifyWithdraw(@Header("Authorization") String token, @Path("id") String id);

    @GET("v1/withdraw/atm-booths")
    Call<WithdrawAtmBoothRootResponse> getAtmBooths(@Header("Authorization") String token,
            @Query("channel") String channel, @Query("lat") double lat, @Query("lng") double lng);
}
