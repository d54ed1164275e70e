/*
 * Keeps the document being viewed and a vehicle id, and turns view requests into calls back on the
 * attached view. loadDocument has to run first, because every other method except the id getters
 * and setter dereferences the stored document. The selected option is found by matching the
 * document's current option id against each option's id, or its default id when current is null.
 * showOptionsDialog uses that match to preselect a row, and selectOption maps the chosen row back
 * to an option and opens its upload form. Output reaches the view only while one is attached.
 */
package com.ixdenix.driver.ui.core.document.home.presenter

import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.document.Document
import com.ixdenix.driver.domain.entity.document.DocumentOption
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.document.home.DocHomeContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DocHomePresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<DocHomeContract.DocHomeView>(
    mCompositeDisposable,
    session,
    appEventTracker
), DocHomeContract.DocHomePresenter {
    private var document: Document? = null
    /**
     * Stays 0 until setVehicleId runs; the activity passes -1 when its intent carries no vehicle
     * id.
     */
    private var vehicleId: Long = 0

    /**
     * Returns the first option whose id equals the current or default id, or null if none match.
     * For example, current "b" with option ids "a" and "b" returns the second option.
     */
    private fun findSelectedOption(): DocumentOption? {
        val name = getSelectedOptionName()
        for (option in document!!.options!!) {
            if (name == option.id) {
                return option
            }
        }
        return null
    }

    // Falls back to the document's default option when none is selected yet
    private fun getSelectedOptionName(): String? {
        return if (document!!.current == null) document!!.default else document!!.current
    }

    override fun selectOption(selectedIndex: Int) {
        // selectedIndex is a position in document.options, in the order showOptionsDialog listed
        // them; the form is opened and the toolbar is retitled with that option's name together.
        val selectedOption = document!!.options!![selectedIndex]
        if (activeView != null) {
            activeView!!.showUploadFragment(selectedOption)
            activeView!!.setToolbarTitle(selectedOption.name)
        }
    }

    override fun showDocumentTitle() {
        if (activeView != null) {
            activeView!!.setToolbarTitle(document!!.name)
        }
    }

    override fun showOptionsDialog() {
        // With exactly one option there is nothing to choose, so its upload form opens directly
        // and no dialog appears.
        if (document!!.options!!.size == 1) {
            selectOption(0)
            return
        }
        val strings: MutableList<String?> = ArrayList()
        val selectedOptionName = getSelectedOptionName()
        // Stays 0 when no option id matches, so the first row is preselected.
        var selectedIndex = 0
        for (i in document!!.options!!.indices) {
            val option = document!!.options!![i]
            strings.add(option.name)
            if (selectedOptionName == option.id) {
                selectedIndex = i
            }
        }
        if (activeView != null) {
            activeView!!.showOptionsDialog(strings, selectedIndex)
        }
    }

    override fun getDocumentId(): String? {
        return document?.id
    }

    override fun getVehicleId(): Long {
        return vehicleId
    }

    override fun setVehicleId(vehicleId: Long) {
        this.vehicleId = vehicleId
    }

    override fun loadDocument(document: Document?, isUploadLayoutVisible: Boolean) {
        this.document = document
        if (activeView != null) {
            activeView!!.setToolbarTitle(document?.name)
        }
        // The activity passes true after being recreated, which prevents a second guideline being
        // shown on top of the restored one.
        if (!isUploadLayoutVisible) {
            if (activeView != null) {
                activeView!!.showUploadGuideline(findSelectedOption())
            }
        }
    }
}
