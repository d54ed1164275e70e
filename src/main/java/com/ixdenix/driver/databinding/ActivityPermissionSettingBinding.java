/*
 * Binds the views of the activity_permission_setting layout to typed, final fields so callers can
 * reach them without repeated lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind finds each required child by id in a fixed order and only then calls the
 * private constructor. If any listed view is absent, bind throws instead of returning a partial
 * binding, so every field of a returned instance refers to a found view. getRoot returns the
 * RelativeLayout root that bind received.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;

/**
 * Holds one reference per required child view; all are final and set once in the constructor, so a
 * binding reflects the view tree as it was when bind ran.
 */
public final class ActivityPermissionSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View row1Divider;

  @NonNull
  public final TextView row1Text;

  @NonNull
  public final View row2Divider;

  /**
   * Looked up by R.id.row_2_layout, so the field name and the layout id do not match.
   */
  @NonNull
  public final RelativeLayout row2container;

  @NonNull
  public final TextView row2text;

  @NonNull
  public final View row3Divider;

  @NonNull
  public final TextView row3Text;

  @NonNull
  public final View row4Divider;

  @NonNull
  public final TextView row4Text;

  @NonNull
  public final View row5Divider;

  @NonNull
  public final TextView row5Text;

  @NonNull
  public final View row6Divider;

  @NonNull
  public final TextView row6Text;

  /**
   * A RelativeLayout found by R.id.row_6_ttext, separate from the TextView row6Text; row7Ttext
   * follows the same pattern with R.id.row_7_ttext.
   */
  @NonNull
  public final RelativeLayout row6Ttext;

  @NonNull
  public final RelativeLayout row7Ttext;

  /**
   * The seven switches map one-to-one onto ids switch_1 to switch_7 in bind.
   */
  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final SwitchCompat switch3;

  @NonNull
  public final SwitchCompat switch4;

  @NonNull
  public final SwitchCompat switch5;

  @NonNull
  public final SwitchCompat switch6;

  @NonNull
  public final SwitchCompat switch7;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which passes a found view for every parameter;
   * the argument order here must match the call at the end of bind.
   */
  private ActivityPermissionSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View headerDivider,
      @NonNull TextView headerText, @NonNull View row1Divider, @NonNull TextView row1Text,
      @NonNull View row2Divider, @NonNull RelativeLayout row2container, @NonNull TextView row2text,
      @NonNull View row3Divider, @NonNull TextView row3Text, @NonNull View row4Divider,
      @NonNull TextView row4Text, @NonNull View row5Divider, @NonNull TextView row5Text,
      @NonNull View row6Divider, @NonNull TextView row6Text, @NonNull RelativeLayout row6Ttext,
      @NonNull RelativeLayout row7Ttext, @NonNull SwitchCompat switch1,
      @NonNull SwitchCompat switch2, @NonNull SwitchCompat switch3, @NonNull SwitchCompat switch4,
      @NonNull SwitchCompat switch5, @NonNull SwitchCompat switch6, @NonNull SwitchCompat switch7,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerDivider = headerDivider;
    this.headerText = headerText;
    this.row1Divider = row1Divider;
    this.row1Text = row1Text;
    this.row2Divider = row2Divider;
    this.row2container = row2container;
    this.row2text = row2text;
    this.row3Divider = row3Divider;
    this.row3Text = row3Text;
    this.row4Divider = row4Divider;
    this.row4Text = row4Text;
    this.row5Divider = row5Divider;
    this.row5Text = row5Text;
    this.row6Divider = row6Divider;
    this.row6Text = row6Text;
    this.row6Ttext = row6Ttext;
    this.row7Ttext = row7Ttext;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switch5 = switch5;
    this.switch6 = switch6;
    this.switch7 = switch7;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that was passed to bind, already cast to RelativeLayout there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root stays detached until the caller adds
   * getRoot() somewhere.
   */
  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root rather than
    // parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in declaration order and stops at the first id not found among rootView's
   * descendants. For example, if switch_3 is missing, id still holds R.id.switch_3 when the block
   * exits, switch_4 onward are never looked up, and the exception names switch_3.
   */
  @NonNull
  public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Every failed check breaks out of this labeled block to the throw below; only when all
    // lookups succeed does control reach the return inside it.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.row_1_divider;
      View row1Divider = ViewBindings.findChildViewById(rootView, id);
      if (row1Divider == null) {
        break missingId;
      }

      id = R.id.row_1_text;
      TextView row1Text = ViewBindings.findChildViewById(rootView, id);
      if (row1Text == null) {
        break missingId;
      }

      id = R.id.row_2_divider;
      View row2Divider = ViewBindings.findChildViewById(rootView, id);
      if (row2Divider == null) {
        break missingId;
      }

      id = R.id.row_2_layout;
      RelativeLayout row2container = ViewBindings.findChildViewById(rootView, id);
      if (row2container == null) {
        break missingId;
      }

      id = R.id.row_2_text;
      TextView row2text = ViewBindings.findChildViewById(rootView, id);
      if (row2text == null) {
        break missingId;
      }

      id = R.id.row_3_divider;
      View row3Divider = ViewBindings.findChildViewById(rootView, id);
      if (row3Divider == null) {
        break missingId;
      }

      id = R.id.row_3_text;
      TextView row3Text = ViewBindings.findChildViewById(rootView, id);
      if (row3Text == null) {
        break missingId;
      }

      id = R.id.row_4_divider;
      View row4Divider = ViewBindings.findChildViewById(rootView, id);
      if (row4Divider == null) {
        break missingId;
      }

      id = R.id.row_4_text;
      TextView row4Text = ViewBindings.findChildViewById(rootView, id);
      if (row4Text == null) {
        break missingId;
      }

      id = R.id.row_5_divider;
      View row5Divider = ViewBindings.findChildViewById(rootView, id);
      if (row5Divider == null) {
        break missingId;
      }

      id = R.id.row_5_text;
      TextView row5Text = ViewBindings.findChildViewById(rootView, id);
      if (row5Text == null) {
        break missingId;
      }

      id = R.id.row_6_divider;
      View row6Divider = ViewBindings.findChildViewById(rootView, id);
      if (row6Divider == null) {
        break missingId;
      }

      id = R.id.row_6_text;
      TextView row6Text = ViewBindings.findChildViewById(rootView, id);
      if (row6Text == null) {
        break missingId;
      }

      id = R.id.row_6_ttext;
      RelativeLayout row6Ttext = ViewBindings.findChildViewById(rootView, id);
      if (row6Ttext == null) {
        break missingId;
      }

      id = R.id.row_7_ttext;
      RelativeLayout row7Ttext = ViewBindings.findChildViewById(rootView, id);
      if (row7Ttext == null) {
        break missingId;
      }

      id = R.id.switch_1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch_2;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch_3;
      SwitchCompat switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.switch_4;
      SwitchCompat switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.switch_5;
      SwitchCompat switch5 = ViewBindings.findChildViewById(rootView, id);
      if (switch5 == null) {
        break missingId;
      }

      id = R.id.switch_6;
      SwitchCompat switch6 = ViewBindings.findChildViewById(rootView, id);
      if (switch6 == null) {
        break missingId;
      }

      id = R.id.switch_7;
      SwitchCompat switch7 = ViewBindings.findChildViewById(rootView, id);
      if (switch7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root type fails here
      // with ClassCastException even after all children were found.
      return new ActivityPermissionSettingBinding((RelativeLayout) rootView, appBarLayout,
          headerDivider, headerText, row1Divider, row1Text, row2Divider, row2container, row2text,
          row3Divider, row3Text, row4Divider, row4Text, row5Divider, row5Text, row6Divider, row6Text,
          row6Ttext, row7Ttext, switch1, switch2, switch3, switch4, switch5, switch6, switch7,
          toolbar);
    }
    // getResourceName turns the numeric id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a null binding, whenever a required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
