/*
 * General Android helpers for the chat screens. They cover dp conversion, the soft keyboard,
 * connectivity checks, a snackbar that opens system settings, view visibility, fragment activity
 * results and RxJava threading. Most helpers accept a null context or activity and then return a
 * fallback value or do nothing.
 */
package com.ixdenix.pathaoconnect.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.data.error.ErrorParser
import com.ixdenix.pathaoconnect.data.network.ApiCallBack
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Adding 0.5 before truncating rounds to the nearest pixel; for example, 10dp at density 2.75
 * gives 27.5 + 0.5, which becomes 28. A null context or any exception gives 0.
 */
fun dpToPx(dp: Float, context: Context?) =
    if (context != null) {
        try {
            val density = context.resources.displayMetrics.density
            (dp * density + 0.5).toInt()
        } catch (e: Exception) {
            0
        }
    } else {
        0
    }


fun EditText.hideKeyBoard() {
    val imm = this.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun EditText.showKeyBoard() {
    val imm = this.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * A null context or any exception counts as offline.
 */
fun isNetworkAvailable(context: Context?) : Boolean {
    if (context == null) return false
    return try {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and above, the network must report the INTERNET capability. Older versions
        // fall back to the deprecated NetworkInfo connected-or-connecting state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
            return activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo?.isConnectedOrConnecting ?: false
        }
    } catch (e: Exception) {
        false
    }
}

fun showSettingsSnackbar(activity: Activity?) {
    if (activity == null) return
    try {
        // The snackbar is anchored to the activity's content view, and its action opens the system
        // Settings screen.
        val snackbar = Snackbar.make(activity.findViewById(android.R.id.content), R.string.settings_snackbar_message, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.settings_snackbar_action)
        { openSettings(activity, it) }
        snackbar.setActionTextColor(Color.WHITE)

        val sbView = snackbar.view
        // The message text and background are forced to white on black, whatever the theme sets.
        val textView = sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(activity, android.R.color.white))
        sbView.setBackgroundColor(ContextCompat.getColor(activity,android.R.color.black))
        snackbar.show()
    } catch (e : Exception ) { }
}

fun View.showView() {
    // Only GONE becomes VISIBLE, and an INVISIBLE view stays invisible.
    if (this.visibility == View.GONE) {
        this.visibility = View.VISIBLE
    }
}

fun View.hideView() {
    // Only VISIBLE becomes GONE, and an INVISIBLE view is left unchanged.
    if (this.visibility == View.VISIBLE) {
        this.visibility = View.GONE
    }
}

private fun openSettings(activity: Activity, view: View) {
    activity.startActivity(Intent(Settings.ACTION_SETTINGS))
}

/**
 * Wraps the Activity Result API so callers receive the older callback shape with their own
 * requestCode. Like the underlying call, it has to be registered early in the fragment's
 * lifecycle.
 */
fun Fragment.registerForActivityResult2(requestCode: Int, listener: OnActivityResultListener ): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        listener.onActivityResult(requestCode, it.resultCode, it.data)
    }
}


/**
 * Upstream work runs on the io scheduler, and results are delivered on the Android main thread.
 */
fun <T> Observable<T>.applySchedulers() : Observable<T> =
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


/**
 * The success value is passed on as Any, and errors are converted by ErrorParser. The caller keeps
 * the returned Disposable to cancel the call.
 */
fun <T> Observable<T>.subscribeWithCallback(apiCallBack: ApiCallBack<Any>) : Disposable =
     applySchedulers().subscribe({
        apiCallBack.onSuccess(it as Any)
     },{
        apiCallBack.onError(ErrorParser.parseThrowable(it))
     })


// Timestamps with fewer than 13 digits are treated as seconds and converted to milliseconds.
fun Long.toMillis() = if(this.toString().length < 13) this * 1000 else this
/**
 * Returns a nullable Drawable, as ContextCompat does.
 */
fun Context.getDrawableCompat(drawableId : Int) = ContextCompat.getDrawable(this, drawableId)
