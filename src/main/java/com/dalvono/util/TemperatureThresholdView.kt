/*
 * Lets the user drag two cursors along a vertical bar to set a high and a moderate temperature
 * threshold. Positions are stored as integer progress on a 0 to TEMPERATURE_PROGRESS_MAX scale,
 * mapped linearly from the min..max range given to init or update. Touch moves go through
 * handleTouchEvent, which picks a cursor, clamps it with the limit helpers and stores it through
 * setters that notify the listener. updateViews then moves the cursors, labels and ThermometerView
 * once layout is done. init must run before the cursors hold meaningful values.
 */
package com.dalvono.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvono.R
import kotlin.math.abs
import kotlin.math.roundToInt

class TemperatureThresholdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Progress of the high (top) and moderate (bottom) cursors; the limit helpers keep top at
     * least minProgressDifference above bottom.
     */
    private var progressTop: Int = 0
    private var progressBottom: Int = 0

    private var temperatureType: TemperatureType = TemperatureType.Celsius
    private var minValue: Float = 0f
    private var maxValue: Float = 0f

    /**
     * These flags record which cursor a drag grabbed, so later MOVE events keep moving that
     * cursor; ACTION_UP clears both.
     */
    private var isTopMoving: Boolean = false
    private var isBottomMoving: Boolean = false
    private var minProgressDifference: Int = 0

    private var onProgressChangeListener: ((Int, Int) -> Unit)? = null

    init {
        inflate(context, R.layout.view_temperature_threshold, this)

        findViewById<ImageView>(R.id.ivCursorTop).setOnTouchListener { _, event ->
            return@setOnTouchListener handleTouchEvent(event)
        }
        findViewById<ImageView>(R.id.ivCursorBottom).setOnTouchListener { _, event ->
            return@setOnTouchListener handleTouchEvent(event)
        }
    }

    /**
     * Both setters notify with (bottom, top) on every call, even when the value is unchanged;
     * update relies on this to resend the current values.
     */
    private fun setProgressTop(progress: Int) {
        progressTop = progress
        onProgressChangeListener?.invoke(progressBottom, progressTop)
    }

    private fun setProgressBottom(progress: Int) {
        progressBottom = progress
        onProgressChangeListener?.invoke(progressBottom, progressTop)
    }

    /**
     * Maps a temperature t to (t - min) / (max - min) * TEMPERATURE_PROGRESS_MAX, truncated; e.g.
     * min 35, max 42 and high 38.5 give 500. high drives the top cursor and moderate the bottom
     * one.
     */
    fun init(max: Float, min: Float, high: Float, moderate: Float, type: TemperatureType) {
        this.temperatureType = type
        this.maxValue = max
        this.minValue = min

        // Minimum gap between the cursors: one Fahrenheit degree in the current unit
        minProgressDifference = when (type) {
            TemperatureType.Fahrenheit -> (MIN_TEMPERATURE_DIFFERENCE_FAHRENHEIT / (this.maxValue - this.minValue) * TEMPERATURE_PROGRESS_MAX).toInt()
            else -> (MIN_TEMPERATURE_DIFFERENCE_CELSIUS / (this.maxValue - this.minValue) * TEMPERATURE_PROGRESS_MAX).toInt()
        }

        setProgressTop(((high - this.minValue) / (this.maxValue - this.minValue) * TEMPERATURE_PROGRESS_MAX).toInt())
        setProgressBottom(((moderate - this.minValue) / (this.maxValue - this.minValue) * TEMPERATURE_PROGRESS_MAX).toInt())

        updateViews()
    }

    /**
     * Recomputes the gap for a new range or unit but keeps the stored progress, so the cursors
     * stay at the same bar position while their shown temperatures change.
     */
    fun update(max: Float, min: Float, type: TemperatureType) {
        this.temperatureType = type
        this.maxValue = max
        this.minValue = min

        // Minimum gap between the cursors: one Fahrenheit degree in the current unit
        minProgressDifference = when (type) {
            TemperatureType.Fahrenheit -> (MIN_TEMPERATURE_DIFFERENCE_FAHRENHEIT / (this.maxValue - this.minValue) * TEMPERATURE_PROGRESS_MAX).toInt()
            else -> (MIN_TEMPERATURE_DIFFERENCE_CELSIUS / (this.maxValue - this.minValue) * TEMPERATURE_PROGRESS_MAX).toInt()
        }

        setProgressTop(progressTop)
        setProgressBottom(progressBottom)

        updateViews()
    }

    fun setProgressChangeListener(listener: (Int, Int) -> Unit) {
        onProgressChangeListener = listener
    }

    /**
     * Posted so it runs after layout, when the bar's measuredHeight is known. Progress p becomes
     * topMargin (1000 - p) * barHeight / 1000; e.g. a 400 px bar and p = 750 give 100 px.
     */
    private fun updateViews() {
        post {
            val progressRatio = findViewById<View>(R.id.vTemperatureBar).measuredHeight.toFloat() / TEMPERATURE_PROGRESS_MAX

            with(findViewById<ImageView>(R.id.ivCursorTop)) {
                val params = layoutParams as LayoutParams
                params.topMargin = ((TEMPERATURE_PROGRESS_MAX - progressTop) * progressRatio).roundToInt()
                layoutParams = params
            }

            // Whole-number values use the integer string format and other values use the decimal
            // one.
            with(progressTop.convertProgressToTemperature(maxValue, minValue)) {
                if (this.isInt()) {
                    findViewById<TextView>(R.id.tvTemperatureTopValue).text =
                        context.getString(R.string.fever_threshold_temperature_current_int, this)
                } else {
                    findViewById<TextView>(R.id.tvTemperatureTopValue).text =
                        context.getString(R.string.fever_threshold_temperature_current, this)
                }
            }

            with(findViewById<ImageView>(R.id.ivCursorBottom)) {
                val params = layoutParams as LayoutParams
                params.topMargin = ((TEMPERATURE_PROGRESS_MAX - progressBottom) * progressRatio).roundToInt()
                layoutParams = params
            }

            with(progressBottom.convertProgressToTemperature(maxValue, minValue)) {
                if (this.isInt()) {
                    findViewById<TextView>(R.id.tvTemperatureBottomValue).text =
                        context.getString(R.string.fever_threshold_temperature_current_int, this)
                } else {
                    findViewById<TextView>(R.id.tvTemperatureBottomValue).text =
                        context.getString(R.string.fever_threshold_temperature_current, this)
                }
            }

            // Hands the same progress scale to the thermometer so its colored bands line up with
            // the cursors.
            findViewById<ThermometerView>(R.id.thermometerView).progressMax = TEMPERATURE_PROGRESS_MAX.toFloat()
            findViewById<ThermometerView>(R.id.thermometerView).progressTop = progressTop.toFloat()
            findViewById<ThermometerView>(R.id.thermometerView).progressBottom = progressBottom.toFloat()
            findViewById<ThermometerView>(R.id.thermometerView).invalidate()

            invalidate()
        }
    }

    /**
     * Both cursors share this handler, and the finger's position decides which cursor moves, not
     * the image that was touched. Returns true in every case, so the cursor keeps receiving MOVE
     * and UP events.
     */
    private fun handleTouchEvent(event: MotionEvent): Boolean {
        val y = event.rawY

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_MOVE -> {
                // Offset of the finger below the bar's screen top, scaled to progress and inverted
                // because screen y grows downward; e.g. 100 px into a 400 px bar gives 1000 - 250
                // = 750.
                val progressValue = (y - findViewById<View>(R.id.vTemperatureBar).getRawY()) /
                    findViewById<View>(R.id.vTemperatureBar).measuredHeight * TEMPERATURE_PROGRESS_MAX
                val progressValueInt = TEMPERATURE_PROGRESS_MAX - progressValue.roundToInt()
                val progressDiffTop = abs(progressTop - progressValueInt)
                val progressDiffBottom = abs(progressBottom - progressValueInt)

                // Once a drag has grabbed a cursor, only that cursor follows the finger.
                when {
                    isTopMoving -> {
                        setProgressTop(applyTopLimits(progressValueInt))
                    }
                    isBottomMoving -> {
                        setProgressBottom(applyBottomLimits(progressValueInt))
                    }
                    // With no cursor grabbed, the bottom cursor is taken only when the finger is
                    // at or below the top cursor, no nearer the top, and either below the bottom
                    // cursor or strictly nearer it. Every other case goes to the top cursor.
                    progressTop >= progressValueInt && progressDiffTop >= progressDiffBottom -> {
                        if (progressValueInt < progressBottom || progressDiffBottom < progressDiffTop) {
                            val progressBottomValue = applyBottomLimits(progressValueInt)
                            // A cursor is grabbed only if clamping actually moves it, so a touch
                            // pinned at a limit leaves both cursors free.
                            if (progressBottom != progressBottomValue) {
                                setProgressBottom(progressBottomValue)
                                isBottomMoving = true
                            }
                        }
                    }
                    else -> {
                        val progressTopValue = applyTopLimits(progressValueInt)
                        if (progressTop != progressTopValue) {
                            setProgressTop(progressTopValue)
                            isTopMoving = true
                        }
                    }
                }

                updateViews()
            }
            MotionEvent.ACTION_UP -> {
                isTopMoving = false
                isBottomMoving = false
            }
        }

        return true
    }

    /**
     * Only the first matching branch applies: a value below bottom plus the gap is raised to that
     * level, and only otherwise is a value above the maximum capped.
     */
    private fun applyTopLimits(progressValue: Int): Int {
        var progress = progressValue
        when {
            progress < progressBottom + minProgressDifference -> {
                progress = progressBottom + minProgressDifference
            }
            progress > TEMPERATURE_PROGRESS_MAX -> {
                progress = TEMPERATURE_PROGRESS_MAX
            }
        }

        return progress
    }

    /**
     * Mirror of applyTopLimits: values below TEMPERATURE_PROGRESS_MIN are raised to it, and
     * otherwise values are lowered to keep the gap below the top cursor.
     */
    private fun applyBottomLimits(progressValue: Int): Int {
        var progress = progressValue
        when {
            progress < TEMPERATURE_PROGRESS_MIN -> {
                progress = TEMPERATURE_PROGRESS_MIN
            }
            progress > progressTop - minProgressDifference -> {
                progress = progressTop - minProgressDifference
            }
        }

        return progress
    }
}
