/*
 * Callbacks the list presenter drives: page data, a full-screen progress and error for the first
 * page, and a footer progress with a per-page error for later pages.
 */
package com.ixdenix.sdk.wallet.customer.ui.transactionlist;

import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Transaction;
import com.ixdenix.sdk.wallet.customer.ui.base.BaseView;

import java.util.ArrayList;

public interface TransactionListView extends BaseView {

  void showTransactions(ArrayList<Transaction> transactions, int page);
  void showProgress();
  void hideProgress();
  void showFooterProgress();
  void hideFooterProgress();
  void showError();
  void showPageError(ApiError error, int page);
}
