/*
 * Runs a three-step PIN change, with each step a fragment in the same container: old PIN, then new
 * PIN, then confirmation. The fragments report back through the ChangePinListener callbacks. The
 * old PIN is kept in a field until the confirmation step, so onOldPinEntered must run before
 * onPinConfirmed. The confirmed PIN and the stored old PIN go into a PinChangeRequest sent through
 * the presenter. The presenter answers through onPinChanged on success or showError on failure.
 */
package com.ixdenix.sdk.wallet.customer.ui.changepin;

import android.os.Bundle;

import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.callback.SimplePaymentRequestCallback;
import com.ixdenix.sdk.wallet.customer.model.api.PinChangeRequest;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.locktimer.LockTimerDialog;
import com.ixdenix.sdk.wallet.customer.ui.permanentlock.PermanentLockDialog;

public final class WalletChangePinActivity extends
    WalletBaseActivity<ChangePinView, ChangePinPresenter>
    implements ChangePinView, ChangePinListener {

    /**
     * Set by the first step and read only when the request is built; null until onOldPinEntered
     * has run.
     */
    private String oldPin;

    private void showOldPinFragment() {
        EnterOldPinFragment enterOldPinFragment = new EnterOldPinFragment();

        // Replace clears anything already in the container, so the flow always starts from a
        // single old-PIN fragment. The commit is allowed after the state has been saved, at the
        // cost that the change may be lost on restore.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.container, enterOldPinFragment)
            .commitAllowingStateLoss();

    }

    @Override
    public void onOldPinEntered(String pin) {
        oldPin = pin;
        EnterNewPinFragment enterNewPinFragment = new EnterNewPinFragment();

        // Add rather than replace, so the new-PIN fragment is stacked over the old-PIN one. No
        // back-stack entry is recorded, so Back does not step between the PIN screens.
        getSupportFragmentManager().beginTransaction()
            .add(R.id.container, enterNewPinFragment)
            .commitAllowingStateLoss();
    }

    @Override
    public void onNewPinEntered(String pin) {
        ConfirmPinFragment enterConfirmPinFragment = new ConfirmPinFragment();
        // The activity does not keep the new PIN itself; only the confirm fragment is given it.
        enterConfirmPinFragment.setPin(pin);

        getSupportFragmentManager().beginTransaction()
            .add(R.id.container, enterConfirmPinFragment)
            .commitAllowingStateLoss();
    }

    @Override
    public void onPinConfirmed(String pin) {
        //Analytics
        IxdenixPaySDK.logEvent("pay_event_change_pin_req_click", null);
        IxdenixPayTracker.trackRecoverPinRequestSent();

        //Process the change pin request.
        PinChangeRequest request = new PinChangeRequest();
        // If confirmation somehow arrives before an old PIN was entered, the request carries a
        // null old PIN.
        request.setOldPin(oldPin);
        request.setPin(pin);
        // The progress dialog opened here is closed in either onPinChanged or showError, whichever
        // the presenter calls.
        showProgress2();
        getPresenter().changePin(request);
    }

    @Override
    public void onPinChanged() {
        dismissProgressDialog();
        showToast(getString(R.string.pin_changed));

        //Analytics
        IxdenixPaySDK.logEvent("pay_event_change_pin_success", null);
        IxdenixPayTracker.trackRecoverPinStatusSuccess();
        // The screen closes only after the toast and analytics, so the success path ends the whole
        // flow.
        finish();
    }

    @Override
    public ChangePinPresenter createPresenter() {
        return new ChangePinPresenter();
    }

    @Override
    public void showError(ApiError error) {

        dismissProgressDialog();
        // Errors without a code skip the lock checks and go straight to the generic error display.
        if (error.getCode() != null){
            // Code 403013 opens the permanent-lock dialog. When the dialog completes, the token
            // store is told it was cleared and this screen closes.
            if (error.getCode().contentEquals("403013")){
                PermanentLockDialog.show(this, new SimplePaymentRequestCallback() {
                    @Override
                    public void onComplete() {
                        TokenStore.getInstance().notifyStoreCleared();
                        WalletChangePinActivity.this.finish();
                    }
                });
            }else if(error.getCode().contentEquals("403020")){
                // Code 403020 takes the same clear-and-finish path, but through the lock timer
                // dialog instead.
                LockTimerDialog.showDialog(this, new SimplePaymentRequestCallback() {
                    @Override
                    public void onComplete() {
                        TokenStore.getInstance().notifyStoreCleared();
                        WalletChangePinActivity.this.finish();
                    }
                });
            } else {
                showApiError(error);
            }
        } else {
            showApiError(error);
        }

        //Analytics
        IxdenixPaySDK.logEvent("pay_event_change_pin_failure", getPresenter().buildErrorBundle(error));
        IxdenixPayTracker.trackRecoverPinStatusFailure(error.getStatus());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_change_pin);
        setupToolbar(getString(R.string.change_pin));

        // Always starts at the old-PIN step, even when savedInstanceState is present; any restored
        // step fragments in the container are replaced.
        showOldPinFragment();
    }

    @Override
    protected void onDestroy() {
        hideKeyboard();
        super.onDestroy();
    }

}
