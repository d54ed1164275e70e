/*
 * Builds and runs a modal dialog from one fixed layout, in which the title view acts as the
 * positive button and the negative view as the second button. Creating the nested builder creates
 * the dialog at once, and each builder call forwards straight to a private setter on that
 * instance. build() therefore just returns it, and later builder calls still change it. Clicks on
 * both buttons come back to onClick, which calls whichever DialogClickListener was stored and then
 * dismisses. The dialog starts non-cancelable, and show() does nothing for a finishing or
 * destroyed activity.
 */
package com.ixdenix.driver.utility.customview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.text.Spannable
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R

/**
 * Built only through IxdenixDialogBuilder. The constructor inflates and binds the layout at once,
 * so every setter can rely on the views and the dialog existing.
 */
class AppDialog private constructor(private val activity: Activity) : View.OnClickListener
{
	// These can be lateinit and non-null because bindViews assigns all of them from init, before
	// any other member can read them.
	private lateinit var tvNegative : TextView
	private lateinit var ivLeft : ImageView
	private lateinit var ivCenterTop : ImageView
	private lateinit var ivClose : ImageView
	// Either listener may stay null; onClick then skips the callback but still follows its dismiss
	// rules.
	private var positiveListener : DialogClickListener?=null
	private var negativeListener : DialogClickListener?=null
	private var dialog : Dialog?=null
	private var tvTitle : TextView?=null
	private var tvSubtitle : TextView?=null
	private var tvDescription : TextView?=null
	private var tvBody : TextView?=null
	// Read only on the positive path; the negative button and the close icon dismiss whatever this
	// holds.
	private var autoDismiss = true
	
	/**
	 * Callers override either member; a positive click calls both, a negative click onClick alone.
	 */
	interface DialogClickListener
	{
		fun onClick() {}
		
		fun onPositiveClick() {}
	}
	
	init
	{
		buildDialog()
	}
	
	private fun bindViews(view: View)
	{
		// Each lookup is cast with no null check, so the layout must contain every one of these
		// IDs or construction throws.
		tvTitle = view.findViewById(R.id.tv_title) as TextView
		tvNegative = view.findViewById(R.id.tv_negative) as TextView
		tvBody = view.findViewById(R.id.tv_body) as TextView
		tvSubtitle = view.findViewById(R.id.tv_subtitle) as TextView
		tvDescription = view.findViewById(R.id.tv_description) as TextView
		ivLeft = view.findViewById(R.id.iv_icon_left) as ImageView
		ivCenterTop = view.findViewById(R.id.iv_icon_center_top) as ImageView
		ivClose = view.findViewById(R.id.close_button) as ImageView
		// Dismisses directly, bypassing both listeners and the autoDismiss flag.
		ivClose.setOnClickListener { dialog!!.dismiss() }
		val popupCardView : CardView = view.findViewById(R.id.popup_cardview) as CardView
		
		// Both buttons share this object as their click listener; onClick tells them apart by
		// comparing view identity.
		tvTitle?.setOnClickListener(this)
		tvNegative.setOnClickListener(this)
	}
	
	override fun onClick(v: View)
	{
		if (v == tvTitle)
		{
			// onClick runs before onPositiveClick, so a listener that overrides both sees them in
			// that order.
			positiveListener?.onClick()
			positiveListener?.onPositiveClick()
			
			// With autoDismiss false the dialog stays open after the callbacks, and the caller has
			// to close it with dismiss().
			if (autoDismiss)
			{
				dialog!!.dismiss()
			}
		}
		else if (v == tvNegative)
		{
			negativeListener?.onClick()
			// Unlike the positive path, this always dismisses, even when autoDismiss is false.
			dialog!!.dismiss()
		}
	}
	
	private fun buildDialog()
	{
		// Inflated with no parent because setContentView below provides the container.
		@SuppressLint("InflateParams") val view = LayoutInflater.from(activity).inflate(
			R.layout.content_dialog_2,
			null)
		bindViews(view)
		dialog = Dialog(activity)
		// Must come before setContentView, because the platform rejects window feature requests
		// once content has been set.
		dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog!!.setContentView(view)
		// A plain Dialog takes no width from the app's theme; it gets the share of the screen's
		// width that the app's other (AppCompat) dialogs get.
		val width = activity.resources.getFraction(androidx.appcompat.R.dimen.abc_dialog_min_width_minor,
			activity.resources.displayMetrics.widthPixels, 1)
		// For a fraction f and a screen w pixels wide, the width is f times w, truncated by toInt;
		// the height wraps the content.
		dialog!!.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
		// Back presses and taps outside do nothing until the builder calls setCancelable(true).
		dialog!!.setCancelable(false)
	}
	
	private fun setCancelable(value: Boolean)
	{
		dialog!!.setCancelable(value)
	}
	
	private fun setDescriptionRes(@StringRes res: Int)
	{
		// The description, subtitle and negative setters each force their view visible; the title
		// and body setters leave visibility as it is.
		tvDescription!!.visibility = View.VISIBLE
		tvDescription!!.setText(res)
	}
	
	private fun setDescription(title: String)
	{
		tvDescription!!.visibility = View.VISIBLE
		tvDescription!!.text = title
	}
	
	private fun setAutoDismiss(autoDismiss: Boolean)
	{
		this.autoDismiss = autoDismiss
	}
	
	// A position outside the three constants matches no branch and changes nothing. No branch
	// hides the other icon, so a second call with a different position can leave both icons
	// showing.
	private fun setIcon(@DrawableRes res: Int, @IxdenixDialogBuilder.IconPosition position: Int)
	{
		when (position)
		{
			ICON_CENTER_TOP -> {
				// Only the body and subtitle are centred here; the description keeps its gravity.
				tvBody!!.gravity = Gravity.CENTER_HORIZONTAL
				tvSubtitle!!.gravity = Gravity.CENTER_HORIZONTAL
				ivCenterTop.visibility = View.VISIBLE
				ivCenterTop.setImageResource(res)
			}
			
			// The left icon keeps whatever placement rules the layout gives it.
			ICON_LEFT_RELATIVE -> {
				ivLeft.visibility = View.VISIBLE
				ivLeft.setImageResource(res)
			}
			
			ICON_CENTER_RELATIVE -> {
				ivLeft.visibility = View.VISIBLE
				ivLeft.setImageResource(res)
				// Pin the left icon to the top instead of centering it
				val params : RelativeLayout.LayoutParams = ivLeft.layoutParams as RelativeLayout.LayoutParams
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
				params.removeRule(RelativeLayout.CENTER_IN_PARENT)
				// Reassigning the params makes the view lay out again, so the changed rules take
				// effect.
				ivLeft.layoutParams = params
			}
		}
	}
	
	private fun setNegativeListener(listener: DialogClickListener)
	{
		this.negativeListener = listener
	}
	
	private fun setNegativeTextRes(@StringRes res: Int)
	{
		tvNegative.visibility = View.VISIBLE
		tvNegative.setText(res)
	}
	
	private fun setNegativeTextColor(@ColorRes color: Int)
	{
		// Takes a colour resource ID and resolves it against the activity.
		tvNegative.setTextColor(ContextCompat.getColor(activity, color))
	}
	
	private fun setTitleBackgroundColor(@ColorInt color: Int)
	{
		tvTitle!!.setBackgroundColor(color)
	}
	
	private fun setPositiveListener(listener: DialogClickListener)
	{
		this.positiveListener = listener
	}
	
	private fun setTitleTextRes(@StringRes res: Int)
	{
		tvTitle!!.setText(res)
	}
	
	private fun setTitleTextColor(@ColorRes color: Int)
	{
		tvTitle!!.setTextColor(ContextCompat.getColor(activity, color))
	}
	
	private fun setSubtitleRes(@StringRes res: Int)
	{
		tvSubtitle!!.visibility = View.VISIBLE
		tvSubtitle!!.setText(res)
	}
	
	private fun setSubtitleSpanned(subTitle: Spanned)
	{
		tvSubtitle!!.visibility = View.VISIBLE
		tvSubtitle!!.text = subTitle
	}
	
	private fun setSubtitle(title: String)
	{
		tvSubtitle!!.visibility = View.VISIBLE
		tvSubtitle!!.text = title
	}
	
	private fun setSubtitleTextColor(@ColorRes color: Int)
	{
		tvSubtitle!!.setTextColor(activity.resources.getColor(color))
	}
	
	private fun setBodySpannable(spannableString: Spannable, @ColorRes color: Int?)
	{
		tvBody!!.setText(spannableString)
		// A null colour leaves the body's current text colour as it is.
		color?.let { tvBody!!.setTextColor(activity.resources.getColor(it)) }
	}
	
	private fun setBody(title: String)
	{
		tvBody!!.setText(title)
	}
	
	private fun setBodyRes(@StringRes res: Int)
	{
		tvBody!!.setText(res)
	}
	
	private fun setBodyTextColor(@ColorRes color: Int)
	{
		tvBody!!.setTextColor(activity.resources.getColor(color))
	}
	
	// dialog is assigned in init and never set back to null, so this !! cannot throw once
	// construction has finished.
	val isShowing: Boolean
		get() =
			dialog!!.isShowing
	
	fun show()
	{
		// Quietly skips showing when the activity is finishing or destroyed, because its window
		// can no longer host the dialog.
		if (dialog != null && !activity.isDestroyed && !activity.isFinishing)
			dialog!!.show()
	}
	
	fun dismiss()
	{
		// Dismissed even while the activity is finishing or being destroyed, so its window is released.
		if (dialog != null && dialog!!.isShowing)
			dialog!!.dismiss()
	}
	
	private fun setOnDismissListener(listener: DialogInterface.OnDismissListener)
	{
		// Replaces any earlier dismiss listener. It runs on every dismissal, including those from
		// the close icon and from both buttons.
		dialog?.setOnDismissListener(listener)
	}
	
	// Undoes the centring that the centre-top icon gives the body and subtitle.
	private fun setContentLeftAlign(leftAlign: Boolean)
	{
		// true gives START to all three text views and false gives CENTER_HORIZONTAL to all three,
		// including the description, which the centre-top icon leaves alone.
		val gravity = if (leftAlign) Gravity.START else Gravity.CENTER_HORIZONTAL
		tvBody!!.gravity = gravity
		tvSubtitle!!.gravity = gravity
		tvDescription!!.gravity = gravity
	}
	
	private fun hideBody()
	{
		// Nothing makes the body visible again. The body setters don't touch visibility, so
		// hideBody().setMessage(x) leaves the message hidden.
		tvBody!!.visibility = View.GONE
	}
	
	companion object
	{
		// These values match the IconPosition IntDef, which lint checks only at build time; at
		// runtime setIcon ignores any other value.
		const val ICON_CENTER_TOP : Int = 2
		const val ICON_LEFT_RELATIVE : Int = 1
		const val ICON_CENTER_RELATIVE : Int = 3
	}
	
	
	class IxdenixDialogBuilder(private val context: Activity)
	{
		/**
		 * One builder yields one dialog, so calling build() twice returns the same instance.
		 */
		private val dialog : AppDialog = AppDialog(context)
		
		/**
		 * With SOURCE retention the annotation exists only for lint and compile-time checks and is
		 * gone at runtime.
		 */
		@Retention(AnnotationRetention.SOURCE)
		@IntDef(
			value = [ICON_LEFT_RELATIVE,
				ICON_CENTER_TOP,
				ICON_CENTER_RELATIVE])
		annotation class IconPosition
		
		/**
		 * Each member returns this builder through apply so calls can chain; only build() hands
		 * out the dialog.
		 */
		fun setOnDismissListener(handler: DialogInterface.OnDismissListener) =
			
			apply {
				dialog.setOnDismissListener(handler)
			}
		
		/**
		 * Nothing is built or copied here; the instance was configured by the earlier calls as
		 * they happened.
		 */
		fun build() : AppDialog =
			
			dialog
		
		fun hideBody() =
			
			apply {
				dialog.hideBody()
			}
		
		fun setCancelable(value: Boolean) =
			
			apply {
				dialog.setCancelable(value)
			}
		
		fun setDescriptionRes(@StringRes res: Int) =
			
			apply {
				dialog.setDescriptionRes(res)
			}
		
		fun setDescription(title: String) =
			
			apply {
				dialog.setDescription(title)
			}
		
		fun setAutoDismiss(y: Boolean) =
			
			apply {
				dialog.setAutoDismiss(y)
			}
		
		// Without a position the icon sits centred on top, where most callers put it.
		fun setIcon(
			@DrawableRes icon: Int,
			@IconPosition position: Int = ICON_CENTER_TOP,
		) =
			
			apply {
				dialog.setIcon(icon, position)
			}
		
		fun setNegativeListener(listener: DialogClickListener) =
			
			apply {
				dialog.setNegativeListener(listener)
			}
		
		fun setNegativeTextRes(@StringRes res: Int) =
			
			apply {
				dialog.setNegativeTextRes(res)
			}
		
		fun setNegativeTextColor(@ColorRes color: Int) =
			
			apply {
				dialog.setNegativeTextColor(color)
			}
		
		fun setTitleBackgroundColor(@ColorInt color: Int) =
			
			apply {
				dialog.setTitleBackgroundColor(color)
			}
		
		fun setPositiveListener(listener: DialogClickListener) =
			
			apply {
				dialog.setPositiveListener(listener)
			}
		
		fun setTitleTextRes(@StringRes res: Int) =
			
			apply {
				dialog.setTitleTextRes(res)
			}
		
		fun setTitleTextColor(@ColorRes color: Int) =
			
			apply {
				dialog.setTitleTextColor(color)
			}
		
		fun setSubtitleRes(@StringRes res: Int) =
			
			apply {
				dialog.setSubtitleRes(res)
			}
		
		fun setSubtitleSpanned(subTitle: Spanned) =
			
			apply {
				dialog.setSubtitleSpanned(subTitle)
			}
		
		fun setSubtitle(subtitle: String) =
			
			apply {
				dialog.setSubtitle(subtitle)
			}
		
		fun setSubtitleTextColor(@ColorRes res: Int) =
			
			apply {
				dialog.setSubtitleTextColor(res)
			}
		
		fun setBodyRes(@StringRes res: Int) =
			
			apply {
				dialog.setBodyRes(res)
			}
		
		fun setBodySpannable(spannableString: Spannable, @ColorRes color: Int?) =
			
			apply {
				dialog.setBodySpannable(spannableString, color)
			}
		
		fun setBody(title: String) =
			
			apply {
				dialog.setBody(title)
			}
		
		fun setBodyTextColor(@ColorRes color: Int) =
			
			apply {
				dialog.setBodyTextColor(color)
			}
		
		// The members below give the other callers' names. The title view is the positive button,
		// so their positive texts and colours go there; their own title is the heading above the
		// body, shown in the subtitle view, and their message is the body.
		fun setTitleRes(@StringRes res: Int) = setTitleTextRes(res)
		
		fun setPositiveTextRes(@StringRes res: Int) = setTitleTextRes(res)
		
		fun setPositiveText(@StringRes res: Int) = setTitleTextRes(res)
		
		fun setPositiveButtonText(@StringRes res: Int) = setTitleTextRes(res)
		
		fun setPositiveButton(@StringRes res: Int) = setTitleTextRes(res)
		
		fun setPositiveTextColor(@ColorRes color: Int) = setTitleTextColor(color)
		
		fun setPositiveBackgroundColor(@ColorInt color: Int) = setTitleBackgroundColor(color)
		
		/**
		 * Resolves the colour resource first, unlike setPositiveBackgroundColor, which passes its
		 * argument on as an already resolved colour int.
		 */
		fun setPositiveButtonColor(@ColorRes color: Int) =
			setTitleBackgroundColor(ContextCompat.getColor(context, color))
		
		fun setButtonColor(@ColorRes color: Int) = setPositiveButtonColor(color)
		
		/**
		 * All three names fill the one positive slot, so whichever of them runs last wins.
		 */
		fun setPositiveClickListener(listener: DialogClickListener) = setPositiveListener(listener)
		
		fun setOnPositiveClickListener(listener: DialogClickListener) = setPositiveListener(listener)
		
		fun setClickListener(listener: DialogClickListener) = setPositiveListener(listener)
		
		fun setNegativeButtonText(@StringRes res: Int) = setNegativeTextRes(res)
		
		fun setNegativeButton(@StringRes res: Int) = setNegativeTextRes(res)
		
		fun setNegativeText(@StringRes res: Int) = setNegativeTextRes(res)
		
		fun setNegativeClickListener(listener: DialogClickListener) = setNegativeListener(listener)
		
		fun hideNegativeButton() =
			
			apply {
				// Only the view is hidden; a negative listener stays stored. A later
				// setNegativeTextRes or one of its aliases makes the button visible again, so call
				// order matters.
				dialog.tvNegative.visibility = View.GONE
			}
		
		fun setTitle(@StringRes res: Int) = setSubtitleRes(res)
		
		fun setTitle(title: String) = setSubtitle(title)
		
		fun setTitleText(title: String) = setSubtitle(title)
		
		fun setTitleColor(@ColorRes color: Int) = setSubtitleTextColor(color)
		
		fun hideTitle() =
			
			apply {
				// A later setTitle, setTitleText or subtitle setter shows this view again, because
				// those setters force it visible.
				dialog.tvSubtitle!!.visibility = View.GONE
			}
		
		fun setMessage(@StringRes res: Int) = setBodyRes(res)
		
		fun setMessageRes(@StringRes res: Int) = setBodyRes(res)
		
		fun setMessage(message: String) = setBody(message)
		
		fun setMessageText(message: String) = setBody(message)
		
		fun setMessageColor(@ColorRes color: Int) = setBodyTextColor(color)
		
		fun setSpannableMessage(spannableString: Spannable, @ColorRes color: Int?) =
			setBodySpannable(spannableString, color)
		
		/**
		 * The same as setIcon, except that the position has no default and must be given.
		 */
		fun setImage(@DrawableRes icon: Int, @IconPosition position: Int) = setIcon(icon, position)
		
		fun setContentLeftAlign(leftAlign: Boolean) =
			
			apply {
				dialog.setContentLeftAlign(leftAlign)
			}
		
		/** Shows a close button that dismisses the dialog, whether or not it is cancelable. */
		fun setCloseable(closeable: Boolean) =
			
			apply {
				dialog.ivClose.visibility = if (closeable) View.VISIBLE else View.GONE
			}
	}
}
