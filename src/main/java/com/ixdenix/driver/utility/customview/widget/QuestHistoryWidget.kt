/*
 * Shows a vertical list of quests through QuestTodayBottomSheetAdapter and passes its events
 * outward. The widget registers itself as the adapter's click listener. It then forwards quest
 * clicks and dialog requests to an optional QuestWidgetCallback and logs each quest click.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.Quest
import com.ixdenix.driver.ui.core.quest.questhistory.view.OnQuestClickListener
import com.ixdenix.driver.ui.core.quest.questhistory.view.QuestTodayBottomSheetAdapter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.LinearItemOffsetDecoration

class QuestHistoryWidget(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet), OnQuestClickListener {

    /**
     * Set once in init, before any public method can run.
     */
    private var adapter: QuestTodayBottomSheetAdapter
    private var callback: QuestWidgetCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_quest_recycler_view, this, true)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val lm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = lm
        recyclerView.setHasFixedSize(false)
        // With nested scrolling off, the list doesn't take part in a scrolling parent's nested
        // scroll. setHasFixedSize(false) lets its size follow the content.
        recyclerView.isNestedScrollingEnabled = false

        val itemDecoration = resources.getDimensionPixelSize(R.dimen.qh_item_decoration_offset)
        recyclerView.addItemDecoration(
            LinearItemOffsetDecoration(
                itemDecoration,
                1,
                false
            )
        )

        // The adapter receives the value of CommonTasks.getLocale() once, at construction.
        adapter = QuestTodayBottomSheetAdapter(CommonTasks.getLocale())
        adapter.setOnQuestClickListener(this)
        recyclerView.adapter = adapter
    }

    fun setQuests(list: List<Quest>) {
        adapter.setQuests(list)
    }

    /**
     * The click is logged through the core event service even when no callback is set.
     */
    override fun onQuestClicked(quest: Quest) {
        callback?.onQuestSelected(quest)

        CommonTasks.getCoreEventService().logQuestClick()
    }

    fun setWidgetCallback(callback: QuestWidgetCallback?) {
        this.callback = callback
    }

    /**
     * A dialog request from the adapter is reported to the callback as onCallbackDismissed. With
     * no callback set, it is dropped.
     */
    override fun onDialogRequested() {
        callback?.onCallbackDismissed()
    }

    interface QuestWidgetCallback {
        fun onQuestSelected(quest: Quest)
        fun onCallbackDismissed()
    }
}
