/*
 * Binds a ConstraintLayout-rooted layout holding a progress bar, two nested timeline layouts, a
 * FrameLayout, an icon, a content area, a divider, a Barrier, a RelativeLayout, several TextViews
 * and a LinearLayout. bind walks the IDs in a fixed order, wraps the collapsedTimeline and
 * timeline children in their own bindings, and throws NullPointerException for the first view it
 * cannot find. RentalDetailsInfoLayoutBinding.bind calls this for its info_layout child, so a
 * failure here also fails that outer bind.
 */
package com.ixdenix.driver.databinding;

import android.widget.LinearLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CustomCircularProgressBar;

public final class RentalInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCircularProgressBar progressBar;

  /**
   * Nested binding built by LayoutCollapsedRentalLocationTimelineBinding.bind from the view with
   * ID collapsedTimeline; its own children are checked there.
   */
  @NonNull
  public final LayoutCollapsedRentalLocationTimelineBinding collapsedTimeline;

  /**
   * Nested binding for the view with ID timeline, bound right after the collapsed timeline and
   * before any of the plain views below.
   */
  @NonNull
  public final LayoutRentalLocationTimelineBinding timeline;

  @NonNull
  public final FrameLayout frame;

  /**
   * Bound from ID rentalIcon, not icon. Several fields here carry names that differ from their
   * IDs, so search by ID when tracing a field to the layout.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Comes from ID rentalContentLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout helper that positions other views through constraints and draws nothing
   * itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RelativeLayout row;

  /**
   * Bound from ID rentalTitleText; subtitleText likewise comes from rentalSubtitleText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView tvRentalDetailsRoundTrip;

  @NonNull
  public final LinearLayout llRentalInstructionRoot;

  /**
   * Parameters are positional and seven of them are TextViews, so reordering arguments at the call
   * in bind still compiles but attaches views to the wrong fields.
   */
  private RentalInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCircularProgressBar progressBar,
      @NonNull LayoutCollapsedRentalLocationTimelineBinding collapsedTimeline,
      @NonNull LayoutRentalLocationTimelineBinding timeline, @NonNull FrameLayout frame,
      @NonNull ImageView icon, @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull Barrier barrier, @NonNull RelativeLayout row, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull TextView statusText, @NonNull TextView addressText,
      @NonNull TextView tvRentalDetailsRoundTrip,
      @NonNull LinearLayout llRentalInstructionRoot) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.collapsedTimeline = collapsedTimeline;
    this.timeline = timeline;
    this.frame = frame;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.barrier = barrier;
    this.row = row;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.addressText = addressText;
    this.tvRentalDetailsRoundTrip = tvRentalDetailsRoundTrip;
    this.llRentalInstructionRoot = llRentalInstructionRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalInfoLayoutBinding bind(@NonNull View rootView) {
    // Lookups use findChildViewById, which searches only the descendants of rootView. A null
    // result throws with the resource name appended, for example one ending in id/progressBar.
    @Nullable
    CustomCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.progressBar)));
    }
    // Found as a plain View so that its own binding class can check the children inside it.
    @Nullable
    View collapsedTimeline = ViewBindings.findChildViewById(rootView, R.id.collapsedTimeline);
    if (collapsedTimeline == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.collapsedTimeline)));
    }
    // A view absent inside the collapsed timeline makes this nested bind throw, so the timeline
    // and every later lookup are never reached.
    LayoutCollapsedRentalLocationTimelineBinding collapsedTimelineBinding = LayoutCollapsedRentalLocationTimelineBinding.bind(collapsedTimeline);
    @Nullable
    View timeline = ViewBindings.findChildViewById(rootView, R.id.timeline);
    if (timeline == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.timeline)));
    }
    LayoutRentalLocationTimelineBinding timelineBinding = LayoutRentalLocationTimelineBinding.bind(timeline);
    @Nullable
    FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.frame);
    if (frame == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.frame)));
    }
    // The local and the field are both named icon, but the ID used is rentalIcon; a rename in the
    // layout must change this line.
    @Nullable
    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.rentalIcon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rentalIcon)));
    }
    @Nullable
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.rentalContentLayout);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rentalContentLayout)));
    }
    @Nullable
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.divider)));
    }
    // findChildViewById is generic, so a view under ID barrier that is not a Barrier fails with
    // ClassCastException at this assignment instead of returning null.
    @Nullable
    Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
    if (barrier == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.barrier)));
    }
    @Nullable
    RelativeLayout row = ViewBindings.findChildViewById(rootView, R.id.row);
    if (row == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.row)));
    }
    @Nullable
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.rentalTitleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rentalTitleText)));
    }
    @Nullable
    TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.rentalSubtitleText);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rentalSubtitleText)));
    }
    @Nullable
    TextView amountText = ViewBindings.findChildViewById(rootView, R.id.amountText);
    if (amountText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.amountText)));
    }
    @Nullable
    TextView dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
    if (dateText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.dateText)));
    }
    @Nullable
    TextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.statusText)));
    }
    @Nullable
    TextView addressText = ViewBindings.findChildViewById(rootView, R.id.addressText);
    if (addressText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.addressText)));
    }

    // The last two lookups follow the same pattern; either one being absent throws even after both
    // nested timelines have bound.
    @Nullable
    TextView tvRentalDetailsRoundTrip = ViewBindings.findChildViewById(rootView, R.id.tvRentalDetailsRoundTrip);
    if (tvRentalDetailsRoundTrip == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tvRentalDetailsRoundTrip)));
    }
    @Nullable
    LinearLayout llRentalInstructionRoot = ViewBindings.findChildViewById(rootView, R.id.llRentalInstructionRoot);
    if (llRentalInstructionRoot == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.llRentalInstructionRoot)));
    }
    // The root cast comes last, after every lookup and both nested binds succeed, so a root that
    // is not a ConstraintLayout surfaces only here as ClassCastException.
    return new RentalInfoLayoutBinding((ConstraintLayout) rootView, progressBar,
        collapsedTimelineBinding, timelineBinding, frame, icon, contentLayout, divider, barrier,
        row, titleText, subtitleText, amountText, dateText, statusText, addressText, tvRentalDetailsRoundTrip, llRentalInstructionRoot);
  }
}
