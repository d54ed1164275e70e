/*
 * Callbacks AccountEditPresenter uses to report the result of an account update.
 */
package com.ixdenix.sdk.wallet.customer.ui.accountedit;

import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.ui.base.BaseView;

public interface AccountEditView extends BaseView {
  void onUpdateSuccess();

  void showUpdateError(ApiError error);
}
