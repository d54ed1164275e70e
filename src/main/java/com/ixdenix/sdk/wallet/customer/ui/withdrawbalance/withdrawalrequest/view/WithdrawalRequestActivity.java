/*
 * Hosts the withdrawal screen: it reads the required PayUser from the launch intent, records its
 * user type in the token store, and asks its presenter to log in before showing content. While
 * login runs, a non-cancelable progress dialog covers the screen. On success the presenter calls
 * back to build two tabs, ongoing requests and history, and on failure the error is shown and the
 * activity closes. The tabs therefore never appear unless login succeeds.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.withdrawalrequest.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.history.view.WithdrawHistoryFragment;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.ongoingrequest.view.OngoingRequestFragment;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.withdrawalrequest.WithdrawalRequestContract;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.withdrawalrequest.presenter.WithdrawalRequestPresenterImpl;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRequestActivity extends WalletBaseActivity<WithdrawalRequestContract.WithdrawalRequestView, WithdrawalRequestContract.WithdrawalRequestPresenter>
        implements WithdrawalRequestContract.WithdrawalRequestView {

    private PayUser payUser;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ProgressDialog progressDialog;

    private void readPayUser() {
        // The key must match the one createIntent writes; a missing extra reaches the null check
        // below and stops the launch with an exception.
        payUser = getIntent().getParcelableExtra("pay_user");
        if (payUser == null) {
            throw new RuntimeException("Client must supply payUser");
        }

        if (payUser.getUserType() == null) {
            throw new RuntimeException("Client must supply user type: PayUser.UserType");
        }
        // Stores the enum constant's name string in the shared token store before any login call
        // runs.
        TokenStore.getInstance().setUserType(payUser.getUserType().name());
    }

    public static Intent createIntent(Activity activity, PayUser payUser) {
        Intent intent = new Intent(activity, WithdrawalRequestActivity.class);
        intent.putExtra("pay_user", payUser);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_request);
        readPayUser();
        // The dialog must exist before ensureLoggedIn, because the presenter shows it first;
        // showProgress skips a null dialog.
        initProgressDialog();
        setupToolbar(getString(R.string.withdrawal_request_title));
        // The views must be found before the presenter can call onWalletOpened, which builds the
        // pager into them.
        bindViews();
        IxdenixPayTracker.trackWithdrawalRequestClicked();
        getPresenter().ensureLoggedIn(payUser);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing when the activity goes away, so it does not outlive the
        // activity window; dismissDialog ignores any failure.
        hideProgress();
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_message));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void bindViews() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // Fragments and titles are paired by index, so each tab's title must be added right after
        // its fragment.
        fragments.add(new OngoingRequestFragment(payUser));
        titles.add(getString(R.string.ongoing_request_tab));

        fragments.add(new WithdrawHistoryFragment());
        titles.add(getString(R.string.withdraw_history_tab));

        WithdrawalRequestPagerAdapter pagerAdapter = new WithdrawalRequestPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showError(ApiError throwable) {
        showApiError(throwable);
        // A login error closes the screen after reporting it, so there is no retry here.
        finish();
    }

    @Override
    public void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        CommonUtil.dismissDialog(progressDialog);
    }

    @Override
    public WithdrawalRequestContract.WithdrawalRequestPresenter createPresenter() {
        return new WithdrawalRequestPresenterImpl();
    }

    @Override
    public void onWalletOpened() {
        setupViewPager();
    }
}
