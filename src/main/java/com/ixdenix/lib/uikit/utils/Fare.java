/*
 * Holds a fare's currency and amount as strings and exposes them only through getters.
 */
package com.ixdenix.lib.uikit.utils;

public class Fare {
    private String currency;
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

}
