/*
 * Drives the home screen's side drawer: once its view exists it fills the language and version
 * labels, shows or hides the voice training and live chat rows, and wires each menu row to the
 * NavDrawerInteractionListener passed to newInstance. The listener does the actual work, and the
 * fragment only reports taps. The close button calls the listener at once, while every other row
 * posts its callback 150 ms later on the main looper. The view binding exists only between
 * onCreateView and onDestroyView, so outside callers of the badge methods must call them while the
 * view is alive.
 */
package com.ixdenix.driver.ui.core.home.homemain.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentHomeNavigationDrawerBinding
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.showView

/**
 * Navigation drawer fragment for [HomeMainActivity].
 * Provides view binding, menu interaction callbacks, and visibility management.
 */
class HomeNavigationDrawerFragment : Fragment() {

  /**
   * Non-null only from onCreateView until onDestroyView; the binding getter below throws a
   * NullPointerException if used outside that window.
   */
  private var _binding: FragmentHomeNavigationDrawerBinding? = null
  private val binding get() = _binding!!

  /**
   * Assigned only inside newInstance, so the fragment must be built through it before any click
   * handler reads this property.
   */
  private lateinit var navDrawerInteractionListener: NavDrawerInteractionListener

  companion object {
    fun newInstance(
      navDrawerInteractionListener: NavDrawerInteractionListener
    ): HomeNavigationDrawerFragment =
      HomeNavigationDrawerFragment().apply {
        this.navDrawerInteractionListener = navDrawerInteractionListener
      }
  }

  /**
   * Callback interface for navigation drawer menu item interactions.
   */
  interface NavDrawerInteractionListener {
    /**
     * Only onCloseDrawer is called directly on click; every other callback here reaches the
     * listener through runDelayed.
     */
    fun onCloseDrawer()
    fun onLogoutRequested()
    fun onReloadRequested()
    fun onInboxRequested()
    fun onLiveChatRequested()
    fun onHelpRequested()
    fun onLanguageRequested()
    fun onSettingsRequested()
    fun onTermsRequested()
    fun onVoiceTrainingRequested()
    fun onDiagnosticsRequested()
    fun onReportIssueRequested()
    fun onSupportRequested()
  }

  /**
   * Each call makes a Handler on the main looper, so the action runs on the main thread at least
   * 150 ms after the click handler returns.
   */
  private fun runDelayed(action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ action() }, 150L)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentHomeNavigationDrawerBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    updateTextLabels()
    updateViewVisibility()
    setupClickListeners()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the view references so the fragment does not keep them after its view is gone;
    // binding must not be read after this.
    _binding = null
  }

  /**
   * Sets the text labels for drawer menu items.
   */
  private fun updateTextLabels() {
    // Sets the label from a string resource id returned by CommonTasks rather than from a literal
    // string.
    binding.languageTv.setText(CommonTasks.getLanguageStringRes())
    // Formats the version label through a string resource, passing the version literal as its
    // argument.
    binding.versionTv.text = getString(R.string.home_screen_drawer_version, "6.6.3")
  }

  /**
   * Updates visibility of certain drawer items based on country and remote config.
   */
  private fun updateViewVisibility() {
    // Show voice training only for Bangladesh
    binding.voiceTrainingTv.visibility =
      if (CommonTasks.isCountryBangladesh()) View.VISIBLE else View.GONE


    // Live chat visibility based on remote config
    val ongoingLivechatCph = CommonTasks.remoteConfigService
      .getOngoingLivechatCph(CommonTasks.session.countryCode)
    // Hides the row when the config value is null or empty and shows it for any other value.
    binding.liveChatRl.visibility =
      if (ongoingLivechatCph.isNullOrEmpty()) View.GONE else View.VISIBLE
  }

  /**
   * Sets up click listeners for all drawer menu items.
   */
  private fun setupClickListeners() {
    // Close drawer
    binding.ivClose.setThrottledClickListener {
      // Not wrapped in runDelayed, so the close request reaches the listener immediately.
      navDrawerInteractionListener.onCloseDrawer()
    }

    // Logout
    binding.logoutTv.setThrottledClickListener {
      runDelayed { navDrawerInteractionListener.onLogoutRequested() }
    }

    // Reload
    binding.reloadTv.setThrottledClickListener {
      runDelayed { navDrawerInteractionListener.onReloadRequested() }
    }

    // Inbox
    binding.inboxRl.setThrottledClickListener {
      runDelayed { navDrawerInteractionListener.onInboxRequested() }
    }

    // Live chat
    binding.liveChatRl.setThrottledClickListener {
      runDelayed { navDrawerInteractionListener.onLiveChatRequested() }
    }

    // Help
    binding.helpTv.setThrottledClickListener {
      runDelayed { navDrawerInteractionListener.onHelpRequested() }
    }

    // Language
    binding.languageTv.setThrottledClickListener {
      runDelayed { navDrawerInteractionListener.onLanguageRequested() }
    }

    // Settings
    binding.settingsTv.setThrottledClickListener {
      runDelayed { navDrawerInteractionListener.onSettingsRequested() }
    }

    // Terms
    binding.termsOfServiceTv.setThrottledClickListener {
      runDelayed { navDrawerInteractionListener.onTermsRequested() }
    }

    // Voice training
    binding.voiceTrainingTv.setThrottledClickListener {
      runDelayed { navDrawerInteractionListener.onVoiceTrainingRequested() }
    }

    // Diagnostics
    binding.diagnosticsTv.setThrottledClickListener {
      runDelayed { navDrawerInteractionListener.onDiagnosticsRequested() }
    }

    // Report issue
    binding.tvDrawerReportIssue.setThrottledClickListener {
      runDelayed { navDrawerInteractionListener.onReportIssueRequested() }
    }

    // Support
    binding.tvDrawerSupportRequest.setThrottledClickListener {
      runDelayed { navDrawerInteractionListener.onSupportRequested() }
    }
  }

  /**
   * Shows the unseen notification count badge with the provided number.
   */
  fun setUnseenNotificationCount(count: Int) {
    // Shows the badge before setting its text, so a count of 0 still appears as "0"; hiding it
    // needs a separate call to hideUnseenNotificationCount.
    showView(binding.unseenNotificationCountTv)
    binding.unseenNotificationCountTv.text = count.toString()
  }

  /**
   * Hides the unseen notification count badge.
   */
  fun hideUnseenNotificationCount() {
    // Reads binding, so like the method above it must run only while the view exists.
    hideView(binding.unseenNotificationCountTv)
  }
}
