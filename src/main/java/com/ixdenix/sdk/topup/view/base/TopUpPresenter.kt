/*
 * Contract for presenters that observe a lifecycle and save and restore their state in a Bundle.
 */
package com.ixdenix.sdk.topup.view.base

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface TopUpPresenter : LifecycleObserver {

    fun observeLifecycle(lifecycleOwner: LifecycleOwner)

    fun restoreState(state: Bundle)

    fun getSavedState(): Bundle
}
