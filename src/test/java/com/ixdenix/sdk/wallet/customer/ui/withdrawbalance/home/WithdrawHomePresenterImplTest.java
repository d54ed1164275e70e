package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home;

import static com.ixdenix.sdk.wallet.customer.WalletTestServer.answer;
import static com.ixdenix.sdk.wallet.customer.WalletTestServer.awaitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.ixdenix.sdk.wallet.customer.WalletTestServer;
import com.ixdenix.sdk.wallet.customer.WalletTestSupport;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethodRoot;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge.WithdrawChargeDataResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoRootResponse;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.home.HomePresenter;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.InitWithdraw;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.VerifyWithdrawOtp;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpRequest;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpResponseData;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.presenter.WithdrawHomePresenterImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WithdrawHomePresenterImplTest {

    private final AtomicReference<WithdrawOtpResponseData> otpSent = new AtomicReference<>();
    private final AtomicReference<WithdrawOtpRequest> otpRequest = new AtomicReference<>();
    private final AtomicReference<WithdrawOtpRequest> verified = new AtomicReference<>();

    private final WithdrawHomeContract.WithdrawHomeView view = new WithdrawHomeContract.WithdrawHomeView() {
        @Override
        public void showOtpResponse(WithdrawOtpResponseData data, WithdrawOtpRequest request, boolean isResend) {
            otpRequest.set(request);
            otpSent.set(data);
        }

        @Override
        public void showOtpSent(WithdrawOtpRequest request) {
            verified.set(request);
        }

        @Override
        public Context getViewContext() {
            return ApplicationProvider.getApplicationContext();
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void showMessage(String error, int messageType) {
        }

        @Override
        public void showRequestError(ApiError errorBody, boolean isResend) {
        }

        @Override
        public void showWithdrawInfo(WithdrawInfoRootResponse withdrawInfoRootResponse) {
        }

        @Override
        public void showChargeError(ApiError errorBody) {
        }

        @Override
        public void showWithdrawCharge(WithdrawChargeDataResponse data, InitWithdraw initWithdraw) {
        }

        @Override
        public void showOtpError(ApiError errorBody) {
        }

        @Override
        public void showOtpScreen() {
        }

        @Override
        public void showWithdrawMethods(WithdrawMethodRoot data) {
        }

        @Override
        public void showWallet(Wallet wallet, HomePresenter.BALANCE_TYPE withdrawBalance) {
        }

        @Override
        public void showVerifyError(ApiError error) {
        }

        @Override
        public void showSubmitError(ApiError errorBody) {
        }

        @Override
        public void clearForm() {
        }

        @Override
        public void showSuccess() {
        }

        @Override
        public void onWithdrawComplete() {
        }

        @Override
        public void showWalletError(ApiError errorBody) {
        }
    };

    @Before
    public void setUp() throws Exception {
        WalletTestServer.reset();
        TokenStore store = WalletTestSupport.tokenStore();
        store.setAccessToken("wallet-token");
        store.setParentToken("host-token");
    }

    @After
    public void tearDown() {
        WalletTestServer.release();
    }

    @Test
    public void aWithdrawalWithoutChargeGoesStraightToTheOtpAndIsConfirmedByIt() throws Exception {
        answer("GET /wallet/v1/withdraw/charges", 200,
                "{\"status\":200,\"data\":{\"channel\":\"bkash\",\"amount\":50000,\"charge\":0}}");
        answer("POST /wallet/v1/withdraw/init", 200, "{\"data\":{\"withdraw_request_id\":\"wr-1\"}}");
        answer("POST /v1/wallet/withdraw/otp", 200,
                "{\"data\":{\"retry_in\":60,\"sent_to\":\"017****1111\",\"uuid\":\"otp-1\"}}");
        answer("POST /v1/wallet/withdraw/otp/verify", 200, "{\"data\":{\"message\":\"ok\"}}");
        WithdrawMethod bkash = new Gson().fromJson("{\"channel\":\"bkash\",\"name\":\"bKash\",\"type\":\"mfs\","
                + "\"min_amount\":5000,\"max_amount\":2500000}", WithdrawMethod.class);
        WithdrawHomePresenterImpl presenter = new WithdrawHomePresenterImpl();
        presenter.attachView(view);

        presenter.submitWithdraw(bkash, "500", "01711111111");
        awaitOnMain(() -> otpSent.get() != null);

        assertEquals("/wallet/v1/withdraw/charges?channel=bkash&amount=50000", WalletTestServer.requests.get(0).path);
        String init = WalletTestServer.requests.get(1).body;
        assertTrue(init, init.contains("\"receiver_phone\":\"01711111111\"") && init.contains("\"amount\":50000"));
        assertEquals("Bearer host-token", WalletTestServer.requests.get(2).authorization);
        assertTrue(WalletTestServer.requests.get(2).body.contains("\"withdraw_request_id\":\"wr-1\""));
        assertEquals("otp-1", otpSent.get().getUuid());

        VerifyWithdrawOtp verify = new VerifyWithdrawOtp();
        verify.setCode("123456");
        verify.setUuid(otpSent.get().getUuid());
        presenter.verifyOtp(verify);
        awaitOnMain(() -> verified.get() != null);

        assertTrue(WalletTestServer.requests.get(3).body.contains("\"code\":\"123456\""));
        assertSame(otpRequest.get(), verified.get());
    }
}
