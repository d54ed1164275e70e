/*
 * Submits the profile form. save reads gender and date of birth from the attached view, posts them
 * through CoreApiHelper and adds the subscription to disposables. On success the view shows a
 * message, hides the progress indicator and is told the update is done. On error, only the
 * progress indicator is hidden.
 */
package com.ixdenix.driver.ui.core.profile.updateprofile.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.profile.MyProfileEntity
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.profile.updateprofile.UpdateProfileContract
import com.ixdenix.driver.ui.core.profile.updateprofile.model.UpdateProfileParam
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

public class UpdateProfilePresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<UpdateProfileContract.UpdateProfileView>(mCompositeDisposable, session, appEventTracker),
    UpdateProfileContract.UpdateProfilePresenter {

    /**
     * An attached view is required, because both fields are read from it with !! before the
     * request is built.
     */
    override fun save() {
        activeView?.hideCustomDialog()
        val updateProfileParam = UpdateProfileParam()
        updateProfileParam.gender = activeView!!.getGender()
        updateProfileParam.dateOfBirth = activeView!!.getDateOfBirth()
        disposables.add(coreApiHelper.updateProfile(updateProfileParam, object : ApiCallBack<MyProfileEntity> {
            override fun onSuccess(profileEntity: MyProfileEntity) {
                // The view is read again because it may have detached while the request ran. A
                // null view skips all three calls.
                val view = activeView
                if (view != null) {
                    view.showMessageRes(2131952909)
                    view.hideWheelProgress()
                    view.onProfileUpdated()
                }
            }

            // Failures only hide the progress indicator, and no message is shown here.
            override fun onError(t: Throwable) {
                activeView?.hideWheelProgress()
            }
        }))
    }
}
