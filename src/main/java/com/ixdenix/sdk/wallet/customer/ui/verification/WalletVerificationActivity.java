/*
 * Lets a wallet user enter a six-digit code sent to their phone, then moves them to the next
 * screen based on the result. The activity reads a PayUser and a PIN-mode flag from its intent,
 * binds a code field, a submit button and a resend control, and hands the work to
 * VerificationPresenter. The presenter reads inputs through getOtp, getDeviceModel, getDeviceToken
 * and isLoading, and drives the screen back through the VerificationView callbacks. Results open
 * the home screen, the registration screen or the set-PIN screen; the last two report back through
 * activity-result launchers. An SMS receiver fills the field only while the screen is resumed.
 */
package com.ixdenix.sdk.wallet.customer.ui.verification;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.home.WalletHomeActivity;
import com.ixdenix.sdk.wallet.customer.ui.other.PinEntryEditText;
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher;
import com.ixdenix.sdk.wallet.customer.ui.registration.WalletRegistrationActivity;
import com.ixdenix.sdk.wallet.customer.ui.setpin.WalletSetPinActivity;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;
import com.ixdenix.sdk.wallet.customer.util.VerificationCodeReceiver;

public class WalletVerificationActivity extends WalletBaseActivity<VerificationView, VerificationPresenter> implements VerificationView {
    /**
     * Read from the "pay_user" extra; its phone, address and user type feed the presenter, the
     * menu and the next screens.
     */
    private PayUser payUser;
    private PinEntryEditText pinEntry;
    private TextView errorView;
    private LinearLayout resendLayout;
    private RelativeLayout loadingLayout;
    private TextView messageText;
    private Button submitButton;
    private Menu optionsMenu;
    /**
     * Read from "mode_is_pin" (false when absent); it chooses the resend path and is what
     * isLoading returns.
     */
    private boolean pinMode;
    private VerificationCodeReceiver smsReceiver;
    /**
     * Both launchers are created in field initializers because registerForActivityResult must run
     * before the activity reaches the STARTED state.
     */
    private final ActivityResultLauncher<Intent> setPinLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onSetPinResult(result));
    private final ActivityResultLauncher<Intent> registrationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onRegistrationResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w);
        setupToolbar(getString(R.string.V0));
        loadPayUserFromIntent();
        pinEntry = findViewById(R.id.v);
        errorView = findViewById(R.id.n1);
        resendLayout = findViewById(R.id.N);
        loadingLayout = findViewById(R.id.Q);
        messageText = findViewById(R.id.W1);
        submitButton = findViewById(R.id.f);
        TextView phone = findViewById(R.id.I1);
        // The phone is substituted into string U0 and the result is parsed as HTML, so the
        // resource can carry markup around the number.
        phone.setText(Html.fromHtml(getString(R.string.U0, payUser.getPhone())));
        submitButton.setOnClickListener(this::onSubmitClicked);
        resendLayout.setOnClickListener(this::onResendClicked);
        pinEntry.requestFocus();
        // A six-digit code in an incoming payment SMS fills the code field.
        smsReceiver = new VerificationCodeReceiver() {
            @Override
            public void onCodeReceived(String code) {
                pinEntry.setText(code);
            }
        };
        smsReceiver.setCodePattern("\\d{6}");
        pinEntry.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typing hides an error shown by showInvalidOtpLength; the visibility check skips
                // redundant updates.
                if (errorView.getVisibility() == View.VISIBLE) {
                    clearOtpError();
                }
            }
        });

        // The recovery flag replaces the normal countdown: with a valid phone it logs, tracks and
        // revokes the session; with an invalid one it only records an exception and starts no
        // countdown.
        if (getIntent().hasExtra("need_recover_api_call")) {
            // Removing the extra means later reads of this same intent no longer see the flag.
            getIntent().removeExtra("need_recover_api_call");
            // getDeviceModel returns the user's phone, so this validates the phone number.
            if (TextUtil.isValidMobileNumber(getDeviceModel())) {
                IxdenixPaySDK.logEvent("pay_event_recover_pin_click", null);
                IxdenixPayTracker.trackRecoverPinPhone(getDeviceModel());
                requestRecoverPin();
            } else {
                IxdenixPaySDK.recordException(new RuntimeException("Client must supply phone number"));
            }
        } else {
            getPresenter().startCountdown();
        }
    }

    /**
     * Leaves payUser and pinMode untouched when the intent has no extras; an empty phone shows a
     * toast, records an exception and finishes the activity.
     */
    private void loadPayUserFromIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            payUser = getIntent().getExtras().getParcelable("pay_user");
            pinMode = getIntent().getExtras().getBoolean("mode_is_pin", false);
        }
        if (TextUtils.isEmpty(payUser.getPhone())) {
            showToast("Phone number not available");
            IxdenixPaySDK.recordException(new RuntimeException("Client must supply phone number"));
            finish();
        }
    }

    /**
     * A successful set-PIN screen closes this one without setting a result of its own.
     */
    private void onSetPinResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            finish();
        }
    }

    /**
     * Unlike set-PIN, a successful registration is passed on as RESULT_OK to whoever started this
     * screen.
     */
    private void onRegistrationResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void onSubmitClicked(View ignored) {
        getPresenter().submitOtp();
    }

    /**
     * Shows progress first; when not in PIN mode, a fresh code is sent to the stored phone,
     * otherwise the presenter's resend is used.
     */
    private void onResendClicked(View ignored) {
        showProgress2();
        IxdenixPayTracker.trackOtpResend();
        if (!pinMode) {
            getPresenter().sendOtp(payUser.getPhone());
        } else {
            getPresenter().resendOtp();
        }
    }

    private void requestRecoverPin() {
        showProgress2();
        getPresenter().revokeSession();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Drivers get the default menu, so optionsMenu stays null for them.
        if (payUser.getUserType() == PayUser.UserType.DRIVER) {
            return super.onCreateOptionsMenu(menu);
        }

        getMenuInflater().inflate(R.menu.a, menu);
        // Kept so hideResendHint can later reveal the item with id T.
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selection returns true, so unmatched items are also consumed here.
        if (item.getItemId() == R.id.T) {
            IxdenixPayTracker.trackCancel("otp");
            finish();
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void showProgress() {
        showProgress2();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void dismiss() {
        dismissProgressDialog();
        showToast(getString(R.string.d0));
    }

    @Override
    public VerificationPresenter createPresenter() {
        return new VerificationPresenter();
    }

    @Override
    public String getOtp() {
        // Trimmed, so surrounding spaces do not count toward the code length the presenter checks.
        return pinEntry.getText().toString().trim();
    }

    @Override
    public void clearOtpError() {
        // INVISIBLE rather than GONE keeps the error's space in the layout, so the form does not
        // jump when it toggles.
        errorView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showOtpError(ApiError error) {
        dismissProgressDialog();
        showApiError(error);
    }

    @Override
    public void showInvalidOtpLength() {
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * This and the other countdown callbacks post through runOnUiThread, so they can be called
     * from a non-UI thread.
     */
    @Override
    public void showCountdownStarted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showResendButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Despite its name, this hides the resend control; enableResend is what shows it.
                resendLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void enableResend() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resendLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideResendHint() {
        // Only USER accounts reveal the item, and doing so relies on optionsMenu having been set
        // by onCreateOptionsMenu.
        if (payUser.getUserType() == PayUser.UserType.USER) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    optionsMenu.findItem(R.id.T).setVisible(true);
                }
            });
        }
    }

    @Override
    public void showCountdownText(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messageText.setText(message);
            }
        });
    }

    @Override
    public void showLoginError(ApiError error) {
        showApiError(error);
    }

    @Override
    public void showInvalidPrefixError() {
        // Passes the user and the entered code to registration; the result comes back in
        // onRegistrationResult.
        registrationLauncher.launch(WalletRegistrationActivity.createIntent(this, payUser, getOtp()));
    }

    @Override
    public void showSameNumberError() {
        setPinLauncher.launch(WalletSetPinActivity.createIntent(this, getOtp()));
    }

    @Override
    public void onLoginSuccess() {
        // The user is forwarded to home, and finish() takes this screen off the back stack.
        Intent nextScreen = new Intent(this, WalletHomeActivity.class);
        nextScreen.putExtra("pay_user", payUser);
        startActivity(nextScreen);
        finish();
    }

    @Override
    public void hideCountdown() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public String getDeviceToken() {
        // Supplies the user's address to the presenter under this name.
        return payUser.getAddress();
    }

    @Override
    public String getDeviceModel() {
        return payUser.getPhone();
    }

    @Override
    public boolean isLoading() {
        return pinMode;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume so the receiver is registered only while the screen is in the
        // foreground.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (smsReceiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            // Listens for the system broadcast of incoming SMS messages, from which the receiver
            // extracts a code matching the pattern.
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            registerReceiver(smsReceiver, intentFilter);
        }
    }

}
