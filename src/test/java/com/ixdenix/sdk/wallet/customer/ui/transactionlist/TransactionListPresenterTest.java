package com.ixdenix.sdk.wallet.customer.ui.transactionlist;

import static com.ixdenix.sdk.wallet.customer.WalletTestServer.answer;
import static com.ixdenix.sdk.wallet.customer.WalletTestServer.awaitOnMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixdenix.sdk.wallet.customer.R;

import com.ixdenix.sdk.wallet.customer.WalletTestServer;
import com.ixdenix.sdk.wallet.customer.WalletTestSupport;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Transaction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransactionListPresenterTest {

    private final List<ArrayList<Transaction>> pages = new ArrayList<>();
    private final List<Integer> pageErrors = new ArrayList<>();
    private final TransactionListView view = new TransactionListView() {
        @Override
        public void showTransactions(ArrayList<Transaction> transactions, int page) {
            pages.add(transactions);
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void showFooterProgress() {
        }

        @Override
        public void hideFooterProgress() {
        }

        @Override
        public void showError() {
        }

        @Override
        public void showPageError(ApiError error, int page) {
            pageErrors.add(page);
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

    @Test
    public void pagesAreFetchedInTurnWithADateHeaderOnEachNewDay() throws Exception {
        TransactionListPresenter presenter = new TransactionListPresenter();
        presenter.attachView(view);
        answer("GET /wallet/v1/transactions", 200, "{\"data\":["
                + "{\"id\":\"t1\",\"amount\":100,\"type\":\"payment\",\"created_at\":\"2026-12-14T10:00:00.000Z\"},"
                + "{\"id\":\"t2\",\"amount\":200,\"type\":\"payment\",\"created_at\":\"2026-12-14T09:00:00.000Z\"},"
                + "{\"id\":\"t3\",\"amount\":300,\"type\":\"payment\",\"created_at\":\"2026-12-10T09:00:00.000Z\"}],"
                + "\"meta\":{}}");

        presenter.loadTransactions();
        awaitOnMain(() -> pages.size() == 1);

        assertEquals("/wallet/v1/transactions?page_size=20&page=1", WalletTestServer.requests.get(0).path);
        ArrayList<Transaction> first = pages.get(0);
        assertTrue(first.get(0).isChecked());
        assertFalse(first.get(1).isChecked());
        assertTrue(first.get(2).isChecked());

        answer("GET /wallet/v1/transactions", 500, "{\"errors\":[{\"status\":500,\"title\":\"down\"}]}");
        presenter.loadNextPage();
        awaitOnMain(() -> pageErrors.size() == 1);
        assertEquals("/wallet/v1/transactions?page_size=20&page=2", WalletTestServer.requests.get(1).path);
        assertEquals(2, (int) pageErrors.get(0));
    }

    @Test
    public void aLaterPageIsInsertedBelowTheRowsAlreadyShown() throws Exception {
        answer("GET /wallet/v1/transactions", 200, "{\"data\":["
                + "{\"id\":\"t1\",\"amount\":100,\"type\":\"payment\",\"created_at\":\"2026-12-14T10:00:00.000Z\"},"
                + "{\"id\":\"t2\",\"amount\":200,\"type\":\"payment\",\"created_at\":\"2026-12-14T09:00:00.000Z\"}],"
                + "\"meta\":{}}");
        ActivityController<WalletTransactionListActivity> controller =
                Robolectric.buildActivity(WalletTransactionListActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        WalletTransactionListActivity activity = controller.setup().get();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        awaitOnMain(() -> adapter.getItemCount() == 2);
        List<String> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });

        answer("GET /wallet/v1/transactions", 200, "{\"data\":["
                + "{\"id\":\"t3\",\"amount\":300,\"type\":\"payment\",\"created_at\":\"2026-12-10T09:00:00.000Z\"}],"
                + "\"meta\":{}}");
        activity.getPresenter().loadNextPage();
        awaitOnMain(() -> !activity.getPresenter().isLoading() && adapter.getItemCount() == 3);

        // The footer row goes in at 2, then the new page's row after it.
        assertEquals("[2+1, 3+1]", inserted.toString());
    }
}
