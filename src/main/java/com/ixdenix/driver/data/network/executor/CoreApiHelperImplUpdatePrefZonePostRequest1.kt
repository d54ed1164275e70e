package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

/** Maps a failure of the preferred zone update through [CoreErrorParser.parseError]. */
internal class CoreApiHelperImplUpdatePrefZonePostRequest1(
    private val errorParser: CoreErrorParser
) : (Throwable) -> Throwable {

    /**
     * Returns whatever parseError yields; the caller receives that instead of the raw throwable.
     */
    override fun invoke(throwable: Throwable): Throwable {
        return errorParser.parseError(throwable)
    }
}
