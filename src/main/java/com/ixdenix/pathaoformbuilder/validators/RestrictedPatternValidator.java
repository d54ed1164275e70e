/*
 * Rejects text that contains any entry of an optional restricted list and reports a fixed message
 * on failure. When no list has been set, every value passes.
 */
package com.ixdenix.pathaoformbuilder.validators;

import java.util.List;

/**
 * This class will check all the restricted patterns that are disabled to enter in the input field
 */
public class RestrictedPatternValidator implements Validator<String> {
    private String message;
    /**
     * This is a raw list whose entries are cast to CharSequence during the check, so an element of
     * any other type throws ClassCastException.
     */
    List restrictedWords;

    @Override
    public String getMessage() {
        return message;
    }

    public RestrictedPatternValidator(String message) {
        this.message = message;
    }

    @Override
    public boolean validate(String editTextValue) {
        if (isAllowed(editTextValue)) {
            return true;
        }
        return false;
    }

    public void setRestrictedWords(List restrictedWords) {
        this.restrictedWords = restrictedWords;
    }

    private boolean isAllowed(String editTextValue) {
        if (restrictedWords != null) {
            for (int i = 0; i < restrictedWords.size(); i++) {
                // Only the input is lowercased; the entries are used as given. A match anywhere
                // inside the text counts, not only a match on whole words.
                if (editTextValue.toLowerCase().contains((CharSequence) restrictedWords.get(i))) {
                    return false;
                }
            }
        }
        return true;
    }
}
