/*
 * Assembles MagicApiHandler from the ride, food, parcel and core API helpers plus Session. The
 * helpers are provided by NetworkModule, and Session by the rest of the graph. Each injection
 * builds a new handler and, because the helper providers are unscoped, new helpers as well.
 */
package com.ixdenix.driver.common.di.module

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.magicrequest.magichandler.MagicApiHandler
import com.ixdenix.driver.magicrequest.magichandler.MagicApiHandlerImpl

import dagger.Module
import dagger.Provides

@Module
class MagicHandlerModule {

    @Provides
    fun magicApiHandler(
        rideApiHelper: RideApiHelper,
        foodApiHelper: FoodApiHelper,
        parcelApiHelper: ParcelApiHelper,
        coreApiHelper: CoreApiHelper,
        session: Session
    ): MagicApiHandler {
        return MagicApiHandlerImpl(
            rideApiHelper = rideApiHelper,
            foodApiHelper = foodApiHelper,
            parcelApiHelper = parcelApiHelper,
            coreApiHelper = coreApiHelper,
            session = session
        )
    }
}
