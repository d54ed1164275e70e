/*
 * Binds the subscription history layout: a CoordinatorLayout root with two text views, a list and
 * a toolbar, held as final fields. inflate turns R.layout.activity_subscription_history into a
 * view tree and passes it to bind. bind looks the four views up in order and throws if any is
 * absent.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class ActivitySubscriptionHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Resolved last in bind, through R.id.infoTv rather than a literal id. If the layout lacks it,
   * bind throws even though the other three views were found.
   */
  @NonNull
  public final TextView infoTv;

  /**
   * Argument order here must line up with the constructor call at the end of bind. textView and
   * infoTv share a type, so a swap would still compile.
   */
  private ActivitySubscriptionHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView infoTv) {
    this.rootView = rootView;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.infoTv = infoTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the layout root with params that fit
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_subscription_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each lookup lets the single throw after the block report whichever view
    // was missing first.
    missingId: {
      id = 2131362795;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363936;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root. Any other top element raises
      // ClassCastException here.
      return new ActivitySubscriptionHistoryBinding((CoordinatorLayout) rootView, textView,
          recyclerView, toolbar, infoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
