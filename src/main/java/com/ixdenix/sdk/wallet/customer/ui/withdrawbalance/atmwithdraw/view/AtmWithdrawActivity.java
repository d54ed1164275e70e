/*
 * Lets the user choose an ATM cash withdrawal amount, either from six preset options or from a
 * typed custom amount, checks it against the withdraw method's limits and the wallet balance, and
 * then drives the withdrawal through the presenter. The presenter reports back through the view
 * callbacks below: a charge confirmation dialog whose confirm action starts the withdrawal, an OTP
 * dialog whose submit verifies the code, and finally a switch to the ATM steps screen. The fields
 * selectedAmountView, selectedAmount, wallet and otpDialogFragment are shared between the click
 * handlers, the validator and these callbacks. onCreate must read the intent's method before
 * anything that uses withdrawMethod, and must bind views before listeners are attached.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdraw.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge.WithdrawChargeDataResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoRootResponse;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.ui.home.HomePresenter;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.InitWithdraw;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.OtpVerificationDialogFragment;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.OtpVerificationFragmentCallback;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.VerifyWithdrawOtp;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpRequest;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpResponseData;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdraw.AtmWithdrawContract;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdraw.presenter.AtmWithdrawPresenterImpl;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdrawsteps.view.AtmWithdrawStepsActivity;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;
import com.ixdenix.sdk.wallet.customer.util.PayDialogManager;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;
import com.ixdenix.sdk.wallet.customer.util.ViewUtil;
import com.ixdenix.sdk.wallet.customer.util.WalletSingleClickListener;

import java.net.HttpURLConnection;

public class AtmWithdrawActivity extends WalletBaseActivity<AtmWithdrawContract.AtmWithdrawView, AtmWithdrawContract.AtmWithdrawPresenter>
  implements AtmWithdrawContract.AtmWithdrawView, View.OnClickListener, WalletSingleClickListener.OnSingleClickListener {

  private SwipeRefreshLayout swipeRefresh;
  private RelativeLayout balanceLayout;

  private TextView amountOption1;
  private TextView amountOption2;
  private TextView amountOption3;
  private TextView amountOption4;
  private TextView amountOption5;
  private TextView amountOption6;
  private TextView customAmountOption;
  /**
   * The highlighted amount option. bindViews sets it to amountOption1, so it is never null
   * afterwards. When the custom layout is hidden, its label without the currency sign is the
   * amount that gets sent.
   */
  private TextView selectedAmountView;

  private LinearLayout customAmountLayout;
  private EditText customAmountInput;

  private TextView messageView;
  private TextView balanceText;
  private TextView withdrawButton;

  private WithdrawMethod withdrawMethod;
  private ProgressDialog progressDialog;
  /**
   * Amount string sent to the presenter. A preset click fills it in onSingleClick; a custom amount
   * fills it only when validateAmount accepts the typed text.
   */
  private String selectedAmount;
  /**
   * Null until the first showOtpSent call. It is reused when a cached OTP is available and set
   * back to null when the OTP limit response closes it.
   */
  private com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.OtpVerificationDialogFragment otpDialogFragment;
  /**
   * Null until showWallet runs, and every balance check is skipped while it is null. Its amount is
   * in hundredths, which is why each comparison and display divides it by 100.
   */
  private Wallet wallet;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_atm_withdraw);

    // After recreation, the OTP dialog the framework restores is not referenced by the new
    // instance's otpDialogFragment field. It is removed here, so callbacks never target a dialog
    // this activity does not track.
    if (savedInstanceState != null) {
      Fragment oldDialog = getSupportFragmentManager().findFragmentByTag("tag_fragment_withdraw_otp_dialog");
      if (oldDialog != null) {
        getSupportFragmentManager().beginTransaction().remove(oldDialog).commit();
      }
    }

    // Must come first, because setupToolbar and validateAmount both read withdrawMethod.
    loadWithdrawMethod();
    setupToolbar(withdrawMethod.getName());
    bindViews();
    setClickListeners();
    setupProgressDialog();
    // The result comes back through showWallet, or through showWalletError, which closes the
    // screen.
    getPresenter().loadWallet();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    hideProgressDialog();
  }

  @Override
  public AtmWithdrawContract.AtmWithdrawPresenter createPresenter() {
    return new AtmWithdrawPresenterImpl();
  }

  @Override
  public void onSingleClick(View view) {
    if (view == withdrawButton) {
      ViewUtil.hideKeyboard(this);
      // With the custom layout hidden, the amount comes from the preset label. For example,
      // "৳1000" becomes "1000". With the layout visible, validateAmount has already stored an
      // accepted value.
      if (customAmountLayout.getVisibility() == View.GONE)
        selectedAmount = selectedAmountView.getText().toString().replace("৳", "");
      IxdenixPayTracker.trackAtmNextClicked(Integer.parseInt(selectedAmount),
        customAmountLayout.getVisibility() == View.VISIBLE);
      getPresenter().fetchWithdrawCharge(withdrawMethod, selectedAmount);
    }
  }

  @Override
  public void onClick(View view) {
    // Every preset branch does the same three steps. hideCustomAmount must run before
    // updateWithdrawButton, because clearing the custom text makes the TextWatcher disable the
    // button, and updateWithdrawButton then decides the final state.
    if (view == amountOption1) {
      selectAmountView(((TextView) view));
      hideCustomAmount();
      updateWithdrawButton();
    } else if (view == amountOption2) {
      selectAmountView(((TextView) view));
      hideCustomAmount();
      updateWithdrawButton();
    } else if (view == amountOption3) {
      selectAmountView(((TextView) view));
      hideCustomAmount();
      updateWithdrawButton();
    } else if (view == amountOption4) {
      selectAmountView(((TextView) view));
      hideCustomAmount();
      updateWithdrawButton();
    } else if (view == amountOption5) {
      selectAmountView(((TextView) view));
      hideCustomAmount();
      updateWithdrawButton();
    } else if (view == amountOption6) {
      selectAmountView(((TextView) view));
      hideCustomAmount();
      updateWithdrawButton();
    } else if (view == customAmountOption) {
      IxdenixPayTracker.trackAtmOtherAmountClicked();
      selectAmountView((TextView) view);
      showCustomAmount();
      // If the custom field already holds text, for example when this option is tapped again while
      // open, it is revalidated. An empty field leaves the button disabled.
      String typedAmount = customAmountInput.getText().toString();
      if (TextUtils.isEmpty(typedAmount)) {
        disableWithdrawButton();
      } else {
        validateAmount(typedAmount);
      }
    }
  }

  @Override
  public void showLoading() {
    swipeRefresh.setRefreshing(true);
  }

  @Override
  public void hideLoading() {
    swipeRefresh.setRefreshing(false);
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void showWallet(Wallet wallet, HomePresenter.BALANCE_TYPE balanceType) {
    this.wallet = wallet;
    balanceLayout.setVisibility(View.VISIBLE);
    // The stored amount is divided by 100.0, so a stored 250000 is passed to formatAmount as
    // 2500.0.
    balanceText.setText("৳" + TextUtil.formatAmount(wallet.getAmount() / 100.0));
  }

  @Override
  public void showInfoError(ApiError error) {
    // A 400 keeps the OTP dialog open and shows its error view, so the user can retry the code. A
    // 406 closes the dialog, clears the reference and shows the OTP limit message. Any other
    // status falls back to the generic API error.
    if (error.getStatus() == HttpURLConnection.HTTP_BAD_REQUEST) {
      if (otpDialogFragment != null) {
        otpDialogFragment.showErrorView();
      }
    } else if (error.getStatus() == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
      if (otpDialogFragment != null) {
        otpDialogFragment.dismiss();
        otpDialogFragment = null;
      }
      PayDialogManager.showDismissableMessage(this, getString(R.string.otp_limit_reached));
    } else {
      showApiError(error);
    }
  }

  @Override
  public void showOtpError(ApiError error, boolean cacheAvailable) {
    // 429: too many OTP requests
    if (error.getStatus() == 429) {
      // The dialog's spinner is stopped in every 429 case. The limit message appears only when no
      // cached OTP is available to keep using.
      if (otpDialogFragment != null)
        otpDialogFragment.hideProgress();

      if (!cacheAvailable) {
        PayDialogManager.showDismissableMessage(this, getString(R.string.otp_limit_reached));
      }

    } else {
      showApiError(error);
    }
  }

  @Override
  public void showPaymentError(ApiError error) {
    showApiError(error);
  }

  @Override
  public void showInitError(ApiError error) {
    showApiError(error);
  }

  @Override
  public void showWalletError(ApiError error) {
    showApiError(error);
    // The screen is closed after the error is shown.
    finish();
  }

  @Override
  public void showProgressDialog() {
    // This check stops the same dialog from being shown twice when calls overlap.
    if (progressDialog != null && !progressDialog.isShowing())
      progressDialog.show();
  }

  @Override
  public void hideProgressDialog() {
    CommonUtil.dismissDialog(progressDialog);
  }

  private void disableWithdrawButton() {
    withdrawButton.setBackgroundColor(ContextCompat.getColor(this, R.color.button_disabled));
    withdrawButton.setEnabled(false);
  }

  private void updateWithdrawButton() {
    // Only preset amounts are checked here; custom amounts reach this method only after
    // validateAmount has passed them. For example, a "৳2000" label with a stored balance of 150000
    // gives 2000 > 1500, so a toast appears and the button is disabled. If the wallet has not
    // loaded, the button is enabled.
    if (customAmountLayout.getVisibility() == View.GONE) {
      if (wallet != null) {
        if (Double.parseDouble(selectedAmountView.getText().toString().replace("৳", ""))
          > (wallet.getAmount() / 100)) {
          showToast(getString(R.string.insufficient_balance));
          disableWithdrawButton();
          return;
        }
      }
    }

    withdrawButton.setBackgroundColor(ContextCompat.getColor(this, R.color.button_enabled));
    withdrawButton.setEnabled(true);
  }

  private void loadWithdrawMethod() {
    // The key must match the one used in createIntent.
    withdrawMethod = ((WithdrawMethod) getIntent().getSerializableExtra("methodModel"));
  }

  public static Intent createIntent(Activity activity, WithdrawMethod methodModel) {
    Intent intent = new Intent(activity, AtmWithdrawActivity.class);
    intent.putExtra("methodModel", methodModel);
    return intent;
  }

  private void hideCustomAmount() {
    // This only acts when the custom layout is open. Setting the text to empty triggers the
    // TextWatcher, which disables the button until the caller updates it again.
    if (customAmountLayout.getVisibility() == View.VISIBLE) {
      customAmountLayout.setVisibility(View.GONE);
      customAmountInput.clearFocus();
      customAmountInput.setText("");
      ViewUtil.hideKeyboardFromView(this, customAmountInput);
    }
  }

  private void setClickListeners() {
    amountOption1.setOnClickListener(this);
    amountOption2.setOnClickListener(this);
    amountOption3.setOnClickListener(this);
    amountOption4.setOnClickListener(this);
    amountOption5.setOnClickListener(this);
    amountOption6.setOnClickListener(this);
    customAmountOption.setOnClickListener(this);

    // The withdraw button goes through WalletSingleClickListener to onSingleClick, not to onClick
    // like the amount options.
    withdrawButton.setOnClickListener(new WalletSingleClickListener(this));
  }

  private void setupProgressDialog() {
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.please_wait));
    // Neither the back key nor a touch outside can close the dialog; only hideProgressDialog does.
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
  }

  private void bindViews() {
    swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
    swipeRefresh.setColorSchemeResources(R.color.refresh_indicator);
    // Pull-to-refresh is turned off, so the spinner appears only through showLoading and
    // hideLoading.
    swipeRefresh.setEnabled(false);

    balanceLayout = (RelativeLayout) findViewById(R.id.balance_layout);

    amountOption1 = findViewById(R.id.amount_option_1);
    amountOption2 = findViewById(R.id.amount_option_2);
    amountOption3 = findViewById(R.id.amount_option_3);
    amountOption4 = findViewById(R.id.amount_option_4);
    amountOption5 = findViewById(R.id.amount_option_5);
    amountOption6 = findViewById(R.id.amount_option_6);
    customAmountOption = findViewById(R.id.other_amount_option);
    customAmountLayout = findViewById(R.id.custom_amount_layout);
    customAmountInput = findViewById(R.id.custom_amount_input);

    messageView = findViewById(R.id.amount_message);
    balanceText = findViewById(R.id.balance_text);
    withdrawButton = findViewById(R.id.withdraw_button);

    // The first preset starts selected, which gives selectAmountView a non-null previous view to
    // restyle.
    amountOption1.setTextAppearance(this, R.style.selected_amount_option);
    amountOption1.setBackgroundResource(R.drawable.bg_amount_option_selected);
    selectedAmountView = amountOption1;

    customAmountInput.addTextChangedListener(
      new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Each keystroke is validated, so the button state always matches the current text.
          if (TextUtils.isEmpty(s.toString())) {
            disableWithdrawButton();
          } else {
            validateAmount(s.toString());
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      }
    );
  }

  private void submitInitWithdraw(InitWithdraw initWithdraw) {
    getPresenter().initWithdraw(initWithdraw, true);
  }

  private void selectAmountView(TextView textView) {
    // Tapping the option that is already selected leaves the styles untouched.
    if (selectedAmountView == textView) return;

    selectedAmountView.setTextAppearance(this, R.style.amount_option);
    selectedAmountView.setBackgroundResource(R.drawable.bg_amount_option);

    textView.setTextAppearance(this, R.style.selected_amount_option);
    textView.setBackgroundResource(R.drawable.bg_amount_option_selected);

    selectedAmountView = textView;
  }

  private void showCustomAmount() {
    customAmountLayout.setVisibility(View.VISIBLE);
    customAmountInput.requestFocus();
    ViewUtil.showKeyboard(customAmountInput);
  }

  /**
   * The hint text is always the same; only its colour shows whether the amount is acceptable.
   */
  private void showMessage(final int color) {
    messageView.setText(getString(R.string.atm_amount_hint));
    messageView.setTextColor(ContextCompat.getColor(this, color));
  }

  private void validateAmount(String dataString) {
    double amount = Double.parseDouble(dataString);
    int minAmountLength = String.valueOf(withdrawMethod.getMinAmount()).length();
    // Checks run in a fixed order, and the first failure wins. With a minimum of 500, typing "50"
    // is shorter than "500", so the hint stays neutral while the user types. "300" is long enough
    // but below the minimum, so it turns red. An amount above the balance is reported before one
    // above the maximum.
    if (dataString.length() < minAmountLength) {
      showMessage(R.color.hint_text);
      disableWithdrawButton();
    } else if (amount < withdrawMethod.getMinAmount()) {
      showMessage(R.color.error_text);
      disableWithdrawButton();
    } else if (wallet != null && amount > (wallet.getAmount() / 100)) {
      messageView.setText(getString(R.string.insufficient_balance));
      messageView.setTextColor(ContextCompat.getColor(this, R.color.error_text));
      disableWithdrawButton();
    } else if (amount > withdrawMethod.getMaxAmount()) {
      messageView.setText(getString(R.string.max_amount_exceeded, withdrawMethod.getMaxAmount()));
      messageView.setTextColor(ContextCompat.getColor(this, R.color.error_text));
      disableWithdrawButton();
    } else if (amount % 500 != 0) {
      // ATM withdrawals must be a multiple of 500
      showMessage(R.color.error_text);
      disableWithdrawButton();
    } else {
      showMessage(R.color.hint_text);
      // selectedAmount is updated only once every check has passed.
      selectedAmount = dataString;
      updateWithdrawButton();
    }
  }

  @Override
  public void showOtpSent(WithdrawOtpResponseData data, WithdrawOtpRequest request, boolean cacheAvailable) {
    // When a cached OTP is available, the open dialog is refreshed instead of a second one being
    // shown.
    if (otpDialogFragment != null && cacheAvailable) {
      otpDialogFragment.updateFromResponse(data);
      return;
    }

    otpDialogFragment = OtpVerificationDialogFragment.newInstance(data, new OtpVerificationFragmentCallback() {
      @Override
      public void onResend() {
        getPresenter().requestOtp(request, true);
      }

      @Override
      public void onSubmit(String code, String uuid) {
        // The keyboard opened for the PIN entry is hidden before the code and uuid are sent for
        // verification.
        ViewUtil.hideKeyboardFromView(getOtpDialogFragment().requireActivity(), getOtpDialogFragment()
          .getPinEntry());
        VerifyWithdrawOtp verifyWithdrawOtp = new VerifyWithdrawOtp();
        verifyWithdrawOtp.setCode(code);
        verifyWithdrawOtp.setUuid(uuid);
        getPresenter().verifyWithdrawOtp(verifyWithdrawOtp);
      }
    });
    otpDialogFragment.show(getSupportFragmentManager(), "tag_fragment_withdraw_otp_dialog");
  }

  @Override
  public void showWithdrawInfo(WithdrawInfoRootResponse withdrawInfoRootResponse) {
    // The OTP dialog is closed, the steps screen is opened with the method name and the returned
    // data, and this activity is finished.
    if (otpDialogFragment != null)
      otpDialogFragment.dismiss();
    startActivity(AtmWithdrawStepsActivity.createIntent(this, withdrawMethod.getName(), withdrawInfoRootResponse.getData()));
    finish();
  }

  @Override
  public void showChargeConfirmation(WithdrawChargeDataResponse response, InitWithdraw initWithdraw) {
    // The confirm action of the dialog calls submitInitWithdraw, which passes true to the
    // presenter's initWithdraw.
    PayDialogManager.showWithdrawConfirmDialog(this, withdrawMethod, response, () -> submitInitWithdraw(initWithdraw));
  }

  /**
   * Used by the anonymous OTP callback to reach the dialog's PIN entry for hiding the keyboard.
   */
  private OtpVerificationDialogFragment getOtpDialogFragment() {
    return otpDialogFragment;
  }
}
