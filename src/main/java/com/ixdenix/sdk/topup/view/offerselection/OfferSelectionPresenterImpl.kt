/*
 * Keeps the offer-selection state for one operator: the cached offer list, the operator id, the
 * selected offer id and that offer's list index. initialize reads the operator and offer from the
 * listener's entity, and loadOffers then either fetches a page of offers, fetches one offer by id,
 * or shows the cached list again. Picks and position changes update the selection and report it to
 * the listener. getSavedState and restoreState round-trip the same four values through a Bundle
 * under fixed keys, and each subscription is added to the inherited disposables.
 */
package com.ixdenix.sdk.topup.view.offerselection

import android.os.Build
import android.os.Bundle

import com.ixdenix.sdk.topup.data.TopUpRepository
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.data.model.api.UnauthorizedException
import com.ixdenix.sdk.topup.utils.applySingleSchedulers
import com.ixdenix.sdk.topup.utils.notifyUnauthorized
import com.ixdenix.sdk.topup.view.OnTopUpEntityChangeListener
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.base.TopUpBasePresenter

internal class OfferSelectionPresenterImpl : TopUpBasePresenter(), OfferSelectionContract.OfferSelectionPresenter {
    private lateinit var topUpRepository: TopUpRepository
    private lateinit var offerSelectionView: OfferSelectionContract.OfferSelectionView
    private var listener: OnTopUpEntityChangeListener? = null
    private val offers = arrayListOf<OfferPackage>()
    private var operatorId: Int = 0
    private var selectedOfferId: Long = 0
    /**
     * A value of -1 means the selected offer's position in offers is not known; loadOffers
     * searches for it only in that case.
     */
    private var selectedIndex: Int = -1

    private fun updateOperatorId(operatorId: Int) {
        if (this.operatorId != operatorId) {
            this.operatorId = operatorId
        }
    }

    /**
     * Returns the operator id, not an offer index; selectPosition compares its argument against
     * this same value.
     */
    override val selectedPosition: Int
        get() = operatorId

    override fun loadOffers() {
        // The branch depends on whether offers are cached and whether an offer id is preselected.
        // For example, after initialize sets offer id 42 with an empty list, this fetches only
        // that offer.
        if (offers.isEmpty() && selectedOfferId == 0L) {
            loadOperatorOffers(operatorId)
        } else if (offers.isEmpty() && selectedOfferId != 0L) {
            loadOfferById(operatorId, selectedOfferId)
        } else if (offers.isNotEmpty() && selectedOfferId == 0L) {
            offerSelectionView.showOffers(offers)
        } else if (offers.isNotEmpty() && selectedOfferId != 0L) {
            offerSelectionView.showOffers(offers)
            if (selectedIndex == -1) {
                // This local shadows the field, which is assigned once after the loop and stays -1
                // if no cached offer has selectedOfferId.
                var selectedIndex = -1
                for ((index, offerPackage) in offers.withIndex()) {
                    if (offerPackage.id == selectedOfferId) {
                        selectedIndex = index
                        break
                    }
                }
                this.selectedIndex = selectedIndex
            }
            if (selectedIndex > -1) {
                offerSelectionView.scrollToPosition(selectedIndex)
            }
        }
    }

    override fun initialize(
        topUpRepository: TopUpRepository,
        offerSelectionView: OfferSelectionContract.OfferSelectionView,
        listener: OnTopUpEntityChangeListener?
    ) {
        this.topUpRepository = topUpRepository
        this.offerSelectionView = offerSelectionView
        this.listener = listener
        // initialize must run before any other method, because reading the lateinit repository or
        // view earlier throws UninitializedPropertyAccessException.
        listener?.let {
            it.getTopUpEntity()?.let { topUpEntity ->
                topUpEntity.operator?.let { operatorPackage ->
                    updateOperatorId(operatorPackage.operatorId)
                }
                topUpEntity.offerPackage?.let { offerPackage ->
                    selectedOfferId = offerPackage.id
                }
            }
        }
    }

    override fun getSavedState(): Bundle {
        val outState = Bundle()
        outState.putInt("selected_index", selectedIndex)
        outState.putInt("operator_id", operatorId)
        outState.putLong("selected_offer_id", selectedOfferId)
        outState.putParcelableArrayList("offers", offers)
        return outState
    }

    fun loadOperatorOffers(operatorId: Int) {
        updateOperatorId(operatorId)
        offers.clear()
        offerSelectionView.showNetworkState(NetworkState.LOADING)
        // Passes 0 and PER_PAGE (5) to fetchOffers; the list was cleared just before, so results
        // replace any earlier ones.
        val disposable = topUpRepository.fetchOffers(operatorId, 0, PER_PAGE)
            .applySingleSchedulers()
            .subscribe { offers, throwable ->
                offerSelectionView.showNetworkState(NetworkState.LOADED)
                // On an unauthorized error the list stays empty. Other errors reach the else
                // branch with null offers and end in showEmpty.
                if (throwable is UnauthorizedException) {
                    notifyUnauthorized()
                } else {
                    offers?.let { this.offers.addAll(it) }
                    if (this.offers.size > 0) {
                        offerSelectionView.showOffers(offers!!)
                        // indexOfFirst gives -1 when selectedOfferId is 0 or not in the page, so
                        // no scroll happens.
                        selectedIndex = offers.indexOfFirst { it.id == selectedOfferId }
                        if (selectedIndex > -1) {
                            offerSelectionView.scrollToPosition(selectedIndex)
                        }
                    } else {
                        offerSelectionView.showEmpty()
                    }
                }
            }
        disposables.add(disposable)
    }

    fun loadOfferById(operatorId: Int, offerId: Long) {
        updateOperatorId(operatorId)
        offers.clear()
        offerSelectionView.showNetworkState(NetworkState.LOADING)
        val disposable = topUpRepository.getOffer(operatorId, offerId)
            .applySingleSchedulers()
            .subscribe { offerPackage, throwable ->
                offerSelectionView.showNetworkState(NetworkState.LOADED)
                if (throwable is UnauthorizedException) {
                    notifyUnauthorized()
                } else {
                    // The fetched offer is reported to the listener as selected and becomes the
                    // only list entry, at index 0.
                    offerPackage?.let {
                        listener?.onOfferPackageSelected(it)
                        offers.add(it)
                    }
                    offerSelectionView.showOffers(offers)
                    if (offers.size > 0) {
                        offerSelectionView.scrollToPosition(0)
                    } else {
                        offerSelectionView.showEmpty()
                    }

                }
            }
        disposables.add(disposable)
    }

    override fun onOfferPicked(offerPackage: OfferPackage) {
        selectedOfferId = offerPackage.id
        offerSelectionView.clearSelection()
        // indexOf relies on OfferPackage equality. A missing offer is prepended to both the list
        // and the view, so their indices stay aligned.
        var index = offers.indexOf(offerPackage)
        if (index == -1) {
            offers.add(0, offerPackage)
            offerSelectionView.insertOffer(0, offerPackage)
            index = 0
        }
        offerSelectionView.scrollToPosition(index)
        selectedIndex = index
        listener?.onOfferPackageSelected(offerPackage)
    }

    /**
     * Takes the index from the caller as given, without checking it against offers.
     */
    override fun setOfferAt(index: Int, offerPackage: OfferPackage) {
        selectedOfferId = offerPackage.id
        selectedIndex = index
        listener?.onOfferPackageSelected(offerPackage)
    }

    /**
     * Clears the selection only; nothing is fetched again here.
     */
    override fun retry() {
        selectedIndex = -1
        selectedOfferId = 0
        offerSelectionView.clearSelection()
    }

    override fun restoreState(savedInstanceState: Bundle) {
        // The defaults match the fields' initial values, so missing keys give the unselected
        // state.
        selectedIndex = savedInstanceState.getInt("selected_index", -1)
        operatorId = savedInstanceState.getInt("operator_id", 0)
        selectedOfferId = savedInstanceState.getLong("selected_offer_id", 0)
        // On API 33 and above the typed overload is used; older versions use the generic form.
        val offerPackages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getParcelableArrayList("offers", OfferPackage::class.java)
        } else {
            savedInstanceState.getParcelableArrayList<OfferPackage>("offers")
        }
        // If the Bundle holds no list, the current offers are left as they are.
        offerPackages?.let {
            offers.clear()
            offers.addAll(it)
        }

    }

    override fun selectPosition(position: Int) {
        // Only a different id resets the selection and reloads. For example, with operatorId 3,
        // selectPosition(3) does nothing, while selectPosition(7) clears the selection and fetches
        // offers for 7.
        if (this.operatorId != position) {
            updateOperatorId(position)
            selectedIndex = -1
            selectedOfferId = 0
            offerSelectionView.clearSelection()
            loadOperatorOffers(position)
        }
    }

    companion object {
        private const val PER_PAGE = 5
    }

}
