package com.ixdenix.sdk.wallet.customer.ui.help.generalissues;

import android.text.Editable;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher;

/**
 * Clears the field's error as soon as the user edits it. It checks first, so there is no reset
 * when no error is shown.
 */
class WalletGeneralIssuesActivity$10 extends SimpleTextWatcher {
    TextInputLayout inputLayout;

    @Override
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(this.inputLayout.getError())) {
            this.inputLayout.setError(null);
        }
    }
}
