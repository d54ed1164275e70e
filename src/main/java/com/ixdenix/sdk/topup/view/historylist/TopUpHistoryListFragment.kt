/*
 * Shows a paged list of the user's top-up history and hands all loading to a presenter created in
 * onCreate, which answers through the view callbacks below. Those callbacks feed the adapter, the
 * pull-to-refresh spinner or an optional header frame. The adapter's switch picks one of two
 * status filters, and every refresh or reload passes the matching list to the presenter. The view
 * binding is only valid between onCreateView and onDestroyView. Activities launched from the list
 * cause a clear and reload when they report a successful top-up.
 */
package com.ixdenix.sdk.topup.view.historylist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.sdk.R
import com.ixdenix.sdk.databinding.TopUpFragmentHistoryBinding
import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.data.model.api.RequestError
import com.ixdenix.sdk.topup.history.TopUpHistoryDetailsActivity
import com.ixdenix.sdk.topup.utils.LinearItemOffsetDecoration
import com.ixdenix.sdk.topup.utils.applyExitTransition
import com.ixdenix.sdk.topup.utils.notifyUnauthorized
import com.ixdenix.sdk.topup.utils.showGenericError
import com.ixdenix.sdk.topup.utils.showRequestError
import com.ixdenix.sdk.topup.utils.showUnavailableDialog
import com.ixdenix.sdk.topup.view.TopUpMainActivity
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.base.TopUpBaseFragment

internal open class TopUpHistoryListFragment : TopUpBaseFragment(), HistoryListContract.HistoryListView {

    companion object

    private var binding: TopUpFragmentHistoryBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so view
     * callbacks must only arrive while the view exists.
     */
    private val B: TopUpFragmentHistoryBinding
        get() = binding!!

    private lateinit var presenter: HistoryListContract.HistoryListPresenter
    private var adapter: TopUpHistoryAdapter? = null

    /**
     * A subclass may return a header view; it then replaces the frame's contents, and
     * setLoadingState toggles that frame instead of using the adapter's state row or the refresh
     * spinner.
     */
    protected open fun getHeaderView(): View? {
        return null
    }
    private var isServiceAvailable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getBoolean returns false for a missing key, so the default of true applies only
        // when the fragment has no arguments at all.
        isServiceAvailable = arguments?.getBoolean("service_available") ?: true
        this.presenter = HistoryListPresenterImpl(sdk.getRepository(), this)
        this.presenter.observeLifecycle(this)
        // Restoring here, before onViewCreated issues its first refresh, lets the presenter start
        // from the state written by onSaveInstanceState.
        if (savedInstanceState != null) {
            savedInstanceState?.getBundle("history_list_saved_data")
                ?.let { this.presenter.restoreState(it) }
        }
    }

    /**
     * Only a RESULT_OK carrying IS_SUCCESSFUL_TOP_UP set to true clears the list and reloads with
     * the current switch filter; any other result leaves the list as it is.
     */
    private val topUpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (it.data?.getBooleanExtra("IS_SUCCESSFUL_TOP_UP", false) == true) {
                adapter?.clearHistories()
                presenter.reload(statusFilter(adapter?.isChecked() == true))
            }
        }
    }

    private val detailsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (it.data?.getBooleanExtra("IS_SUCCESSFUL_TOP_UP", false) == true) {
                adapter?.clearHistories()
                presenter.reload(statusFilter(adapter?.isChecked() == true))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through a clone of the inflater themed with the SDK style, so the layout's
        // theme attributes resolve against that style rather than the host activity's theme.
        binding = TopUpFragmentHistoryBinding.inflate(inflater.cloneInContext(ContextThemeWrapper(activity, R.style.a)), container, false)
        return B.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old views; the fragment itself can outlive its view.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back.
        outState.putBundle("history_list_saved_data", this.presenter.getSavedState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getHeaderView()?.let {
            B.frame.removeAllViews()
            B.frame.addView(it)
        }

        B.refreshLayout.setColorSchemeResources(R.color.f)
        setupHistoryRecyclerView(view.context)
        // The first load uses refresh and keeps the adapter's contents, while pull-to-refresh goes
        // through reloadHistory, which clears the list first.
        this.presenter.refresh(statusFilter(adapter?.isChecked() == true))
        this.B.refreshLayout.setOnRefreshListener {
            reloadHistory()
        }
    }

    /**
     * With the switch on, showFailed is true and the request asks for "pending" and "failed"; with
     * it off, it asks for "success" and "processing".
     */
    private fun statusFilter(showFailed: Boolean): List<String> {
        return if (showFailed) {
            listOf("pending", "failed")
        } else {
            listOf("success", "processing")
        }
    }

    private fun setupHistoryRecyclerView(context: Context) {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        B.historyList.layoutManager = layoutManager
        B.historyList.addItemDecoration(
            LinearItemOffsetDecoration(
                context,
                R.dimen.d,
                RecyclerView.VERTICAL
            )
        )
        // As with service_available, the key's default is true and the ?: fallback only covers
        // missing arguments.
        val showFailedSwitch = this.arguments?.getBoolean("show_failed_switch", true) ?: true
        // The second flag is true when there is no user or the user's type is anything other than
        // "user".
        adapter = TopUpHistoryAdapter(showFailedSwitch, sdk.getUser()?.type != "user").apply {
            setOnItemClickListener(object : TopUpHistoryAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, history: TopUpHistoryEntity) {
                    if (isServiceAvailable.not()) {
                        activity?.let { showUnavailableDialog(it) }
                    } else {
                        // Opens the top-up flow prefilled from this history entry, then records an
                        // analytics event carrying its order id.
                        topUpLauncher.launch(TopUpMainActivity.createIntent(context, history))
                        activity.applyExitTransition()
                        val bundle = Bundle()
                        bundle.putLong("Order ID", history.id)
                        sdk.dispatchEvent("Topup Again List Clicked", bundle)
                    }
                }

                override fun onEmptyClick() {
                    if (isServiceAvailable.not()) {
                        activity?.let { showUnavailableDialog(it) }
                    } else {
                        sdk.openTopUp(requireContext())
                    }
                }

                override fun onCheckChanged(checked: Boolean) {
                    this@TopUpHistoryListFragment.presenter.refresh(
                        statusFilter(
                            checked
                        )
                    )
                }

                // The adapter's isPending value is used directly as the showFailed choice of
                // status filter.
                override fun onErrorRetry(isPending: Boolean) {
                    this@TopUpHistoryListFragment.presenter.refresh(
                        statusFilter(isPending)
                    )
                }

                // Unlike item clicks, the details screen opens even when the service is
                // unavailable; the availability flag is passed on to it instead.
                override fun onItemAction(position: Int, history: TopUpHistoryEntity) {
                    detailsLauncher.launch(TopUpHistoryDetailsActivity.createIntent(context, isServiceAvailable, history.id))
                    activity.applyExitTransition()
                    val bundle = Bundle()
                    bundle.putLong("Order ID", history.id)
                    sdk.dispatchEvent("Topup Details Clicked", bundle)
                }
            })
        }
        B.historyList.adapter = adapter

        // Loads the next page once the list is scrolled to within two items of its end.
        B.historyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    val itemCount = layoutManager.getItemCount()
                    val visibleItemCount = layoutManager.childCount

                    // For example, first visible item 10, eight visible children and 20 items
                    // gives 20 >= 20, so a page is requested. This fires on every qualifying
                    // scroll event, so loadNextPage can be called repeatedly while near the end.
                    if (firstVisibleItem + visibleItemCount + 2 >= itemCount) {
                        this@TopUpHistoryListFragment.presenter.loadNextPage()
                    }
                }
            }
        })
    }

    /**
     * The first-load failure appears inside the list, while showError and showOfflineError need a
     * live view.
     */
    override fun showInitialError() {
        adapter?.setError(true)
    }

    override fun showError(error: RequestError?) {
        view?.let { showRequestError(it, error) }
    }

    override fun showOfflineError() {
        view?.let { showGenericError(it) }
    }

    override fun showUnauthorized() {
        notifyUnauthorized()
    }

    /**
     * Appends rather than replaces; callers that want a fresh list clear the adapter first.
     */
    override fun showHistories(histories: List<TopUpHistoryEntity>) {
        adapter?.addHistories(histories)
    }

    override fun setEmptyState(empty: Boolean) {
        adapter?.setEmpty(empty)
    }

    override fun setLoadingState(loadingState: NetworkState) {
        // Any running spinner is stopped first, so only the branches below can turn it back on.
        if (B.refreshLayout.isRefreshing) B.refreshLayout.isRefreshing = false

        // Without a header, an empty list shows the state inside the adapter, and a non-empty list
        // uses the pull-to-refresh spinner during LOADING. With a header, both the frame and its
        // first child are visible only while loading; childCount being nonzero guarantees
        // getChildAt(0) exists.
        if (B.frame.childCount == 0) {
            if (adapter?.hasHistories() != true) {
                adapter?.setNetworkState(loadingState)
            } else {
                B.refreshLayout.isRefreshing = loadingState == NetworkState.LOADING
            }
        } else {
            B.frame.visibility = if (loadingState == NetworkState.LOADING) View.VISIBLE else View.GONE
            B.frame.getChildAt(0).visibility = if (loadingState == NetworkState.LOADING) View.VISIBLE else View.GONE
        }
    }

    override fun showNoMoreItems() {
        // The extra bottom space is shown only when the show_bottom_space argument is true.
        val show = this.arguments?.getBoolean("show_bottom_space", false) ?: false
        adapter?.setShowBottomSpace(show)
    }

    private fun reloadHistory() {
        adapter?.clearHistories()
        // Resetting the error flag keeps the adapter from showing the old error row while the
        // reload runs.
        adapter?.setError(false)
        this.presenter.reload(statusFilter(adapter?.isChecked() == true))
    }
}
