/*
 * Binds a RelativeLayout-rooted layout that holds two parallel sections, each with its own shimmer
 * placeholder, container, list, empty-state layout and title. inflate creates the tree, and bind
 * resolves every child by ID in a fixed order before building the immutable holder. Both shimmer
 * children are wrapped in separate instances of the same nested binding type. Beyond those two
 * wrappers, the object only keeps final references to the views, and it fails as a whole, by
 * throwing, if any required one is missing.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.utility.customview.DynamicHeightRecyclerView;

/**
 * Callers switch between the shimmer, list and empty-state views through these references; this
 * class only exposes them and sets no visibility itself.
 */
public final class FragmentBadgesComplimentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and shimmerCompliments use one binding type for two distinct subtrees, so each must
   * be taken from the right field to affect the intended section.
   */
  @NonNull
  public final PartialBadgesShimmerBinding shimmerBadges;

  @NonNull
  public final LinearLayout badgesContainer;

  @NonNull
  public final PartialBadgesShimmerBinding shimmerCompliments;

  @NonNull
  public final LinearLayout complimentsContainer;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final LinearLayout badgesLayout;

  @NonNull
  public final RelativeLayout emptyBadgesLayout;

  @NonNull
  public final LinearLayout complimentsLayout;

  @NonNull
  public final RelativeLayout emptyComplimentsLayout;

  /**
   * badgesList and complimentsList are the custom DynamicHeightRecyclerView type, so this class
   * reaches them as that subclass without a cast.
   */
  @NonNull
  public final DynamicHeightRecyclerView badgesList;

  @NonNull
  public final DynamicHeightRecyclerView complimentsList;

  @NonNull
  public final TextView badgesTitle;

  @NonNull
  public final TextView complimentsTitle;

  @NonNull
  public final TextView countText;

  /**
   * Plain View type; only generic View operations are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so every instance is produced by bind with all fifteen child references already
   * checked for null.
   */
  private FragmentBadgesComplimentsBinding(@NonNull RelativeLayout rootView,
      @NonNull PartialBadgesShimmerBinding shimmerBadges, @NonNull LinearLayout badgesContainer,
      @NonNull PartialBadgesShimmerBinding shimmerCompliments,
      @NonNull LinearLayout complimentsContainer, @NonNull LinearLayout listContainer,
      @NonNull LinearLayout badgesLayout, @NonNull RelativeLayout emptyBadgesLayout,
      @NonNull LinearLayout complimentsLayout, @NonNull RelativeLayout emptyComplimentsLayout,
      @NonNull DynamicHeightRecyclerView badgesList,
      @NonNull DynamicHeightRecyclerView complimentsList, @NonNull TextView badgesTitle,
      @NonNull TextView complimentsTitle, @NonNull TextView countText, @NonNull View divider) {
    this.rootView = rootView;
    this.shimmerBadges = shimmerBadges;
    this.badgesContainer = badgesContainer;
    this.shimmerCompliments = shimmerCompliments;
    this.complimentsContainer = complimentsContainer;
    this.listContainer = listContainer;
    this.badgesLayout = badgesLayout;
    this.emptyBadgesLayout = emptyBadgesLayout;
    this.complimentsLayout = complimentsLayout;
    this.emptyComplimentsLayout = emptyComplimentsLayout;
    this.badgesList = badgesList;
    this.complimentsList = complimentsList;
    this.badgesTitle = badgesTitle;
    this.complimentsTitle = complimentsTitle;
    this.countText = countText;
    this.divider = divider;
  }

  /**
   * Satisfies ViewBinding and returns the root that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent set to true with a null parent would fail at addView, so callers passing true
   * must supply a parent.
   */
  @NonNull
  public static FragmentBadgesComplimentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters suited to
    // that parent while returning the root itself for bind.
    View root = inflater.inflate(2131558644, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the cast in the final constructor call enforces this after
   * the lookups.
   */
  @NonNull
  public static FragmentBadgesComplimentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its ID.
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set. For
    // example, a missing badgesLayout means listContainer was already found, and the message names
    // badgesLayout's ID.
    missingId: {
      id = 2131363054;
      View shimmerBadges = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBadges == null) {
        break missingId;
      }
      // Each shimmer binding is created right after its view is found, so the first shimmer
      // wrapper exists before the second shimmer view is looked up.
      PartialBadgesShimmerBinding binding_shimmerBadges = PartialBadgesShimmerBinding.bind(shimmerBadges);

      id = 2131363055;
      LinearLayout badgesContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgesContainer == null) {
        break missingId;
      }

      id = 2131363058;
      View shimmerCompliments = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCompliments == null) {
        break missingId;
      }
      // A second, independent instance of the same nested binding type, bound to the compliments
      // placeholder.
      PartialBadgesShimmerBinding binding_shimmerCompliments = PartialBadgesShimmerBinding.bind(shimmerCompliments);

      id = 2131363059;
      LinearLayout complimentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (complimentsContainer == null) {
        break missingId;
      }

      id = 2131363074;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131363748;
      LinearLayout badgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgesLayout == null) {
        break missingId;
      }

      id = 2131363749;
      RelativeLayout emptyBadgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyBadgesLayout == null) {
        break missingId;
      }

      id = 2131363768;
      LinearLayout complimentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (complimentsLayout == null) {
        break missingId;
      }

      id = 2131363769;
      RelativeLayout emptyComplimentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyComplimentsLayout == null) {
        break missingId;
      }

      id = 2131363893;
      DynamicHeightRecyclerView badgesList = ViewBindings.findChildViewById(rootView, id);
      if (badgesList == null) {
        break missingId;
      }

      id = 2131363899;
      DynamicHeightRecyclerView complimentsList = ViewBindings.findChildViewById(rootView, id);
      if (complimentsList == null) {
        break missingId;
      }

      id = 2131364402;
      TextView badgesTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgesTitle == null) {
        break missingId;
      }

      id = 2131364453;
      TextView complimentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (complimentsTitle == null) {
        break missingId;
      }

      id = 2131364569;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131364975;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All sixteen arguments, including the two nested bindings, are known to be non-null here.
      return new FragmentBadgesComplimentsBinding((RelativeLayout) rootView, binding_shimmerBadges,
          badgesContainer, binding_shimmerCompliments, complimentsContainer, listContainer,
          badgesLayout, emptyBadgesLayout, complimentsLayout, emptyComplimentsLayout, badgesList,
          complimentsList, badgesTitle, complimentsTitle, countText, divider);
    }
    // Converts the failing numeric ID into its resource name so the error points to the entry in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
