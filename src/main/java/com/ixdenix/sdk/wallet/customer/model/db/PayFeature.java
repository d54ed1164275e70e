/*
 * Immutable descriptor of one feature entry: a title, a description, a sort position, a feature
 * type and an enabled flag, all fixed at construction.
 */
package com.ixdenix.sdk.wallet.customer.model.db;

public final class PayFeature {

    public enum Type {
        TRANSFER,
        WITHDRAWAL_REQUEST,
        ACCOUNT_PIN_SETTINGS,
        TRANSACTIONS,
        MANAGE_CARD,
        HELP
    }

    /**
     * Only stored; this class does no sorting, so the value is just carried for callers.
     */
    private int sortOrder;
    private String description;
    private String title;
    private Type type;
    private boolean enabled;

    /**
     * Argument order differs from field declaration order: title and description come before
     * sortOrder.
     */
    public PayFeature(String title,
                      String description,
                      int sortOrder,
                      Type type,
                      boolean enabled) {
        this.title = title;
        this.description = description;
        this.sortOrder = sortOrder;
        this.type = type;
        this.enabled = enabled;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
