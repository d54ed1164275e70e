/*
 * Pairs the screen that shows referred people with the presenter that loads them one page at a
 * time, and the presenter answers each loadPage by calling showReferredList.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referred_people

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.MyReferredListRoot

interface ReferredPeopleContract {
    interface ReferredPeopleView: MvpView {
        fun showReferredList(myReferredListRoot: MyReferredListRoot?)
    }

    interface ReferredPeoplePresenter: MvpPresenter<ReferredPeopleView> {
        fun loadPage(page: Int)
    }
}
