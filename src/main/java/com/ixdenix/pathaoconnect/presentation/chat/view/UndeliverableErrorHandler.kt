/*
 * RxJava error handler. An UndeliverableException is logged through logMessage only when it has a
 * cause, and is otherwise dropped; any other throwable goes to Log.w.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.util.Log
import com.ixdenix.pathaoconnect.utils.logMessage
import io.reactivex.exceptions.UndeliverableException

internal object UndeliverableErrorHandler : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    if (throwable is UndeliverableException) {
      if (throwable.cause != null) {
        logMessage("ERROR", "Undeliverable exception $throwable")
      }
      return
    }
    Log.w("Undeliverable exception", throwable)
  }
}
