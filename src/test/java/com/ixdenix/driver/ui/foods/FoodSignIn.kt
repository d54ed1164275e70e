package com.ixdenix.driver.ui.foods

import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.stub.backend.BackendStub

/**
 * Signs in and leaves the session as the push registration's answer does (it can't run here:
 * the token comes through Play services); only then do the app's calls carry the driver's token.
 * Stays until signIn does the same (requested from home).
 */
fun signInAndRegister(backend: BackendStub) {
    signIn(backend)
    CommonTasks.session.isAutoAccept = true
}
