/*
 * Drives a contact picker for choosing a phone number. It keeps three lists: recent contacts from
 * the top-up repository, device contacts fetched page by page, and fuzzy search results. It pushes
 * the filtered recent list, plus either the search results or the paged contacts, to the view.
 * Callbacks rebuild these lists, and each async subscription goes into disposables. selectContact
 * has to run first because it sets the lateinit view that the loading methods use, and the view is
 * only updated while isStarted is true.
 */
package com.ixdenix.sdk.topup.view.numberselection

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.topup.data.ContactDataSource
import com.ixdenix.sdk.topup.data.ContactListCallBack
import com.ixdenix.sdk.topup.data.TopUpRepository
import com.ixdenix.sdk.topup.data.model.Contact
import com.ixdenix.sdk.topup.data.model.api.UnauthorizedException
import com.ixdenix.sdk.topup.utils.applySingleSchedulers
import com.ixdenix.sdk.topup.utils.notifyUnauthorized
import com.ixdenix.sdk.topup.view.base.TopUpBasePresenter
import com.ixdenix.sdk.topup.view.numberselection.NumberSelectionContact.NumberSelectionView

class NumberSelectionPresenterImpl(
    private val contactDataSource: ContactDataSource,
    private val topUpRepository: TopUpRepository
) : TopUpBasePresenter(), NumberSelectionContact.NumberSelectionPresenter {

    /**
     * Empty means not searching; any other value switches displayList to searchResults and filters
     * the recent list.
     */
    private var searchText: String = ""

    private val recentContacts = ArrayList<Contact>()
    private val contacts = ArrayList<Contact>()
    private val searchResults = ArrayList<Contact>()
    /**
     * True while a contact page fetch is in flight, so loadMoreContacts never starts a second one.
     */
    private var loading = false
    /**
     * The last page that loaded successfully; only onContactsLoaded changes it, so a failed fetch
     * leaves it where it was.
     */
    private var page = 0
    /**
     * Cleared by a short page or a load error; loadPhoneContacts sets it back to true.
     */
    private var hasMore = true
    private lateinit var numberView: NumberSelectionView

    private val displayList
        get() = if (isSearching()) searchResults else contacts

    private fun filterRecentContacts(): List<Contact> {
        return if (isSearching()) {
            val contacts = ArrayList<Contact>()
            for (contact in recentContacts) {
                // Case-insensitive substring match on number or name; a null name never matches,
                // so with searchText 55 a nameless contact numbered 0755123 is kept by its number
                // alone.
                val filtered = (contact.number.contains(searchText, ignoreCase = true)
                        || contact.name?.contains(searchText, ignoreCase = true) == true)

                if (filtered) {
                    contacts.add(contact)
                }
            }
            contacts
        } else {
            recentContacts
        }
    }

    private fun updateView() {
        // Before start nothing is shown; the lists keep their contents and appear on a later
        // update.
        if (isStarted) {
            numberView.showContacts(filterRecentContacts(), displayList, searchText)
        }
    }

    private fun loadContactPage(page: Int) {
        // With no content resolver nothing is fetched and loading stays false.
        numberView.getContentResolver()?.let {
            loading = true
            val disposable = contactDataSource.fetchContacts(
                it,
                page,
                object : ContactListCallBack {
                    override fun onContactsLoaded(contactList: MutableList<Contact>) {
                        loading = false
                        // Recorded only on success, so the next loadMoreContacts asks for the page
                        // after this one.
                        this@NumberSelectionPresenterImpl.page = page
                        // Page 0 replaces the list so a reload does not duplicate entries; with
                        // pages of 50, 50 and 23 items, the 23-item page ends paging.
                        if (page == 0) {
                            contacts.clear()
                        } else if (contactList.size < 50) {
                            // A page shorter than a full page is the last one
                            hasMore = false
                        }
                        contacts.addAll(contactList)
                        if (isStarted) {
                            // Page 0 redraws the whole view, while later pages send only their new
                            // rows through showPhoneContacts.
                            if (page == 0) {
                                updateView()
                            } else {
                                numberView.showPhoneContacts(contactList)
                            }
                        }
                    }

                    override fun onError(error: Throwable) {
                        loading = false
                        hasMore = false
                        updateView()
                    }
                }
            )
            disposables.add(disposable)
        }
    }

    private fun searchContacts(searchText: String) {
        numberView.getContentResolver()?.let {
            // Cleared up front, so an error shows an empty result list.
            searchResults.clear()
            val disposable = contactDataSource.contactFuzzySearchByPartialNumber(
                it,
                searchText,
                object : ContactListCallBack {
                    override fun onContactsLoaded(contactList: MutableList<Contact>) {
                        // Drops stale results: if the user typed 12 and then 123, late results for
                        // 12 are ignored because the field now holds 123.
                        if (searchText != this@NumberSelectionPresenterImpl.searchText) return
                        searchResults.clear()
                        searchResults.addAll(contactList)
                        updateView()
                    }

                    override fun onError(error: Throwable) {
                        updateView()
                    }
                }
            )
            disposables.add(disposable)
        }
    }

    override fun filterContacts(searchText: String) {
        // Storing the text first lets loadPhoneContacts choose between search and the contact
        // list.
        this.searchText = searchText
        loadPhoneContacts()
    }

    private fun isSearching(): Boolean {
        return searchText.isNotEmpty()
    }

    override fun selectContact(numberView: NumberSelectionView, contact: Contact?) {
        this.numberView = numberView
        // Seeds the search text with the chosen number, or clears it for a null contact; the view
        // is not redrawn here.
        searchText = contact?.number ?: ""
    }

    /**
     * Loads the next page. Page 0 comes from loadPhoneContacts and this call fetches the page
     * after the last loaded one, 1, 2, and so on. It is ignored while searching, while a page is in flight, or
     * after the last page.
     */
    override fun loadMoreContacts() {
        if (isSearching()) return
        if (hasMore && !loading) {
            loadContactPage(page + 1)
        }
    }

    override fun loadPhoneContacts() {
        // Every call re-enables paging, even after the last page was reached.
        hasMore = true
        if (isSearching()) {
            searchContacts(searchText)
            return
        }
        // Cached contacts are shown again without refetching; otherwise the page held in page is
        // fetched, which stays 0 until one loads.
        if (contacts.size > 0) {
            updateView()
        } else {
            loadContactPage(page)
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    override fun loadRecentContacts() {
        // Recent contacts survive restarts and restoreState, so a filled list is just redrawn.
        if (recentContacts.size > 0) {
            updateView()
            return
        }
        // The contact from buildContact, if any, is shown at once and is replaced by the server
        // list when the fetch returns.
        IxdenixTopUpSdk.getInstance().buildContact()?.let {
            recentContacts.add(it)
        }
        updateView()
        numberView.showLoader()
        val disposable = topUpRepository
            .fetchRecentContacts()
            .applySingleSchedulers()
            .subscribe { t1, t2 ->
                if (isStarted) {
                    numberView.hideLoader()
                    // Cleared before either branch, so on an unauthorized error the list stays
                    // empty and updateView is not called.
                    recentContacts.clear()

                    when (t2) {
                        is UnauthorizedException -> notifyUnauthorized()
                        else -> {
                            // A failure other than unauthorized arrives with a null t1 and leaves
                            // the recent list empty.
                            t1?.let {
                                if (it.isNotEmpty()) {
                                    recentContacts.addAll(it)
                                }
                            }
                            updateView()
                        }
                    }
                } else {
                    // Emptied so that the next start fetches the recent contacts again.
                    recentContacts.clear()
                }
            }

        disposables.add(disposable)
    }

    /**
     * Only the search text and recent contacts are saved; phone contacts and search results are
     * fetched again.
     */
    override fun getSavedState(): Bundle {
        val bundle = Bundle()
        bundle.putString("search_text", searchText)
        bundle.putParcelableArrayList("recent_contacts", recentContacts)

        return bundle
    }

    override fun restoreState(bundle: Bundle) {
        // A missing key leaves the current value as it is.
        bundle.getString("search_text")?.let {
            searchText = it
        }
        // API 33 added the typed getParcelableArrayList overload; older versions use the untyped
        // one.
        val contacts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList("recent_contacts", Contact::class.java)
        } else {
            bundle.getParcelableArrayList<Contact>("recent_contacts")
        }
        contacts?.let {
            recentContacts.clear()
            recentContacts.addAll(it)
        }
    }

    companion object {

    }
}
