package com.ixdenix.sdk.wallet.customer;

import android.view.View;
import android.widget.TextView;

import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher;

/**
 * Hides the PIN error text as soon as the PIN input changes.
 */
class IxdenixPayRepo$6 extends SimpleTextWatcher {
    
    /**
     * Must be set before the watcher is attached. Any edit hides the error text.
     */
    TextView textView;
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        textView.setVisibility(View.GONE);
    }
    
}
