package com.ixdenix.sdk.wallet.customer.ui.help.generalissues;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;

/**
 * Submit handler for a two-field form. The user id from TokenStore is sent as the wallet ID.
 */
class WalletGeneralIssuesActivity$8 implements DialogInterface.OnShowListener {
    TextInputLayout firstLayout;
    TextInputLayout secondLayout;
    String header;
    String firstLabel;
    String secondLabel;
    WalletGeneralIssuesActivity activity;

    @Override
    public void onShow(DialogInterface dialog) {
        final DialogInterface dialogInterface = dialog;
        final AlertDialog alertDialog = (AlertDialog) dialogInterface;
        alertDialog.getButton(-1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in order, and only the first empty one gets an error while
                // the dialog stays open. The check does not trim, so text made only of spaces
                // counts as filled.
                if (TextUtils.isEmpty(WalletGeneralIssuesActivity$8.this.firstLayout.getEditText().getText())) {
                    WalletGeneralIssuesActivity$8.this.firstLayout.setError(WalletGeneralIssuesActivity$8.this.activity.getString(R.string.field_required));
                } else if (TextUtils.isEmpty(WalletGeneralIssuesActivity$8.this.secondLayout.getEditText().getText())) {
                    WalletGeneralIssuesActivity$8.this.secondLayout.setError(WalletGeneralIssuesActivity$8.this.activity.getString(R.string.field_required));
                } else {
                    // Builds the message as the header, then "label : value" for each field. For
                    // example, "H\nA : x\nB : y".
                    WalletGeneralIssuesActivity.submitReport(WalletGeneralIssuesActivity$8.this.activity, new StringBuilder().append(WalletGeneralIssuesActivity$8.this.header).append("\n").append(WalletGeneralIssuesActivity$8.this.firstLabel).append(" : ").append(WalletGeneralIssuesActivity$8.this.firstLayout.getEditText().getText()).append("\n").append(WalletGeneralIssuesActivity$8.this.secondLabel).append(" : ").append(WalletGeneralIssuesActivity$8.this.secondLayout.getEditText().getText()).toString(), TokenStore.getInstance().getUserId());
                    dialogInterface.dismiss();
                }
            }
        });
    }
}
