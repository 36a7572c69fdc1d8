/*
 * Hosts a TimelineChartView and serves as its data source and delegate, feeding it temperature
 * points scaled to 0..1, coloured zones and grouped event markers. The host supplies a suspend
 * loader through setUpdateCallback and scale limits through init. When the chart asks for
 * coordinate sections, prepareCoordinates calls uploadPaginatedData, which may start a GlobalScope
 * load. That load fills allCoordinatesReversed and posts reloadData, so the chart asks again and
 * reads the new points. chartViewStyle, changed by switchChart or by zooming, sets how points are
 * thinned, how events are grouped and whether dots are drawn. Fields such as
 * allCoordinatesReversed and currentDateRange are written from background coroutines and read from
 * the chart's callbacks.
 */
package com.dalvono.ui.views.dashboard

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.dalvono.R
import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.EventMarker
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.timelinechart.MarkerStyle
import com.dalvono.timelinechart.TimelineChartView
import com.dalvono.timelinechart.ViewStyle
import com.dalvono.timelinechart.data.AxisValue
import com.dalvono.timelinechart.data.Coordinate
import com.dalvono.timelinechart.data.Marker
import com.dalvono.timelinechart.data.Zone
import com.dalvono.ui.views.ChartType
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.roundToMinutes

import java.util.EnumMap

import com.dalvono.databinding.ViewDashboardChartTabBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.joda.time.DateTimeZone
import org.joda.time.DurationFieldType
import org.joda.time.LocalDateTime
import org.joda.time.Seconds

class DashboardChartView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), TimelineChartView.DataSource, TimelineChartView.Delegate {

  /**
   * Runs the callback in a GlobalScope coroutine and stores its result; until it returns,
   * timelineChartViewLowerBoundDate falls back to 30 days before now.
   */
  fun lowerBoundDateCallback(callback: suspend () -> LocalDateTime?) {
    GlobalScope.launch { lowerBoundDateTime = callback() }
  }

  /**
   * Only stores the loader; uploadPaginatedData and updateDateRange check isInitialized, so no
   * load starts before this assignment has run.
   */
  fun setUpdateCallback(getTemp: suspend (startTime: LocalDateTime, endTime: LocalDateTime, viewStyle: ViewStyle) -> List<TemperatureData>){
    GlobalScope.launch { loadDataBetweenTimestamps = getTemp }
  }

  fun scrollToNow() {
    binding.timelineChartView.setVisibleTimeInterval(binding.timelineChartView.visibleTimeInterval, true)
  }

  /**
   * Invoked with the new style both from switchChart and when a zoom ends on a different style;
   * the setter ignores assigning the same listener again.
   */
  var onChartStyleChangedListener: ((ViewStyle) -> Unit)? = null
  set(value) {
    if (value == field)
      return
    field = value
  }
  /**
   * Receives the ids of every event in the marker the user tapped.
   */
  var onEventsSelectedListener: ((events: List<Long>) -> Unit)? = null
    set(value) {
      if (value == field)
        return
      field = value
    }

  internal lateinit var loadDataBetweenTimestamps: suspend (
    startTime: LocalDateTime,
    endTime: LocalDateTime,
    viewStyle: ViewStyle ) -> List<TemperatureData>

  /**
   * tMin and range (tMax - tMin) come from init; prepareData maps a temperature t to (t - tMin) /
   * range, e.g. tMin 35, tMax 40, t 37.5 gives 0.5.
   */
  private var tMin = 0f
  private var range = 0f

  private var lowerBoundDateTime: LocalDateTime? = null

  /**
   * Lazily filled bitmap caches per event category, kept apart for unselected and selected
   * markers.
   */
  private val markerIcons = EnumMap<EventDomain.EventCategoryDomain, Bitmap?>(EventDomain.EventCategoryDomain::class.java)
  private val markerSelectedIcons = EnumMap<EventDomain.EventCategoryDomain, Bitmap?>(EventDomain.EventCategoryDomain::class.java)

  /**
   * Event groups per view style, computed on first use and cleared by updateEvents.
   */
  private val eventsForMarkers = EnumMap<ViewStyle, ArrayList<ArrayList<EventDomain>>>(ViewStyle::class.java)

  private val coordinates = EnumMap<ViewStyle, List<List<Coordinate>>>(ViewStyle::class.java)
  /**
   * Loaded points, newest first; replaced as a whole by prepareData on a background coroutine and
   * walked by prepareCoordinates.
   */
  private var allCoordinatesReversed = listOf<Coordinate>()

  private var axisValues = emptyList<AxisValue>()
  private var zones = emptyList<Zone>()

  private var events = emptyList<EventDomain>()

  private var chartViewStyle = ViewStyle.MINUTES
  private var selectedEventIds = emptySet<Long>()

  /**
   * Window of time most recently requested from the loader; null means nothing has been requested
   * yet.
   */
  private var currentDateRange: Pair<LocalDateTime, LocalDateTime>? = null

  /**
   * Last visible range the chart asked sections for, replayed by switchChartWithStyle.
   */
  private var lastDateRange: Pair<LocalDateTime, LocalDateTime>? = null

  private val binding = ViewDashboardChartTabBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    binding.timelineChartView.goButtonIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_chart_forward)
    binding.timelineChartView.markerDarkBackgroundColor = ContextCompat.getColor(context, R.color.chartMarkerSelectedBackground)
    binding.timelineChartView.markerDarkTextColor = ContextCompat.getColor(context, R.color.chartMarkerSelectedText)
    binding.timelineChartView.markerLightBackgroundColor = ContextCompat.getColor(context, R.color.chartMarkerBackground)
    binding.timelineChartView.markerLightTextColor = ContextCompat.getColor(context, R.color.chartMarkerText)
    binding.timelineChartView.setVisibleTimeInterval(chartViewStyle.preferredVisibleTimeInterval(), true)


    // Zoom is limited to between 5 minutes and one day of visible time.
    binding.timelineChartView.setMinMaxVisibleTimeInterval(Seconds.seconds(300), Seconds.seconds(24 * 3600))
    binding.timelineChartView.delegate = this
    binding.timelineChartView.dataSource = this
    binding.timelineChartView.delegate = this
  }

  private fun coordinatesForChartViewStyle(viewStyle: ViewStyle, dateRange: Pair<LocalDateTime, LocalDateTime>?): List<List<Coordinate>> {
    return prepareCoordinates(viewStyle, dateRange)
  }

  /**
   * Loads with the current chartViewStyle rather than a passed style and requires a non-null
   * range; sorting newest first lets prepareCoordinates take buckets from the front of the list.
   */
  private suspend fun prepareData(dateRange: Pair<LocalDateTime, LocalDateTime>?) {
    val allCoordinates = loadDataBetweenTimestamps(
      dateRange!!.first,
      dateRange.second,
      chartViewStyle
    ).map {
      Coordinate(dateTime = it.dateTime, value = (it.temperature - tMin) / range)
    }
    allCoordinatesReversed = allCoordinates.sortedByDescending { it.dateTime }
  }

  private var lastViewStyle : ViewStyle = ViewStyle.MINUTES

  /**
   * Decides whether the visible range needs a new load; with a null range or no loader it does
   * nothing, which is how the prefetch query avoids loading.
   */
  private fun uploadPaginatedData(viewStyle: ViewStyle, dateRange: Pair<LocalDateTime, LocalDateTime>?){
    if (dateRange != null && this::loadDataBetweenTimestamps.isInitialized) {
      val currentDateTime = DateTimeUtil.getDateTime()
          .withZone(DateTimeZone.forID(DateTimeUtil.getCurrentZone().id))
          .toLocalDateTime()

      val fullRange = Pair(dateRange.first, currentDateTime)

      // First request: adopt the asked range and start a load.
      if (currentDateRange == null) {
        currentDateRange = dateRange
        updateCoordinatesData(fullRange)
      }

      currentDateRange?.let {
        // If the visible range reaches outside the loaded window, the window is rebuilt around the
        // range start, e.g. MINUTES, window 09:00–15:00, chart asks 08:30–09:30: 08:30 is earlier,
        // so the window becomes 05:30–11:30.
        if ((it.first > dateRange.first) || (it.second < dateRange.second)) {

          currentDateRange = when (viewStyle) {
            ViewStyle.MINUTES -> Pair(dateRange.first.minusHours(3), dateRange.first.plusHours(3))
            ViewStyle.HOURS -> Pair(dateRange.first.minusHours(4), dateRange.first.plusHours(10))
            ViewStyle.DAYS -> Pair(dateRange.first.minusDays(2), dateRange.first.plusDays(4))
          }

          updateCoordinatesData(currentDateRange!!)
        }
      }

      // A style change always reloads, even when the window still covers the range, since the
      // loader takes the style as input.
      if (lastViewStyle != viewStyle){
        lastViewStyle = viewStyle

        currentDateRange = when (viewStyle) {
          ViewStyle.MINUTES -> Pair(dateRange.first.minusHours(3), dateRange.first.plusHours(3))
          ViewStyle.HOURS -> Pair(dateRange.first.minusHours(4), dateRange.first.plusHours(10))
          ViewStyle.DAYS -> Pair(dateRange.first.minusDays(2), dateRange.first.plusDays(4))
        }
        updateCoordinatesData(currentDateRange!!)
      }
    }
  }

  /**
   * Centres the load window on now for the current style; without a loader it clears the window,
   * so the first later request takes the first-call branch in uploadPaginatedData.
   */
  fun updateDateRange() {
    val currentDateTime = DateTimeUtil.getLocalDateTime()

    currentDateRange = when (chartViewStyle) {
      ViewStyle.MINUTES -> Pair(currentDateTime.minusHours(3), currentDateTime.plusHours(3))
      ViewStyle.HOURS -> Pair(currentDateTime.minusHours(4), currentDateTime.plusHours(10))
      ViewStyle.DAYS -> Pair(currentDateTime.minusDays(2), currentDateTime.plusDays(4))
    }
    if (this::loadDataBetweenTimestamps.isInitialized) updateCoordinatesData(currentDateRange!!) else currentDateRange = null
  }

  /**
   * Loads whatever currentDateRange holds when the coroutine runs, then posts reloadData to the UI
   * thread so the chart requests sections again.
   */
  private fun updateCoordinatesData(dateRange: Pair<LocalDateTime, LocalDateTime>){
    GlobalScope.launch {

      prepareData(currentDateRange)

      post { binding.timelineChartView.reloadData() }
    }
  }

  /**
   * Thins newest-first points into buckets of the style's point interval, doubled for HOURS and
   * DAYS. A bucket holds points after intervalStart up to intervalEnd, so a point exactly on
   * intervalStart falls into the next, older bucket. An empty bucket closes the current section,
   * which leaves a gap in the line. Sections come back oldest first, while points inside each
   * section stay newest first.
   */
  private fun prepareCoordinates(viewStyle: ViewStyle, dateRange: Pair<LocalDateTime, LocalDateTime>?): List<List<Coordinate>> {
    uploadPaginatedData(viewStyle, dateRange)

    if (allCoordinatesReversed.isEmpty()) {
      return emptyList()
    }

    // Coarser styles reduce each step to its min and max points over a doubled interval
    val pointsStep = when (viewStyle) {
      ViewStyle.MINUTES -> false
      ViewStyle.HOURS -> true
      ViewStyle.DAYS -> true
    }
    val step = if (pointsStep) 2 else 1
    val data = viewStyle.preferredPointTimeInterval().multipliedBy(step)

    val processedCoordinates = ArrayList<ArrayList<Coordinate>>()
    var processedCoordinatesForSection = ArrayList<Coordinate>()

    var partCoordinates = allCoordinatesReversed
    if (partCoordinates.isEmpty()) {
      return emptyList()
    }

    // The first bucket is measured from one minute after the newest point, rounded with
    // roundToMinutes.
    var intervalEnd = allCoordinatesReversed.first().dateTime.withFieldAdded(DurationFieldType.minutes(), 1).roundToMinutes()
    var intervalStart = intervalEnd - data
    while (partCoordinates.isNotEmpty()) {
      val coordinatesPartBetweenTimestamps = partCoordinates.takeWhile { it.dateTime > intervalStart }
      partCoordinates = partCoordinates.dropWhile { it.dateTime > intervalStart }

      if (coordinatesPartBetweenTimestamps.isEmpty()) {
        if (processedCoordinatesForSection.isNotEmpty()) {
          processedCoordinates.add(processedCoordinatesForSection)
          processedCoordinatesForSection = ArrayList()
        }
      } else if (pointsStep && coordinatesPartBetweenTimestamps.size > 1) {
        // In HOURS and DAYS, a bucket with two or more points becomes two points. The later of the
        // extreme values is placed at the bucket end and the earlier one half an interval before
        // it, so their order in time is kept.
        var min: Coordinate? = coordinatesPartBetweenTimestamps.minBy { it.value }
        var max: Coordinate? = coordinatesPartBetweenTimestamps.maxBy { it.value }

        if (min != null && max != null) {
          if (max.dateTime.isAfter(min.dateTime)) {
            val tmp = min
            min = max
            max = tmp
          }
          processedCoordinatesForSection.add(Coordinate(dateTime = intervalEnd, value = min.value))
          processedCoordinatesForSection.add(Coordinate(dateTime = intervalEnd - data.dividedBy(2), value = max.value))
        }

      } else {
        // MINUTES, or a bucket with one point: keep the bucket's newest point at its own time.
        processedCoordinatesForSection.add(coordinatesPartBetweenTimestamps.first())
      }

      intervalEnd = intervalStart;
      intervalStart = intervalStart - data;
    }

    if (processedCoordinatesForSection.isNotEmpty()) {
      processedCoordinates.add(processedCoordinatesForSection)
    }
    return processedCoordinates.reversed()
  }

  /**
   * Pairs the low, middle and high colours with tMiddle, tHigh and tMax on the same 0..1 scale as
   * the points, e.g. tMin 35, tMax 41, tMiddle 37, tHigh 38 gives 0.33, 0.5 and 1.0.
   */
  private fun createZones(tMax: Float, tMin: Float, tHigh: Float, tMiddle: Float): List<Zone> {
    val colors = listOf(R.color.temperatureLow, R.color.temperatureMiddle, R.color.temperatureHigh)
        .map { ContextCompat.getColor(context, it) }
    val range = tMax - tMin
    val starts = listOf(tMiddle, tHigh, tMax).map { (it - tMin) / range }
    return colors.zip(starts).map { Zone(color = it.first, value = it.second) }
  }

  /**
   * A marker counts as selected only when selectedEventIds equals the full id set of its group, so
   * a marker that shares just some events stays light.
   */
  private fun markersForChartViewStyle(viewStyle: ViewStyle): List<EventMarker> {
    val events = eventsForMarkers[viewStyle] ?: prepareEventsForMarkers(viewStyle).also {
      eventsForMarkers[viewStyle] = it
    }
    return events.map { createMarker(it, selectedEventIds == it.map { it.id }.toSet()) }
  }

  /**
   * Only a single-event marker gets a category icon; a group of events is drawn without one.
   */
  private fun createMarker(events: ArrayList<EventDomain>, selected: Boolean): EventMarker {
    val eventStyle = if (selected) MarkerStyle.DARK else MarkerStyle.LIGHT
    return if (events.size == 1) {
      EventMarker(events = events, style = eventStyle, icon = eventIcon(events.first().category, selected))
    } else {
      EventMarker(events = events, style = eventStyle, icon = null)
    }
  }

  /**
   * Groups the date-sorted events; a new group starts when an event is more than the style's
   * interval after the group's first event, not after the previous one. MINUTES example: 12:00,
   * 12:02 and 12:04 give [12:00, 12:02] and [12:04], since 240 s > 180 s.
   */
  private fun prepareEventsForMarkers(viewStyle: ViewStyle): ArrayList<ArrayList<EventDomain>> {
    val intervalsForMarkers = when (viewStyle) {
      ViewStyle.MINUTES -> Seconds.seconds(3 * 60)
      ViewStyle.HOURS -> Seconds.seconds(30 * 60)
      ViewStyle.DAYS -> Seconds.seconds(3 * 60 * 60)
    }
    val markers = ArrayList<ArrayList<EventDomain>>()
    var markerEvents = ArrayList<EventDomain>()
    events.forEach {
      if (markerEvents.isEmpty()) {
        markerEvents.add(it)
      } else {
        if (Seconds.secondsBetween(markerEvents.first().dateTime, it.dateTime).isGreaterThan(intervalsForMarkers)) {
          markers.add(markerEvents)
          markerEvents = ArrayList()
        }
        markerEvents.add(it)
      }
    }
    if (markerEvents.isNotEmpty()) {
      markers.add(markerEvents)
    }
    return markers
  }

  /**
   * Fetches the category's drawable and caches it as a bitmap at its intrinsic size; Undefined has
   * no drawable and returns null without caching.
   */
  private fun eventIcon(category: EventDomain.EventCategoryDomain, selected: Boolean): Bitmap? {
    val cache = if (selected) markerSelectedIcons else markerIcons
    val bitmap = cache[category]
    if (bitmap == null) {
      val iconId = eventIconId(category, selected) ?: return null
      val drawable = ContextCompat.getDrawable(this.context, iconId)
      val bitmapWithForceLoad = drawable?.toBitmap(width = drawable.intrinsicWidth, height = drawable.intrinsicHeight)

      if (selected) {
        markerSelectedIcons[category] = bitmapWithForceLoad
      } else {
        markerIcons[category] = bitmapWithForceLoad
      }
      return bitmapWithForceLoad
    }
    return bitmap
  }

  private fun eventIconId(category: EventDomain.EventCategoryDomain, selected: Boolean): Int? {
    return if (selected) {
      when (category) {
        EventDomain.EventCategoryDomain.Medication -> R.drawable.ic_pill_marker_selected
        EventDomain.EventCategoryDomain.Food -> R.drawable.ic_fork_marker_selected
        EventDomain.EventCategoryDomain.Shower -> R.drawable.ic_shower_marker_selected
        EventDomain.EventCategoryDomain.Other -> R.drawable.ic_file_marker_selected
        EventDomain.EventCategoryDomain.Undefined -> null
      }
    } else {
      when (category) {
        EventDomain.EventCategoryDomain.Medication -> R.drawable.ic_pill_marker
        EventDomain.EventCategoryDomain.Food -> R.drawable.ic_fork_marker
        EventDomain.EventCategoryDomain.Shower -> R.drawable.ic_shower_marker
        EventDomain.EventCategoryDomain.Other -> R.drawable.ic_file_marker
        EventDomain.EventCategoryDomain.Undefined -> null
      }
    }
  }

  /**
   * When no bound has come from lowerBoundDateCallback, 30 days before now in the current zone is
   * used.
   */
  override fun timelineChartViewLowerBoundDate(view: TimelineChartView): LocalDateTime =
      lowerBoundDateTime ?: DateTimeUtil.getDateTime().withZone(DateTimeZone.forID(DateTimeUtil.getCurrentZone().id))
          .toLocalDateTime().minusDays(30)

  override fun timelineChartViewUpperBoundDate(view: TimelineChartView): LocalDateTime = DateTimeUtil.getDateTime()
      .withZone(DateTimeZone.forID(DateTimeUtil.getCurrentZone().id)).toLocalDateTime()

  override fun timelineChartViewAxisValues(view: TimelineChartView) = axisValues

  override fun timelineChartViewZones(view: TimelineChartView) = zones

  /**
   * Records the range, then keeps only points strictly inside it and drops sections that end up
   * empty.
   */
  override fun timelineChartViewCoordinateSections(view: TimelineChartView, dateRange: Pair<LocalDateTime, LocalDateTime>): List<List<Coordinate>> {
    lastDateRange = dateRange
    val chartCoordinates = coordinatesForChartViewStyle(chartViewStyle, dateRange)

    return chartCoordinates.map {
      it.filter {
        val dateTime = it.dateTime
        dateTime.isAfter(dateRange.first) && dateTime.isBefore(dateRange.second)
      }
    }.filter { it.isNotEmpty() }
  }

  /**
   * Markers without a date are left out; the others must lie strictly inside the range.
   */
  override fun timelineChartViewMarkers(view: TimelineChartView, dateRange: Pair<LocalDateTime, LocalDateTime>): List<Marker> {
    return markersForChartViewStyle(chartViewStyle).filter {
      val dateTime = it.dateTime ?: return@filter false
      dateTime.isAfter(dateRange.first) && dateTime.isBefore(dateRange.second)
    }
  }

  /**
   * A null range keeps uploadPaginatedData from loading. Since points are newest first, it[0] is
   * later than it[1], so the gap between them is positive. The first section with two or more
   * points decides, with 60 seconds as the fallback.
   */
  override fun timelineChartViewPrefetchInterval(view: TimelineChartView): Seconds {
    val sections = coordinatesForChartViewStyle(chartViewStyle, null)
    sections.forEach {
      if (it.size > 1) {
        val differenceInSeconds = Seconds.secondsBetween(it[1].dateTime, it[0].dateTime)
        return differenceInSeconds
      }
    }
    return Seconds.seconds(60)
  }

  /**
   * Selection is replaced by the tapped marker's events, and reloadData redraws markers so that
   * this marker becomes dark.
   */
  override fun timelineChartViewDidSelectMarkerButton(view: TimelineChartView, marker: Marker) {
    super<TimelineChartView.Delegate>.timelineChartViewDidSelectMarkerButton(view, marker)
    if (marker is EventMarker) {
      selectedEventIds = marker.events.map { it.id }.toSet()
      binding.timelineChartView.reloadData()
      onEventsSelectedListener?.invoke(selectedEventIds.toList())
    }
  }

  /**
   * The style follows the zoomed interval; switchChartWithStyle is called with false, so the
   * visible interval stays as the user left it.
   */
  override fun timelineChartViewDidEndZoom(view: TimelineChartView) {
    val viewStyle = ViewStyle.styleFromVisibleTimeInterval(view.visibleTimeInterval)
    if (viewStyle != chartViewStyle) {
      onChartStyleChangedListener?.invoke(viewStyle)
      switchChartWithStyle(viewStyle, false)
    }
  }

  fun deselectEvents() {
    selectedEventIds = emptySet()
    binding.timelineChartView.reloadData()
  }

  /**
   * Unlike a zoom, an explicit switch moves the chart to the style's preferred visible interval.
   */
  fun switchChart(chartType: ChartType) {
    val viewStyle = when (chartType) {
      ChartType.MINUTE -> ViewStyle.MINUTES
      ChartType.HOUR -> ViewStyle.HOURS
      ChartType.DAY -> ViewStyle.DAYS
    }
    switchChartWithStyle(viewStyle, true)
    chartViewStyle = viewStyle
    onChartStyleChangedListener?.invoke(viewStyle)
    binding.timelineChartView.reloadData()
  }

  /**
   * The last range is run through the section pipeline while chartViewStyle still holds the old
   * style, and the sections returned are dropped. Dots are shown only in MINUTES.
   */
  private fun switchChartWithStyle(viewStyle: ViewStyle, isZoom: Boolean) {
    lastDateRange?.let { timelineChartViewCoordinateSections(binding.timelineChartView, it) }
    chartViewStyle = viewStyle
    binding.timelineChartView.showDots = chartViewStyle == ViewStyle.MINUTES
    if (isZoom) {
      binding.timelineChartView.setVisibleTimeInterval(chartViewStyle.preferredVisibleTimeInterval(), true)
    } else {
      binding.timelineChartView.reloadData()
    }
  }

  /**
   * Sets the scale and zones and drops the loaded points; any later load is scaled with the new
   * tMin and range.
   */
  fun init(tMax: Float, tMin: Float, tHigh: Float, tModerate: Float, temperatureData: List<TemperatureData>) {
    axisValues = createAxisValues(tMin, tMax)
    zones = createZones(tMax, tMin, tHigh, tModerate)
    allCoordinatesReversed = listOf()
    coordinates.clear()
    this.tMin = tMin
    range = tMax - tMin

    GlobalScope.launch {
      // Skipped until currentDateRange is set, because prepareData asserts it is
      // non-null.
      val dateRange = currentDateRange ?: return@launch
      prepareData(dateRange)
      post { binding.timelineChartView.reloadData() }
    }
  }

  /**
   * Sorting is needed because prepareEventsForMarkers expects events in time order; clearing the
   * cache forces regrouping, and updateDateRange recentres loading on now.
   */
  fun updateEvents(events: List<EventDomain>) {
    eventsForMarkers.clear()
    this.events = events.sortedBy { it.dateTime }
    binding.timelineChartView.reloadData()

    updateDateRange()
  }
}
