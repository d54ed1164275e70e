/*
 * Gives typed access to the views of the fragment_rental_home layout, whose root must be a
 * CoordinatorLayout. inflate builds the tree and passes its root to bind, which can also bind a
 * tree inflated elsewhere. bind resolves thirty-five required children in a fixed order and wraps
 * the loader sub-layout in its own RentalLoaderLayoutBinding. The first lookup that returns null
 * ends the bind with a NullPointerException naming that resource. Several widget kinds occur more
 * than once under different IDs, so callers must pick the field for the exact view they mean; the
 * binding holds no state beyond these final references.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixdenix.driver.R;

public final class FragmentRentalHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * constraintLayout, rentalContainer and headerLayout are three distinct ConstraintLayout views
   * found under different IDs.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout rentalContainer;

  @NonNull
  public final ImageView carImg;

  @NonNull
  public final ImageView offerImg;

  /**
   * Not a view but a nested binding, built in bind from the view found under the loader ID;
   * callers reach that included layout's views through it rather than through this class.
   */
  @NonNull
  public final RentalLoaderLayoutBinding loaderLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Typed only as View, as are divider, rentalSubscriptionBottomSheet, clRentalSubscriptionRoot,
   * llRentalCommissionRoot, rentalCommissionShimmer and rentalSubscriptionShimmer; any
   * widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View background;

  /**
   * topShimmerView and shimmerLayout are separate ShimmerFrameLayout views under different IDs,
   * each controlled through its own field.
   */
  @NonNull
  public final ShimmerFrameLayout topShimmerView;

  /**
   * Bound as a FrameLayout container, not a switch widget, so no checked-state API is available
   * through this field.
   */
  @NonNull
  public final FrameLayout rentalswitch;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView rentalspin;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * swipe and refreshLayout are two different SwipeRefreshLayout views; refresh listeners and the
   * refreshing flag must be set on the one the caller intends.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView offerTxt;

  @NonNull
  public final TextView rentalStatusTextView;

  @NonNull
  public final TextView rentalStatustxt;

  /**
   * viewPager2 and viewPager2Rental are separate ViewPager2 instances, each holding its own
   * adapter and current page.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View rentalSubscriptionBottomSheet;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final View clRentalSubscriptionRoot;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final View llRentalCommissionRoot;

  @NonNull
  public final View rentalCommissionShimmer;

  @NonNull
  public final View rentalSubscriptionShimmer;

  /**
   * statusText, subtitleText and tvRentalCommission, together with offerTxt, rentalStatusTextView
   * and rentalStatustxt, are six separate TextViews; which one shows a given value is decided by
   * callers, not here.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvRentalCommission;

  @NonNull
  public final ViewPager2 viewPager2Rental;

  /**
   * Private, so instances come only from bind; it stores each argument as given and performs no
   * lookups or checks of its own.
   */
  private FragmentRentalHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout rentalContainer,
      @NonNull ImageView carImg, @NonNull ImageView offerImg,
      @NonNull RentalLoaderLayoutBinding loaderLayout, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull View background,
      @NonNull ShimmerFrameLayout topShimmerView, @NonNull FrameLayout rentalswitch,
      @NonNull CardView card, @NonNull ImageView rentalspin,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ImageView imageView,
      @NonNull SwipeRefreshLayout swipe, @NonNull TabLayout tabLayout,
      @NonNull TextView offerTxt, @NonNull TextView rentalStatusTextView,
      @NonNull TextView rentalStatustxt, @NonNull ViewPager2 viewPager2, @NonNull View divider, @NonNull ConstraintLayout headerLayout, @NonNull SwipeRefreshLayout refreshLayout, @NonNull View rentalSubscriptionBottomSheet, @NonNull ImageView cardImage, @NonNull View clRentalSubscriptionRoot, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull View llRentalCommissionRoot, @NonNull View rentalCommissionShimmer, @NonNull View rentalSubscriptionShimmer, @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView tvRentalCommission, @NonNull ViewPager2 viewPager2Rental) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.rentalContainer = rentalContainer;
    this.carImg = carImg;
    this.offerImg = offerImg;
    this.loaderLayout = loaderLayout;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.background = background;
    this.topShimmerView = topShimmerView;
    this.rentalswitch = rentalswitch;
    this.card = card;
    this.rentalspin = rentalspin;
    this.shimmerLayout = shimmerLayout;
    this.imageView = imageView;
    this.swipe = swipe;
    this.tabLayout = tabLayout;
    this.offerTxt = offerTxt;
    this.rentalStatusTextView = rentalStatusTextView;
    this.rentalStatustxt = rentalStatustxt;
    this.viewPager2 = viewPager2;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.refreshLayout = refreshLayout;
    this.rentalSubscriptionBottomSheet = rentalSubscriptionBottomSheet;
    this.cardImage = cardImage;
    this.clRentalSubscriptionRoot = clRentalSubscriptionRoot;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.llRentalCommissionRoot = llRentalCommissionRoot;
    this.rentalCommissionShimmer = rentalCommissionShimmer;
    this.rentalSubscriptionShimmer = rentalSubscriptionShimmer;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.tvRentalCommission = tvRentalCommission;
    this.viewPager2Rental = viewPager2Rental;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself, with parent used only
    // for layout params; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_rental_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalHomeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, skipping all
    // later lookups and the constructor call.
    missingId: {
      id = 2131362189;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with the right ID but an unrelated class throws ClassCastException rather than
      // counting as missing.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131362192;
      ConstraintLayout rentalContainer = ViewBindings.findChildViewById(rootView, id);
      if (rentalContainer == null) {
        break missingId;
      }

      id = 2131362927;
      ImageView carImg = ViewBindings.findChildViewById(rootView, id);
      if (carImg == null) {
        break missingId;
      }

      id = 2131362928;
      ImageView offerImg = ViewBindings.findChildViewById(rootView, id);
      if (offerImg == null) {
        break missingId;
      }

      id = 2131363009;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The view found under the loader ID, not rootView, is what gets wrapped, so the nested
      // binding covers only that sub-tree; it is created before the remaining lookups run.
      RentalLoaderLayoutBinding binding_loaderLayout = RentalLoaderLayoutBinding.bind(loaderLayout);

      id = 2131363090;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363099;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131363659;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = 2131363660;
      ShimmerFrameLayout topShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (topShimmerView == null) {
        break missingId;
      }

      id = 2131363671;
      FrameLayout rentalswitch = ViewBindings.findChildViewById(rootView, id);
      if (rentalswitch == null) {
        break missingId;
      }

      id = 2131363672;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131363673;
      ImageView rentalspin = ViewBindings.findChildViewById(rootView, id);
      if (rentalspin == null) {
        break missingId;
      }

      id = 2131363674;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = 2131363675;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131364150;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = 2131364178;
      // bind only finds this TabLayout and does not connect it to either ViewPager2, so linking
      // tabs to pages is left to the caller.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131364699;
      TextView offerTxt = ViewBindings.findChildViewById(rootView, id);
      if (offerTxt == null) {
        break missingId;
      }

      id = 2131364737;
      TextView rentalStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (rentalStatusTextView == null) {
        break missingId;
      }

      id = 2131364805;
      TextView rentalStatustxt = ViewBindings.findChildViewById(rootView, id);
      if (rentalStatustxt == null) {
        break missingId;
      }

      id = 2131365030;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // From here the IDs come from R.id constants instead of numeric literals; lookup and failure
      // handling are unchanged.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Every ID in this method is required and there are no optional lookups, so a layout variant
      // lacking any one of these views cannot be bound.
      id = R.id.rentalSubscriptionBottomSheet;
      View rentalSubscriptionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (rentalSubscriptionBottomSheet == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.clRentalSubscriptionRoot;
      View clRentalSubscriptionRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRentalSubscriptionRoot == null) {
        break missingId;
      }

      id = R.id.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.llRentalCommissionRoot;
      View llRentalCommissionRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRentalCommissionRoot == null) {
        break missingId;
      }

      id = R.id.rentalCommissionShimmer;
      View rentalCommissionShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rentalCommissionShimmer == null) {
        break missingId;
      }

      id = R.id.rentalSubscriptionShimmer;
      View rentalSubscriptionShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rentalSubscriptionShimmer == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvRentalCommission;
      TextView tvRentalCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvRentalCommission == null) {
        break missingId;
      }

      id = R.id.viewPager2Rental;
      ViewPager2 viewPager2Rental = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Rental == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root and throws ClassCastException otherwise, even
      // after all thirty-five lookups succeed. Arguments must follow the constructor's parameter
      // order; many share a type such as View, ImageView or TextView, so a swap would compile and
      // bind the wrong views.
      return new FragmentRentalHomeBinding((CoordinatorLayout) rootView, constraintLayout,
          rentalContainer, carImg, offerImg, binding_loaderLayout, linearLayout, relativeLayout,
          background, topShimmerView, rentalswitch, card, rentalspin, shimmerLayout, imageView,
          swipe, tabLayout, offerTxt, rentalStatusTextView, rentalStatustxt, viewPager2, divider, headerLayout, refreshLayout, rentalSubscriptionBottomSheet, cardImage, clRentalSubscriptionRoot, imageFirst, imageSecond, llRentalCommissionRoot, rentalCommissionShimmer, rentalSubscriptionShimmer, statusText, subtitleText, tvRentalCommission, viewPager2Rental);
    }
    // Example: if tabLayout is absent, id still holds the value assigned before that lookup, so
    // the message names that resource and none of the nineteen later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName itself throws Resources.NotFoundException if the id has no resource entry,
    // and that exception surfaces instead of this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
