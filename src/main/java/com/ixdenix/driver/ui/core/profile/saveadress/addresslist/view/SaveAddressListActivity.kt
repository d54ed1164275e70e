/*
 * Shows the user's two saved-address slots and sends each row action to a delete confirmation or
 * the location picker. onCreate wires the presenter before requesting data. Each loaded list
 * builds a fresh adapter, and a successful picker result triggers a full reload. Deletion changes
 * the shared row models in place and then asks the adapter to redraw.
 */
package com.ixdenix.driver.ui.core.profile.saveadress.addresslist.view

import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivitySaveAddressListBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.locationpicker.view.LocationPickerActivity
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.SaveAddressListContract
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.di.DaggerSaveAddressListComponent
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.model.AddressListModel
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.AppDialog

class SaveAddressListActivity : BaseActivity(), SaveAddressListContract.SaveAddressListView {
	/**
	 * Row callbacks that the adapter passes to each view holder.
	 */
	interface AdapterListener {
		fun onDeleteAddress(listModel: AddressListModel)
		fun onPickLocation(listModel: AddressListModel)
		fun onChangeLocation(listModel: AddressListModel)
	}

	private lateinit var binding: ActivitySaveAddressListBinding
	private lateinit var presenter: SaveAddressListContract.SaveAddressListPresenter
	private var adapter: SaveAddressListAdapter? = null
	/**
	 * Records the row last sent to the location picker.
	 */
	private var selectedModel: AddressListModel? = null

	/**
	 * Registered as a field initializer, before the activity starts. Only RESULT_OK reloads; a
	 * cancelled pick leaves the list as it is.
	 */
	private val resultLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == RESULT_OK) {
				presenter.loadAddresses()
			}
		}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivitySaveAddressListBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// Must come before loadAddresses, because presenter is lateinit and would throw if read
		// uninitialized.
		initPresenter()
		binding.run {
			setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.save_address))
			presenter.loadAddresses()
		}
	}

	private fun initPresenter() {
		presenter = DaggerSaveAddressListComponent.builder()
			.driverAppComponent(CommonTasks.getAppComponent())
			.build()
			.getPresenter()
		// Attaching makes activeView non-null, so load callbacks can reach this screen.
		presenter.attachView(this)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Detaching means callbacks that finish after destroy find no view and do nothing.
		presenter.detachView()
	}

	override fun showAddressList(addressList: ArrayList<AddressListModel>) {
		// Replaces any previous adapter, with the item count fixed at the list size and actions
		// shown.
		adapter = SaveAddressListAdapter(
			addressList,
			addressList.size,
			object : AdapterListener {
				override fun onDeleteAddress(listModel: AddressListModel) {
					showDeleteDialog(listModel)
				}

				override fun onPickLocation(listModel: AddressListModel) {
					selectedModel = listModel
					// Type 0 gets the plain address title, and every other type gets the origin
					// title.
					val title = if (listModel.addressType == 0) {
						getString(R.string.pick_address)
					} else {
						getString(R.string.pick_origin_address)
					}

					resultLauncher.launch(LocationPickerActivity.newIntent(this@SaveAddressListActivity, title, listModel))
				}

				override fun onChangeLocation(listModel: AddressListModel) {
					selectedModel = listModel
					val title = if (listModel.addressType == 0) {
						getString(R.string.set_address)
					} else {
						getString(R.string.set_origin_address)
					}
					resultLauncher.launch(LocationPickerActivity.newIntent(this@SaveAddressListActivity, title, listModel))
				}

			},
			true
		)
		binding.addressList.adapter = adapter
	}

	/**
	 * Nothing is deleted until the positive button is clicked; the negative button only closes the
	 * dialog.
	 */
	private fun showDeleteDialog(listModel: AddressListModel) {

		val titleRes = if (listModel.addressType == 0) {
			R.string.delete_address_title
		} else {
			R.string.delete_origin_address
		}
		AppDialog.IxdenixDialogBuilder(this)
			.setTitleRes(titleRes)
			.setDescriptionRes(R.string.delete_address_description)
			.setNegativeTextRes(R.string.no)
			.setIcon(R.drawable.ic_info)
			.setTitleBackgroundColor(R.color.ixdenix_white)
			.setPositiveListener(object : AppDialog.DialogClickListener {
				override fun onClick() {
					presenter.deleteAddress(listModel)
				}
			})
			.build()
			.show()

	}

	override fun handleNavigateUp() {
		finish()
	}

	/**
	 * Type 1 shows the origin message, and any other type shows the user-address message.
	 */
	override fun showAddressMessage(addressType: Int) {
		CommonTasks.showSnackbar(
			this,
			getString(if (addressType == 1) R.string.origin_address_deleted else R.string.user_address_deleted)
		)
		// Needed because the presenter changed a model the adapter already holds rather than
		// sending a new list.
		adapter?.notifyDataSetChanged()
	}

}
