/*
 * Shows the wallet's transactions as a paged list inside a pull-to-refresh layout, driven by a
 * presenter that loads pages and calls back into the view methods here. onCreate inflates the
 * layout, wires the views, reads the balance extra that launch puts on the intent, and then asks
 * the presenter for the first load. The scroll listener requests further pages and turns
 * pull-to-refresh on only at the top of the list. A first page replaces the list, later pages are
 * appended, and an empty first page swaps the list for the empty view.
 */
package com.ixdenix.sdk.wallet.customer.ui.transactionlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Transaction;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.other.DaddySwipeRefreshLayout;
import com.ixdenix.sdk.wallet.customer.ui.other.EndlessRecyclerOnScrollListener;
import com.ixdenix.sdk.wallet.customer.ui.transactiondetail.WalletTransactionDetailActivity;

import java.util.ArrayList;

public final class WalletTransactionListActivity extends WalletBaseActivity<TransactionListView, TransactionListPresenter>
        implements TransactionListView, TransactionRecyclerViewAdapter.TransactionListClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    private DaddySwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private RelativeLayout emptyView;
    private TransactionRecyclerViewAdapter adapter;
    private EndlessRecyclerOnScrollListener scrollListener;
    private double currentBalance;

    private void setupViews() {
        emptyView = (RelativeLayout) findViewById(R.id.empty_view);
        swipeRefreshLayout = (DaddySwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Tells the refresh layout whether the list can still scroll upward (direction -1), so a
        // downward pull counts as a refresh only once the list is at its top.
        swipeRefreshLayout.setCanChildScrollUpCallback(new DaddySwipeRefreshLayout.ScrollUpApplicableListener() {
            @Override
            public boolean canScrollUp() {
                return recyclerView != null && ViewCompat.canScrollVertically(recyclerView, -1);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new TransactionRecyclerViewAdapter(this, new ArrayList<Transaction>());
        recyclerView.setAdapter(adapter);

        scrollListener = new EndlessRecyclerOnScrollListener(recyclerView) {
            @Override
            public void onLoadMore(int current_page) {
                // Both checks are needed: without them, repeated scroll callbacks could request a
                // page past the end or a second page while one is still loading.
                if (getPresenter().isHasMore() && !getPresenter().isLoading()) {
                    getPresenter().loadNextPage();
                }
            }

            @Override
            public void onTopReached() {
                // Pull-to-refresh is re-enabled only on reaching the top, and any leftover spinner
                // is cleared at the same time.
                if (!swipeRefreshLayout.isEnabled()) {
                    swipeRefreshLayout.setEnabled(true);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onTopLeft() {
                // Disabling refresh away from the top stops a pull gesture in the middle of the
                // list from reloading it.
                if (swipeRefreshLayout.isEnabled()) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onScrollDirectionChanged() {

            }
        };

        recyclerView.addOnScrollListener(scrollListener);
    }

    private void readIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            currentBalance = getIntent().getExtras().getDouble("current_balance");
        }
    }

    public static void launch(Context context, double walletBalance) {
        Intent intent = new Intent(context, WalletTransactionListActivity.class);
        intent.putExtra("current_balance", walletBalance);
        context.startActivity(intent);
    }

    @Override public void showTransactions(ArrayList<Transaction> transactions, int page) {
        // An empty first page means there is nothing to show at all, so the empty view replaces
        // the list and nothing reaches the adapter.
        if (page == 1 && transactions.isEmpty()) {
            if (emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            return;
        }

        // Page 1 arrives on the first load and on refresh, so the old rows are cleared before
        // adding to avoid duplicates. Later pages skip this and append.
        if (page == 1) {
            if (emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            adapter.clear();
        }

        if (transactions.size() > 0) {
            adapter.addAll(transactions);
        }
    }

    @Override public void showFooterProgress() {
        // The change is posted to the RecyclerView so it runs after the current scroll or layout
        // pass, not inside it. Transaction.EMPTY is added as a footer row while the next page
        // loads.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.addItem(Transaction.EMPTY);
            }
        });
    }

    @Override public void hideFooterProgress() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.removeItem(Transaction.EMPTY);
            }
        });
    }

    /**
     * Errors reuse the empty view in place of the list.
     */
    @Override
    public void showError() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override public void showProgress() {
        this.swipeRefreshLayout.setRefreshing(true);
    }

    @Override public void hideProgress() {
        this.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public TransactionListPresenter createPresenter() {
        return new TransactionListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet_transaction_list);

        setupToolbar(getString(R.string.transaction_list_title));
        setupViews();
        readIntentExtras();

        // The initial load goes through retry, so the first load and a retry take the same path.
        getPresenter().retry();
    }

    @Override public void onRefresh() {
        // The scroll listener is reset before reloading so its paging state matches a list that
        // restarts from page 1.
        scrollListener.reset();
        getPresenter().refresh();
    }

    @Override public void onTransactionClick(Transaction transaction) {
        WalletTransactionDetailActivity.start(this, transaction);
        // The amount is divided by 100.0 in floating point, so 1250 is tracked as 12.5.
        IxdenixPayTracker.trackTransactionDetails(transaction.getTransactionId(), transaction.getAmount() / 100.0);
    }

    @Override public void showPageError(ApiError apiError, int currentPage) {
    }
}
