/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.di;

public abstract class QuestHistoryDiBase {
}
