/*
 * Shows the account-deletion confirmation screen inside AccountDeletionActivity and passes the
 * user's choice back through AccountDeletionCallback. The host calls either bindStatus, which
 * shows the wallet and subscription sections depending on the data it is given, or
 * showDefaultState, which hides both. The Continue button is enabled and styled only while the
 * checkbox is ticked. The view binding exists only between onCreateView and onDestroyView, so the
 * host may call the public methods only while the view is alive.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentAccountDeleteBinding
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.formatCentsValue
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.setClickableLinks
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.showView
import com.ixdenix.sdk.wallet.customer.model.db.Wallet

class AccountDeleteFragment : BaseFragment() {

    /**
     * Implemented by the host; the fragment forwards button presses only and makes no decisions of
     * its own.
     */
    interface AccountDeletionCallback {
        fun onContinue()
        fun onCancel()
    }

    
    /**
     * The cast runs on first access, which is onViewCreated. It fails if the fragment is attached
     * to any other activity type.
     */
    private val hostActivityLazy: Lazy<AccountDeletionActivity> = lazy { activity as AccountDeletionActivity }

    private val hostActivity: AccountDeletionActivity
        get() = hostActivityLazy.value

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the fragment
     * does not keep destroyed views alive.
     */
    private var binding: FragmentAccountDeleteBinding? = null

    /**
     * Asserts non-null, so any method that uses it outside the view's lifetime throws
     * NullPointerException.
     */
    private val getBinding: FragmentAccountDeleteBinding
        get() = binding!!

    /**
     * Set by newInstance, and by the host again after recreation. While it is null, Continue and
     * Cancel clicks do nothing.
     */
    var callback: AccountDeletionCallback? = null

    private fun setupListeners() {

        getBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            updateContinueButton(isChecked)
        }

        getBinding.btnContinueAccountDelete.setThrottledClickListener {
            callback?.onContinue()
        }

        getBinding.btnCancel.setThrottledClickListener  {
            callback?.onCancel()
        }
    }

    /**
     * Each state sets the background, the text colour and isEnabled together, so the button's look
     * always matches whether it can be pressed.
     */
    private fun updateContinueButton(isChecked: Boolean) {
        if (isChecked) {
            getBinding.btnContinueAccountDelete.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_button_error)
            getBinding.btnContinueAccountDelete.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_white
                )
            )
            getBinding.btnContinueAccountDelete.isEnabled = true
        } else {
            getBinding.btnContinueAccountDelete.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.background_button_disabled
            )
            getBinding.btnContinueAccountDelete.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_disabled
                )
            )
            getBinding.btnContinueAccountDelete.isEnabled = false
        }
    }

    /**
     * The amount is formatted once and used twice: inside the message and as the span to colour.
     * That span is the amount followed by " Tk", which is passed to highlightSubtextNormal.
     */
    private fun showWalletBalance(balance: Double) {

        val walletAmount = formatCentsValue(balance,false)
        val baseString = getString(R.string.account_delete_wallet_balance_message, walletAmount)
        val mainText = String.format(baseString)
        val amountSubstring = "$walletAmount Tk"

        CommonTasks.highlightSubtextNormal(
            getBinding.tvWalletDesc,
            mainText,
            amountSubstring,
            ContextCompat.getColor(requireContext(), R.color.color_secondary_text)
        )
    }

    /**
     * Hides the wallet and subscription sections and shows the remaining content.
     */
    fun showDefaultState() {
        getBinding.ivWalletInfo.hideView()
        getBinding.layoutWalletContent.hideView()

        getBinding.ivSubscription.hideView()
        getBinding.layoutSubscriptionContent.hideView()

        getBinding.tvIntro.showView()
        getBinding.ivReturnBack.showView()
        getBinding.layoutReturnBackContent.showView()
        getBinding.layoutTermsCondition.showView()
        getBinding.btnContinueAccountDelete.showView()
        getBinding.btnCancel.showView()
    }

    /**
     * The wallet section shows only for a wallet whose amount is above 0. A null wallet falls back
     * to 0.0, and a zero or negative amount hides the section too. The subscription section shows
     * only when status.data.activePackage is non-null. Every other section is always shown.
     */
    fun bindStatus(wallet: Wallet?, status: SubscriptionStatus?) {

        // --------- wallet -------------
        val walletAmount = wallet?.amount ?: 0.0

        if (wallet == null || walletAmount <= 0.0) {
            getBinding.ivWalletInfo.hideView()
            getBinding.layoutWalletContent.hideView()
        } else {
            getBinding.ivWalletInfo.showView()
            getBinding.layoutWalletContent.showView()
            showWalletBalance(walletAmount)
        }

        // --------- top text -----------
        getBinding.tvIntro.showView()


        // ---------- active subscription -------
        val activePackage = status?.data?.activePackage
        // For example, if status is null or its data is null, the safe calls give null here and
        // the subscription section is hidden.
        if (activePackage == null) {
            getBinding.ivSubscription.hideView()
            getBinding.layoutSubscriptionContent.hideView()
        } else {
            getBinding.ivSubscription.showView()
            getBinding.layoutSubscriptionContent.showView()
        }

        getBinding.ivReturnBack.showView()
        getBinding.layoutReturnBackContent.showView()
        getBinding.layoutTermsCondition.showView()

        // terms and conditions link
        getBinding.tvTerms.setClickableLinks(
            arrayOf(
                Pair(getString(R.string.account_delete_third_procedure_highlight), View.OnClickListener {
                    val link = "https://company.example/terms"
                    val title = R.string.account_delete_third_procedure_link
                    NavigationUtil.openBrowserPage(requireActivity(), title, link)
                })
            ), ContextCompat.getColor(requireContext(), R.color.text_link)
        )

        getBinding.btnContinueAccountDelete.showView()
        getBinding.btnCancel.showView()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with the fragment's own layoutInflater. The binding is stored so getBinding
        // works until onDestroyView clears it.
        binding = FragmentAccountDeleteBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disabling first keeps Continue unusable until the checkbox listener, attached next, sees
        // it ticked. If the host has no support action bar after setSupportActionBar, the
        // up-button setup is skipped.
        updateContinueButton(false)
        setupListeners()
        hostActivity.setSupportActionBar(getBinding.toolbar)
        val actionBar: ActionBar = hostActivity.supportActionBar ?: return
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
    }

    companion object {

        /**
         * The callback lives only in a field, so it is not in the fragment arguments; the host
         * sets it again on a fragment the system made again.
         */
        fun newInstance(callback: AccountDeletionCallback): AccountDeleteFragment {
            val fragment = AccountDeleteFragment()
            fragment.callback = callback
            return fragment
        }
    }
}
