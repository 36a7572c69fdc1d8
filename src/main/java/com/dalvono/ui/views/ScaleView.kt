/*
 * Draws a vertical scale whose filled height follows a ratio, with an arrow mark tinted by
 * temperature condition. init clamps the ratio to 0..1 for the fill height and tints the ic_next
 * drawable with the condition's colour. It then uses the unclamped ratio to choose which one of
 * three mark views to show.
 */
package com.dalvono.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalvono.R
import com.dalvono.ui.dashboard.model.UserTemperatureCondition

/**
 * The bottom mark is used below WHOLE_INTEGER - BOTTOM_RATIO, about 0.1, and the top mark above
 * HALF_RATIO, 0.96.
 */
private const val BOTTOM_RATIO = 0.9f
private const val HALF_RATIO = 0.96f
private const val WHOLE_INTEGER = 1.0f

class ScaleView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    /**
     * Fill fraction applied to the scale's percent height, kept within 0.0..1.0 by init.
     */
    private var currentRatio: Float = WHOLE_INTEGER

    init {
        inflate(context, R.layout.scale_view, this)
    }

    /**
     * The three checks run in order, so a negative ratio is first stored as is and then replaced
     * by 0.0. For example, 1.4 gives 1.0, -0.2 gives 0.0 and 0.35 stays 0.35.
     */
    fun init(ratio: Float, condition: UserTemperatureCondition) {
        if (ratio >= WHOLE_INTEGER) {
            currentRatio = WHOLE_INTEGER
        }
        if (ratio < WHOLE_INTEGER) {
            currentRatio = ratio
        }
        if (ratio < 0.0f) {
            currentRatio = 0.0f
        }

        val scale = findViewById<View>(R.id.scale)
        // The cast needs the scale's parent to be a ConstraintLayout, and the new percent height
        // only takes effect through the requestLayout below.
        val scaleLayoutParams: ConstraintLayout.LayoutParams = scale.layoutParams as ConstraintLayout.LayoutParams
        scaleLayoutParams.matchConstraintPercentHeight = currentRatio
        findViewById<View>(R.id.scale).requestLayout()

        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_next)
        val color = when (condition) {
            UserTemperatureCondition.NORMAL,
            UserTemperatureCondition.NORMALIZED,
            UserTemperatureCondition.UNDEFINED -> R.color.temperatureLow
            UserTemperatureCondition.SICK,
            UserTemperatureCondition.LONG_SICK -> R.color.temperatureMiddle
            UserTemperatureCondition.DANGER,
            UserTemperatureCondition.LONG_DANGER -> R.color.temperatureHigh
        }
        // SRC_IN keeps the arrow's shape and replaces its colour. If the drawable cannot be
        // loaded, the chosen mark view gets a null image.
        drawable?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)

        // Near either end of the scale the mark is drawn by a dedicated top or bottom view
        when {
            // These branches test the raw ratio rather than currentRatio, yet out-of-range values
            // still land at the ends: 1.4 shows the top mark, -0.2 the bottom one and 0.5 the
            // middle one.
            ratio > HALF_RATIO -> {
                findViewById<ImageView>(R.id.ivTopMark).setImageDrawable(drawable)
                findViewById<ImageView>(R.id.ivBottomMark).visibility = View.GONE
                findViewById<ImageView>(R.id.ivMark).visibility = View.GONE
                findViewById<ImageView>(R.id.ivTopMark).visibility = View.VISIBLE
            }

            ratio < WHOLE_INTEGER - BOTTOM_RATIO -> {
                findViewById<ImageView>(R.id.ivBottomMark).setImageDrawable(drawable)
                findViewById<ImageView>(R.id.ivTopMark).visibility = View.GONE
                findViewById<ImageView>(R.id.ivMark).visibility = View.GONE
                findViewById<ImageView>(R.id.ivBottomMark).visibility = View.VISIBLE
            }

            else -> {
                findViewById<ImageView>(R.id.ivMark).setImageDrawable(drawable)
                findViewById<ImageView>(R.id.ivMark).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivTopMark).visibility = View.GONE
                findViewById<ImageView>(R.id.ivBottomMark).visibility = View.GONE
            }
        }
    }
}
