/*
 * Shows pending rental requests in a list whose rows have count-down timers, or an empty-state
 * layout when there are none. newInstance stores the requests in the arguments bundle and keeps
 * the count-change and navigation callbacks in fields. onViewCreated fills the empty state and
 * passes the stored list to setOffers. setOffers, which the host may call again with new requests,
 * saves the list, cancels the timers of the rows on screen, and then shows either the empty layout
 * or a RentalOfferAdapter in WAITING mode. The fragment passes itself to that adapter as a
 * FragmentAliveListener, along with the count-change callback.
 */
package com.ixdenix.driver.ui.rides.rental.offer.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentRentalRequestBinding
import com.ixdenix.driver.domain.entity.rental.RentalOffer
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.rides.rental.offer.FragmentAliveListener
import com.ixdenix.driver.ui.rides.rental.offer.view.adapter.RentalOfferAdapter
import com.ixdenix.driver.ui.rides.rental.offer.view.adapter.RentalOfferViewHolder
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getBundleParcelableList
import java.util.ArrayList

class RentalRequestFragment : BaseFragment(), FragmentAliveListener {

    private var adapter: RentalOfferAdapter? = null
    private var binding: FragmentRentalRequestBinding? = null
    /**
     * Given to the adapter only when showOffers first builds it.
     */
    private var countChangeCallback: RentalOfferHomeFragment.OnRentalOfferCountChangeCallback? = null
    private var callbacks: RentalOfferHomeFragment.RentalFragmentCallbacks? = null

    private fun setCountChangeCallback(countChangeCallback: RentalOfferHomeFragment.OnRentalOfferCountChangeCallback?) {
        this.countChangeCallback = countChangeCallback
    }

    private fun setCallbacks(callbacks: RentalOfferHomeFragment.RentalFragmentCallbacks?) {
        this.callbacks = callbacks
    }

    /**
     * Walks only the child views currently attached to the RecyclerView and cancels the count-down
     * timer of each RentalOfferViewHolder among them. This stops the timers of rows built for the
     * previous list before that list is replaced. Rows that are not attached are not reached here.
     */
    private fun refreshViewHolders() {
        binding?.rvRentalRequest?.let { recyclerView ->
            for (i in 0 until recyclerView.childCount) {
                val viewHolder: RecyclerView.ViewHolder? = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
                if (viewHolder is RentalOfferViewHolder) {
                    viewHolder.cancelCountDownTimer()
                }
            }
        }
    }

    /**
     * Title and subtitle both come from one string resource placed into two formats; the default
     * small top padding is applied afterwards.
     */
    private fun bindEmptyState() {
        binding?.emptyLayout?.let { emptyBinding ->
            emptyBinding.subtitleText.text = getString(
                R.string.sov_desc_rental_package,
                getString(2131953016)
            )
            emptyBinding.titleText.text = getString(
                2131952458,
                getString(2131953016)
            )
        }

        setEmptyTopPadding(resources.getDimensionPixelOffset(R.dimen.page_top_padding_small))
    }

    /**
     * Creates the WAITING adapter once, with this fragment as alive listener and the stored
     * count-change callback, and later calls only replace its offers. It is reassigned to the
     * RecyclerView each time because onDestroyView detaches it.
     */
    private fun showOffers(offers: ArrayList<RentalOffer>) {
        adapter = adapter?.apply {
            replaceOffers(offers)
        } ?: RentalOfferAdapter(
            RentalOfferAdapter.WAITING,
            offers,
            createDetailsCallback(),
            aliveListener = this,
            countChangeCallback = countChangeCallback
        )
        binding?.rvRentalRequest?.adapter = adapter
    }

    /**
     * Records the details event and opens the rental flow with the second argument true.
     */
    private fun createDetailsCallback(): RentalOfferAdapter.RentalOfferDetailsCallback {
        return object : RentalOfferAdapter.RentalOfferDetailsCallback {
            override fun onDetailsClick(rentalOffer: RentalOffer) {
                CommonTasks.getRideEventHelper().trackRentalOfferDetailsClicked()
                callbacks?.navigateToRentalFlow(rentalOffer, true)
            }
        }
    }

    /**
     * Keeps exactly one of the list and the empty layout visible; does nothing without a view.
     */
    private fun setListVisible(visible: Boolean) {
        binding?.let {
            it.rvRentalRequest.visibility = if (visible) View.VISIBLE else View.GONE
            it.emptyLayout.root.visibility = if (!visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Order matters here. The list is saved for the next onViewCreated, and the timers of visible
     * rows are cancelled before the adapter receives the new offers. With no view, both the timer
     * cancelling and the visibility change do nothing.
     */
    fun setOffers(rentalOffers: ArrayList<RentalOffer>?) {
        arguments?.putParcelableArrayList(KEY_REQUEST_OFFERS, rentalOffers)
        refreshViewHolders()
        if (rentalOffers == null || rentalOffers.isEmpty()) {
            setListVisible(false)
        } else {
            setListVisible(!rentalOffers.isEmpty())
            showOffers(rentalOffers)
        }
    }

    /**
     * Sets only the top padding and keeps left, right and bottom.
     */
    fun setEmptyTopPadding(padding: Int) {
        binding?.emptyLayout?.root?.let { root ->
            root.setPadding(
                root.paddingLeft,
                padding,
                root.paddingRight,
                root.paddingBottom
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, leaving that to the fragment manager; the
        // !! below cannot fail because binding was just set.
        binding = FragmentRentalRequestBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before dropping the binding, while the adapter field is kept for
        // reuse.
        binding?.rvRentalRequest?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEmptyState()
        // Always read from the arguments bundle, which holds the list given to newInstance or, later,
        // to setOffers.
        setOffers(
            arguments?.getBundleParcelableList(
                KEY_REQUEST_OFFERS, RentalOffer::class.java
            )
        )
    }

    /**
     * Reports alive only while the fragment is added, not detached, not being removed and has an
     * activity; all four conditions must hold. The adapter receives this fragment as its
     * aliveListener.
     */
    override fun isFragmentAlive(): Boolean {
        return isAdded && !isDetached && !isRemoving && activity != null
    }

    companion object {

        private const val KEY_REQUEST_OFFERS = "rental_request_offers"

        fun newInstance(
            rentalRequests: ArrayList<RentalOffer>?,
            rentalOfferCountChangeCallback: RentalOfferHomeFragment.OnRentalOfferCountChangeCallback,
            callbacks: RentalOfferHomeFragment.RentalFragmentCallbacks
        ): RentalRequestFragment {
            // The count-change and navigation callbacks are held in fields; only the requests go
            // into the bundle.
            val fragment = RentalRequestFragment()
            fragment.setCountChangeCallback(rentalOfferCountChangeCallback)
            fragment.setCallbacks(callbacks)
            val bundle = Bundle()
            bundle.putParcelableArrayList(KEY_REQUEST_OFFERS, rentalRequests)
            fragment.arguments = bundle
            return fragment
        }
    }
}
