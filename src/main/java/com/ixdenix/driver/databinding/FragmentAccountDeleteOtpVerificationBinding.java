/*
 * Gives typed handles to the 16 required views of the fragment_account_delete_otp_verification
 * layout under a FrameLayout root. inflate builds the tree, optionally attaches it to a parent and
 * always passes it to bind; bind checks each id in turn and throws naming the first one missing,
 * so a returned binding has no null field.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.otpview.OtpView;

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class FragmentAccountDeleteOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView cardOtpTitle;

  /**
   * One of two OtpView fields; this one comes from R.id.cardOtpView and otpView from R.id.otpView,
   * and both must exist.
   */
  @NonNull
  public final OtpView cardOtpView;

  @NonNull
  public final ImageView ivDriverImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final CardView otpCardView;

  @NonNull
  public final AppCompatTextView timerText;

  @NonNull
  public final ConstraintLayout topSheetSocialMediaLinkLayout;

  @NonNull
  public final ProgressBar topSheetTimerProgressBar;

  /**
   * Typed only as View, like toolbarIconIv and verifyCodeErrorLayout, so any view class is
   * accepted under these ids and callers must cast for class-specific calls.
   */
  @NonNull
  public final View btnVerifyCode;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View toolbarIconIv;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final View verifyCodeErrorLayout;

  /**
   * Separate from topSheetTimerProgressBar; each ProgressBar has its own id and both are required.
   */
  @NonNull
  public final ProgressBar verifyCodeProgress;

  /**
   * Parameter order matches bind's lookup order after the root; the call in bind is positional, so
   * both lists must change together.
   */
  private FragmentAccountDeleteOtpVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnNext, @NonNull TextView cardOtpTitle, @NonNull OtpView cardOtpView,
      @NonNull ImageView ivDriverImage, @NonNull TextView messageText,
      @NonNull CardView otpCardView, @NonNull AppCompatTextView timerText,
      @NonNull ConstraintLayout topSheetSocialMediaLinkLayout,
      @NonNull ProgressBar topSheetTimerProgressBar, @NonNull View btnVerifyCode, @NonNull OtpView otpView, @NonNull TextView titleText, @NonNull View toolbarIconIv, @NonNull TextView tvResendCode, @NonNull View verifyCodeErrorLayout, @NonNull ProgressBar verifyCodeProgress) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardOtpTitle = cardOtpTitle;
    this.cardOtpView = cardOtpView;
    this.ivDriverImage = ivDriverImage;
    this.messageText = messageText;
    this.otpCardView = otpCardView;
    this.timerText = timerText;
    this.topSheetSocialMediaLinkLayout = topSheetSocialMediaLinkLayout;
    this.topSheetTimerProgressBar = topSheetTimerProgressBar;
    this.btnVerifyCode = btnVerifyCode;
    this.otpView = otpView;
    this.titleText = titleText;
    this.toolbarIconIv = toolbarIconIv;
    this.tvResendCode = tvResendCode;
    this.verifyCodeErrorLayout = verifyCodeErrorLayout;
    this.verifyCodeProgress = verifyCodeProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params, adds the root to
   * parent when attachToParent is true (parent must then be non-null), and always ends with bind
   * so missing ids fail here.
   */
  @NonNull
  public static FragmentAccountDeleteOtpVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_delete_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup and a null result breaks out of the labeled block, so the
   * exception names the first missing view; for example, a layout missing only tvResendCode fails
   * with id equal to R.id.tvResendCode. Each result is cast to its declared type, so a wrong view
   * class under a correct id throws ClassCastException.
   */
  @NonNull
  public static FragmentAccountDeleteOtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardOtpTitle;
      TextView cardOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardOtpTitle == null) {
        break missingId;
      }

      id = R.id.cardOtpView;
      OtpView cardOtpView = ViewBindings.findChildViewById(rootView, id);
      if (cardOtpView == null) {
        break missingId;
      }

      id = R.id.ivDriverImage;
      ImageView ivDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverImage == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.otpCardView;
      CardView otpCardView = ViewBindings.findChildViewById(rootView, id);
      if (otpCardView == null) {
        break missingId;
      }

      id = R.id.timerText;
      AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.topSheetSocialMediaLinkLayout;
      ConstraintLayout topSheetSocialMediaLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSheetSocialMediaLinkLayout == null) {
        break missingId;
      }

      id = R.id.topSheetTimerProgressBar;
      ProgressBar topSheetTimerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topSheetTimerProgressBar == null) {
        break missingId;
      }

      id = R.id.btnVerifyCode;
      View btnVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbarIconIv;
      View toolbarIconIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconIv == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.verifyCodeErrorLayout;
      View verifyCodeErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeErrorLayout == null) {
        break missingId;
      }

      id = R.id.verifyCodeProgress;
      ProgressBar verifyCodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeProgress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all 16 lookups succeed; a root of another class
      // throws ClassCastException here.
      return new FragmentAccountDeleteOtpVerificationBinding((FrameLayout) rootView, btnNext,
          cardOtpTitle, cardOtpView, ivDriverImage, messageText, otpCardView, timerText,
          topSheetSocialMediaLinkLayout, topSheetTimerProgressBar, btnVerifyCode, otpView, titleText, toolbarIconIv, tvResendCode, verifyCodeErrorLayout, verifyCodeProgress);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
