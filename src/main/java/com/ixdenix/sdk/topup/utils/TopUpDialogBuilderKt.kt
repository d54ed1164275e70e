/*
 * Builds, but does not show, an AlertDialog from a custom layout with an icon, title, message, a
 * primary button and an optional secondary button. Each button click first dismisses the dialog
 * and then runs its listener. When no secondary text is given, the secondary button and the view
 * with id v are hidden.
 */
package com.ixdenix.sdk.topup.utils

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ixdenix.sdk.R

internal fun buildDialog(
    context: Context,
    title: String,
    message: String,
    @DrawableRes iconResource: Int,
    cancelable: Boolean,
    @StringRes okayBtnText: Int,
    okayBtnListener: () -> Unit,
    @StringRes secondaryBtnText: Int? = null,
    secondaryBtnListener: (() -> Unit)? = null
): AlertDialog {
    val builder = AlertDialog.Builder(context)
    val dialogView = View.inflate(context, R.layout.g, null)
    val okayButton = dialogView.findViewById<AppCompatTextView>(R.id.w0)
    val secondaryButton = dialogView.findViewById<AppCompatTextView>(R.id.w)
    dialogView.findViewById<AppCompatImageView>(R.id.W).setImageResource(iconResource)
    dialogView.findViewById<AppCompatTextView>(R.id.H1).text = title
    dialogView.findViewById<AppCompatTextView>(R.id.f0).text = message
    builder.setView(dialogView)
    builder.setCancelable(cancelable)
    // The dialog is created before the click listeners are attached because each listener needs
    // this instance to dismiss it.
    val alertDialog = builder.create()

    with(okayButton) {
        setText(okayBtnText)
        setOnClickListener { onOkayClicked(alertDialog, okayBtnListener, it) }
    }
    // If secondary text is given but the listener is null, the button is still shown, and clicking
    // it only dismisses the dialog.
    if (secondaryBtnText != null) {
        with(secondaryButton) {
            setText(secondaryBtnText)
            setOnClickListener { onSecondaryClicked(alertDialog, secondaryBtnListener, it) }
        }
    } else {
        secondaryButton.visibility = View.GONE
        dialogView.findViewById<View>(R.id.v).visibility = View.GONE
    }
    return alertDialog
}

private fun onSecondaryClicked(
    alertDialog: AlertDialog,
    secondaryBtnListener: (() -> Unit)?,
    view: View
) {
    // The dialog is dismissed before the listener is invoked, so the listener runs after dismissal
    // has already been requested.
    alertDialog.dismiss()
    secondaryBtnListener?.invoke()
}

private fun onOkayClicked(
    alertDialog: AlertDialog,
    okayBtnListener: () -> Unit,
    view: View
) {
    alertDialog.dismiss()
    okayBtnListener()
}
