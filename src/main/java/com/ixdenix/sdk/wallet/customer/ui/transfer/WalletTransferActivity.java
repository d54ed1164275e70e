/*
 * Runs a screen that sends wallet balance to another customer, who is picked by mobile number. On
 * create it shows progress and asks the presenter for the wallet, and showWallet stores the
 * balance that both the live amount check and the submit check compare against. A transfer click
 * validates the form and then asks the presenter to search for the receiver. The search result
 * opens a PIN dialog, and its verify button builds a SendMoneyRequest for the presenter. Presenter
 * callbacks end the flow: success notifies registered wallet callbacks and finishes with
 * RESULT_OK, and two specific error codes show lock dialogs that finish the activity when closed.
 */
package com.ixdenix.sdk.wallet.customer.ui.transfer;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.callback.SimplePaymentRequestCallback;
import com.ixdenix.sdk.wallet.customer.callback.WalletEventCallback;
import com.ixdenix.sdk.wallet.customer.model.api.CustomerSearchResponse;
import com.ixdenix.sdk.wallet.customer.model.api.SendMoneyRequest;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.locktimer.LockTimerDialog;
import com.ixdenix.sdk.wallet.customer.ui.other.PinEntryEditText;
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher;
import com.ixdenix.sdk.wallet.customer.ui.permanentlock.PermanentLockDialog;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;
import com.ixdenix.sdk.wallet.customer.util.ItemClickListener;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;


public final class WalletTransferActivity extends WalletBaseActivity<TransferView, TransferPresenter> implements TransferView {

    private TextInputLayout receiverLayout, amountLayout;
    private TextInputEditText receiverInput, amountInput;
    private TextView balanceView;
    /**
     * Holds the balance divided by 100, as set in showWallet; it stays 0 until a non-null wallet
     * arrives, and while it is 0 both the amount watcher and isFormValid reject every amount.
     */
    private double balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transfer);
        setupToolbar(getString(R.string.transfer_title));
        initViews();
        // This progress is dismissed by either showWallet or onWalletError, whichever the
        // presenter calls back.
        showProgress2();
        getPresenter().fetchWallet();
    }

    @Override
    public TransferPresenter createPresenter() {
        return new TransferPresenter();
    }

    //region Views
    private void initViews() {
        balanceView = findViewById(R.id.tv_balance);

        receiverLayout = findViewById(R.id.til_receiver);
        receiverInput = findViewById(R.id.et_receiver);

        amountLayout = findViewById(R.id.til_amount);
        amountInput = findViewById(R.id.et_amount);

        receiverInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears a receiver error left by isFormValid, so a stale message does
                // not linger.
                receiverLayout.setError(null);
            }
        });

        amountInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s)) {

                    // A leading zero is rejected even when the value is nonzero, for example
                    // "050".
                    if (s.toString().startsWith("0")) {
                        amountLayout.setError(getString(R.string.error_invalid_amount));
                        return;
                    }

                    if (balance > 0) {

                        try {
                            // Text such as "12.5", or a number beyond the range of long, throws
                            // NumberFormatException, which is caught below. The whole number is
                            // compared with the fractional balance: with a balance of 100.5, 101
                            // is insufficient and 100 passes.
                            long value = Long.valueOf(s.toString());

                            if (value > balance)
                                amountLayout.setError(getString(R.string.error_insufficient_balance));
                            else
                                amountLayout.setError(null);

                        } catch (NumberFormatException nfe) {
                            amountLayout.setError(getString(R.string.error_invalid_amount));
                        }
                    } else {
                        amountLayout.setError(getString(R.string.error_invalid_amount));
                    }
                } else {
                    amountLayout.setError(null);
                }
            }

        });

        findViewById(R.id.btn_transfer).setOnClickListener(v -> {
            // The click is logged before validation, so it is counted even when the form is
            // rejected.
            IxdenixPaySDK.logEvent("pay_event_balance_transfer_req_click", null);

            if (isFormValid()) {
                showProgress2();
                amountInput.clearFocus();
                // The answer arrives in showSearchResults, which opens the PIN dialog, or in
                // onSearchError.
                getPresenter().searchCustomer(receiverInput.getText().toString());
            }

        });

    }
    //endregion

    //region Dialog
    private void showPinDialog(String receiverUserId) {
        // The dialog cannot be cancelled, so only verify, cancel or the verification link close
        // it.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_pin_entry, null);
        PinEntryEditText inputPin = dialogLayout.findViewById(R.id.et_pin);
        TextView linkTxt = dialogLayout.findViewById(R.id.tv_link);

        linkTxt.setText(CommonUtil.createClickableSpan(this, new ItemClickListener<View>() {
            @Override
            public void onItemClick(View view) {
                // Opens wallet verification and drops this dialog, so the transfer is not sent.
                CommonUtil.openWalletVerification(WalletTransferActivity.this);
                dialog.dismiss();
            }
        }));
        linkTxt.setMovementMethod(LinkMovementMethod.getInstance());

        inputPin.setMask("*");
        Button mBtnVerify = dialogLayout.findViewById(R.id.btn_verify);
        View mBtnCancel = dialogLayout.findViewById(R.id.btn_cancel);
        TextView errorTxt = dialogLayout.findViewById(R.id.tv_pin_error);

        inputPin.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                errorTxt.setVisibility(View.GONE);
            }
        });

        dialog.setView(dialogLayout);

        mBtnVerify.setOnClickListener(v -> {

            // Exactly four non-blank characters are required; anything else shows the error and
            // keeps the dialog open for another try.
            if (!TextUtil.isBlank(inputPin.getText().toString()) && inputPin.getText().length() == 4) {
                errorTxt.setVisibility(View.GONE);
                // sendMoney reads the amount field at this moment, so an edit made after the form
                // check is what gets sent.
                sendMoney(inputPin.getText().toString(), receiverUserId);
                dialog.dismiss();
            } else {
                errorTxt.setVisibility(View.VISIBLE);
            }

        });
        mBtnCancel.setOnClickListener(v -> {
            if (dialog != null) {
                // This dismisses the dialog. Each transfer click builds a fresh
                // dialog.
                dialog.dismiss();
            }
        });

        // Allow the dialog's PIN field to take focus and bring up the keyboard
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Together with the cleared flags, this lets the keyboard appear for the PIN field as soon
        // as the dialog shows.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        inputPin.requestFocus();
    }
    //endregion

    //region Operations
    private boolean isFormValid() {

        // The checks run in a fixed order: number format, self transfer, amount format, then
        // balance. The first failure sets the field error, shows a toast and returns false.
        if (!TextUtil.isValidMobileNumber(receiverInput.getText().toString())) {
            receiverLayout.setError(getString(R.string.error_invalid_mobile_number));
            showToast(getString(R.string.error_invalid_mobile_number));
            return false;
        }

        // This is an exact text comparison with the stored phone number, so the same number
        // written differently is not caught here.
        if (receiverInput.getText().toString().contentEquals(TokenStore.getInstance().getPhoneNumber())) {
            receiverLayout.setError(getString(R.string.error_self_transfer));
            showToast(getString(R.string.error_self_transfer));
            return false;
        }

        receiverLayout.setError(null);
        try {
            // The trimmed text must parse to a positive long without a leading zero; "0", "-5" and
            // "007" all fail here.
            if (amountInput.getText().toString().trim().isEmpty()
                    || Long.parseLong(amountInput.getText().toString().trim()) <= 0
                    || amountInput.getText().toString().startsWith("0")
            ) {
                amountLayout.setError(getString(R.string.error_invalid_amount));
                showToast(getString(R.string.error_invalid_amount));
                return false;
            }
        } catch (NumberFormatException nfe) {
            amountLayout.setError(getString(R.string.error_invalid_amount));
            showToast(getString(R.string.error_invalid_amount));
            return false;
        }


        // A zero balance means no wallet was loaded, or it is empty, and it reports an invalid
        // amount rather than an insufficient balance.
        if (balance > 0 && !TextUtils.isEmpty(amountInput.getText())) {
            try {
                long value = Long.valueOf(amountInput.getText().toString().trim());

                if (value > balance) {
                    amountLayout.setError(getString(R.string.error_insufficient_balance));
                    showToast(getString(R.string.error_insufficient_balance));
                    return false;
                }
            } catch (NumberFormatException nfe) {
                amountLayout.setError(getString(R.string.error_invalid_amount));
                showToast(getString(R.string.error_invalid_amount));
                return false;
            }

            amountLayout.setError(null);
        } else {
            amountLayout.setError(getString(R.string.error_invalid_amount));
            showToast(getString(R.string.error_invalid_amount));
            return false;
        }


        return true;
    }

    private void sendMoney(String pin, String receiverUserId) {
        SendMoneyRequest request = new SendMoneyRequest();
        // The whole-unit amount is multiplied by 100, the reverse of the division in showWallet;
        // for example "250" becomes 25000.
        request.setAmount(Long.valueOf(amountInput.getText().toString().trim()) * 100);
        request.setPin(pin);
        request.setReceiverUserId(receiverUserId);
        // The note carries both the sender id from TokenStore and the receiver id from the search.
        request.setNote("Partner Payment\n Sender ID:  " + TokenStore.getInstance().getUserId() + "\nReceiver ID: " + receiverUserId);
        showProgress2();
        getPresenter().sendMoney(request);
    }
    //endregion

    //region Interface Operations
    @Override
    public void showWallet(Wallet wallet) {
        dismissProgressDialog();
        if (wallet != null) {
            // The amount is divided by 100 for display and validation; for example 12345 becomes
            // 123.45, shown after the ৳ sign.
            balance = wallet.getAmount() / 100.0;
            balanceView.setText("৳" + TextUtil.formatAmount(balance));
        }
    }

    @Override
    public void showSearchResults(CustomerSearchResponse response) {
        dismissProgressDialog();
        // The search response data is passed on as the receiver user id that sendMoney puts in the
        // request.
        showPinDialog(response.getData());
    }

    @Override
    public void onSendMoneyError(ApiError error) {
        // The failure is logged with the presenter's error bundle before any dialog or message is
        // shown.
        IxdenixPaySDK.logEventInternal("pay_event_balance_transfer_failure", getPresenter().buildErrorBundle(error), true);

        dismissProgressDialog();

        if (error.getCode() != null) {

            // Code "403013" shows the permanent lock dialog and "403020" shows the lock timer
            // dialog. On close, both notify a profile change and finish this screen.
            if (error.getCode().contentEquals("403013")) {

                PermanentLockDialog.show(this, new SimplePaymentRequestCallback() {
                    @Override
                    public void onClose() {
                        TokenStore.getInstance().notifyProfileChanged();
                        WalletTransferActivity.this.finish();
                    }
                });

            } else if (error.getCode().contentEquals("403020")) {

                LockTimerDialog.showDialog(this, new SimplePaymentRequestCallback() {
                    @Override
                    public void onClose() {
                        TokenStore.getInstance().notifyProfileChanged();
                        WalletTransferActivity.this.finish();
                    }

                });
            } else {
                // Any other code, or a missing code, falls back to the generic API error display.
                showApiError(error);
            }
        } else {
            showApiError(error);
        }

    }

    @Override
    public void onSearchError(ApiError error) {
        dismissProgressDialog();
        showApiError(error);
    }

    @Override
    public void onSendMoneySuccess() {
        IxdenixPaySDK.logEventInternal("pay_event_balance_transfer_success", null, true);

        dismissProgressDialog();
        // The message uses the current text of both fields, which still hold the submitted values.
        showToast(getString(R.string.transfer_success_message, amountInput.getText().toString().trim(), receiverInput.getText().toString().trim()));
        setResult(Activity.RESULT_OK);
        // Each non-null registered callback hears of the balance change before the screen closes.
        for (WalletEventCallback callback : TokenStore.getInstance().getCallbacks()) {
            if (callback != null) {
                callback.onBalanceChanged();
            }
        }
        finish();
    }

    @Override
    public void onWalletError(ApiError error) {
        dismissProgressDialog();
        // Without a wallet the balance stays 0 and no transfer could pass validation, so the
        // screen closes after showing the error.
        showApiError(error);
        finish();
    }
    //endregion

}
