/*
 * Form components that report validity and can display their failure.
 */
package com.ixdenix.pathaoformbuilder.formcomponents;

public interface ValidatableFormComponent<T> extends FormComponent {
    public boolean isValid();
    public void validate(boolean showError);
}
