package com.ixdenix.driver.ui.core.quest

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityQuestDetailsBinding
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.quest.questdetails.view.QuestDetailsActivity
import com.ixdenix.driver.ui.core.quest.questhistory.view.QuestHistoryActivity
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** A quest's details and the quest history, opened the way the app opens them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuestScreensTest {

    private val backend = BackendStub()

    @Before
    fun start() {
        backend.start()
        signInAndRegister(backend)
    }

    @After
    fun stop() = backend.stop()

    private fun details(questId: String): ActivityQuestDetailsBinding {
        val intent = QuestDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), questId, "food", 0, "active")
        return ActivityQuestDetailsBinding.bind(Robolectric.buildActivity(QuestDetailsActivity::class.java, intent).setup().get().contentRoot())
    }

    @Test
    fun theDetailsShowTheProgressAndTheUpcomingQuests() {
        backend.quests.addQuest("q-7", "food", "active", 4, 10)
        backend.quests.addQuest("q-9", "food", "upcoming", 0, 5)

        val views = details("q-7")
        waitFor { views.textView16.text.isNotEmpty() && views.recyclerView2.adapter != null }

        assertEquals("Orders completed format: 4", views.textView16.text.toString())
        assertEquals("40%", views.textView3.text.toString())
        assertEquals(1, views.recyclerView2.adapter!!.itemCount)
    }

    @Test
    fun aQuestTheBackEndDoesNotKnowOffersARetry() {
        val views = details("q-gone")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("No quest q-gone", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, views.cardView2.visibility)
    }

    @Test
    fun theCompletedHistoryListsTheCompletedQuests() {
        backend.quests.addQuest("q-1", "ride", "success", 5, 5)
        backend.quests.addQuest("q-2", "food", "success", 3, 3)
        backend.quests.addQuest("q-3", "food", "failed", 1, 3)
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestHistoryActivity::class.java).putExtra("status", "success")
        val list = Robolectric.buildActivity(QuestHistoryActivity::class.java, intent).setup().get()
            .findViewById<RecyclerView>(R.id.recycler)
        waitFor { list.adapter!!.itemCount == 2 }

        assertEquals(2, list.adapter!!.itemCount)
    }
}
