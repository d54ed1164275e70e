/*
 * Shows a horizontal strip of offer packages and lets the user pick one, either from the strip or
 * from a full list opened in another activity. The fragment is the passive view of a presenter.
 * onCreate builds and initializes the presenter and restores its saved bundle. onViewCreated wires
 * the adapter and button, then asks the presenter to load offers. The presenter calls back through
 * the view methods to show loading, empty or loaded states, insert offers and move the selection,
 * while user picks and the full list's result are forwarded to it.
 */
package com.ixdenix.sdk.topup.view.offerselection

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.sdk.R
import com.ixdenix.sdk.databinding.TopUpFragmentPackageSelectionBinding
import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.utils.LinearItemOffsetDecoration
import com.ixdenix.sdk.topup.utils.applyExitTransition
import com.ixdenix.sdk.topup.utils.hideKeyboard
import com.ixdenix.sdk.topup.utils.setupHideKeyboardOnTouch
import com.ixdenix.sdk.topup.view.OnTopUpEntityChangeListener
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.offers.OfferListActivity

class OfferPackageSelectionFragment : Fragment(), OfferSelectionContract.OfferSelectionView {

    private var binding: TopUpFragmentPackageSelectionBinding? = null

    private lateinit var presenter: OfferSelectionContract.OfferSelectionPresenter

    /**
     * Created lazily and kept for the fragment's whole lifetime, so the same LayoutManager is
     * reattached whenever the view is recreated.
     */
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) }

    private var adapter: OfferPackageSelectionAdapter? = null

    private val sdk: IxdenixTopUpSdk = IxdenixTopUpSdk.getInstance()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. The callback only forwards to onOfferActivityResult.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
        onOfferActivityResult(this, activityResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entityChangeListener: OnTopUpEntityChangeListener?
        if (parentFragment == null) {
            entityChangeListener = context as? OnTopUpEntityChangeListener
        } else {
            entityChangeListener = parentFragment as? OnTopUpEntityChangeListener
        }
        // The presenter must exist before restoreState can be called on it, so it is initialized
        // first.
        initPresenter(entityChangeListener)
        savedInstanceState?.let {
            val savedState = it.getBundle("offer_selection_saved_state")
            if (savedState != null) {
                presenter.restoreState(savedState)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TopUpFragmentPackageSelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A LayoutManager can belong to only one RecyclerView, so it is detached here. The next
        // view can then take the same lazy instance.
        binding!!.recyclerView.layoutManager = null
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreate reads back.
        outState.putBundle("offer_selection_saved_state", presenter.getSavedState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.actionButton.setOnClickListener { view: View -> onSeeAllClicked(this, view) }
        setupOfferPackageViews()

        val rootLayout: FrameLayout = binding!!.rootLayout
        setupHideKeyboardOnTouch(rootLayout, activity)

        // Loading starts only after the adapter and binding are ready, so the presenter's
        // callbacks have somewhere to render.
        presenter.loadOffers()
    }

    private fun initPresenter(entityChangeListener: OnTopUpEntityChangeListener?) {
        presenter = OfferSelectionPresenterImpl()
        presenter.observeLifecycle(this)
        presenter.initialize(sdk.getRepository(), this, entityChangeListener)
    }

    private fun setupOfferPackageViews() {
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.addItemDecoration(LinearItemOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.a)))

        adapter = OfferPackageSelectionAdapter()
        // The adapter has already highlighted the tapped row when this runs. The presenter is told
        // of the choice and the strip scrolls to keep that row in view.
        adapter!!.setOnItemClickListener { index: Int, offerPackage: OfferPackage ->
            hideKeyboard(activity)
            presenter.setOfferAt(index, offerPackage)
            layoutManager.scrollToPosition(index)
            sdk.dispatchEvent("TV2_SelectOffer")
        }
        binding!!.recyclerView.adapter = adapter
    }

    override fun clearSelection() {
        adapter?.clearSelection()
    }

    /**
     * Emptying the adapter turns on its empty-state row, and then the whole section is hidden.
     * showNetworkState makes it visible again.
     */
    override fun showEmpty() {
        adapter?.setOffers(emptyList())
        binding!!.rootLayout.visibility = View.GONE
    }

    override fun showOffers(offers: List<OfferPackage>) {
        adapter?.setOffers(offers)
    }

    fun retryLoad() {
        presenter.retry()
    }

    fun onPackageSelected(index: Int) {
        presenter.selectPosition(index)
    }

    /**
     * Moves both the highlight and the scroll position, for selection changes that come from the
     * presenter rather than a tap.
     */
    override fun scrollToPosition(position: Int) {
        adapter?.setSelectedPosition(position)
        layoutManager.scrollToPosition(position)
    }

    /**
     * These view callbacks use binding!!, so the presenter must only call them while the view
     * exists, between onCreateView and onDestroyView.
     */
    override fun showNetworkState(networkState: NetworkState) {
        adapter?.setNetworkState(networkState)
        binding!!.rootLayout.visibility = View.VISIBLE

        if (networkState == NetworkState.LOADING) {
            // INVISIBLE rather than GONE keeps the space of the title and button while the shimmer
            // plays.
            binding!!.titleText.visibility = View.INVISIBLE
            binding!!.actionButton.visibility = View.INVISIBLE

            binding!!.shimmerLayout.visibility = View.VISIBLE
            binding!!.shimmerLayout.startShimmer()
        } else {
            binding!!.titleText.visibility = View.VISIBLE
            binding!!.actionButton.visibility = View.VISIBLE

            binding!!.shimmerLayout.visibility = View.GONE
            binding!!.shimmerLayout.stopShimmer()
        }
    }

    override fun insertOffer(position: Int, offerPackage: OfferPackage) {
        adapter?.insertOffer(position, offerPackage)
    }

    companion object {
        fun create(): OfferPackageSelectionFragment {
            return OfferPackageSelectionFragment()
        }

        private fun onOfferActivityResult(packageSelectionFragment: OfferPackageSelectionFragment, result: ActivityResult) {
            // Only a confirmed result carrying an offer extra reaches the presenter. Cancels and
            // missing extras are ignored.
            if (result.resultCode == Activity.RESULT_OK) {
                OfferListActivity.getOfferPackageExtra(result.data)
                    ?.let {
                        packageSelectionFragment.presenter.onOfferPicked(it)
                    }
            }
        }

        private fun onSeeAllClicked(packageSelectionFragment: OfferPackageSelectionFragment, view: View) {
            // The current selected position is passed to the list activity, and the host
            // activity's exit transition is applied after launching.
            packageSelectionFragment.activityLauncher.launch(OfferListActivity.createIntent(packageSelectionFragment, packageSelectionFragment.presenter.selectedPosition))
            packageSelectionFragment.sdk.dispatchEvent("TV2_SelectSeeAll")
            packageSelectionFragment.requireActivity().applyExitTransition()
        }
    }
}
