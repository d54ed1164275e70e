package com.ixdenix.sdk.wallet.customer.ui.help.generalissues;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;

/**
 * Submit handler for a three-field form. The user id from TokenStore is sent as the wallet ID.
 */
class WalletGeneralIssuesActivity$12 implements DialogInterface.OnShowListener {
    TextInputLayout firstLayout;
    TextInputLayout secondLayout;
    TextInputLayout thirdLayout;
    String header;
    String firstLabel;
    String secondLabel;
    String thirdLabel;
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
                if (TextUtils.isEmpty(WalletGeneralIssuesActivity$12.this.firstLayout.getEditText().getText())) {
                    WalletGeneralIssuesActivity$12.this.firstLayout.setError(WalletGeneralIssuesActivity$12.this.activity.getString(R.string.field_required));
                } else if (TextUtils.isEmpty(WalletGeneralIssuesActivity$12.this.secondLayout.getEditText().getText())) {
                    WalletGeneralIssuesActivity$12.this.secondLayout.setError(WalletGeneralIssuesActivity$12.this.activity.getString(R.string.field_required));
                } else if (TextUtils.isEmpty(WalletGeneralIssuesActivity$12.this.thirdLayout.getEditText().getText())) {
                    WalletGeneralIssuesActivity$12.this.thirdLayout.setError(WalletGeneralIssuesActivity$12.this.activity.getString(R.string.field_required));
                } else {
                    // Builds the message as the header, then one "label : value" line per field.
                    // For example, "H\nA : x\nB : y\nC : z".
                    WalletGeneralIssuesActivity.submitReport(WalletGeneralIssuesActivity$12.this.activity, new StringBuilder().append(WalletGeneralIssuesActivity$12.this.header).append("\n").append(WalletGeneralIssuesActivity$12.this.firstLabel).append(" : ").append(WalletGeneralIssuesActivity$12.this.firstLayout.getEditText().getText()).append("\n").append(WalletGeneralIssuesActivity$12.this.secondLabel).append(" : ").append(WalletGeneralIssuesActivity$12.this.secondLayout.getEditText().getText()).append("\n").append(WalletGeneralIssuesActivity$12.this.thirdLabel).append(" : ").append(WalletGeneralIssuesActivity$12.this.thirdLayout.getEditText().getText()).toString(), TokenStore.getInstance().getUserId());
                    dialogInterface.dismiss();
                }
            }
        });
    }
}
