/*
 * Accepts a string only when it is non-empty and its length is between minLength and maxLength,
 * both ends included. Null or empty input always fails.
 */
package com.ixdenix.pathaoformbuilder.validators;

import android.text.TextUtils;

public class LengthValidator implements Validator<String> {
    private String message;
    private int minLength;
    private int maxLength;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean validate(String s) {
        if(TextUtils.isEmpty(s)) {
            return false;
        } else {
            return s.length() >= minLength && s.length() <= maxLength;
        }
    }
}
