/*
 * Checks the cash-in amount field after each edit and either sets an error message on its layout
 * or clears it. Both package-private fields must be assigned before the first edit, because
 * afterTextChanged uses both of them.
 */
package com.ixdenix.sdk.wallet.customer.ui.portwalletcashin;

import android.text.Editable;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher;

class AmountInputTextWatcher extends SimpleTextWatcher{
    WalletPortWalletCashInActivity activity;
    TextInputLayout layout;
    @Override
    public void afterTextChanged(Editable editable) {
        if(!TextUtils.isEmpty(editable)){
            // A leading zero is rejected before any parsing, so both "0" and "0150" show the
            // invalid-amount error.
            if(editable.toString().startsWith("0")){
                layout.setError(activity.getString(R.string.error_invalid_amount));
            }else{
                try {
                    // The accepted range is 100 to 5000 inclusive: "99" and "5001" show the range
                    // error, while "100" and "5000" clear it. A negative value such as "-5" also
                    // falls into the range error.
                    if (Long.parseLong(editable.toString()) < 100 || Long.parseLong(editable.toString()) > 5000) {
                        layout.setError(activity.getString(R.string.error_amount_out_of_range));
                    } else {
                        layout.setError(null);

                    }
                }catch (NumberFormatException nfe){
                    layout.setError(activity.getString(R.string.error_invalid_amount));
                }
            }
        }else{
            // An empty field shows no error.
            layout.setError(null);
        }
    }
}
