/*
 * Hosts in a WebView a web page whose address comes from the presenter, and reacts to its load
 * results, exit links and authorization failures. On creation it builds the presenter and attaches
 * itself as the view. It then either sets up the WebView and asks the presenter for the page or,
 * when the WebView's Chrome major version is below 67, shows an update prompt. The presenter
 * answers through showUrl, loadTokenUrl, close and showError. A page-side authorization failure
 * leads through the presenter to a server-time call whose success injects the session's FCM token
 * into the page.
 */
package com.ixdenix.driver.ui.core.pathaodesk.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityIxdenixDeskWebBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.pathaodesk.IxdenixDeskContract
import com.ixdenix.driver.ui.core.pathaodesk.di.DaggerIxdenixDeskComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.WebAppInterface
import com.ixdenix.lib.uikit.dialog.ActionDialog

class IxdenixDeskWebActivity : BaseActivity(), IxdenixDeskContract.IxdenixDeskView {

    private lateinit var binding: ActivityIxdenixDeskWebBinding
    /**
     * Set only in initPresenter and detached in onDestroy.
     */
    private var presenter: IxdenixDeskContract.IxdenixDeskPresenter? = null
    /**
     * Set by a main-frame load error so the next onPageFinished hides the WebView instead of
     * showing it; cleared there.
     */
    private var pageError = false
    /**
     * True while the retry dialog is up, so repeated errors open only one; reset when the user
     * taps retry.
     */
    private var retryDialogShown = false
    /**
     * Three states: null before the update prompt was ever shown, true once shown, and false after
     * the user tapped the primary button to go to the store, which makes onResume show the prompt
     * again on return.
     */
    private var updateDialogShown: Boolean? = null
    /**
     * Page address from the presenter, kept so loadTokenUrl can check that the WebView is still on
     * that origin.
     */
    private var deskUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIxdenixDeskWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter must exist before setupWebView, because setup calls loadDesk and registers
        // callbacks that use it.
        initPresenter()
        setupWebView()
        // Back presses step back through WebView history before leaving the screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBackOrFinish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Only the false state re-prompts: null means no prompt was needed and true means one was
        // already shown.
        if (updateDialogShown == false) {
            showUpdateDialog()
        }
    }

    private fun initPresenter() {
        // Builds a fresh component with the app-wide component as its dependency; the presenter is
        // read once here.
        presenter = DaggerIxdenixDeskComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .presenter
        presenter?.attachView(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Older WebView versions get an update prompt instead of the page
        if (getChromeVersion(binding.wvContent) >= 67) {
            configureWebSettings()
            // When the page reports an authorization failure, the presenter fetches server time
            // and on success calls loadTokenUrl.
            setWebAppInterface({ presenter?.fetchServerTime() })
            binding.wvContent.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // A main-frame error earlier in this load keeps the WebView hidden behind the
                    // retry dialog; clearing the flag lets the next successful load show it.
                    if (pageError) {
                        binding.wvContent.visibility = View.GONE
                        pageError = false
                    } else {
                        binding.wvContent.visibility = View.VISIBLE
                    }
                    hideWheelProgress()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Failures of subresources such as images or scripts are ignored; only a
                    // failed page load hides the view and offers retry.
                    if (request?.isForMainFrame != true) return
                    pageError = true
                    binding.wvContent.visibility = View.GONE
                    showError()
                    hideWheelProgress()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    // True stops the load because the presenter matched an exit link and closed
                    // the screen; false lets the WebView load the URL itself.
                    return request?.url?.let { presenter?.handleExitUri(it)!! } ?: false
                }
            }
            // Starts the request for the page address; the answer arrives in showUrl.
            presenter?.loadDesk()
        } else {
            showUpdateDialog()
        }
    }

    @SuppressLint("AddJavascriptInterface")
    private fun configureWebSettings() {
        // JavaScript and DOM storage are enabled for the page and its bridge, the viewport meta
        // tag is honored, and text zoom is fixed at 100 percent.
        binding.wvContent.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            textZoom = 100
        }
        binding.wvContent.apply {
            // History and cache are cleared on each setup, so each launch starts without earlier
            // pages or cached files.
            clearHistory()
            clearCache(true)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

    // Reads the major version that follows "Chrome/" in the user agent, 0 if not found
    private fun getChromeVersion(webView: WebView): Int {
        return try {
            val userAgentString = webView.settings.userAgentString!!
            val chromeString = "Chrome/"
            val chromePos = userAgentString.indexOf(chromeString, 0, false)

            // 7 is the length of "Chrome/", and the check also rejects a marker at the very end of
            // the string. For "... Chrome/83.0.4103.106 Mobile ..." the substring starts at
            // "83.0...", the first dot is at index 2, and the result is 83.
            if (chromePos == -1 || chromePos + 7 >= userAgentString.length) return 0

            val chromeVersionString = userAgentString.substring(chromePos + 7)
            val dotPos = chromeVersionString.indexOf(".", 0, false)

            if (dotPos == -1) 0 else chromeVersionString.substring(0, dotPos).toInt()
        } catch (ex: IllegalArgumentException) {
            CommonTasks.getEventTracker().recordException(ex)
            0
        }
    }

    private fun loadUrl(url: String) {
        binding.wvContent.loadUrl(url)
    }

    private fun buildTokenScript(): String {
        // The token sits inside single quotes in a javascript: URL, which the WebView runs as a
        // call to the page's onTokenUpdate function.
        return "javascript:onTokenUpdate('${CommonTasks.getSession().fcmToken}')"
    }

    private fun isDeskPageShown(): Boolean {
        // Matches only by scheme, host and port, so any path on the same origin counts; before
        // showUrl, or while the WebView has no URL, the result is false.
        val desk = deskUri ?: return false
        val current = binding.wvContent.url?.let { Uri.parse(it) } ?: return false
        return current.scheme.equals(desk.scheme, ignoreCase = true) &&
            current.host.equals(desk.host, ignoreCase = true) &&
            current.port == desk.port
    }

    private fun goBackOrFinish() {
        if (binding.wvContent.canGoBack()) {
            binding.wvContent.goBack()
        } else {
            finish()
        }
    }

    private fun openPlayStore() {
        try {
            // Tries the store app's market link first; if no activity handles it, the same listing
            // opens over https.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.google.android.webview")
            )
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.webview")
            )
            startActivity(intent)
        }
    }

    @SuppressLint("AddJavascriptInterface", "JavascriptInterface")
    private fun setWebAppInterface(
        onAuthFailed: () -> Unit,
        source: String = "",
        interfaceName: String = "IxdenixApp"
    ) {
        // Exposes a WebAppInterface to page JavaScript, under the name IxdenixApp by default; its
        // authorization-failed callback ignores the origin value and runs onAuthFailed.
        binding.wvContent.addJavascriptInterface(
            WebAppInterface(this, source, object : WebAppInterface.WebAppInterfaceCallback {
                override fun onAuthorizationFailed(origin: Int) {
                    onAuthFailed()
                }
            }), interfaceName
        )
    }

    private fun showUpdateDialog() {
        // Only a first show or a return from the store opens the prompt; while updateDialogShown
        // is true, further calls do nothing.
        if (updateDialogShown == null || updateDialogShown == false) {
            ActionDialog.Builder(
                getString(R.string.title_app_update_for_feature),
                getString(R.string.label_update_chrome_browser)
            )
                .setPrimaryButtonText(getString(R.string.alert_button_ok))
                .setSecondaryButtonText(getString(R.string.btn_no_thanks))
                .setIconResource(R.drawable.ic_alert_icon)
                .setCancelable(false)
                .setCallback(object : ActionDialog.Callback {
                    override fun onPrimaryClick() {
                        openPlayStore()
                        // Marking false lets onResume show the prompt again when the user comes
                        // back from the store.
                        updateDialogShown = false
                    }

                    override fun onSecondaryClick() {
                        // Declining, dismissing or closing the prompt finishes the activity.
                        close()
                    }

                    override fun onDismissed() {
                        close()
                    }

                    override fun onCloseClick() {
                        close()
                    }
                })
                .build()
                .show(supportFragmentManager, "updateWebView")
            // Set after show, so a repeat call in the same state does nothing.
            updateDialogShown = true
        }
    }

    private fun showRetryDialog(onRetry: () -> Unit) {
        if (!retryDialogShown) {
            // Set before showing, so an error arriving while the dialog is being built is ignored.
            retryDialogShown = true
            ActionDialog.Builder(
                getString(R.string.title_technical_difficulty),
                getString(R.string.description_try_again)
            )
                .setPrimaryButtonText(getString(R.string.btn_try_again))
                .setSecondaryButtonText(getString(R.string.alert_button_ok))
                .setIconResource(R.drawable.ic_alert_icon)
                .setCancelable(false)
                .setCallback(object : ActionDialog.Callback {
                    override fun onPrimaryClick() {
                        // Cleared before retrying, so an error from the new attempt can open the
                        // dialog again.
                        retryDialogShown = false
                        onRetry()
                    }

                    override fun onSecondaryClick() {
                        close()
                    }

                    override fun onDismissed() {
                        close()
                    }

                    override fun onCloseClick() {
                        close()
                    }
                })
                .build()
                .show(supportFragmentManager, "retry")
        }
    }


    override fun showUrl(url: String) {
        // Saved before loading, so isDeskPageShown has the origin to compare against.
        deskUri = Uri.parse(url)
        loadUrl(url)
    }

    override fun loadTokenUrl() {
        // The token is injected only while the WebView is on the page's origin, so a server-time
        // reply that arrives after navigating elsewhere does nothing.
        if (!isDeskPageShown()) return
        binding.wvContent.loadUrl(buildTokenScript())
    }

    override fun handleNavigateUp() {
        goBackOrFinish()
    }

    override fun close() {
        finish()
    }

    override fun showError() {
        // Retry asks the presenter for the page address again rather than reloading the WebView's
        // current URL.
        showRetryDialog({ presenter?.loadDesk() })
    }

    companion object
}
