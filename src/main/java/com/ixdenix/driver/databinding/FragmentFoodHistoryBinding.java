/*
 * Binds the fragment_food_history layout. inflate builds the tree from that layout and passes it
 * to bind, which finds five required child views by id. bind returns an instance holding them, or
 * throws NullPointerException naming the first id it could not find.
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

public final class FragmentFoodHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * If the view found under R.id.loader is not a CustomLoaderWidget, the assignment in bind throws
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final CustomLoaderWidget loader;

  @NonNull
  public final RecyclerView historyList;

  private FragmentFoodHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull RelativeLayout emptyLayout,
      @NonNull ImageView iconImage, @NonNull CustomLoaderWidget loader,
      @NonNull RecyclerView historyList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.emptyLayout = emptyLayout;
    this.iconImage = iconImage;
    this.loader = loader;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. The root is added to it only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_food_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // Breaking out of this block skips the return, so the code below builds its message from
    // whichever id was being checked when the lookup failed.
    missingId: {
      // The field is named titleText, but it is read from R.id.history_title_text. A rename in the
      // layout must follow this id, not the field name.
      id = R.id.history_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.loader;
      CustomLoaderWidget loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups pass, so a wrong root type
      // shows up as ClassCastException, not as a missing view.
      return new FragmentFoodHistoryBinding((RelativeLayout) rootView, titleText, emptyLayout,
          iconImage, loader, historyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
