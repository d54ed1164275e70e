/*
 * Static helpers for the wallet UI: a clickable link span, conversion of amounts stored in
 * hundredths to display or whole values and back, launching wallet verification, soft keyboard
 * control, quiet dialog dismissal and top-placed toasts. The helpers share no state. The keyboard
 * and dialog helpers catch their own exceptions instead of passing them to the caller.
 */
package com.ixdenix.sdk.wallet.customer.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.verification.WalletVerificationActivity;

import java.math.BigDecimal;
import java.util.Locale;

public class CommonUtil {

    public static Spannable createClickableSpan(final Context context, final ItemClickListener<View> itemClickListener) {
        Spannable spannable = new SpannableString(context.getString(R.string.clickable_text));
        // The link runs from the first occurrence of the link text to the end of the full text; if
        // the link text is absent, indexOf gives -1 and setSpan throws.
        int readMoreStartPosition = spannable.toString().indexOf(context.getString(R.string.clickable_text_link));
        int readMoreEndPosition = spannable.toString().length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                itemClickListener.onItemClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Styles only the link part: underlined, bold and in the link color.
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(context, R.color.link_color));
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }
        };
        spannable.setSpan(clickableSpan, readMoreStartPosition, readMoreEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    // Amounts are kept in hundredths of the currency unit.
    public static String formatAmount(long amountInPoisha) {
        // Locale.US keeps the decimal point a dot; for example 12345 becomes the symbol followed
        // by 123.45, and -50 gives -0.50.
        return String.format(Locale.US, "%s%.2f", "\u09F3", amountInPoisha / 100.0);
    }

    public static int toWholeAmount(long amountInPoisha) {
        // Integer division drops the fraction toward zero, so 199 gives 1 and -199 gives -1; the
        // cast to int wraps values beyond int range.
        return (int) (amountInPoisha / 100);
    }

    public static long parseAmount(String actualAmount) {
        // Digits past the second decimal are dropped: "10.5" gives 1050. Null or non-numeric text throws.
        return BigDecimal.valueOf(Double.parseDouble(actualAmount)).movePointRight(2).longValue();
    }

    public static void openWalletVerification(Activity activity) {
        Intent i = new Intent(activity, WalletVerificationActivity.class);
        // Only the phone number from the token store is set on this PayUser.
        PayUser payUser = new PayUser();
        payUser.setPhone(TokenStore.getInstance().getPhoneNumber());
        i.putExtra("pay_user", payUser);
        i.putExtra("mode_is_pin", true);
        i.putExtra("need_recover_api_call", true);
        activity.startActivity(i);
    }

    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(inputManager != null) {
                // When no view has focus, getCurrentFocus returns null and the resulting exception
                // is printed and swallowed by the catch.
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Context context, View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public static void showKeyboard(Context context, EditText editText) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // A null manager or edit text ends in the catch, which only prints the exception.
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public static void dismissDialog(ProgressDialog progressDialog) {
        try {
            // Any exception, including one from a null dialog, is ignored, so callers may call
            // this before the dialog exists or after it is closed.
            progressDialog.dismiss();
        } catch (Exception exp) {

        }
    }

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Places the toast at the top, 120 pixels down from the edge.
        toast.setGravity(Gravity.TOP, 0, 120);
        toast.show();
    }

}
