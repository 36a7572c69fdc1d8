package com.dalvono.ui

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.dalvono.R
import com.dalvono.di.DI
import com.dalvono.timelinechart.TimelineChartView
import com.dalvono.ui.dashboard.DashboardFragment
import com.dalvono.ui.dashboard.EventDialogFragment
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.TemperatureThresholdView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import toothpick.Toothpick

/** Starts AppActivity as the launcher intent does. */
fun launchApp(): ActivityController<AppActivity> = Robolectric.buildActivity(
    AppActivity::class.java,
    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
).setup()

/** The flow fragment the app shows. */
fun AppActivity.flow(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

/** The screen the current flow shows. */
fun AppActivity.screen(): Fragment? = flow()?.childFragmentManager?.findFragmentById(R.id.container)

inline fun <reified T : Fragment> AppActivity.awaitScreen(): T {
    await { screen() is T }
    return screen() as T
}

inline fun <reified T> appInstance(): T = Toothpick.openScope(DI.APP_SCOPE).getInstance(T::class.java)

/** Runs the main looper, virtual time included, until the condition holds; Room answers on its own threads. */
fun await(condition: () -> Boolean) {
    // The deadline is wall-clock time, since each round also moves the looper's virtual clock 10
    // ms on so delayed posts run.
    val end = System.currentTimeMillis() + 15000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in 15 s" }
        // The real sleep gives the other threads time to post their answers between rounds.
        Thread.sleep(10)
    }
}

/** Moves a threshold cursor to a progress of 0..1000, as a finger on the bar would. */
fun TemperatureThresholdView.drag(cursor: Int, progress: Int) {
    val bar = findViewById<View>(R.id.vTemperatureBar)
    val location = IntArray(2).also { bar.getLocationOnScreen(it) }
    // Progress 1000 is the top of the bar and 0 its bottom, in screen pixels: on a 500 px bar, 689
    // lands (1000 - 689) / 1000 * 500 = 155.5 px below its top.
    val y = location[1] + (1000 - progress) / 1000f * bar.measuredHeight
    val view = findViewById<View>(cursor)
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach {
        // Down, move and up share one time and x 0, so only y reaches the cursor.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, it, 0f, y, 0))
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** FileProvider keeps each authority's roots for the process, but each test has its own files dir. */
fun forgetFileProviderRoots() =
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .get(null) as MutableMap<*, *>).clear()

/**
 * Lets the work a test's teardown started (the service's disconnect alert) run before the app
 * scope closes, so that no worker builds the app's modules while the next test's app starts.
 */
fun finishWork() {
    val query = androidx.work.WorkQuery.Builder.fromStates(
        listOf(androidx.work.WorkInfo.State.ENQUEUED, androidx.work.WorkInfo.State.RUNNING)).build()
    val work = androidx.work.WorkManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
    val end = System.currentTimeMillis() + 15000
    // Ends when no work is enqueued or running, or after 15 s; unlike await, a timeout returns
    // without failing.
    while (work.getWorkInfos(query).get().isNotEmpty() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
}

/**
 * Whether a user sees the view on the phone's screen: shown, with a size, and inside the window
 * once the scroll views around it bring it into view, as a user scrolls to it.
 */
fun View.onScreen(): Boolean {
    if (!isShown || width == 0 || height == 0) return false
    // With immediate true the scroll views jump without animating, so the location read next is
    // final.
    requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
    val at = IntArray(2).also { getLocationInWindow(it) }
    val screen = resources.displayMetrics
    return at[0] >= 0 && at[1] >= 0 && at[0] + width <= screen.widthPixels && at[1] + height <= screen.heightPixels
}

/** Taps the view as a user does, who must see it first. */
fun tap(view: View) {
    // The view needs a layout pass first; onScreen is false while its size is 0.
    await { view.isLaidOut }
    check(view.onScreen()) { "$view off screen" }
    view.performClick()
}

/** Once the chart holds a marker of the last hour, taps along its marker row (24 dp circles 10 dp below the top). */
fun openMarker(dashboard: DashboardFragment): EventDialogFragment {
    val chart = dashboard.binding.chartTabView.findViewById<TimelineChartView>(R.id.timelineChartView)
    val density = chart.resources.displayMetrics.density
    val now = DateTimeUtil.getLocalDateTime()
    await { chart.width > 0 && chart.dataSource!!.timelineChartViewMarkers(chart, now.minusHours(1) to now.plusMinutes(1)).isNotEmpty() }
    (0 until chart.width step (24 * density).toInt()).forEach { x ->
        val time = SystemClock.uptimeMillis()
        // 22 dp is the circle's centre: 10 dp down plus half of 24 dp.
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x.toFloat(), 22 * density, 0))
        // Up follows down by 50 ms, a short tap rather than a long press.
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x.toFloat(), 22 * density, 0))
    }
    await { dashboard.childFragmentManager.fragments.any { it is EventDialogFragment && it.view != null } }
    return dashboard.childFragmentManager.fragments.filterIsInstance<EventDialogFragment>().first()
}
