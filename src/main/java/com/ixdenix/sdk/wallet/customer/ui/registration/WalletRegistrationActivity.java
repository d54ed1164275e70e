/*
 * Collects a name and a PIN to finish wallet sign-up for a user whose phone number and
 * verification code arrive as intent extras, then calls RegistrationPresenter.register. Field
 * listeners recolor labels, set or clear errors, and enable submit only while both fields hold
 * non-blank text. Submit runs full validation first. On success the login tokens go into
 * TokenStore, an analytics event is logged, and WalletHomeActivity is started before this screen
 * finishes. On failure the error is shown and logged, and the screen stays open.
 */
package com.ixdenix.sdk.wallet.customer.ui.registration;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.LoginResponse;
import com.ixdenix.sdk.wallet.customer.model.api.RegistrationRequest;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.home.WalletHomeActivity;
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

import java.util.concurrent.TimeUnit;

public final class WalletRegistrationActivity extends WalletBaseActivity<RegistrationView, RegistrationPresenter>
        implements RegistrationView {

    /**
     * Comes from the pay_user extra. readIntentExtras guarantees it is non-null and has a
     * non-empty phone before any view code runs.
     */
    private PayUser payUser;
    /**
     * Sent as the OTP in the registration request; onCreate throws if it is empty.
     */
    private String verificationCode;
    private TextInputLayout emailInputLayout;
    /**
     * Bound to R.id.pin_input; its trimmed text is sent as the PIN.
     */
    private TextInputEditText emailEditText;
    private TextView emailLabel;
    private TextView emailHint;
    /**
     * Bound to R.id.name_input; its trimmed text is sent as the name when the supplied name does
     * not pass validation.
     */
    private AppCompatEditText phoneEditText;
    private TextInputLayout phoneInputLayout;
    private TextView phoneLabel;
    private TextView termsView;
    private Button submitButton;

    /**
     * readIntentExtras reads both extras back under the same keys. A null user, a user without a
     * phone, or an empty code makes the started activity throw.
     */
    public static final Intent createIntent(
            final Activity activity,
            PayUser payUser,
            String verificationCode
    ) {
        final Intent intent = new Intent(activity, WalletRegistrationActivity.class);
        intent.putExtra("pay_user", payUser);
        intent.putExtra("verification_code", verificationCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initViews so its findViewById calls find the views, and
        // readIntentExtras must also run before initViews, which reads payUser's name.
        setContentView(R.layout.activity_wallet_registration);
        setupToolbar(getString(R.string.registration_title));

        // Read intent extras
        readIntentExtras();

        // Init views
        initViews();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public RegistrationPresenter createPresenter() {
        return new RegistrationPresenter();
    }

    private void initViews() {
        phoneEditText = (AppCompatEditText) findViewById(R.id.name_input);
        phoneLabel = (TextView) findViewById(R.id.name_label);
        phoneInputLayout = (TextInputLayout) findViewById(R.id.name_input_layout);
        emailInputLayout = (TextInputLayout) findViewById(R.id.pin_input_layout);
        emailEditText = (TextInputEditText) findViewById(R.id.pin_input);
        emailLabel = (TextView) findViewById(R.id.pin_label);
        emailHint = (TextView) findViewById(R.id.pin_hint);
        termsView = (TextView) findViewById(R.id.terms_text);


        // A supplied name is copied into the field with the cursor at its end. Only if it also
        // passes TextUtil.isValidName is the field locked and focus moved to the PIN layout, so a
        // name that is present but invalid stays editable.
        if (!TextUtils.isEmpty(payUser.getName())) {
            phoneEditText.setText(payUser.getName());
            phoneEditText.setSelection(payUser.getName().length());

            // If the supplied name is valid, lock the name field and move focus to the next field
            if (TextUtil.isValidName(payUser.getName())) {
                phoneInputLayout.setEnabled(false);
                phoneInputLayout.setFocusable(false);
                emailInputLayout.requestFocus();
            }
        }

        TextView tvHeading = (TextView) findViewById(R.id.heading_text);
        tvHeading.setText(Html.fromHtml(getString(R.string.registration_heading)));

        termsView.setMovementMethod(LinkMovementMethod.getInstance());

        termsView.setText(Html.fromHtml(getString(R.string.registration_terms)));

        phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus clears the name error and restores the label color. Losing focus
                // runs name validation. In both cases the submit button state is recomputed.
                if (hasFocus) {
                    // Update label color and error
                    highlightField(view);
                } else {
                    ensureNameIsValidOnUpdate();
                }
                ensureSubmitEnabledOnUpdate();
            }
        });

        phoneEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Name validation runs while typing only once both fields are non-blank, so name
                // errors do not appear before a PIN is entered.
                if (ensureSubmitEnabledOnUpdate()) {
                    ensureNameIsValidOnUpdate();
                }
            }
        });

        emailEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each PIN edit resets the PIN label and hint to the normal color. The error
                // colors come back only when the field loses focus or the form is submitted.
                highlightField(getEmailEditText());
                ensureSubmitEnabledOnUpdate();
            }
        });

        emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Update email color
                    highlightField(view);
                } else {
                    validateEmailField();
                }
            }
        });

        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking call fires on every tap, before validation and whatever its result.
                IxdenixPayTracker.trackPinSet();
                // isFormValid short-circuits: if the name is invalid, the PIN field is not
                // validated or recolored on this tap.
                if (isFormValid()) {
                    getPresenter().register(buildRegistrationRequest());
                }
            }
        });

    }

    private void readIntentExtras() {

        // Read data from intent extras
        if (getIntent() != null && getIntent().getExtras() != null) {
            payUser = getIntent().getExtras().getParcelable("pay_user");
            verificationCode = getIntent().getExtras().getString("verification_code");
        }

        // Terminate if phone number is empty
        if (payUser == null || TextUtils.isEmpty(payUser.getPhone())) {
            // Throwing here ends onCreate with an exception, so the screen never opens without a
            // phone number.
            throw new RuntimeException("Client must supply phone number");
        }
        if (TextUtils.isEmpty(verificationCode)) {
            throw new RuntimeException("Client must supply verification code");
        }
    }

    private void navigateToHome() {
        Intent intent = new Intent(WalletRegistrationActivity.this, WalletHomeActivity.class);
        intent.putExtra("pay_user", payUser);
        // If a WalletHomeActivity is already in the task, the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private RegistrationRequest buildRegistrationRequest() {
        final RegistrationRequest registrationRequest = new RegistrationRequest();
        registrationRequest.setOtp(verificationCode);
        // A supplied name that passes validation wins over whatever is in the field; the typed
        // text is used only when the supplied name fails TextUtil.isValidName.
        registrationRequest.setName(TextUtil.isValidName(payUser.getName()) ?
                payUser.getName() : phoneEditText.getText().toString().trim());
        // The username is the phone number prefixed with u; for example, phone 5550100 gives
        // u5550100. The email set below is also derived from the phone.
        registrationRequest.setUsername("u" + payUser.getPhone());
        registrationRequest.setPhone(payUser.getPhone());
        registrationRequest.setPin(emailEditText.getText().toString().trim());
        registrationRequest.setEmail(payUser.getPhone() + "@wallet.example"); // default email
        return registrationRequest;
    }

    /**
     * Enables submit only when both trimmed fields are non-empty, so a name of three spaces keeps
     * it disabled. The name watcher uses the return value to decide whether to validate.
     */
    private boolean ensureSubmitEnabledOnUpdate() {
        if (!TextUtils.isEmpty(phoneEditText.getText().toString().trim())
                && !TextUtils.isEmpty(emailEditText.getText().toString().trim())) {
            submitButton.setEnabled(true);
            return true;
        } else {
            submitButton.setEnabled(false);
            return false;
        }
    }

    /**
     * Checks emptiness before format so the two cases get different error messages. On success,
     * highlightField clears the error and restores the label color.
     */
    private boolean ensureNameIsValidOnUpdate() {
        // Validate name field
        if (TextUtils.isEmpty(phoneEditText.getText().toString().trim())) {
            phoneLabel.setTextColor(ContextCompat.getColor(this, R.color.error_text));
            phoneInputLayout.setError(getString(R.string.error_name_required));
            return false;
        } else if (!TextUtil.isValidName(phoneEditText.getText().toString().trim())) {
            phoneLabel.setTextColor(ContextCompat.getColor(this, R.color.error_text));
            phoneInputLayout.setError(getString(R.string.error_name_invalid));
            return false;
        } else {
           highlightField(phoneEditText);
            return true;
        }
    }

    /**
     * Resets styling only for the two known field ids and ignores any other view. The PIN branch
     * clears no error message because validateEmailField never sets one.
     */
    private void highlightField(View view) {
        if (view.getId() == R.id.name_input) {
            phoneLabel.setTextColor(ContextCompat.getColor(this, R.color.label_text));
            phoneInputLayout.setError(null);

        } else if (view.getId() == R.id.pin_input) {
            emailLabel.setTextColor(ContextCompat.getColor(this, R.color.label_text));
            emailHint.setTextColor(ContextCompat.getColor(this, R.color.label_text));
        }

    }

    private boolean isFormValid() {
        return ensureNameIsValidOnUpdate() && validateEmailField();
    }

    @Override
    public void showRegistrationSuccess(final RegistrationRequest registrationRequest, final LoginResponse loginResponse) {
        // Track
        IxdenixPayTracker.trackSignupSuccess();
        // Show registration success message
        dismissProgressDialog();
        showToast(getString(R.string.registration_success));

        // Log registration success event
        IxdenixPaySDK.logEvent("pay_event_registration_success", getPresenter().buildSuccessBundle(registrationRequest, loginResponse));

        // Store user data in the token store
        TokenStore.getInstance().setPhoneNumber(registrationRequest.getPhone());
        // Token data is written before notifyLoggedIn is called and before the home screen is
        // started.
        TokenStore.getInstance().setAccessToken(loginResponse.getData().getAccessToken());
        TokenStore.getInstance().setUserId(loginResponse.getData().getUserData());
        TokenStore.getInstance().setRefreshToken(loginResponse.getData().getRefreshToken());
        // Expiry is the current time in whole seconds plus expiresIn. For example, 1,000,500 ms
        // now and an expiresIn of 3600 give 1,000 + 3,600 = 4,600.
        TokenStore.getInstance().setExpirationTime(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + loginResponse.getData().getExpiresIn());
        TokenStore.getInstance().notifyLoggedIn();

        // RESULT_OK is set before finish, so a caller that started this screen for a result
        // receives it.
        setResult(RESULT_OK);
        navigateToHome();

        finish();
    }

    @Override
    public void showRegistrationError(final RegistrationRequest registrationRequest, final ApiError error) {
        // Track
        IxdenixPayTracker.trackSignupFailure(error.getStatus());
        // Show cause of error to user
        dismissProgressDialog();
        // The tracker receives the error status, while the logged bundle holds only the error
        // code, if there is one.
        showApiError(error);

        // Log registration failed event
        IxdenixPaySDK.logEvent("pay_event_registration_failure", getPresenter().buildErrorBundle(registrationRequest, error));
    }

    /**
     * The PIN field is valid only if it is non-blank and passes TextUtil.isValidYear. Either
     * failure colors the label and hint red without setting an error message, unlike name
     * validation.
     */
    private boolean validateEmailField() {
        if (TextUtils.isEmpty(emailEditText.getText().toString().trim())) {
            emailLabel.setTextColor(ContextCompat.getColor(this, R.color.error_text));
            emailHint.setTextColor(ContextCompat.getColor(this, R.color.error_text));
            return false;
        } else if (!TextUtil.isValidYear(emailEditText.getText().toString().trim())) {
            emailLabel.setTextColor(ContextCompat.getColor(this, R.color.error_text));
            emailHint.setTextColor(ContextCompat.getColor(this, R.color.error_text));
            return false;
        } else {
            highlightField(emailEditText);
            return true;
        }
    }

    private TextInputEditText getEmailEditText() {
        return emailEditText;
    }

}
