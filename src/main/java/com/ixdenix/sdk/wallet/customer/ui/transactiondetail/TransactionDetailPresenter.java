/*
 * Mosby presenter bound to TransactionDetailView; when constructed it takes its PayApiService
 * instance from PayApiServiceFactory.
 */
package com.ixdenix.sdk.wallet.customer.ui.transactiondetail;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;

public final class TransactionDetailPresenter extends MvpBasePresenter<TransactionDetailView> {
    private PayApiService apiService = PayApiServiceFactory.getPayApiService();
}
