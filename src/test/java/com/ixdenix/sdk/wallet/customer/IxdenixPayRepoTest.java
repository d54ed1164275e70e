package com.ixdenix.sdk.wallet.customer;

import static com.ixdenix.sdk.wallet.customer.WalletTestServer.answer;
import static com.ixdenix.sdk.wallet.customer.WalletTestServer.awaitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.ixdenix.sdk.wallet.customer.callback.PaymentRequestCallbackImpl;
import com.ixdenix.sdk.wallet.customer.callback.WalletEventCallbackImpl;
import com.ixdenix.sdk.wallet.customer.callback.WalletInfoCallback;
import com.ixdenix.sdk.wallet.customer.callback.WalletLoginCallback;
import com.ixdenix.sdk.wallet.customer.callback.WalletOngoingWithdrawCallback;
import com.ixdenix.sdk.wallet.customer.model.api.LoginRequest;
import com.ixdenix.sdk.wallet.customer.model.api.PaymentRequest;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.other.PinEntryEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IxdenixPayRepoTest {

    private TokenStore store;

    @Before
    public void setUp() throws Exception {
        WalletTestServer.reset();
        store = WalletTestSupport.tokenStore();
    }

    @After
    public void tearDown() {
        WalletTestServer.release();
    }

    private static LoginRequest loginRequest() {
        LoginRequest request = new LoginRequest();
        request.setPhone("01700000000");
        request.setAccessToken("host-token");
        return request;
    }

    @Test
    public void loginStoresTheSessionAndLogsIn() throws Exception {
        answer("POST /wallet/v1/auth/login", 200, "{\"data\":{\"access_token\":\"wallet-token\",\"token_type\":\"Bearer\","
                + "\"refresh_token\":\"refresh\",\"expires_in\":3600,\"user_data\":\"u1\"}}");
        AtomicReference<String> result = new AtomicReference<>();

        IxdenixPayRepo.getInstance().login(loginRequest(), new WalletLoginCallback() {
            @Override
            public void onLoginSuccess() {
                result.set("ok");
            }

            @Override
            public void onError(ApiError apiError) {
                result.set("error");
            }
        });
        awaitOnMain(() -> result.get() != null);

        assertEquals("ok", result.get());
        assertTrue(WalletTestServer.requests.get(0).body.contains("\"phone\":\"01700000000\""));
        assertEquals("Bearer wallet-token", store.getBearerToken());
        assertEquals("refresh", store.getRefreshToken());
        assertEquals("Bearer host-token", store.getParentBearerToken());
        // The phone is the phone; the user id is the one the back end answers (a transfer's source id).
        assertEquals("01700000000", store.getPhoneNumber());
        assertEquals("u1", store.getUserId());
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Math.abs(store.getExpirationTime() - (now + 3600)) < 5);
        assertTrue(IxdenixPayRepo.getInstance().isLoggedIn());
    }

    @Test
    public void loginRejectedAsUnauthorizedGivesUnauthorizedErrorAndAllowsAnotherTry() throws Exception {
        answer("POST /wallet/v1/auth/login", 401,
                "{\"errors\":[{\"status\":401,\"code\":\"401001\",\"title\":\"user not found\"}]}");
        AtomicReference<ApiError> error = new AtomicReference<>();
        WalletLoginCallback callback = new WalletLoginCallback() {
            @Override
            public void onLoginSuccess() {
            }

            @Override
            public void onError(ApiError apiError) {
                error.set(apiError);
            }
        };

        IxdenixPayRepo.getInstance().login(loginRequest(), callback);
        awaitOnMain(() -> error.get() != null);
        assertTrue(error.get() instanceof UnAuthorizedError);
        assertFalse(IxdenixPayRepo.getInstance().isLoggedIn());

        error.set(null);
        IxdenixPayRepo.getInstance().login(loginRequest(), callback);
        awaitOnMain(() -> error.get() != null);
        assertEquals(2, WalletTestServer.requests.size());
    }

    @Test
    public void walletInfoCarriesTheServerTimeForTheLockCountdown() throws Exception {
        store.setAccessToken("wallet-token");
        // The lock runs out 90 s after the server's clock, which reaches the app as the Date header.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String expiry = iso.format(new Date(System.currentTimeMillis() / 1000 * 1000 + 90_000));
        answer("GET /wallet/v1/wallet", 200, "{\"data\":{\"id\":\"w1\",\"amount\":1500.5,\"is_locked\":true,"
                + "\"lock_expires_at\":\"" + expiry + "\"}}");
        AtomicReference<Wallet> loaded = new AtomicReference<>();

        IxdenixPayRepo.getInstance().fetchWalletInfo(new WalletInfoCallback() {
            @Override
            public void onWalletLoaded(Wallet wallet) {
                loaded.set(wallet);
            }

            @Override
            public void onError(ApiError apiError) {
            }
        });
        awaitOnMain(() -> loaded.get() != null);

        assertEquals("Bearer wallet-token", WalletTestServer.requests.get(0).authorization);
        assertEquals(1500.5, loaded.get().getAmount(), 0.0);
        int remaining = loaded.get().getLockRemainingSeconds();
        assertTrue("remaining " + remaining, remaining >= 88 && remaining <= 90);
    }

    @Test
    public void ongoingWithdrawIsFoundOnlyWhenOneIsReturned() throws Exception {
        AtomicReference<String> outcome = new AtomicReference<>();
        WalletOngoingWithdrawCallback callback = new WalletOngoingWithdrawCallback() {
            @Override
            public void onOngoingWithdrawFound() {
                outcome.set("found");
            }

            @Override
            public void onNoOngoingWithdraw() {
                outcome.set("none");
            }
        };

        answer("GET /wallet/v1/withdraw", 200, "{\"status\":200,\"data\":[{\"id\":\"r1\",\"amount\":50000,\"status\":\"pending\"}]}");
        IxdenixPayRepo.getInstance().checkOngoingWithdraw(callback);
        awaitOnMain(() -> outcome.get() != null);
        assertEquals("found", outcome.get());
        assertEquals("/wallet/v1/withdraw?ongoing=true&page=1&page_size=2", WalletTestServer.requests.get(0).path);

        outcome.set(null);
        answer("GET /wallet/v1/withdraw", 200, "{\"status\":200,\"data\":[]}");
        IxdenixPayRepo.getInstance().checkOngoingWithdraw(callback);
        awaitOnMain(() -> outcome.get() != null);
        assertEquals("none", outcome.get());
    }

    @Test
    public void pinDialogSendsOnlyAFourDigitPin() throws Exception {
        store.setAccessToken("wallet-token");
        answer("POST /wallet/v1/payments", 200, "{\"data\":{}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PinEntryEditText pinInput = new PinEntryEditText(activity, Robolectric.buildAttributeSet().build());
        TextView errorView = new TextView(activity);
        errorView.setVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        AtomicReference<String> result = new AtomicReference<>();
        IxdenixPayRepo.PinConfirmListener confirm = new IxdenixPayRepo.PinConfirmListener(IxdenixPayRepo.getInstance(), pinInput, errorView, activity,
                new PaymentRequest(), 2500L, "ride-42", new PaymentRequestCallbackImpl() {
                    @Override
                    public void onSuccess(com.ixdenix.sdk.wallet.customer.model.db.Nonce nonce) {
                        result.set("paid");
                    }
                }, dialog);

        pinInput.setText("123");
        confirm.onClick(null);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        Thread.sleep(200);
        assertTrue(WalletTestServer.requests.isEmpty());
        assertNull(result.get());

        pinInput.setText("1234");
        confirm.onClick(null);
        assertEquals(View.GONE, errorView.getVisibility());
        awaitOnMain(() -> result.get() != null);
        String body = WalletTestServer.requests.get(0).body;
        assertTrue(body, body.contains("1234") && body.contains("ride-42") && body.contains("2500"));
    }

    @Test
    public void twoPinVerificationRequestsLeaveNoSpinnerUp() throws Exception {
        store.setAccessToken("wallet-token");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        IxdenixPayRepo.getInstance().startPinVerification(activity);
        IxdenixPayRepo.getInstance().startPinVerification(activity);
        awaitOnMain(() -> ShadowToast.shownToastCount() == 2);

        assertEquals(2, ShadowDialog.getShownDialogs().size());
        for (Dialog spinner : ShadowDialog.getShownDialogs()) {
            assertFalse(spinner.isShowing());
        }
    }

    @Test
    public void logoutEndsTheSessionAndClosesTheWalletScreens() {
        store.setUserId("u1");
        store.setAccessToken("wallet-token");
        List<String> closed = new ArrayList<>();
        store.addCallback(new WalletEventCallbackImpl() {
            @Override
            public void onWalletClosed() {
                closed.add("closed");
            }
        });
        assertEquals("wallet-token", IxdenixPayRepo.getInstance().getToken());

        IxdenixPayRepo.getInstance().logout();

        assertFalse(IxdenixPayRepo.getInstance().isLoggedIn());
        assertEquals("", IxdenixPayRepo.getInstance().getToken());
        assertEquals(1, closed.size());
    }
}
