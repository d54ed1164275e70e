/*
 * Binds the widget_badge_count layout, rooted at a RelativeLayout, to two icons, a LinearLayout,
 * an inner RelativeLayout and three labels. inflate creates the view tree and passes its root to
 * bind. bind resolves the seven children by id in declaration order and stops at the first one
 * that is absent, throwing NullPointerException with that id's resource name; otherwise it
 * constructs the binding. The fields are final, so each binding stays tied to the single tree it
 * was built from.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class WidgetBadgeCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout countLayout;

  /**
   * A nested RelativeLayout found by id, distinct from the root RelativeLayout returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  private WidgetBadgeCountBinding(@NonNull RelativeLayout root, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull LinearLayout countLayout,
      @NonNull RelativeLayout badgeLayout, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    this.root = root;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.countLayout = countLayout;
    this.badgeLayout = badgeLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetBadgeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the widget root instead of the parent. When
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.widget_badge_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBadgeCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each lookup sets id before searching, so when a child is null id already names it. For
    // example, if thirdLabel alone is absent, six views are found and the exception names
    // R.id.thirdLabel.
    missingId: {
      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups, so a root that is not a
      // RelativeLayout surfaces as ClassCastException rather than as the missing-view error.
      return new WidgetBadgeCountBinding((RelativeLayout) rootView, firstIcon, secondIcon,
          countLayout, badgeLayout, firstLabel, secondLabel, thirdLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
