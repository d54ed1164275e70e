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
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Service
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.LayoutAnimationController
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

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

@JvmName("subscribeObservableWithCallback")
fun <T : Any> subscribeWithCallback(observable: Observable<T>, apiCallBack: ApiCallBack<*>): Disposable =
    observable.subscribeWithCallback(apiCallBack)

/** Like subscribeWithCallback, with errors turned by errorMapper before they reach the callback. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.subscribeWithErrorMapper(apiCallBack: ApiCallBack<*>, errorMapper: (Throwable) -> Throwable): Disposable =
    applyIoToMainScheduler().subscribe(
        { (apiCallBack as ApiCallBack<Any?>).onSuccess(it) },
        { apiCallBack.onError(errorMapper(it)) }
    )

@JvmName("subscribeObservableWithErrorMapper")
fun <T : Any> subscribeWithErrorMapper(observable: Observable<T>, apiCallBack: ApiCallBack<*>, errorMapper: (Throwable) -> Throwable): Disposable =
    observable.subscribeWithErrorMapper(apiCallBack, errorMapper)

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getDrawableCompat(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

@JvmName("getDrawableCompatOf")
fun getDrawableCompat(context: Context, drawableRes: Int): Drawable? = context.getDrawableCompat(drawableRes)

fun Context.dpToPxInt(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

@JvmName("dpToPxIntOf")
fun dpToPxInt(context: Context, dp: Int): Int = context.dpToPxInt(dp)

@JvmName("getColorCompatOf")
fun getColorCompat(context: Context, colorRes: Int): Int = context.getColorCompat(colorRes)

/** True while some network gives internet access. */
fun Context.isNetworkAvailable(): Boolean = CommonTasks.isNetworkConnected(this)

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

fun tintDrawable(drawable: Drawable, context: Context, colorRes: Int, mode: BlendModeCompat = BlendModeCompat.SRC_IN) {
    drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getColorCompat(colorRes), mode)
}

@JvmName("tintDrawableWith")
fun Drawable.tintDrawable(context: Context?, colorRes: Int, mode: BlendModeCompat = BlendModeCompat.SRC_IN) {
    context ?: return
    tintDrawable(this, context, colorRes, mode)
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

@JvmName("showViewOf")
fun showView(view: View) = view.showView()

@JvmName("hideViewOf")
fun hideView(view: View) = view.hideView()

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** Fills the view's background with the colour, keeping a gradient background's shape. */
fun View.setGradientBackgroundColor(colorRes: Int) {
    val color = context.getColorCompat(colorRes)
    val drawable = background?.mutate()
    if (drawable is GradientDrawable) drawable.setColor(color) else setBackgroundColor(color)
}

@JvmName("setGradientBackgroundColorOf")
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

/** The placeholder shows while the image loads and stays when there is no URL or it fails. */
fun ImageView.loadImage(url: String?, placeholderRes: Int) {
    Glide.with(this).load(url).placeholder(placeholderRes).error(placeholderRes).into(this)
}

@JvmName("loadImageOf")
fun loadImage(imageView: ImageView, url: String?, placeholderRes: Int) = imageView.loadImage(url, placeholderRes)

fun startActivityOf(activity: Activity, target: Class<out Activity>) {
    activity.startActivity(Intent(activity, target))
}

@JvmName("startActivityOfContext")
fun Context.startActivityOf(target: Class<out Activity>) = startActivity(Intent(this, target))

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> Bundle.getSerializableCompat(key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(key, type) else getSerializable(key) as? T

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> getSerializableExtraCompat(intent: Intent, key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(key, type) else intent.getSerializableExtra(key) as? T

@JvmName("getSerializableExtraCompatOf")
fun <T : Serializable> Intent.getSerializableExtraCompat(key: String, type: Class<T>): T? =
    getSerializableExtraCompat(this, key, type)

/** Amounts in cents as money: 12345 gives "123.45". */
fun Long.formatCentsAmount(): String = CommonTasks.formatAmount(this / 100.0)

@JvmName("formatCentsAmountOf")
fun formatCentsAmount(cents: Long): String = cents.formatCentsAmount()

/** withSymbol puts the currency symbol before the amount. */
fun formatCentsAmount(cents: Long, withSymbol: Boolean): String =
    if (withSymbol) CurrencyUtils.getSymbol() + cents.formatCentsAmount() else cents.formatCentsAmount()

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
fun TextView.setBulletList(items: List<CharSequence>, bulletColor: Int) {
    val builder = SpannableStringBuilder()
    items.forEachIndexed { index, item ->
        val start = builder.length
        builder.append(item)
        builder.setSpan(BulletSpan(16, bulletColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (index < items.lastIndex) builder.append("\n")
    }
    text = builder
}

@JvmName("setBulletListOf")
fun setBulletList(textView: TextView, items: List<CharSequence>, bulletColor: Int) = textView.setBulletList(items, bulletColor)

/** Shows first and second, a space apart, each in its own colour. */
fun TextView.setTwoColorText(first: String, second: String, firstColor: Int, secondColor: Int) {
    val builder = SpannableStringBuilder()
    builder.append(first, ForegroundColorSpan(firstColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.append(" ")
    builder.append(second, ForegroundColorSpan(secondColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
}

@JvmName("setTwoColorTextOf")
fun setTwoColorText(textView: TextView, first: String, second: String, firstColor: Int, secondColor: Int) =
    textView.setTwoColorText(first, second, firstColor, secondColor)

fun ProgressBar.tintProgressBar(colorRes: Int) {
    indeterminateDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        context.getColorCompat(colorRes), BlendModeCompat.SRC_IN)
}

@JvmName("tintProgressBarOf")
fun tintProgressBar(progressBar: ProgressBar, colorRes: Int) = progressBar.tintProgressBar(colorRes)

/** Runs action on a click, ignoring clicks that come within a second of the last one it ran for. */
@JvmName("setThrottledClickListenerOf")
fun setThrottledClickListener(view: View, action: () -> Unit) = view.setThrottledClickListener(action)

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

// Bundles and intents

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, type) else getParcelable(key)

@JvmName("getParcelableCompatOf")
fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, type: Class<T>): T? =
    bundle.getParcelableCompat(key, type)

@Suppress("DEPRECATION")
fun <T : Parcelable> Intent.getParcelableExtraCompat(key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(key, type) else getParcelableExtra(key)

@JvmName("getParcelableExtraCompatOf")
fun <T : Parcelable> getParcelableExtraCompat(intent: Intent, key: String, type: Class<T>): T? =
    intent.getParcelableExtraCompat(key, type)

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.getBundleParcelableList(key: String, type: Class<T>): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayList(key, type) else getParcelableArrayList(key)

// Activities, services and fragments

fun Context.stopServiceOf(service: Class<out Service>): Boolean = stopService(Intent(this, service))

/** Lets the window start from its plain state: the screen may turn off again. */
fun Activity.resetActivityState() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/** A white status bar with dark icons. */
fun Activity.applyStatusBarColor() {
    window.statusBarColor = getColorCompat(R.color.white)
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
}

@JvmName("applyStatusBarColorOf")
fun applyStatusBarColor(activity: Activity) = activity.applyStatusBarColor()

fun findFragmentByTag(fragmentManager: FragmentManager?, tag: String?): Fragment? =
    fragmentManager?.findFragmentByTag(tag)

/** The fragment added under tag; throws when there is none. */
fun requireFragment(fragmentManager: FragmentManager, tag: String): Fragment =
    fragmentManager.findFragmentByTag(tag) ?: throw IllegalStateException("No fragment with tag $tag")

// Sizes

fun Context.dpToPx(dp: Int): Int = dpToPxInt(dp)

fun Context.dpToPxInt(dp: Double): Int = (dp * resources.displayMetrics.density).toInt()

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Double): Int = context.dpToPxInt(dp)

// Text

fun TextView.setTextColorCompat(colorRes: Int) = setTextColor(context.getColorCompat(colorRes))

@JvmName("setTextColorCompatOf")
fun setTextColorCompat(textView: TextView, colorRes: Int) = textView.setTextColorCompat(colorRes)

/** Sets the text to text and makes the part of it that equals part bold. */
fun TextView.boldSpanText(part: String?) {
    val current = text?.toString() ?: return
    if (part.isNullOrEmpty()) return
    val start = current.indexOf(part)
    if (start < 0) return
    val spannable = SpannableString(current)
    spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}

/** Makes each given part of the text a link in linkColor that runs its listener. */
fun TextView.setClickableLinks(links: Array<Pair<String, View.OnClickListener>>, linkColor: Int) {
    val spannable = SpannableString(text)
    for ((part, listener) in links) {
        val start = text.toString().indexOf(part)
        if (start < 0) continue
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)
            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor
                ds.isUnderlineText = false
            }
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    text = spannable
}

/** Draws span, where it stands in fullText, over a rounded background. */
fun Spannable.setRoundedBackgroundSpan(
    span: String, fullText: String, bgColor: Int, textColor: Int,
    paddingHorizontalPx: Int, paddingVerticalPx: Int, marginEndPx: Int, cornerRadiusPx: Int
) {
    val start = fullText.indexOf(span)
    if (start < 0) return
    setSpan(
        RoundedBackgroundSpan(bgColor, textColor, paddingHorizontalPx, paddingVerticalPx, marginEndPx, cornerRadiusPx.toFloat()),
        start, start + span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/** A rounded rectangle in colorRes behind the view. */
fun View.setRoundedBackground(colorRes: Int, radiusPx: Int) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radiusPx.toFloat()
        setColor(context.getColorCompat(colorRes))
    }
}

// Money, numbers and dates

fun Number.formatAmount(): String = CommonTasks.formatAmount(toDouble())

@JvmName("formatCommonAmountOf")
fun formatCommonAmount(amount: Double): String = amount.formatCommonAmount()

fun formatValueCommon(amount: Double): String = CommonTasks.formatAmount(amount)

fun formatAmountPlain(amount: Double): String = CommonTasks.formatAmount(amount)

/** A missing amount shows as 0. */
fun formatAmountSafe(amount: Number?): String = CommonTasks.formatAmount(amount?.toDouble() ?: 0.0)

@JvmName("formatAmountSafeOf")
fun Number.formatAmountSafe(): String = formatAmountSafe(this)

fun formatRate(amount: Double): String = CommonTasks.formatAmount(amount)

@JvmName("formatRateOf")
fun Double?.formatRate(): String = formatRate(this ?: 0.0)

fun Double.toFormatRate(): String = formatRate(this)

/** Whole amounts without decimals, trailing zeros dropped: 120.50 gives "120.5". */
fun formatNumberTrimmed(amount: Double?): String =
    BigDecimal.valueOf(amount ?: 0.0).stripTrailingZeros().toPlainString()

fun formatIntegerCommon(value: Int): String = NumberFormat.getIntegerInstance(Locale(CommonTasks.getLocale())).format(value)

@JvmName("formatIntegerCommonOf")
fun Int.formatIntegerCommon(): String = formatIntegerCommon(this)

/** The currency symbol before the grouped whole amount. */
fun formatIntCurrency(value: Int): String = CurrencyUtils.getSymbol() + formatIntegerCommon(value)

// Amounts in cents: 12345 shows as 123.45.

fun formatAmountFromLong(cents: Long): String = cents.formatCentsAmount()

fun formatAmountText(cents: Long): String = cents.formatCentsAmount()

fun formatNullableCents(cents: Long?): String? = cents?.formatCentsAmount()

fun Long.formatCents(): String = formatCentsAmount()

fun Long.toAmountText(): String = formatCentsAmount()

/** withSymbol puts the currency symbol before the amount. */
fun formatCentsValue(cents: Double, withSymbol: Boolean = true): String {
    val amount = CommonTasks.formatAmount(cents / 100.0)
    return if (withSymbol) CurrencyUtils.getSymbol() + amount else amount
}

@JvmName("formatCentsValueOf")
fun Double.formatCentsValue(): String = formatCentsValue(this)

@JvmName("formatLongCentsValue")
fun Long.formatCentsValue(): String = formatCentsValue(toDouble())

fun Long.toCents(): Long = this * 100

/** "85%"; at most two decimals. */
fun formatPercent(value: Double): String = CommonTasks.formatAmount(value) + "%"

fun formatPercent(value: String?): String = value?.toDoubleOrNull()?.let { formatPercent(it) } ?: (value ?: "") + "%"

@JvmName("formatPercentOf")
fun Double.formatPercent(): String = formatPercent(this)

fun Int.formatPercent(): String = formatPercent(toDouble())

/** A numeric text as an amount; other text stays as it is. */
fun String.normalizeText(): String = toDoubleOrNull()?.let { CommonTasks.formatAmount(it) } ?: this

/** A numeric text as an amount; other text stays, trimmed. */
fun String.sanitizeText(): String = trim().let { text -> text.toDoubleOrNull()?.let { CommonTasks.formatAmount(it) } ?: text }

/** Meters as kilometres with one decimal ("1.2"); with showUnit "850 m" under a kilometre, else "1.2 km". */
fun Double.formatDistance(context: Context?, showUnit: Boolean = false): String {
    val km = String.format(Locale.US, "%.1f", this / 1000)
    if (!showUnit) return km
    return if (this < 1000) String.format(Locale.US, "%.0f m", this) else "$km km"
}

/** Meters as kilometres with one decimal: 12345 gives "12.3 km". */
fun formatDistanceKm(meters: Int): String = String.format(Locale.US, "%.1f km", meters / 1000.0)

/** Seconds as "1 hr 5 min", or "5 min" under an hour. */
fun formatDurationHrMin(seconds: Long): String {
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    return if (hours > 0) "$hours hr $minutes min" else "$minutes min"
}

/** Epoch milliseconds as "12 Mar 2024, 09:30 AM" in the device's time zone. */
fun Long.formatDateTime(): String = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(Date(this))

@JvmName("formatDateTimeOf")
fun formatDateTime(millis: Long): String = millis.formatDateTime()

/** A span of milliseconds in pattern, e.g. "m:ss" for a countdown; read in UTC so no zone offset is added. */
fun Long.formatDateWithPattern(pattern: String): String =
    SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(this))

@JvmName("formatDateWithPatternOf")
fun formatDateWithPattern(millis: Long, pattern: String): String = millis.formatDateWithPattern(pattern)

// Visibility and animations

fun View.isGone(): Boolean = visibility == View.GONE

fun View.isHidden(): Boolean = visibility != View.VISIBLE

/** Makes the view visible, fading it in from transparent. */
fun View.fadeIn(durationMs: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setStartDelay(0L).setDuration(durationMs).setListener(null)
}

fun View.fadeInView() = fadeIn()

@JvmName("fadeInViewOf")
fun fadeInView(view: View) = view.fadeIn()

fun animateVisibility(view: View) = view.fadeIn()

fun View.reveal() = fadeIn()

/** Fades in while sliding up from a little below its place. */
fun View.showWithAnimation() {
    alpha = 0f
    translationY = height / 4f
    visibility = View.VISIBLE
    animate().alpha(1f).translationY(0f).setStartDelay(0L).setDuration(300L).setListener(null)
}

/** Fades the view in after a short delay, once what it shows has been laid out. */
fun View.showDelayed(delayMs: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setStartDelay(delayMs).setDuration(300L).setListener(null)
}

/** Draws attention to the view: it grows a little and back, three times. */
fun View.pulseView() {
    val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.05f, 1f)
    val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 1.05f, 1f)
    listOf(scaleX, scaleY).forEach { it.repeatCount = 2 }
    AnimatorSet().apply {
        playTogether(scaleX, scaleY)
        duration = 600L
        start()
    }
}

/** Asks the scrolling parents to bring the whole view on screen. */
fun View.scrollIntoView() {
    post { requestRectangleOnScreen(Rect(0, 0, width, height), false) }
}

fun RecyclerView.scrollToTop() = scrollToPosition(0)

/** The rows fade in one after another the next time the list lays out. */
fun RecyclerView.setLayoutDelay() {
    val animation = AlphaAnimation(0f, 1f).apply { duration = 200L }
    layoutAnimation = LayoutAnimationController(animation, 0.15f)
    scheduleLayoutAnimation()
}
