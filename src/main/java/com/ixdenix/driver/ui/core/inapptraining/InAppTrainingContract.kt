/*
 * Defines the training screen's view and presenter pair. The presenter fetches the audio list and
 * downloads one file at a time. The view receives the list, per-row percentage progress and the
 * finished AudioModel.
 */
package com.ixdenix.driver.ui.core.inapptraining

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.inapptraining.model.InAppAudio
import com.ixdenix.driver.utility.audioutils.AudioModel

interface InAppTrainingContract{
    interface InAppTrainingView: MvpView{
        fun showAudioList(audios: ArrayList<InAppAudio>)
        fun showDownloadProgress(position: Int, progress: Int)
        /**
         * Called when a download reaches full progress; position is the row index that was passed
         * to downloadAudio.
         */
        fun showDownloadComplete(audio: AudioModel, position: Int)
    }

    interface InAppTrainingPresenter: MvpPresenter<InAppTrainingView>{
        fun loadAudioList()
        fun downloadAudio(audio: InAppAudio, position: Int)
    }
}
