/*
 * Binds the view_boosted_quest layout, rooted at a RelativeLayout, to twelve named views: eleven
 * children found by id, plus the root itself exposed again as containerLayout. inflate creates the
 * tree and passes its root to bind. bind looks up each child in a fixed order and stops at the
 * first missing one, throwing with that id's resource name; otherwise it builds the binding
 * through the private constructor. All fields are final, so a binding stays tied to one view tree.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class ViewBoostedQuestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the same object as root; bind assigns it from the root view, not from a lookup.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Typed as plain View, so the layout may use any widget class for this id without causing a cast
   * failure in bind. The same holds for questContainer and rlCommissionContainer.
   */
  @NonNull
  public final View ivRightArrow;

  @NonNull
  public final View questContainer;

  @NonNull
  public final View rlCommissionContainer;

  @NonNull
  public final TextView tvQuestTitle;

  @NonNull
  public final TextView tvTripsCount;

  private ViewBoostedQuestBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout infoLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout containerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull View ivRightArrow, @NonNull View questContainer, @NonNull View rlCommissionContainer, @NonNull TextView tvQuestTitle, @NonNull TextView tvTripsCount) {
    this.root = root;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.progressBar = progressBar;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.ivRightArrow = ivRightArrow;
    this.questContainer = questContainer;
    this.rlCommissionContainer = rlCommissionContainer;
    this.tvQuestTitle = tvQuestTitle;
    this.tvTripsCount = tvTripsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBoostedQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root rather than the parent, which bind needs.
    // With attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.view_boosted_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoostedQuestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Example of the reporting: if icon and infoLayout exist but progressBar does not, id holds
      // R.id.progressBar when the block exits, and the exception message carries that id's
      // resource name.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast comes after the first three lookups. A missing icon, infoLayout or progressBar
      // is therefore reported before a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      View ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.questContainer;
      View questContainer = ViewBindings.findChildViewById(rootView, id);
      if (questContainer == null) {
        break missingId;
      }

      id = R.id.rlCommissionContainer;
      View rlCommissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCommissionContainer == null) {
        break missingId;
      }

      id = R.id.tvQuestTitle;
      TextView tvQuestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestTitle == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call below only when all eleven children are
      // present.
      id = R.id.tvTripsCount;
      TextView tvTripsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTripsCount == null) {
        break missingId;
      }

      return new ViewBoostedQuestBinding((RelativeLayout) rootView, icon, infoLayout, progressBar,
          containerLayout, titleText, subtitleText, valueText, ivRightArrow, questContainer, rlCommissionContainer, tvQuestTitle, tvTripsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
