/*
 * Shows ongoing rental offers in a list, or an empty-state layout when there are none, and
 * forwards details taps to the host. newInstance puts the offers in the arguments bundle and keeps
 * the navigation callbacks in a field. onViewCreated fills the empty state and then passes the
 * stored list to setOffers. setOffers, which the host can also call later, saves the list back
 * into the arguments and shows either the empty layout or a RentalOfferAdapter in OFFERED mode
 * that has only a details callback. Unlike the accepted list, it leaves the session's
 * active-rental flag alone.
 */
package com.ixdenix.driver.ui.rides.rental.offer.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentRentalOngoingBinding
import com.ixdenix.driver.domain.entity.rental.RentalOffer
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.rides.rental.offer.view.adapter.RentalOfferAdapter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getBundleParcelableList
import java.util.ArrayList
import java.util.Locale

class RentalOngoingFragment : BaseFragment() {

    private var adapter: RentalOfferAdapter? = null
    private var binding: FragmentRentalOngoingBinding? = null
    private var callbacks: RentalOfferHomeFragment.RentalFragmentCallbacks? = null

    private fun setCallbacks(callbacks: RentalOfferHomeFragment.RentalFragmentCallbacks?) {
        this.callbacks = callbacks
    }

    /**
     * Builds the title and subtitle from the same string resource lowercased with Locale.ROOT, so
     * the case change does not depend on the device locale. It then sets the default small top
     * padding.
     */
    private fun bindEmptyState() {
        binding?.emptyLayout?.let { emptyBinding ->
            emptyBinding.subtitleText.text = getString(
                R.string.sov_desc_rental_package, 
                getString(2131952710).lowercase(Locale.ROOT)
            )
            emptyBinding.titleText.text = getString(
                2131952458, 
                getString(2131952710).lowercase(Locale.ROOT)
            )
        }
        setEmptyTopPadding(resources.getDimensionPixelOffset(R.dimen.page_top_padding_small))
    }

    /**
     * The first call creates the adapter and later calls replace its offers. Reassigning it to the
     * RecyclerView reconnects it after onDestroyView has cleared it.
     */
    private fun showOffers(offers: ArrayList<RentalOffer>) {
        adapter = adapter?.apply {
            replaceOffers(offers)
        } ?: RentalOfferAdapter(
            RentalOfferAdapter.OFFERED,
            offers,
            createDetailsCallback()
        )
        binding?.rvRentalOngoing?.adapter = adapter
    }

    private fun createDetailsCallback(): RentalOfferAdapter.RentalOfferDetailsCallback {
        return object : RentalOfferAdapter.RentalOfferDetailsCallback {
            /**
             * Records the ongoing-details event, then opens the rental flow with the second
             * argument true.
             */
            override fun onDetailsClick(rentalOffer: RentalOffer) {
                CommonTasks.getRideEventHelper().trackOngoingRentalDetailsClicked()
                callbacks?.navigateToRentalFlow(rentalOffer, true)
            }
        }
    }

    /**
     * Exactly one of the list and the empty layout is visible; has no effect without a view.
     */
    private fun setListVisible(visible: Boolean) {
        binding?.let {
            it.rvRentalOngoing.visibility = if (visible) View.VISIBLE else View.GONE
            it.emptyLayout.root.visibility = if (!visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The list is saved before any view work, so a call made while the view is gone still takes
     * effect when the view is next created. A null or empty list shows the empty layout.
     */
    fun setOffers(rentalOffers: ArrayList<RentalOffer>?) {
        arguments?.putParcelableArrayList(KEY_ONGOING_OFFERS, rentalOffers)
        if (rentalOffers == null || rentalOffers.isEmpty()) {
            setListVisible(false)
        } else {
            setListVisible(true)
            showOffers(rentalOffers)
        }
    }

    /**
     * Replaces only the top padding of the empty layout.
     */
    fun setEmptyTopPadding(padding: Int) {
        binding?.emptyLayout?.root?.let { root ->
            root.setPadding(root.paddingLeft, padding, root.paddingRight, root.paddingBottom)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false, leaving attachment to the fragment manager.
        binding = FragmentRentalOngoingBinding.inflate(layoutInflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the RecyclerView's adapter before dropping the binding, while the adapter field
        // survives for the next view.
        binding?.rvRentalOngoing?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEmptyState()
        // Always read from the arguments bundle, which holds the list last given to newInstance or
        // setOffers, so it is shown again after the view is recreated.
        setOffers(arguments?.getBundleParcelableList(KEY_ONGOING_OFFERS, RentalOffer::class.java))
    }

    companion object {

        private const val KEY_ONGOING_OFFERS = "rental_ongoing_offers"

        fun newInstance(
            ongoingRentals: ArrayList<RentalOffer>?, callbacks: RentalOfferHomeFragment.RentalFragmentCallbacks
        ): RentalOngoingFragment {
            // Only the offers are stored in the bundle; the callbacks are kept in a field.
            val fragment = RentalOngoingFragment()
            fragment.setCallbacks(callbacks)
            val bundle = Bundle()
            bundle.putParcelableArrayList(KEY_ONGOING_OFFERS, ongoingRentals)
            fragment.arguments = bundle
            return fragment
        }
    }
}
