/*
 * Maps the ride counter offer dialog layout onto typed references for its groups, input fields,
 * progress bar, labels and three lists. inflate creates the view tree and passes its root to bind.
 * bind resolves twenty-one children by id, one after another, and either returns a fully populated
 * binding or throws on the first id it cannot find. Every reference is final and set once in the
 * private constructor, so a binding never changes which views it points at.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CustomCircularProgressBar;

public final class DialogRideCounterOfferBinding implements ViewBinding {
  /**
   * bind casts the passed view to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * group and secondaryGroup are ConstraintLayout Group helpers found by id like any other child,
   * so a layout without either one fails bind.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as plain View and found under the id named view, so any widget type with that id
   * satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final CustomCircularProgressBar progressBar;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RecyclerView optionsRecycler;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView itemsRecycler;

  /**
   * acceptGroup and amountInputGroup are plain Views, so their lookups accept any widget type.
   * Typed fields such as amountInputField throw ClassCastException at the assignment in bind if
   * the widget with that id is of another class.
   */
  @NonNull
  public final View acceptGroup;

  @NonNull
  public final EditText amountInputField;

  @NonNull
  public final View amountInputGroup;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final RecyclerView suggestionRv;

  /**
   * Private and called only from bind. Its parameters must stay in the same order as the call
   * there, since many TextView and RecyclerView arguments are interchangeable to the compiler.
   */
  private DialogRideCounterOfferBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull TextView titleText, @NonNull View dividerView,
      @NonNull AppCompatEditText inputEditText, @NonNull Group secondaryGroup,
      @NonNull CustomCircularProgressBar progressBar, @NonNull ImageView iconView,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull TextView amountText, @NonNull TextView statusText, @NonNull TextView detailText,
      @NonNull RecyclerView optionsRecycler, @NonNull TextView footerText,
      @NonNull RecyclerView itemsRecycler, @NonNull View acceptGroup, @NonNull EditText amountInputField, @NonNull View amountInputGroup, @NonNull TextView currencyTv, @NonNull TextView errorTv, @NonNull RecyclerView suggestionRv) {
    this.rootView = rootView;
    this.group = group;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.inputEditText = inputEditText;
    this.secondaryGroup = secondaryGroup;
    this.progressBar = progressBar;
    this.iconView = iconView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.optionsRecycler = optionsRecycler;
    this.footerText = footerText;
    this.itemsRecycler = itemsRecycler;
    this.acceptGroup = acceptGroup;
    this.amountInputField = amountInputField;
    this.amountInputGroup = amountInputGroup;
    this.currencyTv = currencyTv;
    this.errorTv = errorTv;
    this.suggestionRv = suggestionRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRideCounterOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent; the
    // parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.dialog_ride_counter_offer, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRideCounterOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each lookup that returns null breaks here to the throw after the block, leaving id on the
    // view that was not found.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.group_second;
      Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById is generic, so its result is cast to CustomCircularProgressBar on
      // assignment. A plain ProgressBar under this id would throw ClassCastException rather than
      // reach the missing-view error.
      CustomCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.iv_car_logo;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_car_title;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.tv_car_sub_title;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tv_remaining_token;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_remaining_token_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_per_request_token;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.recycler_amount;
      RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecycler == null) {
        break missingId;
      }

      id = R.id.tv_visibility_timer;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      // From here on, field names equal their ids. Above, names such as primaryText and amountText
      // differ from tv_car_title and tv_remaining_token, so trace those views by id.
      id = R.id.acceptGroup;
      View acceptGroup = ViewBindings.findChildViewById(rootView, id);
      if (acceptGroup == null) {
        break missingId;
      }

      id = R.id.amountInputField;
      EditText amountInputField = ViewBindings.findChildViewById(rootView, id);
      if (amountInputField == null) {
        break missingId;
      }

      id = R.id.amountInputGroup;
      View amountInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountInputGroup == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.suggestionRv;
      RecyclerView suggestionRv = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRv == null) {
        break missingId;
      }

      // All twenty-one views were found; the cast fails with ClassCastException if the root is not
      // a ConstraintLayout.
      return new DialogRideCounterOfferBinding((ConstraintLayout) rootView, group, titleText,
          dividerView, inputEditText, secondaryGroup, progressBar, iconView, primaryText,
          secondaryText, amountText, statusText, detailText, optionsRecycler, footerText,
          itemsRecycler, acceptGroup, amountInputField, amountInputGroup, currencyTv, errorTv, suggestionRv);
    }
    // Example: if the first fifteen lookups succeed and acceptGroup is missing, id holds
    // R.id.acceptGroup and the message ends with a name of the form package:id/acceptGroup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with some fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
