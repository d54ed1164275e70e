/*
 * No-argument function object that, when invoked, sets the given progress bar's visibility to
 * GONE.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.widget.ProgressBar

internal class HideProgressAction : () -> Unit {
  private var progressBar: ProgressBar

  constructor(progressBar: ProgressBar) {
    this.progressBar = progressBar
  }

  override fun invoke() {
    progressBar.visibility = ProgressBar.GONE
  }
}
