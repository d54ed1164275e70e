/*
 * Drives an amount-entry view. It keeps the entered amount, the min/max limits and the chosen
 * suggestion index in fields, pushes each change to the view, and reports typed or suggested
 * amounts to the optional OnTopUpEntityChangeListener. attachView must run first, because
 * amountInputView is lateinit and every other method uses it. When restoreState is used, it must
 * come before onViewReady so that the restored fields are replayed onto the view. The value -1
 * means "none" for both the amount and the suggestion index, and getSavedState and restoreState
 * carry all three state fields through a Bundle.
 */
package com.ixdenix.sdk.topup.view.amountinput

import android.os.Bundle
import com.ixdenix.sdk.topup.view.OnTopUpEntityChangeListener
import com.ixdenix.sdk.topup.view.amountinput.AmountInputContract.AmountInputPresenter
import com.ixdenix.sdk.topup.view.amountinput.AmountInputContract.AmountInputView
import com.ixdenix.sdk.topup.view.base.TopUpBasePresenter

class AmountInputPresenterImpl : TopUpBasePresenter(), AmountInputPresenter {

    private lateinit var amountInputView: AmountInputView
    private var listener: OnTopUpEntityChangeListener? = null

    /**
     * Mirrors whether the view's panel is collapsed, so collapse and expand call the view only
     * when the state actually changes.
     */
    private var amountLayoutCollapsed = false
    /**
     * These defaults apply until loadEntityValues finds an entity.
     */
    private var minAmount = 20
    private var maxAmount = 1000
    private var selectedSuggestionIndex = -1
    private var inputAmount = -1

    companion object {
        private val suggestedAmounts = arrayListOf(20, 30, 50, 99)
    }

    private fun resetSuggestionSelection() {
        selectedSuggestionIndex = -1
        amountInputView.clearSuggestions()
    }

    private fun collapseAmountLayout() {
        if (amountLayoutCollapsed) return

        amountLayoutCollapsed = true
        amountInputView.collapsePanel()
    }

    private fun expandAmountLayout() {
        if (!amountLayoutCollapsed) return

        amountLayoutCollapsed = false
        amountInputView.expandPanel()
    }

    private fun getSuggestedAmounts(): List<Int> {
        return suggestedAmounts
    }

    /**
     * If the listener or its entity is null, the previous limits and amount stay as they are; a
     * null entity amount becomes -1.
     */
    private fun loadEntityValues(listener: OnTopUpEntityChangeListener?) {
        listener?.getTopUpEntity()?.let { entity ->
            minAmount = entity.minAmount
            maxAmount = entity.maxAmount
            inputAmount = entity.amount ?: -1
        }
    }

    private fun refreshAmountViews() {
        loadEntityValues(listener)
        showAmountState(inputAmount)
    }

    // -1 means no amount has been entered
    private fun showAmountState(amount: Int) {
        // The -1 check comes first, so "no amount" hides the helper text instead of counting as
        // below minAmount; with limits 20..1000, an amount of 5 shows the allowed range and 1500
        // shows the range error.
        when {
            amount == -1 -> amountInputView.hideHelperText()
            amount < minAmount -> amountInputView.showAllowedRange(minAmount..maxAmount)
            amount > maxAmount -> amountInputView.showRangeError(minAmount..maxAmount)
            else -> amountInputView.showInvalidAmount()
        }
    }

    override fun attachView(view: AmountInputView, listener: OnTopUpEntityChangeListener?) {
        amountInputView = view
        this.listener = listener
        // Entity values are loaded here so that onViewReady can show an amount the entity already
        // holds.
        loadEntityValues(listener)
    }

    override fun onViewReady() {
        amountInputView.showSuggestions(getSuggestedAmounts())
        when {
            // A held amount takes priority over collapsing for an offer package, and input focus
            // is requested only when neither applies.
            inputAmount > -1 -> {
                amountInputView.setAmount(inputAmount)
                amountInputView.showMinimumAmount(inputAmount)
                showAmountState(inputAmount)
            }

            listener?.getTopUpEntity()?.offerPackage != null -> collapseAmountLayout()
            else -> amountInputView.requestInputFocus()
        }

        if (selectedSuggestionIndex != -1) {
            amountInputView.setSelectedSuggestion(selectedSuggestionIndex)
        }
        // restoreState sets this flag without touching the view, and collapseAmountLayout returns
        // early once the flag is true, so the panel is collapsed directly here.
        if (amountLayoutCollapsed) {
            amountInputView.collapsePanel()
        }
    }

    override fun onClose() {
        refreshAmountViews()
    }

    override fun onCollapse() {
        // Clears the amount and the suggestion in both the fields and the view, while minAmount
        // and maxAmount are kept.
        inputAmount = -1
        resetSuggestionSelection()
        amountInputView.resetAmount()
        amountInputView.clearMinimumAmount()
        amountInputView.hideHelperText()
        amountInputView.clearInputFocus()
    }

    override fun onExpand() {
        refreshAmountViews()
    }

    override fun onContinueClicked() {
        if (amountLayoutCollapsed) { // if collapsed and clicked again, expand
            expandAmountLayout()
        } else {
            collapseAmountLayout()
        }
    }

    override fun onSuggestionSelected(position: Int, amount: Int) {
        selectedSuggestionIndex = position
        inputAmount = amount
        // The listener sees isSuggested = true, which tells it apart from typed input in
        // onAmountChanged.
        listener?.onAmountChanged(amount, isSuggested = true)
        amountInputView.setAmount(amount)
        amountInputView.showMinimumAmount(amount)
        showAmountState(amount)
    }

    override fun onAmountChanged(amount: Int?) {
        listener?.onAmountChanged(amount, isSuggested = false)

        // Typing drops the suggestion highlight even when the typed value equals a suggested
        // amount.
        resetSuggestionSelection()

        // A null amount, such as from an empty input, is stored as -1, which hides the helper text
        // and clears the minimum-amount display.
        inputAmount = amount ?: -1
        showAmountState(amount ?: -1)
        if (inputAmount > -1) {
            amountInputView.showMinimumAmount(inputAmount)
        } else {
            amountInputView.clearMinimumAmount()
        }
    }

    override fun getSavedState(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("amount_layout_collapsed", amountLayoutCollapsed)
        bundle.putInt("selected_suggestion_index", selectedSuggestionIndex)
        bundle.putInt("input_amount", inputAmount)
        return bundle
    }

    override fun restoreState(bundle: Bundle) {
        amountLayoutCollapsed = bundle.getBoolean("amount_layout_collapsed")
        // Missing keys fall back to -1, matching a fresh instance; a missing collapsed flag reads
        // as false.
        selectedSuggestionIndex = bundle.getInt("selected_suggestion_index", -1)
        inputAmount = bundle.getInt("input_amount", -1)
    }
}
