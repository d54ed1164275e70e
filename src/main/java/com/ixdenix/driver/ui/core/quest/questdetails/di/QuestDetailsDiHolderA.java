/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ixdenix.driver.ui.core.quest.questdetails.di;

public abstract class QuestDetailsDiHolderA {}
