/*
 * Binds the view_account_status_badge layout, whose root is a CardView, to an icon child and a
 * text child. inflate creates the tree and passes it to bind. bind resolves the two children by id
 * and builds the binding; a missing child ends in a NullPointerException naming its id.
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

public final class ViewAccountStatusBadgeBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Same object as root: bind fills both from the root view itself, not from a child lookup.
   */
  @NonNull
  public final CardView badgeCard;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView badgeText;

  private ViewAccountStatusBadgeBinding(@NonNull CardView root, @NonNull CardView badgeCard,
      @NonNull ImageView badgeIcon, @NonNull TextView badgeText) {
    this.root = root;
    this.badgeCard = badgeCard;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewAccountStatusBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned view the badge root rather than
    // the parent. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.view_account_status_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountStatusBadgeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when both children exist.
      CardView badgeCard = (CardView) rootView;

      id = R.id.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      return new ViewAccountStatusBadgeBinding((CardView) rootView, badgeCard, badgeIcon,
          badgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
