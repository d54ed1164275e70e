/*
 * Dagger module for the referral presenter. Dagger supplies the disposable container, the session,
 * the core API helper and the event tracker, and the module passes them in that order to
 * InviteReferralPresenterImpl.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.referralui.referral.ReferralContract
import com.ixdenix.driver.ui.core.earnings.referralui.referral.presenter.InviteReferralPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ReferralModule{

    /**
     * This provider has no scope annotation, so each request for the presenter builds a new
     * InviteReferralPresenterImpl.
     */
    @Provides
    fun referralPresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): ReferralContract.ReferralPresenter {
        return InviteReferralPresenterImpl(compositeDisposable, session, coreApiHelper, appEventTracker)
    }
}
