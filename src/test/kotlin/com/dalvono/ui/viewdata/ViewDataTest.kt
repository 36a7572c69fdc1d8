/*
 * Robolectric tests of the view-data screen, run at a fixed 360x800 dp size. seed stores the user,
 * the readings and the events through the Toothpick app scope. openViewData launches AppActivity
 * with a launcher intent and taps the dashboard's view-data button. The tests check the pie-chart
 * minutes for each range tab, day paging of the hour timeline and its minute details, the CSV
 * report in Fahrenheit with notes, and the toast for an empty range. Background work runs on other
 * threads, so every check waits through await, which keeps running the main looper. awaitScreen
 * finds screens inside the container of the current flow fragment.
 */
package com.dalvono.ui.viewdata

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.applandeo.materialcalendarview.CalendarView
import com.dalvono.R
import com.dalvono.di.DI
import com.dalvono.logging.LogWriter
import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.EventDomain.EventCategoryDomain
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.data.entity.User
import com.dalvono.model.interactor.SaveEventUseCase
import com.dalvono.model.interactor.SaveLicenceAcceptUseCase
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.model.repository.UserRepository
import com.dalvono.ui.AppActivity
import com.dalvono.ui.forgetFileProviderRoots
import com.dalvono.ui.onScreen
import com.dalvono.ui.createreport.CreateReportFragment
import com.dalvono.ui.dashboard.DashboardFragment
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.TemperatureType
import com.dalvono.util.convertCelsiusToFahrenheit
import com.dalvono.util.round
import com.dalvono.util.roundToHours
import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import toothpick.Toothpick

/**
 * A Celsius user (moderate 37.5, high 38.5) with readings once a minute: today 2 h normal, 1 h
 * moderate and 1 h high ending an hour ago, and 1 h normal 30 h ago; a shower event today and a
 * breakfast 30 h ago. View data is opened from the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ViewDataTest {

    /**
     * Cut to the whole minute so every reading, event and expected CSV time falls exactly on a
     * minute; the notes lookup at the report test matches times exactly.
     */
    private val now = DateTimeUtil.getLocalDateTime().withSecondOfMinute(0).withMillisOfSecond(0)
    private val today = now.toLocalDate()
    /**
     * Reading i is taken at now - 300 + i minutes, covering 300 to 61 minutes ago. Readings 0–119
     * are 36.8 (normal), 120–179 are 38.0 (moderate, since 37.5 ≤ 38.0 < 38.5) and 180–239 are
     * 39.2 (high).
     */
    private val readings = (0 until 240).map { i ->
        TemperatureData("s1", "u1", now.minusMinutes(300 - i), if (i < 120) 36.8f else if (i < 180) 38.0f else 39.2f)
    } + (0 until 60).map { i -> TemperatureData("s1", "u1", now.minusMinutes(30 * 60 - i), 37.0f) }
    /**
     * 150 minutes ago is reading 150, or 151 after the shift, so either way a 38.0 reading, which
     * the minute row checks.
     */
    private val shower = notOnTheHour(now.minusMinutes(150))
    /**
     * Half an hour into the block taken 30 h ago.
     */
    private val breakfast = notOnTheHour(now.minusMinutes(30 * 60 - 30))

    /**
     * openScope returns the existing app scope if there is one, so each use reaches the same graph
     * until the reset.
     */
    private val appScope get() = Toothpick.openScope(DI.APP_SCOPE)

    @After
    fun closeAppScope() {
        Toothpick.reset()
        forgetFileProviderRoots()
    }

    @Test
    fun piesOfTheThreeRangesWithHighestAndLowest() {
        seed()
        val screen = openViewData().second.binding
        // 12 h first: high 59 min, moderate 60, normal 120, the rest no data
        awaitPie(screen, listOf(59, 60, 120, 12 * 60 - 239))
        screen.tabRange.getTabAt(1)!!.select()
        // The 24 h range still excludes the block taken 30 h ago, so only the no-data slice grows:
        // 1440 - 239 = 1201.
        awaitPie(screen, listOf(59, 60, 120, 24 * 60 - 239))
        // Highest 39.2 and lowest 36.8 come from today's readings, coloured as high and low.
        assertEquals("39.2", screen.tvHighestValue.text.toString())
        assertEquals(color(R.color.temperatureHigh), screen.tvHighestValue.currentTextColor)
        assertEquals("36.8", screen.tvLowestValue.text.toString())
        assertEquals(color(R.color.temperatureLow), screen.tvLowestValue.currentTextColor)
        assertEquals("°C", screen.tvHighestMeasure.text.toString())
        listOf(screen.tvHighTitle to screen.tvHigh, screen.tvModerateTitle to screen.tvModerate, screen.tvNormalTitle to screen.tvNormal,
            screen.tvNoDataTitle to screen.tvNoData, screen.tvTotalTitle to screen.tvTotal, screen.tvHighestTitle to screen.tvHighestValue,
            screen.tvLowestTitle to screen.tvLowestValue).forEach { (title, value) -> assertTrue("${title.text} beside ${value.text}", beside(title, value)) }
        screen.tabRange.getTabAt(2)!!.select()
        // over a week the short high and moderate slices are drawn at 0.8 % of it
        awaitPie(screen, listOf(81, 81, 179, 7 * 24 * 60 - 298))
        screen.tabRange.getTabAt(0)!!.select()
        awaitPie(screen, listOf(59, 60, 120, 12 * 60 - 239))
    }

    @Test
    fun timelinePagesByDayAndAnHourOpensItsMinutesWithTheEvent() {
        seed()
        val (activity, fragment) = openViewData()
        val screen = fragment.binding
        val yesterday = today.minusDays(1)
        // Today is the newest day, so forward is disabled.
        await { screen.tvSelectedDay.text == "Today" && hoursWithReadings(screen) == expectedHours(today) }
        assertFalse(screen.ivForward.isEnabled)
        screen.ivBack.performClick()
        // Other days are labelled with the "MMM d" pattern. The expected hours come from the
        // readings themselves, so this holds whatever the clock time, even when a block falls on
        // another day.
        await { screen.tvSelectedDay.text == yesterday.toString("MMM d") && hoursWithReadings(screen) == expectedHours(yesterday) }
        assertTrue(screen.ivForward.isEnabled)
        screen.ivForward.performClick()
        await { screen.tvSelectedDay.text == "Today" }

        val hour = slotEnd(shower)
        // Rows are stamped with their end, so the hour belongs to the day of its end minus one
        // hour; on an early-morning run that day is yesterday.
        if (hour.minusHours(1).toLocalDate() != today) screen.ivBack.performClick()
        await { timeline(screen).any { it.time == hour } }
        val position = timeline(screen).indexOfFirst { it.time == hour }
        // Lets the RecyclerView lay out and bind rows; without it findViewHolderForAdapterPosition
        // can return null.
        idle()
        val row = screen.rvTimeline.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(listOf("Shower"), eventTexts(row))
        val events = row.findViewById<RecyclerView>(R.id.rvEvents)
        assertTrue(events.childCount == 1 && events.getChildAt(0).onScreen())
        row.findViewById<View>(R.id.constraintLayout).performClick()

        val details = awaitScreen<DataDetailsFragment>(activity).binding
        // One row per minute of the opened hour.
        await { adapterItems(details.rvDataDetails).size == 60 }
        val minute = adapterItems(details.rvDataDetails).indexOfFirst { (it as DataDetailsItem).time == shower.toLocalTime() }
        details.rvDataDetails.scrollToPosition(minute)
        idle()
        val minuteRow = details.rvDataDetails.findViewHolderForAdapterPosition(minute)!!.itemView
        // The shower minute shows its 38.0 reading and the event itself.
        assertEquals("38.0°", minuteRow.findViewById<TextView>(R.id.tvTemperature).text.toString())
        assertEquals(listOf("Shower"), eventTexts(minuteRow))
    }

    @Test
    fun reportOfYesterdayAndTodayInFahrenheitWithNotesIsWrittenAndShared() {
        seed()
        val (activity, report) = openReport()
        val rangeRow = report.binding.dateRangeView
        // onScreen is only checked once the row has been laid out.
        await { rangeRow.isLaidOut }
        assertTrue(rangeRow.findViewById<View>(R.id.constraintLayout).onScreen())
        assertEquals("Dates of the report", rangeRow.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Tap to pick the first and last day", rangeRow.findViewById<TextView>(R.id.tvValue).hint.toString())
        selectRange(report, today.minusDays(1), today)
        report.binding.btnFahrenheit.performClick()
        report.binding.switchWithNote.performClick()
        report.binding.btnCreateReport.performClick()

        var chooser: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept on the first call that
        // is not null.
        await { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The report file is LogWriter's current file, and the shared URI ends with its name.
        val file = appScope.getInstance(LogWriter::class.java).getCurrentFile()
        assertEquals(file.name, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)

        val rows = csvReader().readAll(file)
        assertTrue(rows[0][0].contains("Time (UTC"))
        assertEquals(listOf("Temperature (°F)", "Notes"), rows[0].drop(1))
        val notes = mapOf(shower to "Shower", breakfast to "Breakfast")
        // Expected rows: every reading from yesterday on, oldest first, converted to Fahrenheit
        // and rounded, with a note only where an event has exactly the reading's time. Breakfast
        // appears only when the block taken 30 h ago falls on yesterday.
        val expected = readings.filter { !it.dateTime.toLocalDate().isBefore(today.minusDays(1)) }.sortedBy { it.dateTime }.map {
            listOf(
                it.dateTime.toString("MM/dd/yyyy HH:mm"),
                it.temperature.convertCelsiusToFahrenheit().round().toString(),
                notes[it.dateTime] ?: ""
            )
        }
        assertEquals(expected, rows.drop(1))
    }

    @Test
    fun aRangeWithoutReadingsHasNoDataToExport() {
        seed(withReadings = false)
        val (activity, report) = openReport()
        selectRange(report, today.minusDays(1), today)
        report.binding.btnCreateReport.performClick()
        // With no readings in the range, a toast is shown and nothing is shared.
        await { ShadowToast.getTextOfLatestToast() == "No data to export" }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Runs on the IO dispatcher, since Room does not allow queries on the main thread by default.
     */
    private fun seed(withReadings: Boolean = true) = runBlocking(Dispatchers.IO) {
        appScope.getInstance(UserRepository::class.java).createUser(
            User("u1", temperatureType = TemperatureType.Celsius, temperatureModerate = 37.5f, temperatureHigh = 38.5f)
        )
        // openViewData waits for the dashboard right after launch, so the user and the licence
        // acceptance are stored before it.
        appScope.getInstance(SaveLicenceAcceptUseCase::class.java)(true)
        if (withReadings) {
            appScope.getInstance(TemperatureDataRepository::class.java).insertTemperatureData(*readings.toTypedArray())
            appScope.getInstance(SaveEventUseCase::class.java)(
                EventDomain(description = "Shower", category = EventCategoryDomain.Shower, dateTime = shower, userId = "u1"),
                EventDomain(description = "Breakfast", category = EventCategoryDomain.Food, dateTime = breakfast, userId = "u1")
            )
        }
    }

    private fun openViewData(): Pair<AppActivity, ViewDataFragment> {
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(
            AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        awaitScreen<DashboardFragment>(activity).binding.btnViewData.performClick()
        return activity to awaitScreen(activity)
    }

    private fun openReport(): Pair<AppActivity, CreateReportFragment> {
        val (activity, viewData) = openViewData()
        viewData.binding.btnCreateShareReport.performClick()
        return activity to awaitScreen(activity)
    }

    /** Opens the calendar and taps the two days, as a user picks a range. */
    private fun selectRange(report: CreateReportFragment, start: LocalDate, end: LocalDate) {
        val rangeView = report.binding.dateRangeView
        rangeView.findViewById<View>(R.id.constraintLayout).performClick()
        idle()
        val calendar = rangeView.findViewById<CalendarView>(R.id.calendarView)
        listOf(start, end).forEach { day ->
            val grid = monthGrid(calendar, day) ?: run {
                calendar.setDate(day.toDate())
                idle()
                monthGrid(calendar, day)!!
            }
            // Picks the grid cell whose date equals the day.
            val position = (0 until grid.adapter.count).first { LocalDate.fromDateFields(grid.adapter.getItem(it) as Date) == day }
            grid.performItemClick(grid.adapter.getView(position, null, grid), position, grid.adapter.getItemId(position))
            // Advances the main looper by 150 ms between the two taps.
            ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Cell 15 lies past any leading days of the previous month, so its month names the grid's
     * month.
     */
    private fun monthGrid(calendar: View, day: LocalDate): GridView? = descendants(calendar).filterIsInstance<GridView>()
        .firstOrNull { LocalDate.fromDateFields(it.adapter.getItem(15) as Date).monthOfYear == day.monthOfYear }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

    private fun awaitPie(screen: com.dalvono.databinding.FragmentViewDataBinding, minutes: List<Int>) = await {
        val data = screen.pieChart.data
        // Entries hold milliseconds; the first four are compared, rounded to whole minutes, in the
        // order high, moderate, normal, no data.
        data != null && (0 until 4).map { Math.round(data.dataSet.getEntryForIndex(it).value / 60000f) } == minutes
    }

    private fun timeline(screen: com.dalvono.databinding.FragmentViewDataBinding) =
        adapterItems(screen.rvTimeline).filterIsInstance<HourItem>()

    private fun hoursWithReadings(screen: com.dalvono.databinding.FragmentViewDataBinding) =
        timeline(screen).filter { it.highest != null }.map { it.time }.toSet()

    /** The hours of a day holding readings; an hour row is stamped with its end. */
    private fun expectedHours(day: LocalDate) =
        readings.map { slotEnd(it.dateTime) }.filter { it.minusHours(1).toLocalDate() == day }.toSet()

    /**
     * A reading at exactly 00:00 keeps 00:00 as its end and so belongs to the last row of the
     * previous day.
     */
    private fun slotEnd(time: LocalDateTime) = if (time.minuteOfHour == 0) time else time.roundToHours().plusHours(1)

    /**
     * 14:00 becomes 14:01, so an event never sits on a row boundary; 14:01 is still a reading
     * minute.
     */
    private fun notOnTheHour(time: LocalDateTime) = if (time.minuteOfHour == 0) time.plusMinutes(1) else time

    @Suppress("UNCHECKED_CAST")
    private fun adapterItems(list: RecyclerView) = (list.adapter as FastItemAdapter<IItem<*>>).adapterItems

    private fun eventTexts(row: View): List<String> {
        val events = row.findViewById<RecyclerView>(R.id.rvEvents)
        return adapterItems(events).map { (it as com.dalvono.ui.event.EventItem).event.description }
    }

    /** Whether a legend's title and value show on screen on one line, the title first. */
    private fun beside(title: View, value: View): Boolean {
        if (!title.onScreen() || !value.onScreen()) return false
        val (t, v) = listOf(title, value).map { IntArray(2).also(it::getLocationInWindow) }
        // The title must end at or before the value's left edge, with vertical centres less than
        // one title height apart.
        return t[0] + title.width <= v[0] && Math.abs(t[1] + title.height / 2 - v[1] - value.height / 2) < title.height
    }

    private fun color(id: Int) = androidx.core.content.ContextCompat.getColor(org.robolectric.RuntimeEnvironment.getApplication(), id)

    /**
     * The top-level flow fragment; the screens are shown in its own child container.
     */
    private fun AppActivity.flow(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    private inline fun <reified T : Fragment> awaitScreen(activity: AppActivity): T {
        await { activity.flow()?.childFragmentManager?.findFragmentById(R.id.container) is T }
        return activity.flow()!!.childFragmentManager.findFragmentById(R.id.container) as T
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds; Room and the CSV writer work on their own threads. */
    private fun await(condition: () -> Boolean) {
        // A 15 s wall-clock limit. Between polls the thread sleeps 10 ms so the background threads
        // can progress, and check throws IllegalStateException on timeout.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in 15 s" }
            Thread.sleep(10)
        }
    }
}
