/*
 * Bottom-sheet dialog fragment configured through Builder, which writes public fields before show.
 * onViewCreated hands off to bindViews, which fills in the title, message, icon and optional
 * buttons. A click on either button or the close view calls its own callback method and then
 * dismisses the dialog. onDismiss reports onDismissed only when the dismissal did not come from
 * one of those clicks and the dialog is cancelable.
 */
package com.ixdenix.lib.uikit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class ActionDialog extends AppCompatDialogFragment {
    /**
     * These fields are read only in bindViews, so they must be set before the view is created to
     * take effect.
     */
    public String primaryButtonText, secondaryButtonText;
    public String message, title;
    public Callback callback;
    public boolean cancelable = true;
    /**
     * Every button click sets this to false, so onDismissed does not follow the button's own
     * callback.
     */
    private boolean notifyOnDismiss = true;
    int iconResource;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A BottomSheetDialog replaces the default dialog, and the view from onCreateView becomes
        // its content.
        return new BottomSheetDialog(getContext(), R.style.a);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.b, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bindViews(view);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A non-cancelable dialog never reports onDismissed, whatever closed it.
        if (notifyOnDismiss && callback != null && cancelable) {
            callback.onDismissed();
        }
    }

    private void bindViews(View view) {

        ImageView iconImageView = view.findViewById(R.id.n);
        ImageView closeView = view.findViewById(R.id.m);
        View topDivider = view.findViewById(R.id.G);
        TextView titleTextView = view.findViewById(R.id.z);
        TextView messageTextView = view.findViewById(R.id.y);
        CustomGeryButton secondaryButton = view.findViewById(R.id.b);
        CustomRedButton primaryButton = view.findViewById(R.id.a);
        View bottomDivider = view.findViewById(R.id.H);

        titleTextView.setText(title);
        messageTextView.setText(message);

        // An empty primary text leaves the label from the layout in place.
        if (!TextUtils.isEmpty(primaryButtonText))
            primaryButton.setText(primaryButtonText);

        // The secondary button and both dividers are made visible only when there is secondary
        // text; otherwise they keep the visibility set in the layout.
        if (!TextUtils.isEmpty(secondaryButtonText)) {
            secondaryButton.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
            secondaryButton.setText(secondaryButtonText);
            bottomDivider.setVisibility(View.VISIBLE);
        }

        iconImageView.setImageResource(iconResource);

        // With no callback, no listeners are attached, so the buttons and the close view do
        // nothing on click.
        if (callback != null) {
            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is cleared before dismissing, so the onDismiss that
                    // dismissAllowingStateLoss triggers skips onDismissed.
                    notifyOnDismiss = false;
                    callback.onPrimaryClick();
                    dismissAllowingStateLoss();
                }
            });

            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyOnDismiss = false;
                    callback.onSecondaryClick();
                    dismissAllowingStateLoss();
                }
            });

            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyOnDismiss = false;
                    callback.onCloseClick();
                    dismissAllowingStateLoss();
                }
            });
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
     * A button click calls exactly one of the first three methods; onDismissed covers other
     * dismissals of a cancelable dialog.
     */
    public interface Callback {
        void onPrimaryClick();

        void onSecondaryClick();

        void onCloseClick();

        void onDismissed();
    }

    /**
     * Each Builder wraps one dialog instance, and build returns that same instance, so setters
     * called after build still change it.
     */
    public static class Builder {
        ActionDialog dialog;

        public Builder(String title, String message) {
            dialog = new ActionDialog();
            dialog.title = title;
            dialog.message = message;
        }

        public ActionDialog build() {
            return dialog;
        }

        public Builder setPrimaryButtonText(String text) {
            dialog.primaryButtonText = text;
            return this;
        }

        public Builder setCallback(Callback callback) {
            dialog.callback = callback;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            // Sets both this class's flag, which gates onDismissed, and the DialogFragment cancel
            // setting.
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setIconResource(int iconResource) {
            dialog.iconResource = iconResource;
            return this;
        }

        public Builder setSecondaryButtonText(String text) {
            dialog.secondaryButtonText = text;
            return this;
        }
    }
}
