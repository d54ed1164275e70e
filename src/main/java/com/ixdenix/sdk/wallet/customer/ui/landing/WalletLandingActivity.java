/*
 * Landing screen of the wallet flow: it reads the PayUser passed under "pay_user", stores its type
 * and address in TokenStore, and adapts the screen for USER versus other types. Pressing continue
 * shows progress and asks LandingPresenter for an OTP to the user's phone. The presenter's
 * callbacks dismiss the progress, then either launch WalletVerificationActivity for a result or
 * show the error. A RESULT_OK from verification closes this screen as well.
 */
package com.ixdenix.sdk.wallet.customer.ui.landing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.verification.WalletVerificationActivity;

public class WalletLandingActivity extends WalletBaseActivity<LandingView, LandingPresenter>
        implements LandingView {
    /**
     * Request code matched in onRequestPermissionsResult; a result carrying it sends the OTP
     * request again whatever the grant results are.
     */
    private final int permissionRequestCode = 123;
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * activity result API requires; results go to onVerificationResult.
     */
    private final ActivityResultLauncher
            verificationLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> onVerificationResult(result));
    private long startTime;
    private PayUser payUser;

    @Override
    public LandingPresenter createPresenter() {
        return new LandingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before the layout is set up; onContinueClicked reports the time from here to the
        // tap.
        startTime = System.currentTimeMillis();
        setContentView(R.layout.p);
        // Must run before setupViews, which reads payUser to decide on the skip button and up
        // navigation.
        readPayUserFromIntent();
        setupViews();
        IxdenixPayTracker.trackCustomEventWithFlag("pay_first_visit", true);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back is swallowed for drivers, so they cannot leave the landing screen this way;
                // every other type closes it.
                if (payUser.getUserType() == PayUser.UserType.DRIVER) {
                    return;
                }

                finish();
            }
        });
    }

    private void setupViews() {
        Toolbar toolbar = findViewById(R.id.y0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.f0));

        TextView skipButton = findViewById(R.id.Q1);
        // Only USER gets up navigation and a working skip button; any other type, or a missing
        // user, gets neither and the skip button is removed from the layout.
        if (payUser != null && payUser.getUserType() == PayUser.UserType.USER) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            skipButton.setOnClickListener(this::onSkipClicked);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            skipButton.setVisibility(View.GONE);
        }

        findViewById(R.id.c).setOnClickListener(this::onContinueClicked);
    }

    private void readPayUserFromIntent() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }

        payUser = getIntent().getExtras().getParcelable("pay_user");
        if (payUser == null) {
            finish();
            return;
        }

        // TokenStore is updated before the phone check below, so it holds this user even when that
        // check throws. The user's address is the host app's token, which the withdraw calls send.
        TokenStore.getInstance().setUserType(payUser.getUserType().name());
        TokenStore.getInstance().setParentToken(payUser.getAddress());

        // View O is shown for USER and P for any other type, so exactly one of the two is visible.
        if (payUser.getUserType() == PayUser.UserType.USER) {
            findViewById(R.id.O).setVisibility(View.VISIBLE);
            findViewById(R.id.P).setVisibility(View.GONE);
        } else {
            findViewById(R.id.O).setVisibility(View.GONE);
            findViewById(R.id.P).setVisibility(View.VISIBLE);
        }

        // A null or empty phone throws, after TokenStore and these views have already been set.
        if (TextUtils.isEmpty(payUser.getPhone())) {
            throw new RuntimeException("Client must supply phone number");
        }
    }

    private void onSkipClicked(View view) {
        IxdenixPayTracker.trackCancel("landing");
        finish();
    }

    private void onContinueClicked(View view) {
        // Milliseconds since onCreate, e.g. created at 5000 and tapped at 12000 gives 7000.
        long value = System.currentTimeMillis() - startTime;
        IxdenixPayTracker.trackGetStarted(value);
        sendOtpRequest();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            sendOtpRequest();
        }
    }

    private void onVerificationResult(ActivityResult result) {
        // Any other result, such as the user backing out of verification, leaves the landing
        // screen open for another try.
        if (result.getResultCode() == RESULT_OK) {
            finish();
        }
    }

    private void sendOtpRequest() {
        showProgress2();
        getPresenter().requestOtp(payUser.getPhone());
    }

    @Override
    public void showOtpSent(long duration) {
        dismissProgressDialog();
        showToast(getString(R.string.d0));
        IxdenixPayTracker.trackOtpSend(duration);
    }

    @Override
    public void openVerification() {
        Intent intent = new Intent(this, WalletVerificationActivity.class);
        intent.putExtra("pay_user", payUser);
        verificationLauncher.launch(intent);
    }

    @Override
    public void showError(ApiError apiError) {
        dismissProgressDialog();
        showApiError(apiError);
    }
}
