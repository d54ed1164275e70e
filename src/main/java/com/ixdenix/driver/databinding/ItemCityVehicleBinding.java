/*
 * Binds the item_city_vehicle layout, whose root is a CardView, to typed fields for its logo
 * image, icon image and label text. inflate builds the view tree from the layout and hands it to
 * bind. bind looks up each required child by ID in a fixed order and throws as soon as one is
 * absent, so a binding exists only when all three children were found.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class ItemCityVehicleBinding implements ViewBinding {
    public final CardView cardView;
    public final ImageView iconImage;
    /**
     * Holds the same object as cardView, because bind passes the cast root view for both.
     */
    private final CardView root;
    public final TextView labelText;
    public final ImageView logoImage;

    private ItemCityVehicleBinding(CardView rootView, CardView cardView, ImageView logoImage,
                                   ImageView iconImage, TextView labelText) {
        this.root = rootView;
        this.cardView = cardView;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * Inflates without attaching so that bind receives the layout's own root, not the parent. When
     * attachToParent is true the root is then added by hand, so parent must be non-null in that
     * case.
     */
    @NonNull
    public static ItemCityVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_city_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCityVehicleBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a break leaves it naming the first child not found. For
        // example, a missing icon image leaves id at R.id.icon_image, and the exception message
        // ends with that ID's resource name.
        int id;
        missingId:
        {
            CardView cardView = (CardView) rootView;
            id = R.id.logo_image;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo_image);
            if (logoImage != null) {
                id = R.id.icon_image;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_image);
                if (iconImage != null) {
                    id = R.id.label_text;
                    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text);
                    if (labelText != null) {
                        ItemCityVehicleBinding itemCityVehicleBinding = new ItemCityVehicleBinding((CardView) rootView, cardView, logoImage, iconImage, labelText);
                        return itemCityVehicleBinding;
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
