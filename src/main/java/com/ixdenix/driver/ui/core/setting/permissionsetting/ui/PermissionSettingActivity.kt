/*
 * Shows a switch for each runtime permission, checked when that permission is currently granted.
 * Tapping any switch sends the user to the system app-details screen, because this screen never
 * requests a permission itself. onResume re-reads every grant through PermissionManager, so the
 * switches update after the user comes back from system settings. Some rows are conditional: the
 * notification row appears only on API 33 and later, the phone-state row depends on a remote
 * config flag, and the contacts row depends on an active topup in the session.
 */
package com.ixdenix.driver.ui.core.setting.permissionsetting.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityPermissionSettingBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.PermissionManager
import com.ixdenix.driver.utility.showView

class PermissionSettingActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

	private lateinit var binding : ActivityPermissionSettingBinding
	private val permissionManager = PermissionManager()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityPermissionSettingBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setupToolbarTitleRes(binding.toolbar, R.string.permission)
	}

	override fun onResume() {
		super.onResume()
		refreshPermissionStates()
	}

	override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
		// isPressed is true only for a real touch. On later resumes the listeners are already
		// attached when refreshPermissionStates writes isChecked, and this check stops those
		// writes from reopening settings in a loop.
		if (compoundButton.isPressed) {
			openAppSettings()
		}
	}

	override fun handleNavigateUp() {
		finish()
	}

	/**
	 * Each switch gets its isChecked value from PermissionManager before this activity is attached
	 * as its listener. A row whose condition fails skips both steps, and rows 7 and 2 are also set
	 * to GONE.
	 */
	private fun refreshPermissionStates() {
		binding.apply {
			switch5.isChecked = permissionManager.hasLocationPermission(this@PermissionSettingActivity)
			switch2.isChecked = permissionManager.hasCameraPermission(this@PermissionSettingActivity)
			switch4.isChecked = permissionManager.hasAppPermission(this@PermissionSettingActivity)
			switch1.isChecked = permissionManager.hasRecordAudioPermission(this@PermissionSettingActivity)

			// POST_NOTIFICATIONS became a runtime permission only in API 33 (TIRAMISU), so older
			// devices get no notification switch.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				row6Ttext.showView()
				switch6.isChecked = permissionManager.hasNotificationPermission(this@PermissionSettingActivity)
				switch6.setOnCheckedChangeListener(this@PermissionSettingActivity)
			}

			switch5.setOnCheckedChangeListener(this@PermissionSettingActivity)
			switch2.setOnCheckedChangeListener(this@PermissionSettingActivity)
			switch4.setOnCheckedChangeListener(this@PermissionSettingActivity)
			switch1.setOnCheckedChangeListener(this@PermissionSettingActivity)

			if (CommonTasks.remoteConfigService.isPhoneStatePermissionEnabled()) {
				row7Ttext.visibility = View.VISIBLE
				switch7.isChecked = permissionManager.hasPhoneStatePermission(this@PermissionSettingActivity)
				switch7.setOnCheckedChangeListener(this@PermissionSettingActivity)
			} else {
				row7Ttext.visibility = View.GONE
			}

			// Optional topup-related permission
			if (CommonTasks.session.topup?.topupActive == true) {
				row2container.visibility = View.VISIBLE
				switch3.isChecked = permissionManager.hasContactsPermission(this@PermissionSettingActivity)
				switch3.setOnCheckedChangeListener(this@PermissionSettingActivity)
			} else {
				row2container.visibility = View.GONE
			}
		}
	}

	private fun openAppSettings() {
		val intent = Intent().apply {
			action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
			// The package URI points at this app's own entry in system settings, where the user
			// grants or revokes permissions by hand.
			data = Uri.fromParts("package", packageName, null)
		}
		startActivity(intent)
	}
}
