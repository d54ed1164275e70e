/*
 * Callbacks AccountPresenter uses to report profile-reload and PIN-recovery results back to the
 * account screen.
 */
package com.ixdenix.sdk.wallet.customer.ui.account;

import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Profile;
import com.ixdenix.sdk.wallet.customer.ui.base.BaseView;

public interface AccountView extends BaseView {
  void showPinVerification();

  void showPinRecoveryError(ApiError error);

  void showProfile(Profile profile);
  void showRecoveryMessage();

  void showProfileError(ApiError error);
}
