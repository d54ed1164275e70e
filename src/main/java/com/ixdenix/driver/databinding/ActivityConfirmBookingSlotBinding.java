/*
 * Caches typed handles to the children of one inflated layout rooted in a ConstraintLayout: an app
 * bar, toolbar, image, a RecyclerView, a footer LinearLayout and four text views. The inflate
 * overloads create the hierarchy and hand its root to bind, which also accepts a hierarchy
 * inflated elsewhere. bind resolves nine children in order, stops at the first that is absent and
 * throws with its resource name, and otherwise calls the private constructor.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityConfirmBookingSlotBinding implements ViewBinding {
  public final ImageView image;

  /**
   * bind sets no adapter or layout manager on this RecyclerView; the caller has to configure it.
   */
  public final RecyclerView slotList;

  public final LinearLayout footerLayout;

  public final Toolbar toolbar;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final AppBarLayout appBar;

  private final ConstraintLayout rootView;

  /**
   * Parameter order differs from field order: appBar comes second here but is declared last, so
   * the call in bind must follow this signature.
   */
  private ActivityConfirmBookingSlotBinding(ConstraintLayout rootView, AppBarLayout appBar,
      ImageView image, RecyclerView slotList, LinearLayout footerLayout, Toolbar toolbar,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    this.rootView = rootView;
    this.image = image;
    this.slotList = slotList;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.appBar = appBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityConfirmBookingSlotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityConfirmBookingSlotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, comes back and can be bound; with
    // attachToParent true it is added afterwards and parent must not be null.
    View root = inflater.inflate(2131558445, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityConfirmBookingSlotBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id naming that view; this order fixes which one
    // is reported when several are missing.
    missingId: {
      id = 2131361946;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362901;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363630;
      // The generic return type is inferred from the local; a different view class at this id
      // fails with ClassCastException.
      RecyclerView slotList = ViewBindings.findChildViewById(rootView, id);
      if (slotList == null) {
        break missingId;
      }

      id = 2131364053;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364408;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131364469;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131364803;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131364900;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The root cast happens only here, after all nine lookups, so a non-ConstraintLayout root is
      // caught last.
      return new ActivityConfirmBookingSlotBinding((ConstraintLayout) rootView, appBar, image,
          slotList, footerLayout, toolbar, firstText, secondText, thirdText, fourthText);
    }
    // An id not present in these resources makes getResourceName throw
    // Resources.NotFoundException, replacing the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
