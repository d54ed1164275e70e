/*
 * Binds a RelativeLayout-rooted layout holding header views, four RelativeLayout rows, many
 * TextViews, a CircularImageView, dividers, contact views, two MessageWidget instances and a
 * nested info section. bind resolves each child by ID in a fixed order and stops at the first
 * absent one with a NullPointerException naming the resource. The info_layout child is handed to
 * RentalInfoLayoutBinding.bind, so any view missing from that nested layout also aborts this bind.
 * The finished binding only stores references; it keeps no other state and does no work after
 * construction.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CircularImageView;
import com.ixdenix.pathaoconnect.presentation.widget.MessageWidget;

public final class RentalDetailsInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Nested binding for the view with ID info_layout. bind passes this same instance again as
   * layoutRentalInfo, so both fields point to one object.
   */
  @NonNull
  public final RentalInfoLayoutBinding infoLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView detailsTitle;

  /**
   * Held as a plain View, like bottomDivider, ivRentalDetailsCall and tvRentalDetailsHelpline, so
   * only View methods are reachable on these without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final RelativeLayout thirdRow;

  /**
   * Unlike the other three rows, this is set from the root and not from an ID lookup, so this
   * field and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout fourthRow;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final CircularImageView driverAvatar;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final View bottomDivider;

  /**
   * Found under ID message_widget. wgRentalDetailsMessage is found under its own ID in a separate
   * lookup, so the two fields are filled independently.
   */
  @NonNull
  public final MessageWidget messageWidget;

  @NonNull
  public final View ivRentalDetailsCall;

  /**
   * The same RentalInfoLayoutBinding instance as infoLayout, not a second bind of another view.
   */
  @NonNull
  public final RentalInfoLayoutBinding layoutRentalInfo;

  @NonNull
  public final View tvRentalDetailsHelpline;

  /**
   * An ImageView found under ID userImageIv, separate from the CircularImageView held in
   * driverAvatar; each comes from its own lookup.
   */
  @NonNull
  public final ImageView userImageIv;

  @NonNull
  public final MessageWidget wgRentalDetailsMessage;

  @NonNull
  public final TextView tvRentalDetailsContactUnavailableInfo;

  /**
   * Arguments are positional and many share a type, so swapping two TextView or RelativeLayout
   * arguments still compiles but wires the wrong view to a field. The order here must match the
   * call at the end of bind.
   */
  private RentalDetailsInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerText, @NonNull ImageView headerIcon,
      @NonNull LinearLayout headerLayout, @NonNull RentalInfoLayoutBinding infoLayout,
      @NonNull ImageView statusIcon, @NonNull LinearLayout detailsLayout,
      @NonNull TextView detailsTitle, @NonNull View dividerView, @NonNull RelativeLayout firstRow,
      @NonNull RelativeLayout secondRow, @NonNull RelativeLayout thirdRow,
      @NonNull RelativeLayout fourthRow, @NonNull TextView startLabel, @NonNull TextView endLabel,
      @NonNull TextView priceText, @NonNull TextView distanceText, @NonNull TextView timeText,
      @NonNull CircularImageView driverAvatar, @NonNull TextView driverName,
      @NonNull View bottomDivider, @NonNull MessageWidget messageWidget, @NonNull View ivRentalDetailsCall, @NonNull RentalInfoLayoutBinding layoutRentalInfo, @NonNull View tvRentalDetailsHelpline, @NonNull ImageView userImageIv, @NonNull MessageWidget wgRentalDetailsMessage, @NonNull TextView tvRentalDetailsContactUnavailableInfo) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerIcon = headerIcon;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.statusIcon = statusIcon;
    this.detailsLayout = detailsLayout;
    this.detailsTitle = detailsTitle;
    this.dividerView = dividerView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.priceText = priceText;
    this.distanceText = distanceText;
    this.timeText = timeText;
    this.driverAvatar = driverAvatar;
    this.driverName = driverName;
    this.bottomDivider = bottomDivider;
    this.messageWidget = messageWidget;
    this.ivRentalDetailsCall = ivRentalDetailsCall;
    this.layoutRentalInfo = layoutRentalInfo;
    this.tvRentalDetailsHelpline = tvRentalDetailsHelpline;
    this.userImageIv = userImageIv;
    this.wgRentalDetailsMessage = wgRentalDetailsMessage;
    this.tvRentalDetailsContactUnavailableInfo = tvRentalDetailsContactUnavailableInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalDetailsInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup uses ViewBindings.findChildViewById, which searches the root's descendants but
    // skips the root itself. A null result becomes a NullPointerException whose message appends
    // the resource name, here one ending in id/header_text.
    @Nullable
    TextView headerText = ViewBindings.findChildViewById(rootView, R.id.header_text);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.header_text)));
    }
    @Nullable
    ImageView headerIcon = ViewBindings.findChildViewById(rootView, R.id.header_icon);
    if (headerIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.header_icon)));
    }
    @Nullable
    LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.header_layout);
    if (headerLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.header_layout)));
    }
    // Fetched as a plain View because the nested binding class, not this one, checks the types of
    // the children inside it.
    @Nullable
    View infoLayout = ViewBindings.findChildViewById(rootView, R.id.info_layout);
    if (infoLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.info_layout)));
    }
    // Binding the nested section at this point means any child absent inside info_layout throws
    // from RentalInfoLayoutBinding.bind, and the lookups below never run.
    RentalInfoLayoutBinding infoLayoutBinding = RentalInfoLayoutBinding.bind(infoLayout);
    @Nullable
    ImageView statusIcon = ViewBindings.findChildViewById(rootView, R.id.status_icon);
    if (statusIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.status_icon)));
    }
    @Nullable
    LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, R.id.details_layout);
    if (detailsLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.details_layout)));
    }
    @Nullable
    TextView detailsTitle = ViewBindings.findChildViewById(rootView, R.id.details_title);
    if (detailsTitle == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.details_title)));
    }
    @Nullable
    View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_view);
    if (dividerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.divider_view)));
    }
    @Nullable
    RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, R.id.first_row);
    if (firstRow == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.first_row)));
    }
    @Nullable
    RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, R.id.second_row);
    if (secondRow == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.second_row)));
    }
    @Nullable
    RelativeLayout thirdRow = ViewBindings.findChildViewById(rootView, R.id.third_row);
    if (thirdRow == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.third_row)));
    }
    // The cast to RelativeLayout happens only after the first three row lookups succeed, so a root
    // of another type fails here with ClassCastException, before the remaining lookups.
    @SuppressWarnings("nullness")
    RelativeLayout rootView_ = (RelativeLayout) rootView;

    // The fourth row is the root layout itself.
    RelativeLayout fourthRow = rootView_;
    // Lookups resume on the original rootView parameter; rootView_ is the same object, only typed
    // as RelativeLayout.
    @Nullable
    TextView startLabel = ViewBindings.findChildViewById(rootView, R.id.start_label);
    if (startLabel == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.start_label)));
    }
    @Nullable
    TextView endLabel = ViewBindings.findChildViewById(rootView, R.id.end_label);
    if (endLabel == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.end_label)));
    }
    @Nullable
    TextView priceText = ViewBindings.findChildViewById(rootView, R.id.price_text);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.price_text)));
    }
    @Nullable
    TextView distanceText = ViewBindings.findChildViewById(rootView, R.id.distance_text);
    if (distanceText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.distance_text)));
    }
    @Nullable
    TextView timeText = ViewBindings.findChildViewById(rootView, R.id.time_text);
    if (timeText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.time_text)));
    }
    // findChildViewById is generic, so a view under driver_avatar that is not a CircularImageView
    // fails with ClassCastException at this assignment instead of yielding null.
    @Nullable
    CircularImageView driverAvatar = ViewBindings.findChildViewById(rootView, R.id.driver_avatar);
    if (driverAvatar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.driver_avatar)));
    }
    @Nullable
    TextView driverName = ViewBindings.findChildViewById(rootView, R.id.driver_name);
    if (driverName == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.driver_name)));
    }
    @Nullable
    View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottom_divider);
    if (bottomDivider == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.bottom_divider)));
    }
    @Nullable
    MessageWidget messageWidget = ViewBindings.findChildViewById(rootView, R.id.message_widget);
    if (messageWidget == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.message_widget)));
    }

    // The five lookups from here on follow the same rule: one missing view aborts the bind even
    // when every earlier view was found.
    @Nullable
    View ivRentalDetailsCall = ViewBindings.findChildViewById(rootView, R.id.ivRentalDetailsCall);
    if (ivRentalDetailsCall == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ivRentalDetailsCall)));
    }
    @Nullable
    View tvRentalDetailsHelpline = ViewBindings.findChildViewById(rootView, R.id.tvRentalDetailsHelpline);
    if (tvRentalDetailsHelpline == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tvRentalDetailsHelpline)));
    }
    @Nullable
    ImageView userImageIv = ViewBindings.findChildViewById(rootView, R.id.userImageIv);
    if (userImageIv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.userImageIv)));
    }
    @Nullable
    MessageWidget wgRentalDetailsMessage = ViewBindings.findChildViewById(rootView, R.id.wgRentalDetailsMessage);
    if (wgRentalDetailsMessage == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.wgRentalDetailsMessage)));
    }
    @Nullable
    TextView tvRentalDetailsContactUnavailableInfo = ViewBindings.findChildViewById(rootView, R.id.tvRentalDetailsContactUnavailableInfo);
    if (tvRentalDetailsContactUnavailableInfo == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tvRentalDetailsContactUnavailableInfo)));
    }
    // rootView_ is passed twice, as root and as fourthRow, and infoLayoutBinding is passed twice,
    // so each pair shares one instance.
    return new RentalDetailsInfoLayoutBinding(rootView_, headerText, headerIcon,
        headerLayout, infoLayoutBinding, statusIcon, detailsLayout, detailsTitle, dividerView,
        firstRow, secondRow, thirdRow, fourthRow, startLabel, endLabel, priceText, distanceText,
        timeText, driverAvatar, driverName, bottomDivider, messageWidget, ivRentalDetailsCall, infoLayoutBinding, tvRentalDetailsHelpline, userImageIv, wgRentalDetailsMessage, tvRentalDetailsContactUnavailableInfo);
  }
}
