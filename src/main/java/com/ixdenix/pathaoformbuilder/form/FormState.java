/*
 * Lists three display states; DatePicker uses NORMAL and ERROR to track whether an error is shown.
 */
package com.ixdenix.pathaoformbuilder.form;

public enum FormState {
    NORMAL, SELECTED, ERROR
}
