/*
 * Local user model built through setters and passed between Android components as a Parcelable.
 * setPhone normalizes input before storing it. writeToParcel and the Parcel constructor handle the
 * six fields in the same order, with -1 standing for a missing birth date.
 */
package com.ixdenix.sdk.wallet.customer.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class PayUser implements Parcelable {

    public enum Gender {
        MALE,
        FEMALE,
        OTHER
    }

    public enum UserType {
        USER,
        DRIVER
    }

    private Date birthDate;
    private String name;
    private String phone;
    private UserType userType;
    private String address;
    private Gender gender;

    /**
     * Keeps digits and dots, then trims to the last 11 characters: "+99 12345678901" becomes
     * "9912345678901" and then "12345678901"; a null phone throws NullPointerException.
     */
    private String normalizePhone(String phone) {
        phone = phone.replaceAll("[^0-9.]", "");
        if (phone.length() > 11) {
            phone = phone.substring(phone.length() - 11);
        }
        return phone;
    }

    public PayUser() {
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public UserType getUserType() {
        return userType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Every phone set through this method is normalized, so getPhone returns the cleaned form.
     */
    public void setPhone(String phone) {
        this.phone = normalizePhone(phone);
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        // writeLong cannot carry null, so -1 marks a missing birth date.
        dest.writeLong(birthDate != null ? birthDate.getTime() : -1);
        // Enums go through writeValue, which handles null; the constructor reads them back with
        // readValue and a cast.
        dest.writeValue(gender);
        dest.writeValue(userType);
        dest.writeString(address);
    }

    protected PayUser(Parcel in) {
        name = in.readString();
        phone = in.readString();
        long tmp = in.readLong();
        // A stored -1 becomes null; any other value becomes a Date at that millisecond.
        birthDate = tmp != -1 ? new Date(tmp) : null;
        gender = (Gender) in.readValue(Gender.class.getClassLoader());
        userType = (UserType) in.readValue(UserType.class.getClassLoader());
        address = in.readString();
    }

    public static final Creator<PayUser> CREATOR = new Creator<PayUser>() {
        @Override
        public PayUser createFromParcel(Parcel in) {
            return new PayUser(in);
        }

        @Override
        public PayUser[] newArray(int size) {
            return new PayUser[size];
        }
    };
}
