/*
 * Binds the parcel-rating layout, whose root is a RelativeLayout, to a set of final typed view
 * fields. inflate builds R.layout.activity_parcel_rating without attaching it, optionally adds it
 * to a parent, and hands the root to bind. bind checks each required child in order and creates
 * the holder only when all are present; otherwise it throws a NullPointerException naming the
 * first missing ID. Here the root cast happens only at the final constructor call, after all
 * lookups.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

/**
 * Like the other bindings, this holds only references. Its state is fixed at construction, and
 * every field is non-null in any instance that exists.
 */
public final class ActivityParcelRatingBinding implements ViewBinding {
  /**
   * This is the root RelativeLayout. bind casts its argument to this type only when building the
   * instance, so a differently typed root fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customerEmailTxt;

  @NonNull
  public final TextView customerNameTxt;

  @NonNull
  public final CardView ongoingContactCardView;

  /**
   * bind casts the view at this ID to CardView, so the layout must use CardView or a subclass
   * there.
   */
  @NonNull
  public final CardView ongoingContactCenterImageView;

  @NonNull
  public final CardView ongoingContactImageView;

  @NonNull
  public final CardView ratingCardView;

  /**
   * This field is an ImageView, and bind finds it with a literal integer ID rather than an R.id
   * constant.
   */
  @NonNull
  public final ImageView ongoingContactLine;

  @NonNull
  public final ImageView ongoingTimeLine;

  @NonNull
  public final LinearLayout parcelOngoingTimelineLay;

  @NonNull
  public final LinearLayout parcelRatingDoneLay;

  @NonNull
  public final TextView parcelRatingHeaderTxt;

  @NonNull
  public final TextView parcelRatingInvoiceNumbTxt;

  @NonNull
  public final TextView parcelRatingTagCustomerBehaviourTxt;

  @NonNull
  public final TextView parcelRatingTagParcelDetailsTxt;

  @NonNull
  public final View view;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final View linearLayout1;

  @NonNull
  public final View linearLayout2;

  /**
   * This is held as plain View, so any widget class at this ID is accepted; callers must cast to
   * use type-specific methods.
   */
  @NonNull
  public final View textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * The constructor does no checking, since bind already rejected missing views. Many parameters
   * share a type, so the call in bind must keep this exact order or views will be silently wired
   * to the wrong fields.
   */
  private ActivityParcelRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customerEmailTxt, @NonNull TextView customerNameTxt,
      @NonNull CardView ongoingContactCardView, @NonNull CardView ongoingContactCenterImageView,
      @NonNull CardView ongoingContactImageView, @NonNull CardView ratingCardView,
      @NonNull ImageView ongoingContactLine,
      @NonNull ImageView ongoingTimeLine, @NonNull LinearLayout parcelOngoingTimelineLay,
      @NonNull LinearLayout parcelRatingDoneLay, @NonNull TextView parcelRatingHeaderTxt,
      @NonNull TextView parcelRatingInvoiceNumbTxt,
      @NonNull TextView parcelRatingTagCustomerBehaviourTxt,
      @NonNull TextView parcelRatingTagParcelDetailsTxt, @NonNull View view, @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull CardView cardView4, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull View linearLayout1, @NonNull View linearLayout2, @NonNull View textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.customerEmailTxt = customerEmailTxt;
    this.customerNameTxt = customerNameTxt;
    this.ongoingContactCardView = ongoingContactCardView;
    this.ongoingContactCenterImageView = ongoingContactCenterImageView;
    this.ongoingContactImageView = ongoingContactImageView;
    this.ratingCardView = ratingCardView;
    this.ongoingContactLine = ongoingContactLine;
    this.ongoingTimeLine = ongoingTimeLine;
    this.parcelOngoingTimelineLay = parcelOngoingTimelineLay;
    this.parcelRatingDoneLay = parcelRatingDoneLay;
    this.parcelRatingHeaderTxt = parcelRatingHeaderTxt;
    this.parcelRatingInvoiceNumbTxt = parcelRatingInvoiceNumbTxt;
    this.parcelRatingTagCustomerBehaviourTxt = parcelRatingTagCustomerBehaviourTxt;
    this.parcelRatingTagParcelDetailsTxt = parcelRatingTagParcelDetailsTxt;
    this.view = view;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView4 = cardView4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * This returns the RelativeLayout root given to bind, narrowed from View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParcelRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParcelRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.activity_parcel_rating, parent, false);
    // In this branch parent must be non-null, and the root is appended as its last child before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out with id set to the failing ID. The lookups run in order, so only the
   * first missing view is reported.
   */
  @NonNull
  public static ActivityParcelRatingBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so that its value after a break can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.customer_email_txt;
      TextView customerEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (customerEmailTxt == null) {
        break missingId;
      }

      id = R.id.customer_name_txt;
      TextView customerNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTxt == null) {
        break missingId;
      }

      // This and the next four lookups use literal integer IDs instead of R.id constants. The null
      // check and cast behave the same, and on failure the message shows whatever name the
      // resources hold for the number.
      id = 2131362325;
      CardView ongoingContactCardView = ViewBindings.findChildViewById(rootView, id);
      if (ongoingContactCardView == null) {
        break missingId;
      }

      id = 2131362326;
      CardView ongoingContactCenterImageView = ViewBindings.findChildViewById(rootView, id);
      if (ongoingContactCenterImageView == null) {
        break missingId;
      }

      id = 2131362327;
      CardView ongoingContactImageView = ViewBindings.findChildViewById(rootView, id);
      if (ongoingContactImageView == null) {
        break missingId;
      }

      id = 2131362622;
      CardView ratingCardView = ViewBindings.findChildViewById(rootView, id);
      if (ratingCardView == null) {
        break missingId;
      }

      id = 2131362948;
      ImageView ongoingContactLine = ViewBindings.findChildViewById(rootView, id);
      if (ongoingContactLine == null) {
        break missingId;
      }

      id = R.id.ongoing_time_line;
      ImageView ongoingTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (ongoingTimeLine == null) {
        break missingId;
      }

      id = R.id.parcel_ongoing_timeline_lay;
      LinearLayout parcelOngoingTimelineLay = ViewBindings.findChildViewById(rootView, id);
      if (parcelOngoingTimelineLay == null) {
        break missingId;
      }

      id = R.id.parcel_rating_done_lay;
      LinearLayout parcelRatingDoneLay = ViewBindings.findChildViewById(rootView, id);
      if (parcelRatingDoneLay == null) {
        break missingId;
      }

      id = R.id.parcel_rating_header_txt;
      TextView parcelRatingHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (parcelRatingHeaderTxt == null) {
        break missingId;
      }

      id = R.id.parcel_rating_invoice_numb_txt;
      TextView parcelRatingInvoiceNumbTxt = ViewBindings.findChildViewById(rootView, id);
      if (parcelRatingInvoiceNumbTxt == null) {
        break missingId;
      }

      id = R.id.parcel_rating_tag_customer_behaviour_txt;
      TextView parcelRatingTagCustomerBehaviourTxt = ViewBindings.findChildViewById(rootView, id);
      if (parcelRatingTagCustomerBehaviourTxt == null) {
        break missingId;
      }

      id = R.id.parcel_rating_tag_parcel_details_txt;
      TextView parcelRatingTagParcelDetailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (parcelRatingTagParcelDetailsTxt == null) {
        break missingId;
      }

      // The local is typed as View, so only presence is checked and no cast can fail.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      View linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      View linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The local is typed as View to match its field, so this step never throws
      // ClassCastException.
      id = R.id.textView1;
      View textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after every lookup has passed. A wrong root
      // type surfaces only once all children are found.
      return new ActivityParcelRatingBinding((RelativeLayout) rootView, customerEmailTxt,
          customerNameTxt, ongoingContactCardView, ongoingContactCenterImageView,
          ongoingContactImageView, ratingCardView, ongoingContactLine, ongoingTimeLine,
          parcelOngoingTimelineLay, parcelRatingDoneLay, parcelRatingHeaderTxt,
          parcelRatingInvoiceNumbTxt, parcelRatingTagCustomerBehaviourTxt,
          parcelRatingTagParcelDetailsTxt, view, cardView1, cardView2, cardView4, imageView1, imageView2, linearLayout1, linearLayout2, textView1, textView2, textView3, textView4, textView5, textView6);
    }
    // Control reaches here only through a break. The integer ID is turned into its resource name
    // for the message, and the NullPointerException leaves no binding behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
