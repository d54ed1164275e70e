package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

/** Maps a failure of the profile update through [CoreErrorParser.parseError]. */
internal class CoreApiHelperImplUpdateProfile1(
    private val errorParser: CoreErrorParser
) : (Throwable) -> Throwable {

    /**
     * Same mapping as the other update calls: parseError's result is returned, not thrown.
     */
    override fun invoke(throwable: Throwable): Throwable {
        return errorParser.parseError(throwable)
    }
}
