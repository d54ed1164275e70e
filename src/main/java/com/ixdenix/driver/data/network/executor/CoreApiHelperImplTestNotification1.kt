package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

/** Maps a failure of the test notification call through [CoreErrorParser.parseError]. */
internal class CoreApiHelperImplTestNotification1(
    private val errorParser: CoreErrorParser
) : (Throwable) -> Throwable {

    /**
     * The parsed error is returned, not thrown, so the caller chooses how to surface it.
     */
    override fun invoke(throwable: Throwable): Throwable {
        return errorParser.parseError(throwable)
    }
}
