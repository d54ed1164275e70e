package com.ixdenix.driver.ui.core.document

import com.google.gson.Gson
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.document.Document
import com.ixdenix.driver.domain.entity.document.DocumentOption
import com.ixdenix.driver.ui.core.document.home.DocHomeContract
import com.ixdenix.driver.ui.core.document.home.di.DocHomeModule
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The document upload home: the document's name as the title, the guideline of its chosen option,
 * and the option chooser, through the presenter its module builds.
 */
class DocHomePresenterTest {

    private val shown = ArrayList<String>()
    private val guidelines = ArrayList<String?>()

    private val license = Gson().fromJson(
        """{"id":"driving_license","name":"Driving licence","default":"smart","current":"paper",
           "options":[{"id":"smart","name":"Smart card"},{"id":"paper","name":"Paper licence"}]}""",
        Document::class.java
    )

    private fun presenter() = DocHomeModule()
        .providePresenter(CompositeDisposable(), recorder(Session::class.java, ArrayList()), recorder(AppEventTracker::class.java, ArrayList()))
        .also {
            it.attachView(recorder(DocHomeContract.DocHomeView::class.java, shown) { name, args ->
                if (name == "showUploadGuideline") guidelines += (args[0] as DocumentOption?)?.name
                null
            })
        }

    @Test
    fun aFreshScreenShowsTheDocumentAndTheGuidelineOfItsCurrentOption() {
        presenter().loadDocument(license, false)

        assertEquals("setToolbarTitle(Driving licence)", shown.first())
        assertEquals(listOf("Paper licence"), guidelines)
    }

    @Test
    fun theChooserListsEveryOptionWithTheCurrentOneChecked() {
        presenter().apply { loadDocument(license, true) }.showOptionsDialog()

        assertEquals(listOf("setToolbarTitle(Driving licence)", "showOptionsDialog([Smart card, Paper licence],1)"), shown)
    }
}
