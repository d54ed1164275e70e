package com.ixdenix.sdk.topup.view.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.sdk.databinding.TopUpFragmentInvoiceBinding
import com.ixdenix.sdk.topup.data.model.Contact
import com.ixdenix.sdk.topup.data.model.NumberType
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.data.model.Operator
import com.ixdenix.sdk.topup.data.model.TopUpEntity
import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.data.model.TopUpInvoice
import com.ixdenix.sdk.topup.utils.buildOperatorIconUrl
import com.ixdenix.sdk.topup.utils.fromSubunit
import com.ixdenix.sdk.topup.utils.showSnackbar
import com.ixdenix.sdk.topup.view.OnTopUpEntityChangeListener
import com.ixdenix.sdk.topup.view.amountinput.AmountInputFragment
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.base.TopUpBaseFragment
import com.ixdenix.sdk.topup.view.offerselection.OfferPackageSelectionFragment
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo
import com.squareup.picasso.Picasso

/**
 * The invoice screen of the top-up flow: the chosen contact, the operator and number type, the
 * amount (AmountInputFragment) and the offer packages (OfferPackageSelectionFragment), and the pay
 * button that asks InvoicePresenterImpl to create the invoice, which the wallet then pays.
 */
internal class TopUpInvoiceFragment : TopUpBaseFragment(), InvoiceContract.InvoiceView, OnTopUpEntityChangeListener {

    /**
     * TopUpMainActivity implements this to go back to number selection.
     */
    interface OnEditContactClickListener {
        fun onEditContact(contact: Contact?, isEditingNumber: Boolean)
    }

    private var binding: TopUpFragmentInvoiceBinding? = null
    private lateinit var presenter: InvoiceContract.InvoicePresenter
    private val operatorAdapter = OperatorAdapter()

    /** The wallet's cash-in screen pays the invoice with the PIN: a paid result, or the reason it was not paid. */
    private val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val payment = IxdenixPayRepo.getInstance().getReactivePayment(result.data)
        if (payment != null) presenter.onPaymentSuccess(payment) else presenter.onPaymentStatusChanged(result.data?.getStringExtra("reason"))
    }

    /** The picked offer, beside the pay button. */
    private val offerText: TextView? get() = binding?.detailsLayout?.findViewById(com.ixdenix.sdk.R.id.top_up_offer_text)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = InvoicePresenterImpl(sdk.getRepository(), this)
        presenter.observeLifecycle(this)
        val entity = TopUpEntity()
        arguments?.getParcelable<Contact>(ARG_CONTACT)?.let { entity.contact = it }
        arguments?.getParcelable<TopUpHistoryEntity>(ARG_HISTORY)?.let {
            entity.contact = Contact(it.mobileNo, history = it)
            entity.amount = it.amount.fromSubunit()
        }
        presenter.setTopUpEntity(entity)
        savedInstanceState?.getBundle(KEY_PRESENTER_STATE)?.let(presenter::restoreState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = TopUpFragmentInvoiceBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding ?: return
        viewBinding.operatorSelection.selectOperatorRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        viewBinding.operatorSelection.selectOperatorRv.adapter = operatorAdapter
        operatorAdapter.setOnItemClickListener { _, operator -> presenter.onOperatorSelected(operator) }
        viewBinding.operatorSelection.actionButton.setOnClickListener { presenter.toggleOperatorLayout() }
        viewBinding.operatorSelection.firstRadioButton.setOnClickListener { presenter.onNumberTypeSelected(NumberType.PREPAID) }
        viewBinding.operatorSelection.secondRadioButton.setOnClickListener { presenter.onNumberTypeSelected(NumberType.POSTPAID) }
        viewBinding.selectedContact.removeImage.setOnClickListener {
            (activity as? OnEditContactClickListener)?.onEditContact(presenter.getTopUpEntity().contact, true)
        }
        viewBinding.payButton.setOnClickListener { presenter.onContinueClicked() }
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(viewBinding.frame.id, AmountInputFragment.newInstance())
                .replace(viewBinding.summaryFrame.id, OfferPackageSelectionFragment.create())
                .commit()
        }
        presenter.refreshView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(KEY_PRESENTER_STATE, presenter.getSavedState())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // OnTopUpEntityChangeListener, for the amount and offer package fragments

    override fun onOfferPackageSelected(data: OfferPackage) = presenter.selectOfferPackage(data)

    override fun onAmountChanged(amount: Int?, isSuggested: Boolean) = presenter.onAmountChanged(amount, isSuggested)

    override fun getTopUpEntity(): TopUpEntity = presenter.getTopUpEntity()

    // InvoiceView

    override fun showValidAmount(amount: Int) {
        binding?.payButton?.isEnabled = true
        offerText?.visibility = View.GONE
    }

    override fun showLoginPrompt() = showMessage(getString(com.ixdenix.sdk.R.string.t0))

    override fun showPaymentSuccess(entity: TopUpEntity) = showMessage(entity.contact?.number)

    override fun showContact(contact: Contact) {
        val viewBinding = binding ?: return
        viewBinding.selectedContact.nameText.text = contact.name ?: contact.number
        viewBinding.selectedContact.phoneText.text = contact.number
    }

    override fun showNumberType(numberType: NumberType) {
        val viewBinding = binding ?: return
        viewBinding.operatorSelection.firstRadioButton.isChecked = numberType == NumberType.PREPAID
        viewBinding.operatorSelection.secondRadioButton.isChecked = numberType == NumberType.POSTPAID
    }

    override fun showOperators(operators: List<Operator>) = operatorAdapter.setOperators(operators)

    override fun showOperatorSelection() {
        binding?.operatorSelection?.radioGroup?.visibility = View.VISIBLE
    }

    override fun showNoOperators() {
        binding?.operatorSelection?.subtitleText?.visibility = View.VISIBLE
    }

    override fun showOperatorIcon(operator: Operator) {
        val iconView = binding?.operatorSelection?.iconImage ?: return
        Picasso.get().load(buildOperatorIconUrl(operator.operatorId)).into(iconView)
    }

    override fun showOperatorDetails(operator: Operator) {
        val viewBinding = binding ?: return
        viewBinding.operatorSelection.titleText.text = operator.name
        // The offer strip reads the operator when it is made: a fresh one loads this operator's offers.
        childFragmentManager.beginTransaction()
            .replace(viewBinding.summaryFrame.id, OfferPackageSelectionFragment.create())
            .commit()
    }

    override fun showOperatorsCollapsible() {
        binding?.operatorSelection?.actionButton?.visibility = View.VISIBLE
    }

    override fun showOperatorsExpanded() {
        binding?.operatorSelection?.selectOperatorRv?.visibility = View.VISIBLE
    }

    override fun showOperatorsCollapsed() {
        binding?.operatorSelection?.selectOperatorRv?.visibility = View.GONE
    }

    override fun showMessage(message: String?) {
        val anchor = binding?.coordinatorLayout ?: return
        if (!message.isNullOrEmpty()) showSnackbar(anchor, message)
    }

    override fun showOperatorMismatch(operator: Operator) = showMessage(operator.name)

    override fun setLoadingState(state: NetworkState) {
        binding?.payButton?.isEnabled = state != NetworkState.LOADING
    }

    override fun showInvoice(invoice: TopUpInvoice) {
        IxdenixPayRepo.getInstance().cashInIntentForFragment(this, invoice.invoiceId)?.let(paymentLauncher::launch)
    }

    override fun showDueAdjustment() = showMessage(getString(com.ixdenix.sdk.R.string.t0))

    override fun showErrorMessage(message: String?) = showMessage(message)

    override fun showNoInternet() {
        binding?.coordinatorLayout?.let { com.ixdenix.sdk.topup.utils.showGenericError(it) }
    }

    override fun showRequestError(message: String?) = showMessage(message)

    override fun showPaymentFailed(entity: TopUpEntity) = showMessage(getString(com.ixdenix.sdk.R.string.t0))

    /** Neither a valid amount nor an offer: nothing can be paid yet. The offers stay on screen to be picked. */
    override fun showNoOfferPackage() {
        binding?.payButton?.isEnabled = false
        offerText?.visibility = View.GONE
    }

    override fun showOfferPackage(offerPackage: OfferPackage) {
        offerText?.text = getString(com.ixdenix.sdk.R.string.sdks_offer_to_pay, offerPackage.title, offerPackage.amountToPay)
        offerText?.visibility = View.VISIBLE
    }

    override fun scrollToOperator(position: Int) {
        operatorAdapter.setSelectedPosition(position)
        binding?.operatorSelection?.selectOperatorRv?.scrollToPosition(position)
    }

    override fun refreshAmountUi() {
        binding?.payButton?.isEnabled = presenter.getTopUpEntity().payableAmount != null
    }

    override fun showContactNumberType(numberType: NumberType) = showNumberType(numberType)

    override fun setOperatorsLoadingState(state: NetworkState) = operatorAdapter.setNetworkState(state)

    override fun showWalletError() = showMessage(getString(com.ixdenix.sdk.R.string.t0))

    override fun showWalletSetup() = showMessage(getString(com.ixdenix.sdk.R.string.t0))

    override fun showWalletSetupRequired() = showMessage(getString(com.ixdenix.sdk.R.string.t0))

    override fun showWalletPayment() = showMessage(getString(com.ixdenix.sdk.R.string.t0))

    override fun onPaymentCompleted() {
        activity?.finish()
    }

    override fun showOperatorsRefreshed() = operatorAdapter.notifyDataSetChanged()

    companion object {
        private const val ARG_CONTACT = "contact"
        private const val ARG_HISTORY = "history"
        private const val ARG_START_TIME = "start_time"
        private const val KEY_PRESENTER_STATE = "presenter_saved_state_data"

        fun newInstance(contact: Contact, startTime: Long): TopUpInvoiceFragment =
            TopUpInvoiceFragment().apply { arguments = bundleOf(ARG_CONTACT to contact, ARG_START_TIME to startTime) }

        fun newInstance(history: TopUpHistoryEntity, startTime: Long): TopUpInvoiceFragment =
            TopUpInvoiceFragment().apply { arguments = bundleOf(ARG_HISTORY to history, ARG_START_TIME to startTime) }
    }
}
