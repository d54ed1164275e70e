/*
 * Callbacks the adapter fires when a quest card or its status card is tapped.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.view

import com.ixdenix.driver.data.network.model.Quest

interface OnQuestClickListener {
    fun onQuestClicked(quest: Quest)

    fun onDialogRequested()
}
