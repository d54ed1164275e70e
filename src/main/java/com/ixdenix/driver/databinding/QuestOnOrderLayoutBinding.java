/*
 * Binds a layout whose root is a CardView and which holds one required text child. bind casts the
 * given view to CardView and stores it as both the root and the card field. It then looks up
 * R.id.text_view among the root's descendants and throws NullPointerException when that child is
 * absent.
 */
package com.ixdenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class QuestOnOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView textView;

  private QuestOnOrderLayoutBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.card = card;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestOnOrderLayoutBinding bind(@NonNull View rootView) {
    @SuppressWarnings("nullness")
    CardView rootView_ = (CardView) rootView;

    @SuppressWarnings("nullness")
    CardView card = rootView_;

    // findChildViewById searches the root's descendants but skips the root itself, which is why
    // card comes from the cast and not from an ID lookup. The error message appends the resource
    // name in package:type/entry form, ending in id/text_view.
    @Nullable
    AppCompatTextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.text_view)));
    }

    return new QuestOnOrderLayoutBinding(rootView_, card, textView);
  }
}
