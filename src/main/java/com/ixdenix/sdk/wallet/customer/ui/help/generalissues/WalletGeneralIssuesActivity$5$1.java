package com.ixdenix.sdk.wallet.customer.ui.help.generalissues;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;

/**
 * Submit handler for the single-input dialog. Every path either shows an error and keeps the
 * dialog open, or submits and dismisses it.
 */
class WalletGeneralIssuesActivity$5$1 implements View.OnClickListener {
    final DialogInterface dialog;
    final WalletGeneralIssuesActivity$5 showListener;

    WalletGeneralIssuesActivity$5$1(WalletGeneralIssuesActivity$5 showListener, DialogInterface dialogInterface) {
        this.showListener = showListener;
        this.dialog = dialogInterface;
    }

    @Override
    public void onClick(View view) {
        StringBuilder msg = new StringBuilder();
        msg.append(this.showListener.message);
        // Non-empty input: in PIN-lock mode it must be a wallet ID of 11 to 17 characters. If it
        // is not, the error shows and nothing is sent.
        if (!TextUtils.isEmpty(this.showListener.inputLayout.getEditText().getText())) {
            if (WalletGeneralIssuesActivity.getReasonTag(this.showListener.activity).contentEquals("Ixdenix_Pay_PinLock")) {
                if (!WalletGeneralIssuesActivity.isValidWalletId(this.showListener.activity, this.showListener.inputLayout.getEditText().getText().toString())) {
                    this.showListener.inputLayout.setError(this.showListener.activity.getResources().getString(R.string.invalid_wallet_id));
                    return;
                }
            }
            // Appends the input after the message, e.g. "Message\nLabel : 01712345678".
            msg.append("\n").append(this.showListener.label).append(" : ").append(this.showListener.inputLayout.getEditText().getText());
            WalletGeneralIssuesActivity.submitReport(this.showListener.activity, msg.toString(), TokenStore.getInstance().getUserId());
            this.dialog.dismiss();
        } else if (WalletGeneralIssuesActivity.getReasonTag(this.showListener.activity).contentEquals("Ixdenix_Pay_PinLock")) {
            this.showListener.inputLayout.setError(this.showListener.activity.getResources().getString(R.string.field_required));
        } else {
            WalletGeneralIssuesActivity.submitReport(this.showListener.activity, msg.toString(), TokenStore.getInstance().getUserId());
            this.dialog.dismiss();
        }
    }
}
