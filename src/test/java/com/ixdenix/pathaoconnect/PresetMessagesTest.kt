package com.ixdenix.pathaoconnect

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/** A saved quick reply, edited and deleted through its menu in the ride chat, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PresetMessagesTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        val preset = JsonObject().apply { addProperty("id", 7); addProperty("message", "Running late") }
        backend.chat.presets[backend.addDriver(PHONE, PASSWORD).id] = CopyOnWriteArrayList(listOf(preset))
    }

    @After
    fun stopBackend() = backend.stop()

    /** Opens the quick replies and picks an entry of the first one's menu. */
    private fun menu(chat: View, item: String) {
        if (!chat.findViewById<View>(R.id.presetChatLayout).isShown) openQuickReplies(chat)
        val presets = chat.findViewById<RecyclerView>(R.id.presetRecyclerView)
        waitFor { presets.findViewHolderForAdapterPosition(0) != null }
        tap(presets.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_action))
        // The menu is a pop-up window of its own.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun listIn(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
        lateinit var list: ListView
        waitFor { windows.toList().firstNotNullOfOrNull { listIn(it) }?.also { list = it } != null }
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
    }

    private fun shownPreset(chat: View) =
        chat.findViewById<RecyclerView>(R.id.presetRecyclerView).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    @Test
    fun aQuickReplyIsEditedThenDeleted() {
        val (ride, chat) = openRideChat(backend)
        menu(chat, "Edit")
        val edit = sheet(ride, "preset_input_bottom_sheet")
        edit.findViewById<EditText>(R.id.inputChatEt).setText("Running 10 minutes late")
        tap(edit.findViewById(R.id.E0))
        waitFor { shownPreset(chat) == "Running 10 minutes late" }
        assertEquals("Running 10 minutes late", backend.chat.presets.values.single().single().get("message").asString)

        menu(chat, "Delete")
        waitFor { backend.chat.presets.values.single().isEmpty() }
        assertEquals(listOf<JsonObject>(), backend.chat.presets.values.single())
    }

    @Test
    fun deletingAQuickReplyTheBackEndNoLongerHasReloadsTheList() {
        val (_, chat) = openRideChat(backend)
        openQuickReplies(chat)
        waitFor { shownPreset(chat) == "Running late" }
        backend.chat.presets.values.single().clear()
        menu(chat, "Delete")
        // The refused delete closes the panel and reloads the list, which is empty now: the panel offers to save one.
        waitFor { chat.findViewById<RecyclerView>(R.id.presetRecyclerView).adapter!!.getItemViewType(0) == 1 }
        openQuickReplies(chat)
        waitFor { shownPreset(chat) == chat.context.getString(R.string.preset_suggestion_default) }
        assertEquals(chat.context.getString(R.string.preset_suggestion_default), shownPreset(chat))
    }
}
