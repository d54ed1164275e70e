/*
 * Holds the text for one row that ListAdapter shows; text is null until set from the same package.
 */
package com.ixdenix.lib.uikit.dialog;

public class Title {
    String text;

    public String getText() {
        return text;
    }
}
