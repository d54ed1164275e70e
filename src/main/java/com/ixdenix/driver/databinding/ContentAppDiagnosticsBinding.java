/*
 * Collects typed references to the views of a RelativeLayout screen so callers reach each widget
 * through a final public field instead of searching the tree again; the screen has five sections,
 * a scroll container, dividers, icons, titles, labels, values and several status icon-and-text
 * pairs. The static bind method is the only way to build an instance. It looks up every required
 * view under the given root in a fixed order and stops at the first one that is absent. When all
 * are found it hands them to the private constructor, which stores each one once; otherwise it
 * throws a NullPointerException whose message names that view's resource. getRoot returns the same
 * root that bind received.
 */
package com.ixdenix.driver.databinding;


import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

/**
 * Every field is final and set only in the constructor, so a binding never changes after bind
 * returns; tracking a new view means adding a field, a constructor parameter, an assignment and a
 * lookup in bind together.
 */
public final class ContentAppDiagnosticsBinding implements ViewBinding {
  /**
   * The view passed to bind, reachable only through getRoot; bind casts it to RelativeLayout just
   * before construction, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five section layouts are the first lookups in bind, in the order Five, Four, One, Three,
   * Two, so a layout lacking several of them reports sectionFive before the rest.
   */
  @NonNull
  public final LinearLayout sectionFive;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionTwo;

  /**
   * Must be a ScrollView or a subclass, because bind assigns the lookup result to a ScrollView
   * variable and the language inserts a cast there; a different widget with this ID throws
   * ClassCastException instead of producing the missing-view error.
   */
  @NonNull
  public final ScrollView settingsContainer;

  /**
   * Typed only as View, so any widget class with this ID is accepted; the same holds for every
   * divider, for checkTimeSettingLayout and for soundStatusBar, and only their absence can make
   * bind fail.
   */
  @NonNull
  public final View settingsDividerOne;

  @NonNull
  public final ImageView settingsIconOne;

  @NonNull
  public final TextView settingsTitleOne;

  @NonNull
  public final View settingsDividerThree;

  @NonNull
  public final TextView settingsSubtitleOne;

  @NonNull
  public final ImageView settingsIconTwo;

  @NonNull
  public final TextView settingsTitleTwo;

  @NonNull
  public final TextView settingsTitleThree;

  @NonNull
  public final TextView settingsTitleFour;

  @NonNull
  public final TextView settingsTitleFive;

  @NonNull
  public final TextView settingsTitleSix;

  @NonNull
  public final View settingsDividerFour;

  @NonNull
  public final ImageView settingsIconThree;

  /**
   * txtView through txtView9 are nine separate TextViews, each found by its own literal ID; their
   * numbering follows the order in which bind looks them up, which is also ascending ID order.
   */
  @NonNull
  public final TextView txtView;

  @NonNull
  public final TextView txtView2;

  @NonNull
  public final TextView txtView3;

  @NonNull
  public final View settingsDividerFive;

  @NonNull
  public final TextView txtView4;

  @NonNull
  public final ImageView settingsIconFour;

  @NonNull
  public final TextView txtView5;

  @NonNull
  public final TextView txtView6;

  @NonNull
  public final ImageView settingsIconFive;

  @NonNull
  public final TextView txtView7;

  @NonNull
  public final TextView txtView8;

  @NonNull
  public final TextView txtView9;

  /**
   * Held as a plain View, so callers that need ViewGroup methods on it must cast it themselves;
   * bind only checks that it exists.
   */
  @NonNull
  public final View checkTimeSettingLayout;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  /**
   * Each status row is an ImageView plus a TextView (gps, internet, notification, sound, time
   * setting); bind requires both halves of every pair, so removing either from the layout makes
   * bind throw for that ID.
   */
  @NonNull
  public final ImageView gpsStatusImage;

  @NonNull
  public final TextView gpsStatusTv;

  @NonNull
  public final ImageView internetStatusImage;

  @NonNull
  public final TextView internetStatusTv;

  /**
   * Only labelTwo to labelFive exist as fields, and only valueTwo, valueFour, valueFive,
   * valueSeven and valueEight; code that walks these by number has to skip the numbers without a
   * field.
   */
  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ImageView notificationStatusImage;

  @NonNull
  public final TextView notificationStatusTv;

  /**
   * A plain TextView reference; bind sets no listener or text on this or any other view, so all
   * behaviour is attached by whoever holds the binding.
   */
  @NonNull
  public final TextView runTestTv;

  @NonNull
  public final View soundStatusBar;

  @NonNull
  public final ImageView soundStatusImage;

  @NonNull
  public final TextView soundStatusTv;

  @NonNull
  public final TextView subtitleOne;

  @NonNull
  public final ImageView timeSettingImage;

  @NonNull
  public final TextView timeSettingStatusTv;

  @NonNull
  public final TextView valueEight;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueSeven;

  @NonNull
  public final TextView valueTwo;

  /**
   * Private so that bind is the only way to build a binding. The arguments are positional and many
   * neighbours share a type, such as settingsTitleTwo through settingsTitleSix, so the argument
   * list in bind must stay in exactly this order; a swap still compiles but stores views in the
   * wrong fields.
   */
  private ContentAppDiagnosticsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout sectionFive, @NonNull LinearLayout sectionFour,
      @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionThree,
      @NonNull LinearLayout sectionTwo, @NonNull ScrollView settingsContainer,
      @NonNull View settingsDividerOne, @NonNull ImageView settingsIconOne,
      @NonNull TextView settingsTitleOne, @NonNull View settingsDividerThree,
      @NonNull TextView settingsSubtitleOne, @NonNull ImageView settingsIconTwo,
      @NonNull TextView settingsTitleTwo, @NonNull TextView settingsTitleThree,
      @NonNull TextView settingsTitleFour, @NonNull TextView settingsTitleFive,
      @NonNull TextView settingsTitleSix, @NonNull View settingsDividerFour,
      @NonNull ImageView settingsIconThree, @NonNull TextView txtView, @NonNull TextView txtView2,
      @NonNull TextView txtView3, @NonNull View settingsDividerFive, @NonNull TextView txtView4,
      @NonNull ImageView settingsIconFour, @NonNull TextView txtView5, @NonNull TextView txtView6,
      @NonNull ImageView settingsIconFive, @NonNull TextView txtView7, @NonNull TextView txtView8,
      @NonNull TextView txtView9, @NonNull View checkTimeSettingLayout, @NonNull View dividerOne, @NonNull View dividerThree, @NonNull View dividerTwo, @NonNull ImageView gpsStatusImage, @NonNull TextView gpsStatusTv, @NonNull ImageView internetStatusImage, @NonNull TextView internetStatusTv, @NonNull TextView labelFive, @NonNull TextView labelFour, @NonNull TextView labelThree, @NonNull TextView labelTwo, @NonNull ImageView notificationStatusImage, @NonNull TextView notificationStatusTv, @NonNull TextView runTestTv, @NonNull View soundStatusBar, @NonNull ImageView soundStatusImage, @NonNull TextView soundStatusTv, @NonNull TextView subtitleOne, @NonNull ImageView timeSettingImage, @NonNull TextView timeSettingStatusTv, @NonNull TextView valueEight, @NonNull TextView valueFive, @NonNull TextView valueFour, @NonNull TextView valueSeven, @NonNull TextView valueTwo) {
    // Stores references only; the binding keeps every view reachable for as long as the binding
    // itself is reachable.
    this.rootView = rootView;
    this.sectionFive = sectionFive;
    this.sectionFour = sectionFour;
    this.sectionOne = sectionOne;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.settingsContainer = settingsContainer;
    this.settingsDividerOne = settingsDividerOne;
    this.settingsIconOne = settingsIconOne;
    this.settingsTitleOne = settingsTitleOne;
    this.settingsDividerThree = settingsDividerThree;
    this.settingsSubtitleOne = settingsSubtitleOne;
    this.settingsIconTwo = settingsIconTwo;
    this.settingsTitleTwo = settingsTitleTwo;
    this.settingsTitleThree = settingsTitleThree;
    this.settingsTitleFour = settingsTitleFour;
    this.settingsTitleFive = settingsTitleFive;
    this.settingsTitleSix = settingsTitleSix;
    this.settingsDividerFour = settingsDividerFour;
    this.settingsIconThree = settingsIconThree;
    this.txtView = txtView;
    this.txtView2 = txtView2;
    this.txtView3 = txtView3;
    this.settingsDividerFive = settingsDividerFive;
    this.txtView4 = txtView4;
    this.settingsIconFour = settingsIconFour;
    this.txtView5 = txtView5;
    this.txtView6 = txtView6;
    this.settingsIconFive = settingsIconFive;
    this.txtView7 = txtView7;
    this.txtView8 = txtView8;
    this.txtView9 = txtView9;
    this.checkTimeSettingLayout = checkTimeSettingLayout;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.gpsStatusImage = gpsStatusImage;
    this.gpsStatusTv = gpsStatusTv;
    this.internetStatusImage = internetStatusImage;
    this.internetStatusTv = internetStatusTv;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.notificationStatusImage = notificationStatusImage;
    this.notificationStatusTv = notificationStatusTv;
    this.runTestTv = runTestTv;
    this.soundStatusBar = soundStatusBar;
    this.soundStatusImage = soundStatusImage;
    this.soundStatusTv = soundStatusTv;
    this.subtitleOne = subtitleOne;
    this.timeSettingImage = timeSettingImage;
    this.timeSettingStatusTv = timeSettingStatusTv;
    this.valueEight = valueEight;
    this.valueFive = valueFive;
    this.valueFour = valueFour;
    this.valueSeven = valueSeven;
    this.valueTwo = valueTwo;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers get the
   * concrete root without casting; it returns the object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Works on an already inflated tree and inflates nothing itself; the caller must pass a root
   * that contains every required ID, or this throws.
   */
  @NonNull
  public static ContentAppDiagnosticsBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID of the view that was not
    // found, which the error path reports.
    int id;
    // Labelled block used as a forward exit: any failed lookup breaks to the code after it, and
    // only a complete set of views reaches the return inside.
    missingId: {
      // The lookups up to txtView9 use literal ID values and the rest use R.id constants; both are
      // plain ints and are treated the same way.
      id = 2131362167;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches; if rootView is not a ViewGroup every lookup
      // returns null, so bind fails on this first ID.
      LinearLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps straight to the exception and skips every later lookup; a layout
      // missing both sectionOne and valueTwo therefore reports only sectionOne, because its lookup
      // runs first.
      if (sectionFive == null) {
        break missingId;
      }

      id = 2131362168;
      LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = 2131362169;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = 2131362170;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = 2131362171;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = 2131362258;
      ScrollView settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = 2131362698;
      View settingsDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (settingsDividerOne == null) {
        break missingId;
      }

      id = 2131362699;
      ImageView settingsIconOne = ViewBindings.findChildViewById(rootView, id);
      if (settingsIconOne == null) {
        break missingId;
      }

      id = 2131362700;
      TextView settingsTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitleOne == null) {
        break missingId;
      }

      id = 2131362803;
      View settingsDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (settingsDividerThree == null) {
        break missingId;
      }

      id = 2131362805;
      TextView settingsSubtitleOne = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubtitleOne == null) {
        break missingId;
      }

      id = 2131362806;
      ImageView settingsIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (settingsIconTwo == null) {
        break missingId;
      }

      id = 2131362807;
      TextView settingsTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitleTwo == null) {
        break missingId;
      }

      id = 2131362808;
      TextView settingsTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitleThree == null) {
        break missingId;
      }

      id = 2131363135;
      TextView settingsTitleFour = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitleFour == null) {
        break missingId;
      }

      id = 2131363139;
      TextView settingsTitleFive = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitleFive == null) {
        break missingId;
      }

      id = 2131363296;
      TextView settingsTitleSix = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitleSix == null) {
        break missingId;
      }

      id = 2131363299;
      View settingsDividerFour = ViewBindings.findChildViewById(rootView, id);
      if (settingsDividerFour == null) {
        break missingId;
      }

      id = 2131363300;
      ImageView settingsIconThree = ViewBindings.findChildViewById(rootView, id);
      if (settingsIconThree == null) {
        break missingId;
      }

      id = 2131363301;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      id = 2131363302;
      TextView txtView2 = ViewBindings.findChildViewById(rootView, id);
      if (txtView2 == null) {
        break missingId;
      }

      id = 2131363889;
      TextView txtView3 = ViewBindings.findChildViewById(rootView, id);
      if (txtView3 == null) {
        break missingId;
      }

      id = 2131364063;
      View settingsDividerFive = ViewBindings.findChildViewById(rootView, id);
      if (settingsDividerFive == null) {
        break missingId;
      }

      id = 2131364064;
      TextView txtView4 = ViewBindings.findChildViewById(rootView, id);
      if (txtView4 == null) {
        break missingId;
      }

      id = 2131364065;
      ImageView settingsIconFour = ViewBindings.findChildViewById(rootView, id);
      if (settingsIconFour == null) {
        break missingId;
      }

      id = 2131364066;
      TextView txtView5 = ViewBindings.findChildViewById(rootView, id);
      if (txtView5 == null) {
        break missingId;
      }

      id = 2131364067;
      TextView txtView6 = ViewBindings.findChildViewById(rootView, id);
      if (txtView6 == null) {
        break missingId;
      }

      id = 2131364254;
      ImageView settingsIconFive = ViewBindings.findChildViewById(rootView, id);
      if (settingsIconFive == null) {
        break missingId;
      }

      id = 2131364255;
      TextView txtView7 = ViewBindings.findChildViewById(rootView, id);
      if (txtView7 == null) {
        break missingId;
      }

      id = 2131364256;
      TextView txtView8 = ViewBindings.findChildViewById(rootView, id);
      if (txtView8 == null) {
        break missingId;
      }

      id = 2131364257;
      TextView txtView9 = ViewBindings.findChildViewById(rootView, id);
      if (txtView9 == null) {
        break missingId;
      }

      // checkTimeSettingLayout is the first lookup through an R.id constant; from here on the
      // checks run in alphabetical order of the field names, which decides which missing view is
      // reported.
      id = R.id.checkTimeSettingLayout;
      View checkTimeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkTimeSettingLayout == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.gpsStatusImage;
      ImageView gpsStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (gpsStatusImage == null) {
        break missingId;
      }

      // The ID name is gps_status_tv while the field is gpsStatusTv, and the other status text
      // views follow the same pattern; the layout must declare the ID name, and renaming the field
      // alone changes nothing in the lookup.
      id = R.id.gps_status_tv;
      TextView gpsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (gpsStatusTv == null) {
        break missingId;
      }

      id = R.id.internetStatusImage;
      ImageView internetStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (internetStatusImage == null) {
        break missingId;
      }

      id = R.id.internet_status_tv;
      TextView internetStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (internetStatusTv == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.notificationStatusImage;
      ImageView notificationStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationStatusImage == null) {
        break missingId;
      }

      id = R.id.notification_status_tv;
      TextView notificationStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationStatusTv == null) {
        break missingId;
      }

      id = R.id.run_test_tv;
      TextView runTestTv = ViewBindings.findChildViewById(rootView, id);
      if (runTestTv == null) {
        break missingId;
      }

      id = R.id.soundStatusBar;
      View soundStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (soundStatusBar == null) {
        break missingId;
      }

      id = R.id.soundStatusImage;
      ImageView soundStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (soundStatusImage == null) {
        break missingId;
      }

      id = R.id.sound_status_tv;
      TextView soundStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (soundStatusTv == null) {
        break missingId;
      }

      id = R.id.subtitleOne;
      TextView subtitleOne = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOne == null) {
        break missingId;
      }

      id = R.id.timeSettingImage;
      ImageView timeSettingImage = ViewBindings.findChildViewById(rootView, id);
      if (timeSettingImage == null) {
        break missingId;
      }

      id = R.id.time_setting_status_tv;
      TextView timeSettingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (timeSettingStatusTv == null) {
        break missingId;
      }

      id = R.id.valueEight;
      TextView valueEight = ViewBindings.findChildViewById(rootView, id);
      if (valueEight == null) {
        break missingId;
      }

      id = R.id.valueFive;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.valueFour;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.valueSeven;
      TextView valueSeven = ViewBindings.findChildViewById(rootView, id);
      if (valueSeven == null) {
        break missingId;
      }

      id = R.id.valueTwo;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast to RelativeLayout comes last, so
      // a root of the wrong class that still contains all the IDs fails here with
      // ClassCastException, not with the missing-view message.
      return new ContentAppDiagnosticsBinding((RelativeLayout) rootView, sectionFive, sectionFour,
          sectionOne, sectionThree, sectionTwo, settingsContainer, settingsDividerOne,
          settingsIconOne, settingsTitleOne, settingsDividerThree, settingsSubtitleOne,
          settingsIconTwo, settingsTitleTwo, settingsTitleThree, settingsTitleFour,
          settingsTitleFive, settingsTitleSix, settingsDividerFour, settingsIconThree, txtView,
          txtView2, txtView3, settingsDividerFive, txtView4, settingsIconFour, txtView5, txtView6,
          settingsIconFive, txtView7, txtView8, txtView9, checkTimeSettingLayout, dividerOne, dividerThree, dividerTwo, gpsStatusImage, gpsStatusTv, internetStatusImage, internetStatusTv, labelFive, labelFour, labelThree, labelTwo, notificationStatusImage, notificationStatusTv, runTestTv, soundStatusBar, soundStatusImage, soundStatusTv, subtitleOne, timeSettingImage, timeSettingStatusTv, valueEight, valueFive, valueFour, valueSeven, valueTwo);
    }
    // Runs only after a break. getResources().getResourceName turns the saved int into the
    // resource name in package:type/entry form, and it throws Resources.NotFoundException itself
    // if the int is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so only the first missing view
    // appears in it even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
