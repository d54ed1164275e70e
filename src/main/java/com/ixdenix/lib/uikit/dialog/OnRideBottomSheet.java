package com.ixdenix.lib.uikit.dialog;

import android.view.View;

import com.ixdenix.lib.uikit.R;
import com.ixdenix.lib.uikit.listeners.DoubleActionListener;

/**
 * Click handler that passes a click on one of two view ids to the DoubleActionListener as a
 * primary or secondary action; clicks are dropped when no listener is set.
 */
public class OnRideBottomSheet implements View.OnClickListener {

    DoubleActionListener listener;

    private boolean primaryClicked;

    private void notifyPrimary() {
        if (listener != null)
            listener.onPrimaryAction();
    }
    private void notifySecondary() {
        if (listener != null)
            listener.onSecondaryAction();
    }

    @Override
    public void onClick(View view) {
        // Views with any other id are ignored.
        if (view.getId() == R.id.A) {
            primaryClicked = true;
            notifyPrimary();
        } else if (view.getId() == R.id.F) {
            notifySecondary();
        }
    }

    public static class RideState {

    }
}
