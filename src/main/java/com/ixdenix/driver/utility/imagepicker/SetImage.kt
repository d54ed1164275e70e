/*
 * Shows a bottom-anchored dialog for choosing camera or gallery, and launches either the in-app
 * camera screen or the system image picker through a result launcher the caller supplies. The
 * dialog reports each choice as a code, 1 for camera and 2 for gallery. The camera choice, and the
 * gallery choice from API 23 up, go to the constructor's IPermissionCheck. On older versions the
 * gallery choice goes straight to the listener passed to showOptionsDialog.
 */
package com.ixdenix.driver.utility.imagepicker

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.camera.activity.CameraActivity
import com.ixdenix.driver.utility.CommonTasks

class SetImage(
    private val context: Activity, private val iPermissionCheck: IPermissionCheck
) {

    companion object

    interface UserImageOptionSelectionCallBack {
        fun onOptionSelected(type: Int)
    }

    fun launchCamera(context: Context, imageResult: ActivityResultLauncher<Intent>) {
        val cameraIntent = CameraActivity.createIntent(context)
        imageResult.launch(cameraIntent)
    }

    fun pickImage(imageResult: ActivityResultLauncher<Intent>) {
        try {
            val i = Intent(Intent.ACTION_PICK)
            i.type = "image/*"
            imageResult.launch(i)
        } catch (ex: Exception) {
            // Any exception from launching, such as no app being able to handle the pick, ends in
            // a generic error toast instead of a crash.
            CommonTasks.showToast(context, context.getString(R.string.error_text))
        }
    }

    fun showOptionsDialog(listener: UserImageOptionSelectionCallBack) {
        val dialog = Dialog(context, R.style.ThemeDialogSheet)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_set_image_options)

        val window = dialog.window

        if (window != null) {
            window.attributes?.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }

        val cameraBtn = dialog.findViewById<Button>(R.id.textview_camera)
        val galleryBtn = dialog.findViewById<Button>(R.id.textview_gallery)


        //Camera
        cameraBtn.setOnClickListener {
            dialog.dismiss()
            iPermissionCheck.onOptionSelected(1)
        }

        //Gallery
        galleryBtn.setOnClickListener {
            dialog.dismiss()
            // Runtime permissions exist only from API 23, so older versions skip the permission
            // path and notify the listener directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                iPermissionCheck.onOptionSelected(2)
            } else {
                listener.onOptionSelected(2)
            }
        }

        dialog.show()
    }
}
