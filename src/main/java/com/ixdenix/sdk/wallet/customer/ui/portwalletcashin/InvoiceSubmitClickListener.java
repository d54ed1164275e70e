/*
 * Validates the typed amount when the dialog's submit button is pressed. When the amount is valid,
 * it dismisses the dialog, builds an invoice request and hands it to the activity's presenter,
 * then records a recharge-confirm event. All four fields must be set before the first click.
 */
package com.ixdenix.sdk.wallet.customer.ui.portwalletcashin;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.CreateInvoiceRequest;

class InvoiceSubmitClickListener implements View.OnClickListener{
    TextInputEditText amountInput;
    TextInputLayout amountLayout;
    WalletPortWalletCashInActivity activity;
    AlertDialog dialog;
    @Override
    public void onClick(View view) {
        try {
            // The first check trims, but parseLong does not, so input such as " 500" throws
            // NumberFormatException and is reported as invalid. Zero, negative values and values
            // with a leading zero also stop here.
            if(amountInput.getText().toString().trim().isEmpty() || Long.parseLong(amountInput.getText().toString()) <= 0 || amountInput.getText().toString().startsWith("0")) {
                amountLayout.setError(activity.getString(R.string.error_invalid_amount));
                return;
            }else if (Long.parseLong(amountInput.getText().toString().trim()) < 100 || Long.parseLong(amountInput.getText().toString().trim()) > 5000) {
                amountLayout.setError(activity.getString(R.string.error_amount_out_of_range));
                return;
            } else {
                amountLayout.setError(null);
            }
        }catch (NumberFormatException nfe){
            amountLayout.setError(activity.getString(R.string.error_invalid_amount));
            return;
        }
        dialog.dismiss();
        CreateInvoiceRequest invoiceRequest = new CreateInvoiceRequest();

        // Parsing again cannot fail here because the same text just passed validation. The entered
        // amount is multiplied by 100, so 1500 becomes 150000 in the request.
        invoiceRequest.setAmount(Long.parseLong(amountInput.getText().toString()) * 100);
        invoiceRequest.setCurrency("BDT");
        invoiceRequest.setRedirectUrl("https://wallet.example/payment");
        activity.getPresenter().createInvoice(invoiceRequest);
        // The tracker receives the scaled amount from the request, for example 150000 rather than
        // 1500.
        IxdenixPayTracker.trackRechargeConfirm(invoiceRequest.getAmount(), activity.getAppVersionName());

    }
}
