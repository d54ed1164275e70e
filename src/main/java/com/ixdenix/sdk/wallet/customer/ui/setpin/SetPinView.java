/*
 * Results the presenter delivers to the screen: a success and an error callback for setting a PIN
 * and for resetting one.
 */
package com.ixdenix.sdk.wallet.customer.ui.setpin;

import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.ui.base.BaseView;

public interface SetPinView extends BaseView {

    void onNewPinSuccess();
    void onSetPinError(ApiError error);

    void onPinResetSuccess();
    void onResetPinError(ApiError error);
}
