/*
 * Shows the driver's transaction history as a paged list. A presenter built through
 * TransactionHistoryInjector fetches pages and returns them through showTransactions, which
 * appends them to the transactions list that backs the adapter. onCreate must create that list
 * before init, because setupRecyclerView wraps it in the adapter and the adapter stays null
 * otherwise. Scrolling down to the last item asks the presenter for the next page. The view is
 * detached in onDestroy.
 */
package com.ixdenix.driver.ui.core.profile.triptransaction.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driver.shared.data.model.TransactionEntity
import app.driver.shared.ui.core.profile.transaction.TransactionHistoryPresenter
import app.driver.shared.ui.core.profile.transaction.TransactionHistoryView
import app.driver.shared.ui.core.profile.transaction.di.TransactionHistoryInjector
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.utility.AppUtils
import kotlinx.android.synthetic.main.activity_transaction_history.*

class TransactionHistoryActivity : NotificationBaseActivity(), TransactionHistoryView {


    // This is the same list instance the adapter holds, so appending to it and notifying the
    // adapter is how new pages appear.
    private var transactions: ArrayList<TransactionEntity>? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: TransactionAdapter? = null
    private lateinit var mPresenter: TransactionHistoryPresenter


    private fun setupScrollListener() {
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) { //check for scroll down
                    val visibleItemCount = layoutManager!!.childCount
                    val totalItemCount = layoutManager!!.itemCount
                    val pastVisibleItems = layoutManager!!.findFirstVisibleItemPosition()
                    // Example: 5 visible children, first visible position 15 and 20 items in total
                    // give 5 + 15 >= 20, so the next page is requested.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        mPresenter.loadMoreTransactions()
                    }
                }
            }
        })
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        adapter = transactions?.let { TransactionAdapter(it) }
        recyclerView.adapter = adapter
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setTitle(getString(R.string.due_history))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
    }

    // The view is attached and the list and scroll listener are set up before the first load, so
    // showTransactions has an adapter to notify.
    private fun init() {
        val builder = TransactionHistoryInjector.builder()
        builder.appComponent(DriverApplication.getInstance()!!.getAppComponent())
        val component = builder.build()
        mPresenter = component.presenter
        mPresenter.attachView(this)
        setupToolbar()
        setupRecyclerView()
        setupScrollListener()
        mPresenter.loadTransactions()
    }

    override fun showMessage(message: String) {
        AppUtils.showMessage(this, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_history)
        transactions = java.util.ArrayList()
        init()
    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }


    // The up arrow enabled in setupToolbar acts like the back button.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showTransactions(transactionEntities: List<TransactionEntity>) {
        // There are three cases. Nothing loaded and an empty page shows the empty layout. Items
        // loaded and an empty page means there are no more, which is shown as a message. Otherwise
        // the page is appended.
        if (this.transactions!!.size == 0 && transactionEntities.isEmpty()) {
            emptyLayout!!.visibility = View.VISIBLE
        } else if (this.transactions!!.size > 0 && transactionEntities.isEmpty()) {
            showMessage(getString(R.string.no_more_due_hostory))
        } else {
            // Example: with 10 items held and a page of 10, the inserted range starts at position
            // 10 with count 10.
            val position = transactions!!.size
            transactions!!.addAll(transactionEntities)
            adapter!!.notifyItemRangeInserted(position, transactionEntities.size)
        }
    }
}
