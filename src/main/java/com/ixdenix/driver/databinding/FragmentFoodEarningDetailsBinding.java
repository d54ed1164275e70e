/*
 * Holds direct references to the views of the fragment_food_earning_details layout, so callers
 * reach them without repeated lookups. A caller either calls inflate, which builds the view tree
 * from that layout and passes it on to bind, or calls bind with a tree it already has. bind looks
 * up every required child by id and then either returns a new instance with all fields filled or
 * throws NullPointerException naming the first id it could not find. The fields are final and set
 * once in the private constructor.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentFoodEarningDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to RelativeLayout after all lookups succeed,
   * so a root of any other type throws ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * This field and the three after it are typed only as View, so callers must cast them before
   * using any subclass method.
   */
  @NonNull
  public final View collectionDetailsDescription;

  @NonNull
  public final View warningRl;

  @NonNull
  public final View collectionDetailsText;

  @NonNull
  public final View earningDetailsText;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once one
   * exists.
   */
  private FragmentFoodEarningDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull FrameLayout container, @NonNull TextView summaryText,
      @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
      @NonNull RelativeLayout contentLayout, @NonNull View collectionDetailsDescription, @NonNull View warningRl, @NonNull View collectionDetailsText, @NonNull View earningDetailsText) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.container = container;
    this.summaryText = summaryText;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.contentLayout = contentLayout;
    this.collectionDetailsDescription = collectionDetailsDescription;
    this.warningRl = warningRl;
    this.collectionDetailsText = collectionDetailsText;
    this.earningDetailsText = earningDetailsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater so the parent only lends its layout parameters, then adds the
   * root itself when attachToParent is true. That case needs a non-null parent, because addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentFoodEarningDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_food_earning_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks it, so when a required view is missing the new root
    // is still inside parent as the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentFoodEarningDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // A break from this labeled block skips the return and falls through to the exception code
    // below. At that point id still holds the id that was just looked up and not found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // Example: if icon and first_text are found but second_text is not, the break leaves id
      // equal to R.id.second_text and the message names second_text. The ids after it are never
      // looked up.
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

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.primary_list;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.secondary_list;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.collectionDetailsDescription;
      View collectionDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (collectionDetailsDescription == null) {
        break missingId;
      }

      id = R.id.warningRl;
      View warningRl = ViewBindings.findChildViewById(rootView, id);
      if (warningRl == null) {
        break missingId;
      }

      id = R.id.collectionDetailsText;
      View collectionDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (collectionDetailsText == null) {
        break missingId;
      }

      id = R.id.earningDetailsText;
      View earningDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (earningDetailsText == null) {
        break missingId;
      }

      return new FragmentFoodEarningDetailsBinding((RelativeLayout) rootView, icon, firstText,
          secondText, thirdText, container, summaryText, primaryList, secondaryList,
          contentLayout, collectionDetailsDescription, warningRl, collectionDetailsText, earningDetailsText);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
