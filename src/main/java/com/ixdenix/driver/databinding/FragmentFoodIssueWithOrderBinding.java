/*
 * Binds the fragment_food_issue_with_order layout, whose root is a ConstraintLayout. inflate
 * builds the tree and passes it to bind. bind finds nine required child views by id in a fixed
 * order and stores them in final fields through the private constructor. The first lookup that
 * returns null stops the search, and bind then throws NullPointerException naming that id.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;

public final class FragmentFoodIssueWithOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final RecyclerView issueList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Like the other fields, this is non-null in any instance, because bind refuses to build one if
   * R.id.btnCallUser is missing.
   */
  @NonNull
  public final Button btnCallUser;

  @NonNull
  public final Button btnSubmitOrderIssue;

  /**
   * The parameter order matches the call in bind. Three Button parameters sit side by side, so
   * swapping two of them would still compile but would mix up the references.
   */
  private FragmentFoodIssueWithOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull RecyclerView issueList, @NonNull Toolbar toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Button btnCallUser, @NonNull Button btnSubmitOrderIssue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.issueList = issueList;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.btnCallUser = btnCallUser;
    this.btnSubmitOrderIssue = btnSubmitOrderIssue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodIssueWithOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches the root itself. Attaching happens only below,
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_food_issue_with_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodIssueWithOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path after the
    // block, carrying the failing id in id.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Example: if app_bar exists but first_button does not, id is R.id.first_button at the break
      // and the message names first_button. issue_list and the later ids are not looked up.
      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.issue_list;
      RecyclerView issueList = ViewBindings.findChildViewById(rootView, id);
      if (issueList == null) {
        break missingId;
      }

      // The lookup is searched only under rootView, so the same R.id.toolbar id appearing in
      // another layout does not interfere. The found view must be an appcompat Toolbar, or the
      // assignment throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.btnCallUser;
      Button btnCallUser = ViewBindings.findChildViewById(rootView, id);
      if (btnCallUser == null) {
        break missingId;
      }

      id = R.id.btnSubmitOrderIssue;
      Button btnSubmitOrderIssue = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrderIssue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after all nine lookups have
      // passed.
      return new FragmentFoodIssueWithOrderBinding((ConstraintLayout) rootView, appBar,
          firstButton, secondButton, issueList, toolbar, titleText, subtitleText, btnCallUser, btnSubmitOrderIssue);
    }
    // getResourceName converts the failing id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
