/*
 * Host callbacks: a new PIN is entered, then that PIN is confirmed.
 */
package com.ixdenix.sdk.wallet.customer.ui.setpin;

public interface SetPinListener {
    void onNewPinEntered(String pin);
    void onPinConfirmed(String pin);
}
