/*
 * Shows a web page in a WebView under an app toolbar, opened through launch with a title and a URL
 * as extras. A non-empty title extra is used as the toolbar title. Otherwise the loaded page's own
 * title is shown once it commits. The system back button, the toolbar navigation and navigate-up
 * all go through navigateBackOrFinish. That method steps back through the WebView history and only
 * finishes the activity when there is nothing left to go back to.
 */
package com.ixdenix.driver.ui.core.browser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.ixdenix.driver.databinding.ActivityIxdenixBrowserBinding
import com.ixdenix.driver.ui.base.BaseActivity

class IxdenixBrowserActivity : BaseActivity() {

    private lateinit var binding: ActivityIxdenixBrowserBinding
    /**
     * This is set only when a non-empty title extra arrives. While it stays null or empty,
     * onPageCommitVisible copies the page title into the toolbar.
     */
    private var title: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIxdenixBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before the title is set, because supportActionBar stays null until
        // setSupportActionBar is called inside it.
        setupToolbar()
        val extraTitle = intent.getStringExtra(EXTRA_TITLE)
        if (!extraTitle.isNullOrEmpty()) {
            supportActionBar?.title = extraTitle
            title = extraTitle
        }
        setupWebView()
        // The callback is created enabled and never disabled, so every back press reaches
        // navigateBackOrFinish instead of finishing directly.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBackOrFinish()
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.navigationIcon?.setVisible(false, false)
        binding.toolbar.setNavigationOnClickListener {
            // onBackPressed sends the press to the dispatcher callback registered in onCreate, so
            // the toolbar arrow also walks back through the page history.
            onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.webView) {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {

                override fun onPageCommitVisible(view: WebView, url: String) {
                    super.onPageCommitVisible(view, url)
                    // Both this and onPageFinished hide the progress, so whichever fires first
                    // clears it.
                    if (isViewAlive()) hideWheelProgress()
                    // fall back to the page title when no title was passed in
                    if (this@IxdenixBrowserActivity.title.isNullOrEmpty()) {
                        supportActionBar?.title = view.title
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    if (isViewAlive()) hideWheelProgress()
                }

                override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
                    super.onPageStarted(view, url, bitmap)
                    // This is called at the start of every page load, including each goBack step.
                    hideCustomDialog()
                }

            }
            settings.domStorageEnabled = true
            // A missing URL extra becomes an empty string because loadUrl needs a non-null String.
            loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
        }
    }

    override fun handleNavigateUp() {
        navigateBackOrFinish()
    }

    private fun navigateBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else finish()
    }

    companion object {

        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        /**
         * Either argument may be null. A null or empty title makes the screen fall back to the
         * page title.
         */
        fun launch(activity: Activity, title: String?, url: String?) {
            val intent = Intent(activity, IxdenixBrowserActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_URL, url)
            }
            activity.startActivity(intent)
        }

    }

}
