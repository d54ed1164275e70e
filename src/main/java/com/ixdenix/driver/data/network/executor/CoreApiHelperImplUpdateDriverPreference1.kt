package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

/** Maps a failure of the driver preference update through [CoreErrorParser.parseError]. */
internal class CoreApiHelperImplUpdateDriverPreference1(
    private val errorParser: CoreErrorParser
) : (Throwable) -> Throwable {

    /**
     * Every throwable goes through parseError, with no branch on its type here.
     */
    override fun invoke(throwable: Throwable): Throwable {
        return errorParser.parseError(throwable)
    }
}
