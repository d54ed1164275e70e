/*
 * Binds the trip history layout, rooted at a RelativeLayout, to fields for its two texts, image,
 * custom loader widget, list, content layout, and three views typed only as View. inflate builds
 * the layout and passes its root to bind, or a caller may bind an existing root. bind performs
 * nine lookups in a fixed order and constructs the binding only if all succeed. Otherwise it
 * throws, naming the first id not found.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CustomLoaderWidget;

public final class FragmentTripHistoyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomLoaderWidget loaderWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * progressBar, tripHistoryEmptyLayout and emptyTitleTv are held as plain View, so bind checks
   * only that they exist; callers cast them for anything more than View methods.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final View tripHistoryEmptyLayout;

  @NonNull
  public final View emptyTitleTv;

  private FragmentTripHistoyBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ImageView imageView,
      @NonNull CustomLoaderWidget loaderWidget, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout contentLayout, @NonNull View progressBar, @NonNull View tripHistoryEmptyLayout, @NonNull View emptyTitleTv) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.imageView = imageView;
    this.loaderWidget = loaderWidget;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.tripHistoryEmptyLayout = tripHistoryEmptyLayout;
    this.emptyTitleTv = emptyTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripHistoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. The manual addView that follows
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trip_histoy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripHistoyBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block turns every null lookup into a jump to the error path, with id naming the
    // failed view. Lookups stop at the first miss, so later views are not checked.
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loader_widget;
      // The view at loader_widget must be a CustomLoaderWidget. Any other class fails the implicit
      // cast on assignment with ClassCastException.
      CustomLoaderWidget loaderWidget = ViewBindings.findChildViewById(rootView, id);
      if (loaderWidget == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tripHistoryEmptyLayout;
      View tripHistoryEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryEmptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTitleTv;
      View emptyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTv == null) {
        break missingId;
      }

      // Only reachable once all nine views are found. The root must be a RelativeLayout for this
      // cast to succeed.
      return new FragmentTripHistoyBinding((RelativeLayout) rootView, firstText, secondText,
          imageView, loaderWidget, recyclerView, contentLayout, progressBar, tripHistoryEmptyLayout, emptyTitleTv);
    }
    // For example, if first_text through content_layout resolve but progressBar does not, the
    // message names the progressBar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
