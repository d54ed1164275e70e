/*
 * Callbacks that AddressEditText fires for clear, locate and confirm taps and for debounced text
 * queries.
 */
package com.ixdenix.lib.uikit.utils;

public interface AddressFieldClickListener {
    void clearText();
    void queryAddress(String query);
    void locate();
    void confirm();
}
