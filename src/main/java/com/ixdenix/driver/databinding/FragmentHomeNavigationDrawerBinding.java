/*
 * Binds the navigation drawer layout, whose root is a ScrollView, so callers can read and update
 * its many rows through typed fields. inflate inflates the layout, attaches it to a parent if
 * asked, and calls bind. bind then checks thirty-one required children in a fixed sequence and
 * throws on the first one not found, naming its resource. When all are found, bind passes them to
 * the private constructor, and getRoot returns the ScrollView. Sixteen lookups use numeric
 * literals and fifteen use R.id constants, but both kinds are equally required.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentHomeNavigationDrawerBinding implements ViewBinding {
  /**
   * Named rootScrollView, unlike the other bindings, but it plays the same role: the private field
   * behind getRoot.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView eleventhTextView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView fourteenthTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView tenthTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView thirteenthTextView;

  @NonNull
  public final TextView twelfthTextView;

  /**
   * Many of the named rows below are typed as View, so callers can attach listeners or toggle
   * visibility but must cast to change text. languageTv, unseenNotificationCountTv and versionTv
   * are typed as TextView, so their text can be set directly.
   */
  @NonNull
  public final View diagnosticsTv;

  @NonNull
  public final View helpTv;

  @NonNull
  public final View inboxRl;

  @NonNull
  public final View ivClose;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final View liveChatRl;

  @NonNull
  public final View logoutTv;

  @NonNull
  public final View reloadTv;

  @NonNull
  public final View settingsTv;

  @NonNull
  public final View termsOfServiceTv;

  @NonNull
  public final View tvDrawerReportIssue;

  @NonNull
  public final View tvDrawerSupportRequest;

  /**
   * Typed as TextView so a count can be written into it directly; bind fails if the view under
   * this id is not a TextView.
   */
  @NonNull
  public final TextView unseenNotificationCountTv;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final View voiceTrainingTv;

  /**
   * Parameters come in lookup order, not field order, and bind passes them in exactly that
   * sequence. Most are TextViews or Views, so an argument placed one slot off would still compile
   * while binding every later field to the wrong view.
   */
  private FragmentHomeNavigationDrawerBinding(@NonNull ScrollView rootScrollView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView fourthTextView, @NonNull View dividerView,
      @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView, @NonNull TextView eighthTextView,
      @NonNull TextView ninthTextView, @NonNull TextView tenthTextView,
      @NonNull TextView eleventhTextView, @NonNull TextView twelfthTextView,
      @NonNull TextView thirteenthTextView, @NonNull TextView fourteenthTextView, @NonNull View diagnosticsTv, @NonNull View helpTv, @NonNull View inboxRl, @NonNull View ivClose, @NonNull TextView languageTv, @NonNull View liveChatRl, @NonNull View logoutTv, @NonNull View reloadTv, @NonNull View settingsTv, @NonNull View termsOfServiceTv, @NonNull View tvDrawerReportIssue, @NonNull View tvDrawerSupportRequest, @NonNull TextView unseenNotificationCountTv, @NonNull TextView versionTv, @NonNull View voiceTrainingTv) {
    this.rootScrollView = rootScrollView;
    this.dividerView = dividerView;
    this.eighthTextView = eighthTextView;
    this.eleventhTextView = eleventhTextView;
    this.relativeLayout = relativeLayout;
    this.fifthTextView = fifthTextView;
    this.firstTextView = firstTextView;
    this.fourteenthTextView = fourteenthTextView;
    this.fourthTextView = fourthTextView;
    this.ninthTextView = ninthTextView;
    this.secondTextView = secondTextView;
    this.seventhTextView = seventhTextView;
    this.sixthTextView = sixthTextView;
    this.tenthTextView = tenthTextView;
    this.thirdTextView = thirdTextView;
    this.thirteenthTextView = thirteenthTextView;
    this.twelfthTextView = twelfthTextView;
    this.diagnosticsTv = diagnosticsTv;
    this.helpTv = helpTv;
    this.inboxRl = inboxRl;
    this.ivClose = ivClose;
    this.languageTv = languageTv;
    this.liveChatRl = liveChatRl;
    this.logoutTv = logoutTv;
    this.reloadTv = reloadTv;
    this.settingsTv = settingsTv;
    this.termsOfServiceTv = termsOfServiceTv;
    this.tvDrawerReportIssue = tvDrawerReportIssue;
    this.tvDrawerSupportRequest = tvDrawerSupportRequest;
    this.unseenNotificationCountTv = unseenNotificationCountTv;
    this.versionTv = versionTv;
    this.voiceTrainingTv = voiceTrainingTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind cast from its argument.
    return rootScrollView;
  }

  @NonNull
  public static FragmentHomeNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent, when given, only shapes layout params, and
    // adding the view is handled below.
    View root = inflater.inflate(2131558665, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws before bind is
    // called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNavigationDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each break leaves the block early, skipping the return so that control reaches the throw
    // below. id then still holds the value set just before the failing lookup.
    missingId: {
      // If this first lookup fails, the exception names this id even when many later views are
      // also absent, because checking stops at the first miss.
      id = 2131361945;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362407;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362723;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131362785;
      // Assigning the result to a RelativeLayout local casts it, so a different view class under
      // this id gives ClassCastException, not a missing-view error.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131362786;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131362843;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131362976;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131363046;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = 2131363145;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = 2131363655;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = 2131364013;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      id = 2131364197;
      TextView tenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (tenthTextView == null) {
        break missingId;
      }

      id = 2131364496;
      TextView eleventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (eleventhTextView == null) {
        break missingId;
      }

      id = 2131364497;
      TextView twelfthTextView = ViewBindings.findChildViewById(rootView, id);
      if (twelfthTextView == null) {
        break missingId;
      }

      id = 2131364941;
      TextView thirteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthTextView == null) {
        break missingId;
      }

      id = 2131365048;
      TextView fourteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthTextView == null) {
        break missingId;
      }

      // From here the ids come from R.id constants, and each is stored in id before its lookup so
      // that a failure is still reported by name.
      id = R.id.diagnosticsTv;
      View diagnosticsTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsTv == null) {
        break missingId;
      }

      id = R.id.helpTv;
      View helpTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.inboxRl;
      View inboxRl = ViewBindings.findChildViewById(rootView, id);
      if (inboxRl == null) {
        break missingId;
      }

      id = R.id.ivClose;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Unlike its neighbours this row is typed as TextView, so a non-TextView under this id fails
      // with a cast error rather than a missing-view error.
      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.liveChatRl;
      View liveChatRl = ViewBindings.findChildViewById(rootView, id);
      if (liveChatRl == null) {
        break missingId;
      }

      id = R.id.logoutTv;
      View logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.reloadTv;
      View reloadTv = ViewBindings.findChildViewById(rootView, id);
      if (reloadTv == null) {
        break missingId;
      }

      id = R.id.settingsTv;
      View settingsTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsTv == null) {
        break missingId;
      }

      id = R.id.termsOfServiceTv;
      View termsOfServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceTv == null) {
        break missingId;
      }

      id = R.id.tvDrawerReportIssue;
      View tvDrawerReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerReportIssue == null) {
        break missingId;
      }

      id = R.id.tvDrawerSupportRequest;
      View tvDrawerSupportRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerSupportRequest == null) {
        break missingId;
      }

      // Both this view and versionTv below are typed as TextView, so they get the same cast check
      // as the numbered text views above.
      id = R.id.unseenNotificationCountTv;
      TextView unseenNotificationCountTv = ViewBindings.findChildViewById(rootView, id);
      if (unseenNotificationCountTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.voiceTrainingTv;
      View voiceTrainingTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceTrainingTv == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The ScrollView cast here throws
      // ClassCastException if bind was given a root of another type.
      return new FragmentHomeNavigationDrawerBinding((ScrollView) rootView, firstTextView,
          secondTextView, thirdTextView, relativeLayout, fourthTextView, dividerView,
          fifthTextView, sixthTextView, seventhTextView, eighthTextView, ninthTextView,
          tenthTextView, eleventhTextView, twelfthTextView, thirteenthTextView, fourteenthTextView, diagnosticsTv, helpTv, inboxRl, ivClose, languageTv, liveChatRl, logoutTv, reloadTv, settingsTv, termsOfServiceTv, tvDrawerReportIssue, tvDrawerSupportRequest, unseenNotificationCountTv, versionTv, voiceTrainingTv);
    }
    // Resolves the failing id to its resource name so the message identifies which drawer view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A thrown exception is the only failure signal; bind never returns null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
