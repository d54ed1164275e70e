/*
 * Base screen for the wallet's MVP activities. It turns the back button, the toolbar's up arrow
 * and the token store's wallet-closed event into finishing the screen, and offers shared helpers
 * for toasts, API errors, the keyboard and three dialogs. In onCreate it registers itself with
 * TokenStore as a WalletEventCallback and removes itself in onDestroy. Each dialog lives in its
 * own field: show methods replace the field, and dismiss methods tolerate a null field or a
 * failing dismiss. onStop clears the progress spinner.
 */
package com.ixdenix.sdk.wallet.customer.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.callback.WalletEventCallback;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;

import java.util.Locale;

public abstract class WalletBaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P> implements WalletEventCallback {

    /**
     * Each field holds only the most recent dialog of its kind and is never reset to null after
     * dismissal.
     */
    private ProgressDialog progressDialog;
    private AlertDialog errorDialog;
    private AlertDialog customDialog;

    /**
     * On API 24 and later it reads the first entry of the locale list; on older versions it reads
     * the single legacy locale field.
     */
    private Locale getCurrentLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            return getResources().getConfiguration().locale;
        }
    }

    /**
     * Writes the resolved locale back into the resources' configuration and pushes it through the
     * deprecated updateConfiguration call with no display metrics.
     */
    private void applyLocale() {
        Configuration conf = getResources().getConfiguration();
        conf.locale = getCurrentLocale();
        //noinspection deprecation
        getResources().updateConfiguration(conf, null);
    }

    @Override
    public void setContentView(int layoutResId) {
        // The locale is applied after super has inflated the layout, on every setContentView call
        // a subclass makes.
        super.setContentView(layoutResId);
        applyLocale();
    }

    /**
     * The wallet event callbacks are empty hooks for subclasses, except onWalletClosed, which
     * finishes the screen.
     */
    @Override
    public void onTransactionAdded() {
        // Do nothing
    }

    @Override
    public void onBalanceChanged() {
        // Do nothing
    }

    @Override
    public void onWalletOpened() {
        // Do nothing
    }

    @Override
    public void onWalletClosed() {
        finish();
    }

    @Override
    public void onWalletError() {
        // Do nothing
    }

    /**
     * Returns the version name of the host package, or an empty string if the package manager
     * cannot find it.
     */
    public String getAppVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onLogout() {
        // Do nothing
    }

    /**
     * A null field is a no-op, and any exception from dismiss is swallowed, so cleanup never
     * propagates an error to the caller.
     */
    protected void dismissErrorDialog() {
        try {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
        } catch (final Exception ignored) {
            // ignore
        }
    }

    protected void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (final Exception ignored) {
            // ignore
        }
    }

    /**
     * Same pattern as the two methods above, for the dialog built by showCustomDialog.
     */
    protected void dismissCustomDialog() {
        try {
            if (customDialog != null) customDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * A layout containing R.id.toolbar must already be set. The toolbar becomes the action bar,
     * showing the given title and the up arrow that onOptionsItemSelected handles.
     */
    public void setupToolbar(String title) {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The checks run in order. NetworkError, UnknownError and TimeOutError each get a fixed local
     * message, and UnAuthorizedError shows nothing. Any other error is asked for a message in the
     * current configuration locale's language, with the unknown message as fallback if that throws
     * a NullPointerException.
     */
    protected void showApiError(ApiError apiError) {
        if (apiError instanceof NetworkError) {
            showToast(getString(R.string.error_network));
        } else if (apiError instanceof com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError) {
            showToast(getString(R.string.error_unknown));
        } else if (apiError instanceof TimeOutError) {
            showToast(getString(R.string.error_timeout));
        } else if (!(apiError instanceof UnAuthorizedError)) {
            try {
                showToast(apiError.getLocalizedMessage(getResources().getConfiguration().locale.getLanguage()));
            } catch (NullPointerException e) {
                showToast(getString(R.string.error_unknown));
            }
        }
    }

    /**
     * Each call dismisses any earlier spinner before replacing the field. It
     * cannot be cancelled by the user, so callers must dismiss it themselves.
     */
    protected void showProgress2() {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources().getString(R.string.progress_message));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Uses the application context rather than the activity, and places the toast at the top edge
     * with a vertical offset of 120.
     */
    protected void showToast(String errorMessage) {
        Toast toast = Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 120);
        toast.show();
    }

    /**
     * Builds a non-cancelable dialog from R.layout.dialog_custom, so back and outside touches do
     * nothing. The OK listener comes from the caller and must call dismissCustomDialog itself. A
     * new call overwrites customDialog without dismissing an earlier one.
     */
    protected void showCustomDialog(String titleText, String messageText, View.OnClickListener positiveClick) {
        customDialog = new AlertDialog.Builder(this).create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);

        View view = getLayoutInflater().inflate(R.layout.dialog_custom, null);
        Button okBtn = view.findViewById(R.id.btn_ok);

        // An empty or null title leaves the layout's own title text in place, while the message is
        // always set.
        if (!TextUtils.isEmpty(titleText))
            ((TextView) view.findViewById(R.id.tv_title)).setText(titleText);
        ((TextView) view.findViewById(R.id.tv_message)).setText(messageText);

        okBtn.setOnClickListener(positiveClick);

        customDialog.setView(view);

        // Showing is skipped while the activity is finishing, and any exception from show is
        // dropped, so the dialog can silently fail to appear.
        try {
            if (!isFinishing())
                customDialog.show();
        } catch (Exception ignored) {
        }

    }

    /**
     * Presenters reach resources through the screen itself.
     */
    public Context getContext() {
        return this;
    }

    /**
     * Does nothing when no view holds focus, because the window token is taken from the focused
     * view.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the removal in onDestroy, so the screen is registered for wallet events only
        // between creation and destruction.
        TokenStore.getInstance().addCallback(this);
        // Back always sets result code 1013 and finishes. The callback is enabled from creation
        // and is never disabled here, so it replaces the default back handling.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                setResult(1013);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        TokenStore.getInstance().removeCallback(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled by setupToolbar finishes the screen; the item is still passed to
        // super, whose return value is used.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // Dismissed here so a spinner shown for a pending request does not remain once the screen
        // stops; the field still refers to the old dialog.
        dismissProgressDialog();
        super.onStop();
    }
}
