/*
 * Reads an unseen notification count from the data.count path of a reply.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UnseenNotificationCountResponse {

    @SerializedName("data")
    @Expose
    private Counter data;

    public static final class Counter {
        /**
         * Stays 0 when the key is absent, since an int has no null state.
         */
        @SerializedName("count")
        @Expose
        private int count;
    }
}
