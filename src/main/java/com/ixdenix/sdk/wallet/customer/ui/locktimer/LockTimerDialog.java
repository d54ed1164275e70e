/*
 * Dialog shown while the PIN is locked: it counts down the lock time and offers PIN recovery. On
 * creation it fetches the wallet to get the remaining lock seconds, falling back to 300 seconds on
 * any failure, then runs a once-a-second Timer. Each tick writes mm:ss into the timer text, and at
 * zero the timer reports onLockTimeOver and dismisses. The recover button calls the recoverPin
 * endpoint and, on success, opens WalletVerificationActivity in PIN mode. The optional
 * PaymentRequestCallback gets onLockDialogClosed at most once, from onPause or onDismiss, and is
 * then cleared.
 */
package com.ixdenix.sdk.wallet.customer.ui.locktimer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.callback.PaymentRequestCallback;
import com.ixdenix.sdk.wallet.customer.model.api.WalletResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;
import com.ixdenix.sdk.wallet.customer.ui.verification.WalletVerificationActivity;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LockTimerDialog extends DialogFragment {

    /**
     * Fragment manager tag used by showDialog.
     */
    public static final String TAG = LockTimerDialog.class.getName();

    /**
     * Created anew by each startCountdownTimer call; cancelled at zero, when the fragment has no
     * activity, or in onPause.
     */
    private Timer countdownTimer;
    /**
     * Shared between ticks of the timer thread; holds the value the next tick will show.
     */
    private int remainingSeconds = 0;
    private TextView timerText;
    private ProgressDialog progressDialog;
    /**
     * Set only through newInstance; cleared once onLockDialogClosed has been delivered, or in
     * onDestroy.
     */
    private PaymentRequestCallback paymentCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        IxdenixPayTracker.trackCustomEvent("pay_pin_lock");
        View view = inflater.inflate(R.layout.D, container);
        timerText = view.findViewById(R.id.W1);

        Button ok = view.findViewById(R.id.g);
        Button recoverPin = view.findViewById(R.id.i);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recoverPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPinRecovery();
            }
        });

        // Back closes the dialog and consumes the key, so it ends through onDismiss just like the
        // OK button.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Runs after the listeners are wired; the countdown only begins once this call succeeds or
        // fails.
        fetchCountdown();

        return view;
    }

    private void fetchCountdown() {
        showProgress();
        PayApiService apiService = PayApiServiceFactory.getPayApiService();
        apiService.fetchWallet(TokenStore.getInstance().getAccessToken()).enqueue(new Callback<WalletResponse>() {
            @Override
            public void onFailure(Call<WalletResponse> call, Throwable throwable) {
                // Any transport failure falls back to the default countdown, but only while the
                // fragment is still added.
                if (isAdded()) {
                    dismissProgress();
                    startDefaultCountdown();
                }
            }

            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                if (isAdded()) {
                    dismissProgress();
                    if (response.isSuccessful() && response.body() != null) {
                        //Get current date and time
                        String currentTimeRC = response.headers().get("Date");
                        // The server's Date header is parsed from RFC 1123 form into epoch
                        // milliseconds and handed to the wallet before its remaining lock seconds
                        // are read.
                        long currentTime = TextUtil.parseRfc1123Date(currentTimeRC).getTime();

                        response.body().getWallet().setTimeOffset(currentTime);
                        startCountdown(response.body().getWallet().getLockRemainingSeconds());
                    } else {
                        startDefaultCountdown();
                    }
                }
            }
        });
    }

    /**
     * Avoids dismissing after the fragment has left its activity, or when no progress dialog was
     * ever created or shown.
     */
    private void dismissProgress() {
        if (isAdded()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    private void startDefaultCountdown() {
        // 300 seconds, shown as 05:00 on the first tick.
        startCountdownTimer(300);
    }

    private void startCountdown(int remainingSeconds) {
        startCountdownTimer(remainingSeconds);
    }

    /**
     * The progress dialog is dismissed on every outcome; on success this dialog also closes after
     * opening the PIN screen.
     */
    private void requestPinRecovery() {
        showProgress();
        PayApiService apiService = PayApiServiceFactory.getPayApiService();
        apiService.recoverPin(TokenStore.getInstance().getAccessToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (isAdded()) {
                    dismissProgress();

                    // Connect, timeout and unauthorized failures get their own error types; any
                    // other throwable becomes UnknownError.
                    if (throwable instanceof ConnectException) {
                        showError(new NetworkError());
                    } else if (throwable instanceof SocketTimeoutException) {
                        showError(new TimeOutError());
                    } else if (throwable instanceof UnauthorizedException) {
                        showError(new UnAuthorizedError());
                    } else {
                        showError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
                    }
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        dismissProgress();
                        IxdenixPaySDK.logEvent("pay_event_recover_pin_click", null);
                        IxdenixPayTracker.trackRecoverPinPhone(TokenStore.getInstance().getPhoneNumber());
                        showToast(getString(R.string.d0));
                        // The PIN screen is started before this dialog is dismissed, while
                        // getActivity() still returns the host activity.
                        openPinScreen();
                        dismiss();
                    } else {
                        dismissProgress();
                        showError(PayApiServiceFactory.parseApiError(response.errorBody()));
                    }
                }
            }
        });
    }

    private void openPinScreen() {
        Intent intent = new Intent(getActivity(), WalletVerificationActivity.class);
        // A fresh PayUser carrying only the phone from TokenStore, sent with mode_is_pin set to
        // true.
        PayUser payUser = new PayUser();
        payUser.setPhone(TokenStore.getInstance().getPhoneNumber());
        intent.putExtra("pay_user", payUser);
        intent.putExtra("mode_is_pin", true);
        startActivity(intent);
    }

    private void startCountdownTimer(int seconds) {
        if (!isAdded()) {
            return;
        }

        // Set before the timer exists, so the first tick, fired at once with zero delay, shows the
        // full value.
        remainingSeconds = seconds;

        countdownTimer = new Timer();

        //Set the schedule function and rate
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
                                               @Override
                                               public void run() {
                                                   // Captured before the decrement below, so the UI
                                                   // thread shows this tick's value even if the field
                                                   // has changed by the time the runnable runs.
                                                   final int shownSeconds = remainingSeconds;
                                                   // Once the fragment is detached there is no
                                                   // activity to show the time in, so the countdown
                                                   // stops.
                                                   final FragmentActivity activity = getActivity();
                                                   if (activity == null) {
                                                       countdownTimer.cancel();
                                                       return;
                                                   }
                                                   activity.runOnUiThread(new Runnable() {
                                                       @Override
                                                       public void run() {
                                                           try {
                                                               // A NullPointerException here, for example when
                                                               // getActivity() returns null by the time the
                                                               // runnable runs, is printed and only that display
                                                               // update is skipped.
                                                               timerText.setText(
                                                                       getActivity().getString(
                                                                               R.string.Q,
                                                                               formatTime(
                                                                                       shownSeconds)));
                                                           } catch (NullPointerException e) {
                                                               e.printStackTrace();
                                                           }
                                                       }
                                                   });

                                                   // Worked example: starting at 3, ticks at 0, 1, 2
                                                   // and 3 seconds show 00:03, 00:02, 00:01 and 00:00.
                                                   // The tick showing 00:00 cancels the timer, reports
                                                   // onLockTimeOver and dismisses, so the dialog closes
                                                   // about seconds × 1 s after the start.
                                                   if (remainingSeconds == 0) {
                                                       countdownTimer.cancel();
                                                       countdownTimer.purge();
                                                       if (paymentCallback != null) {
                                                           paymentCallback.onLockTimeOver();
                                                       }
                                                       LockTimerDialog.this.dismiss();
                                                   }
                                                   // Decremented after the zero check, so zero itself
                                                   // is displayed before the dialog closes.
                                                   remainingSeconds = remainingSeconds - 1;
                                               }
                                           }
                ,
                //Set how long before to start calling the TimerTask (in milliseconds)
                0,
                //Set the amount of time between each execution (in milliseconds)
                1000);
    }

    /**
     * Splits the total into minutes and seconds, each padded to two digits: 125 gives 2 and 5,
     * formatted as 02:05; 3600 gives 60:00.
     */
    public String formatTime(int seconds) {
        int minute = seconds / 60;
        int second = seconds % 60;
        return String.format("%02d:%02d", minute, second);
    }

    private void showProgress() {
        // Each call replaces the field with a new dialog, which is shown only while the fragment
        // is added and has a view.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getActivity().getResources().getString(R.string.P));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if (isAdded() && getView() != null) {
            progressDialog.show();
        }
    }

    private void showToast(String message) {
        Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Network, unknown and timeout errors get fixed messages and unauthorized shows nothing. Any
     * other error is shown in the device language, falling back to the generic message if that
     * throws NullPointerException.
     */
    private void showError(ApiError apiError) {
        if (apiError instanceof NetworkError) {
            showToast(getString(R.string.Z));
        } else if (apiError instanceof com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError) {
            showToast(getString(R.string.H0));
        } else if (apiError instanceof TimeOutError) {
            showToast(getString(R.string.z0));
        } else if (apiError instanceof UnAuthorizedError) {
            // Unauthorized errors show no message
        } else {
            try {
                showToast(
                        apiError.getLocalizedMessage(getResources().getConfiguration().locale.getLanguage()));
            } catch (NullPointerException ex) {
                showToast(getString(R.string.H0));
            }
        }
    }

    private void setPaymentCallback(PaymentRequestCallback paymentCallback) {
        this.paymentCallback = paymentCallback;
    }

    /**
     * The context must be an AppCompatActivity, since it is cast to reach the support fragment
     * manager.
     */
    public static void showDialog(Context context, PaymentRequestCallback paymentCallback) {
        LockTimerDialog dialog = LockTimerDialog.newInstance(paymentCallback);
        dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), TAG);
    }

    /**
     * The arguments bundle is left empty; the callback is attached through the private setter.
     */
    public static LockTimerDialog newInstance(PaymentRequestCallback paymentCallback) {
        Bundle args = new Bundle();
        LockTimerDialog dialog = new LockTimerDialog();
        dialog.setArguments(args);
        dialog.setPaymentCallback(paymentCallback);
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the countdown. It then reports
        // the close and dismisses the dialog.
        if (countdownTimer != null) {
            // Cancelling and purging stops further ticks, so no onLockTimeOver can be reported
            // after the pause.
            countdownTimer.cancel();
            countdownTimer.purge();
        }
        if (paymentCallback != null) {
            paymentCallback.onLockDialogClosed();
            // Cleared right after the call so the dismiss below, which reaches onDismiss, does not
            // report the close a second time.
            paymentCallback = null;
        }
        dismissProgress();
        LockTimerDialog.this.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (paymentCallback != null) {
            // Drops the reference if neither onPause nor onDismiss has cleared it.
            paymentCallback = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Reports the close only if onPause has not already done so; the callback is then cleared.
        if (paymentCallback != null) {
            paymentCallback.onLockDialogClosed();
            paymentCallback = null;
        }
        super.onDismiss(dialog);
    }
}
