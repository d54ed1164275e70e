/*
 * Contract that every form element meets: draw itself, and report its id, type tag, typed value
 * and view.
 */
package com.ixdenix.pathaoformbuilder.formcomponents;

import android.view.View;

public interface FormComponent<T> {

    void render();

    String getFormId();

    String getType();

    T getValue();

    View getView();

}
