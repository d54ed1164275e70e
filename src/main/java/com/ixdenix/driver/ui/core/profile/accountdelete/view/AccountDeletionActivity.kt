/*
 * Runs the account-deletion flow as the view of a presenter built through dependency injection. On
 * start it shows the deletion fragment and asks the presenter for wallet status. Continuing from
 * that fragment opens the reason sheet, and the chosen reason starts deletion. The presenter
 * answers through the view methods: deletion info opens or refreshes the OTP fragment, whose
 * resend and verify callbacks go back to the presenter, and logout leads to login. Fragments are
 * found again by tag, so the lookups and transactions depend on the same fixed tag strings.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.view

import android.content.Context
import android.os.Bundle
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityAccountDeleteBinding
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.profile.accountdelete.AccountDeleteContract
import com.ixdenix.driver.ui.core.profile.accountdelete.di.DaggerAccountDeleteComponent
import com.ixdenix.driver.ui.core.profile.accountdelete.model.AccountDeleteInfo
import com.ixdenix.driver.utility.AuthUtil
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.pathaoconnect.utils.isNetworkAvailable
import com.ixdenix.sdk.wallet.customer.model.db.Wallet

class AccountDeletionActivity : NotificationBaseActivity(), AccountDeleteContract.AccountDeleteView {

    private lateinit var presenter: AccountDeleteContract.AccountDeletePresenter
    private lateinit var binding: ActivityAccountDeleteBinding
    /**
     * Holds the title of the reason picked in the sheet, so that an OTP resend can start deletion
     * again with the same reason.
     */
    private lateinit var selectedReason: String
    /**
     * Holds the latest deletion info, but onVerify uses the info captured in its own callback
     * instead of this field.
     */
    private var deleteInfo: AccountDeleteInfo? = null

    override fun handleNavigateUp() {
        finish()
    }

    override fun showLoggedOut() {
        // The session is cleared before the dialog appears; the dialog's OK button then opens
        // login and finishes this activity.
        AuthUtil.logout(this)
        showNavigationDialog()
    }

    override fun showInitError() {
        showExitDialog()
    }

    override fun showWalletStatus(wallet: Wallet?, status: SubscriptionStatus?) {
        findDeleteFragment()?.bindStatus(wallet, status)
    }

    override fun showNoWallet() {
        findDeleteFragment()?.showDefaultState()
    }

    override fun showOtpError(isTransient: Boolean) {
        // A transient error keeps the user on the OTP screen with an invalid-code message. Any
        // other error shows the exit dialog, which closes the activity on OK.
        if (isTransient) findOtpFragment()?.showInvalidOtpError()
        else showExitDialog()
    }

    override fun showDeleteInfo(info: AccountDeleteInfo) {
        deleteInfo = info
        // If an OTP fragment is already shown, only its countdown restarts with the new retry
        // delay. When none is found, the elvis branch replaces the content with a new OTP
        // fragment, as happens on the first response after a reason is chosen.
        findOtpFragment()?.restartCountdown(info.retryAfterInSec)
            ?: supportFragmentManager.beginTransaction().replace(
                R.id.content, AccountDeleteOtpVerificationFragment.newInstance(
                    info.retryAfterInSec, object : AccountDeleteOtpVerificationFragment.AccountDeleteOtpVerificationCallback {
                        override fun onResend() {
                            // Resend and verify both check connectivity before calling the
                            // presenter; when offline, they only show a message.
                            if (isNetworkAvailable(context)) presenter.initAccountDeletion(selectedReason)
                            else showMessageRes(R.string.error_no_internet)
                        }

                        override fun onVerify(otp: String) {
                            // Verification uses the info captured when this OTP fragment was
                            // created.
                            if (isNetworkAvailable(context)) presenter.confirmAccountDeletion(otp, info)
                            else showMessageRes(R.string.error_no_internet)
                        }

                        override fun onBack() {
                            finish()
                        }

                    }), "account_delete_otp_verification_fragment"
            ).commit()
    }

    override val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before fragments are added into R.id.content, and the presenter
        // has to be attached before checkNetworkAndLoad calls it.
        binding = ActivityAccountDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupPresenter()
        showDeleteFragment()
        checkNetworkAndLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the attachView call in setupPresenter.
        presenter.detachView()
    }

    private fun setupPresenter() {
        // Builds the component from the app-wide component and takes its presenter; attachView has
        // to follow before any presenter call.
        presenter = DaggerAccountDeleteComponent.builder().setDriverAppComponent(CommonTasks.getAppComponent()).build()
            .presenter
        presenter.attachView(this)
    }

    private fun showDeleteFragment() {
        val callback = object : AccountDeleteFragment.AccountDeletionCallback {
            override fun onCancel() {
                finish()
            }

            override fun onContinue() {
                showReasonSheet()
            }

        }
        // After recreation the fragment manager restores the fragment under its tag but not its
        // callback, so the callback is handed to it again and the fragment is only added when
        // absent.
        val restored = findDeleteFragment()
        // A restored fragment only receives the new callback, while a fresh one is added under the
        // tag that findDeleteFragment looks up.
        if (restored != null) restored.callback = callback
        else supportFragmentManager.beginTransaction().add(
            R.id.content, AccountDeleteFragment.newInstance(callback), "account_deletion_fragment"
        ).commit()
    }

    private fun findOtpFragment() =
        supportFragmentManager.findFragmentByTag("account_delete_otp_verification_fragment") as AccountDeleteOtpVerificationFragment?

    private fun findDeleteFragment() =
        supportFragmentManager.findFragmentByTag("account_deletion_fragment") as AccountDeleteFragment?

    private fun checkNetworkAndLoad() {
        // When offline, no wallet request is made and only a message is shown.
        if (isNetworkAvailable(this)) presenter.loadWallet()
        else showMessageRes(R.string.error_no_internet)
    }

    private fun showExitDialog() {
        // Both dialogs share the tag bottom_sheet_modal. Only the right OK button has an action,
        // and here it closes the activity.
        BottomSheetModal.newInstance(
            R.drawable.graphic_payment_error,
            getString(R.string.account_deletion_initiate_error_label),
            getString(R.string.account_deletion_retry_message),
            null,
            null,
            null,
            getString(R.string.okay_cr_action),
            false,
            object : BottomSheetModal.BottomSheetModalCallback {
                override fun onLeftButtonClick() {

                }

                override fun onRightButtonClick() {
                    finish()
                }
            }).show(supportFragmentManager, "bottom_sheet_modal")
    }

    private fun showNavigationDialog() {
        BottomSheetModal.newInstance(
            R.drawable.bg_logout,
            getString(R.string.account_deletion_navigate_label),
            getString(R.string.account_deletion_success_message),
            null,
            null,
            null,
            getString(R.string.okay_cr_action),
            false,
            object : BottomSheetModal.BottomSheetModalCallback {
                override fun onLeftButtonClick() {

                }

                override fun onRightButtonClick() {
                    // Login opens before this activity finishes, so the user lands there once
                    // logged out.
                    NavigationUtil.openLogin(this@AccountDeletionActivity)
                    finish()
                }
            }).show(supportFragmentManager, "bottom_sheet_modal")
    }


    private fun showReasonSheet() {
        // The sheet is shown under the same tag it uses to remove leftover copies when continue is
        // pressed.
        AccountDeleteReasonBottomSheet.newInstance(object : AccountDeleteReasonBottomSheet.AccountDeleteReasonCallback {
            override fun onReasonSelected(reason: CancellationReason) {
                // The title is stored before deletion starts, so later resends reuse it.
                selectedReason = reason.title
                presenter.initAccountDeletion(reason.title)
            }
        }).show(supportFragmentManager, "account_delete_reason_bottom_sheet")
    }
}
