/*
 * Draws a body-temperature scale with labelled thresholds and an optional marker for the current
 * reading. init turns temperatures into the ThermometerView's progress units and sets the
 * threshold label texts. On each draw, dispatchDraw moves those labels beside the thermometer's
 * cursor positions. showCurrentTemperature places the ScaleView marker, and it needs init to have
 * run first, because it divides by the bar size that init stores.
 */
package com.dalvono.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvono.R
import com.dalvono.ui.dashboard.model.UserTemperatureCondition
import com.dalvono.util.ThermometerView
import com.dalvono.util.isInt
import kotlin.math.abs

/**
 * Pixel offset of each label above its cursor, and also the cursor gap below which the labels are
 * rearranged so they don't overlap.
 */
private const val DELTA_MARGIN = 40
private const val TOP_DELTA_MARGIN = 10
private const val SCALE_MULTIPLIER = 10

class BodyThermometerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Bar length in progress units, zero until init runs.
    private var sizeOfBar = 0F
    init {
        inflate(context, R.layout.body_termometer_view, this)
    }

    fun init(maxValue: Float, minValue: Float, highValue: Float, moderateValue: Float) {

        // Temperatures become tenths of a degree above minValue: with minValue 35, maxValue 42,
        // highValue 38 and moderateValue 37, the bar spans 70 units, progressTop is 30 and
        // progressBottom is 20.
        sizeOfBar = (maxValue - minValue) * SCALE_MULTIPLIER
        findViewById<ThermometerView>(R.id.thermometerView).progressMax = sizeOfBar

        findViewById<ThermometerView>(R.id.thermometerView).progressTop = (highValue - minValue) * SCALE_MULTIPLIER

        findViewById<ThermometerView>(R.id.thermometerView).progressBottom = (moderateValue - minValue) * SCALE_MULTIPLIER

        findViewById<ThermometerView>(R.id.thermometerView).invalidate()

        var highStringValue = context.getString(R.string.fever_threshold_temperature_current, highValue)
        // A whole-number threshold uses the integer format string, otherwise the decimal one.
        if (highValue.isInt()) {
            highStringValue = context.getString(R.string.fever_threshold_temperature_current_int, highValue)
        }
        var lowStringValue = context.getString(R.string.fever_threshold_temperature_current, moderateValue)
        if (moderateValue.isInt()) {
            lowStringValue = context.getString(R.string.fever_threshold_temperature_current_int, moderateValue)
        }
        findViewById<TextView>(R.id.tvTemperatureMax).text = highStringValue
        findViewById<TextView>(R.id.tvTemperatureMin).text = lowStringValue
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val cursorTop = findViewById<ThermometerView>(R.id.thermometerView).pxCursorTop.toInt()
        val cursorBottom = findViewById<ThermometerView>(R.id.thermometerView).pxCursorBottom.toInt()

        // Cursors closer than DELTA_MARGIN, for example at 100 and 120 px, would give overlapping
        // labels. The lower label then moves to TOP_DELTA_MARGIN below its cursor (130 px) instead
        // of DELTA_MARGIN above it (80 px).
        if (abs(cursorBottom - cursorTop) < DELTA_MARGIN) {
            val marginTop = findViewById<TextView>(R.id.tvTemperatureMax).layoutParams as? LayoutParams
            marginTop?.topMargin = cursorTop - DELTA_MARGIN
            findViewById<TextView>(R.id.tvTemperatureMax).layoutParams = marginTop

            val marginBot = findViewById<TextView>(R.id.tvTemperatureMin).layoutParams as? LayoutParams
            marginBot?.topMargin = cursorBottom + TOP_DELTA_MARGIN
            findViewById<TextView>(R.id.tvTemperatureMin).layoutParams = marginBot
        } else {
            val marginTop = findViewById<TextView>(R.id.tvTemperatureMax).layoutParams as? LayoutParams
            marginTop?.topMargin = cursorTop - DELTA_MARGIN
            findViewById<TextView>(R.id.tvTemperatureMax).layoutParams = marginTop

            val marginBot = findViewById<TextView>(R.id.tvTemperatureMin).layoutParams as? LayoutParams
            marginBot?.topMargin = cursorBottom - DELTA_MARGIN
            findViewById<TextView>(R.id.tvTemperatureMin).layoutParams = marginBot
        }
    }

    fun showCurrentTemperature(condition: UserTemperatureCondition, currentTemperature: Float, minValue: Float) {
        // The marker position is the reading's share of the range times 10: with minValue 35, a
        // 70-unit bar and a reading of 38.5, it is 3.5 / 70 * 10 = 0.5.
        findViewById<ScaleView>(R.id.scaleView).init((currentTemperature - minValue) / sizeOfBar * SCALE_MULTIPLIER, condition)
        findViewById<ScaleView>(R.id.scaleView).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivDot).visibility = View.VISIBLE
    }

    fun hideCurrentTemperature() {
        findViewById<ScaleView>(R.id.scaleView).visibility = View.GONE
        findViewById<ImageView>(R.id.ivDot).visibility = View.GONE
    }
}
