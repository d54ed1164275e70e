/*
 * Gives typed access to the views of the home screen layout, whose root is a CoordinatorLayout.
 * inflate inflates the layout, optionally attaches it to a parent, and then delegates to bind.
 * bind checks twenty-three required children by id in a fixed order and throws on the first absent
 * one, naming its resource. When all are present, bind builds the binding through the private
 * constructor. The root is stored twice, as the private rootView returned by getRoot and as the
 * public coordinatorLayout field, so both refer to the same view.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.widget.appcard.AppCardWidget;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView firstTextView;

  /**
   * Named with a numeric suffix only to keep it apart from cardView; the two are separate views
   * found under different ids.
   */
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final AppCardWidget appCardWidget;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final FloatingActionButton secondaryButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FloatingActionButton thirdButton;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed as plain View rather than a button class, so callers get only View methods such as click
   * listeners without a cast.
   */
  @NonNull
  public final View actionButton;

  @NonNull
  public final View bottomContainer;

  @NonNull
  public final View cardContainer;

  @NonNull
  public final TextView destinationText;

  /**
   * Also typed as View, so its concrete container class can change in the layout without breaking
   * bind, as long as a view with this id still exists.
   */
  @NonNull
  public final View homeFragmentMapContainer;

  @NonNull
  public final CardView subscriptionStatusCv;

  /**
   * The root arrives as two separate parameters, rootView and coordinatorLayout, and bind passes
   * the same object for both. Arguments must follow this order exactly, since swapping two
   * same-typed views, such as two TextViews or two FloatingActionButtons, still compiles.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCardWidget appCardWidget, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CardView cardView, @NonNull FloatingActionButton addButton,
      @NonNull FloatingActionButton secondaryButton, @NonNull FrameLayout firstFrameLayout,
      @NonNull FrameLayout secondFrameLayout, @NonNull TextView firstTextView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView firstImageView,
      @NonNull FloatingActionButton thirdButton, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView secondTextView, @NonNull ImageView secondImageView,
      @NonNull ImageView thirdImageView, @NonNull CardView cardView2,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTextView, @NonNull View actionButton, @NonNull View bottomContainer, @NonNull View cardContainer, @NonNull TextView destinationText, @NonNull View homeFragmentMapContainer, @NonNull CardView subscriptionStatusCv) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cardView = cardView;
    this.coordinatorLayout = coordinatorLayout;
    this.firstFrameLayout = firstFrameLayout;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.cardView2 = cardView2;
    this.progressBar = progressBar;
    this.secondTextView = secondTextView;
    this.appCardWidget = appCardWidget;
    this.secondFrameLayout = secondFrameLayout;
    this.secondImageView = secondImageView;
    this.secondaryButton = secondaryButton;
    this.linearLayout = linearLayout;
    this.thirdButton = thirdButton;
    this.thirdImageView = thirdImageView;
    this.relativeLayout = relativeLayout;
    this.titleTextView = titleTextView;
    this.actionButton = actionButton;
    this.bottomContainer = bottomContainer;
    this.cardContainer = cardContainer;
    this.destinationText = destinationText;
    this.homeFragmentMapContainer = homeFragmentMapContainer;
    this.subscriptionStatusCv = subscriptionStatusCv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Same instance as the coordinatorLayout field, so it does not matter which of the two a
    // caller uses.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params while attaching is deferred, so the root is added by
    // the code below only when attachToParent is true.
    View root = inflater.inflate(2131558664, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this block to the throw at the end. At that point id still
    // holds the value last assigned, which is the id of the view that was not found.
    missingId: {
      id = 2131361942;
      AppCardWidget appCardWidget = ViewBindings.findChildViewById(rootView, id);
      if (appCardWidget == null) {
        break missingId;
      }

      // The cast comes after the first lookup. So if the app card widget is missing, the
      // missing-view exception is thrown first. If the widget is present but the root is not a
      // CoordinatorLayout, a ClassCastException is thrown here instead.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = 2131362305;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362617;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = 2131362618;
      FloatingActionButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362656;
      FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = 2131362736;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = 2131363498;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131363499;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363500;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131363504;
      FloatingActionButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131363506;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131364121;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131364123;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131364124;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = 2131364125;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = 2131364137;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131364383;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // From here on the ids come from R.id constants rather than literals. Each constant is still
      // assigned to id first, so a failure reports the correct name.
      id = R.id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      View cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.destinationText;
      // Assigning the result to a TextView local casts the found view, so a view of another class
      // under this id throws ClassCastException rather than counting as missing.
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.homeFragmentMapContainer;
      View homeFragmentMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentMapContainer == null) {
        break missingId;
      }

      id = R.id.subscriptionStatusCv;
      CardView subscriptionStatusCv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatusCv == null) {
        break missingId;
      }

      // coordinatorLayout is passed twice, once for rootView and once for the public field, which
      // is what keeps getRoot and that field pointing at the same view.
      return new FragmentHomeBinding(coordinatorLayout, appCardWidget, coordinatorLayout,
          cardView, addButton, secondaryButton, firstFrameLayout, secondFrameLayout,
          firstTextView, linearLayout, firstImageView, thirdButton, relativeLayout,
          secondTextView, secondImageView, thirdImageView, cardView2, progressBar, titleTextView, actionButton, bottomContainer, cardContainer, destinationText, homeFragmentMapContainer, subscriptionStatusCv);
    }
    // The id left by the failing lookup is resolved to its resource name for the message. For
    // instance, a break at the progress bar check reports that view's name, not the name of any
    // view checked later.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the return path above as the only way a binding is created, so every
    // field of a returned binding has been found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
