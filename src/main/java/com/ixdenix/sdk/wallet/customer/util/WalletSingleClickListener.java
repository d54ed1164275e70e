/*
 * A click listener that makes the clicked view unclickable for 2000 ms and forwards the click to
 * the wrapped listener, if there is one. A Handler posts the task that makes the view clickable
 * again, so clicks during that window are ignored.
 */
package com.ixdenix.sdk.wallet.customer.util;

import android.os.Handler;
import android.view.View;

public class WalletSingleClickListener implements View.OnClickListener {

    private int debounceDelayMillis = 2000;
    private OnSingleClickListener listener;

    public WalletSingleClickListener(OnSingleClickListener listener) {
        this.setListener(listener);
    }

    private void disableClickTemporarily(final View v) {
        v.setClickable(false);
        // Handler() binds to the calling thread's looper, so onClick has to run on a looper thread
        // such as the UI thread.
        new Handler().postDelayed(() -> enableClick(v), debounceDelayMillis);
    }

    private static void enableClick(final View v) {
        v.setClickable(true);
    }

    private void setListener(OnSingleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Disabling comes first, so the re-enable task is already scheduled even if the listener
        // throws.
        disableClickTemporarily(view);
        if (listener != null) {
            listener.onSingleClick(view);
        }
    }

    public interface OnSingleClickListener {
        void onSingleClick(View v);
    }
}
