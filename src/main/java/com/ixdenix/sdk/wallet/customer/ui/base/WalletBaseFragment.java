/*
 * Base fragment for the wallet's MVP screens, offering the same API-error toasts as
 * WalletBaseActivity. showApiError maps each error type to a message and hands it to showToast,
 * which builds the toast from the fragment's own context.
 */
package com.ixdenix.sdk.wallet.customer.ui.base;

import android.view.Gravity;
import android.widget.Toast;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;

public abstract class WalletBaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {

    /**
     * Same order as the activity: fixed messages for network, unknown and timeout errors, and
     * nothing for UnAuthorizedError. Any other error shows its own localized message, or the
     * unknown message if that lookup throws a NullPointerException.
     */
    protected void showApiError(ApiError apiError) {
        if (apiError instanceof NetworkError) {
            showToast(getString(R.string.error_network));
        } else if (apiError instanceof com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError) {
            showToast(getString(R.string.error_unknown));
        } else if (apiError instanceof TimeOutError) {
            showToast(getString(R.string.error_timeout));
        } else if (!(apiError instanceof UnAuthorizedError)) {
            try {
                showToast(apiError.getLocalizedMessage(getResources().getConfiguration().locale.getLanguage()));
            } catch (NullPointerException e) {
                showToast(getString(R.string.error_unknown));
            }
        }
    }

    /**
     * The toast sits at the top with a vertical offset of 120, matching the activity version.
     */
    protected void showToast(String errorMessage) {
        Toast toast = Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 120);
        toast.show();
    }
}
