/*
 * Reads a list of PayReceiver entries from a reply's data key; getReceivers returns that same list
 * as a raw ArrayList.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdenix.sdk.wallet.customer.model.db.PayReceiver;

import java.util.ArrayList;

public class WhiteListResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<PayReceiver> receivers;

    public ArrayList getReceivers() {
        return receivers;
    }
}
