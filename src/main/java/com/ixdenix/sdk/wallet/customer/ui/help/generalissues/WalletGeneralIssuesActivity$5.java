package com.ixdenix.sdk.wallet.customer.ui.help.generalissues;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Replaces the button clicks after the dialog is shown. A click set this way does not dismiss
 * automatically, so submit can reject input and keep the dialog open.
 */
class WalletGeneralIssuesActivity$5 implements DialogInterface.OnShowListener {
    final WalletGeneralIssuesActivity activity;
    final TextInputLayout inputLayout;
    final String label;
    final String message;

    WalletGeneralIssuesActivity$5(WalletGeneralIssuesActivity activity, String message, TextInputLayout inputLayout, String label) {
        this.activity = activity;
        this.message = message;
        this.inputLayout = inputLayout;
        this.label = label;
    }

    /**
     * The buttons exist only once the dialog is shown, which is why the handlers are attached
     * here.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        AlertDialog loginAlert = (AlertDialog) dialogInterface;
        loginAlert.getButton(-1).setOnClickListener(new WalletGeneralIssuesActivity$5$1(this, dialogInterface));
        loginAlert.getButton(-2).setOnClickListener(new WalletGeneralIssuesActivity$5$2(this, dialogInterface));
    }
}
