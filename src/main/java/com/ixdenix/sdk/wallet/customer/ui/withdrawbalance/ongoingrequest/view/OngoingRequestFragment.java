/*
 * Shows the user's ongoing withdrawal requests as a paged, swipe-to-refresh list whose entries
 * count their timeouts down once per second. A withdraw button is hidden while the wallet is
 * locked. onViewCreated asks the presenter for the first page, and scrolling to the end asks for
 * the next. Swipe refresh, or a resume while the token store's pending Mfs flag is set, clears the
 * list and starts over. The list object is shared with OngoingRequestsAdapter, so each change to
 * it is followed by notifyDataSetChanged. Tapping an item opens the ATM withdrawal steps for
 * atm-channel requests and the history details for the others.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.ongoingrequest.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.callback.WalletInfoCallback;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoDataResponse;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseFragment;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdrawsteps.view.AtmWithdrawStepsActivity;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.historydetails.WithdrawHistoryDetailsActivity;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.view.WithdrawHomeActivity;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.ongoingrequest.OngoingRequestContract;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.ongoingrequest.presenter.OngoingRequestPresenterImpl;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * @description   Ongoing request view
 */

public class OngoingRequestFragment extends WalletBaseFragment<OngoingRequestContract.OngoingRequestView,
        OngoingRequestContract.OngoingRequestPresenter> implements OngoingRequestContract.OngoingRequestView,
        OngoingRequestsAdapter.OnItemSelectListener, View.OnClickListener {

    private PayUser payUser;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * This is the same list instance the adapter reads. The fragment adds to it and clears it, and
     * the countdown tick changes its items in place.
     */
    private ArrayList requests;
    private OngoingRequestsAdapter adapter;
    private RelativeLayout emptyView;
    private Handler handler;
    private Runnable pollTask;
    /**
     * Set by onPause and cleared only when onResume reloads, so a pending flag triggers a reload
     * only after the fragment has been paused.
     */
    private boolean wasPaused;
    private TextView withdrawButton;
    /**
     * Records whether a non-empty list has been shown since the last empty first page. The token
     * store is told of a change only when the list goes from having items to empty.
     */
    private boolean hasShownItems;

    /**
     * The system re-creates the fragment through this constructor after a rotation or a process
     * restore; the user comes back from the arguments in onCreateView.
     */
    public OngoingRequestFragment() {
    }

    public OngoingRequestFragment(PayUser payUser){
        this.payUser = payUser;
        Bundle arguments = new Bundle();
        arguments.putParcelable("pay_user", payUser);
        setArguments(arguments);
    }

    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    // The last item is on screen when the visible child count plus the first
                    // visible position reaches the item count. For example, with 10 items, 4
                    // children on screen and the first visible at position 6, 4 + 6 = 10, so the
                    // next page is requested. Only downward scrolls (dy > 0) are checked.
                    int firstVisible = layoutManager.getChildCount();
                    int total = layoutManager.getItemCount();
                    if (firstVisible + layoutManager.findFirstVisibleItemPosition() >= total) {
                        getPresenter().loadNextPage();
                    }
                }
            }
        });
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setOnRefreshListener(this::reloadRequests);
    }

    private void reloadRequests() {
        // Ticking stops before the list is cleared so no tick runs over the emptied list. It
        // restarts when a new page arrives with items.
        stopTicking();
        emptyView.setVisibility(View.GONE);
        requests.clear();
        adapter.notifyDataSetChanged();
        getPresenter().refresh();
        // The wallet is fetched again on each reload so the withdraw button follows the wallet's
        // current lock state.
        refreshWalletState();
    }

    private void refreshWalletState() {
        IxdenixPayRepo.getInstance().fetchWalletInfo(new WalletInfoCallback() {
            @Override
            public void onWalletLoaded(Wallet wallet) {
                if (wallet == null) return;
                // A null wallet and any error leave the button's visibility unchanged.
                withdrawButton.setVisibility(wallet.isLocked() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(ApiError apiError) {
            }
        });
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OngoingRequestsAdapter(this, requests);
        recyclerView.setAdapter(adapter);
    }

    private void bindViews(View view) {
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color);
        emptyView = (RelativeLayout) view.findViewById(R.id.rl_empty_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_ongoing_requests);
        withdrawButton = (TextView) view.findViewById(R.id.tv_withdraw);
        requests = new ArrayList();
        withdrawButton.setOnClickListener(this);
    }

    private void tickCountdowns() {
        Iterator iterator = requests.iterator();
        while (iterator.hasNext()) {
            WithdrawInfoDataResponse response = (WithdrawInfoDataResponse) iterator.next();
            // A zero timeout is left as it is. Any other timeout drops by one each tick, and the
            // request stays in the list.
            if (response.getTimeout().longValue() != 0) {
                response.setTimeout(Long.valueOf(response.getTimeout().longValue() - 1));
            }
        }
        adapter.notifyDataSetChanged();
        // The task reposts itself every 1000 ms, so it keeps running until stopTicking removes it.
        handler.postDelayed(pollTask, 1000);
    }

    private void stopTicking() {
        if (handler != null) {
            handler.removeCallbacks(pollTask);
            handler = null;
        }
    }

    private void startTicking() {
        // Stopping first means each new page restarts a single countdown loop instead of adding
        // another.
        stopTicking();
        handler = new Handler();
        pollTask = () -> tickCountdowns();
        handler.post(pollTask);
    }

    @Override
    public void onItemSelected(int position) {
        // -1 is the position reported for a row no longer bound to the adapter, and such taps are
        // ignored.
        if (position == -1) return;
        WithdrawInfoDataResponse response = (WithdrawInfoDataResponse) requests.get(position);
        // Requests whose channel type is exactly "atm" go to the ATM steps screen. Every other
        // channel type opens the history details.
        if ("atm".equals(response.getChannelType())) {
            startActivity(AtmWithdrawStepsActivity.createIntent(getActivity(), response.getChannel(), response));
        } else {
            startActivity(WithdrawHistoryDetailsActivity.newIntent(getActivity(), response));
        }
    }

    @Override
    public void showError(ApiError apiError) {
        showApiError(apiError);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public OngoingRequestContract.OngoingRequestPresenter createPresenter() {
        return new OngoingRequestPresenterImpl();
    }

    @Override
    public void showRequests(ArrayList responseArrayList, int page) {
        // Only an empty first page means there are no requests. An empty later page takes the
        // other branch, appends nothing and restarts the ticking.
        if (page == 1 && responseArrayList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            stopTicking();
            if (hasShownItems) {
                hasShownItems = false;
                TokenStore.getInstance().notifyRechargeChanged();
            }
        } else {
            hasShownItems = true;
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            requests.addAll(responseArrayList);
            adapter.notifyDataSetChanged();
            startTicking();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == withdrawButton) {
            Intent intent = new Intent(getActivity(), WithdrawHomeActivity.class);
            intent.putExtra("pay_user", this.payUser);
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ongoing_request, container, false);
        payUser = getArguments().getParcelable("pay_user");
        bindViews(view);
        setupRecycler();
        // Views and the shared list are created before the recycler, which needs the list, and
        // before the scroll and refresh listeners that use both.
        refreshWalletState();
        setupScrollListener();
        setupSwipeRefresh();
        IxdenixPayTracker.trackOngoingWithdrawalClicked();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so the reposting task stops once the fragment is destroyed.
        stopTicking();
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending flag is cleared on every resume. The list reloads only when the flag was set
        // and the fragment had been paused since the last reload.
        if (TokenStore.getInstance().isPendingMfs() && wasPaused) {
            TokenStore.getInstance().setPendingMfs(false);
            wasPaused = false;
            reloadRequests();
        } else {
            TokenStore.getInstance().setPendingMfs(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts here, after onCreateView has bound the refresh layout and the list
        // that showLoading and showRequests touch.
        getPresenter().refresh();
    }
}
