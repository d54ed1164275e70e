/*
 * Gson response for a notification list: a meta pagination block plus a list of Notification
 * objects.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class NotificationListResponse {

    /**
     * The nested Meta shadows the package-level Meta here, so these counts are Integers that are
     * null when absent, not 0.
     */
    @Expose
    @SerializedName("meta")
    private Meta meta;
    /**
     * Stays null when the data key is absent; it does not become an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<Notification> data = null;

    public final class Meta {

        @Expose
        @SerializedName("current_page")
        private Integer currentPage;
        @Expose
        @SerializedName("per_page")
        private Integer perPage;
        @Expose
        @SerializedName("total_page")
        private Integer totalPage;
        @Expose
        @SerializedName("total")
        private Integer total;

        public Meta() {
        }

    }

    public static final class Notification {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("event")
        private String event;
        @Expose
        @SerializedName("to_user")
        private String toUser;
        @Expose
        @SerializedName("user_type")
        private String userType;
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("target_resource_type")
        private String targetResourceType;
        @Expose
        @SerializedName("target_resource_id")
        private String targetResourceId;
        @Expose
        @SerializedName("created_at")
        private String createdAt;
        @Expose
        @SerializedName("updated_at")
        private String updatedAt;
        /**
         * Boxed Boolean, so a missing key gives null, which differs from false.
         */
        @Expose
        @SerializedName("seen")
        private Boolean seen;

        public Notification() {
        }

        /**
         * One shared instance with every field null; no member changes its fields, so it stays
         * that way.
         */
        public static final Notification EMPTY = new Notification();

    }

}
