package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

/** Maps a failure of the account info update through [CoreErrorParser.parseError]. */
internal class CoreApiHelperImplUpdateAccountInfo1(
    private val errorParser: CoreErrorParser
) : (Throwable) -> Throwable {

    /**
     * The result is returned rather than thrown; the input is never rethrown as is.
     */
    override fun invoke(throwable: Throwable): Throwable {
        return errorParser.parseError(throwable)
    }
}
