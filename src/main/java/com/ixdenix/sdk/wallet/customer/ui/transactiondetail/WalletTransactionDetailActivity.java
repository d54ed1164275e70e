/*
 * Shows one transaction passed in through the launching Intent and lets the user open the
 * report-issue screen for it. start packs the Transaction under the "transaction_record" extra.
 * onCreate inflates the layout, sets the toolbar, reads that extra back, binds type, amount, note
 * and date into the layout's text views, then wires the report button. A click on that button logs
 * and tracks an event, then forwards the same transaction to ReportIssueIxdenixPayActivity under a
 * different key, "transaction".
 */
package com.ixdenix.sdk.wallet.customer.ui.transactiondetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.db.Transaction;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.reportissue.ReportIssueIxdenixPayActivity;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

public final class WalletTransactionDetailActivity extends WalletBaseActivity<TransactionDetailView, TransactionDetailPresenter>
    implements TransactionDetailView, View.OnClickListener {

  private Transaction transaction;
  private Button reportIssueButton;

  private void loadTransaction() {
    // Without an Intent or extras the method returns early and transaction keeps its previous
    // value.
    if (getIntent() == null || getIntent().getExtras() == null) return;

    // The key must match the one start writes, or getParcelable returns null.
    transaction = getIntent().getExtras().getParcelable("transaction_record");
  }

  private void initReportButton() {
    reportIssueButton = findViewById(R.id.btnReportIssue);
    reportIssueButton.setOnClickListener(this);
  }

  /**
   * The transaction travels as a Parcelable extra, so the detail screen receives it through the
   * Intent rather than by reference.
   */
  public static void start(Context context, Transaction transaction) {
    Intent intent = new Intent(context, WalletTransactionDetailActivity.class);
    intent.putExtra("transaction_record", transaction);
    context.startActivity(intent);
  }

  /**
   * Fills the text views from the loaded transaction. The amount is divided by 100.0 before
   * formatting, so a stored 12550 is shown as the formatted value of 125.5, prefixed with the taka
   * sign.
   */
  private void bindDetails() {
    // TOP_UP and LIFTING share the top-up label. A type that matches no branch leaves the type
    // view's text as the layout gives it.
    if (transaction.getTypeEnum() == Transaction.Type.TOP_UP ||
        transaction.getTypeEnum() == Transaction.Type.LIFTING) {
      ((TextView) findViewById(R.id.tvTransactionType)).setText(getString(R.string.transactionTypeTopUp));
    } else if (transaction.getTypeEnum() == Transaction.Type.DISBURSE) {
      ((TextView) findViewById(R.id.tvTransactionType)).setText(getString(R.string.transactionTypeDisburse));
    } else if (transaction.getTypeEnum() == Transaction.Type.PAYMENT) {
      ((TextView) findViewById(R.id.tvTransactionType)).setText(getString(R.string.transactionTypePayment));
    } else if (transaction.getTypeEnum() == Transaction.Type.TRANSFER) {
      // A transfer counts as sent when the source user's id equals the current user id.
      // Otherwise it is received.
      if (transaction.getSourceUser().getId().contentEquals(TokenStore.getInstance().getUserId())) {
        ((TextView) findViewById(R.id.tvTransactionType)).setText(getString(R.string.transactionTypeTransferSent));
      } else {
        ((TextView) findViewById(R.id.tvTransactionType)).setText(getString(R.string.transactionTypeTransferReceived));
      }
    }

    ((TextView) findViewById(R.id.tvAmount)).setText("৳" + TextUtil.formatAmount(transaction.getAmount() / 100.0));
    ((TextView) findViewById(R.id.tvNote)).setText(transaction.getNote());
    ((TextView) findViewById(R.id.tvDateTime)).setText(TextUtil.formatIsoDateTime(transaction.getCreatedAt()));
  }

  /**
   * Mosby calls this to obtain the presenter, and each call builds a new instance.
   */
  @Override
  public TransactionDetailPresenter createPresenter() {
    return new TransactionDetailPresenter();
  }

  @Override
  public void onClick(View v) {
    // Identity comparison against the stored button, so initReportButton must have run before any
    // click arrives.
    if (v == reportIssueButton) {
      IxdenixPaySDK.logEvent("pay_event_transaction_report_issue_click", null);
      IxdenixPayTracker.trackTransactionReportIssue();
      Intent intent = new Intent(this, ReportIssueIxdenixPayActivity.class);
      // The report screen reads the transaction under "transaction", not under
      // "transaction_record".
      intent.putExtra("transaction", transaction);
      startActivity(intent);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must be set first, because every later step looks up views with findViewById.
    setContentView(R.layout.activityWalletTransactionDetail);

    setupToolbar(getString(R.string.transactionDetailTitle));

    // loadTransaction has to run before bindDetails, which reads the transaction field it sets.
    loadTransaction();

    bindDetails();

    initReportButton();
  }
}
