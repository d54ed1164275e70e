/*
 * Shows a dialog that offers to recover a locked PIN. Confirming sends the stored bearer token to
 * the recover-pin API and shows a spinner while the request runs. On success it logs and tracks
 * the event, shows a toast, opens the verification screen in PIN mode and closes itself. Failures
 * from the response body or from the transport become ApiError types, and handleError turns them
 * into toasts. The callback given at creation gets onCancel at most once, because onPause and
 * onDismiss each clear the field after calling it.
 */
package com.ixdenix.sdk.wallet.customer.ui.permanentlock;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.callback.PaymentRequestCallback;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;
import com.ixdenix.sdk.wallet.customer.ui.verification.WalletVerificationActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PermanentLockDialog extends DialogFragment {

    private ProgressDialog progressDialog;
    /**
     * This is held only in this field, not in the arguments Bundle, so an instance recreated by
     * the system has no callback. It is cleared after the first onCancel.
     */
    private PaymentRequestCallback callback;
    public static final String TAG = PermanentLockDialog.class.getName();

    /**
     * The arguments Bundle stays empty. The callback reaches the fragment only through
     * setCallback.
     */
    public static PermanentLockDialog newInstance(PaymentRequestCallback callback) {
        Bundle args = new Bundle();
        PermanentLockDialog frag = new PermanentLockDialog();
        frag.setArguments(args);
        frag.setCallback(callback);
        return frag;
    }

    private void requestRecoverPin() {
        showProgress();
        // The call runs asynchronously. Each result handler checks isAdded first, so a response
        // that arrives after the dialog has left its activity is dropped, along with the toasts
        // and getString calls that need an attached fragment.
        PayApiServiceFactory.getPayApiService().recoverPin(TokenStore.getInstance().getBearerToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (isAdded()) {
                    // A 2xx status with an empty body counts as a failure and goes to the error
                    // path.
                    if (response.isSuccessful() && response.body() != null) {
                        dismissProgress();
                        //Recover pin click
                        IxdenixPaySDK.logEvent("pay_event_recover_pin_click", null);
                        IxdenixPayTracker.trackRecoverPinPhone(TokenStore.getInstance().getPhoneNumber());
                        showToast(getString(R.string.recoverPinRequested));
                        openPinVerification();
                        // Dismissing runs onDismiss, which still calls onCancel on the callback if
                        // it is set, so even a successful recovery reports a cancel.
                        dismiss();
                    } else {
                        dismissProgress();
                        // parseApiError builds an ApiError from the error body. Unless it is one
                        // of the four known types, handleError shows its localized message.
                        handleError(PayApiServiceFactory.parseApiError(response.errorBody()));
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (isAdded()) {
                    dismissProgress();
                    // Transport exceptions map to error types in this order: a refused connection
                    // becomes NetworkError, a socket timeout becomes TimeOutError,
                    // UnauthorizedException becomes UnAuthorizedError, and anything else becomes
                    // UnknownError.
                    if (t instanceof ConnectException) {
                        handleError(new NetworkError());
                    } else if (t instanceof SocketTimeoutException) {
                        handleError(new TimeOutError());
                    } else if (t instanceof UnauthorizedException) {
                        handleError(new UnAuthorizedError());
                    } else {
                        handleError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
                    }
                }
            }
        });
    }

    private void setCallback(PaymentRequestCallback callback) {
        this.callback = callback;
    }

    public static void show(Context context, PaymentRequestCallback paymentRequestCallback) {
        PermanentLockDialog permanentLockDialog = PermanentLockDialog.newInstance(paymentRequestCallback);
        // The context is cast straight to AppCompatActivity, so any other Context throws
        // ClassCastException here.
        permanentLockDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), PermanentLockDialog.TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogPermanentLock, container);
        Button yesButton = (Button) view.findViewById(R.id.recoverPinButton);
        Button noButton = (Button) view.findViewById(R.id.cancelButton);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRecoverPin();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing, for example when the app goes to the background, cancels and closes the dialog.
        // A request already in flight keeps running, but its result is dropped once isAdded turns
        // false.
        if (callback != null) {
            callback.onCancel();
            callback = null;
        }

        dismissProgress();
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This null check keeps onCancel from firing a second time when onPause has already
        // reported and cleared the callback.
        if (callback != null) {
            callback.onCancel();
            callback = null;
        }
        super.onDismiss(dialog);
    }

    private void openPinVerification() {
        Intent intent = new Intent(getActivity(), WalletVerificationActivity.class);
        PayUser user = new PayUser();
        user.setPhone(TokenStore.getInstance().getPhoneNumber());
        // The verification activity receives a PayUser that holds only the phone number from
        // TokenStore. The mode_is_pin flag selects PIN verification.
        intent.putExtra("pay_user", user);
        intent.putExtra("mode_is_pin", true);
        startActivity(intent);
    }

    private void showProgress() {
        // A new ProgressDialog is built on every request and replaces any earlier reference.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getActivity().getResources().getString(R.string.progressMessage));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The spinner is shown only while the fragment is attached and has a view. When it is not
        // shown, dismissProgress skips it through its isShowing check.
        if (isAdded() && getView() != null) {
            progressDialog.show();
        }
    }

    private void dismissProgress() {
        if (isAdded() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showToast(String message) {
        Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each known error type shows a fixed string resource. Unauthorized errors show nothing, and
     * any other ApiError shows the server message in the device language.
     */
    private void handleError(ApiError error) {
        if (error instanceof NetworkError) {
            showToast(getString(R.string.networkErrorMessage));
        } else if (error instanceof com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError) {
            showToast(getString(R.string.unknownErrorMessage));
        } else if (error instanceof TimeOutError) {
            showToast(getString(R.string.timeoutErrorMessage));
        } else if (error instanceof UnAuthorizedError) {
            // No message is shown for unauthorized errors
        } else {
            try {
                // The language code, such as "en", chooses which localized message to use. If a
                // NullPointerException is thrown along this chain, the generic unknown-error text
                // is shown instead.
                showToast(error.getLocalizedMessage(getResources()
                        .getConfiguration().locale.getLanguage()));
            } catch (NullPointerException ex) {
                showToast(getString(R.string.unknownErrorMessage));
            }
        }
    }
}
