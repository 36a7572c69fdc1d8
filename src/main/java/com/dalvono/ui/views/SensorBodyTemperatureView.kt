/*
 * Shows a body temperature reading with its trend arrow, condition label, last-update text and
 * fever duration line. Each public setter writes only its own child views of the inflated layout,
 * so the setters can be called in any order. setUserTemperatureCondition picks the sensor image,
 * label and temperature colour, and setIncrease rotates that same image view. setTemperature
 * formats the number with a smaller unit sign, and setDuration builds a partly coloured duration
 * line.
 */
package com.dalvono.ui.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvono.R
import com.dalvono.ui.dashboard.model.UserTemperatureCondition
import com.dalvono.util.TemperatureType

/**
 * These map the trend code given to setIncrease to a rotation: -1 gives 0°, 0 gives 90° and any
 * other value gives 180°.
 */
private const val DECREES_DEGREE = 180f
private const val DEGREES_INDEX = -1
private const val EQUALS_DEGREE = 90f
private const val EQUALS_INDEX = 0

class SensorBodyTemperatureView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.sensor_body_temperature_view, this)
    }

    fun setTemperature(temperature: Float, temperatureType: TemperatureType) {
        val temperatureText = if (temperatureType == TemperatureType.Celsius) {
            context.getString(R.string.fever_threshold_temperature_celsius, temperature)
        } else {
            context.getString(R.string.fever_threshold_temperature_fahrenheit, temperature)
        }
        // This holds the text length, so the span below covers only the final character. A
        // 6-character text gets the range 5..6, and an empty text would make the start index -1
        // and throw.
        val cMarkStartIndex = temperatureText.length
        // Shrink the trailing unit sign to half size
        val span = SpannableStringBuilder(temperatureText)
            .apply { setSpan(RelativeSizeSpan(0.5f), cMarkStartIndex - 1, cMarkStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        findViewById<TextView>(R.id.tvTemperature).text = span
    }

    fun setIncrease(temperatureIncrease: Int) {
        // Any code other than -1 or 0, such as 1 or 5, falls to the 180° branch.
        val degree = when (temperatureIncrease) {
            DEGREES_INDEX -> 0f
            EQUALS_INDEX -> EQUALS_DEGREE
            else -> DECREES_DEGREE
        }
        val imageView = findViewById<ImageView>(R.id.ivSensor)
        // Rotation is set on the ImageView itself, so it survives the image being swapped later by
        // setUserTemperatureCondition.
        rotateDrawable(imageView, degree)
    }

    fun setSensorUpdated(updated: String?) {
        findViewById<TextView>(R.id.tvUpdated).text = updated
    }

    fun setDuration(duration: String, temperatureCondition: UserTemperatureCondition) {
        // NORMAL and NORMALIZED clear the line. The remaining condition, UNDEFINED, falls to else
        // and leaves whatever text was shown before.
        when (temperatureCondition) {
            UserTemperatureCondition.NORMAL,
            UserTemperatureCondition.NORMALIZED -> {
                findViewById<TextView>(R.id.tvDuration).text = ""
            }

            UserTemperatureCondition.SICK,
            UserTemperatureCondition.LONG_SICK -> {
                showDuration(duration, ContextCompat.getColor(context, R.color.temperatureMiddle))
            }

            UserTemperatureCondition.DANGER,
            UserTemperatureCondition.LONG_DANGER -> {
                showDuration(duration, ContextCompat.getColor(context, R.color.temperatureHigh))
            }

            else -> {}
        }
    }

    fun setUserTemperatureCondition(temperatureCondition: UserTemperatureCondition) {
        // Each branch sets the same three views, and NORMALIZED and the LONG_ variants differ from
        // their base condition only in the sensor drawable. The colour is set on the whole
        // TextView, so it also covers the size-spanned text from setTemperature. UNDEFINED changes
        // nothing.
        when (temperatureCondition) {
            UserTemperatureCondition.NORMAL -> {
                findViewById<ImageView>(R.id.ivSensor).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sensor_normal))
                findViewById<TextView>(R.id.tvCondition).setText(R.string.normal_temperature)
                findViewById<TextView>(R.id.tvTemperature).setTextColor(ContextCompat.getColor(context, R.color.temperatureLow))
            }

            UserTemperatureCondition.NORMALIZED -> {
                findViewById<ImageView>(R.id.ivSensor).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sensor_normalized))
                findViewById<TextView>(R.id.tvCondition).setText(R.string.normal_temperature)
                findViewById<TextView>(R.id.tvTemperature).setTextColor(ContextCompat.getColor(context, R.color.temperatureLow))
            }

            UserTemperatureCondition.SICK -> {
                findViewById<ImageView>(R.id.ivSensor).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sensor_middle))
                findViewById<TextView>(R.id.tvCondition).setText(R.string.fever_threshold_moderate)
                findViewById<TextView>(R.id.tvTemperature).setTextColor(ContextCompat.getColor(context, R.color.temperatureMiddle))
            }

            UserTemperatureCondition.LONG_SICK -> {
                findViewById<ImageView>(R.id.ivSensor).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sensor_middle_long))
                findViewById<TextView>(R.id.tvCondition).setText(R.string.fever_threshold_moderate)
                findViewById<TextView>(R.id.tvTemperature).setTextColor(ContextCompat.getColor(context, R.color.temperatureMiddle))
            }

            UserTemperatureCondition.DANGER -> {
                findViewById<ImageView>(R.id.ivSensor).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sensor_danger_light))
                findViewById<TextView>(R.id.tvCondition).setText(R.string.fever_threshold_high)
                findViewById<TextView>(R.id.tvTemperature).setTextColor(ContextCompat.getColor(context, R.color.temperatureHigh))
            }

            UserTemperatureCondition.LONG_DANGER -> {
                findViewById<ImageView>(R.id.ivSensor).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sensor_danger))
                findViewById<TextView>(R.id.tvCondition).setText(R.string.fever_threshold_high)
                findViewById<TextView>(R.id.tvTemperature).setTextColor(ContextCompat.getColor(context, R.color.temperatureHigh))
            }

            else -> {}
        }
    }

    private fun rotateDrawable(view: ImageView, degrees: Float) {
        view.rotation = degrees
    }

    /**
     * Only the last duration.length characters are coloured, which relies on the
     * dashboard_duration format ending with the duration. With a 20-character text and a
     * 4-character duration, the span covers 16..20.
     */
    private fun showDuration(duration: String, textColor: Int) {
        val fullText = context.getString(R.string.dashboard_duration, duration)
        val spannableString = SpannableString(fullText)
        spannableString.setSpan(
            ForegroundColorSpan(textColor),
            fullText.length - duration.length,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(R.id.tvDuration).text = spannableString
    }
}
