/*
 * Renders a chart from coordinates normalized to 0..1 into this view's pixels, with y flipped so 1
 * is at the top. The chart has grid lines, line segments colored by value zones with a gradient
 * fill beneath each, dots, and a pointer marker. Property setters store data, precompute zone
 * shaders and call postInvalidate. onDraw then paints in a fixed order (grid, lines and fills,
 * dots, pointer), so later layers cover earlier ones. The Paint, Path and Matrix fields are shared
 * and mutated by every draw helper. pointerValueMutex coordinates clearing the pointer with
 * drawing it.
 */
package com.dalvono.timelinechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View

import com.dalvono.timelinechart.data.Zone
import com.dalvono.timelinechart.data.ZoneShader
import com.dalvono.timelinechart.util.dpToPx

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TimelineChartPlotView : View {
    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        // Redraw is requested here because onDraw itself paints the background color it reads
        // back.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return

        // Only a ColorDrawable background is repainted; any other drawable type, or none, gives a
        // transparent fill.
        val drawable = background as? ColorDrawable
        val backgroundColor = drawable?.color ?: Color.TRANSPARENT
        canvas.drawColor(backgroundColor)

        // GRID LINES -----------------------------------------------------------------------------------------------------------------------------------

        horizontalLines.forEach { value ->
            //                                                  avoid drawing line that is outside of view
            val tempValue = min(max(translateY(value), 0f), height.toFloat() - gridLineWidth.dpToPx().toFloat())
            // The clamp keeps edge lines visible. On a 400 px tall view, value 0 maps to 400 and
            // is pulled up by one grid line width; value 1.2 maps to -80 and is clamped to 0.
            canvas.drawLine(0f, tempValue, width.toFloat(), tempValue, gridLinePaint)
        }

        (verticalLines.filter { it.lineType == PlotVerticalLineType.SOLID }.map { it.point } + listOf(0f, 1f)).forEach { value ->
                                             //avoid drawing line that is outside of view
            val tempValue = min(max(translateX(value), 0f), width.toFloat() - gridLineWidth.dpToPx().toFloat())
            // The extra points 0 and 1 always draw the left and right borders. x = 1 maps to width
            // and is clamped inward just like the horizontal lines.
            canvas.drawLine(tempValue, 0f, tempValue, height.toFloat(), gridLinePaint)
        }
        // The dash effect is set on the shared grid paint only for this loop and cleared at the
        // end, so solid lines on the next frame stay solid.
        gridLinePaint.pathEffect = dashedPathEffect
        // Dashed positions are not clamped, so a line at exactly 0 or 1 sits on the view edge.
        verticalLines.filter { it.lineType == PlotVerticalLineType.DASHED }.map { it.point }.forEach { value ->
            val translatedX = translateX(value)
            path.reset()
            path.moveTo(translatedX, 0f)
            path.lineTo(translatedX, height.toFloat())
            canvas.drawPath(path, gridLinePaint)
        }
        gridLinePaint.pathEffect = null

        // LINES AND GRADIENTS -----------------------------------------------------------------------------------------------------------------------------------

        for(pointSection in pointSections) {
            // Each section is drawn separately, so no segment joins the last point of one section
            // to the first of the next. A single-point section draws no segment.
            if (pointSection.size > 1) {
                for (i in 0 until pointSection.size - 1) {
                    val startPoint = pointSection[i]
                    val endPoint = pointSection[i + 1]
                    drawColoredLineWithGradient(startPoint, endPoint, canvas)
                }
            }
        }

        // DOTS -----------------------------------------------------------------------------------------------------------------------------------

        if(showsDots) {
            pointSections.flatten().forEach { point ->
                drawDot(point, canvas)
            }
        } else {
            // With dots hidden, single-point sections still get a dot, because they have no
            // segment to show them.
            pointSections.filter { it.size == 1 }.flatten().forEach { point ->
                drawDot(point, canvas)
            }
        }

        // POINTER -----------------------------------------------------------------------------------------------------------------------------------

        runBlocking {
            // The lock is held while the pointer is read and drawn. A setter clearing it at the
            // same time blocks in runBlocking until this frame's pointer is done.
            pointerValueMutex.withLock{
                pointerValue?.also { pointer ->
                    val gradient = shaderForValue(pointer.y, GradientType.RADIAL)
                    val translatedPoint = translatePoint(pointer)
                    drawPointer(translatedPoint, gradient, canvas)
                }
            }
        }
    }

    private fun drawColoredLineWithGradient(startPoint: Point, endPoint: Point, canvas: Canvas) {

        // find all y intersections for horizontal thresholds
        val intersectionYs = zoneYs.mapNotNull { zone ->
            lineIntersectionY(startPoint, endPoint, zone)
        }
        // Each zone boundary the segment crosses adds a split point. Example: start (0.1, 0.2),
        // end (0.3, 0.6) and zone 0.4 give an intersection at (0.2, 0.4), so the pieces are
        // 0.1..0.2 and 0.2..0.3.
        val allPoints = arrayOf(startPoint, endPoint) + intersectionYs
        if(intersectionYs.isNotEmpty() && allPoints.size > 1) {
            // Sorting by x keeps the split points in drawing order along the segment.
            allPoints.sortBy { it.x }
        }

        drawColoredGradientLines(allPoints, canvas)
    }

    private fun drawColoredGradientLines(points: Array<Point>, canvas: Canvas) {
        for(i in 0 until points.size - 1) {

            val startPoint = points[i]
            val endPoint = points[i + 1]

            // Each piece lies within one zone band, so the y midpoint chooses its color. For y 0.2
            // and 0.4 the midpoint is 0.3.
            val lowerY = min(startPoint.y, endPoint.y)
            val deltaY = abs(startPoint.y - endPoint.y)
            val halfDeltaY = deltaY / 2.0

            val midY = lowerY + halfDeltaY
            val midYFloat = midY.toFloat()

            val color = colorForValue(midYFloat)

            val scaledStartPoint = translatePoint(startPoint)
            val scaledEndPoint = translatePoint(endPoint)

            // Colored Line
            linePaint.color = if(showsDots) Color.argb(128, Color.red(color), Color.green(color), Color.blue(color)) else color
            canvas.drawLine(scaledStartPoint.x, scaledStartPoint.y, scaledEndPoint.x, scaledEndPoint.y, linePaint)

            // Gradient
            val gradient = shaderForValue(midYFloat, GradientType.LINEAR)
            // The gradient is defined from y 0 to 1. Scaling it by height stretches it over the
            // whole view, so its fade depends on the screen y and not on the segment.
            scaleMatrix.setScale(1f, height.toFloat())
            gradient.setLocalMatrix(scaleMatrix)
            gradientPaint.shader = gradient
            // The fill is a trapezoid running from the segment straight down to the view's bottom
            // edge.
            path.reset()
            path.moveTo(scaledStartPoint.x, scaledStartPoint.y)
            path.lineTo(scaledEndPoint.x, scaledEndPoint.y)
            path.lineTo(scaledEndPoint.x, height.toFloat())
            path.lineTo(scaledStartPoint.x, height.toFloat())
            path.close()
            canvas.drawPath(path, gradientPaint)
        }
    }

    private fun drawDot(point: Point, canvas: Canvas) {
        val color = colorForValue(point.y)
        val translatedPoint = translatePoint(point)
        dotPaint.color = color
        canvas.drawCircle(translatedPoint.x, translatedPoint.y, dotRadius.dpToPx().toFloat(), dotPaint)
    }

    fun drawPointer(point: Point, gradientShader: Shader, canvas: Canvas) {
        val scaledRadius = pointerRadius.dpToPx().toFloat()

        // The radial shader has unit radius at the origin. It is scaled to the pointer radius in
        // pixels and moved to the point. The shader object is shared per zone, so its local matrix
        // is overwritten on each draw.
        scaleMatrix.reset()
        scaleMatrix.setScale(scaledRadius, scaledRadius)
        scaleMatrix.postTranslate(point.x, point.y)
        gradientShader.setLocalMatrix(scaleMatrix)
        gradientPaint.shader = gradientShader
        canvas.drawCircle(point.x, point.y, scaledRadius, gradientPaint)
    }

    private fun colorForValue(value: Float): Int {
        // The first zone whose value exceeds the input wins, otherwise the highest zone, otherwise
        // chartColor. With zones 0.3 and 0.7, an input of 0.5 picks 0.7, and 0.9 also falls back
        // to 0.7. This walks zones as assigned, unsorted and unfiltered, so list order affects the
        // match.
        val zone = zones.firstOrNull { value < it.value } ?: zones.maxByOrNull { it.value }
        return zone?.color ?: chartColor
    }

    fun shaderForValue(value: Float, gradientType: GradientType): Shader {
        return when(gradientType) {
            GradientType.LINEAR -> {
                // The same lookup rule as colorForValue, but over the sorted and filtered shader
                // lists built in the zones setter.
                zoneLinearGradients.firstOrNull { value < it.value }?.gradient
                    ?: zoneLinearGradients.maxByOrNull { it.value }?.gradient
                    ?: chartLinearGradient
            }
            else -> {
                zoneRadialGradients.firstOrNull { value < it.value }?.gradient
                    ?: zoneRadialGradients.maxByOrNull { it.value }?.gradient
                    ?: chartRadialGradient
            }
        }
    }

    private fun makeLinearGradientForColor(color: Int): LinearGradient {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // A unit vertical gradient from opaque color at 0 to alpha 26 at 1. Callers scale it to
        // pixels through a local matrix.
        return LinearGradient(
            0f, 0f, 0f, 1f, intArrayOf(
                Color.argb(255, r, g, b),
                Color.argb(26, r, g, b)
            ), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        )
    }

    private fun makeRadialGradientForColor(color: Int): RadialGradient {
        // A unit-radius gradient that holds the color solid to 10% of the radius, then fades to
        // transparent by 90%.
        return RadialGradient(0f, 0f, 1f, intArrayOf(color, Color.TRANSPARENT), floatArrayOf(0.1f, 0.9f), Shader.TileMode.CLAMP)
    }

    private var zoneYs: List<Float> = listOf()
    private var zoneLinearGradients: List<ZoneShader> = listOf()
    private var zoneRadialGradients: List<ZoneShader> = listOf()

    var zones: List<Zone> = listOf()
        set(value) {
            // Zones at Float.MAX_VALUE or below 0 are dropped from the split points and shaders.
            // The unfiltered list is still stored for colorForValue.
            val sortedFiltered = value.filter { it.value != Float.MAX_VALUE && it.value >= 0f }.sortedBy { it.value }
            field = value
            zoneYs = sortedFiltered.map { it.value }
            zoneLinearGradients = sortedFiltered.map { ZoneShader(it.value, makeLinearGradientForColor(it.color)) }
            zoneRadialGradients = sortedFiltered.map { ZoneShader(it.value, makeRadialGradientForColor(it.color)) }
            postInvalidate()
        }

    var gridColor = Color.LTGRAY
        set(value) {
            field = value
            gridLinePaint.color = value
            postInvalidate()
        }
    var chartColor = Color.BLACK
        set(value) {
            field = value
            chartLinearGradient = makeLinearGradientForColor(value)
            // chartColor already holds the new value here, so both gradients use the same color.
            chartRadialGradient = makeRadialGradientForColor(chartColor)
            postInvalidate()
        }

    var showsDots = true
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Property initializers run in declaration order, and chartColor is declared earlier, so it is
     * already set here. Its setter is not run for the initial value.
     */
    private var chartLinearGradient: LinearGradient = makeLinearGradientForColor(chartColor)
    private var chartRadialGradient: RadialGradient = makeRadialGradientForColor(chartColor)

    var pointerValue: Point? = null
        set(value) {
            // Only clearing the pointer takes the lock, so a frame mid-draw finishes before the
            // pointer disappears. Non-null assignments skip it.
            if(value == null) {
                runBlocking {
                    pointerValueMutex.withLock {
                        field = value
                        postInvalidate()
                    }
                }
            } else {
                field = value
                postInvalidate()
            }
        }

    var horizontalLines: List<Float> = listOf()
        set(value) {
            field = value
            postInvalidate()
        }

    var verticalLines: List<PlotVerticalLine> = listOf()
        set(value) {
            field = value
            postInvalidate()
        }

    var pointSections: List<List<Point>> = listOf()
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * The sizes are in dp and are converted by dpToPx where they are used.
     */
    private var gridLineWidth = 1f
    private var lineWidth = 2f
    private var dotRadius = 2f
    private var pointerRadius = 8f

    /**
     * Stroke widths are converted once, at construction.
     */
    private val gridLinePaint = Paint().apply { style = Paint.Style.STROKE; color = gridColor; strokeWidth = gridLineWidth.dpToPx().toFloat() }
    private val linePaint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = lineWidth.dpToPx().toFloat() }
    private val dotPaint = Paint().apply { style = Paint.Style.FILL; }
    private val gradientPaint = Paint().apply { style = Paint.Style.FILL; }
    private val path = Path()
    /**
     * The dash pattern is 5 dp on and 4 dp off.
     */
    private val dashedPathEffect = DashPathEffect(floatArrayOf(5.dpToPx().toFloat(), 4.dpToPx().toFloat()), 0f)

    private val scaleMatrix = Matrix()

    val pointerValueMutex = Mutex()

    fun translateX(x: Float): Float {
        // Example: width 1000 and x 0.25 give 250 px.
        return width * x
    }

    private fun translateY(y: Float): Float {
        // The y axis is flipped. With height 400, y 0.75 gives 100 px from the top.
        return (height * (1.0 - y)).toFloat()
    }

    private fun translatePoint(p: Point): Point {
        return Point(translateX(p.x), translateY(p.y))
    }

    /**
     * Returns where segment p1-p2 crosses the horizontal line y = staticY. p3 and p4 only give
     * that line's direction, so any x values would do.
     */
    private fun lineIntersectionY(p1: Point, p2: Point, staticY: Float): Point? {
        val p3 = Point(0f, staticY)
        val p4 = Point(1f, staticY)

        // With p3 and p4 horizontal, this reduces to -(p2.y - p1.y). It is zero exactly when the
        // segment is flat.
        val denominator = (p2.x - p1.x) * (p4.y - p3.y) - (p2.y - p1.y) * (p4.x - p3.x)
        if (denominator == 0f) return null // Avoid calculations when the lines are parallel or coincident.

        val ua = ((p3.x - p1.x) * (p4.y - p3.y) - (p3.y - p1.y) * (p4.x - p3.x)) / denominator
        // ua is the fraction along p1 to p2. The endpoints count as inside, so a zone equal to an
        // endpoint's y repeats that point and gives a zero-length piece.
        if (ua < 0 || ua > 1) return null // Intersection doesn't lie on the segment.

        val intersectX = p1.x + ua * (p2.x - p1.x)
        return Point(intersectX, staticY)
    }
}
