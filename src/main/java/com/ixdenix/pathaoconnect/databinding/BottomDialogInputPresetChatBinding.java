/*
 * Binds a bottom-dialog layout whose root is a RelativeLayout. inflate builds the tree from
 * R.layout.b, and bind finds six descendants by id in a fixed order, takes the root itself as a
 * seventh reference, and passes them all to a private constructor. The lookups stop at the first
 * absent id, and that id's resource name goes into a NullPointerException, so later ids are not
 * checked. Each found view is cast to its field type on assignment, so a view of another type
 * under a matching id fails with ClassCastException instead.
 */
package com.ixdenix.pathaoconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.pathaoconnect.R;
import com.ixdenix.pathaoconnect.presentation.chat.view.LoadingButtonWidgetChat;

public final class BottomDialogInputPresetChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView presetTitle;

  /**
   * Same object as rootView: it is the root itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final TextView presetSubtitle;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final TextView presetHint;

  @NonNull
  public final LoadingButtonWidgetChat sendButton;

  @NonNull
  public final EditText inputChatEt;

  private BottomDialogInputPresetChatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView presetTitle, @NonNull RelativeLayout dialogContainer,
      @NonNull TextView presetSubtitle, @NonNull EditText messageInput,
      @NonNull TextView presetHint, @NonNull LoadingButtonWidgetChat sendButton, @NonNull EditText inputChatEt) {
    this.rootView = rootView;
    this.presetTitle = presetTitle;
    this.dialogContainer = dialogContainer;
    this.presetSubtitle = presetSubtitle;
    this.messageInput = messageInput;
    this.presetHint = presetHint;
    this.sendButton = sendButton;
    this.inputChatEt = inputChatEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogInputPresetChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, so parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.b, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogInputPresetChatBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their subtrees, never the root itself,
      // so this id must sit below the RelativeLayout.
      id = R.id.k;
      TextView presetTitle = ViewBindings.findChildViewById(rootView, id);
      if (presetTitle == null) {
        break missingId;
      }

      // The root is cast only after presetTitle is found, so a ViewGroup root of another class
      // fails here with ClassCastException rather than with the missing-view error.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = R.id.o;
      TextView presetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (presetSubtitle == null) {
        break missingId;
      }

      id = R.id.t;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.i0;
      TextView presetHint = ViewBindings.findChildViewById(rootView, id);
      if (presetHint == null) {
        break missingId;
      }

      id = R.id.E0;
      LoadingButtonWidgetChat sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.inputChatEt;
      EditText inputChatEt = ViewBindings.findChildViewById(rootView, id);
      if (inputChatEt == null) {
        break missingId;
      }

      return new BottomDialogInputPresetChatBinding((RelativeLayout) rootView, presetTitle,
          dialogContainer, presetSubtitle, messageInput, presetHint, sendButton, inputChatEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
