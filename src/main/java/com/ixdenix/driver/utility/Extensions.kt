package com.ixdenix.driver.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.ixdenix.driver.data.network.ApiCallBack
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable

/** Upstream work runs on the io scheduler; results arrive on the main thread. */
fun <T : Any> Observable<T>.applyIoToMainScheduler(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Results and errors reach the callback on the main thread; the caller keeps the Disposable. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.subscribeWithCallback(apiCallBack: ApiCallBack<*>): Disposable =
    applyIoToMainScheduler().subscribe(
        { (apiCallBack as ApiCallBack<Any?>).onSuccess(it) },
        { apiCallBack.onError(it) }
    )

fun <T : Any> subscribeWithCallback(observable: Observable<T>, apiCallBack: ApiCallBack<*>): Disposable =
    observable.subscribeWithCallback(apiCallBack)

/** Like subscribeWithCallback, with errors turned by errorMapper before they reach the callback. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.subscribeWithErrorMapper(apiCallBack: ApiCallBack<*>, errorMapper: (Throwable) -> Throwable): Disposable =
    applyIoToMainScheduler().subscribe(
        { (apiCallBack as ApiCallBack<Any?>).onSuccess(it) },
        { apiCallBack.onError(errorMapper(it)) }
    )

fun <T : Any> subscribeWithErrorMapper(observable: Observable<T>, apiCallBack: ApiCallBack<*>, errorMapper: (Throwable) -> Throwable): Disposable =
    observable.subscribeWithErrorMapper(apiCallBack, errorMapper)

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getDrawableCompat(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

fun getDrawableCompat(context: Context, drawableRes: Int): Drawable? = context.getDrawableCompat(drawableRes)

fun Context.dpToPxInt(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

fun Context.getBitmapFromResource(drawableRes: Int): Bitmap =
    BitmapFactory.decodeResource(resources, drawableRes) ?: getDrawableCompat(drawableRes)!!.toBitmapDrawable(this).bitmap

fun Drawable.toBitmapDrawable(context: Context): BitmapDrawable {
    if (this is BitmapDrawable) return this
    val bitmap = Bitmap.createBitmap(intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return BitmapDrawable(context.resources, bitmap)
}

fun tintDrawable(drawable: Drawable, context: Context, colorRes: Int, mode: BlendModeCompat) {
    drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getColorCompat(colorRes), mode)
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

fun showView(view: View) = view.showView()

fun hideView(view: View) = view.hideView()

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** Fills the view's background with the colour, keeping a gradient background's shape. */
fun View.setGradientBackgroundColor(colorRes: Int) {
    val color = context.getColorCompat(colorRes)
    val drawable = background?.mutate()
    if (drawable is GradientDrawable) drawable.setColor(color) else setBackgroundColor(color)
}

fun setGradientBackgroundColor(view: View, colorRes: Int) = view.setGradientBackgroundColor(colorRes)

/** Colours the first occurrence of part within text. */
fun Spannable.applyColorSpan(text: String, part: String, color: Int) {
    val start = text.indexOf(part)
    if (start < 0) return
    setSpan(ForegroundColorSpan(color), start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun ImageView.loadImage(url: String) {
    Glide.with(this).load(url).into(this)
}

fun startActivityOf(activity: Activity, target: Class<out Activity>) {
    activity.startActivity(Intent(activity, target))
}

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> Bundle.getSerializableCompat(key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= 33) getSerializable(key, type) else getSerializable(key) as? T

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> getSerializableExtraCompat(intent: Intent, key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(key, type) else intent.getSerializableExtra(key) as? T

/** Amounts in cents as money: 12345 gives "123.45". */
fun Long.formatCentsAmount(): String = CommonTasks.formatAmount(this / 100.0)

fun Double.formatCommonAmount(): String = CommonTasks.formatAmount(this)

fun Double.formatCurrencyAmount(): String = CommonTasks.formatAmount(this)

/** A value given in whole units (below 1000) is taken as units and turned into cents. */
fun Long.normalizeToCents(): Long = if (this in 1..999) this * 100 else this

/** Seconds (fewer than 13 digits) become milliseconds; milliseconds stay. */
fun Long.toMillis(): Long = if (this.toString().length < 13) this * 1000 else this

/** Lets the activity draw under a transparent status bar. */
fun enableFullScreen(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    activity.window.statusBarColor = Color.TRANSPARENT
}

/** Pads the view's top by the status bar height, for screens drawn under it. */
fun View.applyTopInsetPadding() {
    val initialTop = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.setPadding(view.paddingLeft, initialTop + top, view.paddingRight, view.paddingBottom)
        insets
    }
}

/** Shows the items one a line, each after a bullet in bulletColor. */
fun TextView.setBulletList(items: List<String>, bulletColor: Int) {
    val builder = SpannableStringBuilder()
    items.forEachIndexed { index, item ->
        val start = builder.length
        builder.append(item)
        builder.setSpan(BulletSpan(16, bulletColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (index < items.lastIndex) builder.append("\n")
    }
    text = builder
}

fun setBulletList(textView: TextView, items: List<String>, bulletColor: Int) = textView.setBulletList(items, bulletColor)

/** Shows first and second, a space apart, each in its own colour. */
fun TextView.setTwoColorText(first: String, second: String, firstColor: Int, secondColor: Int) {
    val builder = SpannableStringBuilder()
    builder.append(first, ForegroundColorSpan(firstColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.append(" ")
    builder.append(second, ForegroundColorSpan(secondColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
}

fun setTwoColorText(textView: TextView, first: String, second: String, firstColor: Int, secondColor: Int) =
    textView.setTwoColorText(first, second, firstColor, secondColor)

fun ProgressBar.tintProgressBar(colorRes: Int) {
    indeterminateDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        context.getColorCompat(colorRes), BlendModeCompat.SRC_IN)
}

fun tintProgressBar(progressBar: ProgressBar, colorRes: Int) = progressBar.tintProgressBar(colorRes)

/** Runs action on a click, ignoring clicks that come within a second of the last one it ran for. */
fun View.setThrottledClickListener(action: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 1000L) {
            lastClickTime = now
            action()
        }
    }
}
