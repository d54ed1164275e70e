/*
 * Immutable message with a title, a body and an action tag, all set in the constructor and only
 * read afterwards.
 */
package com.ixdenix.sdk.wallet.customer.model.db;

public final class Suggestion {

    /**
     * Three kinds; OTHER is the catch-all for anything that is not TOP_UP or LOCKED.
     */
    public enum Action {
        TOP_UP,
        LOCKED,
        OTHER
    }

    private String title;
    private String message;
    private Action action;

    public Suggestion(String title, String message, Action action) {
        this.title = title;
        this.message = message;
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
