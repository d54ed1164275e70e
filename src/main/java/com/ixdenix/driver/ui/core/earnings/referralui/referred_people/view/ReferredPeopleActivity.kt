/*
 * Shows the people a driver has referred, starting from a first page passed in the intent and
 * appending later pages as the user scrolls. onCreate sets up the RecyclerView and its scroll
 * listener before setupAdapter reads the bundle and fills referredListRoot, referredList and the
 * adapter. The adapter holds the same list object as referredList, so showReferredList appends to
 * that list and then notifies the adapter of the inserted range. A call tap opens a confirmation
 * dialog that dials the referred person's number.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referred_people.view

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityReferredPeopleBinding
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.MyReferredListRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.Pagination
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.ReferredProgressEntity
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.OnReferredCallClick
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.ReferredPeopleContract
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.di.DaggerReferredPeopleComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.AppDialog

class ReferredPeopleActivity : NotificationBaseActivity(), ReferredPeopleContract.ReferredPeopleView{

    /**
     * Built and attached to this activity on first use, which is either the first page request or
     * onDestroy.
     */
    private val presenter by lazy { createPresenter(this) }
    private lateinit var binding: ActivityReferredPeopleBinding
    /**
     * Latest page received, whose pagination decides whether a next page is requested and which
     * page number it gets.
     */
    private var referredListRoot: MyReferredListRoot? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var adapter : ReferredPeopleRvAdapter? = null
    /**
     * Same list object the adapter displays, so adding to it grows the adapter's item count.
     */
    private var referredList: ArrayList<ReferredProgressEntity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReferredPeopleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupRecyclerView()
        setupToolbar()
        setupAdapter()
    }

    override fun onDestroy() {
        // Detached before the activity is torn down, so later API callbacks no longer reach this
        // view.
        presenter.detachView()
        super.onDestroy()
    }

    // Requests the next page once the list is scrolled down to its last item
    private fun setupPagination() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can reach the end of the list.
                if (dy <= 0) return
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                // True once the last item is on screen: 7 visible children starting at position 13
                // of 20 items gives 20 >= 20.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    val pagination = referredListRoot!!.pagination
                    if (canLoadMore(pagination)) {
                        // Example: with pagination at page 1, a total of 45 and 20 items shown,
                        // this requests page 2.
                        presenter.loadPage(pagination!!.currentPage + 1)
                    }
                }
            }
        })
    }

    private fun canLoadMore(pagination: Pagination?): Boolean {
        val loadedProductCount: Int = adapter!!.itemCount
        // Stops requests once as many items are loaded as the server reports in total, as with 40
        // of 40.
        return loadedProductCount < pagination!!.total
    }

    private fun setupToolbar(){
        val firstToolbar = binding.toolbar
        setSupportActionBar(firstToolbar)
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupAdapter(){
        // The first page arrives serialised under the key data inside the bundle extra. If either
        // is absent, nothing is shown, not even the empty view.
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null){
            if (bundle.containsKey("data")) {
                    referredListRoot = bundle.getSerializable("data") as MyReferredListRoot?
                    if (referredListRoot != null){
                        if (referredListRoot!!.data != null && referredListRoot!!.data!!.isNotEmpty()) {
                            referredList = referredListRoot!!.data
                            adapter = if (referredList != null) ReferredPeopleRvAdapter(referredList!!) else null
                            adapter?.setOnCallClickListener(object : OnReferredCallClick{
                                // Looks up the number at tap time, so it matches the list as pages
                                // are appended.
                                override fun onCallClick(position: Int) {
                                    showConfirmationDialog(
                                        referredList!![position].referred!!.number
                                    )
                                }
                            })
                            binding.recyclerView.adapter  = adapter
                        }else {
                            showEmptyView()
                        }
                    }else {
                        showEmptyView()
                    }
            }
        }
    }

    private fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        val orientation = linearLayoutManager.orientation
        val itemDecoration = DividerItemDecoration(this, orientation);
        binding.recyclerView.addItemDecoration(itemDecoration)
        setupPagination()

    }

    override fun showReferredList(myReferredListRoot: MyReferredListRoot?) {
        // A null page, which comes after an error, keeps the previous root so the next scroll can
        // retry the same page number.
        if (myReferredListRoot != null) referredListRoot = myReferredListRoot
        // Taken before appending so the inserted range starts at the old end: 20 loaded plus 20
        // new notifies positions 20 to 39.
        val currentSize: Int = adapter!!.itemCount

        myReferredListRoot?.data?.let {
            referredList?.addAll(it)
        }
        myReferredListRoot?.let {
            adapter!!.notifyItemRangeInserted(currentSize, it.data!!.size)
        }
    }


    private fun createPresenter(view: ReferredPeopleActivity): ReferredPeopleContract.ReferredPeoplePresenter {
        // DaggerReferredPeopleComponent is generated by Dagger from ReferredPeopleComponent and is
        // built here with the app-wide component.
        val presenter = DaggerReferredPeopleComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        presenter.attachView(view)
        return presenter
    }

    private fun showConfirmationDialog(number: String?) {
        val appDialog =
            AppDialog.IxdenixDialogBuilder(this)
                .setIcon(R.drawable.ic_outright, AppDialog.ICON_LEFT_RELATIVE)
                .setTitleRes(R.string.dialog_title_call_confirmation)
                .setSubtitleRes(R.string.label_are_you_want_to_call)
                .setTitleTextColor(R.color.text_light_black)
                .setNegativeTextRes(R.string.cancel)
                .setCancelable(false)
                .setPositiveListener(object : AppDialog.DialogClickListener{
                    override fun onClick() {
                        // Dialing happens only from the positive button, and only when the entry
                        // had a number.
                        number?.let { CommonTasks.dialNumber(it, this@ReferredPeopleActivity) }
                    }
                })
                .build()
        appDialog.show()
    }

    private fun showEmptyView(){
        // The empty view is only ever made visible here, and nothing in this class hides it again.
        findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
    }

    override fun handleNavigateUp() {
        // Up navigation closes this screen instead of moving to a parent screen.
        finish()
    }
}
