/*
 * Shows a no-title dialog about a ride offer whose content depends on offerType: the value 2 shows
 * only the view-offers link, and any other value shows the action row with the close and
 * offers-over texts. Clicking the view-offers link opens the ride offers through
 * CommonTasks.rideEventHelper, a subtitle click just closes, and a title click closes and then
 * calls okListener. The binding lives from onCreateView until onDestroyView.
 */
package com.ixdenix.driver.ui.rides.rideoffer.offerpopup.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.OfferNotAvialableDialogBinding
import com.ixdenix.driver.ui.base.BaseDialogFragment
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView

class OfferInformationDialog(
    private val offerType: Int,
    private val okListener: CommonDialog.DialogOkButtonListener?
) : BaseDialogFragment() {
    private var binding: OfferNotAvialableDialogBinding? = null

    /**
     * Throws if read while binding is null, that is, before onCreateView or after onDestroyView;
     * only onViewCreated reads it.
     */
    private val getBinding get() = binding!!

    private fun onViewOffersClick(view: View) {
        CommonTasks.rideEventHelper.showRideOffers()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onOkClick(view: View) {
        // Dismisses before notifying, so the listener runs with this dialog already closing; with
        // a null listener, only the dismissal happens.
        dismiss()
        okListener?.onOkClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_App_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OfferNotAvialableDialogBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (offerType == 2) {
            showView(getBinding.viewOffersTv)
            hideView(getBinding.actionLl)
        } else {
            hideView(getBinding.viewOffersTv)
            showView(getBinding.actionLl)
            getBinding.actionView.text = getString(R.string.all_close)
            getBinding.messageView.text = getString(R.string.offers_over)
        }

        getBinding.viewOffersTv.setOnClickListener(::onViewOffersClick)
        getBinding.subtitleView.setOnClickListener(::onCloseClick)
        getBinding.titleView.setOnClickListener(::onOkClick)
    }

    companion object {
        val dialogTag: String
            get() = "offer_not_available_dialog"
    }
}
