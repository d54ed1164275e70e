/*
 * Fetches saved addresses, maps them into a fixed two-slot list, and deletes single entries
 * through CoreApiHelper. Each request's Disposable is added to the shared disposables. Results
 * reach the UI only through activeView, which is null once detached, so late callbacks are
 * dropped. The list models it builds are handed to the view and later changed in place by
 * deleteAddress, so the view redraws the same objects instead of getting a new list.
 */
package com.ixdenix.driver.ui.core.profile.saveadress.addresslist.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.saveadress.SavedAddress
import com.ixdenix.driver.domain.entity.saveadress.SavedAddressesRoot
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.SaveAddressListContract
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.model.AddressListModel
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

import retrofit2.Response

class SaveAddressListPresenterImpl constructor(
	compositeDisposable: CompositeDisposable,
	session: Session,
	appEventTracker: AppEventTracker,
	private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<SaveAddressListContract.SaveAddressListView>(
	compositeDisposable, session,
	appEventTracker
), SaveAddressListContract.SaveAddressListPresenter {

	override fun loadAddresses() {
		// Success and error both call hideWheelProgress on the view.
		activeView?.hideCustomDialog()
		disposables.add(
			coreApiHelper.getSavedAddresses(object :
				ApiCallBack<SavedAddressesRoot> {
				override fun onSuccess(savedAddressesRoot: SavedAddressesRoot) {
					activeView?.run {
						hideWheelProgress()
						// The view is passed in so the mapping can call it without checking for
						// null again.
						populateAddressList(savedAddressesRoot, this)
					}
				}

				override fun onError(t: Throwable) {
					activeView?.run {
						hideWheelProgress()
						this@SaveAddressListPresenterImpl.handleError(t)
					}
				}
			})
		)
	}

	private fun populateAddressList(
		root: SavedAddressesRoot,
		view: SaveAddressListContract.SaveAddressListView
	) {
		val addressList = ArrayList<AddressListModel>()
		// A placeholder slot has id -1, and deleteAddress resets a slot to -1, so -1 marks a slot
		// with no saved address: type 0 is at index 0 and type 1 at index 1.
		val model0 = AddressListModel(-1, 0)
		val model1 = AddressListModel(-1, 1)
		addressList.add(model0)
		addressList.add(model1)
		// Each saved address fills the slot of its address type; other types are skipped
		for (address in root.addresses) {
			// If several addresses share a type, the last one wins. For example, types [1, 0, 1]
			// leave slot 1 holding the third address.
			when (address.addressType){
				0 -> {
					copyAddressToModel(addressList[0],address)
				}
				1 -> {
					copyAddressToModel(addressList[1],address)
				}
			}
		}
		// Always two rows, even when the server returns no addresses.
		view.showAddressList(addressList)

	}

	/**
	 * Overwrites the placeholder id with the server id, which deleteAddress later sends.
	 */
	private fun copyAddressToModel(model: AddressListModel, address: SavedAddress) {
		model.address = address.address
		model.id = address.id
		model.latitude = address.lat
		model.longitude = address.lon
	}

	/**
	 * Sends the model's current id. A placeholder row would send -1.
	 */
	override fun deleteAddress(listModel: AddressListModel) {
		activeView?.hideCustomDialog()
		disposables.add(
			coreApiHelper.deleteSavedAddress(listModel.id, object :
				ApiCallBack<Response<Void>> {
				override fun onSuccess(emptyResponse: Response<Void>) {
					activeView?.run {
						hideWheelProgress()
						// Clears the same instance the adapter holds, so showAddressMessage's
						// notifyDataSetChanged shows the slot as empty without reloading.
						listModel.address = ""
						listModel.id = -1
						showAddressMessage(listModel.addressType)
					}
				}

				override fun onError(t: Throwable) {
					t.printStackTrace()
					activeView?.run {
						hideWheelProgress()
						this@SaveAddressListPresenterImpl.handleError(t)
					}
				}

			})
		)
	}
}
