/*
 * Builds and shows the wallet's custom-layout alert dialogs and reports button taps to the
 * analytics tracker. Each public show method inflates a layout with no parent, fills its texts,
 * creates the dialog, wires the buttons to a private click handler and shows it as non-cancelable,
 * so back presses and outside touches do not close it and only a button does. Every handler
 * dismisses its own dialog. Handlers that take a listener dismiss before calling it, and call it
 * only when it is non-null. Nothing is stored between calls.
 */
package com.ixdenix.sdk.wallet.customer.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge.WithdrawChargeDataResponse;

public class PayDialogManager {

    private static Drawable loadDrawable(Activity activity, int id) {
        // Resolves the drawable through Resources without a theme argument.
        return activity.getResources().getDrawable(id);
    }

    /**
     * Single callback run after a dialog's OK or confirm button has closed it.
     */
    public interface DialogOkButtonListener {
        void onOk();
    }

    private static void onCancelClick(AlertDialog dialog, View view) {
        // The info dialog's only button records this event before closing.
        IxdenixPayTracker.trackAdjustDueClicked();
        dialog.dismiss();
    }

    private static void onOkClick(AlertDialog dialog, DialogOkButtonListener listener,
                                  View view) {
        // The dialog closes even with a null listener; the listener runs only after dismissal.
        dialog.dismiss();
        if (listener != null)
            listener.onOk();
    }

    private static void onOngoingWithdrawClick(AlertDialog dialog,
                                               DialogOngoingWithdrawButtonListener listener,
                                               View view) {
        dialog.dismiss();
        // The tracking event fires only when a listener is present, so a null listener just closes
        // the dialog.
        if (listener != null) {
            IxdenixPayTracker.trackOngoingViewRequestClicked();
            listener.onWithdraw();
        }
    }

    private static void onOngoingCancelClick(AlertDialog dialog,
                                             DialogOngoingWithdrawButtonListener listener,
                                             View view) {
        dialog.dismiss();
        if (listener != null) {
            // Records the new-request event, then hands control to the listener's cancel path.
            IxdenixPayTracker.trackOngoingNewRequestClicked();
            listener.onCancel();
        }
    }

    private static void onDismissClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void onHelpClick(AlertDialog dialog, View view) {
        // Records the request-processing event when the help dialog's button is tapped.
        IxdenixPayTracker.trackRequestProcessingClicked();
        dialog.dismiss();
    }

    private static void onConfirmClick(AlertDialog dialog, DialogOkButtonListener listener,
                                       View view) {
        // Behaves the same as onOkClick; used by the dialog that shows a count.
        dialog.dismiss();

        if (listener != null)
            listener.onOk();
    }

    private static void onAcceptWithdrawClick(AlertDialog dialog,
                                              DialogOkButtonListener listener,
                                              WithdrawMethod withdrawMethod,
                                              WithdrawChargeDataResponse withdrawChargeDataResponse,
                                              View view) {
        dialog.dismiss();

        if (listener != null) {
            // Sends the chosen method and the charge data to the tracker before calling the
            // listener.
            IxdenixPayTracker.trackWithdrawChargeConfirmed(withdrawMethod, withdrawChargeDataResponse);
            listener.onOk();
        }
    }

    private static void onWithdrawDetailsClick(WithdrawMethod withdrawMethod,
                                               WithdrawChargeDataResponse withdrawChargeDataResponse,
                                               AlertDialog dialog,
                                               View view) {
        // The show-details button lands here: it records the charge as cancelled and closes the
        // dialog without calling any listener.
        IxdenixPayTracker.trackWithdrawChargeCancelled(withdrawMethod, withdrawChargeDataResponse);
        dialog.dismiss();
    }

    public static void showInfoDialog(Activity activity) {
        // Tracked when the dialog is shown, separately from the button tap tracked in
        // onCancelClick.
        IxdenixPayTracker.trackWithdrawalDueAdjust();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent; setView below places it in the dialog.
        View dialogView = inflater.inflate(R.layout.dialog_info, null);

        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        TextView dialogMessage = dialogView.findViewById(R.id.dialog_message);
        TextView cancelButton = dialogView.findViewById(R.id.dialog_button);

        dialogTitle.setText(activity.getString(R.string.info_dialog_title));
        dialogMessage.setText(activity.getString(R.string.info_dialog_message));
        cancelButton.setText(activity.getString(R.string.info_dialog_button));

        alertDialogBuilder.setView(dialogView);
        // The dialog must be created before the button is wired, since the lambda captures this
        // instance to dismiss it.
        final AlertDialog isShowNotActiveDialog = alertDialogBuilder.create();
        cancelButton.setOnClickListener(view -> onCancelClick(isShowNotActiveDialog, view));

        isShowNotActiveDialog.setCancelable(false);
        isShowNotActiveDialog.show();
    }

    /**
     * Shows the caller's title next to the shared icon, with a single OK button.
     */
    public static void showMessageDialog(Activity activity, String title, DialogOkButtonListener listener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_icon_message, null);

        ImageView icon = dialogView.findViewById(R.id.dialog_icon);
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_text);
        TextView okButton = dialogView.findViewById(R.id.ok_button);
        TextView cancelButton = dialogView.findViewById(R.id.cancel_button);
        // Only the OK button is used; the cancel button from the shared layout is hidden.
        cancelButton.setVisibility(View.GONE);

        // Sets the icon as the view background rather than as its image source.
        icon.setBackground(loadDrawable(activity, R.drawable.dialog_icon));
        dialogTitle.setText(title);

        alertDialogBuilder.setView(dialogView);
        final AlertDialog isShowNotActiveDialog = alertDialogBuilder.create();
        // Tapping OK closes the dialog and then calls the listener, if one was given.
        okButton.setOnClickListener(view -> onOkClick(isShowNotActiveDialog, listener, view));

        isShowNotActiveDialog.setCancelable(false);
        isShowNotActiveDialog.show();
    }

    /**
     * Two callbacks for the ongoing-withdraw dialog, one per button; each runs after the dialog is
     * dismissed.
     */
    public interface DialogOngoingWithdrawButtonListener {
        void onWithdraw();

        void onCancel();
    }

    public static void showOngoingWithdrawDialog(Activity activity, DialogOngoingWithdrawButtonListener listener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_ongoing_withdraw, null);

        TextView withdrawButton = dialogView.findViewById(R.id.ongoing_withdraw_button);
        TextView cancelButton = dialogView.findViewById(R.id.ongoing_cancel_button);

        alertDialogBuilder.setView(dialogView);
        final AlertDialog isShowNotActiveDialog = alertDialogBuilder.create();
        // Both buttons close the dialog; the withdraw button leads to the listener's onWithdraw
        // and the cancel button to onCancel.
        withdrawButton.setOnClickListener(view -> onOngoingWithdrawClick(isShowNotActiveDialog, listener, view));
        cancelButton.setOnClickListener(view -> onOngoingCancelClick(isShowNotActiveDialog, listener, view));

        isShowNotActiveDialog.setCancelable(false);
        isShowNotActiveDialog.show();
    }

    /**
     * Same layout and look as showMessageDialog, but OK only closes the dialog and nothing is
     * tracked or called back.
     */
    public static void showDismissableMessage(Activity activity, String title) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_icon_message, null);

        ImageView icon = dialogView.findViewById(R.id.dialog_icon);
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_text);
        TextView okButton = dialogView.findViewById(R.id.ok_button);
        TextView cancelButton = dialogView.findViewById(R.id.cancel_button);
        cancelButton.setVisibility(View.GONE);

        icon.setBackground(loadDrawable(activity, R.drawable.dialog_icon));
        dialogTitle.setText(title);

        alertDialogBuilder.setView(dialogView);
        final AlertDialog isShowNotActiveDialog = alertDialogBuilder.create();
        okButton.setOnClickListener(view -> onDismissClick(isShowNotActiveDialog, view));

        isShowNotActiveDialog.setCancelable(false);
        isShowNotActiveDialog.show();
    }

    public static void showHelpDialog(Activity activity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_icon_message, null);

        ImageView icon = dialogView.findViewById(R.id.dialog_icon);
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_text);
        TextView okButton = dialogView.findViewById(R.id.ok_button);
        TextView cancelButton = dialogView.findViewById(R.id.cancel_button);
        cancelButton.setVisibility(View.GONE);

        icon.setBackground(loadDrawable(activity, R.drawable.dialog_icon));
        // Text comes from a fixed string resource, not from a caller argument.
        dialogTitle.setText(activity.getString(R.string.help_message));

        alertDialogBuilder.setView(dialogView);
        final AlertDialog isShowNotActiveDialog = alertDialogBuilder.create();
        // Unlike showDismissableMessage, the OK tap here is tracked.
        okButton.setOnClickListener(view -> onHelpClick(isShowNotActiveDialog, view));

        isShowNotActiveDialog.setCancelable(false);
        isShowNotActiveDialog.show();
    }

    public static void showMessageWithCountDialog(Activity activity, int count, String message,
                                                  DialogOkButtonListener listener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_info, null);

        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        TextView dialogMessage = dialogView.findViewById(R.id.dialog_message);
        TextView okButton = dialogView.findViewById(R.id.dialog_button);

        // The string resource is formatted with count and message as its two arguments; the title
        // view keeps whatever text the layout sets.
        dialogMessage.setText(activity.getString(R.string.message_with_count, count, message));

        alertDialogBuilder.setView(dialogView);
        final AlertDialog isShowNotActiveDialog = alertDialogBuilder.create();
        okButton.setOnClickListener(view -> onConfirmClick(isShowNotActiveDialog, listener, view));

        isShowNotActiveDialog.setCancelable(false);
        isShowNotActiveDialog.show();
    }

    public static void showWithdrawConfirmDialog(Activity activity,
                                                 final WithdrawMethod withdrawMethod,
                                                 final WithdrawChargeDataResponse withdrawChargeDataResponse,
                                                 DialogOkButtonListener listener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_withdraw_confirm, null);

        TextView withdrawCount = dialogView.findViewById(R.id.withdraw_amount);
        TextView withdrawCharge = dialogView.findViewById(R.id.withdraw_charge);
        TextView totalAmount = dialogView.findViewById(R.id.total_amount);
        TextView confirmButton = dialogView.findViewById(R.id.confirm_button);
        TextView showDetailsButton = dialogView.findViewById(R.id.show_details_button);

        // Each value is in hundredths and goes through formatAmount; the response must be
        // non-null, since it is read before the dialog is built.
        withdrawCount.setText(CommonUtil.formatAmount(withdrawChargeDataResponse.getAmount()));
        withdrawCharge.setText(CommonUtil.formatAmount(withdrawChargeDataResponse.getCharge()));
        // The total is the plain sum of amount and charge: for example, amount 50000 and charge
        // 1500 give 51500, shown as 515.00 after the symbol.
        totalAmount.setText(CommonUtil.formatAmount(withdrawChargeDataResponse.getAmount() +
                withdrawChargeDataResponse.getCharge()));
        alertDialogBuilder.setView(dialogView);
        final AlertDialog isShowNotActiveDialog = alertDialogBuilder.create();
        // Confirm records a confirmed charge and calls the listener; show details records a
        // cancelled charge and only closes the dialog.
        confirmButton.setOnClickListener(view -> onAcceptWithdrawClick(isShowNotActiveDialog, listener,
                withdrawMethod, withdrawChargeDataResponse, view));
        showDetailsButton.setOnClickListener(view -> onWithdrawDetailsClick(withdrawMethod,
                withdrawChargeDataResponse, isShowNotActiveDialog, view));

        // Back presses and outside touches leave this dialog open, so the user must pick confirm
        // or show details.
        isShowNotActiveDialog.setCancelable(false);
        isShowNotActiveDialog.show();
    }
}
