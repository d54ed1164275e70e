/*
 * Gives typed access to the views of the ride rating screen, so callers use fields instead of
 * looking up each view by id. inflate builds the R.layout.fragment_ride_rating tree and passes its
 * root to bind. bind looks up twenty-nine required child views in a fixed order and stops at the
 * first one that is absent. Every field is final and set once by the private constructor, so
 * inflate and bind are the only ways to get an instance, and a returned instance always holds
 * every view.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.widget.AvoidCashWidget;
import com.ixdenix.driver.utility.customview.widget.RatingWidget;

/**
 * The binding implements ViewBinding, so code that accepts any binding can reach this screen
 * through getRoot alone; the named fields are what set this type apart.
 */
public final class FragmentRideRatingBinding implements ViewBinding {
  /**
   * This holds the top of the inflated tree, typed as RelativeLayout because bind casts to that
   * type. It is private and is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AvoidCashWidget avoidCashWidget;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView driverImage;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout sideLayout;

  @NonNull
  public final CardView summaryCard;

  /**
   * This field is typed AppCompatTextView rather than plain TextView, so the view under this id
   * must be of that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView commentText;

  /**
   * RatingWidget and AvoidCashWidget are custom views from the app's widget package; the binding
   * only stores them and calls none of their methods.
   */
  @NonNull
  public final RatingWidget ratingWidget;

  @NonNull
  public final TextView feedbackText;

  /**
   * The field name does not match its id: bind finds this view under R.id.scroll_view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView fareText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  private FragmentRideRatingBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AvoidCashWidget avoidCashWidget, @NonNull TextView titleText,
      @NonNull CardView cardContainer, @NonNull RelativeLayout contentLayout,
      @NonNull TextView subtitleText, @NonNull FrameLayout frameContainer,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView driverImage,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout sideLayout, @NonNull CardView summaryCard,
      @NonNull AppCompatTextView commentText, @NonNull RatingWidget ratingWidget,
      @NonNull TextView feedbackText, @NonNull ScrollView scrollView, @NonNull TextView amountText,
      @NonNull TextView distanceText, @NonNull TextView durationText, @NonNull TextView fareText,
      @NonNull TextView tipText, @NonNull RelativeLayout actionLayout, @NonNull TextView nameText,
      @NonNull TextView dateText, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avoidCashWidget = avoidCashWidget;
    this.titleText = titleText;
    this.cardContainer = cardContainer;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.frameContainer = frameContainer;
    this.headerLayout = headerLayout;
    this.driverImage = driverImage;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.sideLayout = sideLayout;
    this.summaryCard = summaryCard;
    this.commentText = commentText;
    this.ratingWidget = ratingWidget;
    this.feedbackText = feedbackText;
    this.scrollView = scrollView;
    this.amountText = amountText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.fareText = fareText;
    this.tipText = tipText;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
    this.dateText = dateText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a fresh view tree for this layout and binds it. When attachToParent is true, parent
   * must be non-null, because it receives addView directly.
   */
  @NonNull
  public static FragmentRideRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so it returns the layout root itself while still
    // using parent to build layout params. With true it would return parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_ride_rating, parent, false);
    // Attaching happens here instead, after inflation, so that root stays the layout root whether
    // or not it joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree, such as one a fragment received from elsewhere. rootView must
   * be a RelativeLayout, or the cast at the end throws ClassCastException. Each id is searched for
   * in the tree below rootView.
   */
  @NonNull
  public static FragmentRideRatingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // break leaves this labeled block and skips the return, so the code after the block runs only
    // when a lookup has failed. If all twenty-nine lookups succeed, the method returns from inside
    // the block.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avoidCashWidget;
      AvoidCashWidget avoidCashWidget = ViewBindings.findChildViewById(rootView, id);
      if (avoidCashWidget == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.driverImage;
      ImageView driverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.sideLayout;
      RelativeLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.summaryCard;
      CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.commentText;
      AppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.ratingWidget;
      RatingWidget ratingWidget = ViewBindings.findChildViewById(rootView, id);
      if (ratingWidget == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      // This is the only id here in snake case, while the field is scrollView. Renaming either one
      // needs the other updated to match.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.fareText;
      TextView fareText = ViewBindings.findChildViewById(rootView, id);
      if (fareText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The cast relies on the root of fragment_ride_rating being a RelativeLayout. The views
      // found above are passed in the same order as the constructor parameters.
      return new FragmentRideRatingBinding((RelativeLayout) rootView, appBar, avoidCashWidget,
          titleText, cardContainer, contentLayout, subtitleText, frameContainer, headerLayout,
          driverImage, footerLayout, bottomLayout, sideLayout, summaryCard, commentText,
          ratingWidget, feedbackText, scrollView, amountText, distanceText, durationText, fareText,
          tipText, actionLayout, nameText, dateText, labelOne, labelTwo, labelThree, labelFour);
    }
    // id still holds the id that failed. For example, if appBar is found but avoidCashWidget is
    // not, id is R.id.avoidCashWidget, and getResourceName gives its full name in the form
    // package:id/avoidCashWidget.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, rather
    // than as a null field that would fail later and far from its cause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
