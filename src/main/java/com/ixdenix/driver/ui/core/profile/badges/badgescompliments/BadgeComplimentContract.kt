/*
 * An MVP contract for a badge and compliment screen: the view shows a title, two entity lists, an
 * empty state, errors and messages, and hides loading, while the presenter loads compliments and
 * handles a refresh.
 */
package com.ixdenix.driver.ui.core.profile.badges.badgescompliments

import com.ixdenix.driver.domain.entity.profile.badges.BadgeEntity
import com.ixdenix.driver.domain.entity.profile.compliments.ComplimentEntity
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

import java.util.ArrayList

interface BadgeComplimentContract {

    interface BadgeComplimentView : MvpView {

        fun showTitle(title: String)
        fun showBadges(badges: ArrayList<ComplimentEntity>)
        fun showCompliments(compliments: ArrayList<BadgeEntity>)
        fun showEmptyState()
        fun showError(message: String)
        fun showMessage(message: String)
        fun hideLoading()
    }


    /**
     * Bound to a BadgeComplimentView through the MvpPresenter base type.
     */
    interface BadgeComplimentPresenter : MvpPresenter<BadgeComplimentView> {
        fun loadCompliments()
        fun onRefresh()
    }
}
