/*
 * Defines the presenter and view pair of the amount-input step. The view forwards typed amounts,
 * suggestion taps, continue taps and expand or collapse requests to the presenter. The presenter
 * in turn drives the view through range and error messages, focus, suggestions and the panel
 * state. attachView hands the presenter both the view and the optional parent listener that
 * receives the entity changes.
 */
package com.ixdenix.sdk.topup.view.amountinput

import com.ixdenix.sdk.topup.view.OnTopUpEntityChangeListener
import com.ixdenix.sdk.topup.view.base.TopUpPresenter
import kotlin.ranges.IntRange

interface AmountInputContract {
    interface AmountInputPresenter : TopUpPresenter {
        fun attachView(
            view: AmountInputView,
            listener: OnTopUpEntityChangeListener?,
        )
        fun onViewReady()
        /**
         * AmountInputFragment passes null when the field is cleared and the typed value otherwise.
         */
        fun onAmountChanged(amount: Int?)
        fun onContinueClicked()
        fun onSuggestionSelected(
            position: Int,
            amount: Int,
        )
        fun onClose()
        fun onExpand()
        fun onCollapse()
    }
    interface AmountInputView {
        fun setAmount(amount: Int)
        fun clearSuggestions()
        fun setSelectedSuggestion(position: Int)
        /**
         * showAllowedRange and showRangeError take the same inclusive range; the fragment prints
         * its first and last values.
         */
        fun showAllowedRange(range: IntRange)
        fun showRangeError(range: IntRange)
        fun requestInputFocus()
        fun clearInputFocus()
        fun showMinimumAmount(minAmount: Int)
        fun clearMinimumAmount()
        fun showSuggestions(suggestions: List<Int>)
        fun expandPanel()
        fun collapsePanel()
        fun showInvalidAmount()
        fun resetAmount()
        fun hideHelperText()
    }
}
