/*
 * Sets the contract for the profile update screen, where the view supplies gender and date of
 * birth and the presenter's save submits them.
 */
package com.ixdenix.driver.ui.core.profile.updateprofile

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

public interface UpdateProfileContract {

    public interface UpdateProfileView : MvpView {

        public fun getGender(): Int

        public fun onProfileUpdated()

        public fun getDateOfBirth(): String?
    }

    public interface UpdateProfilePresenter : MvpPresenter<UpdateProfileView> {

        public fun save()
    }

}
