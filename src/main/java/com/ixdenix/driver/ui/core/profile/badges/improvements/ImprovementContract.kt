/*
 * Defines the view and presenter sides of the improvements screen. The presenter fetches the data,
 * then calls back into the view to hide the loading state and show either a list or a message.
 */
package com.ixdenix.driver.ui.core.profile.badges.improvements

import com.ixdenix.driver.domain.entity.profile.compliments.ImprovementEntity
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface ImprovementContract {

    interface ImprovementView : MvpView {

        fun showImprovements(improvements: ArrayList<ImprovementEntity>)

        fun showMessage(message: String)

        fun hideLoading()
    }

    interface ImprovementPresenter : MvpPresenter<ImprovementView> {

        /**
         * The view calls this once its layout exists. The answer comes back through
         * showImprovements or showMessage.
         */
        fun loadCompliments()
    }
}
