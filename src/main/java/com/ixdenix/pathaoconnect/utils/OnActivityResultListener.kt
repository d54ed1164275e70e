/*
 * Callback used by registerForActivityResult2 to deliver results with the caller's requestCode.
 */
package com.ixdenix.pathaoconnect.utils

import android.content.Intent

interface OnActivityResultListener {
   fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?)
}
