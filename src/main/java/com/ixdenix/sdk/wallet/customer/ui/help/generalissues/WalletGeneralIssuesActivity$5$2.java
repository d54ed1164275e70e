package com.ixdenix.sdk.wallet.customer.ui.help.generalissues;

import android.content.DialogInterface;
import android.view.View;

/**
 * Cancel handler: in locked mode it also finishes the activity, so the issue list is not left open
 * behind the dialog.
 */
class WalletGeneralIssuesActivity$5$2 implements View.OnClickListener {
    final DialogInterface dialog;
    final WalletGeneralIssuesActivity$5 showListener;

    WalletGeneralIssuesActivity$5$2(WalletGeneralIssuesActivity$5 showListener, DialogInterface dialogInterface) {
        this.showListener = showListener;
        this.dialog = dialogInterface;
    }

    @Override
    public void onClick(View view) {
        if (WalletGeneralIssuesActivity.isLocked(this.showListener.activity)) {
            this.dialog.dismiss();
            this.showListener.activity.finish();
            return;
        }
        this.dialog.dismiss();
    }
}
