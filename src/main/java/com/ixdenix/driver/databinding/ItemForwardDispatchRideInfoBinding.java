/*
 * getRoot returns the private rootView field, a CardView, as this binding's root view.
 */
package com.ixdenix.driver.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemForwardDispatchRideInfoBinding implements ViewBinding {
    private CardView rootView;

    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
