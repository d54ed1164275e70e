/*
 * Presenter for the training screen that turns two CoreApiHelper calls into view updates.
 * loadAudioList fetches the item list for the current language and hands it to the view.
 * downloadAudio streams AudioModel progress for one item and reports it against the row position
 * the caller passed in. Both subscriptions are added to disposables. Each callback reaches the
 * view through activeView with a safe call, so nothing is shown while activeView is null.
 */
package com.ixdenix.driver.ui.core.inapptraining.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.inapptraining.InAppTrainingContract
import com.ixdenix.driver.ui.core.inapptraining.model.InAppAudio
import com.ixdenix.driver.ui.core.inapptraining.model.InAppAudioData
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.audioutils.AudioModel
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class InAppTrainingPresenterImpl(mCompositeDisposable: CompositeDisposable, session: Session, appEventTracker: AppEventTracker, private val coreApiHelper: CoreApiHelper):
        BaseMvpPresenter<InAppTrainingContract.InAppTrainingView>(mCompositeDisposable, session, appEventTracker), InAppTrainingContract.InAppTrainingPresenter{

    // Any locale other than Bangla falls back to English
    private val languageCode: String
        get(){
            return if(CommonTasks.getLocale() != "bn") "en" else "bn"
        }

    override fun loadAudioList() {
        activeView?.hideProgressBar()
        disposables.add(coreApiHelper.getVoiceTrainingFaqs(languageCode, object: ApiCallBack<InAppAudioData>{
            override fun onSuccess(response: InAppAudioData) {
                activeView?.let {
                    it.showProgressBar()
                    // A response without data leaves the view's list untouched.
                    response.data?.let { res->
                        it.showAudioList(res)
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                activeView?.showProgressBar()
                handleError(throwable)
            }

        }))
    }

    override fun downloadAudio(inAppAudio: InAppAudio, position: Int) {
        activeView?.hideCustomDialog()
        // A missing metadata block falls back to a file size of 0. Unlike loadAudioList, this call
        // sends CommonTasks.getLocale() unchanged rather than languageCode.
        disposables.add(coreApiHelper.downloadSoundFile(inAppAudio.audio?.url?: "", inAppAudio.audio?.metadata?.fileSize?: 0, CommonTasks.getLocale(), object: ApiCallBack<AudioModel>{

            // Runs once per progress update. Progress is a fraction, so 0.42f becomes 42 for the
            // row at position.
            override fun onSuccess(response: AudioModel) {
                activeView?.let {view->
                    view.hideWheelProgress()
                    response.let {wm->
                        view.showDownloadProgress(position, (wm.progress * 100).toInt())
                        // A progress of 1.0 means the download has finished
                        if(wm.progress == 1.0f){
                            view.showDownloadComplete(wm, position)
                        }
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                activeView?.hideWheelProgress()
                handleError(throwable)
            }

        }))
    }
}
