/*
 * Contract for field checks: validate tests a value, and getMessage gives the text to show when it
 * fails.
 */
package com.ixdenix.pathaoformbuilder.validators;

public interface Validator<T> {
    boolean validate(T value);

    String getMessage();
}
