/*
 * Email address with a verification flag and timestamp. Gson fills it, and it is passed between
 * components as a Parcelable inside Profile.
 */
package com.ixdenix.sdk.wallet.customer.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Email implements Parcelable {

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("verified")
    private boolean verified;

    @Expose
    @SerializedName("verified_at")
    private String verifiedAt;

    /**
     * The only constructor reads a Parcel; Gson creates instances without calling it.
     */
    protected Email(Parcel in) {
        address = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        verified = in.readByte() != 0;
        verifiedAt = in.readString();
    }

    public static final Creator<Email> CREATOR = new Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel in) {
            return new Email(in);
        }

        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public boolean getVerified() {
        return verified;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeByte((byte) (verified ? 1 : 0));
        // Written last because the constructor reads it last; the order must stay matched.
        dest.writeString(verifiedAt);
    }
}
