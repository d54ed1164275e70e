package com.ixdenix.sdk.wallet.customer.ui.help.generalissues;

import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Hides the missing-option hint once any radio choice is made. 4 is View.INVISIBLE, so the hint
 * keeps its space in the layout.
 */
class WalletGeneralIssuesActivity$3 implements RadioGroup.OnCheckedChangeListener {
    TextView hintView;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (this.hintView.getVisibility() == 0) {
            this.hintView.setVisibility(4);
        }
    }
}
