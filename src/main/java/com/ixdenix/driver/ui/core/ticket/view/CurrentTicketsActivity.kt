/*
 * Shows the user's support tickets in a list, newest first, with pull-to-refresh and tap-to-open.
 * onCreate wires up the presenter and the RecyclerView, then checkSession either asks the
 * presenter to fetch a session or starts loading tickets. refreshTickets, the TicketsView entry
 * point, reruns that full load. A load creates a fresh TicketRequestProvider, sends the request
 * with the session token, and then registers a callback that refills the shared tickets list and
 * switches between the list and the empty view. Taps read from that same list by position, so its
 * order must match what the adapter draws.
 */
package com.ixdenix.driver.ui.core.ticket.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.base.BaseActivity
import com.zendesk.service.ErrorResponse
import com.zendesk.service.SafeZendeskCallback
import databinding.CurrentTicketsBinding
import databinding.TicketsContentBinding
import decoration.ListDividerDecoration
import ticket.Ticket
import ticketfactory.TicketRequestFactory
import ticketlist.TicketsAdapter
import tickets.TicketsPresenter
import tickets.TicketsView
import ticketsdi.TicketsComponent
import ticketsupport.TicketDetail
import ticketsupport.TicketRequestProvider
import util.AppHelper
import util.RecyclerClickListener
import java.util.concurrent.atomic.AtomicBoolean
import zendesk.support.Request

class CurrentTicketsActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, TicketsView {

    private lateinit var binding: CurrentTicketsBinding
    private lateinit var contentBinding: TicketsContentBinding
    private lateinit var presenter: TicketsPresenter
    private lateinit var adapter: TicketsAdapter
    private var ticketsCallback: SafeZendeskCallback<List<Request>>? = null

    private val isLoading = AtomicBoolean(false)
    /**
     * Holds the rows for the adapter and is also where item clicks look up tickets; it is changed
     * in place on each successful load, never replaced.
     */
    private val tickets: ArrayList<Ticket> = arrayListOf()
    /**
     * Replaced by a new instance on every loadTickets; onRefresh and item clicks use whichever
     * instance is current, and their !! calls throw if none was ever created.
     */
    private var ticketProvider: TicketRequestProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CurrentTicketsBinding.inflate(layoutInflater)
        contentBinding = binding.layoutContentCurrentTickets
        setContentView(binding.root)
        // init must run before checkSession, and setupRecyclerView before any load, because the
        // ticket callback uses the lateinit presenter and adapter.
        init()
        setupToolbar(binding.toolbar, R.string.support)
        setupRecyclerView()
        checkSession()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelPendingRequest()
        presenter.release()
    }

    private fun init() {
        presenter = TicketsComponent.builder().appComponent(AppHelper.appComponent())
            .build().presenter
        // Attaching this activity as the TicketsView lets the presenter call TicketsView methods
        // such as refreshTickets on it.
        presenter.attachView(this)
    }

    /**
     * If no session is available it fetches one, otherwise it loads the tickets
     */
    private fun checkSession() {
        // TextUtils.isEmpty treats a null token and an empty token the same, so either one means
        // there is no usable session yet.
        if (TextUtils.isEmpty(presenter.session().token())) {
            presenter.fetchSession()
        } else {
            loadTickets()
        }
    }

    private fun loadTickets() {
        // The request is sent before the callback is registered, and observeTickets works with the
        // provider created here.
        startTicketRequest()
        observeTickets()
    }

    private fun startTicketRequest() {
        try {
            val session = presenter.session()
            // If any step here throws, the error is logged and swallowed, and observeTickets then
            // uses whatever ticketProvider holds at that point.
            ticketProvider = TicketRequestFactory().create()
            ticketProvider!!.attach(this@CurrentTicketsActivity)
            ticketProvider!!.requestTickets(session.token())
        } catch (e: Exception) {
            e.printStackTrace()
            AppHelper.appComponent().errorLogger().logError(e)
        }
    }

    /**
     * Requests the ticket list and shows it, or the empty view when there are none
     */
    private fun observeTickets() {
        try {
            showLoading()
            // The swipe spinner stops at once, and showLoading shows progress while the request
            // runs.
            contentBinding.swipeRefresh.isRefreshing = false
            ticketProvider!!.getTickets(this, object : TicketRequestProvider.TicketsCallback {
                override fun onSuccess(ticketList: ArrayList<Ticket>) {
                    // The result can arrive after the activity has finished or been destroyed, so
                    // the views are not touched in that case.
                    if (!isActivityAlive()) return

                    hideLoading()
                    val size = ticketList.size

                    if (size > 0) {
                        // Old entries are cleared before the new ones are appended below, so a
                        // refresh does not duplicate rows.
                        tickets.clear()
                        binding.layoutContentCurrentTickets.recyclerView.visibility = View.VISIBLE
                        binding.layoutContentCurrentTickets.emptyView.visibility = View.GONE
                        // The incoming list is sorted in place before it is copied into tickets,
                        // so the rows and the click positions both follow newest-first order.
                        sortTickets(ticketList)
                    } else {
                        binding.layoutContentCurrentTickets.emptyView.visibility = View.VISIBLE
                        binding.layoutContentCurrentTickets.recyclerView.visibility = View.GONE
                    }

                    tickets.addAll(ticketList)
                    // One full redraw after the list changes, in both the filled case and the
                    // empty case.
                    adapter.notifyDataSetChanged()
                }

                override fun onError(errorResponse: ErrorResponse?) {
                    if (!isActivityAlive()) return
                    // An error only hides the progress; the list and the empty view keep their
                    // current state.
                    hideLoading()
                }
            })
        } catch (e: Exception) {
            // Reached for example when ticketProvider is null and the !! above throws; the failure
            // is logged and the screen stays as it is.
            AppHelper.appComponent().errorLogger().logError(e)
        }
    }

    private fun cancelPendingRequest() {
        ticketsCallback?.cancel()
        ticketsCallback = null
        isLoading.set(false)
    }

    private fun setupRecyclerView() {
        contentBinding.recyclerView.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        contentBinding.recyclerView.layoutManager = linearLayoutManager
        contentBinding.swipeRefresh.setColorSchemeResources(
            R.color.swipe_red,
            R.color.swipe_green,
            R.color.swipe_blue
        )
        contentBinding.swipeRefresh.setOnRefreshListener(this)
        adapter = TicketsAdapter(tickets)
        val divider = ListDividerDecoration(this, R.dimen.default_1dp)
        contentBinding.recyclerView.addItemDecoration(divider)
        contentBinding.recyclerView.adapter = adapter
        setupItemClicks()
    }

    private fun setupItemClicks() {
        val recyclerView = contentBinding.recyclerView
        recyclerView.addOnItemTouchListener(
            RecyclerClickListener(this, recyclerView,
                object : RecyclerClickListener.Listener {
                    override fun onItemClick(view: View, position: Int) {
                        val ticketDetail = TicketDetail()
                        // position comes straight from the RecyclerView and indexes tickets, so it
                        // is only valid while tickets matches what the adapter shows.
                        ticketDetail.setSubject(tickets[position].subject())
                        ticketDetail.setId(tickets[position].id())
                        ticketDetail.setStatus(tickets[position].status())
                        ticketProvider!!.openTicket(this@CurrentTicketsActivity, ticketDetail)
                    }

                    override fun onItemLongClick(view: View, position: Int) {
                        // Long clicks are not handled
                    }
                })
        )
    }

    // Newest tickets first
    private fun sortTickets(list: ArrayList<Ticket>?) {
        // The arguments are passed in swapped order, which reverses the sort: if A was created
        // before B, compareTickets(B, A) is positive, so B goes ahead of A. A null list is left
        // unchanged.
        list?.sortWith { ticket, ticket2 ->
            compareTickets(ticket2, ticket)
        }
    }

    private fun compareTickets(ticket: Ticket?, ticket2: Ticket?): Int {
        // Uses the natural ordering of createdAt; the !! throws if the first ticket or its
        // createdAt is null.
        return ticket?.createdAt()!!.compareTo(ticket2?.createdAt())
    }

    override fun refreshTickets() {
        // Does a full reload: a new provider and request, then a fresh callback.
        loadTickets()
    }

    override fun onRefresh() {
        // Pull-to-refresh only registers a new callback on the current provider; it neither
        // creates a provider nor calls requestTickets again.
        observeTickets()
    }
}
