/*
 * Binds the views of the activity_reconciliation_review layout, whose root must be a
 * RelativeLayout. bind looks up sixteen required ids below that root in a fixed order, including
 * radio buttons, radio groups, text views and TextInputLayoutField inputs. It either returns a
 * binding holding all of them or throws a NullPointerException naming the first id it could not
 * find. The inflate overloads inflate the layout, optionally attach it to a parent, and then call
 * bind.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.ixdenix.inputfield.TextInputLayoutField;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;
import com.ixdenix.inputfield.TextInputLayoutField;

public final class ActivityReconciliationReviewBinding implements ViewBinding {
  /**
   * Unlike the quest bindings, the root type here is RelativeLayout; getRoot and the cast in bind
   * both depend on it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RadioButton rbConfirm;

  /**
   * Typed as TextInputLayoutField, so the view under R.id.til_amount must be of that class or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final TextInputLayoutField tilAmount;

  @NonNull
  public final RadioButton rbNonConfirm;

  @NonNull
  public final RadioButton rbNonHold;

  /**
   * RadioGroup bound to R.id.rg_reconcile; the radioGroup field is a second required group under
   * R.id.radioGroup.
   */
  @NonNull
  public final RadioGroup rgReconcile;

  @NonNull
  public final TextView tvEndDuration;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTitleStatus;

  @NonNull
  public final Toolbar toolBar;

  /**
   * radioButton1 to radioButton3 are bound to their own ids and are separate from rbConfirm,
   * rbNonConfirm and rbNonHold.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Bound to R.id.textInputField and separate from tilAmount, so the layout must contain two
   * TextInputLayoutField views.
   */
  @NonNull
  public final TextInputLayoutField textInputField;

  /**
   * Plain View bound to R.id.text_submit, not to an id matching its name.
   */
  @NonNull
  public final View textView2;

  private ActivityReconciliationReviewBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RadioButton rbConfirm, @NonNull TextInputLayoutField tilAmount, @NonNull RadioButton rbNonConfirm,
      @NonNull RadioButton rbNonHold, @NonNull RadioGroup rgReconcile, @NonNull TextView tvEndDuration, @NonNull TextView tvStartDate,
      @NonNull TextView tvTitleStatus, @NonNull Toolbar toolBar, @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull RadioGroup radioGroup, @NonNull TextInputLayoutField textInputField, @NonNull View textView2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rbConfirm = rbConfirm;
    this.tilAmount = tilAmount;
    this.rbNonConfirm = rbNonConfirm;
    this.rbNonHold = rbNonHold;
    this.rgReconcile = rgReconcile;
    this.tvEndDuration = tvEndDuration;
    this.tvStartDate = tvStartDate;
    this.tvTitleStatus = tvTitleStatus;
    this.toolBar = toolBar;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.textInputField = textInputField;
    this.textView2 = textView2;
  }

  /**
   * Returns the RelativeLayout given to bind; nothing is looked up again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReconciliationReviewBinding bind(@NonNull View rootView) {
    // Tracks the id being searched for, so the error path after the block can name the first
    // missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rb_confirm;
      RadioButton rbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rbConfirm == null) {
        break missingId;
      }

      // Lookups follow this sequence, not the layout order; if both rb_confirm and til_amount were
      // absent, the error would name rb_confirm, since it is checked first.
      id = R.id.til_amount;
      TextInputLayoutField tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.rb_non_confirm;
      RadioButton rbNonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rbNonConfirm == null) {
        break missingId;
      }

      id = R.id.rb_non_hold;
      RadioButton rbNonHold = ViewBindings.findChildViewById(rootView, id);
      if (rbNonHold == null) {
        break missingId;
      }

      id = R.id.rg_reconcile;
      RadioGroup rgReconcile = ViewBindings.findChildViewById(rootView, id);
      if (rgReconcile == null) {
        break missingId;
      }

      id = R.id.tv_end_duration;
      TextView tvEndDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDuration == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_title_status;
      TextView tvTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatus == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textInputField;
      TextInputLayoutField textInputField = ViewBindings.findChildViewById(rootView, id);
      if (textInputField == null) {
        break missingId;
      }

      // Any view class satisfies this lookup because the local is typed View; only the absence of
      // R.id.text_submit makes it fail.
      id = R.id.text_submit;
      View textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all sixteen lookups, so a root of another
      // type throws ClassCastException even when every child exists.
      return new ActivityReconciliationReviewBinding((RelativeLayout) rootView, appBar, rbConfirm,
          tilAmount, rbNonConfirm, rbNonHold, rgReconcile, tvEndDuration, tvStartDate,
          tvTitleStatus, toolBar, radioButton1, radioButton2, radioButton3, radioGroup, textInputField, textView2);
    }
    // Gives the full resource name, so a failure at the last lookup would report the entry
    // text_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityReconciliationReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReconciliationReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reconciliation_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached because attachToParent was true stays in the parent, since
    // attaching came first.
    return bind(root);
  }
}
