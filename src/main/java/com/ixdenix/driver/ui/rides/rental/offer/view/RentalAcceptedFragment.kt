/*
 * Shows the driver's accepted rental offers in a list, or an empty-state layout when there are
 * none, and routes taps on them to the host screen. newInstance stores the offers in the arguments
 * bundle and keeps the two callbacks in fields. onViewCreated fills the empty-state text and then
 * passes the stored list to setOffers, which the host may also call later with a new list.
 * setOffers writes the list back into the arguments, updates the session's active-rental flag, and
 * shows either the empty layout or a RentalOfferAdapter in ACCEPTED mode. Pick-up taps go through
 * handleOffer, and details taps go to navigateToRentalFlow with true.
 */
package com.ixdenix.driver.ui.rides.rental.offer.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentRentalAcceptedBinding
import com.ixdenix.driver.domain.entity.rental.RentalOffer
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.rides.rental.offer.view.adapter.RentalOfferAdapter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getBundleParcelableList
import java.util.ArrayList

class RentalAcceptedFragment : BaseFragment() {

    /**
     * Kept across view recreation; showOffers reuses it and only swaps its offers.
     */
    private var adapter: RentalOfferAdapter? = null
    /**
     * Non-null only between onCreateView and onDestroyView, and every view update goes through ?.,
     * so calls made outside that window leave the UI untouched.
     */
    private var binding: FragmentRentalAcceptedBinding? = null
    /**
     * Set only by newInstance. handleOffer reads it for ACCEPTED or LAYOVER offers, so it must be
     * set before a pick-up tap on such an offer arrives.
     */
    private lateinit var updateCallback: RentalOfferHomeFragment.OnUpdateRentalOfferCallback
    private var callbacks: RentalOfferHomeFragment.RentalFragmentCallbacks? = null

    private fun setCallbacks(callbacks: RentalOfferHomeFragment.RentalFragmentCallbacks?) {
        this.callbacks = callbacks
    }

    private fun setUpdateCallback(updateCallback: RentalOfferHomeFragment.OnUpdateRentalOfferCallback) {
        this.updateCallback = updateCallback
    }

    /**
     * Chooses the action by order status. ACCEPTED and LAYOVER offers are reported to the update
     * callback together with their status. Any other status, including a null one turned into an
     * empty string, opens the rental flow through the one-argument call. For example, status
     * "LAYOVER" records the update-click event and calls onOfferUpdated("LAYOVER", offer).
     */
    private fun handleOffer(offer: RentalOffer) {

        val status: String = offer.orderStatus.orEmpty()

        if (status == "ACCEPTED" || status == "LAYOVER") {
            CommonTasks.getRideEventHelper().trackRentalOfferUpdateClicked()
            updateCallback.onOfferUpdated(
                status,
                offer
            )
        } else {
            CommonTasks.getRideEventHelper().trackRentalFlowOpened()
            callbacks?.navigateToRentalFlow(offer)
        }
    }

    /**
     * Fills the empty layout's title and subtitle from string resources, with the subtitle built
     * through the sov_desc_rental_package format. It then applies the small page top padding as a
     * default that setEmptyTopPadding can override later.
     */
    private fun bindEmptyState() {
        binding?.emptyLayout?.let { emptyBinding ->
            val packageTypeName = getString(2131951677)
            emptyBinding.subtitleText.text =
                getString(R.string.sov_desc_rental_package, packageTypeName)
            emptyBinding.titleText.text =
                getString(2131952458, getString(2131951677))
        }
        setEmptyTopPadding(resources.getDimensionPixelOffset(R.dimen.page_top_padding_small))
    }

    /**
     * Builds the adapter on the first call and afterwards only replaces its offers. The adapter is
     * assigned to the RecyclerView on every call because onDestroyView detaches it, so a recreated
     * view gets the existing adapter back.
     */
    private fun showOffers(offers: ArrayList<RentalOffer>) {
        adapter = adapter?.apply {
            replaceOffers(offers)
        } ?: RentalOfferAdapter(
            RentalOfferAdapter.ACCEPTED,
            offers,
            createDetailsCallback(),
            createPickUpCallback()
        )
        binding?.rvRentalAccepted?.adapter = adapter
    }

    /**
     * Details taps record an event and open the rental flow with the second argument true, unlike
     * the fallback in handleOffer.
     */
    private fun createDetailsCallback(): RentalOfferAdapter.RentalOfferDetailsCallback {
        return object : RentalOfferAdapter.RentalOfferDetailsCallback {
            override fun onDetailsClick(rentalOffer: RentalOffer) {
                CommonTasks.getRideEventHelper().trackRentalOfferDetailsClicked()
                callbacks?.navigateToRentalFlow(rentalOffer, true)
            }
        }
    }

    private fun createPickUpCallback(): RentalOfferAdapter.RentalOfferPickUpCallback {
        return object : RentalOfferAdapter.RentalOfferPickUpCallback {
            override fun onPickUpClick(rentalOffer: RentalOffer) {
                handleOffer(rentalOffer)
            }
        }
    }

    /**
     * Keeps exactly one of the list and the empty layout visible; does nothing while there is no
     * view.
     */
    private fun setListVisible(visible: Boolean) {
        binding?.let {
            it.rvRentalAccepted.visibility = if (visible) View.VISIBLE else View.GONE
            it.emptyLayout.root.visibility = if (!visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Writes the list into the arguments first, so the next onViewCreated shows the latest list;
     * if there is no arguments bundle, nothing is stored. The session flag is updated even when no
     * view exists.
     */
    fun setOffers(rentalOffers: ArrayList<RentalOffer>?) {
        arguments?.putParcelableArrayList(KEY_ACCEPTED_OFFERS, rentalOffers)
        if (rentalOffers == null || rentalOffers.isEmpty()) {
            setListVisible(false)
            CommonTasks.getSession().setHasActiveRental(false)
        } else {
            // True only if at least one offer's status passes isActiveRideStatus; for example,
            // with three offers of which one is active, the flag becomes true.
            CommonTasks.getSession().setHasActiveRental(rentalOffers.firstOrNull { CommonTasks.isActiveRideStatus(it.orderStatus) } != null)
            setListVisible(true)
            showOffers(rentalOffers)
        }
    }

    /**
     * Changes only the top padding of the empty layout and keeps the other three sides.
     */
    fun setEmptyTopPadding(padding: Int) {
        binding?.emptyLayout?.root?.let { root ->
            root.setPadding(
                root.paddingLeft, padding, root.paddingRight, root.paddingBottom
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, leaving that to the fragment manager; the
        // !! below cannot fail because binding was just set.
        binding = FragmentRentalAcceptedBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the RecyclerView before dropping the binding, while the
        // adapter field itself is kept for reuse.
        binding?.rvRentalAccepted?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEmptyState()
        // Always read from the arguments bundle, which holds the list given to newInstance. Lists
        // passed later to setOffers are stored there too.
        setOffers(arguments?.getBundleParcelableList(KEY_ACCEPTED_OFFERS, RentalOffer::class.java))
    }

    companion object {
        private const val KEY_ACCEPTED_OFFERS = "rental_accepted_offers"

        fun newInstance(
            acceptedRentals: ArrayList<RentalOffer>?, updateCallback: RentalOfferHomeFragment.OnUpdateRentalOfferCallback,
            callbacks: RentalOfferHomeFragment.RentalFragmentCallbacks
        ): RentalAcceptedFragment {
            // Only the offers go into the bundle; the callbacks are held in fields.
            val fragment = RentalAcceptedFragment()
            fragment.setUpdateCallback(updateCallback)
            fragment.setCallbacks(callbacks)
            val bundle = Bundle()
            bundle.putParcelableArrayList(KEY_ACCEPTED_OFFERS, acceptedRentals)
            fragment.arguments = bundle
            return fragment
        }
    }
}
