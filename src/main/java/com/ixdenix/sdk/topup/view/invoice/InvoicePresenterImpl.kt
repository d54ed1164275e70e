/*
 * Drives the top-up invoice screen from a single TopUpEntity holding the contact, number type,
 * operator, amount or offer package, and the pending invoice. Operators are fetched through
 * TopUpRepository and cached, and a newly picked operator is checked against the contact's number
 * prefix before it is applied. Pressing continue runs an asynchronous chain: login check, wallet
 * profile, wallet info, then invoice creation; each step can stop the chain with a view message.
 * Payment results later clear the invoice. The collapse flags, entity and operator list are kept
 * across recreation through the saved-state bundle.
 */
package com.ixdenix.sdk.topup.view.invoice

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.google.gson.Gson
import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.topup.data.TopUpRepository
import com.ixdenix.sdk.topup.data.model.Contact
import com.ixdenix.sdk.topup.data.model.NumberType
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.data.model.Operator
import com.ixdenix.sdk.topup.data.model.TopUpEntity
import com.ixdenix.sdk.topup.data.model.TopUpInvoice
import com.ixdenix.sdk.topup.data.model.api.ApiException
import com.ixdenix.sdk.topup.data.model.api.InvoiceCreationError
import com.ixdenix.sdk.topup.data.model.api.RequestError
import com.ixdenix.sdk.topup.data.model.api.TopUpInvoiceRequest
import com.ixdenix.sdk.topup.data.model.api.UnauthorizedException
import com.ixdenix.sdk.topup.utils.applyIoSchedulers
import com.ixdenix.sdk.topup.utils.applySingleSchedulers
import com.ixdenix.sdk.topup.utils.isSamePhoneNumber
import com.ixdenix.sdk.topup.utils.notifyUnauthorized
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.base.TopUpBasePresenter
import com.ixdenix.sdk.topup.view.invoice.InvoiceContract.InvoicePresenter
import com.ixdenix.sdk.topup.view.invoice.InvoiceContract.InvoiceView
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo
import com.ixdenix.sdk.wallet.customer.callback.ProfileCallback
import com.ixdenix.sdk.wallet.customer.callback.WalletInfoCallback
import com.ixdenix.sdk.wallet.customer.model.DigitalPayment
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError
import com.ixdenix.sdk.wallet.customer.model.db.Profile
import com.ixdenix.sdk.wallet.customer.model.db.Wallet
import java.net.UnknownHostException

class InvoicePresenterImpl(
    private val topUpRepository: TopUpRepository,
    private val invoiceView: InvoiceView
): TopUpBasePresenter(), InvoicePresenter {
    /**
     * Cached operator list. While it is non-empty, refreshView reuses it instead of loading again;
     * it is filled by onOperatorsLoaded or restoreState.
     */
    private val operators = ArrayList<Operator>()
    /**
     * Set to true when an operator is selected, or when a number type is chosen with an operator
     * set; in this class only restoreState can set it back to false.
     */
    private var operatorLayoutCollapsible = false
    /**
     * The collapse and expand helpers check this first, so the view is told only on an actual
     * change.
     */
    private var operatorLayoutCollapsed = false
    /**
     * setTopUpEntity copies fields into this object instead of replacing it; restoreState replaces
     * it.
     */
    private var topUpEntity = TopUpEntity()

    private fun collapseOperatorLayout() {
        if (!operatorLayoutCollapsed) {
            operatorLayoutCollapsed = true
            invoiceView.showOperatorsCollapsed()
        }
    }

    /**
     * Second step after onContinueClicked. A missing or disabled profile stops the chain with a
     * wallet-setup prompt; otherwise wallet info is fetched. Each stopping branch resets the
     * loading state that onContinueClicked set.
     */
    private fun fetchProfile() {
        IxdenixPayRepo
            .getInstance()
            .getProfile(object : ProfileCallback {
                override fun onProfileLoaded(profile: Profile?) {
                    if (profile == null || profile.enabled.not()) {
                        invoiceView.setLoadingState(NetworkState.LOADED)
                        invoiceView.showWalletSetupRequired()
                    } else {
                        fetchWallet()
                    }
                }

                override fun onError(error: ApiError) {
                    invoiceView.setLoadingState(NetworkState.LOADED)
                    invoiceView.showWalletError()
                }
            })
    }

    /**
     * A locked wallet stops the chain: with a lock expiry the view shows wallet payment, without
     * one it shows wallet setup. A null or unlocked wallet goes on to invoice creation, which
     * resets the loading state itself.
     */
    private fun fetchWallet() {
        IxdenixPayRepo
            .getInstance()
            .fetchWalletInfo(object : WalletInfoCallback {
                override fun onWalletLoaded(wallet: Wallet?) {
                    if (wallet != null && wallet.isLocked) {
                        invoiceView.setLoadingState(NetworkState.LOADED)
                        if (wallet.hasLockExpiry()) {
                            invoiceView.showWalletPayment()
                        } else {
                            invoiceView.showWalletSetup()
                        }
                    } else {
                        createInvoice()
                    }
                }

                override fun onError(error: ApiError) {
                    invoiceView.setLoadingState(NetworkState.LOADED)
                    invoiceView.showWalletError()
                }
            })
    }

    private fun createInvoice() {
        // Unset fields fall back to zero or an empty string. Choosing an amount clears the offer
        // package and the other way round, so usually only one of the two carries a value.
        val request = TopUpInvoiceRequest(
            topUpEntity.payableAmount ?: 0,
            topUpEntity.contact?.normalizedNumber ?: "",
            topUpEntity.operator?.operatorId ?: 0,
            topUpEntity.numberType.code, topUpEntity.offerPackage?.id ?: 0L
        )
        // The loading state is reset before any branch runs, and the subscription joins
        // disposables so it is disposed with the presenter.
        val disposable = topUpRepository.createInvoice(request).applySingleSchedulers()
            .subscribe { invoice, throwable ->
                invoiceView.setLoadingState(NetworkState.LOADED)
                when {
                    invoice != null -> onInvoiceCreated(invoice)
                    throwable == null -> {
                        // nothing to do
                    }
                    // Status 422 is handled as a validation failure whose message holds an
                    // InvoiceCreationError; every other error goes to handleRequestError.
                    throwable is ApiException && (throwable).error?.code == 422 -> {
                        handleInvoiceApiError(throwable)
                    }
                    else -> handleRequestError(throwable)
                }
            }
        disposables.add(disposable)
    }

    private fun onInvoiceCreated(invoice: TopUpInvoice) {
        // Storing the invoice lets the payment callbacks read its invoiceId for the events they
        // dispatch.
        topUpEntity.invoice = invoice
        invoiceView.showInvoice(invoice)
    }

    private fun onOperatorsLoaded(result: List<Operator>) {
        operators.clear()
        operators.addAll(result)
        invoiceView.showOperators(result)
        invoiceView.showOperatorsRefreshed()

        val preselectedOperator = topUpEntity.operator
        // The previous operator is looked up by operatorId in the fresh list, not by equality. If
        // none was set or none matches, the operator becomes null.
        val selectedOperator = result.find { preselectedOperator != null && it.operatorId == preselectedOperator.operatorId }
        topUpEntity.operator = selectedOperator
        // Going through selectOperator scrolls to the operator and collapses the list, as if the
        // user had picked it.
        topUpEntity.operator?.let { selectOperator(it) }
    }

    /**
     * The error's message is itself JSON, and an unparsable or null message falls back to the
     * generic wallet error. Code 403420 is checked before amount errors. A phone-number error is
     * shown only when neither applies, and if it is null nothing is shown.
     */
    private fun handleInvoiceApiError(error: ApiException) {
        val errorConverted = try {
            Gson().fromJson(error.error?.message, InvoiceCreationError::class.java)
        } catch (ex: Exception) {
            null
        }
        if (errorConverted == null) {
            invoiceView.showWalletError()
        } else if (errorConverted.code == "403420") {
            invoiceView.showDueAdjustment()
            IxdenixTopUpSdk.getInstance().dispatchEvent("topup due adjust")
        } else if (errorConverted.hasAmountError()) {
            invoiceView.showErrorMessage(errorConverted.getAmountError())
        } else {
            errorConverted.phoneNumberError?.let { invoiceView.showMessage(it) }
        }
    }

    /**
     * Any other throwable is parsed as a RequestError from an ApiException's message. A throwable
     * that is not an ApiException makes the cast yield null, and Gson returns null for null input,
     * so the generic wallet error is shown.
     */
    private fun handleRequestError(throwable: Throwable?) {
        if (throwable is UnauthorizedException) {
            notifyUnauthorized()
        } else if (throwable is UnknownHostException) {
            invoiceView.showNoInternet()
        } else {
            val requestError = try {
                Gson().fromJson((throwable as? ApiException)?.error?.message, RequestError::class.java)
            } catch (ex: Exception) {
                null
            }
            if (requestError == null) {
                invoiceView.showWalletError()
            } else {
                invoiceView.showRequestError(requestError.message)
            }
        }
    }

    private fun markOperatorLayoutCollapsible() {
        if (!operatorLayoutCollapsible) {
            operatorLayoutCollapsible = true
            invoiceView.showOperatorsCollapsible()
        }
    }

    private fun isOperatorMatchingContact(operator: Operator, contact: Contact): Boolean {
        // Compares the first three characters of the normalized number with each operator prefix.
        // For example, a number beginning 123 matches only an operator whose prefix list holds
        // 123. A number shorter than three characters makes substring throw, and a null prefix
        // list never matches.
        val contactPrefix = contact.normalizedNumber.substring(0, 3)
        return operator
            .operatorPrefix
            ?.find { contactPrefix == it } != null
    }

    private fun clearOfferPackage() {
        topUpEntity.offerPackage = null
    }

    /**
     * The view scrolls only when indexOf finds the operator in the cache, which depends on
     * Operator equality, so an instance that is not in the list skips scrolling.
     */
    private fun selectOperator(operator: Operator) {
        topUpEntity.operator = operator
        val operatorIndex = operators.indexOf(operator)
        if (operatorIndex > -1) {
            invoiceView.scrollToOperator(operatorIndex)
        }

        markOperatorLayoutCollapsible()
        refreshAmountView()

        collapseOperatorLayout()
        invoiceView.showOperatorSelection()
        invoiceView.showOperatorIcon(operator)
        invoiceView.showOperatorDetails(operator)
    }

    /**
     * Shows the amount when it lies inside minAmount..maxAmount, both ends included; otherwise the
     * selected offer package is shown. For example, with a range of 10..1000 an amount of 5 falls
     * to the package branch. With neither an amount nor a package, the method returns before
     * refreshAmountUi.
     */
    private fun refreshAmountView() {
        val minAmount = topUpEntity.minAmount
        val maxAmount = topUpEntity.maxAmount
        val amount = topUpEntity.amount
        val offerPackage = topUpEntity.offerPackage
        if (amount == null || amount !in minAmount..maxAmount) {
            // no valid amount: show the offer package if one is selected
            if (offerPackage == null) {
                invoiceView.showNoOfferPackage()
                return
            } else {
                invoiceView.showOfferPackage(offerPackage)
            }
        } else {
            invoiceView.showValidAmount(amount)
        }
        invoiceView.refreshAmountUi()
    }

    private fun expandOperatorLayout() {
        if (operatorLayoutCollapsed) {
            operatorLayoutCollapsed = false
            invoiceView.showOperatorsExpanded()
        }
    }

    /**
     * Reads the keys written by getSavedState, using the typed getParcelable overloads on Android
     * 13 (TIRAMISU) and later. A missing entity keeps the current one, and a missing or empty
     * operator list keeps the cache.
     */
    override fun restoreState(bundle: Bundle) {
        operatorLayoutCollapsible = bundle.getBoolean("operator_layout_collapsible")
        operatorLayoutCollapsed = bundle.getBoolean("operator_layout_collapsed")
        //restore topUpEntity
        val topUpEntityBundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("top_up_entity", TopUpEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("top_up_entity") as? TopUpEntity
        }
        topUpEntityBundle?.let { topUpEntity = it }

        //restore operators
        val operatorsBundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList("operators", Operator::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList<Operator>("operators")
        }
        if (!operatorsBundle.isNullOrEmpty()) {
            operators.clear()
            operators.addAll(operatorsBundle)
        }
    }

    override fun getSavedState(): Bundle {
        return Bundle().apply {
            //save retained state
            putBoolean("operator_layout_collapsible", operatorLayoutCollapsible)
            putBoolean("operator_layout_collapsed", operatorLayoutCollapsed)
            putParcelable("top_up_entity", topUpEntity)
            // The keys written here must match the ones restoreState reads.
            putParcelableArrayList("operators", operators)
        }
    }

    /**
     * FAILED returns early, so the invoice is kept for the failure view and event. CANCELLED sends
     * a copy of the invoice to the cancel call before the invoice is cleared. Any other status
     * only clears it.
     */
    override fun onPaymentStatusChanged(paymentStatus: String?) {
        if (paymentStatus == "FAILED") {
            invoiceView.showPaymentFailed(topUpEntity)
            val bundle = Bundle()
            bundle.putString("Order ID", topUpEntity.invoice?.invoiceId)
            IxdenixTopUpSdk.getInstance().dispatchEvent("Topup Payment Failed", bundle)
            return
        } else if (paymentStatus == "CANCELLED") {
            topUpEntity.invoice?.let { acknowledgeCancellation(it.copy()) }
        }

        topUpEntity.invoice = null
    }

    override fun selectOfferPackage(offerPackage: OfferPackage) {
        // Clears the typed amount and the suggestion flag, mirroring onAmountChanged, so picking
        // one discards the other.
        topUpEntity.offerPackage = offerPackage
        topUpEntity.amount = null // reset
        topUpEntity.hasSelectedSuggestion = false
        refreshAmountView()
    }

    override fun toggleOperatorLayout() {
        if (operatorLayoutCollapsed) {
            expandOperatorLayout()
        } else {
            collapseOperatorLayout()
        }
    }

    /**
     * The same operatorId reselects without any check. With no contact, a different operator is
     * ignored. Otherwise the operator is applied, and the offer package cleared, only when its
     * prefix matches the contact number.
     */
    override fun onOperatorSelected(operator: Operator) {
        val contact = topUpEntity.contact
        val current = topUpEntity.operator
        if (current?.operatorId == operator.operatorId) {
            selectOperator(operator)
        } else if (contact == null) {
            // ignore
        } else if (isOperatorMatchingContact(operator, contact)) {
            clearOfferPackage()
            selectOperator(operator)
        } else {
            invoiceView.showOperatorMismatch(operator)
        }
    }

    override fun onContinueClicked() {
        if (!IxdenixPayRepo.getInstance().isLoggedIn()) {
            invoiceView.showLoginPrompt()
        } else {
            // The loading state set here is reset by whichever later step ends the chain.
            invoiceView.setLoadingState(NetworkState.LOADING)
            fetchProfile()
        }
    }

    override fun onPaymentSuccess(paymentData: DigitalPayment) {
        invoiceView.showPaymentSuccess(topUpEntity)
        invoiceView.onPaymentCompleted()
        // The order ID is read before the invoice is cleared, so the success event carries the
        // paid invoice's id.
        val orderId = topUpEntity.invoice?.invoiceId
        topUpEntity.invoice = null
        topUpEntity.hasSelectedSuggestion = false
        val bundle = Bundle()
        bundle.putString("Order ID", orderId)
        IxdenixTopUpSdk.getInstance().dispatchEvent("Topup Payment Success", bundle)
    }

    /**
     * Rebuilds the view from retained state. The layout flags are replayed directly, not through
     * the helpers, because the helpers would skip them as unchanged.
     */
    override fun refreshView() {
        topUpEntity.contact?.let { invoiceView.showContact(it) }

        // use already loaded operators, otherwise fetch them
        if (operators.isEmpty()) {
            // loadOperators redraws the operator section when the list arrives, so the branch
            // below is not needed then.
            loadOperators()
        } else {
            // set operators, select existing operator
            invoiceView.showOperators(operators)

            topUpEntity.operator?.let { operator ->
                val operatorIndex = operators.indexOf(operator)
                if (operatorIndex > -1) {
                    invoiceView.scrollToOperator(operatorIndex)
                }
                if (operatorLayoutCollapsible) {
                    invoiceView.showOperatorsCollapsible()
                }
                if (operatorLayoutCollapsed) {
                    invoiceView.showOperatorsCollapsed()
                } else {
                    invoiceView.showOperatorsExpanded()
                }

                refreshAmountView()
                invoiceView.showOperatorSelection()
                invoiceView.showOperatorIcon(operator)
            }
        }

        invoiceView.showContactNumberType(topUpEntity.numberType)
        invoiceView.showNumberType(topUpEntity.numberType)
    }

    override fun onAmountChanged(amount: Int?, fromSuggestion: Boolean) {
        topUpEntity.amount = amount
        topUpEntity.hasSelectedSuggestion = fromSuggestion
        // Setting an amount clears any offer package, mirroring selectOfferPackage.
        topUpEntity.offerPackage = null // reset
        refreshAmountView()
    }

    /**
     * Copies only the selection fields, so the stored invoice and suggestion flag are kept. When
     * the contact's number matches the SDK customer's, the name and image on the passed contact
     * are overwritten, which changes the caller's object too.
     */
    override fun setTopUpEntity(entity: TopUpEntity) {
        val customer = IxdenixTopUpSdk.getInstance().buildContact()
        if (isSamePhoneNumber(entity.contact?.number, customer?.number)) {
            // number belongs to the customer, take the customer's name and image
            entity.contact?.name = customer?.name
            entity.contact?.imageUri = customer?.imageUri
        }
        topUpEntity.contact = entity.contact
        topUpEntity.operator = entity.operator
        topUpEntity.numberType = entity.numberType
        topUpEntity.offerPackage = entity.offerPackage
        topUpEntity.amount = entity.amount
    }

    override fun getTopUpEntity(): TopUpEntity {
        return topUpEntity
    }

    override fun onNumberTypeSelected(numberType: NumberType) {
        topUpEntity.numberType = numberType
        invoiceView.showNumberType(numberType)
        refreshAmountView()
        // Collapsing is skipped while no operator is set.
        topUpEntity.operator?.let {
            markOperatorLayoutCollapsible()
            collapseOperatorLayout()
        }
    }

    override fun loadOperators() {
        invoiceView.setOperatorsLoadingState(NetworkState.LOADING)
        val disposable = topUpRepository.getOperatorList().applySingleSchedulers()
            .subscribe { result, throwable ->
                invoiceView.setOperatorsLoadingState(NetworkState.LOADED)
                // Errors other than unauthorized or no-host fall through to the result check,
                // where a null result shows the no-operators state.
                when {
                    throwable is UnauthorizedException -> {
                        notifyUnauthorized()
                    }
                    throwable is UnknownHostException -> {
                        invoiceView.showNoInternet()
                    }
                    result.isNullOrEmpty() -> {
                        invoiceView.showNoOperators()
                    }
                    else -> {
                        onOperatorsLoaded(result)
                    }
                }
            }
       disposables.add(disposable)
    }

    override fun onOperatorReselected(operator: Operator) {
        // Unlike onOperatorSelected, no prefix check is made; any offer package is cleared.
        clearOfferPackage()
        selectOperator(operator)
    }

    private fun acknowledgeCancellation(invoice: TopUpInvoice) {
        // Only unauthorized errors are acted on; other errors are dropped, and success needs no
        // action.
        val disposable = topUpRepository.cancelTopUpCallback(invoice).applyIoSchedulers()
            .subscribe({}, { throwable ->
                if (throwable is UnauthorizedException) {
                    notifyUnauthorized()
                }
            })
        disposables.add(disposable)
    }

    companion object
}
