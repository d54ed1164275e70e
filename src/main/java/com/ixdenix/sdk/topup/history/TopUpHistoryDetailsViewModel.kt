/*
 * Holds the state for a top-up history details screen: one history record, exposed as LiveData,
 * and one offer package, read through a plain getter. The Factory can seed the record, and
 * loadHistory can later replace it. loadHistory switches the inherited network state to LOADING
 * and back around a repository Single. fetchOffer runs the same kind of call but stores its result
 * without notifying anyone, so callers only see it by calling getOfferPackage. Both subscriptions
 * go into the inherited disposables container.
 */
package com.ixdenix.sdk.topup.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixdenix.sdk.topup.data.TopUpRepository
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.data.model.api.UnauthorizedException
import com.ixdenix.sdk.topup.utils.applySingleSchedulers
import com.ixdenix.sdk.topup.utils.notifyUnauthorized
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.base.TopUpBaseViewModel

class TopUpHistoryDetailsViewModel private constructor(
    private val repository: TopUpRepository,
    historyEntity: TopUpHistoryEntity?
) : TopUpBaseViewModel() {

    /**
     * The value stays unset (null) until a non-null entity is seeded or a load succeeds.
     */
    private val history = MutableLiveData<TopUpHistoryEntity?>()
    private var offerPackage: OfferPackage? = null

    init {
        // A null entity is skipped rather than posted, so observers get no initial emission.
        historyEntity?.let { history.value = it }
    }

    fun getHistory(): LiveData<TopUpHistoryEntity?> = history

    fun getOfferPackage(): OfferPackage? = offerPackage

    fun fetchOffer(operatorId: Int, offerId: Long) {
        val disposable = repository.getOffer(operatorId, offerId)
            .applySingleSchedulers()
            .subscribe { offer, throwable ->
                when {
                    // An unauthorized error notifies the caller; any other failure goes through
                    // handleError and leaves offerPackage at its previous value, which may be null.
                    throwable is UnauthorizedException -> {
                        notifyUnauthorized()
                    }
                    throwable != null -> {
                        handleError(throwable)
                    }
                    offer != null -> {
                        offerPackage = offer
                    }
                }
            }
        disposables.add(disposable)
    }

    fun loadHistory(refCode: Long) {
        // Set on the caller's thread before subscribing, so observers see LOADING at once.
        getMutableNetworkState().value = NetworkState.LOADING
        val disposable = repository.getTopUpHistory(refCode)
            .applySingleSchedulers()
            .subscribe { result, throwable ->
                getMutableNetworkState().value = NetworkState.LOADED
                if (throwable != null) {
                    handleError(throwable)
                } else {
                    // This overwrites any entity seeded through the Factory.
                    history.value = result
                }
            }
        disposables.add(disposable)
    }

    class Factory(
        private val topUpRepository: TopUpRepository,
        private val historyEntity: TopUpHistoryEntity?
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The modelClass argument is ignored, so this factory always builds this view model
            // and casts it to T.
            return TopUpHistoryDetailsViewModel(topUpRepository, historyEntity) as T
        }
    }
}
