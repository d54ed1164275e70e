/*
 * User profile read by Gson and sent between components as a Parcelable. Gson fills the fields
 * through their @SerializedName keys. The Parcel constructor rebuilds a copy by reading thirteen
 * values in exactly the order writeToParcel writes them, and only some fields have getters.
 */
package com.ixdenix.sdk.wallet.customer.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Profile implements Parcelable {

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
    private boolean kycApproved;

    @Expose
    @SerializedName("kyc_approved_at")
    private String kycApprovedAt;

    @Expose
    @SerializedName("limited_profile")
    private boolean limitedProfile;

    @Expose
    @SerializedName("is_pin_set")
    private boolean pinSet;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("email")
    private Email email;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("wallet_id")
    private String walletId;

    @Expose
    @SerializedName("bank_id")
    private String bankId;

    /**
     * The JSON key is "enable", not "enabled".
     */
    @Expose
    @SerializedName("enable")
    private boolean enabled;

    /**
     * Any change to field order or count must be made here and in writeToParcel together, or every
     * later read takes the wrong value.
     */
    protected Profile(Parcel in) {
        id = in.readString();
        type = in.readString();
        name = in.readString();
        // Each boolean is stored as one byte; a nonzero byte reads as true.
        kycApproved = in.readByte() != 0;
        kycApprovedAt = in.readString();
        limitedProfile = in.readByte() != 0;
        pinSet = in.readByte() != 0;
        phone = in.readString();
        // readValue with Email's class loader lets the framework find its CREATOR, and it returns
        // null when a null email was written.
        email = (Email) in.readValue(Email.class.getClassLoader());
        username = in.readString();
        walletId = in.readString();
        bankId = in.readString();
        enabled = in.readByte() != 0;
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    public String getId() {
        return id;
    }

    public Email getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getPinSet() {return pinSet;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeByte((byte) (kycApproved ? 1 : 0));
        dest.writeString(kycApprovedAt);
        dest.writeByte((byte) (limitedProfile ? 1 : 0));
        dest.writeByte((byte) (pinSet ? 1 : 0));
        dest.writeString(phone);
        // writeValue records the type ahead of the email's contents, which is what allows a null
        // email to round-trip.
        dest.writeValue(email);
        dest.writeString(username);
        dest.writeString(walletId);
        dest.writeString(bankId);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }
}
