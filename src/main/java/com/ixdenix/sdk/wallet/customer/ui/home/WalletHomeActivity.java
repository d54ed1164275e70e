/*
 * Home screen of the wallet: it reads a pay user from the launching intent, asks the presenter to
 * load profile, wallet and settings, and builds the feature menu only after all three have
 * arrived, tracked by loadedFlags indexes 0, 1 and 2. Each of showProfile, showWallet and
 * showSettings sets its own flag; whichever completes the set rebuilds the features, opens a lock
 * timer or permanent lock dialog when the wallet calls for it, and refreshes the sliding
 * suggestion panel. Feature and suggestion clicks open other screens, and three result launchers
 * reload the wallet or profile when those screens return RESULT_OK.
 */
package com.ixdenix.sdk.wallet.customer.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo;
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.callback.SimplePaymentRequestCallback;
import com.ixdenix.sdk.wallet.customer.model.api.PaySettingsResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.PayFeature;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.model.db.Profile;
import com.ixdenix.sdk.wallet.customer.model.db.Suggestion;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.account.WalletAccountActivity;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.help.WalletHelpActivity;
import com.ixdenix.sdk.wallet.customer.ui.locktimer.LockTimerDialog;
import com.ixdenix.sdk.wallet.customer.ui.permanentlock.PermanentLockDialog;
import com.ixdenix.sdk.wallet.customer.ui.portwalletcashin.WalletPortWalletCashInActivity;
import com.ixdenix.sdk.wallet.customer.ui.transactionlist.WalletTransactionListActivity;
import com.ixdenix.sdk.wallet.customer.ui.transferwhitelist.TransferWhiteListActivity;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.withdrawalrequest.view.WithdrawalRequestActivity;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;
import com.ixdenix.sdk.wallet.customer.util.ViewUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

public final class WalletHomeActivity extends WalletBaseActivity<HomeView, HomePresenter> implements HomeView, SwipeRefreshLayout.OnRefreshListener, HomeSlidingRecyclerViewAdapter.HomeSlidingRecyclerClickListener, PayHomeRecyclerViewAdapter.OnHomeFeatureItemClickListener {

    private SlidingUpPanelLayout slidingPanel;
    private ImageView panelIcon;
    private RecyclerView slidingRecyclerView;
    private HomeSlidingRecyclerViewAdapter slidingAdapter;
    /**
     * Backing list for the sliding suggestion panel, handed to the adapter at creation;
     * updateSuggestionPanel adds or removes the lock suggestion here before pushing the list back
     * to the adapter.
     */
    private List slidingItems = new ArrayList<>();

    private RecyclerView featureRecyclerView;
    private PayHomeRecyclerViewAdapter featureAdapter;
    private TextView balanceText;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Kept while the wallet is locked indefinitely so the LOCKED suggestion is added at most once
     * and can later be removed by identity.
     */
    private Suggestion lockSuggestion;

    /**
     * Set from the "pay_user" intent extra; every menu rebuild calls payUser.getUserType(), so it
     * must be non-null by the time the show callbacks run.
     */
    private PayUser payUser;
    // Loaded state of profile, wallet and settings
    private boolean[] loadedFlags = {false, false, false};
    private Profile profile;
    private Wallet wallet;
    private PaySettingsResponse.Settings settings;
    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity is started.
     */
    private final ActivityResultLauncher<Intent> cashInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        onCashInResult(result);
    });
    private final ActivityResultLauncher<Intent> accountLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        onAccountResult(result);
    });
    private final ActivityResultLauncher<Intent> transferLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        onTransferResult(result);
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityWalletHome);
        // Runs before the views and the first load so payUser and the stored user type exist
        // before any presenter callback arrives.
        readIntentUser();
        setupToolbar(getString(R.string.walletHomeTitle));
        initViews();
        // Starts the profile, wallet and settings requests whose callbacks fill loadedFlags and
        // eventually build the menu.
        getPresenter().loadContent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the screen reloads the wallet with STATUS, which refreshes the menu and
        // panel without reopening the lock dialogs.
        getPresenter().loadWallet(HomePresenter.BALANCE_TYPE.STATUS);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }


    private void initViews() {
        slidingPanel = findViewById(R.id.slidingLayout);
        panelIcon = findViewById(R.id.panelHandleIcon);

        slidingRecyclerView = findViewById(R.id.suggestionRecyclerView);
        slidingAdapter = new HomeSlidingRecyclerViewAdapter(slidingItems, this);
        // Scrolling starts disabled; the slide listener below turns it on only when the panel is
        // nearly fully open.
        slidingRecyclerView.setLayoutManager(new ScrollDisableLayoutManager(this));
        slidingRecyclerView.setAdapter(slidingAdapter);
        // slidingItems is always empty at this point, so the panel starts hidden until
        // updateSuggestionPanel finds something to show.
        if (slidingItems.isEmpty())
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        slidingPanel.setScrollableView(slidingRecyclerView);

        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.refreshIndicator);
        refreshLayout.setOnRefreshListener(this);

        balanceText = findViewById(R.id.balanceText);

        featureRecyclerView = findViewById(R.id.featureRecyclerView);
        featureRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        featureAdapter = new PayHomeRecyclerViewAdapter(new ArrayList<>(), this);
        featureRecyclerView.setAdapter(featureAdapter);

        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The handle icon shrinks linearly as the panel opens: offset 0 gives 16dp, 0.5
                // gives 8dp and 1.0 gives 0.
                int size = ViewUtil.dpToPx(16 * (1.0f - slideOffset), WalletHomeActivity.this);
                ViewGroup.LayoutParams params = panelIcon.getLayoutParams();
                params.height = size;
                params.width = size;
                panelIcon.setLayoutParams(params);
                // List scrolling is allowed only above a 0.9 offset, so drags on a partly open
                // panel move the panel rather than the list.
                if (slideOffset > 0.9f)
                    ((ScrollDisableLayoutManager) slidingRecyclerView.getLayoutManager()).setScrollEnabled(true);
                else
                    ((ScrollDisableLayoutManager) slidingRecyclerView.getLayoutManager()).setScrollEnabled(false);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // The title is cleared while expanded and restored only when leaving the expanded
                // state, so other transitions leave it alone.
                if(newState == SlidingUpPanelLayout.PanelState.EXPANDED)
                    getSupportActionBar().setTitle(null);
                else if(previousState == SlidingUpPanelLayout.PanelState.EXPANDED)
                    getSupportActionBar().setTitle(getString(R.string.walletHomeTitle));
            }
        });
    }

    private void readIntentUser() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // With no extras payUser stays null and nothing is thrown here; a user that is present
            // must carry a type, or the check below throws.
            payUser = getIntent().getExtras().getParcelable("pay_user");
            if (payUser != null && payUser.getUserType() != null)
                TokenStore.getInstance().setUserType(payUser.getUserType().name());
        }
        if (payUser != null && payUser.getUserType() == null) {
            throw new RuntimeException("Client must supply user type: PayUser.UserType");
        }
    }

    /**
     * Any lock, indefinite or with an expiry, clears the stored tokens instead of refreshing the
     * features; an unlocked wallet is marked unlocked and the menu rebuilt.
     */
    private void updateSuggestionPanel() {
        if (wallet.isLockedIndefinitely() || wallet.hasLockExpiry())
            TokenStore.getInstance().clearTokens();
        else
            updateFeatures();
        if (wallet.isLockedIndefinitely()) {
            if (lockSuggestion == null) {
                lockSuggestion = new Suggestion(getString(R.string.lockedSuggestionTitle), getString(R.string.lockedSuggestionMessage), Suggestion.Action.LOCKED);
                slidingItems.add(lockSuggestion);
            }
        } else if (lockSuggestion != null && slidingItems.contains(lockSuggestion)) {
            slidingItems.remove(lockSuggestion);
            lockSuggestion = null;
        }
        // The choice between collapsing and hiding uses the adapter's current count, not the size
        // of slidingItems.
        if (slidingAdapter.getItemCount() > 0) {
            slidingAdapter.setSuggestions(slidingItems);
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            slidingAdapter.clearSuggestions();
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }
    }

    private void updateFeatures() {
        // Forces the unlocked state, so the rebuilt menu passes working=false and TRANSACTIONS
        // gets true as its last argument.
        wallet.setLocked(false);
        featureAdapter.setFeatures(buildFeatures(payUser.getUserType(), wallet.isLocked()));
    }

    /**
     * Called from onWalletLocked; marks the wallet locked so TRANSACTIONS is rebuilt with false as
     * its last argument.
     */
    private void lockWallet() {
        wallet.setLocked(true);
        featureAdapter.setFeatures(buildFeatures(payUser.getUserType(), wallet.isLocked()));
    }

    /**
     * The toolbar back arrow first collapses an expanded panel and only closes the screen when the
     * panel is not expanded.
     */
    private void onNavigateBack(View view) {
        if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED)
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        else
            finish();
    }

    /**
     * A successful cash-in reloads the wallet with DEFAULT, which reruns the full menu, dialog and
     * panel path in showWallet.
     */
    private void onCashInResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            getPresenter().loadWallet(HomePresenter.BALANCE_TYPE.DEFAULT);
        }
    }

    /**
     * Only the profile is reloaded after the account screen reports success.
     */
    private void onAccountResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            getPresenter().loadProfile();
        }
    }

    private void onTransferResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            getPresenter().loadWallet(HomePresenter.BALANCE_TYPE.DEFAULT);
        }
    }

    private void showPermanentLock() {
        PermanentLockDialog.show(this, new SimplePaymentRequestCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    private void showLockTimer() {
        LockTimerDialog.showDialog(this, new SimplePaymentRequestCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess() {
                // updateFeatures changes the adapter, so it is posted to the UI thread with
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateFeatures();
                    }
                });
            }
        });
    }

    /**
     * USER gets four items and DRIVER five, the extra being WITHDRAWAL_REQUEST; any other type
     * yields an empty list. Every item gets true as its last argument except TRANSACTIONS, which
     * gets !working, so working=true gives false.
     */
    private List buildFeatures(PayUser.UserType userType, boolean working) {
        List featureList = new ArrayList<>();
        if (userType == PayUser.UserType.USER) {
            featureList.add(new PayFeature(getResources().getString(R.string.accountFeatureTitle),
                    getResources().getString(R.string.accountFeatureSubtitle), R.drawable.icAccount, PayFeature.Type.ACCOUNT_PIN_SETTINGS, true));

            featureList.add(new PayFeature(getResources().getString(R.string.transactionsFeatureTitle),
                    getResources().getString(R.string.transactionsFeatureSubtitle), R.drawable.icTransactions, PayFeature.Type.TRANSACTIONS, !working));

            featureList.add(new PayFeature(getResources().getString(R.string.manageCardFeatureTitle),
                    getResources().getString(R.string.manageCardFeatureSubtitle), R.drawable.icManageCard, PayFeature.Type.MANAGE_CARD, true));

            featureList.add(new PayFeature(getResources().getString(R.string.helpFeatureTitle),
                    getResources().getString(R.string.helpFeatureSubtitle), R.drawable.icHelp, PayFeature.Type.HELP, true));

        } else if (userType == PayUser.UserType.DRIVER) {

            featureList.add(new PayFeature(getResources().getString(R.string.transactionsFeatureTitle),
                    getResources().getString(R.string.transactionsFeatureSubtitle), R.drawable.icTransactions, PayFeature.Type.TRANSACTIONS, !working));

            featureList.add(new PayFeature(getResources().getString(R.string.withdrawalFeatureTitle),
                    getResources().getString(R.string.withdrawalFeatureSubtitle), R.drawable.icWithdrawal, PayFeature.Type.WITHDRAWAL_REQUEST, true));

            featureList.add(new PayFeature(getResources().getString(R.string.accountFeatureTitle),
                    getResources().getString(R.string.accountFeatureSubtitle), R.drawable.icAccount, PayFeature.Type.ACCOUNT_PIN_SETTINGS, true));

            featureList.add(new PayFeature(getResources().getString(R.string.manageCardFeatureTitle),
                    getResources().getString(R.string.manageCardFeatureSubtitle), R.drawable.icManageCard, PayFeature.Type.MANAGE_CARD, true));

            featureList.add(new PayFeature(getResources().getString(R.string.helpFeatureTitle),
                    getResources().getString(R.string.helpFeatureSubtitle), R.drawable.icHelp, PayFeature.Type.HELP, true));
        }


        return featureList;
    }

    @Override
    public PayUser getPayUser() {
        return payUser;
    }

    @Override
    public void onFeatureClick(PayFeature item) {
        // Each case logs its analytics event before launching; WITHDRAWAL_REQUEST launches without
        // logging.
        switch (item.getType()) {
            case TRANSFER:
                IxdenixPaySDK.logEvent("pay_event_balance_transfer_click", null);
                IxdenixPayTracker.trackCustomEventWithFlag("pay_balance_transfer", true);
                transferLauncher.launch(TransferWhiteListActivity.newIntent(this));
                break;

            case TRANSACTIONS:
                IxdenixPaySDK.logEvent("pay_event_transaction_click", null);
                IxdenixPayTracker.trackCustomEventWithFlag("pay_transaction", true);
                // The list is not opened here: the wallet is reloaded with TRANSACTION and
                // showWallet then launches the list with the presenter's balance.
                getPresenter().loadWallet(HomePresenter.BALANCE_TYPE.TRANSACTION);

                break;

            case WITHDRAWAL_REQUEST:
                startActivity(WithdrawalRequestActivity.createIntent(this, payUser));
                break;

            case ACCOUNT_PIN_SETTINGS:
                IxdenixPaySDK.logEventInternal("pay_event_account_click", null, true);
                IxdenixPayTracker.trackCustomEventWithFlag("pay_account", true);
                // Until both profile and wallet have loaded, tapping the account item does
                // nothing.
                if (profile != null && wallet != null)
                    accountLauncher.launch(WalletAccountActivity.createIntent(this, profile, wallet.isLockedIndefinitely()));
                break;

            case MANAGE_CARD:
                IxdenixPaySDK.logEvent("pay_event_manage_card_click", null);
                IxdenixPayTracker.trackCustomEvent("pay_manage_card");
                cashInLauncher.launch(WalletPortWalletCashInActivity.createIntent(this));
                break;

            case HELP:
                IxdenixPaySDK.logEventInternal("pay_event_help_click", null, true);
                IxdenixPayTracker.trackCustomEventWithFlag("pay_help", true);
                startActivity(new Intent(this, WalletHelpActivity.class));
                break;
        }
    }

    @Override
    public void showWallet(Wallet wallet, HomePresenter.BALANCE_TYPE balanceType) {
        // Index 1 marks the wallet as loaded; the wallet is stored before any branch below reads
        // it.
        loadedFlags[1] = true;
        this.wallet = wallet;
        // Show wallet balance on UI
        if (payUser.getUserType() == PayUser.UserType.USER && wallet.getAmount() <= 0)
            findViewById(R.id.balanceContainer).setVisibility(View.GONE);
        else {
            // The amount is divided by 100.0 before formatting, so 12345 is shown as 123.45 after
            // the prefix.
            balanceText.setText("\u09F3" + TextUtil.formatAmount(wallet.getAmount() / 100.0));
            findViewById(R.id.balanceContainer).setVisibility(View.VISIBLE);
        }

        if (balanceType == HomePresenter.BALANCE_TYPE.TRANSACTION) {
            WalletTransactionListActivity.launch(this, getPresenter().getBalance());
        } else if (balanceType == HomePresenter.BALANCE_TYPE.STATUS) {
            // STATUS rebuilds the menu only when all three loads are done, but refreshes the
            // suggestion panel either way and never opens the lock dialogs.
            if (loadedFlags[0] && loadedFlags[1] && loadedFlags[2])
                featureAdapter.setFeatures(buildFeatures(payUser.getUserType(), wallet.isLocked()));
            updateSuggestionPanel();
        } else {
            // Show feature menu once profile, wallet and settings are all loaded
            if (loadedFlags[0] && loadedFlags[1] && loadedFlags[2]) {
                featureAdapter.setFeatures(buildFeatures(payUser.getUserType(), wallet.isLocked()));
                if (wallet.hasLockExpiry())
                    showLockTimer(); // Showing lock timer dialog
                else if (wallet.isLockedIndefinitely())
                    showPermanentLock(); // Showing permanent lock dialog
                updateSuggestionPanel();
            }
        }

    }


    /**
     * The error is shown, but index 0 stays unset and the menu waits for a later profile.
     */
    @Override
    public void showProfileError(ApiError error) {
        showApiError(error);
    }

    @Override
    public void showSettingsError(ApiError error) {
        // Settings errors are fatal for this screen, unlike profile and wallet errors, which only
        // show the message.
        showApiError(error);
        finish(); // Closing this activity if API return error
    }

    @Override
    public void showLoginError(ApiError error) {
        showApiError(error);
        // A login failure also closes the screen after showing the message.
        finish();
    }

    @Override
    public void showWalletError(ApiError error) {
        showApiError(error);
    }

    @Override
    public void onSuggestionClick(Suggestion action) {
        switch (action.getAction()) {
            case TOP_UP:
                cashInLauncher.launch(WalletPortWalletCashInActivity.createIntent(this));
                break;
            case LOCKED:
                // Tapping the locked suggestion starts PIN verification through the repository
                // rather than opening a screen from here.
                IxdenixPayRepo.getInstance().startPinVerification(this);
                break;
        }
    }

    @Override
    public void onRefresh() {
        //handle on swipe refresh
        getPresenter().loadContent();
        // The flags are cleared so the menu is rebuilt only after fresh profile, wallet and
        // settings responses.
        loadedFlags[0] = false;
        loadedFlags[1] = false;
        loadedFlags[2] = false;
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
    public void onWalletLocked() {
        lockWallet();
    }

    @Override
    public void showSettings(PaySettingsResponse.Settings settings) {
        // Index 2 marks settings as loaded; the stored settings are not read elsewhere in this
        // class.
        loadedFlags[2] = true;
        this.settings = settings;
        if (loadedFlags[0] && loadedFlags[1]) {
            // wallet is non-null here because flag 1 is set only after showWallet stores it.
            featureAdapter.setFeatures(buildFeatures(payUser.getUserType(), wallet.isLocked()));
            if (wallet.hasLockExpiry())
                showLockTimer();
            else if (wallet.isLockedIndefinitely())
                showPermanentLock();
            updateSuggestionPanel();
        }
    }

    @Override
    public void setupToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onNavigateBack(view));
    }

    @Override
    public void showProfile(Profile profile) {
        loadedFlags[0] = true;
        this.profile = profile;
        // The profile id is written to TokenStore on every profile load, even before the menu can
        // be built.
        TokenStore.getInstance().setProfileId(profile.getId());
        // Flag 0 was just set, so this effectively waits on wallet and settings.
        if (loadedFlags[0] && loadedFlags[1] && loadedFlags[2]) {
            featureAdapter.setFeatures(buildFeatures(payUser.getUserType(), wallet.isLocked()));
            if (wallet.hasLockExpiry())
                showLockTimer();
            else if (wallet.isLockedIndefinitely())
                showPermanentLock();
            updateSuggestionPanel();
        }
    }
}
