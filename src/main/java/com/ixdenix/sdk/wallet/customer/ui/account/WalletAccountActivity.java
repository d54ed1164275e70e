/*
 * Account screen that shows the profile passed in by its caller and offers a PIN change or set
 * entry, PIN recovery and name editing. The profile and the lock flag come from extras built by
 * createIntent, and onCreate reads them before any view is bound. Recovery runs through
 * AccountPresenter, whose callbacks close the progress dialog and either toast and open
 * verification or show the error. Name editing starts WalletAccountEditActivity through an
 * activity-result launcher. An OK result triggers a profile reload, which rebinds the fields and
 * sets this screen's own result to OK.
 */
package com.ixdenix.sdk.wallet.customer.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.model.db.Profile;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.accountedit.WalletAccountEditActivity;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.changepin.WalletChangePinActivity;
import com.ixdenix.sdk.wallet.customer.ui.setpin.WalletSetPinActivity;
import com.ixdenix.sdk.wallet.customer.ui.verification.WalletVerificationActivity;

public final class WalletAccountActivity extends WalletBaseActivity<AccountView, AccountPresenter>
        implements AccountView, View.OnClickListener {
  /**
   * Set from the intent and cleared by onTransactionAdded; while true the PIN change entry is
   * dimmed and unclickable.
   */
  private boolean walletLocked;
  private TextView nameView;
  /**
   * Matched in onRequestPermissionsResult, where only results carrying this code restart PIN
   * recovery.
   */
  private final int requestCode = 123;
  private final ActivityResultLauncher<Intent> editLauncher;
  private Profile profile;
  {
    // Registered during construction because a launcher must be registered before the activity
    // starts; the name click launches it, and results arrive in onEditResult.
    editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
      onEditResult(result);
    });
  }

  private void readIntentExtras() {
    if (getIntent() == null || getIntent().getExtras() == null) {
      return;
    }

    // Keys must match those written by createIntent; a missing boolean reads as false, which
    // leaves the wallet unlocked.
    profile = (Profile) getIntent().getExtras().getParcelable("profile");
    walletLocked = getIntent().getExtras().getBoolean("isWalletPermanentLocked");
  }

  /**
   * Builds the intent whose extras readIntentExtras expects.
   */
  public static Intent createIntent(Activity activity,Profile profile, boolean isWalletPermanentLocked) {
    Intent intent = new Intent(activity, WalletAccountActivity.class);
    intent.putExtra("profile",profile);
    intent.putExtra("isWalletPermanentLocked", isWalletPermanentLocked);
    return intent;
  }

  private boolean hasPhoneNumber() {
    // A null phone and an empty phone both count as missing.
    return !TextUtils.isEmpty(profile.getPhone());
  }

  private void startPinRecovery() {

      // Progress is shown before the request; showRecoveryMessage and showPinRecoveryError each
      // dismiss it.
      showProgress2();
      getPresenter().requestPinRecovery();
  }

  // A permanently locked wallet disables the PIN change entry
  private void updatePinChangeState() {
    if (walletLocked) {
      // Removing the listener, not just dimming the view, keeps taps from reaching onClick.
      findViewById(R.id.Z).setAlpha(0.5f);
      findViewById(R.id.Z).setOnClickListener(null);
    } else {
      findViewById(R.id.Z).setAlpha(1f);
      findViewById(R.id.Z).setOnClickListener(this);
    }
  }

  private void bindProfileViews() {
    // Skipped when no profile extra was supplied, so the layout keeps its defaults.
    if (profile != null) {
      ((TextView) findViewById(R.id.B)).setText(profile.getName());
      ((TextView) findViewById(R.id.H1)).setText(profile.getPhone());
    }
  }

  @Override public void showPinVerification() {
    // Open verification for pin recovery
    Intent intent = new Intent(this, WalletVerificationActivity.class);
    // Only the phone is copied into the PayUser passed to verification, together with mode_is_pin
    // set to true.
    PayUser payUser = new PayUser();
    payUser.setPhone(profile.getPhone());
    intent.putExtra("pay_user", payUser);
    intent.putExtra("mode_is_pin", true);
    startActivity(intent);
  }

  @Override public void onTransactionAdded() {
    // Unlocks the PIN change entry once a transaction is added and re-attaches its click handling.
    walletLocked = false;
    updatePinChangeState();
  }

  @Override public void showProfile(Profile profile) {
    // Replacing the field means later recovery and edits use the reloaded profile.
    this.profile = profile;
    bindProfileViews();
    // Reports to this screen's caller that the profile was reloaded after an edit.
    setResult(RESULT_OK);
  }

  @Override public AccountPresenter createPresenter() {
    return new AccountPresenter();
  }

  @Override public void showPinRecoveryError(ApiError error) {
    dismissProgressDialog();
    showApiError(error);
  }

  @Override public void showProfileError(ApiError error) {
  }

  @Override public void onLogout() {
    finish();
  }

  @Override public void onClick(View v) {
    // Whether to set or change the PIN is decided at click time from TokenStore, so the choice
    // reflects a PIN set since the screen opened.
    if (v.getId() == R.id.Z) {
      IxdenixPaySDK.logEvent("pay_event_change_pin_click", null);
      IxdenixPayTracker.trackRecoverPinOpened();
      if (TokenStore.getInstance().isPinAvailable())
      startActivity(new Intent(WalletAccountActivity.this, WalletChangePinActivity.class));
      else
        startActivity(new Intent(WalletAccountActivity.this, WalletSetPinActivity.class));

    } else if (v.getId() == R.id.e0) {
      // Without a phone no request is sent; the missing phone is only recorded as an exception.
      if (hasPhoneNumber()){
        IxdenixPaySDK.logEvent("pay_event_recover_pin_click", null);
        IxdenixPayTracker.trackRecoverPinPhone(profile.getPhone());
        startPinRecovery();
      }
      else
        IxdenixPaySDK.recordException(new RuntimeException("Client must supply phone number"));

    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.g);

    setupToolbar(getString(R.string.i));

    nameView = (TextView) findViewById(R.id.i1);
    nameView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        IxdenixPaySDK.logEvent("pay_event_edit_name_click", null);
        IxdenixPayTracker.trackEditNameClicked();
        // Passes the current profile so the edit screen can prefill the name.
        editLauncher.launch(WalletAccountEditActivity.createIntent(WalletAccountActivity.this,profile));
      }
    });

    // Must run before updatePinChangeState and bindProfileViews, because they read walletLocked
    // and profile.
    readIntentExtras();

    updatePinChangeState();

    bindProfileViews();
  }

  /** Read on each return, so a PIN set from here turns "set" into "change". */
  @Override protected void onResume() {
    super.onResume();
    // The recovery entry is shown and wired only when a PIN exists and is hidden otherwise, so
    // onClick's recovery branch is reachable only with a PIN.
    if(TokenStore.getInstance().isPinAvailable()){
      ((TextView) findViewById(R.id.O1)).setText(getString(R.string.u));
      findViewById(R.id.e0).setVisibility(View.VISIBLE);
      findViewById(R.id.e0).setOnClickListener(this);
    }else {
      ((TextView) findViewById(R.id.O1)).setText(getString(R.string.E0));
      findViewById(R.id.e0).setVisibility(View.GONE);
    }
  }

  private void onEditResult(ActivityResult result) {
    // A cancelled edit leaves the shown profile unchanged.
    if (result.getResultCode() == RESULT_OK) {
      getPresenter().loadProfile();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == this.requestCode) {
      startPinRecovery();
    }
  }

  @Override public void showRecoveryMessage() {
    // Closes the dialog opened by startPinRecovery; the presenter calls showPinVerification right
    // after this.
    dismissProgressDialog();
    showToast(getString(R.string.d0));
  }
}
