/*
 * Shows one pop-up, passed as a serialized SinglePopUp in the Intent that createIntent builds. A
 * pop-up with no body is drawn as an image page in a WebView; otherwise it uses native image,
 * title, HTML body and action-button views. onCreate injects the presenter, reads the extras,
 * sizes the root to the screen and binds the content, and it closes at once when there is nothing
 * to show. Once shown, the pop-up is removed from local storage and an optional timer closes it.
 * onDestroy cancels that timer, detaches the presenter and clears the SDK's showing flag.
 */
package com.ixdenix.dakpeonsdk.ui.popup.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.ixdenix.dakpeonsdk.R
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.dakpeonsdk.data.entity.SinglePopUp
import com.ixdenix.dakpeonsdk.ui.common.base.BaseActivity
import com.ixdenix.dakpeonsdk.ui.popup.InAppPopUpContract
import com.ixdenix.dakpeonsdk.ui.popup.di.DaggerInAppPopComponent
import com.ixdenix.dakpeonsdk.util.CommonTasks
import com.ixdenix.dakpeonsdk.util.dpToPx

class InAppPopUpActivity : BaseActivity(), InAppPopUpContract.InAppPopUpView {

    private lateinit var singlePopUp: SinglePopUp
    private lateinit var mPresenter: InAppPopUpContract.InAppPopUpPresenter
    /**
     * Read from the Intent with true as the default, and stays null when onCreate exits before
     * reading the extras.
     */
    private var initialAck: Boolean? = null
    /**
     * Set only by scheduleDismiss, so both stay null when no screen duration is set and onDestroy
     * has nothing to cancel.
     */
    private var handler: Handler? = null
    private var dismissRunnable: Runnable? = null
    /**
     * Set by the WebView error callback, then read by onPageFinished and onDestroy.
     */
    private var loadFailed = false
    /**
     * Used as the local-storage key for removal and sent with tracked events.
     */
    private var targetScreen: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_app_pop_up)

        // The presenter is injected before the extras check so mPresenter is set even when
        // onCreate finishes early, because onDestroy always calls detachView on it.
        injectPresenter()

        // Without the pop-up extra, singlePopUp stays unset and initialAck stays null, so
        // onDestroy never reads singlePopUp.
        if (!intent.hasExtra(INTENT_EXTRA_KEY_POP_UP)) {
            finish()
            return
        }

        readIntentExtras()
        sizeContentLayout()
        bindContent()
    }

    private fun injectPresenter() {
        mPresenter = DaggerInAppPopComponent.builder()
            .setDakPeonComponent(CommonTasks.getDakPeonComponent())
            .build()
            .presenter
        mPresenter.attachView(this)
    }

    private fun readIntentExtras() {
        // API 33 adds the typed getSerializableExtra, and older levels use the untyped call.
        // Either result is cast to SinglePopUp, so a null or wrong-typed value throws here.
        singlePopUp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(INTENT_EXTRA_KEY_POP_UP, SinglePopUp::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(INTENT_EXTRA_KEY_POP_UP)
        } as SinglePopUp
        initialAck = intent.getBooleanExtra(INTENT_EXTRA_INITIAL_ACK, true)
        targetScreen = intent.getStringExtra(INTENT_EXTRA_TARGET_SCREEN)
    }

    private fun sizeContentLayout() {
        val popUpContentLayout = findViewById<RelativeLayout>(R.id.popUpRoot)
        // The params are edited in place during onCreate, before the first layout pass, which
        // sizes the root to the full screen width and height from the configuration.
        popUpContentLayout.layoutParams.height = dpToPx(this, resources.configuration.screenHeightDp)
        popUpContentLayout.layoutParams.width = dpToPx(this, resources.configuration.screenWidthDp)
    }

    private fun bindContent() {
        val imageUrl = singlePopUp.getImageUrl()
        val body = singlePopUp.getBody()
        // With neither an image nor a body, the activity finishes before any view is wired. An
        // image with an empty body goes to the WebView branch.
        if (imageUrl.isNullOrEmpty() && body.isNullOrEmpty()) {
            finish()
            return
        }

        // The close icon is wired in both rendering modes and logs the cross event before
        // finishing.
        findViewById<ImageView>(R.id.ivPopUpClose).setOnClickListener {
            trackEvent("DK2_CrossInAppPopup")
            finish()
        }

        // Without a body text the pop-up image is rendered in the WebView
        val useWebView = body.isNullOrEmpty()
        // Exactly one of the WebView and the native content container is visible.
        findViewById<View>(R.id.wvPopUp).visibility = if (useWebView) View.VISIBLE else View.GONE
        findViewById<View>(R.id.popUpContent).visibility = if (useWebView) View.GONE else View.VISIBLE
        if (useWebView) {
            setupWebView()
        } else {
            bindPopUpViews()
        }
    }

    private fun setupWebView() {
        val webView = findViewById<WebView>(R.id.wvPopUp)
        webView.webChromeClient = WebChromeClient()
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.layoutParams.width = dpToPx(this, 360)
        // This branch is reached only when the body is empty, so the image URL is non-empty here.
        // The empty-string fallback only satisfies the nullable type.
        webView.loadData(CommonTasks.buildImageHtml(singlePopUp.getImageUrl() ?: ""), "text/html; charset=utf-8", "UTF-8")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The pop-up is acknowledged only if no load error was reported before the page
                // finished.
                if (!loadFailed) {
                    acknowledgeAndScheduleDismiss()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                e: WebResourceError?
            ) {
                // This callback fires for any failed resource, not only the main page. The pop-up
                // then closes without being removed from storage, and onDestroy skips the delayed
                // fetch.
                super.onReceivedError(view, request, e)
                loadFailed = true
                finish()
            }
        }
        // Any finger lift on the WebView counts as a tap that opens the deep link and is consumed.
        // Other events return false so the WebView still receives them.
        webView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                openDeeplink()
                true
            } else {
                false
            }
        }
    }

    private fun bindPopUpViews() {
        val popUpImageView = findViewById<ImageView>(R.id.ivPopUpImage)
        // The image view is hidden when there is no URL, and Glide loads the image only when the
        // view is shown.
        popUpImageView.visibility = if (singlePopUp.getImageUrl().isNullOrEmpty()) View.GONE else View.VISIBLE
        if (popUpImageView.visibility == View.VISIBLE) {
            Glide.with(this)
                .load(singlePopUp.getImageUrl())
                .into(popUpImageView)
        }

        val titleTextView = findViewById<TextView>(R.id.tvPopUpTitle)
        titleTextView.visibility = if (singlePopUp.getTitle().isNullOrEmpty()) View.GONE else View.VISIBLE
        titleTextView.text = singlePopUp.getTitle()

        val descriptionTextView = findViewById<TextView>(R.id.tvPopUpDescription)
        val body = singlePopUp.getBody()
        descriptionTextView.visibility = if (body.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!body.isNullOrEmpty()) {
            // The body is parsed as legacy-mode HTML, so its markup renders as styled text instead
            // of raw tags.
            descriptionTextView.text = HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        val button = findViewById<AppCompatButton>(R.id.btnPopUpAction)
        // The button is shown only for a non-empty deep link, and its click goes through
        // openDeeplink.
        button.visibility = if (singlePopUp.getDeepLink().isNullOrEmpty()) View.GONE else View.VISIBLE
        button.setOnClickListener { openDeeplink() }

        // This is the display height in dp. For example, 2400 px at density 3.0 gives 800, so
        // topMargin is 266 dp and bottomMargin is 200 dp.
        val heightPixels = resources.displayMetrics.heightPixels
        val density = resources.displayMetrics.density
        val device_height = (heightPixels / density).toInt()
        val content = findViewById<View>(R.id.popUpContent)
        val layoutParams = content.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = dpToPx(this, device_height / 3)
        layoutParams.bottomMargin = dpToPx(this, device_height / 4)
        // Reassigning the params makes the view lay out again with the new margins.
        content.layoutParams = layoutParams

        val scrollOuter = findViewById<ScrollView>(R.id.svPopUpBody)
        // Runs after the first layout, once sizes are known. If the body is taller than the scroll
        // view, an 84 dp bottom margin is added. The listener then removes itself so the margin is
        // applied at most once.
        scrollOuter.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isContentOverflowing(scrollOuter)) {
                    val lp = scrollOuter.layoutParams as ConstraintLayout.LayoutParams
                    lp.bottomMargin = dpToPx(this@InAppPopUpActivity, 84)
                    scrollOuter.layoutParams = lp
                }
                scrollOuter.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // The native path acknowledges right after binding, without waiting for Glide to finish
        // loading the image.
        acknowledgeAndScheduleDismiss()
    }

    /**
     * Compares the scroll view's height with its first child's measured height plus vertical
     * padding. For example, a 600 px view with a 700 px child and 20 px padding on each side needs
     * 740 px, so it overflows. With no child, it reports no overflow.
     */
    private fun isContentOverflowing(scrollView: ScrollView): Boolean {
        val child = scrollView.getChildAt(0) ?: return false
        val contentHeight = child.measuredHeight
        val requiredHeight = contentHeight + scrollView.paddingTop + scrollView.paddingBottom
        return scrollView.height < requiredHeight
    }

    // Removes the pop-up from local storage and schedules auto-dismiss when a screen duration is set
    private fun acknowledgeAndScheduleDismiss() {
        // A null target screen is passed as an empty string.
        CommonTasks.getDakPeonComponent().localStorage().removePopUp(targetScreen ?: "", singlePopUp.getId())
        // The check uses getScreenDuration, but the delay comes from getScreenDurationMillis. A
        // zero or negative duration leaves the pop-up open until the user closes it.
        if (singlePopUp.getScreenDuration() > 0) {
            scheduleDismiss(singlePopUp.getScreenDurationMillis())
        }
    }

    private fun openDeeplink() {
        val deepLink = singlePopUp.getDeepLink()
        // A null deep link does nothing. Otherwise the click is logged, the SDK handles the link,
        // and the pop-up closes.
        if (deepLink != null) {
            trackEvent("DK2_ClickedonInAppPopup")
            DakPeonSdk.getInstance().onDeepLink(this, deepLink)
            finish()
        }
    }

    private fun scheduleDismiss(delayMillis: Long) {
        // Both the runnable and the handler are kept so onDestroy can remove the pending finish.
        dismissRunnable = Runnable { finish() }
        handler = Handler(mainLooper)
        handler!!.postDelayed(dismissRunnable!!, delayMillis)
    }

    /**
     * Removes a pending auto-dismiss so it does not fire after the activity is destroyed.
     */
    private fun cancelScheduledDismiss() {
        if (handler != null && dismissRunnable != null) {
            handler!!.removeCallbacks(dismissRunnable!!)
        }
    }

    /**
     * Sends the pop-up id, deep link, target screen and type. tracking_id is added only when
     * non-null, formatted through toLong.
     */
    private fun trackEvent(eventId: String) {
        val eventData = Bundle()
        eventData.putString("Pop Up Id", singlePopUp.getId().toString())
        eventData.putString("Deeplink", singlePopUp.getDeepLink())
        eventData.putString("Notification Page Selection Name", targetScreen)
        eventData.putString("Page Sub Name", singlePopUp.getType())
        val trackingId = singlePopUp.getTrackingId()
        if (trackingId != null) {
            eventData.putString("tracking_id", trackingId.toLong().toString())
        }

        DakPeonSdk.getInstance().onEvent(eventId, eventData)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelScheduledDismiss()
        mPresenter.detachView()
        // The SDK is asked to fetch pop-ups after this one only when the Intent explicitly passed
        // false and no WebView error occurred.
        if (initialAck == false && !loadFailed) {
            DakPeonSdk.getInstance().fetchPopupsDelayed(singlePopUp.getId())
        }
        // The showing flag is cleared on every destroy, including early exits from onCreate.
        DakPeonSdk.getInstance().setPopupShowing(false)
    }

    override fun finish() {
        super.finish()
        // Every finish path, including the timer, the close icon and load errors, plays the pop-up
        // exit animation.
        overridePendingTransition(R.anim.pop_up_enter, R.anim.pop_up_exit)
    }

    companion object {
        private const val INTENT_EXTRA_KEY_POP_UP = "single_pop_up"
        private const val INTENT_EXTRA_INITIAL_ACK = "initial_ack"
        private const val INTENT_EXTRA_TARGET_SCREEN = "target_screen"

        /**
         * Builds the launch Intent. The SinglePopUp is stored as a Serializable extra, which
         * readIntentExtras reads back and casts.
         */
        fun createIntent(
            activity: Activity,
            singlePopUp: SinglePopUp,
            initialAck: Boolean,
            targetScreen: String
        ): Intent {
            val intent = Intent(activity, InAppPopUpActivity::class.java)
            intent.putExtra(INTENT_EXTRA_KEY_POP_UP, singlePopUp)
            intent.putExtra(INTENT_EXTRA_INITIAL_ACK, initialAck)
            intent.putExtra(INTENT_EXTRA_TARGET_SCREEN, targetScreen)
            return intent
        }
    }
}
