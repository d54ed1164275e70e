package com.ixdenix.sdk.wallet.customer;

import static com.ixdenix.sdk.wallet.customer.WalletTestServer.awaitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.ixdenix.sdk.wallet.customer.callback.WalletInfoCallback;
import com.ixdenix.sdk.wallet.customer.callback.WalletLoginCallback;
import com.ixdenix.sdk.wallet.customer.callback.WalletOngoingWithdrawCallback;
import com.ixdenix.sdk.wallet.customer.model.api.CustomerSearchResponse;
import com.ixdenix.sdk.wallet.customer.model.api.LoginRequest;
import com.ixdenix.sdk.wallet.customer.model.api.LoginResponse;
import com.ixdenix.sdk.wallet.customer.model.api.PinChangeRequest;
import com.ixdenix.sdk.wallet.customer.model.api.RegistrationRequest;
import com.ixdenix.sdk.wallet.customer.model.api.SendMoneyRequest;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethodRoot;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge.WithdrawChargeDataResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoRootResponse;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.changepin.ChangePinPresenter;
import com.ixdenix.sdk.wallet.customer.ui.changepin.ChangePinView;
import com.ixdenix.sdk.wallet.customer.ui.home.HomePresenter;
import com.ixdenix.sdk.wallet.customer.ui.landing.LandingPresenter;
import com.ixdenix.sdk.wallet.customer.ui.landing.LandingView;
import com.ixdenix.sdk.wallet.customer.ui.registration.RegistrationPresenter;
import com.ixdenix.sdk.wallet.customer.ui.registration.RegistrationView;
import com.ixdenix.sdk.wallet.customer.ui.transfer.TransferPresenter;
import com.ixdenix.sdk.wallet.customer.ui.transfer.TransferView;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.InitWithdraw;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.VerifyWithdrawOtp;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpRequest;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpResponseData;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.WithdrawHomeContract;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.presenter.WithdrawHomePresenterImpl;
import com.ixdenix.stub.backend.BackendStub;
import com.ixdenix.stub.backend.WalletRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** The wallet's calls against the back-end stand-in: sign-up, login, PIN change, transfer, withdrawal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletStandInTest {

    private BackendStub stub;
    private WalletRoutes wallet;

    @Before
    public void setUp() throws Exception {
        WalletTestSupport.tokenStore();
        stub = new BackendStub().start();
        wallet = WalletRoutes.register(stub);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** Logs the wallet in as the host app does, with the phone and the host app's own token. */
    private static void login(String phone, String hostToken) throws InterruptedException {
        LoginRequest request = new LoginRequest();
        request.setPhone(phone);
        request.setAccessToken(hostToken);
        AtomicReference<String> login = new AtomicReference<>();
        IxdenixPayRepo.getInstance().login(request, new WalletLoginCallback() {
            @Override
            public void onLoginSuccess() {
                login.set("ok");
            }

            @Override
            public void onError(ApiError apiError) {
                login.set("error");
            }
        });
        awaitOnMain(() -> login.get() != null);
        assertEquals("ok", login.get());
    }

    private static Wallet loadWallet() throws InterruptedException {
        AtomicReference<Wallet> loaded = new AtomicReference<>();
        IxdenixPayRepo.getInstance().fetchWalletInfo(new WalletInfoCallback() {
            @Override
            public void onWalletLoaded(Wallet w) {
                loaded.set(w);
            }

            @Override
            public void onError(ApiError apiError) {
            }
        });
        awaitOnMain(() -> loaded.get() != null);
        return loaded.get();
    }

    @Test
    public void aLoggedInUserSendsMoneyAndBothBalancesMove() throws Exception {
        wallet.addAccount("01700000000", "Rahim", "1234", 100000);
        WalletRoutes.Account receiver = wallet.addAccount("01800000000", "Karim", "4321", 0);
        login("01700000000", stub.issueToken(stub.addDriver("01700000000", "secret")));
        assertEquals(100000.0, loadWallet().getAmount(), 0.0);

        AtomicReference<Object> outcome = new AtomicReference<>();
        TransferView view = new TransferView() {
            @Override
            public void showWallet(Wallet w) {
            }

            @Override
            public void onWalletError(ApiError error) {
            }

            @Override
            public void showSearchResults(CustomerSearchResponse searchResponse) {
                outcome.set(searchResponse.getData());
            }

            @Override
            public void onSendMoneySuccess() {
                outcome.set("sent");
            }

            @Override
            public void onSearchError(ApiError error) {
                outcome.set(error);
            }

            @Override
            public void onSendMoneyError(ApiError error) {
                outcome.set(error);
            }

            @Override
            public Context getContext() {
                return ApplicationProvider.getApplicationContext();
            }
        };
        TransferPresenter presenter = new TransferPresenter();
        presenter.attachView(view);
        presenter.searchCustomer("01800000000");
        awaitOnMain(() -> outcome.get() != null);
        assertEquals(receiver.id, outcome.get());

        SendMoneyRequest send = new SendMoneyRequest();
        send.setReceiverUserId(receiver.id);
        send.setAmount(25000);
        send.setPin("1234");
        outcome.set(null);
        presenter.sendMoney(send);
        awaitOnMain(() -> outcome.get() != null);

        assertEquals("sent", outcome.get());
        assertEquals(75000.0, loadWallet().getAmount(), 0.0);
        assertEquals(25000, receiver.balance);
        assertEquals(1, receiver.transactions.size());
    }

    @Test
    public void aConfirmedWithdrawalTakesAmountAndChargeAndShowsAsOngoing() throws Exception {
        WalletRoutes.Account account = wallet.addAccount("01700000000", "Rahim", "1234", 100000);
        TokenStore store = TokenStore.getInstance();
        WithdrawHomePresenterImpl presenter = new WithdrawHomePresenterImpl();
        WithdrawFlowView view = new WithdrawFlowView();
        presenter.attachView(view);
        login("01700000000", stub.issueToken(stub.addDriver("01700000000", "secret")));
        assertTrue(!store.getAccessToken().isEmpty());

        WithdrawMethod bkash = new Gson().fromJson("{\"channel\":\"bkash\",\"name\":\"bKash\",\"type\":\"mfs\","
                        + "\"min_amount\":5000,\"max_amount\":2500000}",
                        WithdrawMethod.class);
        presenter.submitWithdraw(bkash, "200", "01711111111");
        awaitOnMain(() -> view.charge != null);
        // 1.85 % of 200.00 is 3.70: the user confirms the charge and the withdrawal starts.
        assertEquals(370L, (long) view.charge.getCharge());
        presenter.initWithdraw(view.init, false);
        awaitOnMain(() -> view.otp != null);

        VerifyWithdrawOtp verify = new VerifyWithdrawOtp();
        verify.setUuid(view.otp.getUuid());
        verify.setCode(wallet.otps.get(view.otp.getUuid()));
        presenter.verifyOtp(verify);
        awaitOnMain(() -> view.confirmed);

        assertEquals(100000 - 20370, account.balance);
        AtomicReference<String> ongoing = new AtomicReference<>();
        IxdenixPayRepo.getInstance().checkOngoingWithdraw(new WalletOngoingWithdrawCallback() {
            @Override
            public void onOngoingWithdrawFound() {
                ongoing.set("found");
            }

            @Override
            public void onNoOngoingWithdraw() {
                ongoing.set("none");
            }
        });
        awaitOnMain(() -> ongoing.get() != null);
        assertEquals("found", ongoing.get());
    }

    @Test
    public void signUpNeedsTheCodeSentByTheLandingScreen() throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        LandingPresenter landing = new LandingPresenter();
        landing.attachView(new LandingView() {
            @Override
            public void openVerification() {
                outcome.set("verify");
            }

            @Override
            public void showOtpSent(long duration) {
            }

            @Override
            public void showError(ApiError apiError) {
                outcome.set(apiError);
            }

            @Override
            public Context getContext() {
                return ApplicationProvider.getApplicationContext();
            }
        });
        landing.requestOtp("01900000000");
        awaitOnMain(() -> outcome.get() != null);
        assertEquals("verify", outcome.get());

        RegistrationPresenter registration = new RegistrationPresenter();
        registration.attachView(new RegistrationView() {
            @Override
            public void showRegistrationSuccess(RegistrationRequest request, LoginResponse loginResponse) {
                outcome.set(loginResponse);
            }

            @Override
            public void showRegistrationError(RegistrationRequest request, ApiError error) {
                outcome.set(error);
            }
        });
        RegistrationRequest request = new RegistrationRequest();
        request.setName("Jamal");
        request.setPhone("01900000000");
        request.setPin("2468");
        request.setOtp("not-the-code");
        outcome.set(null);
        registration.register(request);
        awaitOnMain(() -> outcome.get() != null);
        assertEquals("The code is not valid", ((ApiError) outcome.get()).getLocalizedMessage("en"));

        request.setOtp(wallet.otps.get("01900000000"));
        outcome.set(null);
        registration.register(request);
        awaitOnMain(() -> outcome.get() != null);
        assertEquals(wallet.accounts.get("01900000000").id, ((LoginResponse) outcome.get()).getData().getUserData());
        assertEquals("2468", wallet.accounts.get("01900000000").pin);
    }

    @Test
    public void changingThePinNeedsTheOldOne() throws Exception {
        WalletRoutes.Account account = wallet.addAccount("01700000000", "Rahim", "1234", 0);
        login("01700000000", stub.issueToken(stub.addDriver("01700000000", "secret")));
        AtomicReference<Object> outcome = new AtomicReference<>();
        ChangePinPresenter presenter = new ChangePinPresenter();
        presenter.attachView(new ChangePinView() {
            @Override
            public void showError(ApiError apiError) {
                outcome.set(apiError);
            }

            @Override
            public void onPinChanged() {
                outcome.set("changed");
            }

            @Override
            public Context getContext() {
                return ApplicationProvider.getApplicationContext();
            }
        });

        PinChangeRequest wrong = new PinChangeRequest();
        wrong.setOldPin("9999");
        wrong.setPin("5678");
        presenter.changePin(wrong);
        awaitOnMain(() -> outcome.get() != null);
        assertEquals("PIN is incorrect", ((ApiError) outcome.get()).getLocalizedMessage("en"));
        assertEquals("1234", account.pin);

        PinChangeRequest right = new PinChangeRequest();
        right.setOldPin("1234");
        right.setPin("5678");
        outcome.set(null);
        presenter.changePin(right);
        awaitOnMain(() -> outcome.get() != null);
        assertEquals("changed", outcome.get());
        assertEquals("5678", account.pin);
    }

    /** Follows the withdraw screen's steps: the charge to confirm, the OTP sent, the confirmation. */
    static final class WithdrawFlowView implements WithdrawHomeContract.WithdrawHomeView {
        volatile WithdrawChargeDataResponse charge;
        volatile InitWithdraw init;
        volatile WithdrawOtpResponseData otp;
        volatile boolean confirmed;

        @Override
        public void showWithdrawCharge(WithdrawChargeDataResponse data, InitWithdraw initWithdraw) {
            init = initWithdraw;
            charge = data;
        }

        @Override
        public void showOtpResponse(WithdrawOtpResponseData data, WithdrawOtpRequest request, boolean isResend) {
            otp = data;
        }

        @Override
        public void showOtpSent(WithdrawOtpRequest request) {
            confirmed = true;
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
    }
}
