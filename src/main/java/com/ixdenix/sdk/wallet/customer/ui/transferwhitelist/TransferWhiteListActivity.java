/*
 * Runs a balance-transfer screen: it shows the wallet balance, lets the user pick a receiver from
 * a loaded list or type a mobile number, checks the amount, looks the receiver up, asks for a
 * four-digit PIN and sends the transfer through the presenter. onCreate starts the presenter's
 * initial load behind a progress dialog, and the view callbacks fill in the receiver list and the
 * balance. The flag hasReceivers, set by showWhiteList or showWhiteListError, decides throughout
 * whether the receiver phone comes from the spinner selection or from the typed account field. A
 * transfer-button click runs validateInput and then searchCustomer; showSearchResult opens the PIN
 * dialog, whose confirm button calls submitTransfer, and the outcome arrives in
 * showSendMoneySuccess or showSendMoneyError. The balance is held in whole units, divided from
 * hundredths on load and multiplied back when sending.
 */
package com.ixdenix.sdk.wallet.customer.ui.transferwhitelist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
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
import com.ixdenix.sdk.wallet.customer.model.db.PayReceiver;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.locktimer.LockTimerDialog;
import com.ixdenix.sdk.wallet.customer.ui.other.PinEntryEditText;
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher;
import com.ixdenix.sdk.wallet.customer.ui.permanentlock.PermanentLockDialog;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

import java.util.List;

public class TransferWhiteListActivity extends WalletBaseActivity<TransferWhiteListView, TransferWhiteListPresenter> implements TransferWhiteListView {
    private TextView balanceTextView, receiverLabel;
    private TextInputLayout accountLayout, amountLayout;
    private TextInputEditText amountInput, accountInput;
    private Spinner receiverSpinner;
    /**
     * Stays null while the placeholder row is selected, which validateInput rejects when
     * hasReceivers is true.
     */
    private PayReceiver selectedReceiver;
    /**
     * Same list object given to showWhiteList, so after loading it also holds the placeholder at
     * index 0.
     */
    private List<PayReceiver> receivers;
    /**
     * Whole-unit balance from showWallet; it stays 0 until a wallet arrives, and the amount checks
     * then reject every amount.
     */
    private double balance;
    /**
     * True only after a non-empty receiver list was shown; false means the typed account field is
     * the receiver source.
     */
    private boolean hasReceivers = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_white_list);
        setupToolbar(getString(R.string.transfer_title));
        initViews();
        showProgress2();
        getPresenter().loadInitialData();
    }

    @Override public TransferWhiteListPresenter createPresenter() {
        return new TransferWhiteListPresenter();
    }

    private void initViews() {
        balanceTextView = findViewById(R.id.balance_text);
        accountLayout = findViewById(R.id.account_layout);
        accountInput = findViewById(R.id.account_input);
        receiverLabel = findViewById(R.id.receiver_label);
        receiverSpinner = findViewById(R.id.receiver_spinner);
        amountLayout = findViewById(R.id.amount_layout);
        amountInput = findViewById(R.id.amount_input);
        receiverSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // receivers is the same list the spinner adapter holds, placeholder included, so
                // the position maps directly onto it; the placeholder at 0 selects no receiver.
                // When no list was loaded, receivers is null or empty and nothing is selected.
                if (receivers != null && receivers.size() > 0) {
                    selectedReceiver = i > 0 ? receivers.get(i) : null;
                }
            }

            @Override public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        amountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // A leading zero is flagged, so "0" and "050" both show the invalid-amount
                    // error.
                    if (s.toString().startsWith("0")) {
                        amountLayout.setError(getString(R.string.error_invalid_amount));
                    } else {
                        // With a zero or not yet loaded balance, any non-empty amount is flagged
                        // as invalid.
                        if (balance > 0) {
                            try {
                                // Text that is not a whole number or is outside the long range
                                // throws here and is flagged as invalid.
                                long amount = Long.valueOf(s.toString());
                                // Whole units are compared with the fractional balance: with a
                                // balance of 123.45, "123" passes and "124" shows insufficient
                                // balance.
                                if (amount > balance) {
                                    amountLayout.setError(getString(R.string.error_insufficient_balance));
                                } else {
                                    amountLayout.setError(null);
                                }
                            } catch (NumberFormatException e) {
                                amountLayout.setError(getString(R.string.error_invalid_amount));
                            }
                        } else {
                            amountLayout.setError(getString(R.string.error_invalid_amount));
                        }
                    }
                } else {
                    amountLayout.setError(null);
                }
            }
        });
        findViewById(R.id.transfer_button).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                IxdenixPaySDK.logEvent("pay_event_balance_transfer_req_click", null);
                if (validateInput()) {
                    showProgress2();
                    amountInput.clearFocus();
                    // The same phone source is used again by showSendMoneySuccess; the lookup
                    // result comes back in showSearchResult or showSearchError.
                    getPresenter().searchCustomer(hasReceivers ? selectedReceiver.getPhone() : accountInput.getText().toString());
                }
            }
        });
    }

    /**
     * Runs the checks in a fixed order (receiver, then amount format, then balance); the first
     * failure sets the field error where there is one, shows a toast and returns false.
     */
    private boolean validateInput() {
        if (hasReceivers && selectedReceiver == null) {
            showToast(getString(R.string.error_select_receiver));
            return false;
        }
        if (hasReceivers && selectedReceiver != null) {
            // Compares with the logged-in phone number from TokenStore, so the user cannot pick
            // their own number from the list.
            if (selectedReceiver.getPhone().contentEquals(TokenStore.getInstance().getPhoneNumber())) {
                showToast(getString(R.string.error_own_account));
                return false;
            } else if (TextUtil.isBlank(selectedReceiver.getUserId())) {
                showToast(getString(R.string.error_receiver_unregistered));
                return false;
            }
        }
        if (!hasReceivers) {
            if (!TextUtil.isValidMobileNumber(accountInput.getText().toString())) {
                accountLayout.setError(getString(R.string.error_invalid_mobile_number));
                showToast(getString(R.string.error_invalid_mobile_number));
                return false;
            } else {
                if (accountInput.getText().toString().contentEquals(TokenStore.getInstance().getPhoneNumber())) {
                    accountLayout.setError(getString(R.string.error_own_account));
                    showToast(getString(R.string.error_own_account));
                    return false;
                }
                accountLayout.setError(null);
            }
        }
        try {
            // Catches empty text, zero or negative values such as "-5", and a leading zero; text
            // that does not parse drops into the catch below.
            if (amountInput.getText().toString().trim().isEmpty() || Long.parseLong(amountInput.getText().toString().trim()) <= 0 ||
                    amountInput.getText().toString().startsWith("0")) {
                amountLayout.setError(getString(R.string.error_invalid_amount));
                showToast(getString(R.string.error_invalid_amount));
                return false;
            }
        } catch (NumberFormatException e) {
            amountLayout.setError(getString(R.string.error_invalid_amount));
            showToast(getString(R.string.error_invalid_amount));
            return false;
        }
        // This repeats the live watcher's balance check, so a zero balance also fails at this
        // point.
        if (balance > 0 && !TextUtils.isEmpty(amountInput.getText())) {
            try {
                long amount = Long.valueOf(amountInput.getText().toString().trim());
                if (amount > balance) {
                    amountLayout.setError(getString(R.string.error_insufficient_balance));
                    showToast(getString(R.string.error_insufficient_balance));
                    return false;
                }
            } catch (NumberFormatException e) {
                amountLayout.setError(getString(R.string.error_invalid_amount));
                showToast(getString(R.string.error_invalid_amount));
                return false;
            }
        } else {
            amountLayout.setError(getString(R.string.error_invalid_amount));
            showToast(getString(R.string.error_invalid_amount));
            return false;
        }
        amountLayout.setError(null);
        return true;
    }

    @Override public void showWhiteList(List<PayReceiver> receiverList) {
        this.receivers = receiverList;
        // A null or empty list switches to manual entry: the spinner is hidden and the account
        // field is shown.
        if (receiverList == null || (receiverList != null && receiverList.size() == 0)) {
            receiverLabel.setText(R.string.label_enter_account);
            receiverSpinner.setVisibility(View.GONE);
            hasReceivers = false;
            accountLayout.setVisibility(View.VISIBLE);
            accountInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    accountLayout.setError(null);
                }
            });
            return;
        }
        receiverLabel.setText(R.string.label_select_receiver);
        receiverSpinner.setVisibility(View.VISIBLE);
        accountLayout.setVisibility(View.GONE);
        hasReceivers = true;
        // Placeholder entry shown first in the spinner
        PayReceiver chooseReceiver = new PayReceiver();
        chooseReceiver.setLabel(getString(R.string.receiver_placeholder_label));
        chooseReceiver.setPhone(getString(R.string.receiver_placeholder_phone));
        // Inserts into the caller's list itself, which receivers also points to, so spinner
        // positions and list indexes match.
        receiverList.add(0, chooseReceiver);
        TransferWhiteListAdapter adapter = new TransferWhiteListAdapter(this, R.layout.item_receiver, R.id.row_label_text, receiverList);
        receiverSpinner.setAdapter(adapter);
    }

    @Override public void showWhiteListError(ApiError error) {
        // Same fallback as an empty list, but receivers keeps whatever value it had before.
        receiverLabel.setText(R.string.label_enter_account);
        receiverSpinner.setVisibility(View.GONE);
        hasReceivers = false;
        accountLayout.setVisibility(View.VISIBLE);
        accountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                accountLayout.setError(null);
            }
        });
    }

    @Override public void showWallet(Wallet wallet) {
        dismissProgressDialog();
        if (wallet != null) {
            // The wallet amount is in hundredths: 150075 becomes 1500.75 and is shown with the
            // taka sign.
            balance = wallet.getAmount() / 100d;
            balanceTextView.setText("৳" + TextUtil.formatAmount(balance));
        }
    }

    @Override public void showSearchResult(CustomerSearchResponse searchResponse) {
        dismissProgressDialog();
        // The search response data is used as the receiver user id for the transfer request.
        showPinDialog(searchResponse.getData());
    }

    private void showPinDialog(final String receiverId) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Back presses and outside taps do nothing; only confirm, cancel or the help link close
        // the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View pinLayout = inflater.inflate(R.layout.dialog_pin_entry, null);
        final PinEntryEditText pinEntryEditText = pinLayout.findViewById(R.id.pin_input);
        pinEntryEditText.setMask("*");
        TextView linkText = pinLayout.findViewById(R.id.pin_help_text);
        linkText.setText(CommonUtil.createClickableSpan(this, view -> onPinLinkClick(dialog, view)));
        linkText.setMovementMethod(LinkMovementMethod.getInstance());
        Button verifyButton = pinLayout.findViewById(R.id.confirm_button);
        Button cancelButton = pinLayout.findViewById(R.id.cancel_button);
        final TextView pinError = pinLayout.findViewById(R.id.pin_error_text);
        pinEntryEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                pinError.setVisibility(View.GONE);
            }
        });
        dialog.setView(pinLayout);
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The PIN must be exactly four characters; anything else shows the inline error
                // and keeps the dialog open.
                if (TextUtil.isBlank(pinEntryEditText.getText().toString()) || pinEntryEditText.getText().length() != 4) {
                    pinError.setVisibility(View.VISIBLE);
                    return;
                }
                pinError.setVisibility(View.GONE);
                submitTransfer(pinEntryEditText.getText().toString(), receiverId);
                // Dismissed after submitTransfer, which reads the amount field while the request
                // is being built.
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Let the PIN field inside the dialog bring up the soft keyboard
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the keyboard to be shown as soon as the dialog opens, before the PIN field
        // takes focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        pinEntryEditText.requestFocus();
    }

    /**
     * Leaves the transfer unsent: it opens wallet verification and closes the PIN dialog.
     */
    private void onPinLinkClick(AlertDialog dialog, View view) {
        CommonUtil.openWalletVerification(this);
        dialog.dismiss();
    }

    private void submitTransfer(String pin, String receiverId) {
        SendMoneyRequest sendMoneyRequest = new SendMoneyRequest();
        // The whole-unit amount is converted to hundredths, for example "250" becomes 25000;
        // validateInput has already checked the text.
        sendMoneyRequest.setAmount(Long.valueOf(amountInput.getText().toString().trim()) * 100);
        sendMoneyRequest.setPin(pin);
        sendMoneyRequest.setReceiverUserId(receiverId);
        // The note records the logged-in user id from TokenStore and the looked-up receiver id.
        sendMoneyRequest.setNote("Partner Payment\n Sender ID:  " + TokenStore.getInstance().getUserId() + "\nReceiver ID: " + receiverId);
        showProgress2();
        getPresenter().sendMoney(sendMoneyRequest);
    }

    @Override public void showSendMoneyError(ApiError error) {
        // The failure event is logged before any dialog, with the error details put into a bundle
        // by the presenter.
        IxdenixPaySDK.logEventInternal("pay_event_balance_transfer_failure", getPresenter().createErrorBundle(error), true);
        dismissProgressDialog();
        if (error.getCode() != null) {
            // These two codes open lock dialogs whose close handler tells TokenStore the profile
            // changed and ends the screen; every other code, or a null code, gets the generic
            // error display.
            if (error.getCode().contentEquals("403013")) {
                PermanentLockDialog.show(this, new SimplePaymentRequestCallback() {
                    @Override public void onClose() {
                        TokenStore.getInstance().notifyProfileChanged();
                        finish();
                    }
                });
            } else if (error.getCode().contentEquals("403020")) {
                LockTimerDialog.showDialog(TransferWhiteListActivity.this, new SimplePaymentRequestCallback() {
                    @Override public void onClose() {
                        TokenStore.getInstance().notifyProfileChanged();
                        finish();
                    }
                });
            } else {
                showApiError(error);
            }
        } else {
            showApiError(error);
        }
    }

    /**
     * Without a balance the screen cannot check amounts, so it shows the error and closes.
     */
    @Override public void showWalletError(ApiError error) {
        dismissProgressDialog();
        showApiError(error);
        finish();
    }

    @Override public void showSendMoneySuccess() {
        IxdenixPaySDK.logEventInternal("pay_event_balance_transfer_success", null, true);
        dismissProgressDialog();
        // Builds the message from the same amount text and the same hasReceivers phone choice used
        // to start the search.
        showToast(getString(R.string.transfer_success_message, amountInput.getText().toString().trim(), hasReceivers ? selectedReceiver.getPhone() : accountInput.getText().toString()));
        setResult(RESULT_OK);
        // Each registered wallet callback is told about the balance change, and null entries are
        // skipped.
        for (WalletEventCallback callback : TokenStore.getInstance().getCallbacks()) {
            if (callback != null) {
                callback.onBalanceChanged();
            }
        }
        finish();
    }

    @Override public void showSearchError(ApiError error) {
        dismissProgressDialog();
        showApiError(error);
    }

    public static Intent newIntent(Activity activity) {
        return new Intent(activity, TransferWhiteListActivity.class);
    }
}
