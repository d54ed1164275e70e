/*
 * On click, fills the amount field with 1500 and moves the cursor after the last digit. It then
 * records a recharge amount-entered event of 1500.0 together with the activity's app version name.
 */
package com.ixdenix.sdk.wallet.customer.ui.portwalletcashin;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;

class PresetAmount1500ClickListener implements View.OnClickListener{
    TextInputEditText amountInput;
    WalletPortWalletCashInActivity activity;
    @Override
    public void onClick(View v) {
        amountInput.setText("1500");
        amountInput.setSelection(amountInput.getText().length());
        IxdenixPayTracker.trackRechargeEnterAmount(1500.0, activity.getAppVersionName());
    }
}
