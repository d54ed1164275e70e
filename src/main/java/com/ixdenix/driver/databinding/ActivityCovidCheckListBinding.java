/*
 * Wraps one inflated layout rooted in a RelativeLayout, exposing its app bar, toolbar, a
 * ScrollView, a title text and five icon-and-text pairs as final fields. The inflate overloads
 * produce the hierarchy and pass its root to bind; bind can also wrap a hierarchy inflated
 * elsewhere. bind performs fourteen lookups in a fixed order, throws on the first that returns
 * null, and otherwise hands all results to the private constructor. Nothing is reassigned after
 * construction.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCovidCheckListBinding implements ViewBinding {
  public final AppBarLayout appBar;

  public final TextView titleText;

  public final ImageView firstIcon;

  public final TextView firstText;

  /**
   * Only referenced here; the icon and text views are found through the root whether or not they
   * sit inside it, since lookups search all descendants of the root's children.
   */
  public final ScrollView scrollView;

  public final ImageView secondIcon;

  public final TextView secondText;

  public final ImageView thirdIcon;

  public final TextView thirdText;

  public final TextView fourthText;

  public final ImageView fourthIcon;

  public final ImageView fifthIcon;

  public final TextView fifthText;

  public final Toolbar toolbar;

  private final RelativeLayout rootView;

  /**
   * Private; bind is the single caller, so fields are set only from lookups that already passed
   * their null checks.
   */
  private ActivityCovidCheckListBinding(RelativeLayout rootView,
      AppBarLayout appBar, TextView titleText, ImageView firstIcon, TextView firstText,
      ScrollView scrollView, ImageView secondIcon, TextView secondText, ImageView thirdIcon,
      TextView thirdText, TextView fourthText, ImageView fourthIcon, ImageView fifthIcon,
      TextView fifthText, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.firstIcon = firstIcon;
    this.firstText = firstText;
    this.scrollView = scrollView;
    this.secondIcon = secondIcon;
    this.secondText = secondText;
    this.thirdIcon = thirdIcon;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.fifthText = fifthText;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCovidCheckListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCovidCheckListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; when attachToParent is true
    // it is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(2131558447, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCovidCheckListBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in ascending id order, not field order, which decides which absent view is
    // named: with both fourthText and fourthIcon missing, fourthText is reported because it is
    // looked up first.
    missingId: {
      id = 2131361946;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362112;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362194;
      // The type comes from the local through generic inference; a view of another class here
      // throws ClassCastException.
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362195;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362257;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362423;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131362425;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362713;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131362714;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131363175;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131363176;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = 2131364041;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = 2131364042;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All fourteen children exist at this point; the RelativeLayout cast on the root is the last
      // check that can fail.
      return new ActivityCovidCheckListBinding((RelativeLayout) rootView, appBar, titleText,
          firstIcon, firstText, scrollView, secondIcon, secondText, thirdIcon, thirdText, fourthText,
          fourthIcon, fifthIcon, fifthText, toolbar);
    }
    // The message uses the resource name of the failed id; an id absent from these resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
