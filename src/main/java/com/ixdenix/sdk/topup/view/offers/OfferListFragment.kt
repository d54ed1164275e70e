/*
 * Shows the offer packages for one operator and offer type in a paginated staggered grid and
 * passes a tapped package to a host that implements OnOfferSelectedListener. newInstance stores
 * the arguments, and onCreate reads them back to build the view model through its Factory.
 * onViewCreated sets up the list, then attaches observers, then asks the view model to refresh.
 * From then on, LiveData drives the adapter, and scrolling down near the end of the list requests
 * the next page. The binding exists only between onCreateView and the view's teardown, and
 * requireBinding throws outside that window.
 */
package com.ixdenix.sdk.topup.view.offers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixdenix.sdk.R
import com.ixdenix.sdk.databinding.TopUpFragmentOfferPackageBinding
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.utils.GridItemOffsetDecoration
import com.ixdenix.sdk.topup.utils.showRequestError
import com.ixdenix.sdk.topup.view.base.TopUpBaseFragment

class OfferListFragment : TopUpBaseFragment() {

    /**
     * The host activity implements this callback to receive the package the user taps; the
     * fragment never calls it directly.
     */
    interface OnOfferSelectedListener {
        fun onOfferPackageSelected(offerPackage: OfferPackage)
    }

    private var binding: TopUpFragmentOfferPackageBinding? = null
    /**
     * Throws if the binding is null, so call it only while the view exists.
     */
    private val requireBinding get() = binding!!

    private lateinit var viewModel: OfferListViewModel

    private lateinit var layoutManager: StaggeredGridLayoutManager
    private lateinit var itemDecoration: GridItemOffsetDecoration

    private var adapter: OfferAdapter? = null

    /**
     * Stays null when the host does not implement the interface, and taps are then dropped.
     */
    private var listener: OnOfferSelectedListener? = null

    companion object {
        /**
         * The bundle keys here must match the ones read in onCreate.
         */
        fun newInstance(operatorId: Int, offerType: String): OfferListFragment {
            return OfferListFragment().apply {
                arguments = Bundle().apply {
                    putInt("operator_id", operatorId)
                    putString("offer_type", offerType)
                }
            }
        }
    }

    private fun observeData() {
        observeCommonData(viewModel)

        // Each emission holds every page loaded so far, so the adapter is given the full list
        // rather than only the new page.
        viewModel.offersLiveData.observe(viewLifecycleOwner) {
            adapter?.setOffers(it!!)
        }

        viewModel.getNetworkState().observe(viewLifecycleOwner) {
            adapter?.setNetworkState(it!!)
        }

        viewModel.emptyStateLiveData.observe(viewLifecycleOwner) {
            // Empty state uses a single full-width column without item spacing
            if (it!!) {
                requireBinding.offerList.removeItemDecoration(itemDecoration)
                layoutManager.setSpanCount(1)
            } else {
                // The guard stops the same decoration from being added twice when the state
                // returns to non-empty.
                if (requireBinding.offerList.itemDecorationCount == 0) {
                    requireBinding.offerList.addItemDecoration(itemDecoration)
                }
                layoutManager.setSpanCount(2)
            }

            // StaggeredGridLayoutManager caches which span each item sits in, so those assignments
            // must be recomputed after the span count changes.
            layoutManager.invalidateSpanAssignments()

            adapter?.setEmptyState(it, viewModel.offerType)
        }

        // Errors that arrive while the fragment has no view are not shown.
        viewModel.getRequestErrors().observe(viewLifecycleOwner) { error -> view?.let { showRequestError(it, error) } }
    }

    private fun setupViews() {
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireBinding.offerList.layoutManager = layoutManager

        // The spanCount here must match the layout manager's two columns for the offsets to line
        // up.
        itemDecoration = GridItemOffsetDecoration(
                resources.getDimensionPixelSize(R.dimen.a),
                spanCount = 2,
                includeEdge = true
        )
        requireBinding.offerList.addItemDecoration(itemDecoration)

        adapter = OfferAdapter().apply {
            // A null package is ignored, so the listener only receives real selections.
            setOnItemClickListener { _, offerPackage ->
                offerPackage?.let { listener?.onOfferPackageSelected(it) }
            }
        }
        requireBinding.offerList.adapter = adapter

        requireBinding.offerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    val visibleItemCount = layoutManager.itemCount
                    // The array has one entry per span, and index 0 gives the first column. For
                    // example, with 10 items and first column position 6, 6 + 4 >= 10, so the next
                    // page is requested.
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPositions(null)[0]

                    // Load the next page shortly before the end of the list
                    if (firstVisibleItem + 4 >= visibleItemCount) {
                        viewModel.loadNextPage()
                    }
                }
            }
        })
    }

    /**
     * Clears only the adapter's selection; the loaded offers stay in the list.
     */
    fun clearOffers() {
        adapter?.clearSelection()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The safe cast yields null when the host does not implement the listener.
        listener = context as? OnOfferSelectedListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing operator id falls back to 0, and a missing offer type stays null.
        val operatorId = arguments?.getInt("operator_id") ?: 0
        val offerType = arguments?.getString("offer_type")

        val repository = sdk.getRepository()
        // The Factory is required because the view model's constructor is private and takes
        // arguments, and scoping to this fragment keeps the instance across view recreation.
        viewModel = ViewModelProviders.of(this, OfferListViewModel.Factory(repository, operatorId, offerType))[OfferListViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TopUpFragmentOfferPackageBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews must run first because the observers use the lateinit layoutManager and
        // itemDecoration, which would throw if still uninitialised.
        setupViews()
        observeData()

        viewModel.refresh()
    }

    @Suppress("OverridingDeprecatedMember")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // This deprecated overload also assigns the listener from the host activity.
        listener = activity as? OnOfferSelectedListener
    }
}
