/*
 * Lets the user choose a preferred destination, either from typed address suggestions or from a
 * map pick, and returns it as an AddressListModel under the selected_address extra before
 * finishing. Typed text is debounced and passed to the presenter, which calls back showLoading,
 * hideLoading and showSuggestions. Tapping a suggestion marks it selected, and the done control
 * then returns it. The map path launches LocationPickerActivity and forwards the address it
 * returns. Each time a new list arrives, suggestions, adapter and selectedIndex are replaced
 * together.
 */
package com.ixdenix.driver.ui.core.preferreddestination.search.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.BlendModeCompat
import com.jakewharton.rxbinding4.widget.textChanges
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityPdLocationSearchBinding
import com.ixdenix.driver.domain.entity.saveadress.sugesstion.AddressResult
import com.ixdenix.driver.domain.entity.saveadress.sugesstion.AddressSuggestionRoot
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.diagnostics.models.GeoCode
import com.ixdenix.driver.ui.core.locationpicker.view.AddressSuggestionAdapter
import com.ixdenix.driver.ui.core.locationpicker.view.LocationPickerActivity
import com.ixdenix.driver.ui.core.preferreddestination.search.PdLocationSearchContract
import com.ixdenix.driver.ui.core.preferreddestination.search.di.DaggerPdLocationSearchComponent
import com.ixdenix.driver.ui.core.preferreddestination.search.di.PdLocationSearchComponent
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.model.AddressListModel
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.scrollToTop
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.tintDrawable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class PdLocationSearchActivity : BaseActivity(), PdLocationSearchContract.PdLocationSearchView {
    private lateinit var binding: ActivityPdLocationSearchBinding
    private lateinit var presenter: PdLocationSearchContract.PdLocationSearchPresenter

    /**
     * Last list shown; selectedIndex is a position in this list.
     */
    private var suggestions: List<AddressResult>? = null
    private var adapter: AddressSuggestionAdapter? = null
    private var geoCode: GeoCode = GeoCode()
    /**
     * -1 means no suggestion is selected; showSuggestions resets it to -1 for every new list.
     */
    private var selectedIndex: Int = -1

    /**
     * Registered as a property initialiser so registration happens while the activity is being
     * created, before it starts, as the Activity Result API requires.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
            val selectedAddress = data?.getSerializableExtra(RESULT_ADDRESS_ITEM) as AddressListModel

            // The picker's address is passed back under the same key as a typed pick, so the
            // caller reads one extra whichever path was used.
            val intent = Intent()
            intent.putExtra(RESULT_ADDRESS_ITEM, selectedAddress)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        private const val RESULT_ADDRESS_ITEM = "selected_address"
        private const val EXTRA_REMAINING_COUNT = "pd_remaining_count"
        /**
         * remainingCount travels as an extra and is read back in the map path, where it defaults
         * to 1 if missing.
         */
        fun createIntent(activity: Activity, remainingCount: Int): Intent {
            val intent = Intent(activity, PdLocationSearchActivity::class.java)
            intent.putExtra(EXTRA_REMAINING_COUNT, remainingCount)
            return intent
        }
    }

    private fun initPresenter() {
        val component: PdLocationSearchComponent = DaggerPdLocationSearchComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
        presenter = component.getPresenter()
        presenter.attachView(this)
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdLocationSearchBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The presenter must exist before setupSearchInput subscribes, because the text subscriber
        // calls presenter.search.
        initPresenter()

        setupButtons()
        setupSearchInput()

        binding.searchEt.requestFocus()
        CommonTasks.attachTouchHideKeyboard(this, binding.rootLayout)
        binding.searchEt.postDelayed({
            CommonTasks.showKeyboard(this, binding.searchEt)
        }, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun setupSearchInput() {
        binding.searchEt.textChanges()
            .debounce { text: CharSequence ->
                if (text.isEmpty()) {
                    setClearButtonActive(false)
                    Observable.empty<CharSequence>().delay(100, TimeUnit.MILLISECONDS)
                } else {
                    setClearButtonActive(true)
                    Observable.empty<CharSequence>().delay(300, TimeUnit.MILLISECONDS)
                }
            }
            .skip(1) // Skip the first trigger for load
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text: CharSequence ->
                binding.recyclerView.hideView()

                val searchTerm = text.toString()
                // Text equal to geoCode.address is not searched, and empty text makes no request;
                // in both cases the list just stays hidden.
                if (searchTerm == geoCode.address) return@subscribe
                if (searchTerm.isNotEmpty()) presenter.search(searchTerm)
            }
    }

    // region == Assign Button Clicks

    private fun setupButtons() {
        binding.resultCard.setOnClickListener {
            // Map Location picker
            val addressModel = AddressListModel(-1, 2094)

            // cityId carries the count from createIntent, defaulting to 1 when the extra is
            // absent.
            addressModel.cityId = intent.getIntExtra(EXTRA_REMAINING_COUNT, 1)
            val title = getString(R.string.preferred_destination_pick_location_title)
            activityLauncher.launch(LocationPickerActivity.newIntent(this, title, addressModel))
        }
        // search close button
        binding.searchIcon.setOnClickListener { binding.searchEt.setText("") }

        // Done Button
        binding.emptyText.setOnClickListener {
            // Nothing is returned until a suggestion from the current list has been tapped.
            if (selectedIndex == -1) return@setOnClickListener
            val selectedAddress = suggestions?.get(selectedIndex) ?: return@setOnClickListener

            returnSelectedAddress(selectedAddress)
        }

        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun returnSelectedAddress(selectedAddress: AddressResult) {
        val intent = Intent()

        val addressModel = AddressListModel(1, 2094)
        addressModel.address = selectedAddress.address
        addressModel.latitude = selectedAddress.lat
        addressModel.longitude = selectedAddress.lon

        intent.putExtra(RESULT_ADDRESS_ITEM, addressModel)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setClearButtonActive(isActive: Boolean) {
        // The icon is tinted black while the field has text and gray when it is empty; if the
        // drawable can't be loaded, the background is set to null.
        var drawable = AppCompatResources.getDrawable(this, R.drawable.to_clear)
        if (drawable != null) tintDrawable(
            drawable,
            this,
            if (isActive) R.color.black__ else R.color.gray__,
            BlendModeCompat.SRC_IN
        )

        binding.searchIcon.background = drawable
    }
    // endregion

    private fun updateSelection(model: AddressSuggestionRoot, selectedAddress: AddressResult) {
        val lastIndex = selectedIndex
        // Matches by equality, marks only the matching item selected, clears the flag on the rest
        // and records the match's index; with no match, selectedIndex keeps its previous value.
        model.addresses.forEachIndexed { index, address ->
            if (selectedAddress == address) {
                selectedIndex = index
                address.selected = true
            } else
                address.selected = false
        }

        // Only the old and new rows are rebound: moving from index 2 to index 4 refreshes rows 2
        // and 4, not the whole list.
        if (lastIndex != -1) adapter?.notifyItemChanged(lastIndex)
        adapter?.notifyItemChanged(selectedIndex)

        binding.emptyText.isEnabled = true

        hideKeyboard()
    }

    // region == Implement presenter interface

    override fun showLoading() {
        binding.shimmerLayout.visibility = View.VISIBLE
    }


    override fun hideLoading() {
        binding.shimmerLayout.visibility = View.GONE
    }

    override fun showSuggestions(addressSuggestionRoot: AddressSuggestionRoot) {
        // The new list, a fresh adapter bound to it and a cleared selection are set together, so a
        // stored index refers to this list.
        this.suggestions = addressSuggestionRoot.addresses
        selectedIndex = -1

        adapter = AddressSuggestionAdapter(addressSuggestionRoot.addresses, object : ItemClickListener<AddressResult> {
            override fun onItemClick(value: AddressResult) {
                updateSelection(addressSuggestionRoot, value)
            }
        }, true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.showView()
        binding.recyclerView.scrollToTop()
    }

    // endregion
}
