/*
 * Shows a non-cancelable dialog for entering a six-digit code. newInstance stores the retry delay,
 * the destination and the uuid in the arguments; onCreateDialog inflates the layout, and bindViews
 * reads those values back, wires the controls and starts the countdown. A java.util.Timer ticks
 * once a second on its own thread. Each tick is posted to the UI thread, and at zero the timer
 * view is swapped for the resend control. Submit and resend go to the host's
 * OtpVerificationFragmentCallback, and the host then calls updateFromResponse, hideProgress or
 * showErrorView.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.ui.other.PinEntryEditText;
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher;

import java.util.Timer;
import java.util.TimerTask;

public class OtpVerificationDialogFragment extends DialogFragment {
    /**
     * Seconds the countdown starts from, taken from the arguments or from updateFromResponse.
     */
    private Integer retryIn;
    private String sentTo;
    private String uuid;
    private View dialogView;
    private TextView errorView;
    private Button submitButton;
    private Timer countdownTimer;
    /**
     * The initial 30 is overwritten by startCountdown before the first tick; it is decremented on
     * the timer thread.
     */
    private int remainingSeconds = 30;
    private RelativeLayout timerLayout;
    private LinearLayout resendLayout;
    private PinEntryEditText pinEntry;
    private RelativeLayout progressLayout;
    private TextView timerText;
    /**
     * Set only through newInstance; while it is null, submit and resend do nothing.
     */
    private OtpVerificationFragmentCallback callback;

    /**
     * Values go into the arguments bundle so bindViews can read them back through getArguments.
     */
    public static OtpVerificationDialogFragment newInstance(WithdrawOtpResponseData data, OtpVerificationFragmentCallback callback) {
        OtpVerificationDialogFragment dialogFragment = new OtpVerificationDialogFragment();
        dialogFragment.setCallback(callback);
        Bundle extras = new Bundle();
        extras.putInt("key_retry_in", data.getRetryIn());
        extras.putString("key_sent_to", data.getSentTo());
        extras.putString("key_uuid", data.getUuid());
        dialogFragment.setArguments(extras);

        return dialogFragment;
    }

    private void bindViews(View dialogView) {
        // Each value is read only if its key is present, so missing keys leave the fields at their
        // previous values.
        Bundle extras = getArguments();

        if (extras != null && extras.containsKey("key_uuid")) {
            uuid = extras.getString("key_uuid");
        }

        if (extras != null && extras.containsKey("key_retry_in")) {
            retryIn = extras.getInt("key_retry_in");
        }

        if (extras != null && extras.containsKey("key_sent_to")) {
            sentTo = extras.getString("key_sent_to");
        }

        pinEntry = dialogView.findViewById(R.id.v);
        errorView = dialogView.findViewById(R.id.n1);
        resendLayout = dialogView.findViewById(R.id.N);
        progressLayout = dialogView.findViewById(R.id.f0);
        timerLayout = dialogView.findViewById(R.id.Q);
        timerText = dialogView.findViewById(R.id.W1);
        submitButton = dialogView.findViewById(R.id.f);
        // Stays disabled until the text watcher sees exactly six characters.
        submitButton.setEnabled(false);
        TextView phone = dialogView.findViewById(R.id.I1);
        phone.setText(Html.fromHtml(getString(R.string.U0, sentTo)));
        submitButton.setOnClickListener(this::onSubmitClicked);
        resendLayout.setOnClickListener(this::onResendClicked);
        // The close control stops the timer before dismissing, so no tick runs against the
        // dismissed dialog.
        dialogView.findViewById(R.id.I).setOnClickListener(view -> {
            if (countdownTimer != null) {
                cancelCountdown();
            }
            dismiss();
        });

        pinEntry.requestFocus();
        pinEntry.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Validity is rechecked on every edit, and any shown error is hidden as soon as
                // the user types.
                submitButton.setEnabled(isValidOtp(pinEntry.getEditableText().toString().trim()));
                errorView.setVisibility(View.GONE);
            }
        });

        restartCountdown();
    }

    private void restartCountdown() {
        startCountdown(retryIn, this::onCountdownTick);
    }

    private void onSubmitClicked(View ignored) {
        String otp = pinEntry.getEditableText().toString().trim();
        if (isValidOtp(otp) && callback != null) {
            callback.onSubmit(otp, uuid);
        }
    }

    /**
     * Clears the old code before asking the host to send a new one.
     */
    private void onResendClicked(View ignored) {
        if (callback != null) {
            pinEntry.getEditableText().clear();
            callback.onResend();
        }
    }

    private boolean isValidOtp(String code) {
        // Checks length only: "12345" fails and "123456" passes; the characters themselves are not
        // checked here.
        return !TextUtils.isEmpty(code) && code.length() == 6;
    }

    private void onCountdownTick(Integer tick) {
        // Ticks arrive on the Timer thread, so they are posted to the UI thread, and they are
        // dropped once the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> updateCountdownText(tick));
    }

    /**
     * Synchronized because both the timer thread (at zero) and the UI thread (close,
     * onDestroyView) call it; the null check makes repeated calls harmless.
     */
    private synchronized void cancelCountdown() {
        if (countdownTimer == null) {
            return;
        }
        countdownTimer.cancel();
        countdownTimer.purge();
        countdownTimer = null;
    }

    private void updateCountdownText(Integer tick) {
        // At zero, resend replaces the timer; otherwise, for example, tick 5 shows "5 " followed
        // by string c.
        if (tick == 0) {
            timerLayout.setVisibility(View.GONE);
            resendLayout.setVisibility(View.VISIBLE);
        } else if (getActivity() != null) {
            timerText.setText(tick + " " + getActivity().getString(R.string.c));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity());
        dialogView = requireActivity().getLayoutInflater().inflate(R.layout.d, null);
        bindViews(dialogView);

        dialog.setView(dialogView);
        Dialog alertDialog = dialog.create();
        // With both flags off, neither back nor an outside touch closes the dialog; only the close
        // control does.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops ticks once the views are gone.
        cancelCountdown();
    }

    /**
     * For period 3, ticks deliver 3, 2, 1, 0 at 0, 1, 2 and 3 seconds; at zero the counter is
     * reset to 3 and the timer is cancelled.
     */
    public void startCountdown(Integer period, OtpTimerCallback timerCallback) {
        countdownTimer = new Timer();
        remainingSeconds = period;
        // Ticks once per second; on reaching zero the counter is reset and the timer stopped.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timerCallback.onTick(remainingSeconds);
                if (remainingSeconds == 0) {
                    remainingSeconds = period;
                    cancelCountdown();
                } else {
                    remainingSeconds--;
                }
            }
        };
        // A zero delay gives the first tick immediately, then one every 1000 ms.
        countdownTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * Must be called after onCreateDialog has bound the views; it swaps the resend control back to
     * the timer and restarts the countdown from the new retry value.
     */
    public void updateFromResponse(WithdrawOtpResponseData responseData) {
        retryIn = responseData.getRetryIn();
        sentTo = responseData.getSentTo();
        uuid = responseData.getUuid();
        timerLayout.setVisibility(View.VISIBLE);
        resendLayout.setVisibility(View.GONE);
        restartCountdown();
    }

    private void setCallback(OtpVerificationFragmentCallback callback) {
        this.callback = callback;
    }

    public void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    public void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
    }

    public PinEntryEditText getPinEntry() {
        // Looks the field up lazily from dialogView, which exists only after onCreateDialog.
        if (pinEntry == null) {
            pinEntry = dialogView.findViewById(R.id.v);
        }
        return pinEntry;
    }
}
