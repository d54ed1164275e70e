/*
 * Shows a payment lock dialog and reports its outcome to a PaymentRequestCallback at most once. A
 * tap on the dialog's button records a tracker event and calls onStart, while dismissal or pause
 * calls onCancel. Each path clears the callback after using it, so whichever runs first wins and
 * later paths find it null. The callback is held only in a field and is not stored in the
 * arguments Bundle.
 */
package com.ixdenix.sdk.wallet.customer.ui.paymentlock;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.callback.PaymentRequestCallback;

public class PaymentLockDialog extends DialogFragment {

    public static final String TAG = PaymentLockDialog.class.getName();
    private PaymentRequestCallback callback;

    public static PaymentLockDialog newInstance(final PaymentRequestCallback callback) {
        Bundle arguments = new Bundle();

        PaymentLockDialog fragment = new PaymentLockDialog();
        fragment.setArguments(arguments);
        fragment.setCallback(callback);
        return fragment;
    }

    private void setCallback(PaymentRequestCallback callback) {
        this.callback = callback;
    }

    /**
     * The context must be an AppCompatActivity, since it is cast to reach the support fragment
     * manager.
     */
    public static void showDialog(Context context, PaymentRequestCallback callback) {
        PaymentLockDialog dialog = PaymentLockDialog.newInstance(callback);
        dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.F, container);

        rootView.findViewById(R.id.h).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    IxdenixPayTracker.trackCustomEventWithFlag("pay_lock_cash", true);
                    callback.onStart();
                    // Cleared before dismiss so the onDismiss that follows does not also report a
                    // cancel.
                    callback = null;
                }
                dismiss();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(callback != null) {
            callback.onCancel();
            callback = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if(callback != null) {
            callback.onCancel();
            callback = null;
        }
        dismiss();
    }
}
