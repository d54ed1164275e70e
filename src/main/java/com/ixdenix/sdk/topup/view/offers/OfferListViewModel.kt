/*
 * Loads offer packages ten at a time from the repository and exposes the accumulated list, an
 * empty-state flag and the network state as LiveData. The page counter and hasMore decide whether
 * loadNextPage issues another request, and a failed page is rolled back so it can be retried.
 * refresh starts over from page 0 only when nothing has been loaded yet.
 */
package com.ixdenix.sdk.topup.view.offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixdenix.sdk.topup.data.TopUpRepository
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.utils.applySingleSchedulers
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.base.TopUpBaseViewModel

/**
 * Instances can only be created through Factory.
 */
class OfferListViewModel private constructor(
        private val repository: TopUpRepository,
        private val operatorId: Int,
        val offerType: String?
) : TopUpBaseViewModel() {

    class Factory(
            private val topUpRepository: TopUpRepository,
            private val operatorId: Int,
            private val offerType: String?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OfferListViewModel(topUpRepository, operatorId, offerType) as T
        }
    }

    /**
     * page is the index of the most recently requested page, and hasMore turns false once a page
     * returns fewer than count items.
     */
    private var page = 0
    private var hasMore = true

    private val mutableEmptyStateLiveData = MutableLiveData<Boolean>()
    val emptyStateLiveData: LiveData<Boolean>
        get() = mutableEmptyStateLiveData

    private val mutableOffersLiveData = MutableLiveData<List<OfferPackage>>()
    val offersLiveData: LiveData<List<OfferPackage>>
        get() = mutableOffersLiveData

    private fun loadOffers(page: Int) {
        getMutableNetworkState().value = NetworkState.LOADING

        val count = 10
        // For example, page 2 gives skip = 20.
        val skip = page * count

        val disposable = repository.fetchOffers(operatorId, skip, count, offerType)
                .applySingleSchedulers()
                .subscribe { offers, error ->
                    getMutableNetworkState().value = NetworkState.LOADED

                    if (error != null) {
                        // Stepping page back means the next loadNextPage asks for the same page
                        // again.
                        if (page > 0) this.page = page - 1
                        handleError(error)
                        return@subscribe
                    }

                    // An empty first page switches on the empty state and leaves offersLiveData
                    // untouched.
                    if (page == 0) {
                        if (offers == null || offers.isEmpty()) {
                            mutableEmptyStateLiveData.value = true
                            hasMore = false
                            return@subscribe
                        }
                    }

                    // A short page, such as 7 of 10, marks the end.
                    if ((offers?.size ?: 0) < count) {
                        hasMore = false
                    }

                    // Each emission carries every page loaded so far, so a recreated view gets them all.
                    mutableOffersLiveData.value = (mutableOffersLiveData.value ?: emptyList()) + (offers ?: emptyList())
                }
        disposables.add(disposable)
    }

    fun loadNextPage() {
        // Skipping the call while a request is in flight stops repeated scroll events from firing
        // duplicate requests.
        if (!hasMore || getMutableNetworkState().value == NetworkState.LOADING) return

        loadOffers(++page)
    }

    fun refresh() {
        // The check is true when the value is null or empty, for example on first start, and false
        // once offers exist, so a recreated view reuses the loaded list.
        if (offersLiveData.value?.isNullOrEmpty() != false) {
            hasMore = true
            page = 0

            mutableEmptyStateLiveData.value = false

            loadOffers(page)
        }
    }
}
