/*
 * Mutable holder for a payment's fee, amount and timestamp as primitives, written through setters
 * and zero until set.
 */
package com.ixdenix.sdk.wallet.customer.model;

public class DigitalPayment {

    private double fee;
    private double amount;
    private long timestamp;

    public DigitalPayment() {

    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
