/*
 * View contract for the transaction detail screen, adding nothing beyond BaseView's methods.
 */
package com.ixdenix.sdk.wallet.customer.ui.transactiondetail;

import com.ixdenix.sdk.wallet.customer.ui.base.BaseView;

public interface TransactionDetailView extends BaseView {
}
