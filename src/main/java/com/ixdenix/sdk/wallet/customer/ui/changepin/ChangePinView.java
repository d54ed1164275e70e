/*
 * Receives the PIN change result: onPinChanged on success, or showError with the mapped ApiError
 * otherwise.
 */
package com.ixdenix.sdk.wallet.customer.ui.changepin;

import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.ui.base.BaseView;

public interface ChangePinView extends BaseView {
    void showError(ApiError apiError);

    void onPinChanged();
}
