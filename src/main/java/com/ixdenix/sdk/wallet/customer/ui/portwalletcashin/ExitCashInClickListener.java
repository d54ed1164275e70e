/*
 * On click, sets result code 1013 on the activity, dismisses the dialog and finishes the activity;
 * both fields must be set beforehand.
 */
package com.ixdenix.sdk.wallet.customer.ui.portwalletcashin;

import android.app.AlertDialog;
import android.view.View;

class ExitCashInClickListener implements View.OnClickListener{
    WalletPortWalletCashInActivity activity;
    AlertDialog dialog;
    @Override
    public void onClick(View view) {
        activity.setResult(1013);
        dialog.dismiss();
        activity.finish();

    }
}
