/*
 * Wraps the food-rating screen layout so callers get typed references to its child views without
 * repeated findViewById calls. A caller either uses inflate, which inflates the layout and passes
 * the root to bind, or calls bind directly on a root it already has. bind looks up each required
 * child by id. It stops at the first one that is absent and throws; otherwise it passes every view
 * into the private constructor. The finished object only holds these final references, and getRoot
 * returns the RelativeLayout the views were found under.
 */
package com.ixdenix.driver.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CircularImageView;
import com.ixdenix.driver.utility.customview.widget.AvoidCashWidget;

public final class FragmentFoodRatingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AvoidCashWidget avoidCashWidget;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView firstCardView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final CardView fourthCardView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final CardView secondCardView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView thirdCardView;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Looked up through R.id rather than a numeric literal, but it is just as required as the
   * others: bind throws if no view with this id exists under the root.
   */
  @NonNull
  public final ImageView proPic;

  /**
   * The parameter order differs from the field declaration order, so bind must pass its arguments
   * in exactly this order. Swapping two arguments of the same type, such as two TextViews or two
   * CardViews, still compiles but silently binds the wrong view to a field.
   */
  private FragmentFoodRatingBinding(@NonNull RelativeLayout rootView, @NonNull View dividerView,
      @NonNull AppBarLayout appBarLayout, @NonNull AvoidCashWidget avoidCashWidget,
      @NonNull CardView firstCardView, @NonNull Button actionButton,
      @NonNull CardView secondCardView, @NonNull CardView thirdCardView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull LinearLayout thirdLinearLayout, @NonNull CircularImageView circularImageView,
      @NonNull CardView fourthCardView, @NonNull AppCompatTextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView, @NonNull ImageView proPic) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.circularImageView = circularImageView;
    this.dividerView = dividerView;
    this.avoidCashWidget = avoidCashWidget;
    this.appBarLayout = appBarLayout;
    this.firstCardView = firstCardView;
    this.firstImageView = firstImageView;
    this.firstLinearLayout = firstLinearLayout;
    this.firstTextView = firstTextView;
    this.fourthCardView = fourthCardView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.seventhTextView = seventhTextView;
    this.secondCardView = secondCardView;
    this.secondImageView = secondImageView;
    this.secondLinearLayout = secondLinearLayout;
    this.secondTextView = secondTextView;
    this.sixthTextView = sixthTextView;
    this.toolbar = toolbar;
    this.thirdCardView = thirdCardView;
    this.thirdLinearLayout = thirdLinearLayout;
    this.thirdTextView = thirdTextView;
    this.titleTextView = titleTextView;
    this.proPic = proPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view yet. When parent is null the root gets no parent-specific
    // layout params.
    View root = inflater.inflate(2131558663, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even when the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFoodRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block gives one exit for every failure. Any break skips the return and lands on
    // the throw, with id still holding the value of the lookup that failed. For example, if the
    // divider is found but the app bar is not, the second break leaves id at the app bar's value,
    // and that is the name reported.
    missingId: {
      id = 2131361930;
      // findChildViewById returns null when no child matches. Assigning the result to a typed
      // local casts it, so a view of the wrong class under a matching id throws ClassCastException
      // instead of giving null.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131361946;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131361966;
      AvoidCashWidget avoidCashWidget = ViewBindings.findChildViewById(rootView, id);
      if (avoidCashWidget == null) {
        break missingId;
      }

      id = 2131362006;
      CardView firstCardView = ViewBindings.findChildViewById(rootView, id);
      if (firstCardView == null) {
        break missingId;
      }

      id = 2131362083;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362320;
      CardView secondCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = 2131362321;
      CardView thirdCardView = ViewBindings.findChildViewById(rootView, id);
      if (thirdCardView == null) {
        break missingId;
      }

      id = 2131362887;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131362962;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131363021;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = 2131363078;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = 2131363123;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = 2131363524;
      CircularImageView circularImageView = ViewBindings.findChildViewById(rootView, id);
      if (circularImageView == null) {
        break missingId;
      }

      id = 2131363550;
      CardView fourthCardView = ViewBindings.findChildViewById(rootView, id);
      if (fourthCardView == null) {
        break missingId;
      }

      id = 2131363551;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364465;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // This id is checked before thirdTextView's even though its value is larger. When both are
      // missing, this one is named in the exception: lookup order, not id order, decides which
      // missing view is reported.
      id = 2131364921;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131364615;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131364769;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131364839;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131364869;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = 2131364897;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.proPic;
      ImageView proPic = ViewBindings.findChildViewById(rootView, id);
      if (proPic == null) {
        break missingId;
      }

      // Reached only when all twenty-four child lookups have found a view. The root is cast to
      // RelativeLayout only here, after those lookups.
      return new FragmentFoodRatingBinding((RelativeLayout) rootView, dividerView,
          appBarLayout, avoidCashWidget, firstCardView, actionButton, secondCardView,
          thirdCardView, firstImageView, secondImageView, firstLinearLayout, secondLinearLayout,
          thirdLinearLayout, circularImageView, fourthCardView, titleTextView, toolbar,
          firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView,
          sixthTextView, seventhTextView, proPic);
    }
    // getResourceName turns the failing id into its full resource name for the message. It throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and inflate never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
