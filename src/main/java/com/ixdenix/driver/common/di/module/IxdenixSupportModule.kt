/*
 * Supplies the support desk implementation, creating a new IxdenixSupportDeskImpl for every
 * injection.
 */
package com.ixdenix.driver.common.di.module

import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk
import com.ixdenix.driver.pathaodesk.IxdenixSupportDeskImpl

import dagger.Module
import dagger.Provides

@Module
class IxdenixSupportModule {

    @Provides
    fun ixdenixSupportDesk(): IxdenixSupportDesk {
        return IxdenixSupportDeskImpl()
    }

}
