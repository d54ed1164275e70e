/*
 * Holds a user profile that Gson fills from JSON and that Android carries in Parcels, for example
 * nested inside a Transaction. Its four optional flags are boxed Booleans, so JSON can leave them
 * null. In a parcel each flag takes one byte: 0 for false, 1 for true and 2 for null, because a
 * plain boolean write cannot carry a null. writeToParcel and the protected constructor must keep
 * the same field order, and only the id has a getter here.
 */
package com.ixdenix.sdk.wallet.customer.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class User implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("kyc_approved")
    private Boolean kycApproved;

    @Expose
    @SerializedName("limited_profile")
    private Boolean limitedProfile;

    @Expose
    @SerializedName("is_pin_set")
    private Boolean pinSet;

    @Expose
    @SerializedName("email")
    private Email email;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("wallet_id")
    private String walletId;

    @Expose
    @SerializedName("photo_url")
    private String photoUrl;

    @Expose
    @SerializedName("bank_id")
    private String bankId;

    @Expose
    @SerializedName("enable")
    private Boolean enabled;

    /**
     * Reached through CREATOR; it reads each field in the same order writeToParcel wrote it.
     */
    protected User(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        // A byte of 2 encodes a null Boolean
        byte tmpKycApproved = in.readByte();
        // Byte 2 gives null and 0 gives false; any other value gives true, so a byte of 3 would
        // read as true rather than null.
        this.kycApproved = tmpKycApproved == 2 ? null : tmpKycApproved != 0;
        byte tmpLimitedProfile = in.readByte();
        this.limitedProfile = tmpLimitedProfile == 2 ? null : tmpLimitedProfile != 0;
        byte tmpPinSet = in.readByte();
        this.pinSet = tmpPinSet == 2 ? null : tmpPinSet != 0;
        // The email may come back null, because writeValue can record a null; the Email class
        // loader lets readValue resolve the class.
        this.email = (Email) in.readValue(Email.class.getClassLoader());
        this.phone = in.readString();
        this.username = in.readString();
        this.walletId = in.readString();
        this.photoUrl = in.readString();
        this.bankId = in.readString();
        byte tmpEnabled = in.readByte();
        this.enabled = tmpEnabled == 2 ? null : tmpEnabled != 0;
    }

    /**
     * Used by Android, including Transaction's readValue, to rebuild a User from a parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.name);
        // The null test comes first because the ternary below unboxes the Boolean and would throw
        // on null.
        if (this.kycApproved == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte(this.kycApproved ? (byte) 1 : (byte) 0);
        }
        if (this.limitedProfile == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte(this.limitedProfile ? (byte) 1 : (byte) 0);
        }
        if (this.pinSet == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte(this.pinSet ? (byte) 1 : (byte) 0);
        }
        // writeValue tags the email with its type, so the constructor's readValue can restore it,
        // null included.
        dest.writeValue(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.username);
        dest.writeString(this.walletId);
        dest.writeString(this.photoUrl);
        dest.writeString(this.bankId);
        // The enabled flag is written last to match the constructor's final read.
        if (this.enabled == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        }
    }
}
