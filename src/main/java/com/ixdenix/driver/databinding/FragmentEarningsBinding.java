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

/**
 * Holds direct references to the views of one inflated layout, so callers avoid repeated
 * findViewById calls. Instances come only from bind, which throws rather than build a binding with
 * a view absent, so every field is non-null.
 */
public final class FragmentEarningsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot so the root cannot be replaced. Its declared type must
   * match the cast at the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final DueCardWidget dueCardWidget;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView5;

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
   * Arguments are positional and many share a type. Reordering parameters here, or in the call at
   * the end of bind, still compiles but wires views to the wrong fields.
   */
  private FragmentEarningsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout5, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull RelativeLayout relativeLayout6,
      @NonNull DueCardWidget dueCardWidget, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView4,
      @NonNull RelativeLayout relativeLayout7, @NonNull View view, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout relativeLayout8, @NonNull ImageView imageView2,
      @NonNull TextView textView5, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull ImageView imageView5, @NonNull RelativeLayout relativeLayout9,
      @NonNull TextView textView9, @NonNull ImageView imageView6, @NonNull TextView textView10,
      @NonNull View view2, @NonNull RelativeLayout relativeLayout10, @NonNull TextView textView11,
      @NonNull View view3, @NonNull ImageView imageView7) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.scrollView = scrollView;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.relativeLayout6 = relativeLayout6;
    this.dueCardWidget = dueCardWidget;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView4 = textView4;
    this.relativeLayout7 = relativeLayout7;
    this.view = view;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.frameLayout = frameLayout;
    this.relativeLayout8 = relativeLayout8;
    this.imageView2 = imageView2;
    this.textView5 = textView5;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root rather than the parent, and bind needs the
    // root. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(2131558654, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view below rootView in a fixed order and fails on the first one that
   * is absent. rootView must itself be a RelativeLayout, or the final cast throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static FragmentEarningsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup breaks out of this block on null, leaving id at the failing resource. Reaching
    // the return means all views were found. Only the first missing view is reported, even if
    // several are absent.
    missingId: {
      id = 2131361910;
      // findChildViewById searches the children of rootView, so rootView's own id does not count
      // as a match. A view with the right id but another class fails with ClassCastException at
      // this assignment, not with the missing-view exception below.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131361993;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362258;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362259;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = 2131362341;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = 2131362342;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = 2131362345;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = 2131362346;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362347;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131362355;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = 2131362463;
      // Requires a DueCardWidget or a subclass at this id. Any other view class here fails with
      // ClassCastException.
      DueCardWidget dueCardWidget = ViewBindings.findChildViewById(rootView, id);
      if (dueCardWidget == null) {
        break missingId;
      }

      id = 2131362483;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362485;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362486;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131362489;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = 2131363041;
      // Declared as View, so any view class with this id passes. Only absence fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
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
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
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
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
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

      // Argument order must match the constructor exactly, not the field list.
      return new FragmentEarningsBinding((RelativeLayout) rootView, relativeLayout, textView,
          scrollView, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5,
          textView2, textView3, relativeLayout6, dueCardWidget, imageView, linearLayout,
          textView4, relativeLayout7, view, viewPager, tabLayout, frameLayout, relativeLayout8,
          imageView2, textView5, imageView3, imageView4, textView6, textView7, textView8,
          imageView5, relativeLayout9, textView9, imageView6, textView10, view2,
          relativeLayout10, textView11, view3, imageView7);
    }
    // getResourceName returns the qualified form, package:type/entry. If id is unknown to these
    // resources it throws Resources.NotFoundException, which replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException for any layout that lacks a required view, whether it was
    // inflated here or passed in.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
