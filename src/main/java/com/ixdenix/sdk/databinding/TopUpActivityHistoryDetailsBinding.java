/*
 * Binds the views of a top-up history details screen: a CoordinatorLayout root holding an app bar,
 * a toolbar, scrolling details, a summary card, a loading shimmer, and content and empty groups.
 * inflate builds the layout and hands the root to bind. bind finds thirty-eight child views by id,
 * one after another, reuses the root itself as coordinator, and passes everything to the private
 * constructor. Any absent view stops bind with an exception naming it, so a returned binding never
 * holds a null field.
 */
package com.ixdenix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.lib.uikit.cell.BadgeView;
import com.ixdenix.sdk.R;

public final class TopUpActivityHistoryDetailsBinding implements ViewBinding {
  /**
   * This is the inflated root itself. getRoot returns it, and bind passes it as the constructor's
   * first argument.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  /**
   * This is not looked up by id: bind passes the cast root here as well, so coordinator and
   * rootView are the same object.
   */
  public final CoordinatorLayout coordinator;

  /**
   * contentGroup and emptyGroup are ConstraintLayout Groups. A Group has no children of its own
   * but refers to other views by id, so changing its visibility changes those views together.
   */
  public final Group contentGroup;

  /**
   * divider1 to divider6, dividerTop and dividerBottom are typed only as View, so any view class
   * placed under those ids satisfies them.
   */
  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final View divider5;

  public final View divider6;

  public final Group emptyGroup;

  public final View dividerTop;

  public final View dividerBottom;

  /**
   * Each field is bound as the exact type declared here. If the view under an id has another
   * class, bind fails with a ClassCastException at the assignment rather than treating the view as
   * missing.
   */
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView labelAmount;

  public final AppCompatTextView valueAmount;

  public final AppCompatTextView labelDate;

  public final AppCompatTextView valueDate;

  public final AppCompatTextView labelFee;

  public final AppCompatTextView valueFee;

  public final AppCompatTextView labelTotal;

  public final AppCompatTextView valueTotal;

  public final AppCompatTextView statusText;

  public final CardView summaryCard;

  public final AppCompatTextView noteText;

  public final AppCompatTextView helpText;

  public final AppCompatTextView footerText;

  public final AppCompatTextView summaryText;

  public final AppCompatTextView labelStatus;

  public final AppCompatTextView errorText;

  public final AppCompatImageView statusIcon;

  public final AppCompatImageView summaryIcon;

  /**
   * This view comes from the uikit cell package; bind only checks that it is present, the same as
   * for any other view.
   */
  public final BadgeView badgeView;

  public final LinearLayout detailsContainer;

  public final NestedScrollView scrollView;

  /**
   * This is the shimmer library's container; like every other field, it must exist under the root.
   */
  public final ShimmerFrameLayout shimmerLayout;

  public final View shimmerOverlay;

  public final Toolbar toolbar;

  /**
   * This is looked up by id as a child of the root, so it is a separate view from rootView despite
   * its name.
   */
  public final View rootLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null. Each argument is stored in the field of the same name.
   */
  private TopUpActivityHistoryDetailsBinding(CoordinatorLayout rootView,
      AppBarLayout appBar, CoordinatorLayout coordinator,
      Group contentGroup, View divider1, View divider2,
      View divider3, View divider4, View divider5,
      View divider6, Group emptyGroup, View dividerTop,
      View dividerBottom, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView labelAmount,
      AppCompatTextView valueAmount, AppCompatTextView labelDate,
      AppCompatTextView valueDate, AppCompatTextView labelFee,
      AppCompatTextView valueFee, AppCompatTextView labelTotal,
      AppCompatTextView valueTotal, AppCompatTextView statusText,
      CardView summaryCard, AppCompatTextView noteText,
      AppCompatTextView helpText, AppCompatTextView footerText,
      AppCompatTextView summaryText, AppCompatTextView labelStatus,
      AppCompatTextView errorText, AppCompatImageView statusIcon,
      AppCompatImageView summaryIcon, BadgeView badgeView,
      LinearLayout detailsContainer, NestedScrollView scrollView,
      ShimmerFrameLayout shimmerLayout, View shimmerOverlay,
      Toolbar toolbar, View rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.contentGroup = contentGroup;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.emptyGroup = emptyGroup;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelAmount = labelAmount;
    this.valueAmount = valueAmount;
    this.labelDate = labelDate;
    this.valueDate = valueDate;
    this.labelFee = labelFee;
    this.valueFee = valueFee;
    this.labelTotal = labelTotal;
    this.valueTotal = valueTotal;
    this.statusText = statusText;
    this.summaryCard = summaryCard;
    this.noteText = noteText;
    this.helpText = helpText;
    this.footerText = footerText;
    this.summaryText = summaryText;
    this.labelStatus = labelStatus;
    this.errorText = errorText;
    this.statusIcon = statusIcon;
    this.summaryIcon = summaryIcon;
    this.badgeView = badgeView;
    this.detailsContainer = detailsContainer;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.shimmerOverlay = shimmerOverlay;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, root layout attributes that need a parent's layout params are not resolved.
   */
  public static TopUpActivityHistoryDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TopUpActivityHistoryDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachment happens afterwards through addView, so bind
    // always receives the layout root itself. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order written below, not in field order. When several views are missing,
   * only the first one in this order is named in the exception.
   */
  public static TopUpActivityHistoryDetailsBinding bind(View rootView) {
    int id;
    // This is a labeled block: every failed lookup breaks out of it, which skips the constructor
    // and falls through to the exception.
    missingId: {
      // id is updated before each lookup and left unchanged after a success, so after a break it
      // holds exactly the id whose lookup returned null.
      id = R.id.e;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.i;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.k;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // appBar is checked fourth, after the top divider and the title texts. If appBar and a later
      // view are both missing, only appBar is reported.
      id = R.id.o;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.T;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.U;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.a0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.o0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.p0;
      AppCompatTextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.t0;
      AppCompatTextView valueAmount = ViewBindings.findChildViewById(rootView, id);
      if (valueAmount == null) {
        break missingId;
      }

      id = R.id.z0;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.A0;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.B0;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.E0;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.F0;
      AppCompatTextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.G0;
      AppCompatTextView valueDate = ViewBindings.findChildViewById(rootView, id);
      if (valueDate == null) {
        break missingId;
      }

      id = R.id.K0;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.L0;
      AppCompatTextView labelFee = ViewBindings.findChildViewById(rootView, id);
      if (labelFee == null) {
        break missingId;
      }

      id = R.id.M0;
      AppCompatTextView valueFee = ViewBindings.findChildViewById(rootView, id);
      if (valueFee == null) {
        break missingId;
      }

      id = R.id.O0;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.P0;
      AppCompatTextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.R0;
      AppCompatTextView valueTotal = ViewBindings.findChildViewById(rootView, id);
      if (valueTotal == null) {
        break missingId;
      }

      id = R.id.Y0;
      AppCompatTextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.b1;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.c1;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.d1;
      CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.e1;
      AppCompatImageView summaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryIcon == null) {
        break missingId;
      }

      id = R.id.f1;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The root is cast rather than found by id. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before the remaining lookups run, so any later missing view goes
      // unreported.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.j1;
      // Lookups after the cast still search under rootView; coordinator refers to the same object,
      // so the results would be the same.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.t1;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.w1;
      View shimmerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOverlay == null) {
        break missingId;
      }

      id = R.id.x1;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.z1;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.C1;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.D1;
      AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.E1;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.I1;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last check: even if every earlier view exists, a missing rootLayout still
      // makes bind throw.
      id = R.id.rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // This is reached only after all thirty-eight lookups succeed. rootView is cast again here
      // for the root slot.
      return new TopUpActivityHistoryDetailsBinding((CoordinatorLayout) rootView, appBar,
          coordinator, contentGroup, divider1, divider2, divider3, divider4, divider5, divider6,
          emptyGroup, dividerTop, dividerBottom, titleText, subtitleText, labelAmount, valueAmount,
          labelDate, valueDate, labelFee, valueFee, labelTotal, valueTotal, statusText, summaryCard,
          noteText, helpText, footerText, summaryText, labelStatus, errorText, statusIcon,
          summaryIcon, badgeView, detailsContainer, scrollView, shimmerLayout, shimmerOverlay,
          toolbar, rootLayout);
    }
    // Only a break reaches this point. For example, if the lookup for R.id.T finds nothing, id
    // still equals R.id.T, and getResourceName supplies its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every exit from bind either returns a complete binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
