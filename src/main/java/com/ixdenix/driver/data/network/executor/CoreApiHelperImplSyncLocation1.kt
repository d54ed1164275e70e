package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

/** Maps a failure of the location sync call through [CoreErrorParser.parseError]. */
internal class CoreApiHelperImplSyncLocation1(
    private val errorParser: CoreErrorParser
) : (Throwable) -> Throwable {

    /**
     * Returns the parsed error instead of throwing it, leaving the caller to emit it.
     */
    override fun invoke(throwable: Throwable): Throwable {
        return errorParser.parseError(throwable)
    }
}
