/*
 * Binds the subscription home layout's CoordinatorLayout root and twenty-six descendants into
 * final fields, so the activity can read them directly. Either inflate overload builds the tree
 * from R.layout.activity_subscription_home and calls bind, and bind can also be used on an
 * existing tree. bind resolves the views one at a time in field order: the first sixteen by
 * literal ids, the last ten by R.id constants. It either returns a binding holding all of them or
 * throws for the first id it cannot find. Six fields are typed only as View.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class ActivitySubscriptionHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Bound as a plain View, so the lookup accepts whatever widget the layout places at this id.
   * Callers need a cast to use anything beyond View.
   */
  @NonNull
  public final View view;

  /**
   * activeStatusTxt through upcomingCategory are resolved in bind through R.id constants rather
   * than literal numbers.
   */
  @NonNull
  public final TextView activeStatusTxt;

  /**
   * Like view, the fields allCategory, changePackageTxt, learnMoreBtn, rbStatus and
   * upcomingCategory are typed as View. A cast to a narrower type at the call site fails at run
   * time if the layout element is not that type.
   */
  @NonNull
  public final View allCategory;

  @NonNull
  public final View changePackageTxt;

  @NonNull
  public final TextView commissionTxt;

  @NonNull
  public final View learnMoreBtn;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView privacyTermsNoticeText;

  @NonNull
  public final View rbStatus;

  @NonNull
  public final TextView remainingTxt;

  @NonNull
  public final View upcomingCategory;

  /**
   * The order of these twenty-seven parameters must match the call at the end of bind. Many share
   * the TextView, RelativeLayout or View type, so a misordered argument still compiles and wires a
   * field to the wrong view.
   */
  private ActivitySubscriptionHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5,
      @NonNull RelativeLayout relativeLayout6, @NonNull RelativeLayout relativeLayout7,
      @NonNull Toolbar toolbar, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull View view, @NonNull TextView activeStatusTxt, @NonNull View allCategory, @NonNull View changePackageTxt, @NonNull TextView commissionTxt, @NonNull View learnMoreBtn, @NonNull TextView nameTxt, @NonNull TextView privacyTermsNoticeText, @NonNull View rbStatus, @NonNull TextView remainingTxt, @NonNull View upcomingCategory) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.toolbar = toolbar;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.view = view;
    this.activeStatusTxt = activeStatusTxt;
    this.allCategory = allCategory;
    this.changePackageTxt = changePackageTxt;
    this.commissionTxt = commissionTxt;
    this.learnMoreBtn = learnMoreBtn;
    this.nameTxt = nameTxt;
    this.privacyTermsNoticeText = privacyTermsNoticeText;
    this.rbStatus = rbStatus;
    this.remainingTxt = remainingTxt;
    this.upcomingCategory = upcomingCategory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params suited to parent, yet
    // still returns the root itself, which bind needs. The manual addView then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_subscription_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned ahead of every lookup, so a break out of this block leaves it set to the view
    // that was not found. With twenty-six lookups in field order, only the first gap in the layout
    // is reported.
    missingId: {
      id = 2131362829;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363775;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131363806;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = 2131363816;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = 2131363825;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = 2131363842;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = 2131363859;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = 2131363860;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364517;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131364561;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131364643;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131364644;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131364697;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131364828;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // This is the last lookup by literal number. From here on, ids come from R.id constants,
      // which are ints of the same kind and resolve the same way.
      id = 2131364976;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.activeStatusTxt;
      TextView activeStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (activeStatusTxt == null) {
        break missingId;
      }

      id = R.id.all_category;
      View allCategory = ViewBindings.findChildViewById(rootView, id);
      if (allCategory == null) {
        break missingId;
      }

      id = R.id.change_package_txt;
      View changePackageTxt = ViewBindings.findChildViewById(rootView, id);
      if (changePackageTxt == null) {
        break missingId;
      }

      id = R.id.commissionTxt;
      TextView commissionTxt = ViewBindings.findChildViewById(rootView, id);
      if (commissionTxt == null) {
        break missingId;
      }

      id = R.id.learn_more_btn;
      View learnMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreBtn == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.privacyTermsNoticeText;
      TextView privacyTermsNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsNoticeText == null) {
        break missingId;
      }

      // rbStatus is fetched as a View, so nothing here checks what kind of widget it is.
      id = R.id.rbStatus;
      View rbStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus == null) {
        break missingId;
      }

      id = R.id.remainingTxt;
      TextView remainingTxt = ViewBindings.findChildViewById(rootView, id);
      if (remainingTxt == null) {
        break missingId;
      }

      id = R.id.upcoming_category;
      View upcomingCategory = ViewBindings.findChildViewById(rootView, id);
      if (upcomingCategory == null) {
        break missingId;
      }

      // Built only after all twenty-six lookups returned non-null. The cast to CoordinatorLayout
      // throws ClassCastException if the layout's top element is of another type.
      return new ActivitySubscriptionHomeBinding((CoordinatorLayout) rootView, imageView,
          relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5,
          relativeLayout6, relativeLayout7, toolbar, textView, textView2, textView3, textView4,
          textView5, textView6, view, activeStatusTxt, allCategory, changePackageTxt, commissionTxt, learnMoreBtn, nameTxt, privacyTermsNoticeText, rbStatus, remainingTxt, upcomingCategory);
    }
    // Maps the unmatched id to its resource name for the exception message, so the error names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
