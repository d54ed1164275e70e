/*
 * Wraps a dialog layout whose root is a RelativeLayout and exposes eight of its child views as
 * final fields. inflate builds the view tree and passes it to bind. bind finds each required child
 * by id and either returns a filled binding or throws, naming the first id it could not find.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class OfferNotAvialableDialogBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final LinearLayout contentLayout;

  public final TextView titleView;

  public final TextView messageView;

  public final TextView subtitleView;

  public final TextView actionView;

  public final TextView closeView;

  @NonNull
  public final View actionLl;

  @NonNull
  public final TextView viewOffersTv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private OfferNotAvialableDialogBinding(RelativeLayout rootView, LinearLayout contentLayout,
      TextView titleView, TextView messageView, TextView subtitleView, TextView actionView,
      TextView closeView, @NonNull View actionLl, @NonNull TextView viewOffersTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.messageView = messageView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.closeView = closeView;
    this.actionLl = actionLl;
    this.viewOffersTv = viewOffersTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferNotAvialableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand below. Attaching inside inflate
    // would make it return the parent rather than the inflated layout, so this way bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.offer_not_avialable_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferNotAvialableDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A null result breaks out of this block with id
    // still naming the missing view, so later lookups are skipped and only the first gap is
    // reported.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches below the root, and the assignment casts the match to
      // LinearLayout. If the view with this id has another class, that cast throws
      // ClassCastException.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.action_view;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.close_view;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.actionLl;
      View actionLl = ViewBindings.findChildViewById(rootView, id);
      if (actionLl == null) {
        break missingId;
      }

      id = R.id.viewOffersTv;
      TextView viewOffersTv = ViewBindings.findChildViewById(rootView, id);
      if (viewOffersTv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new OfferNotAvialableDialogBinding((RelativeLayout) rootView, contentLayout, titleView,
          messageView, subtitleView, actionView, closeView, actionLl, viewOffersTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
