/*
 * Gson registration body with name, phone, email, username, pin, otp, date_of_birth and gender,
 * all strings under snake_case keys.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RegistrationRequest {


    /**
     * Under Gson's default settings, null fields are left out of the JSON, so only the values that
     * were set are sent.
     */
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("pin")
    private String pin;
    @Expose
    @SerializedName("otp")
    private String otp;
    @Expose
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * No args constructor for use in serialization
     */
    public RegistrationRequest() {
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Each setter only assigns, with no trimming or validation, so values are sent exactly as
     * given.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
