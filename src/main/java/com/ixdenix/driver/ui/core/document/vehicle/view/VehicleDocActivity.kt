/*
 * Screen listing the documents of one vehicle. On start it either takes the vehicle from the
 * intent and loads its documents, or asks the presenter for the profile, uses its active vehicle
 * and then loads documents, closing if none is active. Tapping an updatable document opens
 * DocHomeActivity for a result. A successful return clears the list, reloads it and tells
 * ProfilePreference that an API call is needed. The documents field and the adapter share one
 * list, and vehicle must be set before the presenter asks for its id.
 */
package com.ixdenix.driver.ui.core.document.vehicle.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.driver.R
import com.ixdenix.driver.common.preference.ProfilePreference
import com.ixdenix.driver.databinding.ActivityVehicleDocBinding
import com.ixdenix.driver.domain.entity.document.Document
import com.ixdenix.driver.domain.entity.document.profile.DriverAccountData
import com.ixdenix.driver.domain.entity.document.profile.Vehicle
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.document.home.view.DocHomeActivity
import com.ixdenix.driver.ui.core.document.vehicle.VehicleDocContract
import com.ixdenix.driver.ui.core.document.vehicle.di.DaggerVehicleDocComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.RecyclerItemClickListener
import com.ixdenix.driver.utility.customview.DividerItemDecorator

class VehicleDocActivity: BaseActivity(), VehicleDocContract.VehicleDocView {

    private lateinit var binding: ActivityVehicleDocBinding

    private lateinit var mPresenter: VehicleDocContract.VehicleDocPresenter

    private var vehicle: Vehicle? = null

    private var documents: ArrayList<Document>? = null

    /**
     * Registered at construction, because the Activity Result API needs registration before the
     * activity starts; clearing the shared list and notifying blanks the rows until the reload
     * answers.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if ((result.resultCode == RESULT_OK)) {
            documents?.clear()
            binding.recyclerView.adapter?.notifyDataSetChanged()
            mPresenter.loadDocuments()
            ProfilePreference.getOrCreate(this).setApiCallNeeded(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVehicleDocBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTitleRes(findViewById<Toolbar>(R.id.toolbar), R.string.vehicle_docs)

        // The presenter must be attached before loadData, which calls it right away.
        initPresenter()
        setupRecyclerView()
        loadData()
    }

    private fun initPresenter() {
        mPresenter = DaggerVehicleDocComponent.newBuilder()
                .setDriverAppComponent(CommonTasks.appComponent)
                .build()
                .presenter
        mPresenter.attachView(this)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@VehicleDocActivity)
            // The divider is added only when the drawable resolves.
            val divider = ContextCompat.getDrawable(this@VehicleDocActivity, R.drawable.div_line_recycler_view)?.let {
                DividerItemDecorator(it)
            }
            divider?.let { addItemDecoration(it) }
        }
        setupItemClicks()
    }

    private fun setupItemClicks() {
        binding.recyclerView.addOnItemTouchListener(RecyclerItemClickListener(this, binding.recyclerView, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Rows exist only after showDocuments has set this list, so it is non-null when a
                // row is clicked.
                val document = documents!![position]
                if (document.canUpdate) {
                    // Taps on rows that cannot be updated are ignored; the result comes back to
                    // resultLauncher.
                    resultLauncher.launch(DocHomeActivity.newIntentWithVehicleId(this@VehicleDocActivity, document, vehicle!!.id!!))
                }
            }

            override fun onItemLongClick(view: View, position: Int) {

            }
        }))
    }

    private fun loadData() {
        if (intent.hasExtra(EXTRA_VEHICLE)) {
            // A vehicle passed by createIntent skips the profile request.
            vehicle = intent.getSerializableExtra(EXTRA_VEHICLE) as Vehicle
            vehicle?.let { bindVehicle(it) }
            mPresenter.loadDocuments()
        } else {
            mPresenter.loadProfile()
        }
    }

    override fun showDocuments(documents: ArrayList<Document>) {
        this.documents = documents
        val adapter = DocumentTitleAdapter(documents)
        binding.recyclerView.adapter = adapter
    }

    override fun showProfile(profileData: DriverAccountData) {
        vehicle = profileData.activeVehicle
        // bindVehicle returns Unit, so the run block runs only when there is no active vehicle;
        // its return stops showProfile before loadDocuments.
        vehicle?.let { bindVehicle(it) } ?: run {
            showMessageRes(R.string.message_no_active_vehicle_found_please_activate_one)
            finish()
            return
        }
        mPresenter.loadDocuments()
    }

    /**
     * Expects a vehicle with a model; a null vehicle or model throws.
     */
    private fun bindVehicle(vehicle: Vehicle?) {
        binding.firstText.text = vehicle!!.model!!.company
        binding.fifthText.text = vehicle.model!!.series
        binding.eighthText.text = vehicle.model!!.year
    }

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * Called by the presenter each time it requests documents, so vehicle and its id must be set
     * by then.
     */
    override fun getVehicleId(): Long {
        return vehicle!!.id!!
    }

    companion object {
        private const val EXTRA_VEHICLE = "vehicle_data"

        /**
         * Without a vehicle the screen finds the active one from the profile (see loadData).
         */
        fun createIntent(activity: Activity, vehicle: Vehicle?): Intent {
            return Intent(activity, VehicleDocActivity::class.java).apply {
                if (vehicle != null) putExtra(EXTRA_VEHICLE, vehicle)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases this view from the presenter when the screen is destroyed.
        mPresenter.detachView()
    }
}
