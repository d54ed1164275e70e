package com.ixdenix.driver.ui.rides.rental.counter_offer.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.DialogRentalCounterOfferBinding
import com.ixdenix.driver.domain.entity.rental.RentalOfferDetail
import com.ixdenix.driver.ui.base.BaseDialogFragment
import com.ixdenix.driver.ui.rides.rental.counter_offer.RentalCounterOfferContract
import com.ixdenix.driver.ui.rides.rental.counter_offer.di.DaggerRentalCounterOfferComponent
import com.ixdenix.driver.ui.rides.rental.counter_offer.view.adapter.RentalCounterOfferSuggestionAdapter
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.model.Suggestion
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.formatCentsAmount

/**
 * Lets the driver answer a rental offer with another fare, typed or picked from the recommended
 * fares, and reports the server's answer to the offer details screen.
 */
class RentalCounterOfferDialogFragment : BaseDialogFragment(),
    RentalCounterOfferContract.RentalCounterOfferView {

    private var binding: DialogRentalCounterOfferBinding? = null
    private lateinit var presenter: RentalCounterOfferContract.RentalCounterOfferPresenter
    private lateinit var offerDetail: RentalOfferDetail
    private var callback: RentalCounterOfferDialogCallBack? = null
    private val suggestions = ArrayList<Suggestion>()

    interface RentalCounterOfferDialogCallBack {
        fun onOfferRejected()
        fun onOfferAccepted()
        fun onOfferCancelled()
        fun onOfferFailed()
        fun onNewOfferCreated(newOfferId: String)
    }

    companion object {
        private const val KEY_OFFER_DETAIL = "key_rental_offer_detail"

        /**
         * The callback is held in a field, so it is null after the system recreates the dialog.
         */
        fun newInstance(detail: RentalOfferDetail, callBack: RentalCounterOfferDialogCallBack) =
            RentalCounterOfferDialogFragment().apply {
                callback = callBack
                arguments = Bundle().apply { putParcelable(KEY_OFFER_DETAIL, detail) }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogRideOffer)
        val detail = arguments?.getParcelable<RentalOfferDetail>(KEY_OFFER_DETAIL)
        if (detail == null) {
            dismiss()
            return
        }
        offerDetail = detail
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = DaggerRentalCounterOfferComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .presenter
        presenter.attachView(this)
        binding = DialogRentalCounterOfferBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.labelOne.text = offerDetail.offerAmountInCent.formatCentsAmount()
        binding.labelTwo.text = offerDetail.driverOfferLimits.getMinInCent().formatCentsAmount()
        binding.labelThree.text = offerDetail.driverOfferLimits.getMaxInCent().formatCentsAmount()
        offerDetail.driverRecommendedFares?.forEach { suggestions += Suggestion(it, false) }
        binding.recyclerView.adapter = RentalCounterOfferSuggestionAdapter(suggestions, object : ItemClickListener<Int> {
            override fun onItemClick(position: Int) {
                suggestions.forEachIndexed { index, suggestion -> suggestion.isSelected = index == position }
                binding.recyclerView.adapter?.notifyDataSetChanged()
                binding.editText.setText(suggestions[position].getFareText())
            }
        })
        binding.firstButton.setOnClickListener { dismiss() }
        binding.secondButton.setOnClickListener { submitOffer() }
        showContent(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        binding = null
    }

    /**
     * The typed amount is in whole units; the request carries cents.
     */
    private fun submitOffer() {
        val amount = binding?.editText?.text?.toString()?.toLongOrNull() ?: return
        presenter.submitCounterOffer(amount * 100, offerDetail.orderId, offerDetail.offerId)
    }

    private fun showContent(show: Boolean) {
        binding?.apply {
            contentLayout.visibility = if (show) View.VISIBLE else View.GONE
            shimmerLayout.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    private fun finishWith(action: RentalCounterOfferDialogCallBack.() -> Unit) {
        callback?.action()
        dismissDialog()
    }

    override fun showWheelProgress() = showContent(false)

    override fun hideWheelProgress() = showContent(true)

    // The answers reach the host as the ongoing rental flow's own counter-offer answers do there:
    // 402 asks for a subscription, 481 and 482 are passed on, and 409 or any other refusal shows
    // the offer details' error dialog.

    /** Answer 402. */
    override fun showProgress() = finishWith { onOfferFailed() }

    /** Answer 481. */
    override fun hideProgress() = finishWith { onOfferAccepted() }

    /** Answer 409 and any other failed answer. */
    override fun onOfferSubmitted() = finishWith { onOfferCancelled() }

    /** The offer went through; the presenter hands on the new offer's id. */
    override fun showError(error: String) = finishWith { onNewOfferCreated(error) }

    /** Answer 482. */
    override fun onOfferClosed() = finishWith { onOfferRejected() }
}
