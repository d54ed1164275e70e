/*
 * Binds a LinearLayout-rooted guideline layout made of three cards, a guideline view, a step image
 * and title, an icon, and title and description texts. inflate builds the tree and delegates to
 * bind. bind resolves the nine children by ID in sequence and passes them to a private constructor
 * that stores them as final fields. If any lookup comes back empty, bind throws with that view's
 * resource name, so a binding either has all its views or does not exist.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.utility.customview.widget.GuidelineView;

public final class FragmentDocGuidelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The AppCompat widget types are kept as declared, so callers can use their AppCompat-specific
   * methods without a cast.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final CardView docCard;

  @NonNull
  public final AppCompatImageView stepImage;

  @NonNull
  public final AppCompatTextView stepTitle;

  /**
   * Held as the custom GuidelineView type, so its own methods are reachable directly.
   */
  @NonNull
  public final GuidelineView guidelineView;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private so that all nine references pass bind's null checks before an instance exists.
   */
  private FragmentDocGuidelineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull CardView bottomCard,
      @NonNull CardView docCard, @NonNull AppCompatImageView stepImage,
      @NonNull AppCompatTextView stepTitle, @NonNull GuidelineView guidelineView,
      @NonNull CardView topCard, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.bottomCard = bottomCard;
    this.docCard = docCard;
    this.stepImage = stepImage;
    this.stepTitle = stepTitle;
    this.guidelineView = guidelineView;
    this.topCard = topCard;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  /**
   * ViewBinding contract: returns the root that bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the layout's own root and gives it
    // parent-appropriate layout parameters.
    View root = inflater.inflate(2131558651, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast in the constructor call checks this only after all
   * lookups succeed.
   */
  @NonNull
  public static FragmentDocGuidelineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its ID.
    int id;
    // A break from any check skips the constructor call and falls through to the error path with
    // id still naming the failed lookup.
    missingId: {
      id = 2131362238;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362239;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      // docCard, stepImage and stepTitle are looked up one after another, so a missing docCard is
      // reported before either step view is checked.
      id = 2131362428;
      CardView docCard = ViewBindings.findChildViewById(rootView, id);
      if (docCard == null) {
        break missingId;
      }

      id = 2131362429;
      AppCompatImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      id = 2131362430;
      AppCompatTextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = 2131362712;
      GuidelineView guidelineView = ViewBindings.findChildViewById(rootView, id);
      if (guidelineView == null) {
        break missingId;
      }

      id = 2131364955;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = 2131364958;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131364959;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every lookup succeeded, so every non-null field annotation holds for the new instance.
      return new FragmentDocGuidelineBinding((LinearLayout) rootView, iconImage, bottomCard,
          docCard, stepImage, stepTitle, guidelineView, topCard, descriptionText, titleText);
    }
    // Builds a readable name from the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
