/*
 * MVP view contract extended with a Context getter, which WalletBaseActivity supplies by returning
 * itself.
 */
package com.ixdenix.sdk.wallet.customer.ui.base;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BaseView extends MvpView {
    Context getContext();
}
