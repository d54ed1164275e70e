/*
 * Passes when the given flag is true and fails when it is false. A null flag throws
 * NullPointerException when it is unboxed.
 */
package com.ixdenix.pathaoformbuilder.validators;

public class RequireSelectedValidator implements Validator<Boolean> {
    private String message;

    public RequireSelectedValidator(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean validate(Boolean aBoolean) {
        return aBoolean;
    }
}
