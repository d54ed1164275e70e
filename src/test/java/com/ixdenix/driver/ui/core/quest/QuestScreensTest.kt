package com.ixdenix.driver.ui.core.quest

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityQuestDetailsBinding
import com.ixdenix.driver.databinding.FragmentEarningsBinding
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.earnings.earningshome.home.view.EarningHomeFragment
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.quest.questdetails.view.QuestDetailsActivity
import com.ixdenix.driver.ui.core.quest.questhistory.view.QuestHistoryActivity
import com.ixdenix.driver.ui.core.quest.restaurantlist.view.QuestRestaurantListActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A quest's details (and a featured quest's restaurants) and the quest history, opened the way the app opens them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuestScreensTest {

    private val backend = BackendStub()

    @Before
    fun start() {
        backend.start()
        signIn(backend)
    }

    @After
    fun stop() = backend.stop()

    private fun details(questId: String): ActivityQuestDetailsBinding {
        val intent = QuestDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), questId, "food", 0, "active")
        return ActivityQuestDetailsBinding.bind(Robolectric.buildActivity(QuestDetailsActivity::class.java, intent).setup().get().contentRoot())
    }

    @Test
    fun theDetailsShowTheProgressAndTheUpcomingQuests() {
        backend.quests.addQuest("q-7", "food", "active", 4, 10, "Ten food orders")
        backend.quests.addQuest("q-9", "food", "upcoming", 0, 5, "Five food orders")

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
    fun theHistoryOpensTheCompletedQuestsAndAQuestsDetails() {
        backend.quests.addQuest("q-1", "ride", "success", 5, 5, "Five rides")
        backend.quests.addQuest("q-2", "food", "success", 3, 3, "Three food orders")
        backend.quests.addQuest("q-3", "food", "failed", 1, 3, "Three more food orders")
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val history = Robolectric.buildActivity(QuestHistoryActivity::class.java, QuestHistoryActivity.createIntent(caller)).setup().visible().get()
        // The active list ends in the row of links to the other histories.
        tap(row(history.findViewById(R.id.recycler), 0).findViewById(R.id.subtitle))
        val completed = Robolectric.buildActivity(QuestHistoryActivity::class.java, shadowOf(history).nextStartedActivity).setup().visible().get()
        val list = completed.findViewById<RecyclerView>(R.id.recycler)
        waitFor { list.adapter!!.itemCount == 2 }

        tap(row(list, 1).findViewById(R.id.cardView))
        assertEquals("q-2", shadowOf(completed).nextStartedActivity.getStringExtra("quest_id"))
    }

    @Test
    fun aDriversActiveQuestsShowInTheHistorysActiveTab() {
        backend.quests.addQuest("q-7", "food", "active", 4, 10, "Ten food orders")
        backend.quests.addQuest("q-8", "ride", "active", 1, 5, "Five rides")
        val home = openHome(backend)
        tap(home.findViewById(R.id.bottom_nav_menu_earning))
        val tab = home.supportFragmentManager.fragments.filterIsInstance<EarningHomeFragment>().single()
        tap(FragmentEarningsBinding.bind(tab.requireView()).footerLayout)
        val history = Robolectric.buildActivity(QuestHistoryActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val list = history.findViewById<RecyclerView>(R.id.recycler)
        // A label, the two quests, then the row of links to the other histories.
        waitFor { list.adapter!!.itemCount == 4 }
        assertEquals(4, list.adapter!!.itemCount)
        // The first quest's row counts its orders against the target of its first step.
        assertEquals(history.getString(R.string.quest_progress_text, "4", "10", "1"),
            row(list, 1).findViewById<TextView>(R.id.progress_details).text.toString())
    }

    private fun row(list: RecyclerView, position: Int): View {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aFeaturedQuestOpensItsRestaurants() {
        backend.quests.addQuest("q-5", "food", "active", 1, 8, "Eight featured orders").addProperty("quest_restaurants", true)
        backend.quests.addRestaurant("q-5", "r1", "Kacchi House", "Dhanmondi")
        backend.quests.addRestaurant("q-5", "r2", "Burger Lab", "Banani")
        val views = details("q-5")
        waitFor { views.textView16.text.isNotEmpty() }

        tap(views.textView1)
        val intent = shadowOf(views.root.context as android.app.Activity).nextStartedActivity
        val list = Robolectric.buildActivity(QuestRestaurantListActivity::class.java, intent).setup().get()
            .findViewById<RecyclerView>(R.id.searchRestaurantRecyclerView)
        // The restaurants follow an info row.
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(3, list.adapter!!.itemCount)
    }
}
