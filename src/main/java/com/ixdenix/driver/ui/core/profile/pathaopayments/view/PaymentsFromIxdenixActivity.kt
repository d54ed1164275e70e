/*
 * Shows the payouts list with endless scrolling and a detail dialog. The activity owns the
 * ArrayList the adapter reads, builds the presenter through Dagger and attaches itself as the
 * view; the presenter's responses land in showPayments, which appends to that list and notifies
 * the adapter of the new range. Scrolling to the end asks the presenter for the next page, and
 * tapping a row with a source time opens a dialog built from that entry.
 */
package com.ixdenix.driver.ui.core.profile.pathaopayments.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityPaymentsFromIxdenixBinding
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.profile.pathaopayments.IxdenixPaymentContract
import com.ixdenix.driver.ui.core.profile.pathaopayments.di.DaggerIxdenixPaymentsComponent
import com.ixdenix.driver.ui.core.profile.pathaopayments.model.DisbursementData
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.formatRate
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.customview.AppDialog

class PaymentsFromIxdenixActivity : NotificationBaseActivity(), IxdenixPaymentContract.IxdenixPaymentsView {

    private lateinit var binding: ActivityPaymentsFromIxdenixBinding

    private lateinit var mPresenter: IxdenixPaymentContract.IxdenixPaymentsPresenter

    /**
     * Shared with the adapter by reference; only showPayments adds to it, so the adapter must be
     * told of each insertion.
     */
    private val disbursements = ArrayList<DisbursementData>()

    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, PaymentsFromIxdenixActivity::class.java)
        }
    }

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * IxdenixPaymentsPresenterImpl calls showProgressBar as its request starts and hideProgressBar when it
     * ends, the other way from the presenters that BaseActivity's pair follows.
     */
    override fun showProgressBar() = super.hideProgressBar()

    override fun hideProgressBar() = super.showProgressBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentsFromIxdenixBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter must exist before setupViews, which calls loadPayments on it.
        initPresenter()
        setupToolbarTitleRes(binding.toolbar, R.string.payment_from_ixdenix)
        setupViews()
    }


    private fun initPresenter() {
        mPresenter = DaggerIxdenixPaymentsComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }

    private fun addRecycleViewScrollListener() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Only downward scrolls are checked. Example: 10 children visible from position 20
                // in a list of 30 gives 10 + 20 >= 30, so the last row is on screen and the next
                // page is requested; the presenter drops the call while a load runs or paging has
                // ended.
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        mPresenter.refreshPayments()
                    }
                }
            }
        })
    }

    private fun setupRecyclerView() {
        // Only rows with a non-empty srcTransactionAt get a click listener from the adapter, so
        // only those entries reach this dialog.
        binding.recyclerView.adapter = IxdenixPaymentsAdapter(disbursements, object : ItemClickListener<DisbursementData> {
            override fun onItemClick(disbursementData: DisbursementData) {
                showPaymentDialog(disbursementData)
            }
        })
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    private fun setupViews() {
        setupRecyclerView()
        addRecycleViewScrollListener()
        mPresenter.loadPayments()
    }

    private fun showPaymentDialog(item: DisbursementData) {
        // The message fills the string resource with the formatted amount and the source date and
        // time from the entry's getters.
        AppDialog.IxdenixDialogBuilder(this)
            .setImage(R.drawable.ic_success_24, 2)
            .setMessage(getString(R.string.payment_from_ixdenix_message, formatRate(item.amount), item.getSrcDate(), item.getSrcTime()))
            .hideNegativeButton()
            .setMessageColor(R.color.dialog_red)
            .setCancelable(true)
            .setPositiveButtonText(R.string.got_it)
            .setPositiveButtonColor(R.color.colorSuccess)
            .build()
            .show()
    }

    override fun onResume() {
        super.onResume()
        DakPeonSdk.getInstance().showPopup(this, "all_payments", "home")
    }

    override fun showPayments(integrations: List<Any>) {
        val disbursementData = integrations.filterIsInstance<DisbursementData>()
        // An empty response while nothing is shown yet makes contentLayout visible and stops,
        // leaving the list unchanged.
        if (disbursements.isNullOrEmpty() && disbursementData.isNullOrEmpty()) {
            binding.contentLayout.visibility = View.VISIBLE
            return
        }

        // A later empty page, such as the one after a final page of exactly 30 items, only shows a
        // toast.
        if (disbursements.size > 0 && disbursementData.isEmpty()) {
            showToast(getString(R.string.that_s_all))
            return
        }

        // Example: with 30 rows shown and 12 new ones, rows 30 to 41 are reported as inserted, so
        // existing rows are not rebound.
        val positionStart = disbursements.size
        disbursements.addAll(disbursementData)
        binding.recyclerView.adapter?.notifyItemRangeInserted(positionStart, disbursementData.size)
    }
}
