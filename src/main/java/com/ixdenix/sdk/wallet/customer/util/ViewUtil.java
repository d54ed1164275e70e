/*
 * Static view helpers: dp-to-pixel conversion, colour lookup, spacing an account number into
 * groups, showing and hiding the soft keyboard, and a modal PIN dialog. showPinDialog wires its
 * inflated views together. Typing hides the error text, and the positive button passes a
 * four-character PIN to the callback and closes the dialog. The negative button just closes it,
 * and the forgot-PIN link opens wallet verification through CommonUtil before closing.
 */
package com.ixdenix.sdk.wallet.customer.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.callback.PinCompletionCodeBlock;
import com.ixdenix.sdk.wallet.customer.ui.other.PinEntryEditText;
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher;

public class ViewUtil {


    public static int dpToPx(float dip, Context context) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int getColor(Context ctx, int id) {
        return ContextCompat.getColor(ctx, id);
    }

    /**
     * Formats account number to readable format
     */
    public static String formatCardNumber(String accountNumber) {
        // Each gap is two spaces, and the second insert index counts the first gap. So
        // 123456789012 becomes "1234  5678  9012" and 123456789 becomes "123  456  789". Seven or
        // eight digits split after four, five or six split after three, and four or fewer stay
        // unchanged.
        StringBuilder accountNumberBuilder = new StringBuilder(accountNumber);
        if (accountNumber.length() > 9) {
            accountNumberBuilder.insert(4, "  ");
            accountNumberBuilder.insert(10, "  ");
        } else if (accountNumber.length() == 9)
        {
            accountNumberBuilder.insert(3, "  ");
            accountNumberBuilder.insert(8, "  ");
        } else if (accountNumber.length() == 8 || accountNumber.length() == 7)
        {
            accountNumberBuilder.insert(4, "  ");
        }else {
            if (accountNumber.length() > 4) {
                accountNumberBuilder.insert(3, "  ");
            }
        }

        return accountNumberBuilder.toString();
    }


    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // The content root shares the activity window's token, so no particular focused
                // view is needed.
                View view = activity.findViewById(android.R.id.content);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }


    public static void hideKeyboardFromView(Activity activity, View v) {
        if (v != null && activity != null) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void dismissDialogAndHideKeyboard(Activity activity, AlertDialog alert, View view){
        // Wallet verification is opened through CommonUtil first, and only then is the PIN dialog
        // dismissed.
        CommonUtil.openWalletVerification(activity);
        alert.dismiss();
    }

    public static void showPinDialog(Activity activity, PinCompletionCodeBlock block) {
        AlertDialog alert = new AlertDialog.Builder(activity).create();
        // Back presses and outside touches cannot close the dialog, so only the two buttons or the
        // forgot-PIN link do.
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(activity).inflate(R.layout.wallet_pin_dialog, null);
        PinEntryEditText pinEntry = view.findViewById(R.id.pin_entry);
        pinEntry.setMask("*");

        TextView tvForgotPin = view.findViewById(R.id.forgot_pin);
        tvForgotPin.setMovementMethod(LinkMovementMethod.getInstance());
        tvForgotPin.setText(CommonUtil.createClickableSpan(activity, clicked -> dismissDialogAndHideKeyboard(activity, alert, clicked)));

        Button positiveButton = view.findViewById(R.id.positive_button);
        Button negativeButton = view.findViewById(R.id.negative_button);
        TextView errorText = view.findViewById(R.id.pin_error);
        pinEntry.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                errorText.setVisibility(View.GONE);
            }
        });
        alert.setView(view);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank entry, or one not exactly four characters long, shows the error and
                // keeps the dialog open. Three digits fail this way, and the error hides again on
                // the next edit.
                if (TextUtil.isBlank(pinEntry.getText().toString()) || pinEntry.getText().length() != 4) {
                    errorText.setVisibility(View.VISIBLE);
                    return;
                }
                errorText.setVisibility(View.GONE);
                // The callback runs while the dialog is still showing, before it is dismissed.
                block.onPinEntered(pinEntry.getText().toString());
                alert.dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alert != null) {
                    // The dialog is dismissed, and block is never called.
                    alert.dismiss();
                }
            }
        });

        // Clearing these flags lets the dialog window take input-method focus, and the soft input
        // mode asks for the keyboard when the window shows, so the PIN field can take typing at
        // once.
        alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alert.show();
        // Focus is requested after show, once the view is attached to a window.
        pinEntry.requestFocus();
    }

    public static void showKeyboard(View view) {
        // The keyboard is requested only if the view accepted focus; SHOW_IMPLICIT marks the
        // request as not made explicitly by the user.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
