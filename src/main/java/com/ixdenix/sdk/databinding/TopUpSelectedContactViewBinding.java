/*
 * Holds typed references to the views of a card-rooted layout, built through bind from an already
 * inflated tree. bind looks up seven required children by id, then uses the root itself, cast to
 * CardView, as both the root and cardView. It returns an immutable holder, and a missing child
 * stops it with a NullPointerException naming that child.
 */
package com.ixdenix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.sdk.R;

public final class TopUpSelectedContactViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final CardView cardView;

  /**
   * A ConstraintLayout Group is a helper that references other views by id rather than containing
   * them. It is still resolved by id like the visible children.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatImageView removeImage;

  private TopUpSelectedContactViewBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView removeImage,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView phoneText,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView labelText,
      @NonNull Group contentGroup, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.removeImage = removeImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.contentGroup = contentGroup;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpSelectedContactViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.A;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.B;
      AppCompatImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      id = R.id.C;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.D;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.N;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.d0;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.n1;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      // The cast comes after all seven lookups, so a missing child is reported before a root of
      // the wrong type raises ClassCastException.
      CardView cardView = (CardView) rootView;

      // The same cast root is passed as rootView and as cardView, so getRoot() and cardView refer
      // to one object.
      return new TopUpSelectedContactViewBinding(cardView, avatarImage, removeImage,
          nameText, phoneText, iconImage, labelText, contentGroup, cardView);
    }
    // id is left at the failed lookup. With R.id.N absent, for example, the lookups of A through D
    // succeed and the message names R.id.N.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
