package com.ixdenix.driver.ui.core.quest

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.quest.questdetails.QuestDetailsContract
import com.ixdenix.driver.ui.core.quest.questdetails.di.QuestDetailsModule
import com.ixdenix.driver.ui.core.stopStandIn
import com.ixdenix.driver.ui.core.standInCoreApiHelper
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.QuestRoutes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A quest's details screen loading the quest from the back-end stand-in, through the presenter
 * its module builds and the app's API helper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuestDetailsPresenterTest {

    private lateinit var stub: BackendStub
    private lateinit var quests: QuestRoutes
    private val shown = ArrayList<String>()

    @Before
    fun setUp() {
        stub = BackendStub().start()
        quests = QuestRoutes.register(stub)
    }

    @After
    fun tearDown() = stopStandIn(stub)

    private fun presenter(): QuestDetailsContract.QuestDetailsPresenter {
        val token = stub.issueToken(stub.addDriver("01711111111", "secret"))
        return QuestDetailsModule()
            .providePresenter(
                CompositeDisposable(),
                recorder(Session::class.java, ArrayList()),
                standInCoreApiHelper(token),
                recorder(AppEventTracker::class.java, ArrayList())
            )
            .also { it.attachView(recorder(QuestDetailsContract.QuestDetailsView::class.java, shown)) }
    }

    @Test
    fun theQuestIsShownWithItsProgress() {
        quests.addQuest("q-7", "food", "active", 4, 10)

        presenter().loadQuestDetails("q-7")

        assertEquals(listOf("hideCustomDialog()", "hideWheelProgress()", "setErrorVisible(false)"), shown.take(3))
        assertTrue(shown.any { it.startsWith("showQuest(Quest(questId=q-7, questStatus=active, vertical=food") })
        assertTrue(shown.contains("showTitle(food)"))
        // A regular quest shows its progress details.
        assertTrue(shown.single { it.startsWith("showProgress(") }.endsWith(",true)"))
    }

    @Test
    fun aCashOnlyPaymentRuleShowsTheCashOnlyMessageInsteadOfTheStandardCondition() {
        val condition = JsonObject().apply {
            addProperty("payment_rule_exists", true)
            add("payment_methods", JsonArray().apply { add("Cash") })
        }
        quests.addQuest("q-8", "ride", "active", 0, 5).add("conditions", condition)

        presenter().loadQuestDetails("q-8")

        assertTrue(shown.containsAll(listOf("showCashOnlyError(ride)", "hideConditionPanel()")))
        assertTrue(shown.none { it == "showStandardCondition()" })
    }
}
