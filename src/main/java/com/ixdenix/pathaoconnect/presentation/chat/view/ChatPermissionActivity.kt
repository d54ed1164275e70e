/*
 * Shows a screen that asks for microphone access, plus phone-state access when the launching
 * intent sets a boolean extra. onCreate reads that extra into needPhoneState, which decides both
 * the description text and which permissions the allow button requests. A grant closes the screen
 * through back navigation, and a denial with no rationale left to show opens
 * PermissionDeniedDialog.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import dialog.PermissionDeniedDialog
import util.Ticket
import resources.Strings
import databinding.ChatPermissionBinding

class ChatPermissionActivity : AppCompatActivity() {
  private lateinit var binding: ChatPermissionBinding
  /**
   * Stays false when the extra is absent, so only audio is requested.
   */
  private var needPhoneState: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ChatPermissionBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Must run before setupViews, which reads needPhoneState.
    loadPhoneStateExtra()
    setupViews()
  }

  private fun loadPhoneStateExtra() {
    needPhoneState = intent.getBooleanExtra("key_phone_state_permission", false)
  }

  private fun setupViews() {
    binding.backButton.setOnClickListener(::onBackClicked)
    if (needPhoneState) {
      var titleText = "${resources.getString(Strings.permissionRationale)}\n"
      titleText += "${resources.getString(Strings.phoneStateRationale)}"
      binding.descriptionText.text = titleText
    }
    binding.allowButton.setOnClickListener(::requestAudioPermission)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only the first result, RECORD_AUDIO in both request arrays, decides the outcome. An empty
    // array, as when the request is cancelled, does nothing.
    if (requestCode == CALL_REQUEST_CODE && grantResults.isNotEmpty()) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        onBackPressed()
      } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
        // Permission permanently denied: explain how to enable it
        val dialog = PermissionDeniedDialog()
        dialog.show(supportFragmentManager, dialog.tag)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Nothing left to ask for once the permission is available
    if (Ticket.isPermissionGranted(this)) finish()
  }

  private fun onBackClicked(v: View) {
    onBackPressed()
  }

  private fun requestAudioPermission(v: View) {
    if (needPhoneState) {
      ActivityCompat.requestPermissions(
        this,
        arrayOf(
          Manifest.permission.RECORD_AUDIO,
          Manifest.permission.READ_PHONE_STATE
        ),
        CALL_REQUEST_CODE
      )
    } else {
      ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), CALL_REQUEST_CODE)
    }
  }

  companion object {
    /**
     * Shared by the request and its result handler, so results carrying other codes are ignored.
     */
    private const val CALL_REQUEST_CODE = 6969
  }
}
