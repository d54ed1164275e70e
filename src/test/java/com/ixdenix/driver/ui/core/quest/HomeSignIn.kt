package com.ixdenix.driver.ui.core.quest

import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.stub.backend.BackendStub

/**
 * Signs in as [signIn] does, then marks the session as the push registration the home screen starts
 * after login (FcmRegistrationService) does; that service can't run under Robolectric (Firebase
 * messaging needs its transport library), and without the mark every screen goes back to login.
 */
fun signInAndRegister(backend: BackendStub) {
    signIn(backend)
    CommonTasks.getSession().setAutoAccept(true)
}
