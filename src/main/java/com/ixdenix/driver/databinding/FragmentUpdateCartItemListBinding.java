/*
 * Binds the update cart item list layout, rooted at a ConstraintLayout, to typed fields for its
 * app bar, toolbar, buttons, image, item list, three texts, two dividers and a select-all view.
 * inflate creates the layout and forwards its root to bind; bind can also be called directly on an
 * existing root. bind resolves thirteen children in a fixed order, from app_bar to ivSelectAll,
 * and constructs the binding only when none is missing. The first missing id is reported by name
 * in a NullPointerException.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;

public final class FragmentUpdateCartItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * firstDivider, secondDivider and ivSelectAll are typed only as View, so bind accepts any view
   * class at those ids.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final Button btnRequestToUpdateCart;

  @NonNull
  public final View ivSelectAll;

  private FragmentUpdateCartItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button actionButton, @NonNull ImageView imageView,
      @NonNull RecyclerView itemList, @NonNull Toolbar toolbar, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull Button btnRequestToUpdateCart, @NonNull View ivSelectAll) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.itemList = itemList;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.btnRequestToUpdateCart = btnRequestToUpdateCart;
    this.ivSelectAll = ivSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateCartItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, with a non-null parent used only
    // for layout params. The later addView requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_update_cart_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateCartItemListBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Every null result breaks to the throw after this block, with id left at the failed lookup.
    // No partially filled binding is ever created.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The declared type is the androidx.appcompat Toolbar, so a view of a different Toolbar
      // class at this id fails the assignment cast with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.btnRequestToUpdateCart;
      // A view at btnRequestToUpdateCart that is not a Button throws ClassCastException here
      // rather than producing the missing-view message.
      Button btnRequestToUpdateCart = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestToUpdateCart == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      View ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must be a ConstraintLayout or
      // the cast throws.
      return new FragmentUpdateCartItemListBinding((ConstraintLayout) rootView, appBar,
          actionButton, imageView, itemList, toolbar, firstText, secondText, thirdText,
          firstDivider, secondDivider, btnRequestToUpdateCart, ivSelectAll);
    }
    // For example, if all views up to second_divider are found but btnRequestToUpdateCart is not,
    // id still holds that resource, and the message ends in id/btnRequestToUpdateCart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
