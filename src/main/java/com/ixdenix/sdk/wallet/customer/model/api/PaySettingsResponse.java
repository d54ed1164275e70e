/*
 * Gson response whose data holds two flags, user_payment_pin and is_recharge_on, read through
 * isUserPaymentPin and isRechargeOn.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PaySettingsResponse {

    @Expose
    @SerializedName("data")
    private Settings data;

    public Settings getData() {
        return data;
    }

    public class Settings {

        /**
         * Primitive booleans, so a missing key reads as false rather than null.
         */
        @Expose
        @SerializedName("user_payment_pin")
        private boolean userPaymentPin;

        @Expose
        @SerializedName("is_recharge_on")
        private boolean rechargeOn;

        public boolean isRechargeOn() {
            return rechargeOn;
        }

        public boolean isUserPaymentPin() {
            return userPaymentPin;
        }

    }
}
