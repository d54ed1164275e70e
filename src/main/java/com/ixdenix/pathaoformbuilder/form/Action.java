/*
 * Declares a no-argument click callback, which Button's builder holds and calls when the button is
 * tapped.
 */
package com.ixdenix.pathaoformbuilder.form;

public interface Action {
    interface OnClickListener {
        void onClick();
    }
}
