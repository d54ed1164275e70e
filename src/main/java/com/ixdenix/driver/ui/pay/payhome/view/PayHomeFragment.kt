/*
 * Shows the driver's wallet balance and lock status and routes taps to the wallet, withdraw and
 * due-adjustment screens. On view creation it builds the presenter through Dagger and registers a
 * wallet event callback with the pay service. It then wires the click listeners and picks the
 * available or unavailable layout from the session and the SDK login state. The presenter answers
 * through the PayHomeView methods, and SDK events arrive through the inner PayCallBack, both
 * ending in the same layout helpers. onDestroyView releases the binding, timer, presenter view and
 * callback, so view updates only work between onCreateView and onDestroyView.
 */
package com.ixdenix.driver.ui.pay.payhome.view

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.common.preference.ProfilePreference
import com.ixdenix.driver.databinding.FragmentPayHomeBinding
import com.ixdenix.driver.pathaodesk.WalletReportIssueSubmitActivity
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.pathaodesk.view.IxdenixDeskWebActivity
import com.ixdenix.driver.ui.pay.adjustdue.view.AdjustDueActivity
import com.ixdenix.driver.ui.pay.payhome.PayHomeContract
import com.ixdenix.driver.ui.pay.payhome.di.DaggerPayHomeComponent
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.driver.utility.formatIntegerCommon
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.setTextColorCompat
import com.ixdenix.driver.utility.showView
import com.ixdenix.sdk.wallet.customer.callback.WalletEventCallback
import com.ixdenix.sdk.wallet.customer.model.db.Wallet
import com.ixdenix.sdk.wallet.customer.ui.home.WalletHomeActivity
import com.ixdenix.sdk.wallet.customer.ui.landing.WalletLandingActivity
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.view.WithdrawHomeActivity
import java.util.Locale
import java.util.concurrent.TimeUnit

class PayHomeFragment : BaseFragment(), View.OnClickListener, PayHomeContract.PayHomeView {

    /**
     * Non-null only between onCreateView and onDestroyView; every view helper goes through
     * requireBinding, which throws outside that window.
     */
    private var binding: FragmentPayHomeBinding? = null
    private lateinit var mPresenter: PayHomeContract.PayHomePresenter
    /**
     * Set by a manual refresh tap so that the next showWalletInfo shows the "balance updated"
     * toast exactly once, then cleared there.
     */
    private var pendingMessage: Boolean = false
    /**
     * Kept so only one countdown runs: startCountdown cancels any previous timer, and
     * onDestroyView cancels the current one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Last wallet passed to showWalletInfo, null until the first one arrives; onClick and
     * PayCallBack read its lock flag from here.
     */
    private var wallet: Wallet? = null

    /**
     * Set when a timed lock's countdown finishes or when a transaction arrives for a locked
     * wallet; the next showWalletInfo passes it to updateLockState, then clears it and restores
     * the normal balance state.
     */
    private var isLocked: Boolean = false

    /**
     * Created in initDependencies and removed from the pay service in onDestroyView, so each view
     * lifetime registers its own instance.
     */
    private var walletCallBack: PayCallBack? = null

    companion object {
        fun create(): PayHomeFragment {
            return PayHomeFragment()
        }
    }

    /**
     * Ticks once per second and shows the remaining lock time in lockTimerTv. Example:
     * totalSeconds 125 gives 125000 ms; a tick with 65000 ms left gives minutes 1 and seconds 5,
     * shown as "1:05". When it finishes it reloads the wallet and marks the lock as expired.
     */
    private fun startCountdown(totalSeconds: Long) {
        countDownTimer?.cancel()
        countDownTimer = null
        val millis = totalSeconds * 1000

        countDownTimer = object : CountDownTimer(millis, TimeUnit.SECONDS.toMillis(1)) {

            override fun onTick(millisUntilFinished: Long) {
                // The timer can fire after the fragment is detached; without this guard
                // requireBinding or getString would throw.
                if (!isAdded) return

                // Integer division truncates partial seconds; minutes stay unpadded, while seconds
                // are zero-padded to two digits with an English locale, so the digits are the same
                // on any device locale.
                val minutes = (millisUntilFinished / 1000) / 60
                val seconds = (millisUntilFinished / 1000) % 60

                val time = String.format(Locale.ENGLISH, "%02d", seconds)

                val totalMinute = "$minutes:$time"

                requireBinding().lockTimerTv.text = getString(R.string.wallet_locked_message, totalMinute)
            }

            override fun onFinish() {
                if (!isAdded) return

                // isLocked is read by the following showWalletInfo, which uses it to reset the
                // lock UI back to the balance state.
                mPresenter.loadWallet()
                isLocked = true
            }
        }
        countDownTimer?.start()
    }

    // Hands the driver's saved mobile banking account to the wallet SDK when it asks for one
    private fun registerMfsCallback() {
        CommonTasks.appComponent.ixdenixPaySdk()
            .requestMfsInfo { callback ->
                val accountInfo = CommonTasks.appComponent.session().accountInfo
                if (accountInfo != null) {
                    val accountName = accountInfo.accountType
                    // Any account type other than "bkash", compared case-insensitively, is
                    // reported to the SDK as "rocket".
                    val name = if (accountName.equals("bkash", ignoreCase = true)) "bkash" else "rocket"

                    callback.onResponse(accountInfo.accountNumber, name)
                } else {
                    // Without saved account info the SDK still gets a response: an empty number
                    // and the type "unknown".
                    callback.onResponse("", "unknown")
                }
            }
    }

    /**
     * Throws IllegalStateException when called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): FragmentPayHomeBinding = checkNotNull(binding)



    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created. Only openAdjustDue with a due balance uses it; on RESULT_OK the paid
     * amount is read from "due_amount_paid", and missing data or a missing extra gives 0.0.
     */
    private val adjustDueLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result.resultCode == Activity.RESULT_OK) {

                val paidAmount =
                    result.data
                        ?.getDoubleExtra("due_amount_paid", 0.0)
                        ?: 0.0

                showDuePaidDialog(paidAmount)
            }
        }

    /**
     * Three cases: pay service inactive shows the unavailable layout; active and logged in shows
     * the available layout, which also refreshes; active but logged out shows the unavailable
     * layout and starts a login, whose outcome arrives in onLoginSuccess or showLoginError.
     */
    private fun loadInitialState() {
        if (mPresenter.session.isPayServiceActive()) {
            if (com.ixdenix.sdk.wallet.customer.IxdenixPayRepo.getInstance().isLoggedIn) {
                showWalletAvailableLayout()
            } else {
                showWalletUnavailableLayout()
                mPresenter.loginWallet()
            }
        } else {
            showWalletUnavailableLayout()
        }
    }
    /**
     * Must run before loadInitialState and any click, since both call mPresenter. It also
     * registers with the pay service the activity classes that the service is given for location
     * and MFS handling.
     */
    private fun initDependencies() {
        val component = DaggerPayHomeComponent.builder()
            .appComponent(CommonTasks.appComponent)
            .build()

        mPresenter = component.presenter
        mPresenter.attachView(this)
        walletCallBack = PayCallBack()
        CommonTasks.payService.addWalletEventCallback(walletCallBack)
        CommonTasks.payService.setLocationClass(IxdenixDeskWebActivity::class.java)
        CommonTasks.payService.setMfsClass(WalletReportIssueSubmitActivity::class.java)
    }

    /**
     * Inside run the binding is the receiver, so the fragment is named explicitly as the listener.
     */
    private fun setClickListeners() = requireBinding().run {
        bankContainer.setOnClickListener(this@PayHomeFragment)
        payRefreshIv.setOnClickListener(this@PayHomeFragment)
        settingsContainer.setOnClickListener(this@PayHomeFragment)
        walletContainer.setOnClickListener(this@PayHomeFragment)
        tryAgainLayout.setOnClickListener(this@PayHomeFragment)
        lockTryAgainLayout.setOnClickListener(this@PayHomeFragment)
        balanceContainer.setOnClickListener(this@PayHomeFragment)
        withdrawContainer.setOnClickListener(this@PayHomeFragment)
    }

    /**
     * Order matters: the presenter is attached first, then listeners are set, and only then does
     * loadInitialState call the presenter and the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDependencies()
        setClickListeners()
        loadInitialState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentPayHomeBinding.inflate(
            inflater,
            container,
            false
        )

        return binding?.root
    }

    /**
     * The presenter is detached and the callback removed before binding is cleared, so late
     * presenter results or SDK events do not reach a null binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        mPresenter.detachView()
        countDownTimer?.cancel()
        countDownTimer = null

        walletCallBack?.let { CommonTasks.payService.removeWalletEventCallback(it) }

        binding = null
    }

    /**
     * Every branch only asks the presenter or SDK or opens a screen; the visible result comes back
     * later through the view methods.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bankContainer -> {
                mPresenter.loadDueAmount()
            }

            R.id.walletContainer, R.id.balanceContainer -> {
                mPresenter.checkWalletAccess()
            }

            R.id.lockTryAgainLayout -> {
                // A PIN reset is requested only for a locked wallet.
                if (wallet?.isLocked == true) {
                    com.ixdenix.sdk.wallet.customer.IxdenixPayRepo.getInstance()
                        .startPinVerification(activity)
                }
            }

            R.id.tryAgainLayout -> {
                mPresenter.loginWallet()
            }

            R.id.payRefreshIv -> {
                // Set before the request so the resulting showWalletInfo shows the toast.
                pendingMessage = true
                requestWalletAndInfo()
            }
            R.id.withdrawContainer -> {
                NavigationUtil.openPayUserScreen(
                    activity,
                    mPresenter.session,
                    com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.withdrawalrequest.view.WithdrawalRequestActivity::class.java
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so each flagged update causes only one reload.
        if (ProfilePreference.getOrCreate(activity).isWalletUpdateNeeded()) {
            ProfilePreference.getOrCreate(activity).setWalletUpdateNeeded(false)
            mPresenter.loadWallet()
        }
    }

    /**
     * With a dueBalance, only the primary button shows and the message names both the requested
     * amount and that balance. Without one, two buttons show: the secondary opens the withdraw
     * home and the primary calls openAdjustDue(null). In both cases the primary button dismisses
     * the dialog and calls openAdjustDue with dueBalance.
     */
    override fun showAdjustDueWithOrWithoutWithdrawBalanceDialog(
        requestDueAmount: Double,
        dueBalance: Double?
    ) {

        val context = requireActivity()

        val builder = CustomDialogFontFamily(context)
        val inflater = context.layoutInflater

        val view = inflater.inflate(
            R.layout.common_dialog_two_buttons,
            null
        )

        val titleView = view.findViewById<TextView>(R.id.title_text)
        val messageView = view.findViewById<TextView>(R.id.content_text)
        val primaryButton = view.findViewById<TextView>(R.id.primary_button)
        val secondaryButton = view.findViewById<TextView>(R.id.secondary_button)

        if (dueBalance != null) {

            primaryButton.text =
                getString(R.string.due_balance_withdraw_description)

            primaryButton.background = context.getDrawableCompat(R.drawable.plain_primary_shape)


            primaryButton.setTextColorCompat(R.color.white)
            primaryButton.setVisibility(View.VISIBLE)



            secondaryButton.setVisibility(View.GONE)

            titleView.text =
                getString(R.string.adjusted_with_due_balance)

            messageView.text = String.format(
                getString(
                    R.string.due_balance_adjusted_description
                ),
                requestDueAmount.formatCommonAmount(),
                dueBalance.formatCommonAmount()
            )

        } else {

            secondaryButton.text =
                getString(R.string.title_withdraw_funds_now)

            secondaryButton.background = context.getDrawableCompat(R.drawable.plain_primary_shape)


            secondaryButton.setTextColorCompat(R.color.white)
            secondaryButton.setVisibility(View.VISIBLE)


            primaryButton.text =
                getString(R.string.error_no_not_now)

            primaryButton.background = context.getDrawableCompat(R.drawable.plain_shadow_shape)
            primaryButton.setTextColorCompat(R.color.color_old_black)
            primaryButton.setVisibility(View.VISIBLE)

            titleView.text =
                getString(R.string.insufficient_due_balance)

            messageView.text = String.format(
                getString(
                    R.string.adjust_due_description
                ),
                requestDueAmount.formatCommonAmount()
            )
        }

        builder.setView(view)

        val dialog = builder.create()

        // Not cancelable, so the dialog closes only through one of its buttons.
        dialog.setCancelable(false)
        dialog.show()

        primaryButton.setOnClickListener {

            dialog.dismiss()

            openAdjustDue(dueBalance)
        }

        // The secondary listener is set only in the null case, because the secondary button is
        // hidden otherwise.
        if (dueBalance == null) {

            secondaryButton.setOnClickListener {

                dialog.dismiss()

                showInsufficientDue()
            }
        }
    }

    /**
     * A known due balance goes through adjustDueLauncher so the paid amount comes back; without
     * one the screen is started with no result expected.
     */
    private fun openAdjustDue(due: Double?) {

        if (due != null) {

            adjustDueLauncher.launch(
                AdjustDueActivity.newIntent(
                    requireActivity(),
                    due
                )
            )

        } else {

            startActivity(
                AdjustDueActivity.newIntent(requireActivity())
            )

        }
    }


    /**
     * Hiding bankContainer also removes the tap that would call loadDueAmount while a withdrawal
     * is in progress.
     */
    override fun showWithdrawInProgress() {
        requireBinding().bankContainer.visibility = View.GONE
    }


    override fun showNoWithdrawInProgress() {
        requireBinding().bankContainer.visibility = View.VISIBLE
    }


    /**
     * Reached from the adjustDueLauncher result. Its only button dismisses it and opens the
     * withdraw home through showInsufficientDue.
     */
    private fun showDuePaidDialog(amountPaid: Double) {

        val context = requireActivity()

        val builder = CustomDialogFontFamily(context)
        val inflater = context.layoutInflater

        val view = inflater.inflate(
            R.layout.common_dialog_one_button,
            null
        )

        val titleView = view.findViewById<TextView>(R.id.title_text)
        val messageView = view.findViewById<TextView>(R.id.content_text)
        val primaryButton = view.findViewById<TextView>(R.id.primary_button)

        primaryButton.text =
            getString(R.string.title_withdraw_funds_now)

        primaryButton.background = context.getDrawableCompat(R.drawable.plain_primary_shape)


        primaryButton.setTextColorCompat(R.color.white)
        primaryButton.setVisibility(View.VISIBLE)


        titleView.text =
            getString(R.string.due_paid)

        // The amount is already filled in by getString; the locale is passed as a spare format argument
        messageView.text = String.format(
            getString(
                R.string.successful_due_paid_description,
                amountPaid.formatCommonAmount()
            ),
            Locale.US
        )

        builder.setView(view)

        val dialog = builder.create()

        dialog.setCancelable(false)
        dialog.show()

        primaryButton.setOnClickListener {

            dialog.dismiss()
            showInsufficientDue()
        }
    }

    /**
     * Disables the refresh icon to block repeat taps and spins it about its centre, one turn per
     * 500 ms, forever until hideRefreshing clears the animation.
     */
    override fun showRefreshing() {
        requireBinding().payRefreshIv.isEnabled = false

        val rotate = RotateAnimation(
            0f,
            360f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 500
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }

        requireBinding().payRefreshIv.startAnimation(rotate)
    }

    override fun hideRefreshing() {
        requireBinding().payRefreshIv.isEnabled = true
        requireBinding().payRefreshIv.clearAnimation()
    }

    /**
     * The balance text is replaced by the retry label; the other views are left as they are.
     */
    override fun showWalletError() {
        requireBinding().ixdenixPayBalanceTv.setText(R.string.action_retry)
    }

    /**
     * Stores the wallet and shows the balance as the currency symbol plus wallet.amount divided by
     * 100 and formatted. Then it chooses the lock display: an indefinite lock shows the locked
     * state; a timed lock shows the lock message and, unless isLocked is set, starts a countdown
     * of the remaining seconds.
     */
    override fun showWalletInfo(wallet: Wallet) {
        this.wallet = wallet

        if (pendingMessage) {
            pendingMessage = false
            showToast(getString(R.string.balance_updated))
        }

        val builder = StringBuilder()
        builder.append(CurrencyUtils.getSymbol()).append(
            CommonTasks.formatAmount(wallet.amount / 100)
        )
        requireBinding().ixdenixPayBalanceTv.text = builder.toString()

        if (wallet.isLockedIndefinitely) {
            showLockedState()
        } else if (wallet.hasLockExpiry()) {
            updateLockState(isLocked)
            if (!isLocked) {
                startCountdown(wallet.getLockRemainingSeconds().toLong())
            }
        }
        // isLocked is consumed here, so it affects only one showWalletInfo call.
        if (isLocked) {
            isLocked = false
            showBalanceState()
        }
    }

    /**
     * The MFS callback is registered before opening the withdraw home, so the SDK can ask for the
     * saved account from that screen.
     */
    override fun showInsufficientDue() {
        registerMfsCallback()
        NavigationUtil.openPayUserScreen(
            activity,
            mPresenter.session,
            WithdrawHomeActivity::class.java
        )
    }

    override fun showWalletAlreadyActive() {
        NavigationUtil.openPayUserScreen(
            activity,
            mPresenter.session,
            WalletHomeActivity::class.java
        )
    }

    override fun showLoginRequired() {
        NavigationUtil.openPayUserScreen(
            activity,
            mPresenter.session,
            WalletLandingActivity::class.java
        )
    }

    /**
     * Switching to the available layout also starts a wallet refresh and an ongoing-withdraw
     * check.
     */
    override fun onLoginSuccess() {
        showWalletAvailableLayout()
    }

    override fun showLoginError() {
        CommonDialog.showCardDialog(requireActivity())
    }

    /**
     * Called by a refresh tap, by showWalletAvailableLayout and by onWalletError; it always asks
     * for both the wallet and the withdraw status.
     */
    private fun requestWalletAndInfo() {
        mPresenter.refreshWallet()
        mPresenter.checkOngoingWithdraw()
    }


    /**
     * Ends with requestWalletAndInfo, so each call from login success or SDK events also refreshes
     * the data.
     */
    private fun showWalletAvailableLayout() {

        requireBinding().payNavigateLayout.showView()
        requireBinding().walletBalanceLayout.showView()

        requireBinding().tryAgainLayout.hideView()
        requireBinding().payInfoMessageTv.hideView()

        requireBinding().payRefreshIv.showView()
        requireBinding().balanceContainer.isEnabled = true
        requireBinding().payRefreshIv.isEnabled = true

        requestWalletAndInfo()
    }

    /**
     * Shows the balance area with a formatted zero, hides navigation and disables the refresh and
     * balance taps until a login succeeds.
     */
    private fun showWalletUnavailableLayout() {

        requireBinding().payNavigateLayout.hideView()
        requireBinding().walletBalanceLayout.showView()

        requireBinding().payInfoMessageTv.showView()
        requireBinding().tryAgainLayout.showView()

        requireBinding().ixdenixPayBalanceTv.text =
            0.formatIntegerCommon()

        requireBinding().payRefreshIv.isEnabled = false
        requireBinding().balanceContainer.isEnabled = false
    }


    /**
     * For an indefinite lock: actions are disabled, the timer is hidden and the lock row shows the
     * indefinite label with a grey arrow.
     */
    private fun showLockedState() {
        if (!isAdded) return

        disableActions()
        requireBinding().payInfoMessageTv.setText(getString(R.string.account_locked))
        requireBinding().lockTryTv.setText(getString(R.string.indefinitely))
        setEndDrawable(requireBinding().lockTryTv, R.drawable.ic_right_arrow_grey)
        requireBinding().lockTimerTv.visibility = View.GONE

        requireBinding().payInfoMessageTv.visibility = View.VISIBLE
        requireBinding().lockTryAgainLayout.visibility = View.VISIBLE
    }

    /**
     * Replaces all compound drawables, so any start, top or bottom drawable on the view is
     * cleared.
     */
    private fun setEndDrawable(view: TextView, @DrawableRes endDrawableRes: Int) {
        requireContext().getDrawableCompat(endDrawableRes).let { endDrawable ->
            view.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                endDrawable,
                null
            )
        }
    }

    /**
     * The parameter shadows the isLocked field. True shows the try-again row with an orange arrow
     * and no timer; false shows the timer with a grey arrow and the indefinite label.
     */
    private fun updateLockState(isLocked: Boolean) {
        if (!isAdded) return

        disableActions()

        requireBinding().payInfoMessageTv.text = getString(R.string.wallet_locked)
        requireBinding().payInfoMessageTv.showView()

        if (isLocked) {
            setEndDrawable(requireBinding().lockTryTv, R.drawable.ic_right_arrow_orange)
            requireBinding().lockTryAgainLayout.visibility = View.VISIBLE
            requireBinding().lockTimerTv.visibility = View.GONE
            requireBinding().lockTryTv.text = getString(R.string.label_try_again)
        } else {
            requireBinding().lockTryAgainLayout.showView()
            setEndDrawable(requireBinding().lockTryTv, R.drawable.ic_right_arrow_grey)
            requireBinding().lockTimerTv.showView()
            requireBinding().lockTryTv.text = getString(R.string.indefinitely)
        }
    }

    /**
     * Dims the navigation area to 40% and gives it a dark background; only showBalanceState undoes
     * these changes.
     */
    private fun disableActions() {
        requireBinding().payRefreshIv.isEnabled = false
        requireBinding().payNavigateLayout.alpha = 0.4f
        requireBinding().payNavigateLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_old_black
            )
        )
        requireBinding().settingsContainer.isEnabled = false
        requireBinding().walletContainer.isEnabled = false
        requireBinding().balanceContainer.isEnabled = false
    }


    /**
     * Undoes disableActions and hides all lock views; called only from showWalletInfo when
     * isLocked was set.
     */
    private fun showBalanceState() {
        requireBinding().balanceContainer.isEnabled = true
        requireBinding().ixdenixPayBalanceTv.setTextColorCompat(R.color.white)
        requireBinding().payRefreshIv.visibility = View.VISIBLE
        requireBinding().payRefreshIv.isEnabled = true
        requireBinding().settingsContainer.isEnabled = true
        requireBinding().walletContainer.isEnabled = true
        requireBinding().payInfoMessageTv.visibility = View.GONE
        requireBinding().lockTryAgainLayout.visibility = View.GONE
        requireBinding().lockTimerTv.visibility = View.GONE
        requireBinding().payNavigateLayout.alpha = 1.0f
        requireBinding().payNavigateLayout.setBackgroundColor(
            requireContext().getColorCompat(R.color.card_bg)
        )
    }


    /**
     * Registered with the pay service for the fragment's view lifetime; each handler checks
     * isAdded, since an event can arrive when the fragment is not attached.
     */
    private inner class PayCallBack : WalletEventCallback {
        override fun onBalanceChanged() {
            if (!isAdded) return
            if (com.ixdenix.sdk.wallet.customer.IxdenixPayRepo.getInstance().isLoggedIn) showWalletAvailableLayout()
            else showWalletUnavailableLayout()
        }

        /**
         * With no wallet yet it refreshes; with a known wallet it refreshes only if that wallet is
         * locked, setting isLocked first so the next showWalletInfo restores the balance state. An
         * unlocked wallet needs nothing.
         */
        override fun onTransactionAdded() {
            if (!isAdded) return
            if (wallet == null) {
                mPresenter.refreshWallet()
            } else {
                wallet?.let {
                    if (!it.isLocked) return
                    isLocked = true
                    mPresenter.refreshWallet()
                }
            }
        }

        override fun onLogout() {
            if (isAdded) {
                mPresenter.refreshWallet()
            }
        }

        override fun onWalletOpened() {
            if (isAdded && com.ixdenix.sdk.wallet.customer.IxdenixPayRepo.getInstance().isLoggedIn) {
                showWalletAvailableLayout()
            }
        }

        override fun onWalletClosed() {
            if (isAdded) {
                // The layout change is posted to the UI thread, so this event does not touch views
                // on the thread that delivered it.
                activity?.runOnUiThread { showWalletUnavailableLayout() }
            }
        }

        override fun onWalletError() {
            if (isAdded) {
                // After a wallet error the wallet and withdraw status are both requested again.
                requestWalletAndInfo()
            }
        }
    }
}
