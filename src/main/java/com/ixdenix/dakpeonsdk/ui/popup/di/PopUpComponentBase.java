package com.ixdenix.dakpeonsdk.ui.popup.di;

/**
 * Declares no members or constructors, so subclasses inherit only Object's behavior.
 */
public abstract class PopUpComponentBase {
}
