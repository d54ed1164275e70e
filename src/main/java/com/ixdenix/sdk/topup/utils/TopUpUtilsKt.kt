/*
 * Shared helpers for the top-up screens. They cover Rx thread wiring, phone number comparison,
 * whole-unit to subunit amount conversion, theme-aware resource lookups and soft keyboard control.
 * They also provide error dialogs and snackbars, list joining with a distinct last separator,
 * operator image addresses, activity transition animations and mapping of a status string to
 * display resources. Failures in the transition helpers and unauthorized notices are routed to the
 * handleError method of the IxdenixTopUpSdk singleton.
 */
package com.ixdenix.sdk.topup.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.ixdenix.lib.uikit.dialog.ActionDialog
import com.ixdenix.sdk.R
import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.topup.data.model.api.RequestError
import com.ixdenix.sdk.topup.data.model.api.UnauthorizedException
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Subscribes on Schedulers.io() and delivers results on the Android main thread.
 */
internal fun Completable.applyIoSchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * This is the Single counterpart of applyIoSchedulers: subscription work runs on io threads and
 * the result is observed on the main thread.
 */
internal fun <T> Single<T>.applySingleSchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Matches an optional 88 prefix, then 01, one digit and eight more digits, which is 11 digits
 * without the prefix and 13 with it.
 */
internal val phoneRegex = Regex("(88)?01[0-9]\\d{8}")

private val nonDigitRegex = Regex("[^\\d]")

/**
 * Returns null for null input; otherwise it keeps only the digits, so "(017) 12-34" becomes
 * "0171234".
 */
internal fun stripNonDigits(sequence: CharSequence?): String? =
    sequence?.toString()?.replace(nonDigitRegex, "")

/**
 * If either number is null the result is false, so two nulls never count as the same number.
 */
internal fun isSamePhoneNumber(phone1: String?, phone2: String?): Boolean {
    if (phone1 == null || phone2 == null) return false

    // Strips non-digits and then drops one leading 88, so "+88 017..." and "017..." normalize to
    // the same string.
    fun normalize(input: String?): String? =
        stripNonDigits(input)?.run {
            if (startsWith("88")) drop(2) else this
        }

    return normalize(phone1) == normalize(phone2)
}

/**
 * Multiplies by 100, so 25 becomes 2500; values beyond the Int range wrap around silently.
 */
internal fun Int.toSubunit() = this * 100

/**
 * Integer division truncates, so 2599 becomes 25.
 */
internal fun Int.fromSubunit() = this / 100


/**
 * The context's theme is passed so that theme-dependent color and drawable resources resolve
 * against it.
 */
internal fun Context.getColorCompat(@ColorRes colorRes: Int): Int =
    ResourcesCompat.getColor(resources, colorRes, theme)

internal fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, drawableRes, theme)

/**
 * Shows the keyboard if it is hidden and hides it if it is shown; a null activity does nothing.
 */
fun toggleSoftKeyboard(activity: Activity?) {
    if (activity == null) return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * Every callback method is empty, so the dialog's buttons do nothing beyond what ActionDialog
 * itself does. The fragment tag is UnavailableDialog.
 */
fun showUnavailableDialog(context: FragmentActivity) {
    ActionDialog.Builder(
        context.getString(R.string.f0),
        context.getString(R.string.g0)
    )
        .setPrimaryButtonText(context.getString(R.string.H))
        .setIconResource(R.drawable.h)
        .setCallback(
            object : ActionDialog.Callback {
                override fun onDismissed() {}
                override fun onCloseClick() {}
                override fun onPrimaryClick() {}
                override fun onSecondaryClick() {}
            }
        )
        .build()
        .show(context.supportFragmentManager, "UnavailableDialog")
}

fun showGenericError(anchorView: View) {
    showSnackbar(
        anchorView,
        anchorView.context.getString(R.string.G)
    )
}

/**
 * Falls back to a fixed string when the error or its message is null.
 */
fun showRequestError(anchorView: View, e: RequestError?) {
    showSnackbar(
        anchorView,
        e?.message ?: anchorView.context.getString(R.string.t0)
    )
}

/**
 * Without actionText, action runs whenever the snackbar is dismissed, whatever the dismiss event.
 * With actionText, action runs only when the action button is tapped.
 */
fun showSnackbar(
    anchorView: View,
    message: String,
    action: (() -> Unit)? = null,
    actionText: String? = null
) {
    Snackbar
        .make(anchorView, message, Snackbar.LENGTH_LONG)
        .apply {
            if (actionText == null) {
                addCallback(
                    object : Snackbar.Callback() {
                        override fun onDismissed(bar: Snackbar?, event: Int) {
                            action?.invoke()
                        }
                    }
                )
            } else {
                setAction(actionText) { action?.invoke() }
            }
        }
        .show()
}

/**
 * Sets the maximum allowed length of input
 *
 * @param maxLength The maximum allowed length of input
 */
internal fun EditText.setMaxLength(@IntRange(from = 0) maxLength: Int) {
    // Replaces the whole filter array, so any input filters set earlier are dropped.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

internal fun notifyUnauthorized() {
    IxdenixTopUpSdk.Companion.getInstance().handleError(UnauthorizedException())
}

/**
 * The last separator goes only before the final element, so [a, b, c] with " and " gives "a, b and
 * c", two elements give "a and b", one element gives "a" and an empty list gives an empty string.
 */
internal fun List<*>.joinToString(
    separator: CharSequence = ", ",
    lastSeparator: CharSequence? = null,
    transform: ((Any?) -> CharSequence?)? = null
): String {
    val buffer = StringBuilder()
    this.forEachIndexed { index, element ->
        if (index > 0) {
            if (index == this.size - 1) {
                buffer.append(lastSeparator ?: separator)
            } else if (index in 1..this.size - 2) {
                buffer.append(separator)
            }
        }
        buffer.appendElement(element, transform)
    }
    return buffer.toString()
}

/**
 * A transform takes priority over the element's type. A null element, or a null result from the
 * transform, is appended through Appendable as the text "null".
 */
internal fun Appendable.appendElement(element: Any?, transform: ((Any?) -> CharSequence?)?) {
    when {
        transform != null -> append(transform(element))
        element == null || element is CharSequence -> append(element as CharSequence?)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Null id gives null; otherwise the id is placed into a fixed image address, and the icon variant
 * below adds an _icon suffix.
 */
internal fun buildOperatorImageUrl(operatorId: Int?): String? {
    return operatorId?.let {
        "https://cdn.topup.example/uploads/img/topup/operator/$operatorId.png"
    }
}

internal fun buildOperatorIconUrl(operatorId: Int?): String? {
    return operatorId?.let {
        "https://cdn.topup.example/uploads/img/topup/operator/${operatorId}_icon.png"
    }
}

/**
 * A null or non-Activity context does nothing because the safe cast yields null. Exceptions are
 * printed and then passed to the SDK's handleError.
 */
internal fun Context?.applyEnterTransition() {
    try {
        val activity = this as? Activity
        activity?.overridePendingTransition(R.anim.a, R.anim.d)
    } catch (ex: Exception) {
        ex.printStackTrace()
        IxdenixTopUpSdk.Companion.getInstance().handleError(ex)
    }
}

internal fun Context?.applyExitTransition() {
    try {
        val activity = this as? Activity
        activity?.overridePendingTransition(R.anim.b, R.anim.c)
    } catch (ex: Exception) {
        ex.printStackTrace()
        IxdenixTopUpSdk.Companion.getInstance().handleError(ex)
    }
}

/**
 * Recursively attaches a touch listener to every view in the tree except EditText, including
 * ViewGroups themselves, so touching anywhere outside a text field hides the keyboard. This
 * replaces any touch listener those views already had.
 */
internal fun setupHideKeyboardOnTouch(view: View, activity: Activity?) {
    if (view !is EditText) {
        view.setOnTouchListener { v, event -> onTouchHideKeyboard(activity, v, event) }
    }

    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            setupHideKeyboardOnTouch(child, activity)
        }
    }
}

/**
 * Returns false so the touch is not consumed and the view still gets its normal click and scroll
 * handling.
 */
private fun onTouchHideKeyboard(activity: Activity?, view: View, event: MotionEvent): Boolean {
    hideKeyboard(activity)
    return false
}

/**
 * Hides using the focused view's window token, which is null when nothing has focus; any exception
 * is swallowed.
 */
internal fun hideKeyboard(activity: Activity?) {
    if (activity == null) return
    try {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val view = activity.currentFocus
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    } catch (e: Exception) {
    }
}

/**
 * Pairs a string resource with a color resource for the status and passes both to statusMapper.
 * Null or unknown statuses get the fallback pair.
 */
internal inline fun mapStatus(status: String?, statusMapper: (Int, Int) -> Unit) {
    val statusColorId = when (status) {
        "success" -> {
            R.string.M to R.color.l
        }
        "pending" -> {
            R.string.K to R.color.i
        }
        "processing" -> {
            R.string.L to R.color.j
        }
        else -> {
            R.string.J to R.color.g
        }
    }
    statusMapper(statusColorId.first, statusColorId.second)
}
