/*
 * Bottom-sheet dialog fragment with a title, a message and two buttons, set up through Builder
 * fields before show. Each button click calls its callback and then dismisses the dialog. Any
 * other dismissal reports onDismissed when the dialog is cancelable. When the system recreates the
 * dialog from saved state, it dismisses itself in onCreate.
 */
package com.ixdenix.lib.uikit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixdenix.lib.uikit.R;
import com.ixdenix.lib.uikit.button.CustomGeryButton;
import com.ixdenix.lib.uikit.button.CustomRedButton;

public class SimpleDialog extends AppCompatDialogFragment {

    /**
     * Read only in onViewCreated, so values set later are not shown.
     */
    public String primaryButtonText, secondaryButtonText;
    public String message, title;
    public Callback callback;
    public boolean cancelable = true;
    /**
     * Cleared by both button clicks, so the dismissal they cause does not also report onDismissed.
     */
    private boolean notifyOnDismiss = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system, the dialog has none of the Builder's texts or its callback, so
        // it closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), R.style.a);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.a, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        TextView titleTextView = view.findViewById(R.id.E);
        TextView messageTextView = view.findViewById(R.id.v);
        CustomRedButton primaryButton = view.findViewById(R.id.d);
        CustomGeryButton secondaryButton = view.findViewById(R.id.e);

        titleTextView.setText(title);
        messageTextView.setText(message);

        // Empty texts leave the layout's button labels in place; both buttons stay visible either
        // way.
        if (!TextUtils.isEmpty(secondaryButtonText))
            secondaryButton.setText(secondaryButtonText);

        if (!TextUtils.isEmpty(primaryButtonText))
            primaryButton.setText(primaryButtonText);

        // Without a callback, no listeners are attached and the buttons do nothing on click.
        if (callback != null) {
            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyOnDismiss = false;
                    callback.onSecondaryClick();
                    // These clicks close the dialog with dismiss(), while show uses a commit that
                    // allows state loss.
                    dismiss();
                }
            });
            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyOnDismiss = false;
                    callback.onPrimaryClick();
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports only dismissals not caused by a button, and only for a cancelable dialog.
        if (notifyOnDismiss && callback != null && cancelable) {
            callback.onDismissed();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * The Builder creates the dialog when constructed, and build returns that same instance every
     * time.
     */
    public static class Builder {
        SimpleDialog dialog;

        public Builder(String title, String message) {
            dialog = new SimpleDialog();
            dialog.title = title;
            dialog.message = message;
        }

        public SimpleDialog build() {
            return dialog;
        }

        public Builder setCallback(Callback callback) {
            dialog.callback = callback;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            // Updates both the flag that gates onDismissed and the DialogFragment's own cancel
            // setting.
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setPrimaryButtonText(String text) {
            dialog.primaryButtonText = text;
            return this;
        }

        public Builder setSecondaryButtonText(String text) {
            dialog.secondaryButtonText = text;
            return this;
        }
    }

    /**
     * Exactly one click method runs per button press, and onDismissed covers other dismissals.
     */
    public interface Callback {
        void onDismissed();
        void onSecondaryClick();
        void onPrimaryClick();
    }
}
