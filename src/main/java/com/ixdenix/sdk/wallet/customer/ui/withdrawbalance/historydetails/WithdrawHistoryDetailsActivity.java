/*
 * Shows the details of one withdrawal record handed over through an Intent extra, and lets the
 * user open the report-issue screen for that same record. newIntent stores the record under the
 * "withdrawInfo" key and loadWithdrawInfo reads it back, so both must use the same key. onCreate
 * runs in a fixed order: it inflates the layout, loads the record, builds the toolbar title from
 * it, binds the views and then fills them, because each step needs what the one before it set up.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.historydetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoDataResponse;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.reportissue.WithdrawReportIssueActivity;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;
import com.ixdenix.sdk.wallet.customer.util.ViewUtil;

public class WithdrawHistoryDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView referenceNoTextView;
    private TextView withdrawMethodTextView;
    private TextView withdrawMethodValueTextView;
    private TextView withdrawAmountValueTextView;
    private TextView withdrawChargeValueTextView;
    private TextView withdrawPayableAmountValueTextView;
    private TextView transactionStatusValueTextView;
    private TextView withdrawDateTimeValueTextView;
    private TextView transactionRemarkValueTextView;
    private TextView reportIssueTextView;
    /**
     * Set once in loadWithdrawInfo and then read by the toolbar, populateData and onClick; the
     * activity must be started with this extra, since every later step dereferences it.
     */
    private WithdrawInfoDataResponse withdrawInfoDataResponse;

    private void loadWithdrawInfo() {
        // The cast only holds if the extra was stored as a WithdrawInfoDataResponse, as newIntent
        // does.
        withdrawInfoDataResponse = (WithdrawInfoDataResponse) getIntent().getSerializableExtra("withdrawInfo");
    }

    public static Intent newIntent(Activity activity, WithdrawInfoDataResponse withdrawInfoDataResponse) {
        Intent intent = new Intent(activity, WithdrawHistoryDetailsActivity.class);
        intent.putExtra("withdrawInfo", withdrawInfoDataResponse);
        return intent;
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.y0);
        setSupportActionBar(toolbar);
        // The channel name is the format argument of the title string, so the record has to be
        // loaded before this runs.
        getSupportActionBar().setTitle(getString(R.string.V, withdrawInfoDataResponse.getChannelName()));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow just finishes this activity and returns to whatever screen started it.
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
    }

    private void bindViews() {
        referenceNoTextView = findViewById(R.id.e2);
        withdrawMethodTextView = findViewById(R.id.H0);
        withdrawMethodValueTextView = findViewById(R.id.G0);
        withdrawAmountValueTextView = findViewById(R.id.L1);
        withdrawChargeValueTextView = findViewById(R.id.g2);
        withdrawPayableAmountValueTextView = findViewById(R.id.Y1);
        transactionStatusValueTextView = findViewById(R.id.R1);
        withdrawDateTimeValueTextView = findViewById(R.id.f2);
        transactionRemarkValueTextView = findViewById(R.id.S1);
        reportIssueTextView = findViewById(R.id.K1);

        // The activity is the shared click handler, and onClick tells the views apart by
        // reference.
        reportIssueTextView.setOnClickListener(this);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void populateData() {
        referenceNoTextView.setText(withdrawInfoDataResponse.getId());
        withdrawAmountValueTextView.setText(CommonUtil.formatAmount(withdrawInfoDataResponse.getAmount()));
        withdrawChargeValueTextView.setText(CommonUtil.formatAmount(withdrawInfoDataResponse.getCharge()));
        withdrawPayableAmountValueTextView.setText(CommonUtil.formatAmount(withdrawInfoDataResponse.getChargedAmount()));
        withdrawDateTimeValueTextView.setText(TextUtil.formatIsoDateTimeAmPm(withdrawInfoDataResponse.getCreatedAt()));

        // Putting the literal first keeps a null channel type from throwing. "mfs" shows the
        // receiver phone, and any other value, null included, shows the QR code formatted by
        // ViewUtil.formatCardNumber.
        if ("mfs".equals(withdrawInfoDataResponse.getChannelType())) {
            withdrawMethodTextView.setText(getString(R.string.K));
            withdrawMethodValueTextView.setText(withdrawInfoDataResponse.getReceiverPhone());
        } else {
            withdrawMethodTextView.setText(getString(R.string.L));
            withdrawMethodValueTextView.setText(ViewUtil.formatCardNumber(withdrawInfoDataResponse.getQrCode()));
        }

        // Switching on a null String throws a NullPointerException, so the status must be present.
        // A value matching none of the four cases leaves the status and remark views as the layout
        // defines them.
        switch (withdrawInfoDataResponse.getStatus()) {
            case "pending":
                showStatus(R.drawable.h, R.color.m, R.string.c1);
                // Pending and successful withdrawals carry no remark, so the remark view is
                // removed from the layout.
                transactionRemarkValueTextView.setVisibility(View.GONE);
                break;
            case "success":
                showStatus(R.drawable.i, R.color.n, R.string.e1);
                transactionRemarkValueTextView.setVisibility(View.GONE);
                break;
            case "expired":
                showStatus(R.drawable.f, R.color.k, R.string.d1);
                // Expired and failed records show a coloured note explaining the outcome, on top
                // of the status badge.
                showNote(R.color.j, R.string.T);
                break;
            case "failed":
                showStatus(R.drawable.g, R.color.l, R.string.b1);
                showNote(R.color.i, R.string.U);
                break;
        }
    }

    /**
     * Sets the badge's background drawable, text colour and label together, so each status case
     * stays consistent.
     */
    private void showStatus(int background, int textColor, int stringId) {
        transactionStatusValueTextView.setBackground(getResources().getDrawable(background));
        transactionStatusValueTextView.setTextColor(ContextCompat.getColor(this, textColor));
        transactionStatusValueTextView.setText(getString(stringId));
    }

    private void showNote(int textColor, int stringId) {
        // The view has to be made visible explicitly, because the pending and success branches may
        // hide it.
        transactionRemarkValueTextView.setVisibility(View.VISIBLE);
        transactionRemarkValueTextView.setTextColor(ContextCompat.getColor(this, textColor));
        transactionRemarkValueTextView.setText(getString(stringId));
    }

    @Override
    public void onClick(View view) {
        if (view == reportIssueTextView) {
            // Passes the same record to the report-issue screen, so the report refers to this
            // withdrawal.
            startActivity(WithdrawReportIssueActivity.createIntent(this, withdrawInfoDataResponse));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x);

        loadWithdrawInfo();
        setupToolbar();

        bindViews();
        populateData();

        // Runs on every onCreate, including when the activity is recreated, so the event can be
        // recorded more than once per visit.
        IxdenixPayTracker.trackWithdrawalTransactionHistoryClicked();
    }
}
