package com.ixdenix.sdk.wallet.customer.ui.help.generalissues;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;

/**
 * Submit handler for a form with two radio options and two text fields. The user id from
 * TokenStore is sent as the wallet ID.
 */
class WalletGeneralIssuesActivity$4 implements DialogInterface.OnShowListener {
    RadioButton firstOption;
    RadioButton secondOption;
    TextView optionError;
    TextInputLayout detailLayout;
    String header;
    String detailLabel;
    TextInputLayout contactLayout;
    String contactLabel;
    WalletGeneralIssuesActivity activity;

    @Override
    public void onShow(DialogInterface dialog) {
        final DialogInterface dialogInterface = dialog;
        final AlertDialog alertDialog = (AlertDialog) dialogInterface;
        alertDialog.getButton(-1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one option must be checked. Otherwise the option error view is shown
                // and the dialog stays open.
                if (!WalletGeneralIssuesActivity$4.this.firstOption.isChecked() && !WalletGeneralIssuesActivity$4.this.secondOption.isChecked()) {
                    WalletGeneralIssuesActivity$4.this.optionError.setVisibility(0);
                } else if (TextUtils.isEmpty(WalletGeneralIssuesActivity$4.this.detailLayout.getEditText().getText().toString().trim())) {
                    WalletGeneralIssuesActivity$4.this.detailLayout.setError(WalletGeneralIssuesActivity$4.this.activity.getString(R.string.field_required));
                } else {
                    // The message is the header, then each checked option's text on its own line,
                    // then two "label : value" lines.
                    StringBuilder message = new StringBuilder();
                    message.append(WalletGeneralIssuesActivity$4.this.header);
                    if (WalletGeneralIssuesActivity$4.this.firstOption.isChecked()) {
                        message.append("\n");
                        message.append(WalletGeneralIssuesActivity$4.this.firstOption.getText());
                    }
                    if (WalletGeneralIssuesActivity$4.this.secondOption.isChecked()) {
                        message.append("\n");
                        message.append(WalletGeneralIssuesActivity$4.this.secondOption.getText());
                    }
                    message.append("\n").append(WalletGeneralIssuesActivity$4.this.detailLabel).append(" : ").append(WalletGeneralIssuesActivity$4.this.detailLayout.getEditText().getText()).append("\n").append(WalletGeneralIssuesActivity$4.this.contactLabel).append(" : ").append(WalletGeneralIssuesActivity$4.this.contactLayout.getEditText().getText());
                    WalletGeneralIssuesActivity.submitReport(WalletGeneralIssuesActivity$4.this.activity, message.toString(), TokenStore.getInstance().getUserId());
                    dialogInterface.dismiss();
                }
            }
        });
    }
}
