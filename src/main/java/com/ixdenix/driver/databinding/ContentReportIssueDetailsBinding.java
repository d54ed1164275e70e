/*
 * Collects typed references to fifty-six views of an issue-details form rooted at a LinearLayout:
 * four buttons, five text inputs, six groups, sixteen radio buttons, ten labels, nine captions and
 * six section layouts. The static bind method resolves each id under the given root in a fixed
 * order and stops at the first absent view. Only when every lookup succeeds does it cast the root
 * and call the private constructor. The root is not stored in a public field and is reached only
 * through getRoot. The binding holds references only; it sets no text, listeners, visibility or
 * checked state.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdenix.driver.R;

public final class ContentReportIssueDetailsBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root LinearLayout through getRoot, not through a field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four buttons bound as plain android.widget.Button, so only Button and TextView methods are
   * available without a cast.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  /**
   * inputField1, 3 and 4 are Material TextInputEditText, while 2 and 5 are plain EditText.
   * TextInputEditText extends EditText, so code that only reads or writes text can treat all five
   * as EditText.
   */
  @NonNull
  public final TextInputEditText inputField1;

  @NonNull
  public final EditText inputField2;

  @NonNull
  public final TextInputEditText inputField3;

  @NonNull
  public final TextInputEditText inputField4;

  @NonNull
  public final EditText inputField5;

  /**
   * Six LinearLayout containers, each bound on its own; the binding does not track which of them
   * are shown.
   */
  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final LinearLayout group3;

  @NonNull
  public final LinearLayout group4;

  @NonNull
  public final LinearLayout group5;

  @NonNull
  public final LinearLayout group6;

  /**
   * Sixteen RadioButtons held as separate fields. Any grouping or mutual exclusion comes from the
   * layout or from callers, because bind only stores the references.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio7;

  @NonNull
  public final RadioButton radio8;

  @NonNull
  public final RadioButton radio9;

  @NonNull
  public final RadioButton radio10;

  @NonNull
  public final RadioButton radio11;

  @NonNull
  public final RadioButton radio12;

  @NonNull
  public final RadioButton radio13;

  @NonNull
  public final RadioButton radio14;

  @NonNull
  public final RadioButton radio15;

  @NonNull
  public final RadioButton radio16;

  /**
   * Ten TextViews numbered 1 to 10, looked up in ascending order.
   */
  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final TextView tvLabel7;

  @NonNull
  public final TextView tvLabel8;

  @NonNull
  public final TextView tvLabel9;

  @NonNull
  public final TextView tvLabel10;

  /**
   * caption10 is typed as View, as are caption5, caption8 and caption9, so setting text on them
   * needs a cast. caption2, 3, 4, 6 and 7 are TextViews, and there is no caption1 field.
   */
  @NonNull
  public final View caption10;

  @NonNull
  public final TextView caption2;

  @NonNull
  public final TextView caption3;

  @NonNull
  public final TextView caption4;

  @NonNull
  public final View caption5;

  @NonNull
  public final TextView caption6;

  @NonNull
  public final TextView caption7;

  @NonNull
  public final View caption8;

  @NonNull
  public final View caption9;

  /**
   * The six section layouts are typed as plain View, so without a cast only View operations such
   * as setVisibility are available on them.
   */
  @NonNull
  public final View layoutAccident;

  @NonNull
  public final View layoutDpReportIssue;

  @NonNull
  public final View layoutFareIssue;

  @NonNull
  public final View layoutFoundItem;

  @NonNull
  public final View layoutPassengerIssue;

  @NonNull
  public final View layoutTripRequest;

  /**
   * Private, 57 parameters in the exact order used by bind's return statement. Many share a type,
   * so swapping two of them would still compile; any reorder must be mirrored in both places.
   */
  private ContentReportIssueDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
      @NonNull TextInputEditText inputField1, @NonNull EditText inputField2,
      @NonNull TextInputEditText inputField3, @NonNull TextInputEditText inputField4,
      @NonNull EditText inputField5, @NonNull LinearLayout group1, @NonNull LinearLayout group2,
      @NonNull LinearLayout group3, @NonNull LinearLayout group4, @NonNull LinearLayout group5,
      @NonNull LinearLayout group6, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioButton radio5,
      @NonNull RadioButton radio6, @NonNull RadioButton radio7, @NonNull RadioButton radio8,
      @NonNull RadioButton radio9, @NonNull RadioButton radio10, @NonNull RadioButton radio11,
      @NonNull RadioButton radio12, @NonNull RadioButton radio13, @NonNull RadioButton radio14,
      @NonNull RadioButton radio15, @NonNull RadioButton radio16, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull TextView tvLabel3, @NonNull TextView tvLabel4,
      @NonNull TextView tvLabel5, @NonNull TextView tvLabel6, @NonNull TextView tvLabel7,
      @NonNull TextView tvLabel8, @NonNull TextView tvLabel9, @NonNull TextView tvLabel10, @NonNull View caption10, @NonNull TextView caption2, @NonNull TextView caption3, @NonNull TextView caption4, @NonNull View caption5, @NonNull TextView caption6, @NonNull TextView caption7, @NonNull View caption8, @NonNull View caption9, @NonNull View layoutAccident, @NonNull View layoutDpReportIssue, @NonNull View layoutFareIssue, @NonNull View layoutFoundItem, @NonNull View layoutPassengerIssue, @NonNull View layoutTripRequest) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputField3 = inputField3;
    this.inputField4 = inputField4;
    this.inputField5 = inputField5;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.group6 = group6;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radio8 = radio8;
    this.radio9 = radio9;
    this.radio10 = radio10;
    this.radio11 = radio11;
    this.radio12 = radio12;
    this.radio13 = radio13;
    this.radio14 = radio14;
    this.radio15 = radio15;
    this.radio16 = radio16;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.tvLabel7 = tvLabel7;
    this.tvLabel8 = tvLabel8;
    this.tvLabel9 = tvLabel9;
    this.tvLabel10 = tvLabel10;
    this.caption10 = caption10;
    this.caption2 = caption2;
    this.caption3 = caption3;
    this.caption4 = caption4;
    this.caption5 = caption5;
    this.caption6 = caption6;
    this.caption7 = caption7;
    this.caption8 = caption8;
    this.caption9 = caption9;
    this.layoutAccident = layoutAccident;
    this.layoutDpReportIssue = layoutDpReportIssue;
    this.layoutFareIssue = layoutFareIssue;
    this.layoutFoundItem = layoutFoundItem;
    this.layoutPassengerIssue = layoutPassengerIssue;
    this.layoutTripRequest = layoutTripRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportIssueDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the id currently being tried, so breaking out of this block leaves it on the
    // first missing view for the message at the end.
    missingId: {
      // Buttons are looked up first, so a missing button1 is the one reported even if views later
      // in the sequence are also absent.
      id = R.id.button1;
      // The Button type is inferred from the assignment, so a view with this id but another class
      // throws ClassCastException here instead of breaking to the missing-id path; the same holds
      // for each lookup below.
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      // The declared type differs per input field, so the view under each id must match its
      // variable: TextInputEditText for 1, 3 and 4, and EditText for 2 and 5.
      id = R.id.inputField1;
      TextInputEditText inputField1 = ViewBindings.findChildViewById(rootView, id);
      if (inputField1 == null) {
        break missingId;
      }

      id = R.id.inputField2;
      EditText inputField2 = ViewBindings.findChildViewById(rootView, id);
      if (inputField2 == null) {
        break missingId;
      }

      id = R.id.inputField3;
      TextInputEditText inputField3 = ViewBindings.findChildViewById(rootView, id);
      if (inputField3 == null) {
        break missingId;
      }

      id = R.id.inputField4;
      TextInputEditText inputField4 = ViewBindings.findChildViewById(rootView, id);
      if (inputField4 == null) {
        break missingId;
      }

      id = R.id.inputField5;
      EditText inputField5 = ViewBindings.findChildViewById(rootView, id);
      if (inputField5 == null) {
        break missingId;
      }

      // Group lookups cover ids group1 to group6 in order; all six must exist.
      id = R.id.group1;
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      LinearLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      LinearLayout group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group4;
      LinearLayout group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.group5;
      LinearLayout group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = R.id.group6;
      LinearLayout group6 = ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }

      // Sixteen radio lookups in ascending order, so when radio buttons are absent only the
      // lowest-numbered missing one appears in the exception.
      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio6;
      RadioButton radio6 = ViewBindings.findChildViewById(rootView, id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radio7;
      RadioButton radio7 = ViewBindings.findChildViewById(rootView, id);
      if (radio7 == null) {
        break missingId;
      }

      id = R.id.radio8;
      RadioButton radio8 = ViewBindings.findChildViewById(rootView, id);
      if (radio8 == null) {
        break missingId;
      }

      id = R.id.radio9;
      RadioButton radio9 = ViewBindings.findChildViewById(rootView, id);
      if (radio9 == null) {
        break missingId;
      }

      id = R.id.radio10;
      RadioButton radio10 = ViewBindings.findChildViewById(rootView, id);
      if (radio10 == null) {
        break missingId;
      }

      id = R.id.radio11;
      RadioButton radio11 = ViewBindings.findChildViewById(rootView, id);
      if (radio11 == null) {
        break missingId;
      }

      id = R.id.radio12;
      RadioButton radio12 = ViewBindings.findChildViewById(rootView, id);
      if (radio12 == null) {
        break missingId;
      }

      id = R.id.radio13;
      RadioButton radio13 = ViewBindings.findChildViewById(rootView, id);
      if (radio13 == null) {
        break missingId;
      }

      id = R.id.radio14;
      RadioButton radio14 = ViewBindings.findChildViewById(rootView, id);
      if (radio14 == null) {
        break missingId;
      }

      id = R.id.radio15;
      RadioButton radio15 = ViewBindings.findChildViewById(rootView, id);
      if (radio15 == null) {
        break missingId;
      }

      id = R.id.radio16;
      RadioButton radio16 = ViewBindings.findChildViewById(rootView, id);
      if (radio16 == null) {
        break missingId;
      }

      // Label lookups run tvLabel1 through tvLabel10 in ascending order.
      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvLabel4;
      TextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tvLabel5;
      TextView tvLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel5 == null) {
        break missingId;
      }

      id = R.id.tvLabel6;
      TextView tvLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel6 == null) {
        break missingId;
      }

      id = R.id.tvLabel7;
      TextView tvLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel7 == null) {
        break missingId;
      }

      id = R.id.tvLabel8;
      TextView tvLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel8 == null) {
        break missingId;
      }

      id = R.id.tvLabel9;
      TextView tvLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel9 == null) {
        break missingId;
      }

      id = R.id.tvLabel10;
      TextView tvLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel10 == null) {
        break missingId;
      }

      // caption10 is checked before caption2 to caption9, so when several captions are absent
      // caption10 is the one reported.
      id = R.id.caption10;
      View caption10 = ViewBindings.findChildViewById(rootView, id);
      if (caption10 == null) {
        break missingId;
      }

      id = R.id.caption2;
      TextView caption2 = ViewBindings.findChildViewById(rootView, id);
      if (caption2 == null) {
        break missingId;
      }

      id = R.id.caption3;
      TextView caption3 = ViewBindings.findChildViewById(rootView, id);
      if (caption3 == null) {
        break missingId;
      }

      id = R.id.caption4;
      TextView caption4 = ViewBindings.findChildViewById(rootView, id);
      if (caption4 == null) {
        break missingId;
      }

      id = R.id.caption5;
      View caption5 = ViewBindings.findChildViewById(rootView, id);
      if (caption5 == null) {
        break missingId;
      }

      id = R.id.caption6;
      TextView caption6 = ViewBindings.findChildViewById(rootView, id);
      if (caption6 == null) {
        break missingId;
      }

      id = R.id.caption7;
      TextView caption7 = ViewBindings.findChildViewById(rootView, id);
      if (caption7 == null) {
        break missingId;
      }

      id = R.id.caption8;
      View caption8 = ViewBindings.findChildViewById(rootView, id);
      if (caption8 == null) {
        break missingId;
      }

      id = R.id.caption9;
      View caption9 = ViewBindings.findChildViewById(rootView, id);
      if (caption9 == null) {
        break missingId;
      }

      // The six section layouts come last; a layout missing only one of them still passes every
      // earlier lookup before failing here.
      id = R.id.layoutAccident;
      View layoutAccident = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccident == null) {
        break missingId;
      }

      id = R.id.layoutDpReportIssue;
      View layoutDpReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (layoutDpReportIssue == null) {
        break missingId;
      }

      id = R.id.layoutFareIssue;
      View layoutFareIssue = ViewBindings.findChildViewById(rootView, id);
      if (layoutFareIssue == null) {
        break missingId;
      }

      id = R.id.layoutFoundItem;
      View layoutFoundItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoundItem == null) {
        break missingId;
      }

      id = R.id.layoutPassengerIssue;
      View layoutPassengerIssue = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassengerIssue == null) {
        break missingId;
      }

      // Last of the 56 lookups; passing it means every required view was found.
      id = R.id.layoutTripRequest;
      View layoutTripRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripRequest == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another
      // ViewGroup type passes every search and then fails with ClassCastException at this line.
      return new ContentReportIssueDetailsBinding((LinearLayout) rootView, button1, button2,
          button3, button4, inputField1, inputField2, inputField3, inputField4, inputField5, group1,
          group2, group3, group4, group5, group6, radio1, radio2, radio3, radio4, radio5, radio6,
          radio7, radio8, radio9, radio10, radio11, radio12, radio13, radio14, radio15, radio16,
          tvLabel1, tvLabel2, tvLabel3, tvLabel4, tvLabel5, tvLabel6, tvLabel7, tvLabel8, tvLabel9,
          tvLabel10, caption10, caption2, caption3, caption4, caption5, caption6, caption7, caption8, caption9, layoutAccident, layoutDpReportIssue, layoutFareIssue, layoutFoundItem, layoutPassengerIssue, layoutTripRequest);
    }
    // getResourceName maps the numeric id to a package:type/entry string; a missing radio7, for
    // example, produces a message ending in ":id/radio7".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails with NullPointerException; no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
