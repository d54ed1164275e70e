/*
 * Bottom sheet that explains why a permission is needed and offers to open this app's system
 * settings page. newInstance stores a title and a message string resource id in the fragment
 * arguments. onViewCreated reads them into the two text views and wires the buttons. One button
 * only dismisses; the other dismisses and then launches the app-details settings screen for this
 * package.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdenix.pathaoconnect.R

class PermissionRationaleDialog : BottomSheetDialogFragment() {

    private fun bindArguments(rootView: View) {
        val args = arguments
        // Without arguments, the title and message keep whatever text the layout defines; the ids
        // are put there only by newInstance.
        args?.let {
            val titleId = it.getInt(KEY_TITLE_ID)
            val titleTextView = rootView.findViewById<TextView>(R.id.I0)
            titleTextView.text = getString(titleId)

            val messageId = it.getInt(KEY_MESSAGE_ID)
            val messageTextView = rootView.findViewById<TextView>(R.id.H0)
            messageTextView.text = getString(messageId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.a)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.e, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindArguments(view)
        view.findViewById<Button>(R.id.h0).setOnClickListener { onSettingsClick(view) }
        view.findViewById<Button>(R.id.d0).setOnClickListener { onCancelClick() }
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onSettingsClick(view: View) {
        dismiss()
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // This builds a package-scheme Uri carrying this app's package name, which
        // ACTION_APPLICATION_DETAILS_SETTINGS uses to choose whose details page to open.
        val uri = Uri.fromParts("package", view.context.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    companion object {
        private const val KEY_TITLE_ID = "key_title_id"
        private const val KEY_MESSAGE_ID = "key_message_id"

        /**
         * The ids go into a Bundle rather than constructor parameters, so the framework can
         * recreate the fragment with them intact.
         */
        fun newInstance(titleId: Int, messageId: Int): PermissionRationaleDialog {
            val dialog = PermissionRationaleDialog()
            val bundle = Bundle()
            bundle.putInt(KEY_TITLE_ID, titleId)
            bundle.putInt(KEY_MESSAGE_ID, messageId)
            dialog.arguments = bundle
            return dialog
        }
    }
}
