/*
 * Edit screen for the profile's name. It prefills the field from the profile extra, validates on
 * save, and sends the trimmed name through AccountEditPresenter. On success it sets RESULT_OK and
 * finishes, which the account screen uses to reload the profile. On failure it shows the error and
 * logs it with the error-code bundle. The progress dialog opened on save is closed in both outcome
 * callbacks.
 */
package com.ixdenix.sdk.wallet.customer.ui.accountedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.AccountUpdateRequest;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Profile;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

public final class WalletAccountEditActivity
    extends WalletBaseActivity<AccountEditView, AccountEditPresenter>
    implements AccountEditView {
  private TextInputLayout nameLayout;
  private TextInputEditText nameInput;
  private Profile profile;

  private void readIntentExtras() {
    if (getIntent() == null || getIntent().getExtras() == null) {
      return;
    }

    // bindViews dereferences profile right after this, so callers must supply it through
    // createIntent.
    profile = (Profile) getIntent().getExtras().getParcelable("profile");
  }

  private AccountUpdateRequest buildUpdateRequest() {
    AccountUpdateRequest request = new AccountUpdateRequest();
    // Surrounding whitespace is removed, so "  Sam " is sent as "Sam".
    request.setName(nameInput.getText().toString().trim());
    return request;
  }

  public static Intent createIntent(Activity activity, Profile profile) {
    Intent intent = new Intent(activity, WalletAccountEditActivity.class);
    intent.putExtra("profile",profile);
    return intent;
  }

  private void bindViews() {
    nameLayout = (TextInputLayout) findViewById(R.id.t0);
    nameInput = (TextInputEditText) findViewById(R.id.t);
    nameInput.setText(profile.getName());
    // Places the cursor after the prefilled name.
    nameInput.setSelection(profile.getName().length());
    nameInput.setOnFocusChangeListener(this::onNameFocusChanged);
    findViewById(R.id.k).setOnClickListener(this::onSaveClicked);
  }

  private boolean validateName() {
    // Whitespace-only input counts as empty; the format check that follows uses the untrimmed
    // text.
    if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
      nameLayout.setError(getString(R.string.W));
      return false;
    }

    if (!TextUtil.isValidName(nameInput.getText().toString())) {
      nameLayout.setError(getString(R.string.X));
      return false;
    }

    // Clears any message left by an earlier failed attempt.
    nameLayout.setError(null);
    return true;
  }

  /**
   * The hint is shown only while the field has focus.
   */
  private void onNameFocusChanged(View v, boolean hasFocus) {
    if (hasFocus) {
      nameInput.setHint(getString(R.string.B));
    } else {
      nameInput.setHint(null);
    }
  }

  private void onSaveClicked(View v) {
    // When validation fails, no request is sent and no progress is shown; the field error is
    // displayed instead.
    if (validateName()) {
      showProgress2();
      IxdenixPaySDK.logEvent("pay_event_edit_name_req_click", null);
      IxdenixPayTracker.trackEditNameRequest();
      getPresenter().updateAccount(buildUpdateRequest());
    }
  }

  @Override public void onUpdateSuccess() {
    dismissProgressDialog();
    // The result is set before finish so the caller's launcher receives OK.
    setResult(RESULT_OK);
    IxdenixPaySDK.logEvent("pay_event_edit_name_success", null);
    IxdenixPayTracker.trackEditNameSuccess();
    finish();
  }

  @Override public AccountEditPresenter createPresenter() {
    return new AccountEditPresenter();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.h);

    setupToolbar(getString(R.string.y));

    readIntentExtras();
    bindViews();
  }

  @Override public void showUpdateError(ApiError error) {
    dismissProgressDialog();
    showApiError(error);

    // The bundle carries the error code when one is present, and the tracker receives the status.
    IxdenixPaySDK.logEvent("pay_event_edit_name_failure", getPresenter().buildErrorBundle(error));
    IxdenixPayTracker.trackEditNameFailure(error.getStatus());
  }
}
