/*
 * Settings home screen that holds the driver's ProfileData and routes taps to three sub-screens.
 * The profile comes from the "profile_data" extra set by createIntent, or, when that extra is
 * missing, from the presenter through showProfile. ManageRequestActivity is launched for a result.
 * If it returns a profile, that profile replaces the one held here, and keep-screen-on is
 * re-applied when the sleep-prevention flag changed.
 */
package com.ixdenix.driver.ui.core.setting.settinghome.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ixdenix.driver.R
import com.ixdenix.driver.common.preference.ProfilePreference
import com.ixdenix.driver.databinding.ActivitySettingHomeBinding
import com.ixdenix.driver.domain.entity.profilev2.ProfileData
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.setting.changepassword.ui.ChangePasswordActivity
import com.ixdenix.driver.ui.core.setting.manageRequest.ui.ManageRequestActivity
import com.ixdenix.driver.ui.core.setting.permissionsetting.ui.PermissionSettingActivity
import com.ixdenix.driver.ui.core.setting.settinghome.SettingHomeContract
import com.ixdenix.driver.ui.core.setting.settinghome.di.DaggerSettingHomeComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getParcelableExtraCompat
import com.ixdenix.driver.utility.startActivityOf

class SettingHomeActivity : BaseActivity(), View.OnClickListener, SettingHomeContract.SettingHomeView {

	private lateinit var binding: ActivitySettingHomeBinding
	private lateinit var mPresenter: SettingHomeContract.SettingHomePresenter
	private var profileData: ProfileData? = null
	/**
	 * Registered in a field initializer because registerForActivityResult must be called before
	 * the activity reaches STARTED.
	 */
	private val resultLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			handleActivityResult(result)
		}

	companion object {
		fun createIntent(activity: Activity, profileData: ProfileData): Intent {
			return Intent(activity, SettingHomeActivity::class.java).apply {
				putExtra("profile_data", profileData)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivitySettingHomeBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// initPresenter must run before loadProfileData, which may call mPresenter.loadProfile;
		// otherwise the lateinit field would throw.
		initPresenter()
		setupToolbarTitleRes(binding.toolbar, R.string.setting)
		loadProfileData()
		initClickListeners()
	}

	private fun initPresenter() {
		mPresenter =
			DaggerSettingHomeComponent.builder().setDriverAppComponent(CommonTasks.appComponent).build().presenter
		mPresenter.attachView(this)
	}

	private fun loadProfileData() {
		// When the extra is present, no fetch is made and showProfile is not called, so
		// applyKeepScreenOn does not run from this path.
		if (intent.hasExtra("profile_data")) {
			profileData = intent.getParcelableExtra("profile_data")
		} else {
			mPresenter.loadProfile()
		}
	}

	private fun initClickListeners() {
		binding.apply {
			languageRow.setOnClickListener(this@SettingHomeActivity)
			profileRow.setOnClickListener(this@SettingHomeActivity)
			logoutRow.setOnClickListener(this@SettingHomeActivity)
		}
	}

	private fun handleActivityResult(result: ActivityResult) {
		if (result.resultCode == Activity.RESULT_OK) {
			if (result.data != null && result.data!!.hasExtra("profile_data")) {
				val profileDataNew = result.data?.getParcelableExtraCompat("profile_data", ProfileData::class.java)

				// The null-safe comparison treats true then false as different, which triggers
				// applyKeepScreenOn. Null on both sides counts as equal and skips the call.
				// applyKeepScreenOn runs before profileData is replaced.
				if(profileData?.config?.isDeviceSleepPreventionEnabled != profileDataNew?.config?.isDeviceSleepPreventionEnabled) {
					applyKeepScreenOn()
				}

				profileData = profileDataNew
			}
		}
		// Runs for every result, OK or not, but only when this screen fetched its own profile
		// rather than receiving one in the intent.
		if (!intent.hasExtra("profile_data")) {
			ProfilePreference.getOrCreate(this).setApiCallNeeded(false)
		}
	}

	override fun handleNavigateUp() {
		finish()
	}

	override fun onClick(view: View) {
		when (view.id) {
			binding.languageRow.id -> {
				// If no profile is held yet, for example while the fetch is still pending, the tap
				// launches nothing but the click is still logged.
				profileData?.let { resultLauncher.launch(ManageRequestActivity.createIntent(this,it)) }
				CommonTasks.getCoreEventService().logManageRequestClicked()
			}

			binding.profileRow.id -> {
				startActivityOf(this, ChangePasswordActivity::class.java)
				CommonTasks.getCoreEventService().logChangePasswordClicked()
			}

			binding.logoutRow.id -> {
				startActivityOf(this, PermissionSettingActivity::class.java)
				CommonTasks.getCoreEventService().logPermissionSettingClicked()
			}
		}
	}

	override fun showProfile(profileData: ProfileData) {
		this.profileData = profileData
		applyKeepScreenOn()
	}
}
