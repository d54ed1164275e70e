/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout, so
 * callers reach its many child views without repeated lookups. inflate creates the view tree from
 * a fixed layout resource, optionally adds it to a parent, and hands the root to bind. bind looks
 * up each child by resource id in a fixed order and stops at the first absent one, reporting it by
 * resource name. Only when every lookup succeeds does it call the private constructor, so every
 * public field of a returned instance refers to a found view and never changes afterwards.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixdenix.driver.ui.core.earnings.earningshome.home.view.DueCardWidget;

public final class FragmentEarningsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to RelativeLayout,
   * so a layout whose root is another class fails there with ClassCastException instead of
   * reaching this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ScrollView containerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout paymentsLayout;

  @NonNull
  public final RelativeLayout periodSelectorRl;

  @NonNull
  public final RelativeLayout deliverySlotRl;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView bannerLabel;

  @NonNull
  public final RelativeLayout sectionLayout;

  /**
   * findChildViewById is generic, so the type check happens at the assignment in bind: a view of
   * another class at this id throws ClassCastException rather than taking the missing-view exit.
   */
  @NonNull
  public final DueCardWidget dueCard;

  @NonNull
  public final ImageView calenderIv;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RelativeLayout relativeLayout7;

  /**
   * Declared as plain View, so any view class at this id passes the lookup; callers must cast it
   * themselves to use type-specific methods, as with view2 and view3.
   */
  @NonNull
  public final View bookingStatusBatch;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final View view2;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final View view3;

  @NonNull
  public final ImageView imageView7;

  /**
   * Private and called only from bind, which must pass arguments in exactly this parameter order.
   * Many neighbouring parameters share a type, so exchanging two of them in bind's call still
   * compiles and silently binds the wrong views. For example, swapping textView6 and textView7, or
   * imageView3 and imageView4, in that call raises no error.
   */
  private FragmentEarningsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerLayout, @NonNull TextView amountText,
      @NonNull ScrollView containerLayout, @NonNull RelativeLayout footerLayout,
      @NonNull RelativeLayout paymentsLayout, @NonNull RelativeLayout periodSelectorRl,
      @NonNull RelativeLayout deliverySlotRl, @NonNull TextView dateText,
      @NonNull TextView bannerLabel, @NonNull RelativeLayout sectionLayout,
      @NonNull DueCardWidget dueCard, @NonNull ImageView calenderIv,
      @NonNull LinearLayout listLayout, @NonNull TextView footerText,
      @NonNull RelativeLayout relativeLayout7, @NonNull View bookingStatusBatch, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout frameContainer,
      @NonNull RelativeLayout relativeLayout8, @NonNull ImageView imageView2,
      @NonNull TextView emptyText, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull ImageView imageView5, @NonNull RelativeLayout relativeLayout9,
      @NonNull TextView textView9, @NonNull ImageView imageView6, @NonNull TextView textView10,
      @NonNull View view2, @NonNull RelativeLayout relativeLayout10, @NonNull TextView textView11,
      @NonNull View view3, @NonNull ImageView imageView7) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.amountText = amountText;
    this.containerLayout = containerLayout;
    this.footerLayout = footerLayout;
    this.paymentsLayout = paymentsLayout;
    this.periodSelectorRl = periodSelectorRl;
    this.deliverySlotRl = deliverySlotRl;
    this.dateText = dateText;
    this.bannerLabel = bannerLabel;
    this.sectionLayout = sectionLayout;
    this.dueCard = dueCard;
    this.calenderIv = calenderIv;
    this.listLayout = listLayout;
    this.footerText = footerText;
    this.relativeLayout7 = relativeLayout7;
    this.bookingStatusBatch = bookingStatusBatch;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.frameContainer = frameContainer;
    this.relativeLayout8 = relativeLayout8;
    this.imageView2 = imageView2;
    this.emptyText = emptyText;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.imageView5 = imageView5;
    this.relativeLayout9 = relativeLayout9;
    this.textView9 = textView9;
    this.imageView6 = imageView6;
    this.textView10 = textView10;
    this.view2 = view2;
    this.relativeLayout10 = relativeLayout10;
    this.textView11 = textView11;
    this.view3 = view3;
    this.imageView7 = imageView7;
  }

  /**
   * Returns the view given to bind, typed as RelativeLayout through a covariant override of
   * ViewBinding.getRoot, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so LayoutInflater returns the inflated root rather than the
    // parent, while a non-null parent still supplies layout parameters; attachment, when asked
    // for, is done separately below.
    View root = inflater.inflate(2131558654, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check leaves this labeled block through break missingId, skipping the
    // constructor and landing on the throw below with id still holding the lookup that failed. For
    // example, if bannerLayout and amountText are found but containerLayout is not, id holds the
    // third value assigned, the exception names that resource, and later ids are never tried, so
    // only the first missing view is ever reported.
    missingId: {
      id = 2131361910;
      // ViewBindings.findChildViewById searches the views under rootView for this id and returns
      // null when none matches; each numeric id here must equal the id the layout gives that view.
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = 2131361993;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131362258;
      ScrollView containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131362259;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362341;
      RelativeLayout paymentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentsLayout == null) {
        break missingId;
      }

      id = 2131362342;
      RelativeLayout periodSelectorRl = ViewBindings.findChildViewById(rootView, id);
      if (periodSelectorRl == null) {
        break missingId;
      }

      id = 2131362345;
      RelativeLayout deliverySlotRl = ViewBindings.findChildViewById(rootView, id);
      if (deliverySlotRl == null) {
        break missingId;
      }

      id = 2131362346;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362347;
      TextView bannerLabel = ViewBindings.findChildViewById(rootView, id);
      if (bannerLabel == null) {
        break missingId;
      }

      id = 2131362355;
      RelativeLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = 2131362463;
      DueCardWidget dueCard = ViewBindings.findChildViewById(rootView, id);
      if (dueCard == null) {
        break missingId;
      }

      id = 2131362483;
      ImageView calenderIv = ViewBindings.findChildViewById(rootView, id);
      if (calenderIv == null) {
        break missingId;
      }

      id = 2131362485;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131362486;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362489;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = 2131363041;
      View bookingStatusBatch = ViewBindings.findChildViewById(rootView, id);
      if (bookingStatusBatch == null) {
        break missingId;
      }

      id = 2131363160;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131363228;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363426;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131363548;
      RelativeLayout relativeLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout8 == null) {
        break missingId;
      }

      id = 2131363549;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131363583;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131363585;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131363586;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131363588;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131363637;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131363638;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131363642;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131363643;
      RelativeLayout relativeLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      id = 2131364274;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = 2131364316;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = 2131364330;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131364337;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = 2131364338;
      RelativeLayout relativeLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout10 == null) {
        break missingId;
      }

      id = 2131364339;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131365016;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = 2131365083;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The argument order follows the
      // constructor's parameter list, which is what the call must match, not the order of the
      // field declarations.
      return new FragmentEarningsBinding((RelativeLayout) rootView, bannerLayout, amountText,
          containerLayout, footerLayout, paymentsLayout, periodSelectorRl, deliverySlotRl,
          dateText, bannerLabel, sectionLayout, dueCard, calenderIv, listLayout,
          footerText, relativeLayout7, bookingStatusBatch, viewPager, tabLayout, frameContainer, relativeLayout8,
          imageView2, emptyText, imageView3, imageView4, textView6, textView7, textView8,
          imageView5, relativeLayout9, textView9, imageView6, textView10, view2,
          relativeLayout10, textView11, view3, imageView7);
    }
    // getResourceName converts the numeric id into a readable package:type/entry name, so the
    // message identifies the absent view without decoding numbers.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with a fixed prefix followed by the resource name; callers
    // catching it cannot tell it apart by type from an ordinary null dereference.
    throw new NullPointerException("Missing required bookingStatusBatch with ID: ".concat(missingId));
  }
}
