/*
 * Binds the reset-password layout to typed references: buttons, a code-entry OtpView with its
 * timer, two password input fields, several progress bars and text views. inflate builds the tree
 * from a layout resource and passes the root to bind. bind looks up each of the twenty-four
 * children by ID in a fixed order and stops at the first one that is absent. It then throws an
 * exception naming that ID; otherwise it passes every reference to the private constructor. Fields
 * are final, so a binding always describes the one tree it was built from.
 */
package com.ixdenix.driver.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.otpview.OtpView;
import com.ixdenix.inputfield.TextInputLayoutField;

public final class FragmentResetPasswordBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final Button submitButton;

   public final Button resendButton;

   public final TextView titleText;

   /**
    * Typed as plain View, so bind checks only that the ID is present and not what kind of view it
    * is.
    */
   public final View otpDivider;

   public final OtpView otpView;

   public final TextView otpHintText;

   public final RelativeLayout timerLayout;

   public final TextView timerText;

   public final ConstraintLayout formLayout;

   public final TextView messageText;

   public final TextView phoneText;

   /**
    * Four separate ProgressBar fields are exposed; each is a distinct view with its own ID, and
    * callers choose which to show.
    */
   public final ProgressBar loadingBar;

   public final TextInputLayoutField passwordField;

   public final TextInputLayoutField confirmPasswordField;

   public final TextView emailText;

   public final CardView contentCard;

   public final AppCompatTextView backLabel;

   public final ConstraintLayout buttonLayout;

   public final ProgressBar buttonProgressBar;

   public final TextView passwordErrorTextView;

   public final TextView passwordInfoTextView;

   public final ProgressBar passwordProgress;

   public final TextView tvResendCode;

   public final ProgressBar verifyCodeProgress;

   /**
    * The argument order must match the call at the end of bind. Several neighbouring parameters
    * share the types TextView or ProgressBar, so a swap would still compile.
    */
   private FragmentResetPasswordBinding(FrameLayout rootView,
       Button submitButton, Button resendButton, TextView titleText,
       View otpDivider, OtpView otpView, TextView otpHintText,
       RelativeLayout timerLayout, TextView timerText, ConstraintLayout formLayout,
       TextView messageText, TextView phoneText, ProgressBar loadingBar,
       TextInputLayoutField passwordField, TextInputLayoutField confirmPasswordField,
       TextView emailText, CardView contentCard, AppCompatTextView backLabel,
       ConstraintLayout buttonLayout, ProgressBar buttonProgressBar, TextView passwordErrorTextView, TextView passwordInfoTextView, ProgressBar passwordProgress, TextView tvResendCode, ProgressBar verifyCodeProgress) {
     this.rootView = rootView;
     this.submitButton = submitButton;
     this.resendButton = resendButton;
     this.titleText = titleText;
     this.otpDivider = otpDivider;
     this.otpView = otpView;
     this.otpHintText = otpHintText;
     this.timerLayout = timerLayout;
     this.timerText = timerText;
     this.formLayout = formLayout;
     this.messageText = messageText;
     this.phoneText = phoneText;
     this.loadingBar = loadingBar;
     this.passwordField = passwordField;
     this.confirmPasswordField = confirmPasswordField;
     this.emailText = emailText;
     this.contentCard = contentCard;
     this.backLabel = backLabel;
     this.buttonLayout = buttonLayout;
     this.buttonProgressBar = buttonProgressBar;
      this.passwordErrorTextView = passwordErrorTextView;
      this.passwordInfoTextView = passwordInfoTextView;
      this.passwordProgress = passwordProgress;
      this.tvResendCode = tvResendCode;
      this.verifyCodeProgress = verifyCodeProgress;
   }

   @Override
   public FrameLayout getRoot() {
     return rootView;
   }

   /**
    * parent must be non-null when attachToParent is true, since addView is then called on it.
    */
   public static FragmentResetPasswordBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // Inflates with attachment off so the inflated root, not the parent, is returned; the
     // explicit addView below attaches it when requested.
     View root = inflater.inflate(2131558687, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static FragmentResetPasswordBinding bind(View rootView) {
     // Keeps the ID being looked up, so after a break the throw below reports the view that was
     // absent.
     int id;
     // Any break jumps past the return and lands on the throw; the return is the only normal exit
     // from this block.
     missingId: {
       // Each lookup returns null when no view has the ID. A view of the wrong class under a typed
       // field makes the assignment throw ClassCastException instead.
       id = 2131362077;
       Button submitButton = ViewBindings.findChildViewById(rootView, id);
       if (submitButton == null) {
         break missingId;
       }

       id = 2131362100;
       Button resendButton = ViewBindings.findChildViewById(rootView, id);
       if (resendButton == null) {
         break missingId;
       }

       id = 2131362205;
       TextView titleText = ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = 2131363129;
       View otpDivider = ViewBindings.findChildViewById(rootView, id);
       if (otpDivider == null) {
         break missingId;
       }

       id = 2131363377;
       OtpView otpView = ViewBindings.findChildViewById(rootView, id);
       if (otpView == null) {
         break missingId;
       }

       id = 2131363409;
       TextView otpHintText = ViewBindings.findChildViewById(rootView, id);
       if (otpHintText == null) {
         break missingId;
       }

       id = 2131363411;
       RelativeLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
       if (timerLayout == null) {
         break missingId;
       }

       id = 2131363412;
       TextView timerText = ViewBindings.findChildViewById(rootView, id);
       if (timerText == null) {
         break missingId;
       }

       id = 2131363413;
       ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
       if (formLayout == null) {
         break missingId;
       }

       id = 2131363414;
       TextView messageText = ViewBindings.findChildViewById(rootView, id);
       if (messageText == null) {
         break missingId;
       }

       id = 2131363415;
       TextView phoneText = ViewBindings.findChildViewById(rootView, id);
       if (phoneText == null) {
         break missingId;
       }

       id = 2131363416;
       ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
       if (loadingBar == null) {
         break missingId;
       }

       id = 2131364244;
       // Both password fields use the TextInputLayoutField type, so the same class check applies
       // to each ID.
       TextInputLayoutField passwordField = ViewBindings.findChildViewById(rootView, id);
       if (passwordField == null) {
         break missingId;
       }

       id = 2131364247;
       TextInputLayoutField confirmPasswordField = ViewBindings.findChildViewById(rootView, id);
       if (confirmPasswordField == null) {
         break missingId;
       }

       id = 2131364754;
       TextView emailText = ViewBindings.findChildViewById(rootView, id);
       if (emailText == null) {
         break missingId;
       }

       id = 2131365012;
       CardView contentCard = ViewBindings.findChildViewById(rootView, id);
       if (contentCard == null) {
         break missingId;
       }

       id = 2131365013;
       AppCompatTextView backLabel = ViewBindings.findChildViewById(rootView, id);
       if (backLabel == null) {
         break missingId;
       }

       id = 2131365014;
       ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
       if (buttonLayout == null) {
         break missingId;
       }

       id = 2131365015;
       ProgressBar buttonProgressBar = ViewBindings.findChildViewById(rootView, id);
       if (buttonProgressBar == null) {
         break missingId;
       }

         // These lookups use named R.id constants instead of literal integers; they are ordinary
         // resource IDs and follow the same stop-at-first-miss rule. For example, if
         // passwordInfoTextView is absent, the exception names it and the last three IDs are never
         // checked.
         id = R.id.passwordErrorTextView;
         TextView passwordErrorTextView = ViewBindings.findChildViewById(rootView, id);
         if (passwordErrorTextView == null) {
            break missingId;
         }

         id = R.id.passwordInfoTextView;
         TextView passwordInfoTextView = ViewBindings.findChildViewById(rootView, id);
         if (passwordInfoTextView == null) {
            break missingId;
         }

         id = R.id.passwordProgress;
         ProgressBar passwordProgress = ViewBindings.findChildViewById(rootView, id);
         if (passwordProgress == null) {
            break missingId;
         }

         id = R.id.tvResendCode;
         TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
         if (tvResendCode == null) {
            break missingId;
         }

         id = R.id.verifyCodeProgress;
         ProgressBar verifyCodeProgress = ViewBindings.findChildViewById(rootView, id);
         if (verifyCodeProgress == null) {
            break missingId;
         }

       // Runs only after all twenty-four lookups succeed; the cast requires the layout root to be
       // a FrameLayout.
       return new FragmentResetPasswordBinding((FrameLayout) rootView, submitButton, resendButton,
           titleText, otpDivider, otpView, otpHintText, timerLayout, timerText, formLayout,
           messageText, phoneText, loadingBar, passwordField, confirmPasswordField, emailText,
           contentCard, backLabel, buttonLayout, buttonProgressBar, passwordErrorTextView, passwordInfoTextView, passwordProgress, tvResendCode, verifyCodeProgress);
     }
     // Resolves the numeric ID to its resource name for the message; an ID unknown to the
     // resources makes this call throw Resources.NotFoundException instead.
     String missingId = rootView.getResources().getResourceName(id);
     // Reports the absent view as a NullPointerException whose message carries that resource name.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
