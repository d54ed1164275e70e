/*
 * Defines the two-way contract for the top-up invoice screen. The view forwards user actions to
 * the presenter: number type, operator, amount, offer package, continue and payment results. The
 * presenter pushes state back through the view's show and state methods. The presenter also holds
 * the TopUpEntity the screen edits, set and read through setTopUpEntity and getTopUpEntity.
 */
package com.ixdenix.sdk.topup.view.invoice

import com.ixdenix.sdk.topup.data.model.Contact
import com.ixdenix.sdk.topup.data.model.NumberType
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.data.model.Operator
import com.ixdenix.sdk.topup.data.model.TopUpEntity
import com.ixdenix.sdk.topup.data.model.TopUpInvoice
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.base.TopUpPresenter
import com.ixdenix.sdk.wallet.customer.model.DigitalPayment

interface InvoiceContract {
    /**
     * Every call here comes from the view, and getTopUpEntity is the only one that returns a
     * value.
     */
    interface InvoicePresenter: TopUpPresenter {
        fun refreshView()
        fun setTopUpEntity(entity: TopUpEntity)
        fun getTopUpEntity(): TopUpEntity
        fun onNumberTypeSelected(numberType: NumberType)
        fun loadOperators()
        fun onOperatorReselected(operator: Operator)
        /**
         * A null amount is stored as is and counts as no valid amount when the amount area is
         * redrawn.
         */
        fun onAmountChanged(amount: Int?, fromSuggestion: Boolean)
        fun onPaymentSuccess(paymentData: DigitalPayment)
        fun onContinueClicked()
        fun onOperatorSelected(operator: Operator)
        fun toggleOperatorLayout()
        fun selectOfferPackage(offerPackage: OfferPackage)
        /**
         * The implementation compares paymentStatus with the strings FAILED and CANCELLED; any
         * other value, null included, only clears the pending invoice.
         */
        fun onPaymentStatusChanged(paymentStatus: String?)
    }

    /**
     * Every method returns nothing, so the view reports nothing back to the presenter through this
     * interface.
     */
    interface InvoiceView {
        fun showValidAmount(amount: Int)
        fun showLoginPrompt()
        fun showPaymentSuccess(entity: TopUpEntity)
        fun showContact(contact: Contact)
        fun showNumberType(numberType: NumberType)
        fun showOperators(operators: List<Operator>)
        fun showOperatorSelection()
        fun showNoOperators()
        fun showOperatorIcon(operator: Operator)
        fun showOperatorDetails(operator: Operator)
        fun showOperatorsCollapsible()
        fun showOperatorsExpanded()
        fun showOperatorsCollapsed()
        fun showMessage(message: String?)
        fun showOperatorMismatch(operator: Operator)
        fun setLoadingState(state: NetworkState)
        fun showInvoice(invoice: TopUpInvoice)
        fun showDueAdjustment()
        fun showErrorMessage(message: String?)
        fun showNoInternet()
        fun showRequestError(message: String?)
        fun showPaymentFailed(entity: TopUpEntity)
        fun showNoOfferPackage()
        fun showOfferPackage(offerPackage: OfferPackage)
        fun scrollToOperator(position: Int)
        fun refreshAmountUi()
        fun showContactNumberType(numberType: NumberType)

        /**
         * Kept apart from setLoadingState so the operator list request and the invoice request
         * report their progress separately.
         */
        fun setOperatorsLoadingState(state: NetworkState)

        fun showWalletError()

        fun showWalletSetup()
        fun showWalletSetupRequired()
        fun showWalletPayment()
        fun onPaymentCompleted()

        fun showOperatorsRefreshed()
    }
}
