/*
 * Models one wallet transaction that Gson fills from JSON through the @SerializedName keys, and
 * that Android passes between components as a Parcelable. writeToParcel and the Parcel constructor
 * move the same thirteen fields in the same order, and nest the two User objects through
 * writeValue and readValue. The checked flag stays out of both paths: @Expose marks it to be
 * neither serialized nor deserialized, and it is never parceled, so a copy rebuilt from a parcel
 * starts unchecked. getTypeEnum turns the raw type string into a Type constant.
 */
package com.ixdenix.sdk.wallet.customer.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public final class Transaction implements Parcelable {

    /**
     * Shared instance built by the no-arg constructor, so its strings and users are null and its
     * numbers zero; getTypeEnum on it throws because type is null.
     */
    public static final Transaction EMPTY = new Transaction();

    @Expose
    @SerializedName("id")
    private String transactionId;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("destination")
    private String destination;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("source_balance")
    private long sourceBalance;

    @Expose
    @SerializedName("destination_balance")
    private long destinationBalance;

    @Expose
    @SerializedName("charge")
    private long charge;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("source_user")
    private User sourceUser;

    @Expose
    @SerializedName("destination_user")
    private User destinationUser;

    @Expose(serialize = false, deserialize = false)
    private boolean checked;

    public Transaction() {
    }

    public double getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getNote() {
        return note;
    }

    public User getSourceUser() {
        return sourceUser;
    }

    /**
     * Upper-cases with Locale.ROOT, so "top_up" becomes "TOP_UP" and resolves to TOP_UP whatever
     * the device locale; valueOf throws IllegalArgumentException for a string that names no
     * constant.
     */
    public Type getTypeEnum() {
        return Type.valueOf(getType().toUpperCase(Locale.ROOT));
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Wallet transaction type.
     */
    public enum Type {
        /**
         * getTypeEnum resolves constants by name through valueOf, not by label, so each constant
         * name must equal an upper-cased type string.
         */
        PAYMENT("PAYMENT"),
        DISBURSE("DISBURSE"),
        LIFTING("LIFTING"),
        TOP_UP("TOP_UP"),
        TRANSFER("TRANSFER");

        private String label;

        Type(String label) {
            this.label = label;
        }
    }

    /**
     * Android finds this field by name to rebuild Transactions from a Parcel and to allocate
     * arrays of them.
     */
    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor; moving or adding a
        // field on only one side shifts every later read.
        dest.writeString(this.transactionId);
        dest.writeString(this.source);
        dest.writeString(this.destination);
        dest.writeDouble(this.amount);
        dest.writeLong(this.sourceBalance);
        dest.writeLong(this.destinationBalance);
        dest.writeLong(this.charge);
        dest.writeString(this.note);
        dest.writeString(this.userId);
        dest.writeString(this.type);
        dest.writeString(this.createdAt);
        // writeValue records a type marker before each User, so a null user round-trips as null.
        dest.writeValue(this.sourceUser);
        dest.writeValue(this.destinationUser);
    }

    public Transaction(Parcel in) {
        this.transactionId = in.readString();
        this.source = in.readString();
        this.destination = in.readString();
        this.amount = in.readDouble();
        this.sourceBalance = in.readLong();
        this.destinationBalance = in.readLong();
        this.charge = in.readLong();
        this.note = in.readString();
        this.userId = in.readString();
        this.type = in.readString();
        this.createdAt = in.readString();
        // The User class loader lets readValue locate User and its CREATOR when it rebuilds the
        // nested object.
        this.sourceUser = (User) in.readValue(User.class.getClassLoader());
        this.destinationUser = (User) in.readValue(User.class.getClassLoader());
    }
}
