/*
 * Shows one ATM withdrawal's QR code, amount and status, and lets the user verify it or report an
 * issue. The activity is started through createIntent with a channel name and a withdrawal record.
 * onCreate reads them, builds the views and asks the presenter to reload that withdrawal by id.
 * The reloaded record replaces the passed one and drives one of four states; in the pending state,
 * a countdown built from the record's timeout keeps the verify buttons disabled until it ends and
 * then verifies automatically. Verification results return through onVerifySuccess or
 * onVerifyError, and the timer and progress dialog are released in onDestroy.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdrawsteps.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoDataResponse;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdrawsteps.AtmWithdrawStepsContract;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdrawsteps.presenter.AtmWithdrawStepsPresenterImpl;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.reportissue.WithdrawReportIssueActivity;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;
import com.ixdenix.sdk.wallet.customer.util.PayDialogManager;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;
import com.ixdenix.sdk.wallet.customer.util.ViewUtil;

public class AtmWithdrawStepsActivity
        extends WalletBaseActivity<AtmWithdrawStepsContract.AtmWithdrawStepsView, AtmWithdrawStepsContract.AtmWithdrawStepsPresenter>
        implements AtmWithdrawStepsContract.AtmWithdrawStepsView, View.OnClickListener {

    private TextView amountText;
    private TextView statusText;
    private TextView retryButton;
    private TextView submitButton;
    private TextView reportIssueButton;
    private TextView feeText;

    /**
     * Both are set from the intent. withdrawInfo is later replaced by the server copy in
     * showWithdrawInfo, and its id and timeout are always read from whichever copy is current.
     */
    private String channelName;
    private WithdrawInfoDataResponse withdrawInfo;

    private ProgressDialog progressDialog;

    /**
     * At most one countdown exists at a time: it is cancelled before a new one starts and when the
     * activity is destroyed.
     */
    private CountDownTimer countDownTimer;

    /**
     * Expects the extras written by createIntent, so the key strings here must match the ones used
     * there.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        channelName = extras.getString("channelName");
        withdrawInfo = (WithdrawInfoDataResponse) getIntent().getSerializableExtra("withdrawInfo");
    }

    /**
     * The withdrawal record travels as a Serializable extra and is read back with
     * getSerializableExtra, so its class must stay serializable.
     */
    public static Intent createIntent(Activity activity, String channelName, WithdrawInfoDataResponse withdrawInfo) {
        Intent intent = new Intent(activity, AtmWithdrawStepsActivity.class);
        intent.putExtra("channelName", channelName);
        intent.putExtra("withdrawInfo", withdrawInfo);
        return intent;
    }

    private void bindViews() {
        amountText = (TextView) findViewById(R.id.tv_amount);
        statusText = (TextView) findViewById(R.id.tv_status);
        retryButton = (TextView) findViewById(R.id.btn_retry);
        submitButton = (TextView) findViewById(R.id.btn_submit);
        reportIssueButton = (TextView) findViewById(R.id.btn_report_issue);
        feeText = (TextView) findViewById(R.id.tv_fee);
    }

    private void bindClickListeners() {
        retryButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        reportIssueButton.setOnClickListener(this);
    }

    private void setupProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading_message));
        // Neither back nor an outside touch can close the dialog, so it stays up until
        // hideProgress dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public AtmWithdrawStepsContract.AtmWithdrawStepsPresenter createPresenter() {
        return new AtmWithdrawStepsPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atm_withdraw_steps);

        // Extras must be read before the toolbar setup and the load call, which both use them, and
        // bindViews runs before the load so the views exist when its result arrives.
        readExtras();
        setupToolbar(channelName);
        bindViews();
        bindClickListeners();
        setupProgressDialog();

        // The displayed state comes from this fetched record, not from the one passed in the
        // intent.
        getPresenter().loadWithdrawInfo(withdrawInfo.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops a running countdown from ticking or verifying after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Dismisses a dialog that is still showing when the activity goes away.
        hideProgress();
    }

    @Override
    public void showProgress() {
        // Both checks make repeated or unpaired show and hide calls harmless, and the null check
        // covers calls made before setupProgressDialog has run.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // The timeout is treated as seconds and converted to milliseconds, with one tick per
        // second. For a timeout of 30, the timer runs 30000 ms and onTick receives values starting
        // near 30000 and falling by about 1000 each time.
        countDownTimer = new CountDownTimer(withdrawInfo.getTimeout() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick replaces the status text with the remaining time, formatted by
                // TextUtil.
                statusText.setText(TextUtil.formatCountdown(
                        AtmWithdrawStepsActivity.this,
                        R.string.withdraw_countdown_format,
                        millisUntilFinished
                ));
            }

            // When the wait is over, the withdrawal is verified automatically.
            @Override
            public void onFinish() {
                enableButtons();
                verifyWithdraw();
            }
        }.start();
    }

    @Override
    public void showWithdrawInfo(WithdrawInfoDataResponse data) {
        // Stored first so that later verify, countdown and report-issue calls use the fresh
        // record.
        withdrawInfo = data;

        // The amount view shows the QR code formatted with formatCardNumber, and the fee view
        // shows the amount converted by CommonUtil.toWholeAmount.
        amountText.setText(ViewUtil.formatCardNumber(data.getQrCode()));
        feeText.setText(getString(R.string.withdraw_amount_format, CommonUtil.toWholeAmount(data.getAmount())));

        String status = data.getStatus();

        // Any status other than these four leaves every view as it was, with no status text or
        // button changes.
        switch (status) {
            case "pending":
                showPendingState();
                break;
            case "expired":
                showExpiredState();
                break;
            case "success":
                showSuccessState();
                break;
            case "failed":
                showFailedState();
                break;
            default:
                break;
        }
    }

    @Override
    public void showWithdrawInfoError(ApiError error) {
        // The activity closes after showing the error, so a failed load never leaves this screen
        // open.
        showApiError(error);
        finish();
    }

    private void showPendingState() {
        // A timeout of zero means the wait is over, so the user can verify by hand. Otherwise both
        // buttons stay disabled while the countdown runs; when it ends, it enables them and
        // verifies automatically.
        if (withdrawInfo.getTimeout() == 0) {
            statusText.setText(getString(R.string.withdraw_status_pending));
            statusText.setTextColor(ViewUtil.getColor(this, R.color.withdraw_status_highlight));

            enableButtons();
        } else {
            startCountdown();
            statusText.setTextColor(ViewUtil.getColor(this, R.color.withdraw_status_default));

            // Submit is shown as disabled by its text colour and retry by its background, which
            // mirrors how enableButtons turns each back on.
            submitButton.setTextColor(ContextCompat.getColor(this, R.color.text_disabled));
            submitButton.setEnabled(false);
            retryButton.setBackgroundResource(R.drawable.bg_button_disabled);
            retryButton.setEnabled(false);
        }

        // Whatever the timeout, the pending state shows both verify buttons and hides
        // report-issue.
        retryButton.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        reportIssueButton.setVisibility(View.GONE);
    }

    private void enableButtons() {
        submitButton.setTextColor(ContextCompat.getColor(this, R.color.text_enabled));
        submitButton.setEnabled(true);
        retryButton.setBackgroundResource(R.drawable.bg_button_enabled);
        retryButton.setEnabled(true);
    }

    /**
     * Success, failed and expired all hide the verify buttons and offer only report-issue; they
     * differ only in status text and colour.
     */
    private void showSuccessState() {
        statusText.setText(getString(R.string.withdraw_status_success));
        statusText.setTextColor(ViewUtil.getColor(this, R.color.withdraw_status_success));
        retryButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        reportIssueButton.setVisibility(View.VISIBLE);
    }

    private void showFailedState() {
        statusText.setText(getString(R.string.withdraw_status_failed));
        statusText.setTextColor(ViewUtil.getColor(this, R.color.withdraw_status_default));
        retryButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        reportIssueButton.setVisibility(View.VISIBLE);
    }

    private void showExpiredState() {
        statusText.setText(getString(R.string.withdraw_status_expired));
        statusText.setTextColor(ViewUtil.getColor(this, R.color.withdraw_status_highlight));
        retryButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        reportIssueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Submit and retry both verify the same withdrawal and differ only in the tracking event
        // logged first.
        if (view == submitButton) {
            IxdenixPayTracker.trackReviewRequestHyperlinkClicked();
            verifyWithdraw();
        } else if (view == retryButton) {
            IxdenixPayTracker.trackReviewRequestButtonClicked();
            verifyWithdraw();
        } else if (view == reportIssueButton) {
            openReportIssue();
        }
    }

    private void openReportIssue() {
        startActivity(WithdrawReportIssueActivity.createIntent(this, withdrawInfo));
    }

    /**
     * Uses the current record's id, which after loading is the server copy.
     */
    private void verifyWithdraw() {
        getPresenter().verifyWithdraw(withdrawInfo.getId());
    }

    @Override
    public void onVerifySuccess() {
        // After a successful verify, the status reads pending again, only report-issue remains,
        // and a help dialog opens.
        statusText.setText(getString(R.string.withdraw_status_pending));
        statusText.setTextColor(ViewUtil.getColor(this, R.color.withdraw_status_default));
        retryButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        reportIssueButton.setVisibility(View.VISIBLE);

        PayDialogManager.showHelpDialog(this);
    }

    @Override
    public void onVerifyError(ApiError error) {
        // Only shows the error and leaves button state untouched, so enabled verify buttons can be
        // tapped again.
        showApiError(error);
    }
}
