/*
 * Receives the PIN from each of the three change-PIN steps after that step's validation.
 */
package com.ixdenix.sdk.wallet.customer.ui.changepin;

public interface ChangePinListener {

    void onOldPinEntered(String pin);

    void onNewPinEntered(String pin);

    void onPinConfirmed(String pin);

}
