/*
 * Builds the support-desk dependency on request, returning a new IxdenixSupportDeskImpl behind its
 * interface on each call.
 */
package com.ixdenix.driver.ui.base

import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk
import com.ixdenix.driver.pathaodesk.IxdenixSupportDeskImpl

class DependencyInjector {

    /**
     * Creates a new [IxdenixSupportDesk] instance.
     */
    fun provideSupportDesk(): IxdenixSupportDesk {
        return IxdenixSupportDeskImpl()
    }
}
