/*
 * Latitude and longitude pair that Gson reads from "lat" and "lng". It is nested inside the ATM
 * entry, which writes it to a Parcel with writeParcelable.
 */
package com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.atmbooth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WithdrawAtmBootLocationResponse implements Parcelable {
    @SerializedName("lat")
    private Double latitude;

    @SerializedName("lng")
    private Double longitude;

    public WithdrawAtmBootLocationResponse() {
    }

    /**
     * Reads latitude and then longitude, mirroring writeToParcel's order; readValue returns null
     * when a null was written, so either coordinate may be absent.
     */
    protected WithdrawAtmBootLocationResponse(Parcel in) {
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<WithdrawAtmBootLocationResponse> CREATOR = new Creator<WithdrawAtmBootLocationResponse>() {
        @Override
        public WithdrawAtmBootLocationResponse createFromParcel(Parcel in) {
            return new WithdrawAtmBootLocationResponse(in);
        }

        @Override
        public WithdrawAtmBootLocationResponse[] newArray(int size) {
            return new WithdrawAtmBootLocationResponse[size];
        }
    };

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeDouble because the fields are boxed and may be null.
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }
}
