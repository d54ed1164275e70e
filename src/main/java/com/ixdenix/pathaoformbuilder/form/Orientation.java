/*
 * Chooses the direction in which CheckBoxGroup lays out its check boxes.
 */
package com.ixdenix.pathaoformbuilder.form;

public enum Orientation {
    VERTICAL, HORIZONTAL
}
