package com.ixdenix.sdk.wallet.customer.ui.transfer;

import static com.ixdenix.sdk.wallet.customer.WalletTestServer.answer;
import static com.ixdenix.sdk.wallet.customer.WalletTestServer.awaitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ixdenix.sdk.wallet.customer.WalletTestServer;
import com.ixdenix.sdk.wallet.customer.WalletTestSupport;
import com.ixdenix.sdk.wallet.customer.model.api.CustomerSearchResponse;
import com.ixdenix.sdk.wallet.customer.model.api.SendMoneyRequest;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransferPresenterTest {

    private final List<Object> outcomes = new ArrayList<>();
    private final TransferView view = new TransferView() {
        @Override
        public void showWallet(Wallet wallet) {
        }

        @Override
        public void onWalletError(ApiError error) {
        }

        @Override
        public void showSearchResults(CustomerSearchResponse searchResponse) {
        }

        @Override
        public void onSendMoneySuccess() {
            outcomes.add("sent");
        }

        @Override
        public void onSearchError(ApiError error) {
        }

        @Override
        public void onSendMoneyError(ApiError error) {
            outcomes.add(error);
        }

        @Override
        public Context getContext() {
            return ApplicationProvider.getApplicationContext();
        }
    };

    @Before
    public void setUp() throws Exception {
        WalletTestServer.reset();
        WalletTestSupport.tokenStore().setAccessToken("wallet-token");
    }

    @After
    public void tearDown() {
        WalletTestServer.release();
    }

    private static SendMoneyRequest request() {
        SendMoneyRequest request = new SendMoneyRequest();
        request.setReceiverUserId("user-9");
        request.setAmount(20000);
        request.setPin("1234");
        return request;
    }

    @Test
    public void sendMoneyReportsSuccessOrTheServersReason() throws Exception {
        TransferPresenter presenter = new TransferPresenter();
        presenter.attachView(view);

        answer("POST /wallet/v1/transfers", 200, "{\"data\":{}}");
        presenter.sendMoney(request());
        awaitOnMain(() -> !outcomes.isEmpty());
        assertEquals("sent", outcomes.get(0));
        String body = WalletTestServer.requests.get(0).body;
        assertTrue(body, body.contains("\"receiver_user_id\":\"user-9\"") && body.contains("\"amount\":20000"));

        outcomes.clear();
        answer("POST /wallet/v1/transfers", 422,
                "{\"errors\":[{\"status\":422,\"code\":\"422024\",\"title\":\"insufficient\"}]}");
        presenter.sendMoney(request());
        awaitOnMain(() -> !outcomes.isEmpty());
        ApiError error = (ApiError) outcomes.get(0);
        assertEquals("422024", error.getCode());
        assertEquals("Insufficient Balance", error.getLocalizedMessage("en"));
    }
}
