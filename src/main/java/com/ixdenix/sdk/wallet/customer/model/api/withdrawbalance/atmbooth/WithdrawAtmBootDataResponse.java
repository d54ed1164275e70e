/*
 * Holds one entry of a JSON list filled by Gson: a name, an address, a nested latitude/longitude
 * object and a distance. Being Parcelable lets an instance pass between Android components. The
 * Parcel constructor reads the fields in the exact order writeToParcel writes them, and the
 * framework calls CREATOR to rebuild an instance.
 */
package com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.atmbooth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WithdrawAtmBootDataResponse implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("addr")
    private String address;

    @SerializedName("location")
    private WithdrawAtmBootLocationResponse location;

    /**
     * Boxed Double, so a missing "dist" key stays null rather than becoming 0.
     */
    @SerializedName("dist")
    private Double distance;


    public WithdrawAtmBootDataResponse() {
    }

    /**
     * Field order here must match writeToParcel exactly; reordering either side shifts every later
     * read onto the wrong value.
     */
    protected WithdrawAtmBootDataResponse(Parcel in) {
        name = in.readString();
        address = in.readString();
        location = in.readParcelable(WithdrawAtmBootLocationResponse.class.getClassLoader());
        // readValue returns whatever writeValue stored, including null, because writeValue records
        // a type tag first.
        distance = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<WithdrawAtmBootDataResponse> CREATOR = new Creator<WithdrawAtmBootDataResponse>() {
        @Override
        public WithdrawAtmBootDataResponse createFromParcel(Parcel in) {
            return new WithdrawAtmBootDataResponse(in);
        }

        @Override
        public WithdrawAtmBootDataResponse[] newArray(int size) {
            return new WithdrawAtmBootDataResponse[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public Double getDistance() {
        return distance;
    }

    public WithdrawAtmBootLocationResponse getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeParcelable(location, flags);
        dest.writeValue(distance);
    }
}
