/*
 * Hosts the two-step PIN flow: it shows the new-PIN fragment, swaps in the confirmation fragment
 * carrying the first entry, and on confirmation shows progress and asks the presenter to set or
 * reset the PIN. An OTP extra supplied through createIntent selects reset; without one the PIN is
 * set fresh. Presenter callbacks dismiss the progress and then either toast and finish or show the
 * API error, and reset outcomes are also sent to analytics.
 */
package com.ixdenix.sdk.wallet.customer.ui.setpin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;

public class WalletSetPinActivity extends WalletBaseActivity<SetPinView, SetPinPresenter>
        implements SetPinView, SetPinListener {

    private static final String PIN_OTP = "pin_otp";

    /**
     * Null or empty selects set-new mode; the value is read once in onCreate.
     */
    private String pinOtp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_set_pin);
        setupToolbar(getString(R.string.pay_set_pin_title));
        readIntentExtras();
        showEnterNewPin();
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard before teardown, since the PIN screens raise it whenever they
        // resume.
        hideKeyboard();
        super.onDestroy();
    }

    private void showEnterNewPin() {
        // replace keeps a single PIN step in the container, and with no back-stack entry, Back
        // leaves the activity instead of returning to an earlier step.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.pin_fragment_container, new EnterNewPinFragment())
                .commit();
    }

    private void readIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            pinOtp = getIntent().getExtras().getString(PIN_OTP);
        }
    }

    public static Intent createIntent(Activity activity, String otp) {
        Intent intent = new Intent(activity, WalletSetPinActivity.class);
        intent.putExtra(PIN_OTP, otp);
        return intent;
    }

    @Override
    public void onNewPinEntered(String pin) {
        ConfirmPinFragment confirmPinFragment = new ConfirmPinFragment();
        // The expected PIN is set on the instance before the transaction commits, so the
        // confirmation screen has it from its first validation.
        confirmPinFragment.setExpectedPin(pin);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.pin_fragment_container, confirmPinFragment)
                .commit();
    }

    @Override
    public void onPinConfirmed(String pin) {
        showProgress2();
        // For example, createIntent(activity, "") leaves pinOtp empty, so this takes the set-new
        // path just as a missing extra would.
        if (TextUtils.isEmpty(pinOtp)) {
            getPresenter().setNewPin(pin);
        } else {
            getPresenter().resetPin(pinOtp, pin);

            IxdenixPaySDK.logEvent("pay_event_recover_pin_req_click", null);
            IxdenixPayTracker.trackRecoverPinRequest();
        }
    }

    @Override
    public void onNewPinSuccess() {
        dismissProgressDialog();
        showToast(getString(R.string.pay_pin_set_success));
        finish();
    }

    @Override
    public void onSetPinError(ApiError error) {
        dismissProgressDialog();
        showApiError(error);
    }

    @Override
    public SetPinPresenter createPresenter() {
        return new SetPinPresenter();
    }

    @Override
    public void onPinResetSuccess() {
        IxdenixPaySDK.logEvent("pay_event_recover_pin_success", null);
        IxdenixPayTracker.trackRecoverPinSuccess();

        dismissProgressDialog();
        showToast(getString(R.string.pay_pin_reset_success));
        // Only the reset path sets RESULT_OK; the set-new path finishes without setting a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onResetPinError(ApiError error) {
        // Logs the failure with the error-code bundle and passes the error's status to the tracker
        // before showing the error.
        IxdenixPaySDK.logEvent("pay_event_recover_pin_failure", getPresenter().buildErrorBundle(error));
        IxdenixPayTracker.trackRecoverPinFailure(error.getStatus());

        dismissProgressDialog();
        showApiError(error);
    }
}
