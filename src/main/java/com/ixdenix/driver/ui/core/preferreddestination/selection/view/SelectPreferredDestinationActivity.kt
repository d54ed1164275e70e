/*
 * Screen where the driver picks one preferred destination, either a zone or a saved address, with
 * the two choices kept mutually exclusive. Startup takes a remaining-ride count from the intent or
 * first asks the presenter for status, then loads addresses and zones. The presenter answers
 * through showAddresses and showZones in either order, and both call matchSavedAddress, so the
 * match runs once both lists are present. selectedZoneIndex and selectedAddressIndex hold the
 * choice, with -1 meaning none. The confirm view emptyText sends whichever is set to the
 * presenter, and a successful update returns the zone name and type to the caller.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.driver.R
import com.ixdenix.driver.common.preference.PreferredDestinationPreference
import com.ixdenix.driver.data.network.model.PreferDestinationStatus
import com.ixdenix.driver.data.network.model.ZoneUpdateRoot
import com.ixdenix.driver.databinding.ActivitySelectPreferredDestinationBinding
import com.ixdenix.driver.domain.entity.ZoneEntity
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.preferreddestination.search.view.PdLocationSearchActivity
import com.ixdenix.driver.ui.core.preferreddestination.selection.PreferredDestinationContract
import com.ixdenix.driver.ui.core.preferreddestination.selection.di.DaggerPrefDestComponent
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.model.AddressListModel
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.view.SaveAddressListActivity
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.view.SaveAddressListAdapter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getSerializableExtraCompat
import com.ixdenix.driver.utility.showDelayed

class SelectPreferredDestinationActivity : BaseActivity(),
    PreferredDestinationContract.PreferredDestinationView, OnRadioButtonCheckedListener {

    private lateinit var binding: ActivitySelectPreferredDestinationBinding
    private lateinit var presenter: PreferredDestinationContract.PreferredDestinationPresenter
    private var zoneAdapter : PreferredDestinationRvAdapter? = null
    private var addressAdapter : SaveAddressListAdapter? = null
    private var zoneEntities : ArrayList<ZoneEntity>? = null
    private var addressListModels : List<AddressListModel>? = null
    private var selectedZoneIndex :Int = -1
    private var selectedAddressIndex :Int = -1
    private var rideRemaining :Int = -1

    /**
     * An address returned by the search screen under selected_address goes straight to
     * presenter.selectAddress, without needing the confirm tap.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) {
            val selectedAddressModel = activityResult?.data?.let { getSerializableExtraCompat(it, "selected_address", AddressListModel::class.java) }
            selectedAddressModel?.let {
                presenter.selectAddress(it)
            }
        }
    }


    /**
     * Must run before any presenter call in onCreate, since presenter is lateinit and would throw
     * if used unset.
     */
    private fun initPresenter() {
        presenter =
            DaggerPrefDestComponent.builder().setDriverAppComponent(CommonTasks.getAppComponent()).build().getPresenter()
        presenter.attachView(this)
    }

    // Selects the saved address that lies at the preferred zone's coordinates instead of the zone itself
    private fun matchSavedAddress(zoneEntities: ArrayList<ZoneEntity>? ,addressListModels: List<AddressListModel>?){

        // Returns until both lists are loaded; whichever of showZones or showAddresses arrives
        // second performs the match.
        if (zoneEntities == null || addressListModels == null){
            return
        }

        val selectedIndex = findPreferredZoneIndex()
        if (selectedIndex == -1){
            return
        }

        val selectedZoneEntity = zoneEntities[selectedIndex]
        // Only a preselected zone whose zone field equals 1 is checked against addresses.
        if (selectedZoneEntity.zone != 1) return

        // Coordinates must be exactly equal, and the first matching address wins because of the
        // break.
        for ((index, item) in addressListModels.withIndex()) {
            if (item.latitude == selectedZoneEntity.lat
                && item.longitude == selectedZoneEntity.lon
            ) {
                item.selected = true
                addressAdapter?.notifyItemChanged(index)
                // Removing the matched zone shifts every later row, so the whole adapter is
                // redrawn, and the zone highlight and index are cleared in favour of the address.
                zoneEntities.removeAt(selectedIndex)
                zoneAdapter?.selectedPosition = -1
                zoneAdapter?.notifyDataSetChanged()
                selectedZoneIndex = -1
                selectedAddressIndex = index
                break
            }
        }
    }



    /**
     * The return inside forEachIndexed exits this function, giving the first zone flagged
     * isSelected; it gives -1 when none is flagged or the list is not loaded.
     */
    private fun findPreferredZoneIndex() : Int{
        zoneEntities?.forEachIndexed{i, zoneEntity ->
            if (zoneEntity.isSelected){
                return i
            }
        }

        return -1
    }

    /**
     * Sets the flag only on the address with data's id and clears it on the others. It returns
     * before touching any view if that address is already the chosen row.
     */
    private fun selectAddress(addressListModels: ArrayList<AddressListModel> ,data: AddressListModel){
        val prevSelectedAddress = selectedAddressIndex
        for ((index,item) in addressListModels.withIndex()){
            if (data.id == item.id){
                if (selectedAddressIndex == index) return

                selectedAddressIndex = index
                item.selected = true
            }
            else{
                item.selected = false
            }
        }

        // The previous row is redrawn only when there was one, so its highlight goes away.
        if (prevSelectedAddress != -1){
            addressAdapter?.notifyItemChanged(prevSelectedAddress)
        }

        addressAdapter?.notifyItemChanged(selectedAddressIndex)

        // Choosing an address clears any zone choice, so only one selection is ever sent on
        // confirm.
        if(selectedZoneIndex != -1){
            zoneAdapter?.selectedPosition = -1
            zoneAdapter?.notifyItemChanged(selectedZoneIndex)
            selectedZoneIndex = -1
        }

        binding.emptyText.isEnabled =true
    }

    /**
     * Any remaining count above 1 uses the plural format; for example, 3 fills the format with 3,
     * while 1, 0 or -1 use the singular text.
     */
    private fun setupViews(remaining : Int) {
        binding.primaryList.layoutManager = LinearLayoutManager(this)
        if (remaining > 1){
            binding.primaryTitle.text = HtmlCompat.fromHtml(getString(R.string.confirm_your_destination_format, remaining),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
        else{
            binding.primaryTitle.text = HtmlCompat.fromHtml(getString(R.string.confirm_your_destination_singular),
                HtmlCompat.FROM_HTML_MODE_COMPACT)
        }


        // Opens location search with the remaining count; its result comes back through
        // resultLauncher.
        binding.card.setOnClickListener {
            resultLauncher.launch(Intent(PdLocationSearchActivity.createIntent(this, remaining)) )
            CommonTasks.getCoreEventService().trackLocationSearchClicked()
        }


        // Confirm sends the chosen zone if there is one, or else the chosen address; with neither
        // chosen the tap does nothing.
        binding.emptyText.setOnClickListener {
            if (selectedZoneIndex != -1){
               zoneEntities?.let {
                   presenter.selectZone(it[selectedZoneIndex])
               }
                CommonTasks.getCoreEventService().trackZoneConfirmed()
            }
            else{
                addressListModels?.let {
                    if (selectedAddressIndex != -1){
                        presenter.selectAddress(it[selectedAddressIndex])
                    }
                }
            }
        }
    }

    // Moves the stored preferred zones to the top, in sorted order
    private fun reorderZones(zoneEntities: ArrayList<ZoneEntity>){

        // For example, stored names B and A sort to A, B. A is moved to index 0 and then B to
        // index 1, ahead of every other zone. A name with no match is skipped, but its index is
        // still used up.
        val list = CommonTasks.getAppComponent().preferredDestinationPreference().getRecentPreferredLocations()
        list.sort()

        for (i in list.indices){

            val zone = ZoneEntity()
            zone.name = list[i]

            if (zoneEntities.indexOf(zone) != -1){
                // The removal goes through this.zoneEntities, which showZones sets to this same
                // list before calling, so the remove and the insert act on one list.
                zoneEntities.add(i, this.zoneEntities!!.removeAt(this.zoneEntities!!.indexOf(zone)))
            }
        }
    }

    /**
     * Adds the name to the stored recent locations that reorderZones and the adapter's icons read
     * on later loads.
     */
    private fun saveZoneName(name: String){
        PreferredDestinationPreference.getOrCreate(this).addPreferredLocation(name)
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun showZones(zoneEntities: ArrayList<ZoneEntity>) {
        this.zoneEntities = zoneEntities
        // The server's preselected zone is used only while no address is selected. The index is
        // taken after reorderZones runs, so it is the row the list shows.
        reorderZones(zoneEntities)
        selectedZoneIndex = if (selectedAddressIndex == -1) findPreferredZoneIndex() else -1
        // The stored names are passed again so rows for recent zones get the filled icon.
        zoneAdapter = PreferredDestinationRvAdapter(zoneEntities, CommonTasks.getAppComponent().preferredDestinationPreference().getRecentPreferredLocations()).apply {
            this.selectedPosition = selectedZoneIndex
            this.checkedListener = this@SelectPreferredDestinationActivity
        }
        binding.primaryList.adapter = zoneAdapter
        // Runs last so that a matching saved address can take over from the highlight just set.
        matchSavedAddress(zoneEntities, addressListModels)
    }

    override fun showStatus(preferDestinationStatus: PreferDestinationStatus) {
        // Closes unless the feature is global, the driver is eligible, and remaining is nonzero
        // and not above limit; for example, remaining 4 with limit 3 closes the screen.
        if (!preferDestinationStatus.isGlobal || !preferDestinationStatus.isEligibility
            || preferDestinationStatus.remaining == 0 || preferDestinationStatus.remaining > preferDestinationStatus.limit) {
            finish()
            return
        }
        rideRemaining = preferDestinationStatus.remaining
        setupViews(rideRemaining)
        presenter.loadSavedAddresses()
        presenter.loadZones()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPreferredDestinationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initPresenter()
        setupToolbarTitleRes(binding.toolbar, R.string.tat_select_preffered_destination)

        // A count in the intent skips the status request; otherwise showStatus does the same
        // loading after it passes its checks. A missing count reads as 0.
        if (intent.hasExtra(KEY_RIDE_REMAINING)){
            rideRemaining = intent.getIntExtra(KEY_RIDE_REMAINING, 0)
            presenter.loadSavedAddresses()
            presenter.loadZones()
            setupViews(rideRemaining)
            return
        }

        presenter.loadPreferredStatus()



    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    override fun showAddresses(addressListModels: ArrayList<AddressListModel>) {

        // With an empty list, addressListModels stays null and no address adapter is set, so
        // confirming can only send a zone.
        if (addressListModels.isEmpty()){
            return
        }

        this.addressListModels = addressListModels

        // Of the three callbacks only onChangeLocation does anything, and it routes the tapped
        // address to selectAddress.
        addressAdapter = SaveAddressListAdapter(addressListModels, addressListModels.size, object : SaveAddressListActivity.AdapterListener {
            override fun onDeleteAddress(listModel: AddressListModel) {

            }

            override fun onPickLocation(listModel: AddressListModel) {

            }

            override fun onChangeLocation(listModel: AddressListModel) {
                selectAddress(addressListModels, listModel)
            }
        },  false)


        binding.secondaryList.adapter = addressAdapter
        matchSavedAddress(zoneEntities, addressListModels)
        binding.secondaryList.showDelayed()


    }

    override fun showZoneUpdated(zoneUpdateRoot: ZoneUpdateRoot, type: Int) {
        // With null data nothing happens and the screen stays open.
        zoneUpdateRoot.data?.let {


            // zoneName is stored as given, even when a local name is returned below.
            saveZoneName(it.zoneName ?: "")

            val resultIntent = Intent()
            var zoneName =  it.zoneName

            // The local name is returned only outside the English locale and only when it is
            // non-empty.
            if (CommonTasks.getLocale() != "en" && !TextUtils.isEmpty(it.localZoneName) ){
                zoneName = it.localZoneName
            }
            resultIntent.putExtra("zone_name", zoneName)
            resultIntent.putExtra("address_type", type)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun showNoStatus() {
        finish()
    }


    /**
     * Both factories build the same intent carrying the count, which makes onCreate skip the
     * status request.
     */
    companion object{
        private const val KEY_RIDE_REMAINING = "ride_remaining"

        fun createRideIntent(activity: Activity, ridesRemaining : Int): Intent{

            return Intent(activity, SelectPreferredDestinationActivity::class.java).apply {
                putExtra(KEY_RIDE_REMAINING, ridesRemaining)
            }

        }
        fun createIntent(activity: Activity, rideRemaining: Int): Intent{

            return Intent(activity, SelectPreferredDestinationActivity::class.java).putExtra(KEY_RIDE_REMAINING, rideRemaining)

        }
    }

    /**
     * The adapter calls this before it moves its own highlight. Picking the row that is already
     * chosen changes nothing here. Otherwise the zone is recorded, confirming is enabled, and any
     * address choice is cleared and redrawn.
     */
    override fun onRadioChecked(position: Int) {
        if(position == selectedZoneIndex) return
        selectedZoneIndex = position
        binding.emptyText.isEnabled = true
        if(selectedAddressIndex != -1) {
            addressListModels?.let {
                it[selectedAddressIndex].selected = false
            }

            addressAdapter?.notifyItemChanged(selectedAddressIndex)
            selectedAddressIndex = -1
        }


    }
}
