/*
 * Shows a dialog in which a driver can either accept a ride offer at its current price or type a
 * counter-offer amount, checked against the offer's driver limits. The ride offer comes in through
 * the fragment arguments, and the callback is set directly on the instance by newInstance. Typed
 * input is watched on every change: the watcher highlights a matching suggested fare, restyles the
 * field, validates the amount and enables or disables the submit control. A countdown runs from
 * the offer's remaining time; when it ends, the form is hidden and a delayed auto-dismiss is
 * posted. Presenter results come back through the view methods, which dismiss the dialog and
 * forward the outcome to the callback.
 */
package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.DialogRideCounterOfferBinding
import com.ixdenix.driver.domain.entity.rideoffer.active.RideOffer
import com.ixdenix.driver.ui.base.BaseDialogFragment
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.CounterOfferContract
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.di.DaggerCounterOfferComponent
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.model.Suggestion
import com.ixdenix.driver.ui.rides.rideoffer.locationlist.RideOfferAddressAdapter
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.view.OfferInformationDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.formatCentsAmount
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.getSerializableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.isVisible
import com.ixdenix.driver.utility.normalizeToCents
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.toCents
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit

class CounterOfferDialogFragment : BaseDialogFragment(), CounterOfferContract.CounterOfferView {

    /**
     * Nullable so it can be released in onDestroyView; code outside the view lifecycle must not
     * read it through the asserting accessor below.
     */
    private var binding: DialogRideCounterOfferBinding? = null
    private lateinit var mPresenter: CounterOfferContract.CounterOfferPresenter
    private var countDownTimer: CountDownTimer? = null
    private lateinit var rideOffer: RideOffer
    private var callback: CounterOfferDialogCallBack? = null
    private val suggestions = ArrayList<Suggestion>()
    /**
     * Index of the highlighted suggestion, or -1 when none is highlighted;
     * updateSuggestionSelection uses it to skip redundant list refreshes.
     */
    private var selectedSuggestionIndex = -1
    /**
     * Kept together with handler so onDestroyView can remove a pending auto-dismiss that would
     * otherwise run after the view is gone.
     */
    private var dismissRunnable: Runnable? = null
    private var handler: Handler? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so the timer and the handler must
     * be stopped before the binding is cleared.
     */
    private val _binding get() = binding!!

    companion object {
        private const val KEY_RIDE_OFFER = "key_ride_offer"
        fun getTag() = "counter_offer_dialog"
        /**
         * The ride offer goes into the arguments bundle as a Serializable, while the callback is
         * only assigned to the new instance's field.
         */
        fun newInstance(
            rideOffer: RideOffer,
            counterOfferDialogCallBack: CounterOfferDialogCallBack
        ) = CounterOfferDialogFragment().apply {
            callback = counterOfferDialogCallBack
            arguments = Bundle().apply {
                putSerializable(KEY_RIDE_OFFER, rideOffer)
            }
        }
    }


    fun getOfferId() = rideOffer.offerId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogRideOffer)
        // If the argument is missing, the dialog dismisses itself and rideOffer stays
        // uninitialised.
        arguments?.getSerializableCompat(KEY_RIDE_OFFER, RideOffer::class.java)?.let {
            rideOffer = it
        } ?: run {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is created and attached before the layout is inflated, so it exists for
        // every later view callback and for the detach in onDestroyView.
        initPresenter()
        binding = DialogRideCounterOfferBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the timer and removing the pending dismiss before the binding is nulled stops
        // their callbacks from touching a released binding.
        mPresenter.detachView()
        countDownTimer?.cancel()
        dismissRunnable?.let { handler?.removeCallbacks(it) }
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to full width and given a transparent background, so only the
        // layout's own background is drawn.
        dialog?.window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled; only the amount watcher enables it once checkAmount passes.
        _binding.primaryText.isEnabled = false
        _binding.statusText.apply {
            text = formatCentsAmount(rideOffer.offerAmount)
        }

        _binding.optionsRecycler.apply {
            adapter = RideOfferAddressAdapter(
                rideDestination = rideOffer.buildRideDestinations(),
                etaText = requireContext().getString(
                    R.string._eta_and_distance,
                    rideOffer.pickupEta.getDurationText(),
                    rideOffer.pickupEta.getDistanceText()
                ),
                showExtra = rideOffer.isIntercityTrip(),
                expandAddress = true
            )
        }
        _binding.currencyTv.text = CurrencyUtils.getSymbol()
        resetInputStyle()

        // Each recommended fare is normalised to cents so it can be compared directly with typed
        // input converted by toCents; with no recommended fares, no adapter is set on the
        // suggestion list.
        rideOffer.counterOfferRecommendedFares?.let { fares ->
            fares.forEach { fare ->
                suggestions += Suggestion(
                    fare.normalizeToCents(), false
                )
            }

            val adapter = CounterOfferSuggestionAdapter(suggestions, object : ItemClickListener<Int> {
                override fun onItemClick(position: Int) {
                    CommonTasks.rideEventHelper.trackCounterOfferSuggestionSelected()
                    // Clearing first runs the watcher with empty text, which resets
                    // selectedSuggestionIndex to -1, so setting the fare text then marks the
                    // tapped suggestion even if it was already selected.
                    _binding.amountInputField.setText("")
                    _binding.amountInputField.setText(suggestions[position].getFareText())
                    _binding.amountInputField.requestFocus()
                    // Puts the cursor at the end of the inserted fare; the fallback 0 covers a
                    // null Editable.
                    _binding.amountInputField.setSelection(_binding.amountInputField.text?.length ?: 0)
                    CommonTasks.showKeyboard(requireContext(), _binding.amountInputField)
                }
            })
            _binding.suggestionRv.adapter = adapter
        }

        // Caps how many digits can be typed, using the count given by the driver limits.
        _binding.amountInputField.filters = arrayOf(InputFilter.LengthFilter(rideOffer.driverLimits.getMaxDigitCount()))

        _binding.iconView.setOnClickListener { onCancelClicked() }
        // This control submits the typed counter-offer, and the title text below accepts the offer
        // at its current price.
        _binding.primaryText.setOnClickListener { onAcceptClicked() }
        _binding.dividerView.setOnClickListener { onAmountFieldClicked() }
        _binding.titleText.setOnClickListener { onSubmitClicked() }

        // The progress bar is scaled to the full waiting timeout but starts at the remaining time,
        // so a dialog opened late shows a partly drained ring.
        startCountdown(rideOffer.getDriverWaitingTimeout(), rideOffer.remainingTime)
        setupAmountWatcher()
    }

    private fun onCancelClicked() {
        CommonTasks.rideEventHelper.trackCounterOfferDialogClosed()
        dismiss()
    }

    private fun onAcceptClicked() {
        CommonTasks.rideEventHelper.trackCounterOfferSubmitClicked(rideOffer.offerAmount)
        // Empty input is ignored; a non-empty value is parsed as a whole number and converted to
        // cents before the presenter receives it.
        _binding.amountInputField.text?.let {
            if (it.isNotEmpty())
                mPresenter.submitCounterOffer(it.toString().toLong().toCents(), rideOffer.rideId)
        }
    }

    private fun onAmountFieldClicked() {
        _binding.amountInputField.requestFocus()
        CommonTasks.showKeyboard(requireActivity(), _binding.amountInputField)
    }

    private fun onSubmitClicked() {
        mPresenter.acceptOffer(rideOffer.offerId, rideOffer.rideId, rideOffer.offerAmount)
    }

    private fun initPresenter() {
        mPresenter = DaggerCounterOfferComponent.builder()
            .driverAppComponent(CommonTasks.appComponent)
            .build()
            .getPresenter()
        mPresenter.attachView(this)
    }

    private fun setupAmountWatcher() {
        _binding.amountInputField.addTextChangedListener(object : SimpleTextWatcher() {
            // The order matters: the suggestion highlight is updated first, then layout and style,
            // then any previous error is cleared, and only then can checkAmount show a new error
            // for the current text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                updateSuggestionSelection(s)
                if (s.isEmpty()) {
                    hideView(_binding.currencyTv)
                    _binding.amountInputField.apply {
                        gravity = Gravity.START
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24F)
                        hint = getString(R.string._0)
                    }
                } else {
                    _binding.amountInputField.gravity = Gravity.CENTER
                    _binding.amountInputField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40F)
                    showView(_binding.currencyTv)
                    _binding.amountInputField.hint = ""
                }

                // The error colours are reset only when an error is visible, which avoids
                // rebuilding the divider drawable on every keystroke.
                if (_binding.errorTv.isVisible()) resetInputStyle()
                hideView(_binding.errorTv)

                if (checkAmount(s)) enableAcceptButton()
                else disableAcceptButton()
            }
        })

    }


    /**
     * Returns true only for a parseable amount that differs from the current price and lies within
     * the driver limits; a parse failure, such as input too long for a Long, returns false without
     * showing an error.
     */
    private fun checkAmount(amountText: CharSequence): Boolean {
        if (amountText.isEmpty()) return false
        return try {
            val amountCents = amountText.toString().toLong().toCents()
            when {
                amountCents == rideOffer.offerAmount -> {
                    showInputError(getString(R.string.you_entered_current_price))
                    return false
                }

                // Suppressing the message for shorter input avoids flagging a value the driver is
                // still typing: with a minimum of 1500 cents, an amount of 200 has three digits
                // and shows nothing, while 1000 has four and shows the error. Either way the
                // amount is rejected.
                amountCents < rideOffer.driverLimits.getMinInCent() -> {
                    // Only flag the limit once the input has as many digits as the limit itself
                    if (amountCents.toString().length == rideOffer.driverLimits.getMinInCent().toString().length)
                        showInputError(
                            getString(
                                R.string.minimum_offer_limit,
                                formatCentsAmount(
                                    rideOffer.driverLimits.getMinInCent()
                                )
                            )
                        )
                    return false
                }

                amountCents > rideOffer.driverLimits.getMaxInCent() -> {
                    // Same digit-length rule as for the minimum: with a maximum of 20000, an
                    // amount of 30000 shows the error, while a longer value is rejected silently.
                    if (amountCents.toString().length == rideOffer.driverLimits.getMaxInCent().toString().length)
                        showInputError(
                            getString(
                                R.string.maximum_offer_limit,
                                formatCentsAmount(
                                    rideOffer.driverLimits.getMaxInCent()
                                )
                            )
                        )
                    return false
                }

                else -> true
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Keeps the isSelected flags and selectedSuggestionIndex in step with the typed amount,
     * refreshing the list only when a selection existed or now exists, and recording any exception
     * instead of letting it reach the text watcher.
     */
    private fun updateSuggestionSelection(input: CharSequence) {
        try {
            if (input.isEmpty()) {
                if (selectedSuggestionIndex != -1) {
                    suggestions.forEach { suggestion ->
                        suggestion.isSelected = false
                    }
                    _binding.suggestionRv.adapter?.notifyDataSetChanged()
                    selectedSuggestionIndex = -1
                }
                return
            }

            val inputAmountCents = input.toString().toLong().toCents()
            var newSelectedIndex = -1

            // If several suggestions share the typed fare, all of them are flagged and the last
            // index is kept. If the match is already the selected index, the method returns early
            // and leaves the state as it was.
            suggestions.forEachIndexed { index, suggestion ->
                if (suggestion.fareInCent == inputAmountCents) {
                    if (index != selectedSuggestionIndex) {
                        suggestion.isSelected = true
                        newSelectedIndex = index
                    } else {
                        return
                    }
                } else {
                    suggestion.isSelected = false
                }
            }

            // When nothing was selected before and nothing matches now, the flags have not
            // changed, so the refresh is skipped.
            if (selectedSuggestionIndex != -1 || newSelectedIndex != -1) {
                _binding.suggestionRv.adapter?.notifyDataSetChanged()
            }

            selectedSuggestionIndex = newSelectedIndex
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
        }
    }

    private fun enableAcceptButton() {
        _binding.primaryText.apply {
            background = requireContext().getDrawableCompat(R.drawable.bg_accept_button)
            setTextColor(requireContext().getColorCompat(R.color.white))
            isEnabled = true
        }
    }

    private fun disableAcceptButton() {
        _binding.primaryText.apply {
            background = requireContext().getDrawableCompat(R.drawable.bg_accept_button_old)
            setTextColor(requireContext().getColorCompat(R.color.text_disabled))
            isEnabled = false
        }
    }

    private fun startCountdown(totalDuration: Long, remainingMillis: Long) {
        _binding.progressBar.apply {
            setClockwise(false)
            setMaxProgress(totalDuration)
            setMProgress(remainingMillis)
            setRoundedCorner(true)
        }

        // Ticks every 500 ms so the displayed second does not lag behind by up to a second.
        countDownTimer = object : CountDownTimer(remainingMillis, 500) {
            override fun onTick(millisUntilFinished: Long) {
                // Shown as m:ss, for example 75500 ms gives 75 seconds and "1:15"; the US symbols
                // keep the digits ASCII whatever the device locale.
                val totalSeconds = (millisUntilFinished / 1000).toInt()
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                _binding.footerText.text =
                    "${DecimalFormat("0", DecimalFormatSymbols(Locale.US)).format(minutes)}:${
                        DecimalFormat(
                            "00",
                            DecimalFormatSymbols(Locale.US)
                        ).format(seconds)
                    }"
                _binding.progressBar.setProgressWithAnimation(millisUntilFinished)
            }

            override fun onFinish() {
                // When time runs out, the form is torn down and the dialog closes itself after the
                // configured delay.
                resetToInitialState()
            }
        }.start()
    }

    private fun resetInputStyle() {
        hideView(_binding.errorTv)
        _binding.currencyTv.setTextColor(requireContext().getColorCompat(R.color.text_primary))
        _binding.amountInputField.setTextColor(requireContext().getColorCompat(R.color.text_primary))

        // The drawable is cast to GradientDrawable so its stroke can be recoloured; the cast
        // throws if that resource is not a shape drawable.
        val dividerBackground = requireContext().getDrawableCompat(R.drawable.bg_divider_offer_edit_text)
            .apply {
                (this as GradientDrawable).setStroke(
                    requireContext().dpToPxInt(1),
                    requireContext().getColorCompat(R.color.divider)
                )
            }
        _binding.dividerView.background = dividerBackground as Drawable
    }


    /**
     * Mirrors resetInputStyle with the error colours and also sets and reveals the message; the
     * watcher clears it again on the next edit.
     */
    private fun showInputError(error: String) {
        _binding.errorTv.text = error
        _binding.currencyTv.setTextColor(requireContext().getColorCompat(R.color.status_error))
        _binding.amountInputField.setTextColor(requireContext().getColorCompat(R.color.status_error))
        val dividerBackground = requireContext().getDrawableCompat(R.drawable.bg_divider_offer_edit_text)
            .apply {
                (this as GradientDrawable).setStroke(
                    requireContext().dpToPxInt(1),
                    requireContext().getColorCompat(R.color.edit_text_error)
                )
            }
        _binding.dividerView.background = dividerBackground as Drawable
        showView(_binding.errorTv)
    }

    private fun scheduleAutoDismiss() {
        // The configured delay is in seconds, so 5 becomes 5000 ms before it is posted on the main
        // looper.
        val delayMillis = TimeUnit.SECONDS.toMillis(
            CommonTasks.getRemoteConfigService().getRideOfferConfig().offerAutoDismissTimeInSecond.toLong()
        )
        handler = Handler(Looper.getMainLooper())
        dismissRunnable = Runnable {
            dismissSilently()
        }
        handler?.postDelayed(dismissRunnable!!, delayMillis)
    }

    private fun dismissSilently() {
        // Unlike dismiss, this does not throw if the activity state has already been saved, which
        // can happen when the delayed dismissal fires while the app is in the background.
        dismissAllowingStateLoss()
    }

    override fun showError() {
        // Reports the offer as declined through the callback but leaves the dialog open.
        callback?.onOfferDeclined()
    }

    override fun showConflictError() {
        // The information dialog is shown on the parent manager before this dialog is dismissed,
        // so it stays visible once this one closes.
        OfferInformationDialog(2, null).show(
            parentFragmentManager, OfferInformationDialog.dialogTag
        )
        dismiss()
    }

    /**
     * Freezes the dialog in its expired state: stops the timer, empties the progress ring,
     * disables and relabels the submit control, hides every input and action group and the
     * keyboard, then starts the auto-dismiss delay.
     */
    fun resetToInitialState() {
        countDownTimer?.cancel()
        _binding.progressBar.setMProgress(0f)
        _binding.progressBar.setProgressWithAnimation(0f)
        _binding.footerText.text = "0:00"

        disableAcceptButton()
        _binding.primaryText.setText(R.string._submit_offer)

        hideView(_binding.acceptGroup)
        hideView(_binding.amountInputGroup)
        hideView(_binding.currencyTv)
        hideView(_binding.errorTv)
        hideView(_binding.suggestionRv)

        CommonTasks.hideKeyboardFromView(requireContext(), _binding.amountInputField)
        scheduleAutoDismiss()
    }

    /**
     * Closes the dialog and reports the counter-offer path through onOfferDeclined; the offer id
     * is not used here.
     */
    override fun showCounterOfferSent(offerId: Long) {
        dismiss()
        callback?.onOfferDeclined()
    }

    override fun onOfferAccepted() {
        dismiss()
        callback?.onOfferAccepted()
    }

    /**
     * Implemented by the host to learn whether the driver accepted the offer or it ended in any
     * other way.
     */
    interface CounterOfferDialogCallBack {
        fun onOfferDeclined()
        fun onOfferAccepted()
    }

}
