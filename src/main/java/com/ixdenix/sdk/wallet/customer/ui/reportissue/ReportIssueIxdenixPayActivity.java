/*
 * Lists report options for a digital payment transaction and builds the report for the option
 * chosen. onCreate binds the option views before showOptionsForUserType changes their visibility,
 * then reads the transaction from the launching intent and loads customer info. A tap on an option
 * opens a one- or two-field dialog from the base class. That dialog's submit calls back into
 * buildReportRequest and buildDataFields here, so the transaction read at creation supplies the
 * subject and two extra custom fields.
 */
package com.ixdenix.sdk.wallet.customer.ui.reportissue;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.ReportCreateRequest;
import com.ixdenix.sdk.wallet.customer.model.api.ReportDataFields;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.model.db.Transaction;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;

import java.util.ArrayList;

public class ReportIssueIxdenixPayActivity extends WalletBaseReportIssueActivity implements View.OnClickListener {

    /**
     * Parcelable read from the intent extra "transaction"; it stays null when that extra is
     * absent, and it is read when a report is built.
     */
    private Transaction transaction;

    private TextView withdrawalTextView;
    private TextView adjustedExtraDueTextView;
    private TextView driverNotReceivedWithdrawalTextView;
    private TextView userPaidBothTextView;
    private TextView driverNotReceivedPaymentTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before setupToolbar and bindViews look up views, and bindViews
        // must run before showOptionsForUserType sets visibility on the bound fields.
        setContentView(R.layout.activityReportIssueIxdenixPay);
        setupToolbar(getString(R.string.reportIssueTitle));
        bindViews();
        createProgressDialog();
        showOptionsForUserType();

        loadTransactionFromIntent();
        // Fills the customer name, email and phone that the base data fields read when a report is
        // submitted.
        loadUserInfo();
    }

    private void loadTransactionFromIntent() {
        Intent intent = getIntent();
        if (intent != null && getIntent().hasExtra("transaction")) {
            transaction = getIntent().getParcelableExtra("transaction");
        }
    }

    private void bindViews() {
        withdrawalTextView = findViewById(R.id.transferWithdrawalText);
        adjustedExtraDueTextView = findViewById(R.id.adjustedExtraDueText);
        driverNotReceivedWithdrawalTextView = findViewById(R.id.withdrawalNotReceivedText);
        userPaidBothTextView = findViewById(R.id.paidBothCashAndPayText);
        driverNotReceivedPaymentTextView = findViewById(R.id.driverPaymentNotReceivedText);

        withdrawalTextView.setOnClickListener(this);
        adjustedExtraDueTextView.setOnClickListener(this);
        driverNotReceivedWithdrawalTextView.setOnClickListener(this);
        userPaidBothTextView.setOnClickListener(this);
        driverNotReceivedPaymentTextView.setOnClickListener(this);
    }

    /**
     * A USER sees the paid-both and payment-not-received options, a DRIVER sees the
     * withdrawal-not-received option, and any other type changes no visibility.
     */
    private void showOptionsForUserType() {
        String userType = TokenStore.getInstance().getUserType();
        // The user type is compared case-insensitively with the enum constant names, as the base
        // class compares "driver".
        if (userType.equalsIgnoreCase(PayUser.UserType.USER.name())) {
            userPaidBothTextView.setVisibility(View.VISIBLE);
            driverNotReceivedPaymentTextView.setVisibility(View.VISIBLE);
        } else if (userType.equalsIgnoreCase(PayUser.UserType.DRIVER.name())) {
            driverNotReceivedWithdrawalTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ReportCreateRequest buildReportRequest(String description) {
        ReportCreateRequest request = super.buildReportRequest(description);
        // For a transaction id of "T1" the subject reads "DIGITAL_PAYMENT : Transaction ID : T1".
        request.setSubject(
                "DIGITAL_PAYMENT : Transaction ID : " + transaction.getTransactionId());
        // Calls the override below, so the list holds the base customer fields followed by the
        // transaction fields.
        request.setCustomFields(buildDataFields());
        return request;
    }

    @Override
    protected ArrayList buildDataFields() {
        // The base list has four entries; the transaction id and note are appended after them,
        // giving six.
        ArrayList customFields = super.buildDataFields();
        // Transaction specific custom fields of the report form
        customFields.add(new ReportDataFields(80493327L,
                transaction.getTransactionId()));
        customFields.add(new ReportDataFields(360015090994L,
                transaction.getNote()));
        return customFields;
    }

    @Override
    public void onClick(View view) {
        // Each option passes a report type string, which the base class keeps as a tag, and its
        // own label as the dialog title. Withdrawal and extra-due ask for two numeric fields; the
        // other three ask for one text field.
        if (view == withdrawalTextView) {
            showDoubleFieldDialog("TUdriver_transfer-withdrawal",
                    withdrawalTextView.getText().toString(),
                    getString(R.string.withdrawalFirstHint),
                    InputType.TYPE_CLASS_NUMBER,
                    getString(R.string.withdrawalSecondHint),
                    InputType.TYPE_CLASS_NUMBER);
        } else if (view == adjustedExtraDueTextView) {
            showDoubleFieldDialog("TUdriver_adjustedextradue",
                    adjustedExtraDueTextView.getText().toString(),
                    getString(R.string.extraDueFirstHint),
                    InputType.TYPE_CLASS_NUMBER,
                    getString(R.string.extraDueSecondHint),
                    InputType.TYPE_CLASS_NUMBER);
        } else if (view == driverNotReceivedWithdrawalTextView) {
            showSingleFieldDialog("TUdriver_didnotreceivewithdrawal",
                    driverNotReceivedWithdrawalTextView.getText().toString(),
                    getString(R.string.withdrawalNotReceivedHint),
                    InputType.TYPE_CLASS_TEXT);
        } else if (view == userPaidBothTextView) {
            showSingleFieldDialog("TUuser_paidbothcashandpay",
                    userPaidBothTextView.getText().toString(),
                    getString(R.string.paymentIssueHint),
                    InputType.TYPE_CLASS_TEXT);
        } else if (view == driverNotReceivedPaymentTextView) {
            showSingleFieldDialog("PU_driverdidnotreceivepayment",
                    driverNotReceivedPaymentTextView.getText().toString(),
                    getString(R.string.paymentIssueHint),
                    InputType.TYPE_CLASS_TEXT);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so each menu selection counts as handled; only home
        // finishes the activity.
        return true;
    }
}
