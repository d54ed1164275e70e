/*
 * Wraps the Transaction list found under a reply's data key, together with the meta object from
 * the same reply.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdenix.sdk.wallet.customer.model.db.Transaction;

import java.util.ArrayList;

public final class TransactionListResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<Transaction> transactions;

    @SerializedName("meta")
    @Expose
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }

    /**
     * Returns the stored list itself as a raw ArrayList, so callers cast elements to Transaction,
     * and it is null when data was absent.
     */
    public ArrayList getTransactions() {
        return transactions;
    }
}
