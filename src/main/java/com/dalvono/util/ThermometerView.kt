/*
 * Paints a thermometer fill over its inflated layout, split into low, middle and high bands at
 * progressTop and progressBottom on a 0..progressMax scale. The tube runs from the bottom of the
 * top image to the vertical center of the bottom image, and the bulb is a circle centered there.
 * TemperatureThresholdView sets the progress fields and invalidates the view, and dispatchDraw
 * recomputes the cursor pixels on each pass.
 */
package com.dalvono.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvono.R
import kotlin.math.acos

class ThermometerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint()
    private val bottomHalfSize: Float = resources.getDimensionPixelSize(R.dimen.thermometer_bottom_size) / 2f
    /**
     * How far the bulb extends past each side of the tube; it widens the bulb oval beyond the tube
     * edges.
     */
    private val bottomDifference: Float = (
            resources.getDimensionPixelSize(R.dimen.thermometer_bottom_size) -
                    resources.getDimensionPixelSize(R.dimen.thermometer_width)
            ) / 2f
    private val margin: Float = resources.getDimensionPixelSize(R.dimen.margin) / 2f

    var progressMax = 0f
    var progressTop = 0f
    var progressBottom = 0f
    /**
     * Pixel y of each cursor, rewritten on every draw.
     */
    var pxCursorTop = 0f
    var pxCursorBottom = 0f

    init {
        inflate(context, R.layout.view_thermometer, this)
    }

    /**
     * Fills the circle in oval except a segment centered straight down whose chord lies height
     * above the circle's bottom; acos((radius - height) / radius), in degrees, is that segment's
     * half-angle.
     */
    private fun drawArc(canvas: Canvas, oval: RectF, height: Float, radius: Float) {
        val angle = (acos((radius - height).toDouble() / radius) * 180 / Math.PI).toFloat()
        canvas.drawArc(oval, 90 + angle, 360 - angle * 2,  false, paint)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val left = findViewById<ImageView>(R.id.ivTemperatureTop).left.toFloat()
        val right = findViewById<ImageView>(R.id.ivTemperatureTop).right.toFloat()
        val top = findViewById<ImageView>(R.id.ivTemperatureTop).bottom.toFloat()
        val bottom = findViewById<ImageView>(R.id.ivTemperatureBottom).top.toFloat() + findViewById<ImageView>(R.id.ivTemperatureBottom).measuredHeight / 2

        val height = bottom - top
        // Linear map with progress 0 at bottom and progressMax at top; e.g. top 20, height 200 and
        // progress at half of max give 120.
        pxCursorTop = height - (progressTop / progressMax) * height + top
        pxCursorBottom = height - (progressBottom / progressMax) * height + top

        // Bulb oval, centered on the bottom end of the tube.
        val rectF = RectF(left - bottomDifference, bottom - bottomHalfSize, right + bottomDifference, bottom + bottomHalfSize)

        paint.color = context.getColor(R.color.temperatureLow)
        // Each band stops margin short of a cursor, leaving a gap around it.
        canvas.drawRect(left, pxCursorBottom + margin, right, bottom, paint)

        paint.color = context.getColor(R.color.temperatureMiddle)
        canvas.drawRect(left, pxCursorTop + margin, right, pxCursorBottom - margin, paint)

        // When the bottom cursor lies inside the bulb, part of the bulb is painted in the middle
        // color with height measuredHeight - pxCursorBottom, over the low band.
        if ((bottom - bottomHalfSize) < pxCursorBottom)
            drawArc(canvas, rectF, ((measuredHeight - pxCursorBottom)), bottomHalfSize)

        paint.color = context.getColor(R.color.temperatureHigh)
        canvas.drawRect(left, top, right, pxCursorTop - margin, paint)

        // Same for the top cursor, in the high color.
        if ((bottom - bottomHalfSize) < pxCursorTop)
            drawArc(canvas, rectF, ((measuredHeight - pxCursorTop)), bottomHalfSize)

        canvas.save()
        canvas.restore()
    }
}
