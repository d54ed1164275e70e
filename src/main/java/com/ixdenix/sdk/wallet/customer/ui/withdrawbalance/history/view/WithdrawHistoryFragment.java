/*
 * Hosts the withdrawal history list. It builds the views, forwards pull-to-refresh, resume and
 * end-of-scroll events to the presenter, and applies the pages the presenter returns. The fragment
 * owns one list that the adapter reads directly: each page is appended to it, and each reload
 * clears it before the presenter starts again from page 1. Tapping a row opens the details screen
 * for that record.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.history.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoDataResponse;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseFragment;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.history.WithdrawHistoryContract;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.history.presenter.WithdrawHistoryPresenterImpl;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.historydetails.WithdrawHistoryDetailsActivity;

import java.util.ArrayList;

public class WithdrawHistoryFragment extends WalletBaseFragment<WithdrawHistoryContract.WithdrawHistoryView,
        WithdrawHistoryContract.WithdrawHistoryPresenter> implements WithdrawHistoryContract.WithdrawHistoryView,
        WithdrawHistoryAdapter.OnItemSelectListener {


    private RecyclerView recyclerView;
    private RelativeLayout emptyView;
    private SwipeRefreshLayout refreshLayout;
    private WithdrawHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<WithdrawInfoDataResponse> items;
    /**
     * Set by onPause and only reset when onResume reloads, so a reload on resume needs a pause
     * since creation or since the last such reload.
     */
    private boolean paused;

    @Override
    public WithdrawHistoryContract.WithdrawHistoryPresenter createPresenter() {
        return new WithdrawHistoryPresenterImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw_history, container, false);
        // bindViews must run first: it finds the views and creates the items list that
        // setupRecycler hands to the adapter and that the listeners rely on.
        bindViews(view);
        setupRecycler();
        setupScrollListener();
        setupRefresh();
        IxdenixPayTracker.trackWithdrawalHistoryClicked();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts once the view exists; it shows the refresh indicator and requests
        // page 1.
        getPresenter().refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload happens only when TokenStore reports a pending profile and the fragment was
        // paused before; both branches clear the pending flag.
        if (TokenStore.getInstance().isPendingProfile() && paused) {
            TokenStore.getInstance().setPendingProfile(false);
            paused = false;
            reloadData();
        } else {
            TokenStore.getInstance().setPendingProfile(false);
        }
    }


    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Request the next page once the end of the list is reached while scrolling down
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // Example: with 10 items, the first visible at position 6 and 4 rows on
                    // screen, 6 + 4 >= 10 triggers a request; the presenter's loading check
                    // ignores repeat scroll events while it runs.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        getPresenter().loadNextPage();
                    }
                }
            }
        });
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(() -> reloadData());
    }

    private void reloadData() {
        emptyView.setVisibility(View.GONE);
        // The shared list is emptied and the adapter notified before refresh, so old rows vanish
        // at once and new pages are appended to an empty list.
        items.clear();
        adapter.notifyDataSetChanged();
        getPresenter().refresh();
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new WithdrawHistoryAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    private void bindViews(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_withdraw_history);
        refreshLayout.setColorSchemeResources(R.color.swipe_refresh_color);
        emptyView = (RelativeLayout) view.findViewById(R.id.layout_withdraw_history_empty);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_withdraw_history);
        items = new ArrayList<>();
    }


    @Override
    public void onItemSelected(int position) {
        // -1 is RecyclerView.NO_POSITION, reported when the clicked row no longer has an adapter
        // position.
        if (position != -1) {
            WithdrawInfoDataResponse item = items.get(position);
            startActivity(WithdrawHistoryDetailsActivity.newIntent(getActivity(), item));
        }
    }

    @Override
    public void showHistoryItems(ArrayList<WithdrawInfoDataResponse> items, int page) {
        // Only an empty first page shows the empty view; an empty later page falls through to the
        // else branch, adds nothing and leaves the list visible.
        if (page == 1 && items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            this.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(ApiError apiError) {
        showApiError(apiError);
    }
}
