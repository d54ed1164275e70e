/*
 * Turns one DocumentOption into view updates for the guideline screen. Its single entry point does
 * nothing when no view is active. Otherwise it sets the compliance block, then the guideline list,
 * then the placeholder image, and it always finishes by enabling the submit card.
 */
package com.ixdenix.driver.ui.core.document.guideline.presenter

import android.text.TextUtils
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.document.DocumentOption
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.document.guideline.DocUploadGuidelineContract
import com.ixdenix.driver.utility.DateTimeUtils
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DocUploadGuidelinePresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session, appEventTracker: AppEventTracker
) : BaseMvpPresenter<DocUploadGuidelineContract.DocUploadGuidelineView>(
    mCompositeDisposable,
    session,
    appEventTracker
),
    DocUploadGuidelineContract.DocUploadGuidelinePresenter {
    override fun loadDocumentOption(documentOption: DocumentOption) {
        val view: DocUploadGuidelineContract.DocUploadGuidelineView? =
            activeView ?: return

        // With no compliance, the top card is hidden; in the fragment, hideProgress toggles that
        // card. Otherwise the subtitle, name and status are filled in and the card is shown.
        if (documentOption.compliance == null) {
            view!!.hideProgress()
        } else {
            // The expiry date appears only when both conditions hold: an option with an expiry
            // value but no expiry field still hides the subtitle.
            if (documentOption.hasExpiryField() && !TextUtils.isEmpty(documentOption.expiryValue)) {
                view!!.showExpiryDate(DateTimeUtils.toDayMonthYear(documentOption.expiryValue))
            } else {
                view!!.hideSubtitle()
            }
            view!!.showCompliance(documentOption.name, documentOption.compliance)
            view.showProgress()
        }

        // Both guidelines and placeholder must be non-null here, because the !! operators throw
        // otherwise. An empty array hides the guideline section.
        val guidelines = documentOption.guidelines!!
        if (guidelines.isNotEmpty()) {
            view!!.setGuidelines(guidelines)
            view.showGuidelines()
        } else {
            view!!.hideGuidelines()
        }

        view!!.setDocPlaceHolderImage(documentOption.placeholder!!.url)
        view.setSubmitEnabled(true)
    }
}
