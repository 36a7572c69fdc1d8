/*
 * Provides stateless extension helpers for an Android app: time truncation and duration text,
 * Fahrenheit/Celsius conversion with one-decimal rounding, temperature banding, list
 * run-splitting, view and drawable styling, toasts and snackbars, navigation, and intents for
 * links, email, gallery and camera. The temperature helpers all funnel through Float.round, so
 * thresholds are compared on one-decimal values. The inset helpers form a chain:
 * addSystemTopPadding or addSystemBottomPadding calls doOnApplyWindowInsets, which snapshots the
 * padding, installs a listener and requests insets once the view is attached. No mutable state is
 * shared between functions.
 */
package com.dalvono.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.snackbar.Snackbar
import com.dalvono.R
import com.dalvono.model.data.entity.TemperatureCondition
import com.dalvono.system.ResourceManager

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDateTime

import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Replace

import timber.log.Timber

const val CONTENT_TYPE_IMAGE = "image/*"
const val PROVIDER_POSTFIX = ".fileprovider"
const val MIME_TYPE_JPEG = "image/jpeg"
const val TYPE_JPEG = "jpeg"
private const val EMAIL_SCHEME = "mailto:"

/**
 * Truncates rather than rounds: 10:59:30 becomes 00:00:00 of the same day, never the next day.
 */
fun LocalDateTime.roundToDays(): LocalDateTime = withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)

fun LocalDateTime.roundToHours(): LocalDateTime = withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)

fun LocalDateTime.roundToMinutes(): LocalDateTime = withSecondOfMinute(0).withMillisOfSecond(0)

/**
 * Returns epoch millis, not a LocalDateTime. It subtracts the remainder of the default-zone epoch
 * millis modulo stepInMinutes * ONE_MINUTE, so the result is the latest step boundary not after
 * the time, counted from the epoch rather than from local midnight.
 */
fun LocalDateTime.roundToStep(stepInMinutes: Int): Long = toDateTime().millis - toDateTime().millis.rem(stepInMinutes * ONE_MINUTE)

/**
 * Checks only the minute field, so 10:00:45 still counts as round.
 */
fun LocalDateTime.isRound() = minuteOfHour == 0

fun Float.convertFahrenheitToCelsius(): Float {
    // The subtraction stays in Float, but dividing by the Double 1.8 widens the result to Double
    // before rounding; 98.6 gives 66.6 / 1.8 = 37.0.
    return BigDecimal((this - 32) / 1.8).setScale(1, RoundingMode.HALF_UP).toFloat()
}

fun Float.toRounded(): Float {
    // Building from the string form rounds the printed decimal, not the binary value, so 2.45f
    // becomes 2.5 instead of drifting to 2.4.
    return BigDecimal("$this").setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
}

fun Float.convertCelsiusToFahrenheit(): Float {
    return BigDecimal(((this * 1.8) + 32)).setScale(1, RoundingMode.HALF_UP).toFloat()
}

fun Float.convertCelsiusToFahrenheitWithoutRound(): Float {
    return (this * 1.8f) + 32
}

fun Float.convertFahrenheitToCelsiusWithoutRound(): Float {
    return (this - 32) / 1.8f
}

fun Float.round(scale: Int = 1): Float {
    return BigDecimal("$this").setScale(scale, RoundingMode.HALF_UP).toFloat()
}

/**
 * FLOOR moves toward negative infinity: -1.25 becomes -1.3, while 1.25 becomes 1.2.
 */
fun Float.floor(scale: Int = 1): Float {
    return BigDecimal("$this").setScale(scale, RoundingMode.FLOOR).toFloat()
}

/**
 * Returns a color resource id, not a color int. With moderate 37.5 and high 38.0, a reading of
 * 37.46 rounds to 37.5 and gets the middle color.
 */
fun Float.countColorId(temperatureHigh: Float, temperatureModerate: Float): Int {
    val temperature = round()
    return when {
        temperature < temperatureModerate.round() -> R.color.temperatureLow
        temperature >= temperatureHigh.round() -> R.color.temperatureHigh
        else -> R.color.temperatureMiddle
    }
}

/**
 * Maps progress linearly from 0..TEMPERATURE_PROGRESS_MAX onto temperatureMin..temperatureMax;
 * with min 35 and max 42, half of the progress range gives 38.5.
 */
fun Int.convertProgressToTemperature(temperatureMax: Float, temperatureMin: Float): Float {
    return this.toFloat() / TEMPERATURE_PROGRESS_MAX * (temperatureMax - temperatureMin) + temperatureMin
}

/**
 * Uses the same banding as countColorId: below moderate is NORMAL, at or above high is HIGH, and
 * the rest is MODERATE.
 */
fun Float.countTemperatureCondition(moderate: Float, high: Float): TemperatureCondition {
    val temperature = round()
    return when {
        temperature < moderate.round() -> TemperatureCondition.NORMAL
        temperature >= high.round() -> TemperatureCondition.HIGH
        else -> TemperatureCondition.MODERATE
    }
}

/**
 * Splits an ordered list into runs, cutting between two neighbours whenever differenceCondition
 * returns true for them. With (a, b) -> b - a > 1, the list [1, 2, 5, 6, 9] gives [[1, 2], [5, 6],
 * [9]]. A list with fewer than two items comes back as a single group, so an empty list yields one
 * empty group.
 */
fun <T> List<T>.groupSortedBy(differenceCondition: (T, T) -> Boolean): List<List<T>> {
    if (size < 2) return listOf(this)

    val result = mutableListOf<List<T>>()
    val tempList = mutableListOf<T>()

    for (index in 0 until lastIndex) {
        val item = this[index]
        // The last pair is handled here because the loop stops one short of lastIndex; the final
        // item must be placed into either its own group or the current one.
        if (index == lastIndex - 1) {
            if (differenceCondition(item, this[index + 1])) {
                tempList += item
                result += tempList.toList()
                tempList.clear()
                tempList += this[index + 1]
                result += tempList.toList()
                tempList.clear()
            } else {
                tempList += item
                tempList += this[index + 1]
                result += tempList.toList()
                tempList.clear()
            }
        } else {
            if (differenceCondition(item, this[index + 1])) {
                tempList += item
                result += tempList.toList()
                tempList.clear()
            } else {
                tempList += item
            }
        }
    }

    return result
}

fun Context.dpToPixel(dp: Int): Float {
    // DENSITY_DEFAULT is 160 dpi, so 2 dp on a 480 dpi screen gives 6.0 px.
    return dp * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

fun Float.isInt(): Boolean {
    // Looks only at the first decimal digit after rounding: 3.04 gives 30 and counts as whole,
    // while 3.1 does not.
    return (this * 10).roundToInt() % 10 == 0
}

/**
 * Shows only the largest non-zero unit: 90,061,000 ms (1 d 1 h 1 m 1 s) gives "1d", and anything
 * under a second gives "0s".
 */
fun Duration.toShortDHMS(): String {
    val duration = millis
    val days = TimeUnit.MILLISECONDS.toDays(duration)
    val hours = TimeUnit.MILLISECONDS.toHours(duration) % 24
    val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60
    return when {
        days > 0L -> "${days}d"
        hours > 0L -> "${hours}h"
        minutes > 0L -> "${minutes}m"
        else -> "${seconds}s"
    }
}

/**
 * Hours are not folded into days, and zero parts are left out. For 3,725,000 ms it appends the
 * zero string, 1 and the hour string, then the zero string, 2 and the minute string, then 5 and
 * the second string. Seconds never get the zero prefix, and values below ONE_SECOND return the
 * dash string.
 */
fun ResourceManager.millisToLongDHMS(duration: Long): String {
    var res = duration
    val sb = StringBuffer()
    return if (res >= ONE_SECOND) {
        val hours = TimeUnit.MILLISECONDS.toHours(res)
        if (hours > 0) {
            res -= TimeUnit.HOURS.toMillis(hours)
            if (hours <= MIN_APPEND_ZERO_VALUE) {
                sb.append(getString(R.string.zero))
            }
            sb.append(hours).append(getString(R.string.hour))
        }
        val minutes = TimeUnit.MILLISECONDS.toMinutes(res)
        if (minutes > 0) {
            res -= TimeUnit.MINUTES.toMillis(minutes)
            if (minutes <= MIN_APPEND_ZERO_VALUE) {
                sb.append(getString(R.string.zero))
            }
            sb.append(minutes).append(getString(R.string.minute))
        }
        val seconds = TimeUnit.MILLISECONDS.toSeconds(res)
        if (seconds > 0) {
            sb.append(seconds).append(getString(R.string.second))
        }
        sb.toString()
    } else getString(R.string.dash)
}

/**
 * Hours or minutes up to this value get the zero string in front, so single digits print with two
 * characters.
 */
private const val MIN_APPEND_ZERO_VALUE = 9

/**
 * The layout mixes ids from two R classes, so both must define the referenced views. Supplying a
 * title halves the container padding on every side and sets the card radius from a dimension.
 * Without a title, the message takes full width with an end margin taken from dipToPixels.
 */
fun Context.showSuccessToast(message: String, title: String? = null, showCheck: Boolean = true) {
    val toast = Toast(this)
    val layout = LayoutInflater.from(this).inflate(R.layout.custom_toast_view, null)
    val cardView = layout.findViewById<CardView>(R.id.cardView)
    val container = layout.findViewById<ConstraintLayout>(com.dalvono.masimoradiust.R.id.constraintLayout)
    val tvTitle = layout.findViewById<TextView>(com.dalvono.masimoradiust.R.id.tvTitle)
    val tvMessage = layout.findViewById<TextView>(R.id.tvMessage)
    val ivCheck = layout.findViewById<ImageView>(R.id.iv)
    if (title != null) {
        tvTitle.text = title
        tvTitle.visibility = View.VISIBLE
        tvMessage.setTextAppearance(R.style.AppTheme_TextAppearance_Body1)
        val padding = container.paddingTop / 2
        container.setPadding(padding, padding, padding, padding)
        cardView.apply {
            radius = this@showSuccessToast.resources.getDimensionPixelSize(R.dimen.card_view_elevation).toFloat()
        }
    } else {
        tvTitle.visibility = View.GONE
        tvMessage.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, container.context.dipToPixels(R.dimen.button_radius), 0)
        }
    }
    ivCheck.isVisible = showCheck
    tvMessage.text = message
    toast.view = layout
    // Pins the toast to the top edge and stretches it across the screen width.
    toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
    toast.duration = Toast.LENGTH_SHORT
    toast.show()
}

/**
 * If loading fails, errorResourceId is shown, still inside the circular crop.
 */
fun ImageView.insertRoundImage(url: String?, errorResourceId: Int) {
    Glide.with(context)
        .load(url)
        .transform(CircleCrop())
        .error(errorResourceId)
        .into(this)
}

fun Navigator.setLaunchScreen(screen: SupportAppScreen) {
    // BackTo(null) returns to the root of the stack and Replace then swaps that root, so the given
    // screen ends up as the only one.
    this.applyCommands(arrayOf(BackTo(null), Replace(screen)))
}

@ColorInt
fun Context.color(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun Context.getTintDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable {
    // mutate() keeps the tint from reaching other drawables that share the same resource state.
    // The !! throws if the resource cannot be loaded.
    val drawable = ContextCompat.getDrawable(this, drawableRes)!!.mutate()
    val wrapped = DrawableCompat.wrap(drawable)
    DrawableCompat.setTint(wrapped, color(colorRes))
    return wrapped
}

/**
 * colorResources and states are paired by index, and ColorStateList picks the first state set that
 * matches, so a catch-all empty state must come last.
 */
fun Context.getTintDrawable(@DrawableRes drawableRes: Int, @ColorRes colorResources: IntArray, states: Array<IntArray>): Drawable {
    val drawable = ContextCompat.getDrawable(this, drawableRes)!!.mutate()
    val wrapped = DrawableCompat.wrap(drawable)
    val colorList: List<Int> = colorResources.mapTo(ArrayList(colorResources.size)) { color(it) }
    DrawableCompat.setTintList(wrapped, ColorStateList(states, colorList.toIntArray()))
    return wrapped
}

fun TextView.setStartDrawable(drawable: Drawable) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * Takes a color resource id and resolves it through Context.color before applying the filter.
 */
fun ImageView.tint(colorRes: Int) {
    setColorFilter(context.color(colorRes))
}

fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * Uses GONE, so a hidden view also gives up its layout space.
 */
fun View.visible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Null, empty or whitespace-only text hides the view.
 */
fun TextView.showTextOrHide(str: String?) {
    text = str
    visible(!str.isNullOrBlank())
}

/**
 * A null link does nothing. A string that is not a valid URL is appended to basePath and opened as
 * a search. If starting the activity throws, it retries once with a fixed search URL, and a second
 * failure is only logged.
 */
fun Fragment.tryOpenLink(link: String?, basePath: String? = "https://google.com/search?q=") {
    try {
        if (link != null) {
            val webpage: Uri = if (URLUtil.isValidUrl(link)) {
                Uri.parse(link)
            } else {
                Uri.parse("$basePath$link")
            }
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            startActivity(intent)
        }
    } catch (e: Exception) {
        Timber.e("tryOpenLink error: $e")
        val intent = Intent(Intent.ACTION_VIEW, "https://google.com/search?q=$link".toUri())
        try {
            startActivity(intent)
        } catch (fallbackError: Exception) {
            Timber.e("tryOpenLink fallback error: $fallbackError")
        }
    }
}

/**
 * Does nothing when the fragment has no view.
 */
fun Fragment.showSnackMessage(message: String) {
    view?.showSnackMessage(message)
}

fun View.showSnackMessage(message: String) {
    val spannable = SpannableStringBuilder()
    spannable.append(message)
    // The span covers the whole message so all of the Snackbar text is drawn white.
    spannable.setSpan(ForegroundColorSpan(Color.WHITE), 0, message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    Snackbar.make(this, spannable, Snackbar.LENGTH_LONG).show()
}

/**
 * Without a focused view there is no window token, so the keyboard is left alone.
 */
fun Activity.hideKeyboard() {
    val view = currentFocus
    if (view != null) {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun Any.objectScopeName(): String {
    // Two objects of the same class with equal hashCode get the same name.
    return "${javaClass.simpleName}_${hashCode()}"
}

fun View.setBackgroundTintByColor(color: Int) {
    val drawable = DrawableCompat.wrap(background)
    DrawableCompat.setTint(drawable.mutate(), color)
}

/**
 * Sets a known title so the child TextView showing it can be found and given the ellipsize mode,
 * then clears the title again.
 */
fun Toolbar.setTitleEllipsize(ellipsize: TextUtils.TruncateAt) {
    title = "fakeTitle"
    val childCount: Int = this.childCount
    for (i in 0..childCount) {
        val view = this.getChildAt(i)
        if (view is TextView && view.text == "fakeTitle") {
            view.ellipsize = ellipsize
            break
        }
    }
    title = ""
}

/**
 * Each side defaults to its current padding, so only the sides passed in change.
 */
fun View.updatePadding(
    left: Int = this.paddingLeft,
    top: Int = this.paddingTop,
    right: Int = this.paddingRight,
    bottom: Int = this.paddingBottom
) {
    setPadding(left, top, right, bottom)
}

/**
 * Divides the dimension's pixel size by scaledDensity and drops the fraction in the Int
 * conversion.
 */
fun Context.dipToPixels(dimension: Int): Int =
    (resources.getDimensionPixelSize(dimension) / resources.displayMetrics.scaledDensity).toInt()

/**
 * Padding is recorded from the receiver but applied to targetView. Because the base is the
 * recorded initial padding, repeated inset dispatches do not stack. With isConsumed, the top inset
 * is zeroed so children do not apply it again.
 */
fun View.addSystemTopPadding(targetView: View = this, isConsumed: Boolean = false) {
    doOnApplyWindowInsets { _, insets, initialPadding ->
        targetView.updatePadding(top = initialPadding.top + insets.systemWindowInsetTop)
        if (isConsumed) insets.replaceSystemWindowInsets(
            Rect(
                insets.systemWindowInsetLeft,
                0,
                insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom
            )
        ) else insets
    }
}

/**
 * Mirrors addSystemTopPadding for the bottom edge, zeroing only the bottom inset when isConsumed
 * is set.
 */
fun View.addSystemBottomPadding(targetView: View = this, isConsumed: Boolean = false) {
    doOnApplyWindowInsets { _, insets, initialPadding ->
        targetView.updatePadding(bottom = initialPadding.bottom + insets.systemWindowInsetBottom)
        if (isConsumed) insets.replaceSystemWindowInsets(
            Rect(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                0
            )
        ) else insets
    }
}

/**
 * Setting the listener replaces any insets listener already on the view, so only the latest call
 * takes effect.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    // Create a snapshot of the view's padding state
    val initialPadding = recordInitialPaddingForView(this)
    // Set an actual OnApplyWindowInsetsListener which proxies to the given
    // lambda, also passing in the original padding state
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> block(v, insets, initialPadding) }
    // request some insets
    requestApplyInsetsWhenAttached()
}

//Implémenter la logique d'application des marges internes demande d'enregistrer les paddings initiales
private fun recordInitialPaddingForView(view: View) = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)

//Demander les insets une fois que la vue est attachée à la fenêtre
private fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // We're already attached, just request as normal
        ViewCompat.requestApplyInsets(this)
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing the listener first means insets are requested only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }

}


/**
 * Returns a chooser that wraps the GET_CONTENT intent, restricted to openable, local-only content
 * of contentType.
 */
fun createGetContentIntent(contentType: String, chooserTitle: String): Intent {
    var intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    intent.type = contentType
    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)

    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent = Intent.createChooser(intent, chooserTitle)
    return intent
}

/**
 * getUriForFile throws if the path is outside the directories configured for that provider
 * authority.
 */
fun getTakePhotoIntent(context: Context, pathToFile: String): Intent {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    intent.putExtra(MediaStore.EXTRA_OUTPUT,
        FileProvider.getUriForFile(context, "com.dalvono.masimoradiust.fileprovider", File(pathToFile))
    )
    return intent
}

/**
 * Prefers the first ClipData item and falls back to the intent's data, which may be null.
 */
fun Intent.captureMedia(): Uri? {
    val clipData = clipData
    return if (clipData != null && clipData.itemCount > 0) {
        clipData.getItemAt(0).uri
    } else {
        data
    }
}

fun Fragment.trySendEmail(emails: Array<String>, subject: String, body: String) {
    // The mailto scheme limits the resolved apps to ones that handle email; if none starts, an
    // error toast is shown.
    val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(EMAIL_SCHEME))
    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    emailIntent.putExtra(Intent.EXTRA_EMAIL, emails)
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    emailIntent.putExtra(Intent.EXTRA_TEXT, body)
    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(emailIntent)
    } catch (e: Exception) {
        Toast.makeText(requireContext(), R.string.support_submit_error, Toast.LENGTH_LONG).show()
    }
}

/**
 * Reads the local time in the current zone before converting to UTC; a time that falls in a
 * daylight-saving gap makes Joda throw.
 */
fun LocalDateTime.toUTC(): DateTime {
    return this.toDateTime(DateTimeUtil.getCurrentZone()).withZone(DateTimeZone.UTC)
}

fun View.addCircleRipple() {
    val outValue = TypedValue()
    // The last argument resolves references, so resourceId points to the actual borderless ripple
    // drawable.
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackgroundBorderless,
        outValue,
        true
    )
    setBackgroundResource(outValue.resourceId)
}
