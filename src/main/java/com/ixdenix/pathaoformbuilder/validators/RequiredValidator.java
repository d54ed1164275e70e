package com.ixdenix.pathaoformbuilder.validators;

import android.text.TextUtils;

/**
 * This validator checks whether the field value is empty or not.
 */
public class RequiredValidator implements Validator<String> {
    private String message;

    public RequiredValidator(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean validate(String s) {
        // Trimming first makes whitespace-only input fail. s must not be null, because trim runs
        // before the emptiness check.
        return !TextUtils.isEmpty(s.trim());
    }
}
