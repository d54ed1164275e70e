/*
 * Validates a string against a regular expression given at construction. EMAIL_PATTERN exposes the
 * platform email pattern for use as that expression.
 */
package com.ixdenix.pathaoformbuilder.validators;

import android.util.Patterns;

public class RegexValidator implements Validator<String> {
    public static final String EMAIL_PATTERN = Patterns.EMAIL_ADDRESS.pattern();
    private String message;
    private String regex;

    public RegexValidator(String regex, String message) {
        this.message = message;
        this.regex = regex;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean validate(String value) {
        // String.matches requires the whole value to match, not just a part of it; value must be
        // non-null.
        if (value.matches(regex)) {
            return true;
        }
        return false;
    }

}
