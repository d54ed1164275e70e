/*
 * Lets the user report a problem with one withdrawal by picking a reason from a list that matches
 * the withdrawal's channel. The withdrawal arrives through the Intent built by createIntent and is
 * read in onCreate before the views are bound, since bindViews needs its channel type to choose
 * which section to show. A click on an option logs a tracking event and opens a one- or two-field
 * dialog from the base report activity, keyed by a fixed reason string. When the report is built,
 * the base request gains a subject and a custom field that both carry the withdrawal id.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.reportissue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.ReportCreateRequest;
import com.ixdenix.sdk.wallet.customer.model.api.ReportDataFields;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoDataResponse;
import com.ixdenix.sdk.wallet.customer.ui.reportissue.WalletBaseReportIssueActivity;

import java.util.ArrayList;

public class WithdrawReportIssueActivity extends WalletBaseReportIssueActivity
        implements View.OnClickListener {

    /**
     * Set once in onCreate from the Intent extra; bindViews, every click branch and both report
     * builders read it.
     */
    private WithdrawInfoDataResponse withdrawInfo;

    /**
     * At most one of these two containers is shown, chosen by the withdrawal's channel type in
     * bindViews.
     */
    private LinearLayout atmSection;
    private LinearLayout mfsSection;

    // ATM Options
    private TextView balanceDeductedOption;
    private TextView unsuccessfulAtmOption;
    private TextView multipleAtmOption;
    private TextView noAtmOption;
    private TextView noOtpOption;
    private TextView qrCodeOption;
    private TextView noNearbyAtmOption;
    private TextView atmOtherOption;

    // MFS Options
    private TextView unsuccessfulMfsOption;
    private TextView unsuccessfulMfsNoRefundOption;
    private TextView multipleMfsOption;
    private TextView noMfsOption;
    private TextView mfsOtherOption;

    /**
     * Reads the same "methodModel" key that createIntent writes; if the extra is absent, the field
     * stays null.
     */
    private void readWithdrawInfoExtra(){
        withdrawInfo = (WithdrawInfoDataResponse) getIntent().getSerializableExtra("methodModel");
    }

    /**
     * The extra key must stay in step with readWithdrawInfoExtra, which reads it back with
     * getSerializableExtra.
     */
    public static Intent createIntent(Activity activity, WithdrawInfoDataResponse summaryModel) {
        Intent intent = new Intent(activity, WithdrawReportIssueActivity.class);
        intent.putExtra("methodModel", summaryModel);
        return intent;
    }

    /**
     * Registers this activity for all thirteen options, including those in the hidden section;
     * views set to GONE receive no touches, so only the visible channel's options reach onClick.
     */
    private void bindClickListeners() {
        balanceDeductedOption.setOnClickListener(this);
        unsuccessfulAtmOption.setOnClickListener(this);
        multipleAtmOption.setOnClickListener(this);
        noAtmOption.setOnClickListener(this);
        noOtpOption.setOnClickListener(this);
        qrCodeOption.setOnClickListener(this);
        noNearbyAtmOption.setOnClickListener(this);
        atmOtherOption.setOnClickListener(this);
        unsuccessfulMfsOption.setOnClickListener(this);
        unsuccessfulMfsNoRefundOption.setOnClickListener(this);
        multipleMfsOption.setOnClickListener(this);
        noMfsOption.setOnClickListener(this);
        mfsOtherOption.setOnClickListener(this);
    }

    /**
     * Must run after setContentView and readWithdrawInfoExtra, because the ids resolve against the
     * inflated layout and the visibility step reads the channel type.
     */
    private void bindViews() {
        atmSection = findViewById(R.id.layout_atm_issues);
        mfsSection = findViewById(R.id.layout_mfs_issues);

        // ATM Options
        balanceDeductedOption = findViewById(R.id.tv_balance_deducted_no_atm_money);
        unsuccessfulAtmOption = findViewById(R.id.tv_unsuccessful_atm_withdrawal_no_refund);
        multipleAtmOption = findViewById(R.id.tv_multiple_atm_payment);
        noAtmOption = findViewById(R.id.tv_no_atm_withdrawal_option);
        noOtpOption = findViewById(R.id.tv_no_otp);
        qrCodeOption = findViewById(R.id.tv_qr_code_not_working);
        noNearbyAtmOption = findViewById(R.id.tv_no_nearby_atm);
        atmOtherOption = findViewById(R.id.tv_atm_other_issues);

        // MFS Options
        unsuccessfulMfsOption = findViewById(R.id.tv_unsuccessful_mfs_withdrawal);
        unsuccessfulMfsNoRefundOption = findViewById(R.id.tv_unsuccessful_mfs_withdrawal_no_refund);
        multipleMfsOption = findViewById(R.id.tv_multiple_mfs_payment);
        noMfsOption = findViewById(R.id.tv_no_mfs_withdrawal_option);
        mfsOtherOption = findViewById(R.id.tv_mfs_other_issues);

        // Show/hide sections based on channel type
        atmSection.setVisibility("atm".equals(withdrawInfo.getChannelType()) ? View.VISIBLE : View.GONE);
        mfsSection.setVisibility("mfs".equals(withdrawInfo.getChannelType()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts from the base request so its shared settings stay, then sets the subject and the
     * custom fields. For a withdrawal id of 42, the subject becomes "DIGITAL_PAYMENT : Withdraw ID
     * : 42".
     */
    @Override
    protected ReportCreateRequest buildReportRequest(String description) {
        ReportCreateRequest reportCreateRequest = super.buildReportRequest(description);
        reportCreateRequest.setSubject("DIGITAL_PAYMENT : Withdraw ID : " + withdrawInfo.getId());
        reportCreateRequest.setCustomFields(buildDataFields());
        return reportCreateRequest;
    }

    @Override
    protected ArrayList buildDataFields() {
        // Keeps the base list's entries and appends one more that pairs the fixed numeric field id
        // with the withdrawal id.
        ArrayList<ReportDataFields> dataFields = super.buildDataFields();
        dataFields.add(
                new ReportDataFields(Long.valueOf(360031974174L), withdrawInfo.getId())
        );
        return dataFields;
    }

    /**
     * The clicked view is matched by identity against each option field, and a view matching none
     * does nothing. Every branch logs the option's visible text with the withdrawal, then opens a
     * dialog with a fixed reason key and that same text.
     */
    @Override
    public void onClick(View v) {
        if (v == balanceDeductedOption) {
            IxdenixPayTracker.trackWithdrawalReportIssueClicked(withdrawInfo, balanceDeductedOption.getText().toString());
            // Two-field dialog labelled with the primary and secondary strings; the no-OTP and
            // QR-code reasons use the same pair.
            showDoubleFieldDialog("balance_deducted_no_atm_money",
                    balanceDeductedOption.getText().toString(),
                    getString(R.string.withdraw_report_field_primary), 1,
                    getString(R.string.withdraw_report_field_secondary), 1);
        } else if (v == unsuccessfulAtmOption) {
            IxdenixPayTracker.trackWithdrawalReportIssueClicked(withdrawInfo, unsuccessfulAtmOption.getText().toString());
            showSingleFieldDialog("unsuccessful_atm_withdrawal_no_refund",
                    unsuccessfulAtmOption.getText().toString(),
                    getString(R.string.withdraw_report_field_primary), 1);
        } else if (v == multipleAtmOption) {
            IxdenixPayTracker.trackWithdrawalReportIssueClicked(withdrawInfo, multipleAtmOption.getText().toString());
            // Duplicate-payment reasons label the first field for the repeated payment and the
            // second for the ATM payment; the MFS variant swaps in the MFS label.
            showDoubleFieldDialog("multiple_atm_payment",
                    multipleAtmOption.getText().toString(),
                    getString(R.string.withdraw_report_field_multiple_payment), 1,
                    getString(R.string.withdraw_report_field_atm_payment), 1);
        } else if (v == noAtmOption) {
            IxdenixPayTracker.trackWithdrawalReportIssueClicked(withdrawInfo, noAtmOption.getText().toString());
            // Reasons with nothing specific to reference take a single field labelled with the
            // details string, as do both other-issue options.
            showSingleFieldDialog("no_atm_withdrawal_option",
                    noAtmOption.getText().toString(),
                    getString(R.string.withdraw_report_field_details), 1);
        } else if (v == noOtpOption) {
            IxdenixPayTracker.trackWithdrawalReportIssueClicked(withdrawInfo, noOtpOption.getText().toString());
            showDoubleFieldDialog("no_otp",
                    noOtpOption.getText().toString(),
                    getString(R.string.withdraw_report_field_primary), 1,
                    getString(R.string.withdraw_report_field_secondary), 1);
        } else if (v == qrCodeOption) {
            IxdenixPayTracker.trackWithdrawalReportIssueClicked(withdrawInfo, qrCodeOption.getText().toString());
            showDoubleFieldDialog("qr_code_not_working",
                    qrCodeOption.getText().toString(),
                    getString(R.string.withdraw_report_field_primary), 1,
                    getString(R.string.withdraw_report_field_secondary), 1);
        } else if (v == noNearbyAtmOption) {
            IxdenixPayTracker.trackWithdrawalReportIssueClicked(withdrawInfo, noNearbyAtmOption.getText().toString());
            showSingleFieldDialog("no_nearby_atm",
                    noNearbyAtmOption.getText().toString(),
                    getString(R.string.withdraw_report_field_details), 1);
        } else if (v == atmOtherOption) {
            IxdenixPayTracker.trackWithdrawalReportIssueClicked(withdrawInfo, atmOtherOption.getText().toString());
            showSingleFieldDialog("atm_other_issues",
                    atmOtherOption.getText().toString(),
                    getString(R.string.withdraw_report_field_details), 1);
        } else if (v == unsuccessfulMfsOption) {
            IxdenixPayTracker.trackWithdrawalReportIssueClicked(withdrawInfo, unsuccessfulMfsOption.getText().toString());
            // Unlike the other single-field reasons, this one labels its only field with the
            // secondary string.
            showSingleFieldDialog("unsuccessful_mfs_withdrawal",
                    unsuccessfulMfsOption.getText().toString(),
                    getString(R.string.withdraw_report_field_secondary), 1);
        } else if (v == unsuccessfulMfsNoRefundOption) {
            IxdenixPayTracker.trackWithdrawalReportIssueClicked(withdrawInfo, unsuccessfulMfsNoRefundOption.getText().toString());
            showSingleFieldDialog("unsuccessful_mfs_withdrawal_no_refund",
                    unsuccessfulMfsNoRefundOption.getText().toString(),
                    getString(R.string.withdraw_report_field_primary), 1);
        } else if (v == multipleMfsOption) {
            IxdenixPayTracker.trackWithdrawalReportIssueClicked(withdrawInfo, multipleMfsOption.getText().toString());
            showDoubleFieldDialog("multiple_mfs_payment",
                    multipleMfsOption.getText().toString(),
                    getString(R.string.withdraw_report_field_multiple_payment), 1,
                    getString(R.string.withdraw_report_field_mfs_payment), 1);
        } else if (v == noMfsOption) {
            IxdenixPayTracker.trackWithdrawalReportIssueClicked(withdrawInfo, noMfsOption.getText().toString());
            showSingleFieldDialog("no_MFS_withdrawal_option",
                    noMfsOption.getText().toString(),
                    getString(R.string.withdraw_report_field_details), 1);
        } else if (v == mfsOtherOption) {
            IxdenixPayTracker.trackWithdrawalReportIssueClicked(withdrawInfo, mfsOtherOption.getText().toString());
            showSingleFieldDialog("MFS_other_issues",
                    mfsOtherOption.getText().toString(),
                    getString(R.string.withdraw_report_field_details), 1);
        }

    }

    /**
     * The layout is set before any view lookup, the extra is read before bindViews needs the
     * channel type, and listeners are attached only after bindViews has found the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_report_issue);
        setupToolbar(getString(R.string.withdraw_report_issue_title));
        createProgressDialog();
        readWithdrawInfoExtra();
        bindViews();
        bindClickListeners();
        loadUserInfo();
    }
}
