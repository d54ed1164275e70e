/*
 * Drives the balance-withdraw screen: it shows the wallet balance and a list of withdraw methods
 * from the presenter, then a form for account number and amount once an "mfs" method is picked.
 * The activity is the view half of an MVP pair. It forwards user actions (method choice, submit,
 * OTP entry, resend) to the presenter, and the presenter calls back the show* methods with
 * wallets, charges, OTP responses and errors. Two Rx text streams are combined so the withdraw
 * button is enabled only when both fields pass the per-channel rules. Shared flags in TokenStore
 * are checked on resume to refresh data or close the screen.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethodRoot;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge.WithdrawChargeDataResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoRootResponse;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.home.HomePresenter;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.InitWithdraw;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.OtpVerificationDialogFragment;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.OtpVerificationFragmentCallback;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.VerifyWithdrawOtp;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpRequest;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpResponseData;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.WithdrawHomeContract;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.model.DriverMfs;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.presenter.WithdrawHomePresenterImpl;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.nearbyatm.view.NearbyAtmBoothActivity;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.withdrawalrequest.view.WithdrawalRequestActivity;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;
import com.ixdenix.sdk.wallet.customer.util.PayDialogManager;
import com.ixdenix.sdk.wallet.customer.util.RecycleItemClickListener;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;
import com.ixdenix.sdk.wallet.customer.util.ViewUtil;
import com.ixdenix.sdk.wallet.customer.util.WalletSingleClickListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;
import java.util.Locale;

/**
 * Back handling has two levels: from the form it returns to the method list, and from the list it
 * finishes. The system back callback and the toolbar home item both route through goBack.
 */
public class WithdrawHomeActivity
        extends WalletBaseActivity<WithdrawHomeContract.WithdrawHomeView, WithdrawHomeContract.WithdrawHomePresenter>
        implements WithdrawHomeContract.WithdrawHomeView, WalletSingleClickListener.OnSingleClickListener {

    /**
     * Passed to fullScroll, which reads it as a focus direction; 130 equals View.FOCUS_DOWN, so
     * the view scrolls to the bottom of its content.
     */
    private static final int A_LOT_PADDING_FOR_SCROLL = 130;
    /**
     * Tag under which the OTP dialog is added, so onCreate can find and remove a copy restored by
     * the fragment manager.
     */
    private static final String DIALOG_TAG_WITHDRAW_OTP = "tag_fragment_withdraw_otp_dialog";

    private PopupMenu accountPopup;
    /**
     * Raw list from the last showWithdrawMethods call; the click handler casts entries by adapter
     * position to WithdrawMethod, so it must hold the same data the adapter shows.
     */
    private List withdrawMethods;
    private ProgressDialog progressDialog;
    /**
     * Current OTP dialog or null; every handler that touches it checks for null first.
     */
    private OtpVerificationDialogFragment otpDialog;
    private RecyclerView methodList;
    private SwipeRefreshLayout refreshLayout;
    private EditText amountInput;
    private EditText numberInput;
    private RelativeLayout withdrawLayout;
    private TextView withdrawButton;
    private TextView chargeText;
    private TextView balanceText;
    private CardView balanceCard;
    private NestedScrollView scrollView;
    private TextView titleText;
    /**
     * Bound to the withdraw form layout (layout_withdraw_form); goBack uses its visibility to tell
     * the form from the list.
     */
    private View loadingView;
    /**
     * Method chosen in the list; validation, the account-suggestion checks and submit all read it
     * and expect it to be set.
     */
    private WithdrawMethod selectedMethod;
    /**
     * Set only by showWallet; while it is null, validateInput never accepts an amount.
     */
    private Wallet wallet;
    /**
     * Saved account number and channel delivered through the client's MFS info request; stays null
     * if none arrives.
     */
    private DriverMfs driverMfs;
    private PayUser payUser;
    private DisposableSubscriber validationSubscriber;
    /**
     * Account and amount text streams, both built in setupInputStreams and combined in
     * subscribeValidation.
     */
    private Flowable<CharSequence> numberFlowable;
    private Flowable<CharSequence> amountFlowable;
    /**
     * True for 500 ms after an accepted list click; list clicks are ignored meanwhile.
     */
    private boolean requestPending;

    /**
     * Reads the PayUser the caller put in the intent under "pay_user" and throws a
     * RuntimeException when it or its user type is missing. The type's enum name is stored in
     * TokenStore. This must run before ensureLoggedIn in onCreate, which takes payUser.
     */
    private void loadPayUser() {
        payUser = getIntent().getParcelableExtra("pay_user");
        if (payUser == null) throw new RuntimeException("Client must supply payUser");
        if (payUser.getUserType() == null) throw new RuntimeException("Client must supply user type: PayUser.UserType");
        TokenStore.getInstance().setUserType(payUser.getUserType().name());
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only an emptied account field reacts: it offers the saved number for the selected
            // channel again, as tapping the empty field does.
            if (TextUtils.isEmpty(s.toString())) {
                checkAccount(selectedMethod.getChannel());
            }
        }

    };

    /**
     * textChanges emits the field's current text on subscribe; skip(1) drops that, so
     * combineLatest emits only once both fields have been edited. LATEST keeps just the newest
     * text if the consumer lags.
     */
    private void setupInputStreams() {
        numberFlowable = RxTextView.textChanges(numberInput).skip(1).toFlowable(BackpressureStrategy.LATEST);
        amountFlowable = RxTextView.textChanges(amountInput).skip(1).toFlowable(BackpressureStrategy.LATEST);
        validationSubscriber = createValidationSubscriber();
        subscribeValidation(validationSubscriber);
    }

    private void subscribeValidation(DisposableSubscriber subscriber) {
        // Each new pair of texts goes through validateInput, and the resulting Boolean reaches the
        // subscriber, which enables or disables the withdraw button.
        Flowable.combineLatest(numberFlowable, amountFlowable, (charSequence, charSequence2) -> validateInput(charSequence, charSequence2)).subscribe(subscriber);
    }

    private DisposableSubscriber createValidationSubscriber() {
        return new DisposableSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                withdrawButton.setEnabled(aBoolean);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    private void loadMfsInfo() {
        IxdenixPaySDK.MfsInfoRequest mfsInfoRequest = TokenStore.getInstance().getMfsInfoRequest();
        // The request comes from the client through TokenStore; with none set, driverMfs stays
        // null and checkAccount never shows a suggestion.
        if (mfsInfoRequest != null) mfsInfoRequest.request((s, s2) -> storeMfsInfo(s, s2));
    }

    private void goBack() {
        // Form is showing: hide the keyboard first and switch back to the list 150 ms later.
        if (loadingView.getVisibility() == View.VISIBLE) {
            CommonUtil.hideKeyboard(this);
            runWithDelay(this::showMainView, 150);
        } else {
            finish();
        }
    }

    private void showMainView() {
        loadingView.setVisibility(View.GONE);
        getSupportActionBar().setTitle(R.string.withdraw_balance);
        // The button is hidden together with the form, so it is visible only while a method's form
        // is open.
        withdrawButton.setVisibility(View.GONE);
        withdrawLayout.setVisibility(View.VISIBLE);
    }

    private void runWithDelay(Runnable action, long duration) {
        // Uses the calling thread's looper; every caller here runs on the main thread, from click,
        // back or menu handlers.
        Handler handler = new Handler();
        handler.postDelayed(action, duration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_home);
        // After recreation the fragment manager would restore the old OTP dialog while otpDialog
        // in this new instance is null, so the error and response handlers could not reach it;
        // removing it means a fresh dialog is created on the next OTP response.
        if (savedInstanceState != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(DIALOG_TAG_WITHDRAW_OTP);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
        // Order matters: payUser must be loaded before ensureLoggedIn, and the views must be bound
        // before the streams and watchers attach to them.
        loadPayUser();
        bindViews();
        setupToolbar();
        setupInputStreams();
        loadMfsInfo();
        getPresenter().ensureLoggedIn(payUser);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack(); // Handle back button
            }
        });
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscriber also cancels the combined text streams upstream.
        numberInput.removeTextChangedListener(textWatcher);
        if (validationSubscriber != null) validationSubscriber.dispose();
        CommonUtil.dismissDialog(progressDialog);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void storeMfsInfo(String number, String channel) {
        driverMfs = new DriverMfs();
        driverMfs.setNumber(number);
        driverMfs.setChannel(channel);
    }

    /**
     * Opens a 500 ms window in which list clicks are ignored; a call while the window is open does
     * nothing, so the window is not extended.
     */
    public void startRequest() {
        if (!requestPending) {
            requestPending = true;
            runWithDelay(this::clearRequestPending, 500);
        }
    }

    /**
     * Handles taps on withdraw methods. An "mfs" method switches to the form, and any other type
     * just reloads the method list from the presenter.
     */
    private class RecycleViewClickHandler implements RecycleItemClickListener {

        @Override
        public void onPositionClick(int position) {
            if (requestPending) return;
            selectedMethod = (WithdrawMethod) withdrawMethods.get(position);
            IxdenixPayTracker.trackWithdrawSelected(selectedMethod);
            if (selectedMethod.getType().equals("mfs")) {
                // Both fields are cleared, so validation starts from empty for the newly chosen
                // method.
                numberInput.setText("");
                amountInput.setText("");
                // Only the "bkash" and "rocket" channels get a label, hint and length limit; other
                // channels keep whatever was set before.
                if (selectedMethod.getChannel().equals("bkash"))
                    applyBkashFilter();
                else if (selectedMethod.getChannel().equals("rocket"))
                    applyRocketFilter();

                getSupportActionBar().setTitle(getString(R.string.withdraw_to_method, selectedMethod.getName()));

                // Starts with the neutral minimum-amount hint until the user types.
                setChargeText(R.color.color_hint, R.string.minimum_withdraw_amount, selectedMethod.getMinAmount());

                withdrawLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                withdrawButton.setVisibility(View.VISIBLE);
                numberInput.requestFocus();
                CommonUtil.showKeyboard(WithdrawHomeActivity.this, numberInput);


                runWithDelay(this::scrollToInput, 200);

            } else {
                getPresenter().loadWithdrawMethods();
            }
            // Called on both branches, so the 500 ms guard applies to every accepted click.
            startRequest();
        }

        private void scrollToInput() {
            // fullScroll moves the view to the bottom, so the newly shown input fields come into
            // view.
            scrollView.fullScroll(A_LOT_PADDING_FOR_SCROLL);
        }
    }

    private void clearRequestPending() {
        requestPending = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeOtpCheck();
        if (TokenStore.getInstance().isTokenRefreshed()) logoutAndFinish();
    }

    @Override
    public void showProgress() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Sets the list title; the click handler replaces it per method and showMainView restores it.
     */
    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.withdraw_balance);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    private void bindViews() {
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        // The refresh layout serves only as a progress spinner: swipe is disabled, and
        // showProgress and hideProgress toggle it.
        refreshLayout.setColorSchemeResources(R.color.color_primary);
        refreshLayout.setEnabled(false);
        balanceText = findViewById(R.id.tv_balance);
        withdrawLayout = findViewById(R.id.layout_withdraw_methods);
        balanceCard = findViewById(R.id.card_balance);
        withdrawButton = findViewById(R.id.btn_withdraw);
        loadingView = findViewById(R.id.layout_withdraw_form);
        scrollView = findViewById(R.id.scroll_view);
        methodList = findViewById(R.id.rv_withdraw_methods);
        numberInput = findViewById(R.id.et_account_number);
        titleText = findViewById(R.id.tv_account_label);
        chargeText = findViewById(R.id.tv_amount_hint);
        amountInput = findViewById(R.id.et_amount);
        methodList.setLayoutManager(new LinearLayoutManager(this));

        // Shown by onWithdrawComplete and dismissed by clearForm; the user cannot cancel it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The click goes through WalletSingleClickListener, which calls onSingleClick.
        withdrawButton.setOnClickListener(new WalletSingleClickListener(this));
        numberInput.addTextChangedListener(textWatcher);

        // Tapping the account field while it is empty offers the saved number, like the text
        // watcher.
        numberInput.setOnClickListener(view -> onAmountClick(view));
    }

    private void onAmountClick(View v) {
        if (TextUtils.isEmpty(numberInput.getText().toString()))
            checkAccount(selectedMethod.getChannel());
    }

    @Override
    public void onSingleClick(View view) {
        if (view == withdrawButton) {
            CommonUtil.hideKeyboard(this);
            // Sends the raw field text; the button can only be pressed after validateInput
            // accepted that text.
            getPresenter().submitWithdraw(selectedMethod, amountInput.getText().toString(), numberInput.getText().toString());
        }
    }

    @Override
    public void showWalletError(ApiError apiError) {
        showApiError(apiError);
    }

    @Override
    public void showChargeError(ApiError apiError) {
        // Unlike the other error handlers, a charge error also closes the screen.
        showApiError(apiError);
        finish();
    }

    @Override
    public void showOtpError(ApiError apiError) {
        showApiError(apiError);
    }

    @Override
    public void showOtpScreen() {
        // Offers two exits: the withdrawal request screen for payUser, or the nearby ATM screen
        // for the selected method.
        PayDialogManager.showOngoingWithdrawDialog(WithdrawHomeActivity.this, new PayDialogManager.DialogOngoingWithdrawButtonListener() {
            @Override
            public void onWithdraw() {
                startActivity(WithdrawalRequestActivity.createIntent(WithdrawHomeActivity.this, payUser));
            }

            @Override
            public void onCancel() {
                startActivity(NearbyAtmBoothActivity.getStartIntent(WithdrawHomeActivity.this, selectedMethod));
            }
        });
    }

    @Override
    public void showVerifyError(ApiError apiError) {
        // 400 keeps the OTP dialog open and shows its error view; 406 closes it and shows the
        // too-many-attempts message; any other status goes to the generic error display.
        if (apiError.getStatus() == 400) {
            if (otpDialog != null) otpDialog.showErrorView();
        } else if (apiError.getStatus() == 406) {
            if (otpDialog != null) {
                otpDialog.dismiss();
                otpDialog = null;
            }
            PayDialogManager.showDismissableMessage(this, getString(R.string.too_many_attempts));
        } else {
            showApiError(apiError);
        }
    }


    @Override
    public void onWithdrawComplete() {
        progressDialog.show();
    }

    /**
     * Closes the form, or the screen if the list is showing. A "failed" status sets the pending
     * flag and calls resumeOtpCheck at once, which clears the flag again and asks the presenter to
     * refresh data.
     */
    private void onOtpResult(String status) {
        goBack();
        if ("failed".equals(status)) {
            TokenStore.getInstance().notifyRechargeChanged();
            TokenStore.getInstance().setPendingLocation(true);
            resumeOtpCheck();
        }
    }

    @Override
    public void showWithdrawCharge(WithdrawChargeDataResponse chargeDataResponse, InitWithdraw init) {
        // Confirming the dialog sends init back to the presenter with the flag set to true.
        PayDialogManager.showWithdrawConfirmDialog(this, selectedMethod, chargeDataResponse, () -> submitWithdraw(init));
    }

    private void submitWithdraw(InitWithdraw init) {
        getPresenter().initWithdraw(init, true);
    }

    @Override
    public void showSubmitError(ApiError apiError) {
        showApiError(apiError);
    }

    @Override
    public void showWithdrawMethods(WithdrawMethodRoot withdrawMethodRoot) {
        withdrawMethods = withdrawMethodRoot.getData();
        // The adapter gets the same data as withdrawMethods, so a click position indexes both
        // alike.
        WithdrawMethodAdapter methodAdapter = new WithdrawMethodAdapter(withdrawMethodRoot.getData(), new RecycleViewClickHandler());
        methodList.setAdapter(methodAdapter);
        withdrawLayout.setVisibility(View.VISIBLE);
    }

    private void setChargeText(int colorId, int messageId, long amount) {
        chargeText.setText(getString(messageId, amount, Locale.US));
        chargeText.setTextColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showWithdrawInfo(WithdrawInfoRootResponse infoRootResponse) {
        // Confirming the count dialog closes the screen through logoutAndFinish.
        PayDialogManager.showMessageWithCountDialog(this, CommonUtil.toWholeAmount(infoRootResponse.getData().getAmount()), infoRootResponse.getData().getReceiverPhone(), () -> logoutAndFinish());
    }

    /**
     * Shows the saved number only when it was stored for the same channel and isDigitsOnly accepts
     * it. Any exception in this lookup, such as a null stored channel, resets the account field to
     * empty with the cursor at 0.
     */
    private void checkAccount(String channel) {
        try {
            if (driverMfs != null && driverMfs.getChannel().equals(channel)) {
                String savedNumber = driverMfs.getNumber();
                if (!TextUtils.isDigitsOnly(savedNumber)) return;
                showAccountPopup(savedNumber);
            }
        } catch (Exception e) {
            if (numberInput.length() > 0) numberInput.setText("");
            numberInput.setSelection(0);

        }
    }

    private void showAccountPopup(String number) {
        try {
            // One popup anchored to the account field is reused; dismissing and clearing before
            // adding keeps it to a single current entry.
            if (accountPopup == null) accountPopup = new PopupMenu(this, numberInput);

            accountPopup.dismiss();
            accountPopup.getMenu().clear();
            accountPopup.getMenu().add(number);
            accountPopup.show();

            accountPopup.setOnMenuItemClickListener(item -> onSuggestionSelected(number, item));

        } catch (Exception e) {
            if (numberInput.length() > 0) numberInput.setText("");
            numberInput.setSelection(0);
        }
    }

    private boolean onSuggestionSelected(String number, MenuItem menuItem) {
        // The cursor goes to the end of the inserted number; returning true marks the menu click
        // as handled.
        numberInput.setText(number);
        numberInput.setSelection(numberInput.length());
        return true;
    }

    /**
     * The flag is cleared before refreshing, so each time it is set it triggers one refresh,
     * whether from onResume or onOtpResult.
     */
    private void resumeOtpCheck() {
        if (TokenStore.getInstance().isPendingLocation()) {
            TokenStore.getInstance().setPendingLocation(false);
            getPresenter().refreshData();
        }
    }

    /**
     * Clears the shared flag before finishing, so a later onResume does not close the screen again
     * for the same refresh.
     */
    private void logoutAndFinish() {
        TokenStore.getInstance().setTokenRefreshed(false);
        finish();
    }

    private void applyBkashFilter() {
        titleText.setText(R.string.bkash_account_number);
        numberInput.setHint(R.string.bkash_number_hint);
        // The limit of 11 characters matches the length the "bkash" pattern in validateInput
        // requires.
        numberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        checkAccount("bkash");
    }

    private void applyRocketFilter() {
        titleText.setText(R.string.rocket_account_number);
        numberInput.setHint(R.string.rocket_number_hint);
        // The limit of 12 characters matches the length the "rocket" pattern in validateInput
        // requires.
        numberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        checkAccount("rocket");
    }


    /**
     * Runs on each combined text change and updates the amount hint before checking. For "bkash",
     * the account must be 11 characters: 01, then 1 or 3–9, then eight digits. "rocket" takes the
     * same start followed by nine digits, 12 characters in all. Any exception, such as an empty or
     * non-numeric amount, yields false.
     */
    private Boolean validateInput(CharSequence accountText, CharSequence amountText) {
        try {
            double amount = Double.parseDouble(amountText.toString());
            String account = accountText.toString();

            updateAmountHint(amount);

            boolean isNumberValid = (selectedMethod.getChannel().equals("bkash") && account.length() == 11 && account.matches("^01[13-9]\\d{8}$"))
                    || (selectedMethod.getChannel().equals("rocket") && account.length() == 12 && account.matches("^01[13-9]\\d{9}$"));

            // Wallet amounts are held in hundredths and divided by 100 here, so a wallet of 50000
            // allows at most 500.0. The amount must also lie within the method's min and max.
            boolean isAmountValid = amount >= selectedMethod.getMinAmount() && amount <= selectedMethod.getMaxAmount() && wallet != null && amount <= wallet.getAmount() / 100.0;

            return isNumberValid && isAmountValid;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Example with a minimum of 50 and a wallet of 10000. Typing 5 gives fewer digits than 50, so
     * the neutral hint stays. 30 has two digits but is below 50, so the minimum turns red. 150
     * exceeds the balance of 100.0 and shows insufficient balance, which is checked before the
     * maximum.
     */
    private void updateAmountHint(double amount) {
        int minAmountDigits = String.valueOf(selectedMethod.getMinAmount()).length();
        // The cast truncates, so 9.99 counts as one digit.
        int inputAmountDigits = String.valueOf((int) amount).length();

        if (inputAmountDigits < minAmountDigits) {
            setChargeText(R.color.color_hint, R.string.minimum_withdraw_amount, selectedMethod.getMinAmount());
        } else if (amount < selectedMethod.getMinAmount()) {
            setChargeText(R.color.color_error, R.string.minimum_withdraw_amount, selectedMethod.getMinAmount());
        } else if (wallet != null && amount > (wallet.getAmount() / 100.0)) {
            chargeText.setText(R.string.insufficient_balance);
            chargeText.setTextColor(ContextCompat.getColor(this, R.color.color_error));
        } else if (amount > selectedMethod.getMaxAmount()) {
            setChargeText(R.color.color_error, R.string.maximum_withdraw_amount, selectedMethod.getMaxAmount());
        } else {
            setChargeText(R.color.color_hint, R.string.minimum_withdraw_amount, selectedMethod.getMinAmount());
        }
    }


    @Override
    public void showSuccess() {
        startActivity(NearbyAtmBoothActivity.getStartIntent(WithdrawHomeActivity.this, selectedMethod));
    }

    @Override
    public void showMessage(String status, int resId) {
        PayDialogManager.showMessageDialog(this, getString(resId), () -> onOtpResult(status));
    }

    @Override
    public void showWallet(Wallet currentWallet, HomePresenter.BALANCE_TYPE balanceType) {
        this.wallet = currentWallet;
        // The amount is divided by 100 before formatting, so 12550 is passed as 125.5.
        balanceText.setText("৳" + TextUtil.formatAmount(currentWallet.getAmount() / 100.0));
        balanceCard.setVisibility(View.VISIBLE);
    }

    @Override
    public WithdrawHomeContract.WithdrawHomePresenter createPresenter() {
        return new WithdrawHomePresenterImpl();
    }


    @Override
    public void showOtpSent(WithdrawOtpRequest otpRequest) {
        // Any open OTP dialog is closed before the count dialog appears; confirming that dialog
        // closes the screen.
        if (otpDialog != null) otpDialog.dismiss();
        PayDialogManager.showMessageWithCountDialog(this, CommonUtil.toWholeAmount(otpRequest.getAmount()), otpRequest.getReceiverPhone(), () -> logoutAndFinish());
    }

    @Override
    public void showOtpResponse(WithdrawOtpResponseData responseData, WithdrawOtpRequest otpRequest, boolean retry) {
        // A resend (retry true) with an open dialog only refreshes its contents. Otherwise a new
        // dialog is created whose resend calls requestOtp with retry true, which leads back here.
        if (otpDialog != null && retry) {
            otpDialog.updateFromResponse(responseData);
        } else {
            otpDialog = OtpVerificationDialogFragment.newInstance(responseData, new OtpVerificationFragmentCallback() {
                @Override
                public void onResend() {
                    getPresenter().requestOtp(otpRequest, true);
                }

                @Override
                public void onSubmit(String otpCode, String uuid) {
                    ViewUtil.hideKeyboardFromView(otpDialog.requireActivity(), otpDialog.getPinEntry());

                    // Code and uuid both come from the dialog and go to the presenter unchanged.
                    VerifyWithdrawOtp verifyOtp = new VerifyWithdrawOtp();
                    verifyOtp.setCode(otpCode);
                    verifyOtp.setUuid(uuid);
                    getPresenter().verifyOtp(verifyOtp);
                }
            });
            otpDialog.show(getSupportFragmentManager(), DIALOG_TAG_WITHDRAW_OTP);
        }
    }

    @Override
    public void showRequestError(ApiError apiError, boolean retry) {
        // 429 stops the dialog's progress; the too-many-attempts message is shown only for a first
        // request, not for a resend.
        if (apiError.getStatus() == 429) {
            if (otpDialog != null) otpDialog.hideProgress();
            if (!retry)
                PayDialogManager.showDismissableMessage(this, getString(R.string.too_many_attempts));
        } else {
            showApiError(apiError);
        }
    }

    @Override
    public void clearForm() {
        // Any exception from dismissing is ignored, so clearForm never throws back to the
        // presenter.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

}
