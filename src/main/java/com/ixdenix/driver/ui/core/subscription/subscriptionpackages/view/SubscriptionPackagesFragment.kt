/*
 * Shows subscription packages in a two-column grid, optionally split into two tabs, and drives
 * purchase of the selected package. The presenter is created and attached in onCreateView and
 * answers through the view callbacks: showPackages fills the shared packages list and selects the
 * first item, and showAdjustDialog offers to settle a due amount. Purchase runs
 * showPaymentNotRequired, then the presenter's invoice request, then showInvoice, then
 * paymentLauncher. That launcher reports the outcome back with processIpn and shows a result
 * dialog. The result launchers are registered as field initializers because AndroidX requires
 * registration before the fragment is created.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentSubscriptionPackagesBinding
import com.ixdenix.driver.domain.entity.subscription.SubscriptionPackageEntity
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.subscription.SubscriptionPackageStatus
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.SubscriptionPackagesContract
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.di.DaggerSubscriptionPackagesComponent
import com.ixdenix.driver.ui.pay.adjustdue.view.AdjustDueActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.setTextColorCompat
import com.ixdenix.driver.utility.customview.AppDialog
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo
import java.util.Locale

class SubscriptionPackagesFragment : BaseFragment(), SubscriptionPackagesContract.SubscriptionPackagesView,
    SubscriptionPackagesAdapter.OnItemSelectListener {

    /**
     * Set only in initPresenter, so the result callbacks and tab listener rely on onCreateView
     * having run first.
     */
    private lateinit var mPresenter: SubscriptionPackagesContract.SubscriptionPackagesPresenter
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentSubscriptionPackagesBinding? = null
    private var adapter: SubscriptionPackagesAdapter? = null
    /**
     * Mutated in place by showPackages and handed to the adapter, and onItemSelected flips its
     * selected flags.
     */
    private val packages: ArrayList<SubscriptionPackageEntity> = ArrayList()
    private var selectedPackage: SubscriptionPackageEntity? = null
    /**
     * Starts at 0 to match showPackages, which always selects the first package.
     */
    private var selectedIndex = 0
    private var packageSelectListener: OnPackageSelectListener? = null
    private var purchasedListener: OnSubscriptionPurchasedListener? = null
    private var currentPackageId: String? = null
    private var invoiceId: String? = null
    /**
     * Compared with SubscriptionPackageStatus.NOT_SUBSCRIBED.value to pick the success message;
     * stays 0 when the argument is absent.
     */
    private var currentPackageStatus = 0
    private var shouldSelectPackage = false
    /**
     * Ids 1 and 2 match the tab ids assigned in setupTabs.
     */
    private var selectedTabId = 1

    /**
     * Used only when a payable amount is known; a missing intent or extra yields 0.0, which is
     * still shown in the due-adjusted dialog.
     */
    private val adjustDueLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val amount: Double = result.data
                ?.getDoubleExtra("due_amount_paid", 0.0) ?: 0.0
            showDueAdjustedDialog(amount)
        }
    }

    /**
     * Receives the wallet payment result for the invoice stored by showInvoice, so that field must
     * be set before launch.
     */
    private val paymentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            invoiceId?.let { mPresenter.processIpn(it, "SUCCESS") }
            CommonTasks.getSession().setSubscriptionPurchased(true)
            packageSelectListener?.onPurchaseSuccess()
            // Example: status equal to NOT_SUBSCRIBED shows the purchase message; any other
            // status, such as an existing subscription, shows the credit-balance message.
            val msg = if (currentPackageStatus == SubscriptionPackageStatus.NOT_SUBSCRIBED.value) {
                R.string.subscription_package_purchased
            } else {
                R.string.add_credit_balance_msg
            }
            showPaymentSuccessDialog(msg)
        } else {
            // The failure dialog is shown for every non-OK result, before the reason is read.
            showSubscriptionFailedDialog()
            // Without result data no status is reported; a reason other than the two below also
            // reports nothing.
            if (result.data == null) return@registerForActivityResult

            when (result.data?.getStringExtra("reason")) {
                "CANCELLED" -> invoiceId?.let { mPresenter.processIpn(it, "CANCELLED") }
                "FAILED" -> invoiceId?.let { mPresenter.processIpn(it, "FAILED") }
            }
        }
    }

    /**
     * Only onTabSelected acts, loading packages for the tab; the other two are deliberately empty.
     */
    private val _onTabSelectListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(p: TabLayout.Tab?) {
            // A null tab is ignored.
            p?.let { loadPackagesForTab(it.id) }
        }
        override fun onTabUnselected(p: TabLayout.Tab?) {}
        override fun onTabReselected(p: TabLayout.Tab?) {}
    }

    // Tab id 2 is only served by its own request while the package tabs are enabled
    private fun loadPackagesForTab(tabId: Int) {
        if (tabId == 2 && CommonTasks.getSession().isSubscriptionTabsEnabled()) {
            mPresenter.loadPackages()
        } else {
            mPresenter.refreshPackages()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter must exist before onViewCreated triggers the first load.
        initPresenter()
        binding = FragmentSubscriptionPackagesBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching stops presenter callbacks from reaching a view whose binding is about to be
        // cleared.
        mPresenter.detachView()
        // The listener is removed only under the same session flag that made setupTabs add it.
        if (CommonTasks.getSession().isSubscriptionTabsEnabled()) {
            binding?.tabLayout?.removeOnTabSelectedListener(_onTabSelectListener)
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read first so setupTabs and the load below see the requested tab id.
        readArguments()
        setupTabs()
        // Loads directly, which also covers the case where the tab bar is not shown.
        loadPackagesForTab(selectedTabId)
    }

    /**
     * Example: with three packages and item 0 selected, position 2 clears item 0's flag, sets item
     * 2's, and makes packages[2] the selected package. An empty list changes nothing and notifies
     * no one.
     */
    override fun onItemSelected(position: Int) {
        if (packages.size > selectedIndex) {
            packages[selectedIndex].selected = false
        }
        if (packages.size > position) {
            packages[position].selected = true
            selectedIndex = position
        }
        if (packages.size > selectedIndex) {
            adapter?.notifyDataSetChanged()
            selectedPackage = packages[selectedIndex]
            packageSelectListener?.onPackageSelected()
        }
    }

    override fun showPackages(subscriptionPackagesEntities: ArrayList<SubscriptionPackageEntity>) {
        // An empty result keeps the previous list, and the dialog's OK button closes the host
        // activity.
        if (subscriptionPackagesEntities.size == 0) {
            showNoPackagesDialog()
            return
        }
        packages.clear()
        packages.addAll(subscriptionPackagesEntities)
        // A fresh adapter is built over the refilled list before the first item is selected.
        setupRecyclerView()
        onItemSelected(0)
    }

    override fun showInvoice(invoiceId: String) {
        // Returns before storing the id, so a detached fragment starts no payment.
        if (activity == null) return
        this.invoiceId = invoiceId

        val paymentIntent = IxdenixPayRepo.getInstance().cashInIntentForFragment(
            this, invoiceId
        )
        // The outcome arrives in paymentLauncher.
        paymentLauncher.launch(paymentIntent)
    }

    override fun showPaymentSuccess() {
        // Only newInstanceWithSelection sets this listener; otherwise nothing happens.
        purchasedListener?.onPurchased()
    }

    override fun showPaymentNotRequired() {
        // Requests an invoice for the selected package and does nothing if none is selected. The
        // retry button, the due-adjusted OK and the adjust dialog's OK all lead here.
        selectedPackage?.id?.let { mPresenter.requestInvoice(it) }
    }

    override fun showAdjustDialog(dueAmount: Double, payableAmount: Double?) {
        val ctx = requireActivity()
        val builder = CustomDialogFontFamily(ctx)
        val adjustDueView = ctx.layoutInflater.inflate(R.layout.layout_adjust_due, null)
        val title = adjustDueView.findViewById<TextView>(R.id.dialogTitle)
        val description = adjustDueView.findViewById<TextView>(R.id.description)
        val positiveButton = adjustDueView.findViewById<TextView>(R.id.positiveButton)
        val negativeButton = adjustDueView.findViewById<TextView>(R.id.negativeButton)

        // A known payable amount shows a single Adjust button with both amounts. Without one, the
        // dialog shows OK, which continues to the invoice request, and Adjust all.
        if (payableAmount != null) {
            positiveButton.text = getString(R.string.adjust)
            positiveButton.background = ctx.getDrawableCompat(R.drawable.btn_outline_green_bg)
            positiveButton.setTextColorCompat(R.color.colorPureWhite)
            positiveButton.visibility = View.VISIBLE
            negativeButton.visibility = View.GONE
            title.text = getString(R.string.adjust_only_due)
            description.text = String.format(
                getString(R.string.adjust_due_mesasge_new),
                formatCommonAmount(dueAmount),
                formatCommonAmount(payableAmount)
            )
        } else {
            negativeButton.text = getString(R.string.ok_capital)
            negativeButton.background = ctx.getDrawableCompat(R.drawable.btn_outline_green_bg)
            negativeButton.setTextColorCompat(R.color.colorPureWhite)
            negativeButton.visibility = View.VISIBLE
            positiveButton.text = getString(R.string.adjust_all)
            positiveButton.background = ctx.getDrawableCompat(R.drawable.btn_green_bg)
            positiveButton.setTextColorCompat(R.color.colorAlertYes)
            positiveButton.visibility = View.VISIBLE
            title.text = getString(R.string.rs_due)
            description.text = String.format(getString(R.string.adjust_due_mesasge), formatCommonAmount(dueAmount))
        }

        builder.setView(adjustDueView)
        builder.setCancelable(false)
        val alertDialog = builder.create()
        // Cancellation is disabled on both the builder and the built dialog, so only a button
        // closes it.
        alertDialog.setCancelable(false)
        alertDialog.show()

        // Listeners are attached after show; openAdjustDue receives the same nullable amount that
        // chose the layout.
        positiveButton.setOnClickListener {
            alertDialog.dismiss()
            openAdjustDue(payableAmount)
        }
        // The negative button is only visible, and only wired, when there is no payable amount.
        if (payableAmount == null) {
            negativeButton.setOnClickListener {
                alertDialog.dismiss()
                showPaymentNotRequired()
            }
        }
    }

    fun refresh() {
        // Whatever the presenter loads comes back through the view callbacks, such as
        // showAdjustDialog.
        mPresenter.loadDueAmount()
    }

    fun setOnPackageSelectListener(listener: OnPackageSelectListener) {
        this.packageSelectListener = listener
    }

    fun setOnSubscriptionPurchasedListener(listener: OnSubscriptionPurchasedListener) {
        this.purchasedListener = listener
    }

    /**
     * Keys are read only when present, so absent ones keep the field defaults.
     */
    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("currentPackageId") == true) {
                currentPackageId = it.getString("currentPackageId", "")
            }
            if (it.containsKey("currentPackageStatus") == true) {
                currentPackageStatus = it.getInt("currentPackageStatus", 0)
            }
            if (it.containsKey("shouldSelectPackage") == true) {
                shouldSelectPackage = it.getBoolean("shouldSelectPackage", false)
            }
            // Bundle.getInt returns 0 for a missing key. A fragment from newInstance therefore
            // gets 0, which setupTabs and loadPackagesForTab treat like tab 1.
            selectedTabId = arguments?.getInt("selected_subscription_tab_id")
                ?: 1
        }
    }

    private fun setupTabs() {
        // Tabs are built only when the session enables them; otherwise the tab layout's visibility
        // is left as inflated.
        binding?.tabLayout?.let { tabLayout ->
            if (CommonTasks.getSession().isSubscriptionTabsEnabled()) {
                tabLayout.visibility = View.VISIBLE
                binding!!.subscriptionDivider.visibility = View.VISIBLE
                val tab1 = tabLayout.newTab().apply {
                    id = 1
                    text = (getString(R.string.subscription_package_tab_prepaid).uppercase(Locale.ROOT))
                }
                val tab2 = tabLayout.newTab().apply {
                    id = 2
                    text = (getString(R.string.subscription_package_tab_ins_yatri).uppercase(Locale.ROOT))
                }
                tabLayout.addTab(tab1)
                tabLayout.addTab(tab2)
                // The listener is added before selectTab, so selecting tab 2 immediately loads its
                // packages.
                tabLayout.addOnTabSelectedListener(_onTabSelectListener)
                tabLayout.selectTab(if (selectedTabId == 2) tab2 else tab1)
            }
        }
    }

    /**
     * With an amount, the result is awaited so the due-adjusted dialog can follow. Without one,
     * the screen is started plainly and no result is handled here.
     */
    private fun openAdjustDue(amount: Double?) {
        if (amount != null) {
            adjustDueLauncher.launch(AdjustDueActivity.newIntent(requireActivity(), amount))
        } else {
            startActivity(AdjustDueActivity.newIntent(requireActivity()))
        }
    }

    /**
     * Confirms the amount returned by AdjustDueActivity; its OK button then continues to the
     * invoice request.
     */
    private fun showDueAdjustedDialog(amount: Double) {
        val ctx = requireActivity()
        val builder = CustomDialogFontFamily(ctx)
        val adjustDueView = ctx.layoutInflater.inflate(R.layout.layout_adjust_due, null)
        val title = adjustDueView.findViewById<TextView>(R.id.dialogTitle)
        val description = adjustDueView.findViewById<TextView>(R.id.description)
        val positiveButton = adjustDueView.findViewById<TextView>(R.id.positiveButton)

        positiveButton.text = getString(R.string.ok_capital)
        positiveButton.background = ctx.getDrawableCompat(R.drawable.btn_outline_green_bg)
        positiveButton.setTextColorCompat(R.color.colorPureWhite)
        positiveButton.visibility = View.VISIBLE
        title.text = getString(R.string.due_adjusted)
        description.text = String.format(getString(R.string.due_adjusted_message), formatCommonAmount(amount))

        builder.setView(adjustDueView)
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()

        positiveButton.setOnClickListener {
            alertDialog.dismiss()
            showPaymentNotRequired()
        }
    }

    /**
     * The presenter comes from a Dagger component built on the app component and is attached to
     * this view immediately.
     */
    private fun initPresenter() {
        mPresenter = DaggerSubscriptionPackagesComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Recreates the adapter each time it runs; nested scrolling is turned off for the list.
     */
    private fun setupRecyclerView() {
        binding!!.let {
            it.packagesList.layoutManager = GridLayoutManager(activity, 2)
            it.packagesList.isNestedScrollingEnabled = false
            adapter = SubscriptionPackagesAdapter(this, packages)
            it.packagesList.adapter = adapter
        }
    }

    /**
     * The only button finishes the host activity, so an empty package list ends the screen.
     */
    private fun showNoPackagesDialog() {
        activity?.let { ctx ->
            AppDialog.IxdenixDialogBuilder(ctx)
                .setImage(R.drawable.empty_success, 2)
                .setTitle(getString(R.string.no_available_packages))
                .setTitleColor(R.color.colorClickLink)
                .setMessage(getString(R.string.no_available_pack_message))
                .setMessageColor(R.color.colorAlertTitle)
                .setPositiveButtonText(R.string.ok)
                .setPositiveClickListener(object : AppDialog.DialogClickListener {
                    override fun onClick() {
                        activity!!.finish()
                    }
                })
                .build()?.show()
        }
    }

    /**
     * Retry requests a new invoice through showPaymentNotRequired; the cancel handler is empty.
     */
    private fun showSubscriptionFailedDialog() {
        activity?.let { ctx ->
            AppDialog.IxdenixDialogBuilder(ctx)
                .setImage(R.drawable.ic_payment_fail_new, 2)
                .setTitleRes(R.string.payment_not_successful)
                .setTitleColor(R.color.colorClickLink)
                .setMessage(getString(R.string.payment_fail_select_again))
                .setMessageColor(R.color.colorAlertTitle)
                .setPositiveButtonText(R.string.action_retry)
                .setPositiveClickListener(object : AppDialog.DialogClickListener {
                    override fun onClick() {
                        showPaymentNotRequired()
                    }
                })
                .setNegativeButtonText(R.string.action_cancel)
                .setNegativeClickListener(object : AppDialog.DialogClickListener {
                    override fun onClick() {
                    }
                })
                .build()?.show()
        }
    }

    /**
     * OK reports RESULT_OK to the host activity before finishing it.
     */
    private fun showPaymentSuccessDialog(messageRes: Int) {
        activity?.let { ctx ->
            AppDialog.IxdenixDialogBuilder(ctx)
                .setImage(R.drawable.ic_package_pay_success, 2)
                .setTitleRes(R.string.success)
                .setTitleColor(R.color.colorAppMainAccent)
                .setMessage(getString(messageRes))
                .setMessageColor(R.color.colorAlertTitle)
                .setPositiveButtonText(R.string.ok)
                .setPositiveClickListener(object : AppDialog.DialogClickListener {
                    override fun onClick() {
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    }
                })
                .build()?.show()
        }
    }

    /**
     * onPackageSelected fires on each successful selection, including the automatic one after
     * loading; onPurchaseSuccess fires when payment returns RESULT_OK.
     */
    interface OnPackageSelectListener {
        fun onPackageSelected()
        fun onPurchaseSuccess()
    }

    interface OnSubscriptionPurchasedListener {
        fun onPurchased()
    }

    companion object {
        /**
         * Sets no tab id, no selection flag and no purchased listener, so those fields keep their
         * defaults.
         */
        fun newInstance(packageId: String?, status: Int, callback: OnPackageSelectListener): SubscriptionPackagesFragment {
            return SubscriptionPackagesFragment().apply {
                setOnPackageSelectListener(callback)
                arguments = Bundle().apply {
                    putString("currentPackageId", packageId)
                    putInt("currentPackageStatus", status)
                }
            }
        }

        /**
         * Also stores the tab to open and registers the listener told about showPaymentSuccess.
         */
        fun newInstanceWithSelection(
            packageId: String?,
            status: Int,
            shouldSelect: Boolean,
            selectedTabId: Int,
            callback: OnPackageSelectListener,
            listener: OnSubscriptionPurchasedListener
        ): SubscriptionPackagesFragment {
            return SubscriptionPackagesFragment().apply {
                setOnPackageSelectListener(callback)
                setOnSubscriptionPurchasedListener(listener)
                arguments = Bundle().apply {
                    putString("currentPackageId", packageId)
                    putInt("currentPackageStatus", status)
                    putBoolean("shouldSelectPackage", shouldSelect)
                    putInt("selected_subscription_tab_id", selectedTabId)
                }
            }
        }
    }
}
