/*
 * Binds ten child views of the dialog_insurance_info layout, whose root is a ScrollView. The views
 * include a start button, two RecyclerViews, footer, title and label texts, and two plain View
 * references. inflate builds the view tree, optionally adds it to a parent, and then delegates to
 * bind. bind resolves each id under the root in order and throws on the first one that is absent.
 * On success it passes the cast root and every child to the private constructor, and getRoot later
 * returns that same ScrollView.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class DialogInsuranceInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnInsuranceStart;

  /**
   * One of two RecyclerViews in this binding; rvInsuranceInfo and recyclerView are separate ids,
   * each found and stored on its own.
   */
  @NonNull
  public final RecyclerView rvInsuranceInfo;

  @NonNull
  public final TextView tvInsuranceFooter1;

  @NonNull
  public final TextView tvInsuranceFooter2;

  @NonNull
  public final TextView tvTitle;

  /**
   * actionButton and label1 are typed as plain View, so button or text methods on them need a
   * cast.
   */
  @NonNull
  public final View actionButton;

  @NonNull
  public final View label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind; arguments must follow the order of bind's return
   * statement, because several share a type and a swap would still compile.
   */
  private DialogInsuranceInfoBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnInsuranceStart, @NonNull RecyclerView rvInsuranceInfo,
      @NonNull TextView tvInsuranceFooter1, @NonNull TextView tvInsuranceFooter2,
      @NonNull TextView tvTitle, @NonNull View actionButton, @NonNull View label1, @NonNull TextView label2, @NonNull TextView label3, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnInsuranceStart = btnInsuranceStart;
    this.rvInsuranceInfo = rvInsuranceInfo;
    this.tvInsuranceFooter1 = tvInsuranceFooter1;
    this.tvInsuranceFooter2 = tvInsuranceFooter2;
    this.tvTitle = tvTitle;
    this.actionButton = actionButton;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params to the
    // root, while the add itself stays under the explicit check below.
    View root = inflater.inflate(R.layout.dialog_insurance_info, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent would fail at addView
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so a layout missing a required view fails here even after the root
    // has been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id holds the id being tried, so a break leaves it on the missing view for the exception
    // message.
    missingId: {
      id = R.id.btnInsuranceStart;
      // The AppCompatButton type is inferred from the assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-id path.
      AppCompatButton btnInsuranceStart = ViewBindings.findChildViewById(rootView, id);
      if (btnInsuranceStart == null) {
        break missingId;
      }

      id = R.id.rvInsuranceInfo;
      RecyclerView rvInsuranceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInsuranceInfo == null) {
        break missingId;
      }

      id = R.id.tvInsuranceFooter1;
      TextView tvInsuranceFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceFooter1 == null) {
        break missingId;
      }

      id = R.id.tvInsuranceFooter2;
      TextView tvInsuranceFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceFooter2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.label1;
      View label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // Last of the ten lookups; reaching the return below means all of them succeeded.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every lookup, so a root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new DialogInsuranceInfoBinding((ScrollView) rootView, btnInsuranceStart, rvInsuranceInfo,
          tvInsuranceFooter1, tvInsuranceFooter2, tvTitle, actionButton, label1, label2, label3, recyclerView);
    }
    // getResourceName maps the numeric id to a package:type/entry string; a missing tvTitle, for
    // example, gives a message ending in ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
