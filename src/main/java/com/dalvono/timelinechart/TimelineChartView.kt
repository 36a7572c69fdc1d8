/*
 * Shows a horizontally scrolling, zoomable time chart whose visible window ends at currentDate and
 * spans visibleTimeInterval, with data, bounds, axis labels, zones and markers pulled from a
 * DataSource. reloadData settles the bounds and static content, then reload(date) recomputes grid
 * lines, plot points, the pointer and marker positions for a given right-edge date and hands them
 * to the child TimelineChartPlotView. Scroll, fling and pinch gestures turn pixel or scale changes
 * into a new date or interval through calculateNewCurrentDate, which also decides isInRealtime.
 * Reloads requested during a gesture are postponed through isReloadDataDeferred and run when the
 * gesture ends. dispatchDraw paints time labels, axis labels, the pointer and marker buttons, then
 * the children on top.
 */
package com.dalvono.timelinechart

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dalvono.timelinechart.data.AxisValue
import com.dalvono.timelinechart.data.Coordinate
import com.dalvono.timelinechart.data.Marker
import com.dalvono.timelinechart.data.Zone
import com.dalvono.timelinechart.util.Util
import com.dalvono.timelinechart.util.currentLocalTime
import com.dalvono.timelinechart.util.dpToPx
import org.joda.time.DateTimeFieldType
import org.joda.time.DurationFieldType
import org.joda.time.LocalDateTime
import org.joda.time.Seconds
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A ViewGroup with two children, the plot view inset by plotInsets and the go button; it listens
 * to its own gesture detectors.
 */
class TimelineChartView : ViewGroup, GestureDetector.OnGestureListener,
    ScaleGestureDetector.OnScaleGestureListener {

    // region Data Source

    interface DataSource {
        /**
         * Padding around the fetched range is one and a half times this interval on each side; see
         * dateRange.
         */
        fun timelineChartViewPrefetchInterval(view: TimelineChartView): Seconds
        /**
         * The lower bound is pulled back to at most upperBound minus visibleTimeInterval, so the
         * chart always has at least one full window.
         */
        fun timelineChartViewLowerBoundDate(view: TimelineChartView): LocalDateTime
        /**
         * Milliseconds are dropped from the returned date; without a data source currentDate is
         * used.
         */
        fun timelineChartViewUpperBoundDate(view: TimelineChartView): LocalDateTime
        /**
         * Each inner list is plotted as its own point section, with x from positionForDate against
         * the current right-edge date and y taken from Coordinate.value.
         */
        fun timelineChartViewCoordinateSections(view: TimelineChartView, dateRange: Pair<LocalDateTime, LocalDateTime>): List<List<Coordinate>>
        fun timelineChartViewAxisValues(view: TimelineChartView): List<AxisValue>
        fun timelineChartViewZones(view: TimelineChartView): List<Zone>
        /**
         * Markers without a dateTime are dropped before being turned into buttons.
         */
        fun timelineChartViewMarkers(view: TimelineChartView, dateRange: Pair<LocalDateTime, LocalDateTime>): List<Marker>
    }

    /**
     * Assigning a source triggers a full reload right away, so the source must be ready to answer
     * on assignment.
     */
    var dataSource: DataSource? = null
        set(value) {
            field = value
            reloadData()
        }

    // endregion Data source

    // region Delegate

    interface Delegate {
        /**
         * All callbacks default to no-ops, so an implementer overrides only what it needs.
         */
        fun timelineChartViewDidScroll(view: TimelineChartView) {}
        fun timelineChartViewDidEndScroll(view: TimelineChartView) {}
        fun timelineChartViewDidZoom(view: TimelineChartView) {}
        fun timelineChartViewDidEndZoom(view: TimelineChartView) {}
        /**
         * Fired from onSingleTapUp for the first marker whose circle contains the tap.
         */
        fun timelineChartViewDidSelectMarkerButton(view: TimelineChartView, marker: Marker) {}
    }

    var delegate: Delegate? = null

    // endregion Delegate

    // region Attributes

    var currentDate: LocalDateTime = currentLocalTime()
        private set

    /**
     * True while the window is pinned to the upper bound; reloadData then moves currentDate to the
     * current local time.
     */
    var isInRealtime: Boolean = true
        private set

    var font: Typeface = Typeface.DEFAULT
        set(value) {
            field = value
            textPaint.typeface = value
            markerTextPaint.typeface = value
            postInvalidate()
        }

    var textColor: Int = Color.LTGRAY
        set(value) {
            field = value
            textPaint.color = value
            postInvalidate()
        }

    /**
     * Changes layout as well as drawing because label heights are taken from this size.
     */
    var textSize: Float = 32f
        set(value) {
            field = value
            textPaint.textSize = value
            requestLayout()
        }

    /**
     * Values are in dp and converted at layout time.
     */
    var plotInsets = EdgeInsets(20, 40, 50, 30)
        set(value) {
            field = value
            requestLayout()
        }

    var showsPointer: Boolean = true
        set(value) {
            field = value
            postInvalidate()
        }

    var showDots: Boolean = true
        set(value) {
            field = value
            plotView.showsDots = value
            postInvalidate()
        }

    /**
     * Width of the window in seconds; reloadData and onScale clamp it between the min and max
     * below.
     */
    var visibleTimeInterval: Seconds = Seconds.seconds(60 * 60)
        private set

    var minVisibleTimeInterval: Seconds = Seconds.seconds(60 * 15)
        private set

    var maxVisibleTimeInterval: Seconds = Seconds.seconds(60 * 60 * 8)
        private set

    var markerSize: Float = 24f
        set(value) {
            field = value
            postInvalidate()
        }

    var markerTopPadding: Float = 10f
        set(value) {
            field = value
            postInvalidate()
        }

    var markerLightBackgroundColor: Int = Color.LTGRAY
        set(value) {
            field = value
            postInvalidate()
        }

    var markerDarkBackgroundColor: Int = Color.BLACK
        set(value) {
            field = value
            postInvalidate()
        }

    var markerLightTextColor: Int = Color.LTGRAY
        set(value) {
            field = value
            postInvalidate()
        }

    var markerDarkTextColor: Int = Color.WHITE
        set(value) {
            field = value
            postInvalidate()
        }

    var goButtonBackgroundColor: Int = Color.WHITE
        set(value) {
            field = value
            goButton.backgroundTintList = ColorStateList.valueOf(value)
        }

    /**
     * Reloads because the go button is only shown when an icon is set.
     */
    var goButtonIconDrawable: Drawable? = null
        set(value) {
            field = value
            goButton.setImageDrawable(value)
            reloadData()
        }

    private val textPaint = Paint().apply {
        textSize = this@TimelineChartView.textSize
        textAlign = Paint.Align.LEFT
        color = this@TimelineChartView.textColor
        typeface = this@TimelineChartView.font
    }

    private val markerTextPaint = Paint().apply {
        // Marker labels use half the marker diameter in pixels.
        textSize = this@TimelineChartView.markerSize.dpToPx() / 2f
        textAlign = Paint.Align.CENTER
        color = this@TimelineChartView.markerLightTextColor
        typeface = this@TimelineChartView.font
    }

    private val circlePaint = Paint().apply {
        style = Paint.Style.FILL
    }

    var gridColor: Int
        get() = plotView.gridColor
        set(value) {
            plotView.gridColor = value
        }

    private val timeFormatterPattern = "hh:mm a"
    private val dayFormatterPattern = "EEE"

    /**
     * Set by reload from the view style: the preferred interval for that style divided by
     * numberOfColumns.
     */
    private var columnTimeInterval = Seconds.seconds(1)
    private var numberOfColumns = 1

    private lateinit var plotView: TimelineChartPlotView
    private lateinit var goButton: FloatingActionButton
    private lateinit var uiUpdateHandler: Handler

    private var axisValues: List<AxisValue> = listOf()
    /**
     * Ordered from the right edge leftwards, as timeGridLines builds them.
     */
    private var timeGridLines: List<TimeGridLine> = listOf()
    private var markerButtons: List<MarkerButton> = listOf()

    /**
     * Both bounds are recomputed in reloadData; calculateNewCurrentDate keeps scrolling inside
     * them.
     */
    private var upperBoundDate = currentLocalTime()
    private var lowerBoundDate = currentLocalTime()

    private val gestureDetector = GestureDetector(context, this)
    private val scaleGestureDetector = ScaleGestureDetector(context, this)

    /**
     * Each assignment notifies the delegate, so setting true again during a gesture reports
     * another scroll.
     */
    private var isUserScrolling: Boolean = false
        set(value) {
            field = value
            if (value) {
                delegate?.timelineChartViewDidScroll(this)
            } else {
                delegate?.timelineChartViewDidEndScroll(this)
            }
        }

    private var isUserPinching: Boolean = false
        set(value) {
            field = value
            if (value) {
                delegate?.timelineChartViewDidZoom(this)
            } else {
                delegate?.timelineChartViewDidEndZoom(this)
            }
        }

    private var swipeAnimator: Animator? = null
    /**
     * Last date reached by a running swipe animation; stopSwipe uses it to settle an interrupted
     * swipe.
     */
    private var swipeNewDate: LocalDateTime? = null
    /**
     * Set when reloadData is called mid-gesture; the gesture's end runs the full reload instead of
     * a plain reposition.
     */
    private var isReloadDataDeferred = false

    // endregion Attributes

    // region Init

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    /**
     * Builds the two children in the order plot view then go button, so the button is drawn above
     * the plot.
     */
    private fun init(context: Context) {
        plotView = TimelineChartPlotView(context)
        addView(plotView)

        goButton = FloatingActionButton(context)
        goButton.visibility = View.GONE
        this.goButtonBackgroundColor = Color.WHITE
        goButton.setRippleColor(ColorStateList.valueOf(Color.LTGRAY))
        goButton.setCustomSize(32.dpToPx())
        addView(goButton)

        // Tapping the go button cancels any swipe and jumps back to the live right edge.
        goButton.setOnClickListener {
            stopSwipe()
            isInRealtime = true
            reloadData()
        }

        // Posts go-button visibility changes to the main looper; on API 28 and above the handler
        // posts asynchronous messages.
        uiUpdateHandler = if (Build.VERSION.SDK_INT >= 28) {
            Handler.createAsync(context.mainLooper)
        } else {
            Handler(context.mainLooper)
        }
    }

    /**
     * Keeps the plot child's background matching the container.
     */
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        plotView.setBackgroundColor(color)
    }

    // endregion Init

    // region Drawing & Layout

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each side is at least 150 dp whatever the measure spec allows.
        val defaultWidth: Int = ViewGroup.getDefaultSize(this.suggestedMinimumWidth, widthMeasureSpec)
        val defaultHeight: Int = ViewGroup.getDefaultSize(this.suggestedMinimumHeight, heightMeasureSpec)

        this.setMeasuredDimension(max(150.dpToPx(), defaultWidth), max(150.dpToPx(), defaultHeight))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The plot fills this view minus the dp insets on each side, in this view's own
        // coordinates.
        plotView.layout(
            plotInsets.l.dpToPx(),
            plotInsets.t.dpToPx(),
            r - l - plotInsets.r.dpToPx(),
            b - t - plotInsets.b.dpToPx()
        )

        // Zero specs are UNSPECIFIED, so the button reports its own size from setCustomSize.
        goButton.measure(0, 0)

        val buttonWidth = goButton.measuredWidth
        // The button is centred on the plot's right edge and vertically in the middle of the plot.
        val left = plotView.right - (buttonWidth / 2)
        val top = plotView.top + (plotView.bottom - plotView.top) / 2 - buttonWidth / 2

        goButton.layout(left, top, left + buttonWidth, top + buttonWidth)
    }

    /**
     * Painted before super.dispatchDraw, so the plot view and go button are drawn over these
     * labels and markers.
     */
    override fun dispatchDraw(canvas: Canvas?) {

        canvas?.let { canvas ->

            for (timeRect in validTimeRects()) {
                drawText(timeRect.time, timeRect.alpha, timeRect.rect.left.toFloat(), timeRect.rect.bottom.toFloat(), canvas)
            }

            for (axisValue in axisValues) {
                val textHeight = textSize
                val x = (plotView.right + 10).toFloat()
                // Axis value 1 maps to the plot top and 0 to its bottom; for example top 100,
                // height 400, value 0.75 and text size 32 give y 184 and a baseline at 216. The
                // clamps keep the label inside the plot's vertical span.
                var y = (plotView.top + plotView.height * (1.0 - axisValue.value) - textHeight / 2).toFloat()
                y = Math.max(y, plotView.top.toFloat())
                y = Math.min(y, 1f * plotView.bottom - textHeight)

                drawText(axisValue.text, 1f, x + 4.dpToPx(), y + textHeight, canvas)
            }

            plotView.pointerValue?.let { pointerValue ->
                if (pointerValue.x - 1f < 0.01f) {
                    val x = plotView.right * pointerValue.x
                    val y = plotView.top + plotView.height * (1f - pointerValue.y)
                    val shader = plotView.shaderForValue(pointerValue.y, GradientType.RADIAL)

                    println(shader.toString())

                    plotView.drawPointer(Point(x, y), shader, canvas)
                }
            }

            for (button in markerButtons) {
                val buttonSize = markerSize.dpToPx()
                val buttonTopPadding = markerTopPadding.dpToPx()

                // translateX is given the marker's 0 to 1 position; markers outside the plot's
                // horizontal span are skipped.
                val x = plotView.left + plotView.translateX(button.value)

                if (x < plotView.left || x > plotView.right) {
                    continue
                }

                val center = Point(x, 1f * buttonTopPadding + buttonSize / 2)

                drawMarkerBackgroundCircle(button.marker.style, center.x, center.y, canvas)

                // A marker with an icon shows the bitmap; otherwise its title is written in the
                // circle.
                button.marker.icon?.let { icon ->
                    drawMarkerBitmapImage(icon, 1f * center.x - buttonSize / 2, 1f * buttonTopPadding, canvas)
                } ?: run {
                    drawMarkerText(button.marker.title, center.x, center.y, button.marker.style, canvas)
                }
            }

            super.dispatchDraw(canvas)
        }
    }

    private fun drawText(text: String, alpha: Float, x: Float, y: Float, canvas: Canvas) {

        // Keeps the RGB of textColor and replaces its alpha, so an alpha of 0.5 gives a
        // half-transparent label.
        textPaint.color = Color.argb(
            (alpha * 255).toInt(),
            (textColor shr 16) and 0xFF,
            (textColor shr 8) and 0xFF,
            (textColor shr 0) and 0xFF
        )

        canvas.drawText(text, x, y, textPaint)
    }

    private fun drawMarkerText(text: String, cx: Float, cy: Float, style: MarkerStyle, canvas: Canvas) {
        markerTextPaint.color = if (style == MarkerStyle.LIGHT) markerLightTextColor else markerDarkTextColor
        // Moves the baseline down by half the text's ascent-plus-descent so the glyphs are centred
        // vertically on cy.
        val yOffset = cy - (markerTextPaint.ascent() + markerTextPaint.descent()) / 2

        canvas.drawText(text, cx, yOffset, markerTextPaint)
    }

    private fun drawMarkerBitmapImage(image: Bitmap, left: Float, top: Float, canvas: Canvas) {
        val rect = Rect(left.toInt(), top.toInt(), (left + markerSize.dpToPx()).toInt(), (top + markerSize.dpToPx()).toInt())
        // The bitmap is drawn in the marker's square shrunk by 5 px on every side.
        rect.inset(5, 5)

        canvas.drawBitmap(image, null, rect, null)
    }

    private fun drawMarkerBackgroundCircle(style: MarkerStyle, cx: Float, cy: Float, canvas: Canvas) {
        circlePaint.color = if (style == MarkerStyle.LIGHT) markerLightBackgroundColor else markerDarkBackgroundColor
        canvas.drawCircle(cx, cy, markerSize.dpToPx().toFloat() / 2, circlePaint)
    }

    /**
     * Builds one label rect per SOLID or DASHED_WITH_TEXT grid line, placed below the plot and
     * centred on the line.
     */
    private fun validTimeRects(): List<TimeRect> {
        val rects: MutableList<TimeRect> = mutableListOf()
        val offset = 6.dpToPx()

        for (timeGridLine in timeGridLines.filter { it.lineType != TimeGridLineType.DASHED }) {

            val timeString = timeStringForDate(timeGridLine.date)
            val width = textPaint.measureText(timeString)
            val height = textSize
            val left = plotView.left + (timeGridLine.position * plotView.width) - width / 2
            var alpha = 1f

            // The label is pushed inside the plot's horizontal span; the alpha drops by the shift
            // divided by the label width, so a label 80 px wide shifted 20 px has alpha 0.75 and
            // one shifted 80 px or more is invisible.
            var validLeft = Math.max(1f * plotView.left, left)
            validLeft = Math.min(validLeft, 1f * plotView.right - width)

            if (left > validLeft || left < validLeft) {
                val scrollMovedWidth = Math.abs(validLeft - left)
                val alphaFactor = min(1f, scrollMovedWidth / width)
                alpha -= alphaFactor
            }

            val rect = Rect(validLeft.toInt(), plotView.bottom + offset, (validLeft + width).toInt(), plotView.bottom + offset + height.toInt())

            rects.add(TimeRect(timeString, rect, alpha))
        }

        // The input runs right to left: the first trim drops rightmost labels while they overlap
        // their neighbour, and after reversing the second trim drops overlapping leftmost labels.
        // The result runs left to right.
        return trimmedLeftTimeRects(trimmedLeftTimeRects(rects).reversed())
    }

    // endregion Drawing & Layout

    // region Data loading

    fun setMinMaxVisibleTimeInterval(min: Seconds, max: Seconds) {

        // Equal values are accepted and pin the interval to a single width.
        if (min.isGreaterThan(max)) {
            throw IllegalArgumentException("$min > $max")
        }

        minVisibleTimeInterval = min
        maxVisibleTimeInterval = max

        reloadData()
    }

    /**
     * The interval is clamped in reloadData, so out-of-range values are silently adjusted.
     */
    fun setVisibleTimeInterval(interval: Seconds, isInRealtime: Boolean) {
        this.visibleTimeInterval = interval
        this.isInRealtime = isInRealtime

        reloadData()
    }

    /**
     * Full reload: clamps the interval, refreshes the date bounds, axis values and zones, then
     * repositions everything at currentDate.
     */
    fun reloadData() {

        // Reloading mid-gesture would reset the date under the user's finger; the request is
        // remembered and run by deferredReloadData.
        if (isUserScrolling || isUserPinching) { // do not reload data while user is scrolling or pinching
            isReloadDataDeferred = true
            return
        }

        clampVisibleTimeInterval()

        if (isInRealtime) {
            currentDate = currentLocalTime()
        }

        upperBoundDate = dataSource?.timelineChartViewUpperBoundDate(this) ?: currentDate
        upperBoundDate = upperBoundDate.withMillisOfSecond(0)

        // currentDate never lies past the upper bound.
        if (currentDate.isAfter(upperBoundDate)) {
            currentDate = upperBoundDate
        }

        // Lower bound is at most one full window before the upper bound.
        val minBoundDate = upperBoundDate.minus(visibleTimeInterval)
        lowerBoundDate = dataSource?.timelineChartViewLowerBoundDate(this) ?: minBoundDate
        if (lowerBoundDate.isAfter(minBoundDate)) lowerBoundDate = minBoundDate

        axisValues = dataSource?.timelineChartViewAxisValues(this) ?: listOf()
        plotView.horizontalLines = axisValues.map { it.value }

        val zones = dataSource?.timelineChartViewZones(this) ?: listOf()
        plotView.zones = zones

        reload(currentDate)
    }

    /**
     * Repositions all date-dependent content for a right-edge date without touching the bounds;
     * gestures call it on every frame.
     */
    private fun reload(date: LocalDateTime) {
        // The go button appears only with an icon and when the shown date is more than 30 seconds
        // behind the upper bound.
        setGoButtonVisible(this.goButtonIconDrawable != null && Seconds.secondsBetween(date, upperBoundDate).isGreaterThan(Seconds.seconds(30)))

        // Grid lines
        val style = ViewStyle.styleFromVisibleTimeInterval(visibleTimeInterval)
        this.numberOfColumns = when (style) {
            ViewStyle.MINUTES -> 6
            ViewStyle.HOURS -> 3
            ViewStyle.DAYS -> 2
        }
        this.columnTimeInterval = style.preferredVisibleTimeInterval().dividedBy(numberOfColumns)

        // Requires columnTimeInterval to be set first, since the grid walk steps by it.
        this.timeGridLines = timeGridLines(date, style)

        plotView.verticalLines = timeGridLines.map {
            PlotVerticalLine(it.position, if (it.lineType == TimeGridLineType.SOLID) PlotVerticalLineType.SOLID else PlotVerticalLineType.DASHED)
        }

        val dateRange = dateRange(date)
        val sections: List<List<Coordinate>> = dataSource?.timelineChartViewCoordinateSections(this, dateRange) ?: listOf()
        val pointSections: MutableList<List<Point>> = mutableListOf()

        // Ends up as the last point, in section order, whose coordinate lies less than 60 seconds
        // before now or anywhere after it.
        var pointerValue: Point? = null
        val now = currentLocalTime()
        for (coordinateSections in sections) {
            val points = mutableListOf<Point>()
            for (coordinate in coordinateSections) {
                val point = Point(positionForDate(coordinate.dateTime, date), coordinate.value)

                if (Seconds.secondsBetween(coordinate.dateTime, now).isLessThan(Seconds.seconds(60))) {
                    pointerValue = point
                }

                points.add(point)
            }
            pointSections.add(points)
        }

        plotView.pointSections = pointSections

        if (this.showsPointer && pointerValue != null) {
            plotView.pointerValue = pointerValue

            // A pointer outside the 0 to 1 vertical range is hidden, unless the plot view's
            // pointerValueMutex reports it is locked.
            if (pointerValue.y > 1 || pointerValue.y < 0) {
                if (!plotView.pointerValueMutex.isLocked) {
                    plotView.pointerValue = null
                }
            }
        } else {
            plotView.pointerValue = null
        }

        reloadMarkersFor(date, dateRange.first, dateRange.second)

        postInvalidate()
    }

    private fun setGoButtonVisible(visible: Boolean) {
        uiUpdateHandler.post {
            goButton.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun reloadMarkersFor(date: LocalDateTime, lowerDate: LocalDateTime, upperDate: LocalDateTime) {

        val markers = dataSource?.timelineChartViewMarkers(this, Pair(lowerDate, upperDate)) ?: listOf()

        markerButtons = markers.mapNotNull {
            it.dateTime?.let { markerDateTime ->
                MarkerButton(it, positionForDate(markerDateTime, date))
            }
        }
    }

    /**
     * With a prefetch of 600 s and a 3600 s window the range is date minus 4500 s to date plus 900
     * s; without a data source it is exactly the visible window.
     */
    private fun dateRange(date: LocalDateTime): Pair<LocalDateTime, LocalDateTime> {
        val interval = dataSource?.timelineChartViewPrefetchInterval(this) ?: Seconds.seconds(0)

        val padding: Seconds = interval.multipliedBy(3).dividedBy(2)
        val lower: LocalDateTime = date.minus(padding).minus(visibleTimeInterval)
        val upper: LocalDateTime = date.plus(padding)

        return Pair(lower, upper)
    }

    /**
     * Walks leftwards from the first boundary before date plus one column, which lies at or beyond
     * the right edge, to the first line at or left of the left edge; that last line is still added
     * because the loop tests after adding.
     */
    private fun timeGridLines(date: LocalDateTime, style: ViewStyle): List<TimeGridLine> {

        val timeGridLines: MutableList<TimeGridLine> = mutableListOf()
        var value: LocalDateTime = boundaryDateEarlierThan(date.plus(columnTimeInterval), style)
        var position = 1f

        while (position > 0f) {
            val lineType: TimeGridLineType = when (style) {
                ViewStyle.MINUTES -> {
                    val minute: Int = value.get(DateTimeFieldType.minuteOfHour())
                    // In minute style, for example, 10:20 becomes dashed without a label while
                    // 10:15 and 10:30 are solid.
                    if (minute % 5 == 0 && minute % 15 != 0) TimeGridLineType.DASHED else TimeGridLineType.SOLID
                }
                ViewStyle.HOURS -> {
                    val hour: Int = value.get(DateTimeFieldType.hourOfDay())
                    // Hours that are multiples of 6 are solid; other hours are dashed with a
                    // label.
                    if (hour % 6 == 0) TimeGridLineType.SOLID else TimeGridLineType.DASHED_WITH_TEXT
                }
                ViewStyle.DAYS -> {
                    val hour: Int = value.get(DateTimeFieldType.hourOfDay())
                    if (hour == 12) TimeGridLineType.DASHED_WITH_TEXT else TimeGridLineType.SOLID
                }
            }

            position = positionForDate(value, date)
            timeGridLines.add(TimeGridLine(value, position, lineType))
            value = boundaryDateEarlierThan(value, style)
        }

        return timeGridLines
    }

    /**
     * Returns the last multiple of columnTimeInterval strictly before date. With a 600 s column,
     * 10:23:15 in minute style gives 23×60+15 = 1395 s, remainder 195, result 10:20:00; 10:20:00
     * has remainder 0 and steps a full column back to 10:10:00.
     */
    private fun boundaryDateEarlierThan(date: LocalDateTime, style: ViewStyle): LocalDateTime {

        val seconds: Int = date.get(DateTimeFieldType.secondOfMinute()).let {
            when (style) {
                ViewStyle.MINUTES -> {
                    val minute: Int = date.get(DateTimeFieldType.minuteOfHour())
                    minute * 60 + it
                }
                ViewStyle.HOURS, ViewStyle.DAYS -> {
                    val minute: Int = date.get(DateTimeFieldType.minuteOfHour())
                    val hour: Int = date.get(DateTimeFieldType.hourOfDay())
                    (hour + 24) * 60 * 60 + minute * 60 + it
                }
            }
        }

        val remainder = seconds % columnTimeInterval.get(DurationFieldType.seconds())
        return if (remainder == 0) {
            date.minus(columnTimeInterval)
        } else {
            val secondsEarlierThan = Seconds.seconds(remainder)
            date.minus(secondsEarlierThan)
        }
    }

    /**
     * Maps a date to 0 to 1 across the plot relative to the right-edge date: with a 3600 s window,
     * a date 1800 s earlier gives 0.5, an hour earlier 0, and later dates go above 1.
     */
    private fun positionForDate(date: LocalDateTime, relativeDate: LocalDateTime): Float {
        val seconds = Seconds.secondsBetween(date, relativeDate).get(DurationFieldType.seconds())

        return (1 - (1.0 / visibleTimeInterval.get(DurationFieldType.seconds())) * seconds).toFloat()
    }

    private fun clampVisibleTimeInterval() {
        if (visibleTimeInterval.isGreaterThan(maxVisibleTimeInterval)) {
            visibleTimeInterval = maxVisibleTimeInterval
        } else if (visibleTimeInterval.isLessThan(minVisibleTimeInterval)) {
            visibleTimeInterval = minVisibleTimeInterval
        }
    }

    // endregion Data loading

    // region Gestures

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Scroll end is detected here because GestureDetector has no callback for the finger
        // lifting after a scroll.
        super.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isUserScrolling) {
                    isUserScrolling = false
                    if (isReloadDataDeferred) {
                        deferredReloadData()
                    }
                }
            }
        }
        // Both detectors see every event; returning true keeps the gesture stream coming to this
        // view.
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        e?.let {
            val point = Point(it.x, it.y)
            val buttonSize = markerSize.dpToPx()
            val buttonCenterY = markerTopPadding.dpToPx() + buttonSize / 2f

            for (button in markerButtons) {
                // Uses the same centre geometry as dispatchDraw, so the hit area matches the drawn
                // circle.
                val buttonCenter = Point(plotView.left + plotView.translateX(button.value), buttonCenterY)

                if (Util.distance(point, buttonCenter) <= buttonSize / 2) {
                    delegate?.timelineChartViewDidSelectMarkerButton(this, button.marker)
                    break
                }
            }
            return true
        }
        return false
    }

    override fun onDown(e: MotionEvent?): Boolean {
        // Touching the chart halts a running swipe at its current date.
        stopSwipe()
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        stopSwipe()

        // Only mainly horizontal flings faster than 1000 px/s scroll the chart; half the velocity
        // is used as the travel distance.
        if (Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 1000) {
            isUserScrolling = true
            swipeChart(velocityX / 2)
            return true
        }

        return false
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        stopSwipe()

        // Mainly vertical drags are left to the parent; horizontal ones also stop the parent from
        // stealing later events.
        if ((Math.abs(distanceX) > Math.abs(distanceY))) {
            isUserScrolling = true
            // GestureDetector reports distanceX as previous minus current position, so dragging
            // left gives a positive value and moves to later dates.
            performScrollWithTranslation(distanceX)
            parent.requestDisallowInterceptTouchEvent(true)
            return true
        }

        return false
    }

    /**
     * Animates a pixel offset from 0 to the swipe distance over 1200 ms with deceleration.
     * currentDate is not changed until the swipe ends, so each frame's value is the total offset
     * from the starting date.
     */
    private fun swipeChart(velocity: Float) {
        var velocity = velocity

        val direction = if (velocity > 0) 1f else -1f
        velocity = calculateSwipeDistance(velocity)
        var newDateFloatingPoint = 1f * direction

        stopAnimator()
        val animator = ValueAnimator.ofFloat(0f, velocity).apply {
            interpolator = DecelerateInterpolator()
            duration = 1200
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float * -1f
                newDateFloatingPoint = value
                val newDate = calculateNewCurrentDate(value)
                swipeNewDate = newDate
                reload(newDate)
            }
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            // If no frame ran, the ±1 px starting value is used, which nudges the date by at most
            // a second's worth of pixels.
            override fun onAnimationEnd(animation: Animator?) {
                val date = calculateNewCurrentDate(newDateFloatingPoint)
                stopAnimator()
                endScrollWithNewDate(date)
            }
        })
        swipeAnimator = animator
        animator.start()
    }

    private fun calculateSwipeDistance(velocity: Float): Float {
        val sign: Int = if (velocity >= 0.0) 1 else -1
        var velocity = velocity

        // Distances of 2000 px or more become 3000 px; smaller ones pass unchanged. A 5000 px/s
        // fling is halved to 2500 then capped at 3000.
        if (abs(velocity) >= 2000) {
            velocity = 2000f * 1.5f * sign
        }

        return velocity
    }

    /**
     * calculateNewCurrentDate adds to currentDate, so storing the result here makes successive
     * scroll steps accumulate.
     */
    private fun performScrollWithTranslation(xTranslation: Float) {
        isUserScrolling = true
        val date = calculateNewCurrentDate(xTranslation)
        reload(date)
        currentDate = date
    }

    private fun calculateNewCurrentDate(xTranslation: Float): LocalDateTime {
        // Converts pixels to seconds by the share of plot width: on a 1000 px plot with a 3600 s
        // window, 100 px moves 360 s.
        val xTranslationTime: Int = ((xTranslation / plotView.width.toFloat()) * visibleTimeInterval.get(DurationFieldType.seconds())).toInt()
        val newDate = currentDate.plus(Seconds.seconds(xTranslationTime))

        // Reaching the upper bound snaps to it and re-enters realtime; any other result leaves
        // realtime.
        if (newDate.compareTo(upperBoundDate) >= 0) {
            isInRealtime = true
            return upperBoundDate
        }

        isInRealtime = false

        // If the window would start before the lower bound, it is placed so it starts exactly
        // there; when that window would not end before the upper bound, the chart snaps to the
        // upper bound in realtime instead.
        if (newDate.minus(visibleTimeInterval).compareTo(lowerBoundDate) < 0) {
            val scrollOutLowerDateTimeInterval =
                lowerBoundDate.plus(visibleTimeInterval).compareTo(upperBoundDate) < 0

            if (!scrollOutLowerDateTimeInterval) {
                isInRealtime = true
                return upperBoundDate
            }

            return lowerBoundDate.plus(visibleTimeInterval)
        }

        return newDate
    }

    private fun stopAnimator() {
        swipeAnimator?.cancel()
        swipeAnimator = null
    }

    /**
     * Settles an interrupted swipe at its last animated date, which also clears the scrolling
     * state and reloads.
     */
    private fun stopSwipe() {
        stopAnimator()

        swipeNewDate?.let {
            endScrollWithNewDate(it)
        }
    }

    private fun endScrollWithNewDate(date: LocalDateTime) {
        swipeNewDate = null
        // Cleared before reloading so reloadData is not deferred again.
        isUserScrolling = false
        currentDate = date
        deferredReloadData()
    }

    /**
     * Runs the postponed full reload if one was requested during the gesture, otherwise just
     * repositions at currentDate.
     */
    private fun deferredReloadData() {
        if (isReloadDataDeferred) {
            isReloadDataDeferred = false
            reloadData()
        } else {
            reload(currentDate)
        }
    }

    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        detector?.let {
            isUserPinching = true
            val previous: Int = visibleTimeInterval.seconds
            // The interval is divided by the scale factor, so spreading fingers shortens the
            // window.
            visibleTimeInterval = Seconds.seconds((visibleTimeInterval.seconds.toFloat() / it.scaleFactor).toInt())
            clampVisibleTimeInterval()
            val difference: Int = visibleTimeInterval.seconds - previous
            // Shifting the right edge by half the interval change keeps the window's centre fixed:
            // 3600 s to 3000 s moves currentDate back 300 s, leaving the centre 1800 s before the
            // old right edge.
            val offset = Seconds.seconds(difference / 2)
            currentDate = currentDate.plus(offset)
            // A zero translation re-applies the bound clamping to the shifted date.
            currentDate = calculateNewCurrentDate(0f)
            reload(currentDate)
            return true
        }

        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        isUserPinching = true
        return true
    }

    /**
     * Pinch end runs any reload requested while pinching.
     */
    override fun onScaleEnd(detector: ScaleGestureDetector?) {
        isUserPinching = false
        deferredReloadData()
    }

    // endregion Gestures

    // region Time formatters

    private fun timeStringForDate(date: LocalDateTime): String {

        // Minute and hour styles show only the clock time; day style prefixes the short weekday.
        val style = ViewStyle.styleFromVisibleTimeInterval(visibleTimeInterval)

        val text: String = when (style) {
            ViewStyle.MINUTES, ViewStyle.HOURS -> {
                date.toString(timeFormatterPattern)
            }
            ViewStyle.DAYS -> {
                val dayDateString: String = date.toString(dayFormatterPattern)
                dayDateString + " " + date.toString(timeFormatterPattern)
            }
        }

        return text
    }

    // endregion Time formatters

    // region Helpers

    private fun trimmedLeftTimeRects(rects: List<TimeRect>): List<TimeRect> {
        // Drops leading rects while each overlaps the next one; it stops at the first
        // non-overlapping pair, so overlaps further down the list are kept.
        if (rects.size > 1) {
            if (rects[0].rect.intersects(rects[1].rect.left, rects[1].rect.top, rects[1].rect.right, rects[1].rect.bottom)) {
                return trimmedLeftTimeRects(rects.drop(1))
            }
        }
        return rects
    }

    // endregion
}
