/*
 * Shows a driver's personal profile: name, number, rating, photo, birth date, status badge, a list
 * of documents, and score/improvement tabs. The profile comes either from a parcelable intent
 * extra or from the presenter. Documents are always requested from the presenter. The presenter
 * reports back through the view methods, which fill the two shared fields `profileData` and
 * `documents`. `onCreate` must attach the presenter before `loadProfile`, because that method
 * calls the presenter straight away. The edit menu action starts a driver-status check, and the
 * presenter's answers lead to the active-order, blocked, due-amount or account-deletion screens.
 */
package com.ixdenix.driver.ui.core.profile.profileinfo.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.common.preference.ProfilePreference
import com.ixdenix.driver.databinding.ActivityProfileInfoBinding
import com.ixdenix.driver.domain.entity.document.Document
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.domain.entity.profilev2.Profile
import com.ixdenix.driver.domain.entity.profilev2.ProfileData
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.document.home.view.DocHomeActivity
import com.ixdenix.driver.ui.core.document.vehicle.view.DocumentTitleAdapter
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount
import com.ixdenix.driver.ui.core.profile.accountdelete.view.AccountDeletionActivity
import com.ixdenix.driver.ui.core.profile.accountdelete.view.BottomSheetModal
import com.ixdenix.driver.ui.core.profile.badges.badgescompliments.view.BadgeComplimentFragment
import com.ixdenix.driver.ui.core.profile.badges.improvements.view.ImprovementFragment
import com.ixdenix.driver.ui.core.profile.profileinfo.ProfileInfoContract
import com.ixdenix.driver.ui.core.profile.profileinfo.di.DaggerProfileInfoComponent
import com.ixdenix.driver.ui.pay.adjustdue.view.AdjustDueActivity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.DateTimeUtils
import com.ixdenix.driver.utility.RecyclerItemClickListener
import com.ixdenix.driver.utility.customview.DividerItemDecorator
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.loadImage

/**
 * Acts as the click listener for the info icon and as the view side of the profile-info presenter
 * contract.
 */
class ProfileInfoActivity : NotificationBaseActivity(), View.OnClickListener,
    ProfileInfoContract.ProfileInfoView {

    companion object {
        private const val PROFILE_DATA = "profile_data"
        /**
         * The extra is added only when `profileData` is non-null. Without it, `loadProfile`
         * fetches the profile through the presenter instead.
         */
        fun createIntent(activity: Activity, profileData: ProfileData? = null): Intent {
            val intent = Intent(activity, ProfileInfoActivity::class.java)
            profileData?.let {
                intent.putExtra(PROFILE_DATA, it)
            }
            return intent
        }
    }

    /**
     * Set in `onCreate` before any other method reads it.
     */
    private lateinit var binding: ActivityProfileInfoBinding

    private lateinit var mPresenter: ProfileInfoContract.ProfileInfoPresenter
    /**
     * Stays null until `showDocuments` runs. After that it is the same list instance the adapter
     * displays, so clearing it also empties the adapter's data.
     */
    private var documents: MutableList<Document>? = null
    private var profileData: ProfileData? = null
    /**
     * Registered in a property initializer so the launcher exists before the activity starts,
     * which the result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onProfileEditResult(result)
        }


    /**
     * `attachView` links the presenter's callbacks to this activity. It must run before
     * `loadProfile` or the edit menu calls the presenter.
     */
    private fun initPresenter() {
        mPresenter = DaggerProfileInfoComponent.builder().driverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Uses replace rather than add, so the container holds only one tab fragment at a time.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.frameContainer.id, fragment)
            .commit()
    }

    private fun setupDocumentClickListener() {
        binding.recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(this, binding.recyclerView, object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // The adapter position indexes into the same list passed to
                    // `DocumentTitleAdapter` in `showDocuments`.
                    val doc = documents!![position]
                    // Taps on documents that cannot be updated are ignored. For the others, the
                    // outcome arrives in `onProfileEditResult`.
                    if (doc.canUpdate) {
                        resultLauncher.launch(
                            DocHomeActivity.newIntent(
                                this@ProfileInfoActivity,
                                doc
                            )
                        )
                    }
                }

                override fun onItemLongClick(view: View, position: Int) {}
            })
        )
    }

    private fun loadProfile() {
        // Only the presence of the extra is checked, not its value.
        val isNoProfileData = !intent.hasExtra(PROFILE_DATA)
        if (isNoProfileData) {
            mPresenter.loadDriverProfile()
        }  else {
            profileData = intent.getParcelableExtra(PROFILE_DATA)
            bindProfileData()
        }
        // Runs in both branches, so documents load whether the profile came from the intent or the
        // network.
        mPresenter.loadDocuments()
    }

    private fun setupTabs(profile: Profile) {

        // Unverified drivers get no badge tabs.
        if (!profile.isVerified) {
            binding.row1Container.visibility = View.GONE
            return
        }

        // Verified drivers always get the score tab in position 0.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.score)))
        val shouldDisplayBadgesTab = shouldShowBadges(profile)
        // When badges are off, there is a single tab and no selection listener, so the initial
        // fragment below never changes.
        if (shouldDisplayBadgesTab) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.improvements)))
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    when (tab.position) {
                        0 -> {
                            // Position 0 is only reachable here when the badges flag is true.
                            replaceFragment(BadgeComplimentFragment.newInstance(shouldDisplayBadgesTab))
                        }
                        1 -> {
                            replaceFragment(ImprovementFragment.newInstance())
                            CommonTasks.getCoreEventService().trackImprovementTabSelected()
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        // Puts the badge/compliment fragment in place up front to match tab 0. The listener only
        // swaps fragments on later selections.
        replaceFragment(BadgeComplimentFragment.newInstance(shouldDisplayBadgesTab))
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // No divider is added if the drawable cannot be resolved.
        getDrawableCompat(this, R.drawable.shape_doc_list_divider)?.let { drawable ->
            binding.recyclerView.addItemDecoration(DividerItemDecorator(drawable))
        }
        setupDocumentClickListener()
    }

    /**
     * The formatted amount is used twice: once inside the description text and once as the
     * highlight text, so that exact substring gets the primary colour.
     */
    private fun showDueAmountSheet(dueAmount: Double) {
        BottomSheetModal
            .newInstance(
                illustrationRes = R.drawable.ic_fractal_error,
                title = getString(R.string.cant_login_anymore),
                desc = getString(R.string.cant_login_because_your_amount_is_due, dueAmount.formatCommonAmount()),
                descHighlightText = dueAmount.formatCommonAmount(),
                descHighlightColor = ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                ),
                labelLeftBtn = getString(R.string.cash_in),
                labelRightBtn = getString(R.string.dismiss),
                callback = object : BottomSheetModal.BottomSheetModalCallback {
                    override fun onLeftButtonClick() {
                        // Cash-in opens the due-adjustment screen with the same amount shown in
                        // the sheet.
                        startActivity(AdjustDueActivity.newIntent(this@ProfileInfoActivity, dueAmount))
                    }

                    // The dismiss button takes no extra action here.
                    override fun onRightButtonClick() {
                    }
                }
            )
            .show(supportFragmentManager, "bottom_sheet_modal")
    }

    private fun showDeleteAccountSheet() {
        // This sheet gets no callback, so only its FAQ label is configured.
        BottomSheetModal
            .newInstance(
                illustrationRes = R.drawable.ic_fractal_delete,
                title = getString(R.string.unfortunately_your_can_not_login),
                desc = getString(R.string.your_account_was_blocked_as_account_delete),
                labelLeftBtn = getString(R.string.f_a_q)
            )
            .show(supportFragmentManager, "bottom_sheet_modal")
    }

    private fun showActiveOrderSheet() {
        BottomSheetModal
            .newInstance(
                illustrationRes = R.drawable.ic_caution_icon,
                title = getString(R.string.account_deletion_not_possible_message),
                desc = getString(R.string.active_order_not_allowed_to_delete_the_account),
                labelLeftBtn = getString(R.string.f_a_q)
            )
            .show(supportFragmentManager, "bottom_sheet_modal")
    }

    private fun bindProfileData() {
        // Does nothing while `profileData` is null. It runs after either the intent extra is read
        // or `showDriverProfile` delivers data.
        profileData?.let {
            binding.text3.text = it.profile.name
            binding.text4.text = it.profile.number
            binding.text5.text = it.rating.rating
            CommonTasks.getInAppUrl(it.profile.profilePic)?.let { it1 ->
                binding.civProfilePic.loadImage(
                    it1
                )
            }
            // An empty or null birth date shows the "not shared" text. Otherwise the date is
            // converted from the "yyyy-MM-dd" pattern to "dd MMMM, yyyy".
            binding.text2.text = if(it.profile.dateOfBirth.isNullOrEmpty()) resources.getString(R.string.st_not_shared) else DateTimeUtils.reformatDate(it.profile.dateOfBirth, "yyyy-MM-dd", "dd MMMM, yyyy")

            // Show the account status tag.
            when {
                // Suspension is checked before verification, so a profile that is both suspended
                // and verified gets badge 2.
                it.profile.isSuspended -> {
                    binding.accountStatusBadge.setStatusBadge(2)
                }
                it.profile.isVerified -> {
                    binding.accountStatusBadge.setStatusBadge(1)
                }
                else -> {
                    binding.accountStatusBadge.setStatusBadge(0)
                }
            }

            // The content stays hidden until profile data has been bound.
            binding.scrollView.visibility = View.VISIBLE

            setupTabs(it.profile)
            binding.icon.setOnClickListener(this)
        }
    }

    private fun shouldShowBadges(profile: Profile): Boolean {
        // When the profile's driver type equals the session's driver type, remote config decides.
        // Any other driver type always shows badges.
        if (profile.driverType == CommonTasks.getSession().driverType) {
            return CommonTasks.getRemoteConfigService().isBadgesEnabled()
        }
        return true
    }

    override fun showDriverProfile(profileData: ProfileData) {
        this.profileData = profileData
        bindProfileData()
    }

    override fun showDriverStatus(status: DriverStatus) {
        with(status.data.activeOrder) {
            // Any one active ride, food or parcel order shows the sheet. With none, nothing
            // happens here.
            if (this.activeRide || this.activeFood || this.activeParcel) {
                showActiveOrderSheet()
            }
        }

    }

    override fun showBlockedState() {
        showDeleteAccountSheet()
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun showDocuments(documents: MutableList<Document>) {
        this.documents = documents
        binding.recyclerView.adapter = DocumentTitleAdapter(documents)
    }

    override fun showDueAmount(dueAmount: DueAmount) {
        val amount = dueAmount.due.getAmount()
        // Only a strictly positive due opens the sheet. Zero or negative amounts show nothing.
        if (amount > 0.00) {
            showDueAmountSheet(amount)
        }
    }

    override fun showNoDues() {
        // Reached when the presenter finds no dues. It opens the account-deletion screen.
        startActivity(
            Intent(
                this@ProfileInfoActivity,
                AccountDeletionActivity::class.java
            )
        )
    }

    override fun onClick(view: View) {
        // Only the info icon is registered with this listener, in `bindProfileData`.
        when (view.id) {
            binding.icon.id -> {
                CommonDialog.showOkOnlyDialog(this@ProfileInfoActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the binding must exist before the presenter, list and toolbar are set up,
        // and the presenter must be attached before `loadProfile`.
        binding = ActivityProfileInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initPresenter()
        setupRecyclerView()
        setupToolbarTitleRes(binding.toolbar, R.string.str_personal_info)
        loadProfile()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The inflated `action_edit` item is handled in `onOptionsItemSelected`.
        menuInflater.inflate(R.menu.menu_edit, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into a destroyed activity.
        mPresenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                // The status request, which leads to the deletion or blocking sheets, is sent only
                // when online. Offline, a message is shown instead.
                if (CommonTasks.isNetworkConnected(this)) {
                    mPresenter.loadDriverStatus()
                } else {
                    showMessageRes(R.string.please_connect_with_internet)
                }
            }
        }
        // The returned value always comes from the superclass, even when the edit action was
        // handled.
        return super.onOptionsItemSelected(item)
    }

    private fun onProfileEditResult(result: ActivityResult) {
        // Other result codes leave the list and preference untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            // Clearing the shared list and notifying the adapter empties the screen before
            // `loadDocuments` replaces the adapter with fresh data.
            documents?.clear()
            binding.recyclerView.adapter?.notifyDataSetChanged()
            mPresenter.loadDocuments()
            // Marks that a profile API call is needed, for code that reads this preference.
            ProfilePreference.getOrCreate(this).setApiCallNeeded(true)
        }
    }

}
