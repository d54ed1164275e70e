/*
 * Wraps one inflated status-bottom layout and keeps direct references to its named child views, so
 * callers read them as fields instead of searching the tree. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id in a fixed
 * order and calls the private constructor only when every lookup has succeeded. The first id that
 * cannot be found ends the lookups and is reported by resource name in a NullPointerException, so
 * a returned binding never holds a null field.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class WidgetDriverStatusBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, so it has no id lookup and can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CardView parentLayout;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXpPoints;

  /**
   * A second CardView under its own id, separate from parentLayout; bind requires both to be
   * present.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Typed as plain View, as is titleText, so any subclass-specific call needs a cast.
   */
  @NonNull
  public final View statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View titleText;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private WidgetDriverStatusBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull CardView parentLayout,
      @NonNull TextView tvLevel, @NonNull TextView tvTitle, @NonNull TextView tvXpPoints, @NonNull CardView cardView, @NonNull View statusText, @NonNull TextView subtitleText, @NonNull View titleText) {
    this.rootView = rootView;
    this.container = container;
    this.parentLayout = parentLayout;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.tvXpPoints = tvXpPoints;
    this.cardView = cardView;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDriverStatusBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root; parent still supplies layout params. When attachToParent is true, parent
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.widget_driver_status_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDriverStatusBottomBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any id
      // lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.parent_layout;
      CardView parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xp_points;
      TextView tvXpPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvXpPoints == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.statusText;
      View statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      View titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetDriverStatusBottomBinding((RelativeLayout) rootView, container, parentLayout,
          tvLevel, tvTitle, tvXpPoints, cardView, statusText, subtitleText, titleText);
    }
    // Only a break reaches this point, so id holds the first lookup that failed. For example, a
    // missing tvTitle yields a message ending in :id/tvTitle, since getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
