package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.model;

/**
 * The driver's mobile financial service account, as the host app supplies it: the account number
 * and its channel.
 */
public class DriverMfs {

    private String number;
    private String channel;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
