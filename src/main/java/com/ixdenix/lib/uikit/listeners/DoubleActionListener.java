/*
 * A callback pair for reacting to a primary or a secondary action.
 */
package com.ixdenix.lib.uikit.listeners;

public interface DoubleActionListener {

    void onPrimaryAction();

    void onSecondaryAction();
}
