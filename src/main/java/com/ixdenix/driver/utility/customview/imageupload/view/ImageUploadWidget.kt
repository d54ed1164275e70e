/*
 * Implements a photo-picking card. It inflates its layout into itself, places a floating button
 * and hint text over the image once the layout is measured, and forwards card taps to an
 * OnChooserIconClick listener. The caller opens its own chooser and returns the result through
 * setImage, which stores the URI, shows a rounded bitmap, hides the hint and plays the button's
 * move-and-shrink animation once. validate then checks the stored URI against the required flag
 * and a size window, and on failure shows a message and an error background. init fills every view
 * field before any public method can run, and the non-null assertions throughout rely on that.
 */
package com.ixdenix.driver.utility.customview.imageupload.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixdenix.driver.R
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.RoundedDrawable
import com.ixdenix.driver.utility.customview.imageupload.OnChooserIconClick
import java.io.File
import java.io.IOException

class ImageUploadWidget : RelativeLayout, View.OnClickListener {
  /**
   * When false (the default), validate accepts a missing image, and only a selected file is
   * size-checked.
   */
  private var required: Boolean = false
  private var fab: FloatingActionButton? = null
  private var imageView: ImageView? = null
  private var cardView: CardView? = null
  private var errorText: TextView? = null
  private var hintText: TextView? = null
  /**
   * Callers can read it, but only setImage changes it; validate treats its path as a filesystem
   * path.
   */
  var selectedUri: Uri? = null
    private set
  private var chooserIconClickListener: OnChooserIconClick? = null

  private var container: RelativeLayout? = null
  /**
   * Checked in onClick before the listener runs; setEditable also copies it onto the button's
   * enabled state.
   */
  private var editable: Boolean = true
  /**
   * Set by the first animateFab call, so later setImage calls leave the button where the first
   * animation put it.
   */
  private var elevationApplied: Boolean = false

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    init(context, attrs)
  }

  /**
   * Each translation runs from the first value of its pair to the second, and both scales shrink
   * to half of their current value, all over 500 ms with deceleration. Translation is an offset
   * from the layout position, so it replaces the offset written when layoutFabAndHint set x and y.
   */
  private fun animateView(view: View, toXValue: Float, fromXValue: Float, toYValue: Float, fromYValue: Float) {
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "translationX", toXValue, fromXValue),
        ObjectAnimator.ofFloat(view, "translationY", toYValue, fromYValue),
        ObjectAnimator.ofFloat(view, "scaleX", 0.5f),
        ObjectAnimator.ofFloat(view, "scaleY", 0.5f)
    )
    animatorSet.interpolator = DecelerateInterpolator()
    animatorSet.duration = 500
    animatorSet.start()
  }

  private fun animateFab() {
    if (elevationApplied) {
      return
    }
    elevationApplied = true

    fab!!.compatElevation = resources.getDimension(R.dimen.drawer_elevation)

    // Centre of the image view in the parent's coordinates; the animation's start offsets are this
    // point less a margin.
    val container_center_fab = getCenterPoint(imageView!!)

    val dimen24 = dpToPx(R.dimen.dimen_padding_24)
    val dimen20 = dpToPx(R.dimen.text_size_extra_extra_large)
    val dimen8 = dpToPx(R.dimen.margin_normal)

    val toXValue = container_center_fab.x - dimen8
    // The end offsets put the button toward the image's right side and raise it by the
    // bg_overlay_width dimension.
    val fromXValue = imageView!!.width - dimen24 - dimen20
    val toYValue = container_center_fab.y - dimen8
    val fromYValue = -1 * dpToPx(R.dimen.bg_overlay_width)
    animateView(fab!!, toXValue.toFloat(), fromXValue.toFloat(), toYValue.toFloat(), fromYValue.toFloat())
  }

  /**
   * Adds half the size to the view's x and y, so the point is in the parent's coordinates. The
   * halving is integer division: width 201 at x 16 gives 16 + 100 = 116.
   */
  private fun getCenterPoint(imageView: View): Point {
    val centerX = imageView.x + imageView.width / 2
    val centerY = imageView.y + imageView.height / 2
    return Point(centerX.toInt(), centerY.toInt())
  }

  /**
   * Takes a dimension resource id, not a dp value, and returns the pixel size that
   * CommonTasks.getDimenPx gives for it.
   */
  private fun dpToPx(dimenId: Int): Int {
    return CommonTasks.getDimenPx(context, dimenId)
  }

  /**
   * Returns null for a null URI or when reading the image throws IOException, so setImage then
   * clears the image view instead of failing.
   */
  private fun loadBitmapDrawable(uri: Uri?): Drawable? {
    var drawable: Drawable? = null
    try {
      if (uri != null) {
        val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        drawable = toRoundedDrawable(bitmap)
      }
    } catch (e: IOException) {
      e.printStackTrace()
    }

    return drawable
  }

  /**
   * Copies the image view's scale type so the rounded bitmap is fitted the same way. The corner
   * radius reuses the drawer_elevation dimension.
   */
  private fun toRoundedDrawable(bitmap: Bitmap): Drawable {
    val roundedDrawable = RoundedDrawable(bitmap)
    roundedDrawable.setCornerRadius(resources.getDimension(R.dimen.drawer_elevation))
    roundedDrawable.setScaleType(imageView!!.scaleType)
    return roundedDrawable
  }

  private fun hideError() {
    errorText!!.visibility = View.GONE
  }

  /**
   * Undoes markInvalid: hides the error text and restores the normal background.
   */
  private fun resetBackground() {
    hideError()
    imageView!!.setBackgroundResource(R.drawable.drivercap)
  }

  private fun hideHint() {
    hintText!!.visibility = View.GONE
  }

  private fun init(context: Context, attrs: AttributeSet) {
    val view = LayoutInflater.from(context).inflate(R.layout.view_image_upload_widget, this, true)

    bindViews(view)

    // Posted so positions are computed after layout, when the container has its measured size; at
    // this point in construction its width is still zero.
    imageView!!.post { layoutFabAndHint() }

    cardView!!.setOnClickListener(this)

    fab!!.scaleType = ImageView.ScaleType.CENTER
  }

  private fun bindViews(view: View) {
    fab = view.findViewById(R.id.fab)
    imageView = view.findViewById(R.id.image)
    cardView = view.findViewById(R.id.card)
    errorText = view.findViewById(R.id.error)
    container = view.findViewById(R.id.container)
    hintText = view.findViewById(R.id.hint)
  }

  /**
   * Centres the button by subtracting the margin_normal size from the container's centre x and
   * raises it by margin_main. The hint goes one video_height dimension below the button's top.
   */
  private fun layoutFabAndHint() {
    val fabRadius = dpToPx(R.dimen.margin_normal)
    val fabHintGap = dpToPx(R.dimen.margin_main)

    val containerCenter = getCenterPoint(container!!)

    val left = containerCenter.x - fabRadius
    val top = containerCenter.y - fabHintGap
    fab!!.x = left.toFloat()
    fab!!.y = top.toFloat()
    hintText!!.y = top + dpToPx(R.dimen.video_height).toFloat()
  }

  fun showError(errorMessage: String?) {
    errorText!!.visibility = View.VISIBLE
    errorText!!.text = errorMessage
  }

  private fun markInvalid(errorMessage: String) {
    showError(errorMessage)
    imageView!!.setBackgroundResource(R.drawable.bg_dotted_photo_error)
  }

  /**
   * Returns true when nothing is selected and the widget is not required, without touching any
   * error state. Otherwise the URI path must name an existing file from 100 KB to 8192 KB
   * inclusive. Each failure shows a message and the error background, and a pass restores the
   * normal background.
   */
  fun validate(): Boolean {
    if (selectedUri == null || TextUtils.isEmpty(selectedUri!!.path)) {
      if (required) {
        val errorMessage = context.getString(R.string.error_select_photo)
        markInvalid(errorMessage)
        return false
      }
    } else {
      val file = File(selectedUri!!.path)
      if (file.exists()) {
        // Converts bytes to KB as a float: a 5,242,880-byte file gives 5120 KB and passes, 9 MB
        // gives 9216 KB and is too large, and 51,200 bytes gives 50 KB and is too small.
        val fileSizeInKB = file.length() / 1024f
        val capacity = 8192f
        val minCapacity = 100f
        if (fileSizeInKB > capacity) {
          val errorMessage = context.getString(R.string.error_image_size_exceeded)
          markInvalid(errorMessage)
          return false
        } else if (fileSizeInKB < minCapacity) {
          val errorMessage = context.getString(R.string.error_image_size_too_small)
          markInvalid(errorMessage)
          return false
        }
        resetBackground()
      } else {
        val errorMessage = context.getString(R.string.error_select_photo)
        markInvalid(errorMessage)
        return false
      }
    }
    return true
  }

  /**
   * Only the card is registered with this listener. A tap does nothing when no listener is set or
   * the widget is not editable.
   */
  override fun onClick(v: View) {
    when (v.id) {
      R.id.card -> {
        if (chooserIconClickListener != null) {
          if (editable) {
            chooserIconClickListener!!.onClick()
          }
        }
      }
    }
  }

  /**
   * Besides gating card taps, this disables the floating button.
   */
  fun setEditable(editable: Boolean) {
    this.editable = editable
    fab!!.isEnabled = editable
  }

  fun setHint(hint: String?) {
    hintText!!.text = hint
  }

  /**
   * Passing null clears both the image and the stored URI. The hint still hides, and the animation
   * still runs if it has not run yet.
   */
  fun setImage(imageUri: Uri?) {
    this.selectedUri = imageUri
    imageView!!.setImageDrawable(loadBitmapDrawable(imageUri))
    hideHint()
    resetBackground()

    animateFab()
  }

  fun setOnChooserIconClick(chooserIconClickListener: OnChooserIconClick?) {
    this.chooserIconClickListener = chooserIconClickListener
  }

  fun setRequired(required: Boolean) {
    this.required = required
  }

  companion object
}
