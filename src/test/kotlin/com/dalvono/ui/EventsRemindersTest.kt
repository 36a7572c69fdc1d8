/*
 * Runs the event and reminder screens end to end under Robolectric, starting from the dashboard.
 * It covers adding, listing, editing and deleting medication and food events, reminders made from
 * the add-event screen or the reminders list, the reminder notification from the BLE service, and
 * ReminderItem's next-reminder arithmetic. Each test starts from the @Before state, a resumed
 * AppActivity showing DashboardFlowFragment with user "u1", and ends with Toothpick.reset. Screens
 * are found two levels deep, flow then screen, and each step waits through await, which turns the
 * main looper one frame at a time until a condition holds or 15 s pass. Data checks read the
 * repositories from the app scope directly.
 */
package com.dalvono.ui

import android.app.ActivityManager
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.bluetooth.service.DalvonoTempCommunicationService
import com.dalvono.di.DI
import com.dalvono.model.data.entity.EventDomain.EventCategoryDomain
import com.dalvono.model.data.entity.ReminderDomain
import com.dalvono.model.interactor.GetOrCreateUserUseCase
import com.dalvono.model.repository.EventRepository
import com.dalvono.model.repository.ReminderRepository
import com.dalvono.system.flow.FlowRouter
import com.dalvono.timelinechart.TimelineChartView
import com.dalvono.model.data.entity.EventMarker
import com.dalvono.ui.dashboard.DashboardFlowFragment
import com.dalvono.ui.dashboard.DashboardFragment
import com.dalvono.ui.event.AddEventFragment
import com.dalvono.ui.event.EventEditFragment
import com.dalvono.ui.events.EventsFragment
import com.dalvono.ui.reminder.AddReminderFragment
import com.dalvono.ui.reminder.EditReminderFragment
import com.dalvono.ui.reminders.ReminderItem
import com.dalvono.ui.reminders.RemindersFragment
import com.dalvono.services.NOTIFICATION_ID_SENSOR_EXPIRED
import com.dalvono.services.dismissNotification
import com.dalvono.util.DateTimeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class EventsRemindersTest {

    private lateinit var app: ActivityController<AppActivity>

    private lateinit var activity: AppActivity

    @Before
    fun startOnTheDashboard() {
        val context = RuntimeEnvironment.getApplication()
        // WorkManager with its own Configuration running work at once, for each test's application.
        val configuration = Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        // Both executors run each task on the calling thread, so enqueued work finishes inside the
        // call that schedules it.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
        // A first launch goes through its whole lifecycle and is destroyed before u1 exists; only
        // the second launch, made after the user is created, is driven by the tests.
        val first = Robolectric.buildActivity(AppActivity::class.java, launcher()).setup()
        first.pause().stop().destroy()
        runBlocking { appScope().getInstance(GetOrCreateUserUseCase::class.java)("u1") }
        app = Robolectric.buildActivity(AppActivity::class.java, launcher()).setup()
        activity = app.get()
        // Ready once the activity's container holds DashboardFlowFragment.
        await { activity.flow() is DashboardFlowFragment }
    }

    /**
     * Dropping the scopes makes the next test build its repositories and use cases again.
     */
    @After
    fun closeAppScope() = Toothpick.reset()

    @Test
    fun medicationAndFoodEventsAreAddedListedEditedAndDeleted() {
        var add = newMedicationEvent()
        // Only a dosage is entered: Add is refused and the name field shows "Required field".
        add.binding.etDosage.setText("200 mg")
        add.binding.btnAdd.performClick()
        await { add.binding.tilName.error == "Required field" }
        add.binding.etMedicationName.setText("Ibuprofen")
        // The add-reminder row appears only after a medication name is entered.
        await { add.binding.clAddReminder.isVisible }
        tap(add.binding.clAddReminder)

        val reminder = awaitScreen<AddReminderFragment>()
        // The reminder screen is prefilled with the event's medication name.
        assertEquals("Ibuprofen", reminder.binding.etMedicationName.text.toString())
        reminder.binding.btnRecurring.performClick()
        // Recurring, with repeat 6 and duration 2; the stored reminder is later checked for repeat
        // 6.
        reminder.binding.repeatPickerView.setNumber(6)
        reminder.binding.durationPickerView.setNumber(2)
        reminder.binding.btnSave.performClick()

        add = awaitScreen<AddEventFragment>()
        // Back on the add-event screen, the new reminder is listed once.
        await { add.binding.rvReminders.isVisible && add.binding.rvReminders.adapter?.itemCount == 1 }
        add.binding.btnAdd.performClick()
        await { events().size == 1 }
        val medicationEvent = events().single()
        assertEquals("Ibuprofen, 200 mg", medicationEvent.description)
        assertEquals(EventCategoryDomain.Medication, medicationEvent.category)
        // The event stores the id of the reminder made from its screen.
        assertEquals(reminders().single().id, medicationEvent.reminderId)
        assertEquals(6, reminders().single().repeat)

        // Its chart marker opens it: the pill icon small beside its text.
        var dashboard = awaitScreen<DashboardFragment>()
        val dialog = openMarker(dashboard)
        val text = dialog.requireView().findViewById<TextView>(R.id.tvEventDescription)
        val icon = dialog.requireView().findViewById<View>(R.id.ivEventDescription)
        // The icon must be at most 48 dp tall, which is 48 times the display density in pixels,
        // for example 96 px at density 2.
        await { text.text.toString() == "Ibuprofen, 200 mg" && text.isLaidOut && (icon as android.widget.ImageView).drawable != null }
        assertTrue(text.onScreen() && icon.onScreen() && icon.height <= 48 * icon.resources.displayMetrics.density)
        // Recreated with the dialog showing, as on rotation, the app comes back on its dashboard.
        activity = app.recreate().get()
        // The identity check makes the wait return the recreated activity's fragment, not the
        // instance captured before recreation.
        dashboard = awaitNewScreen(dashboard)
        dashboard.binding.fabAddEvent.performClick()
        add = awaitNewScreen(add)
        await { add.binding.tvTime.text.isNotEmpty() }
        // One event per minute: the food event goes to yesterday noon through the date and time dialogs.
        val yesterday = DateTimeUtil.getLocalDate().minusDays(1)
        add.binding.tvTime.performClick()
        await { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog counts months from 0 while Joda's monthOfYear counts from 1, so May
            // is passed as 4.
            updateDate(yesterday.year, yesterday.monthOfYear - 1, yesterday.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        await { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(12, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The time field uses the pattern "MMM d, h:mm a", so noon on May 1 reads "May 1, 12:00
        // PM".
        await { add.binding.tvTime.text == yesterday.toLocalDateTime(LocalTime(12, 0)).toString("MMM d, h:mm a") }
        add.binding.btnFoodType.performClick()
        add.binding.etNote.setText("Pasta")
        add.binding.btnAdd.performClick()
        await { events().size == 2 }
        // Back on the dashboard, each event is a marker of the chart.
        val chart = awaitScreen<DashboardFragment>().binding.chartTabView.findViewById<TimelineChartView>(R.id.timelineChartView)
        // A window from yesterday's midnight to this time tomorrow covers both the noon food event
        // and today's medication event.
        val days = Pair(yesterday.toLocalDateTime(LocalTime.MIDNIGHT), DateTimeUtil.getLocalDateTime().plusDays(1))
        await {
            // A marker can hold several events; their descriptions are gathered and sorted, so the
            // order on the chart does not matter.
            chart.dataSource!!.timelineChartViewMarkers(chart, days).flatMap { (it as EventMarker).events.map { it.description } }
                .sorted() == listOf("Ibuprofen, 200 mg", "Pasta")
        }

        // Opens the events list through the dashboard flow's router, with the ids of all stored
        // events.
        dashboardRouter().navigateTo(Screens.Events(events().map { it.id }))
        val list = awaitScreen<EventsFragment>()
        await { descriptions(list.view!!).containsAll(listOf("Ibuprofen, 200 mg", "Pasta")) }

        // A long press opens the row's popup menu, and the edit action is invoked on that menu
        // directly.
        eventRow(list, "Pasta").performLongClick()
        await { ShadowPopupMenu.getLatestPopupMenu() != null }
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_event_edit, 0)
        val edit = awaitScreen<EventEditFragment>()
        await { edit.binding.etNote.text.toString() == "Pasta" }
        edit.binding.etNote.setText("Pasta and salad")
        edit.binding.btnAdd.performClick()
        await { events().any { it.description == "Pasta and salad" } }

        val listAgain = awaitScreen<EventsFragment>()
        await { "Pasta and salad" in descriptions(listAgain.view!!) }
        eventRow(listAgain, "Ibuprofen, 200 mg").performLongClick()
        await { ShadowPopupMenu.getLatestPopupMenu() != null }
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_event_delete, 0)
        // Delete asks for confirmation; the positive button removes the medication event and
        // leaves only the edited food event.
        positive(ShadowDialog.getLatestDialog())
        await { events().map { it.description } == listOf("Pasta and salad") }
    }

    @Test
    fun reminderDeletedOnTheAddEventScreenIsNotSavedWithTheEvent() {
        var add = newMedicationEvent()
        add.binding.etMedicationName.setText("Ibuprofen")
        add.binding.etDosage.setText("200 mg")
        await { add.binding.clAddReminder.isVisible }
        tap(add.binding.clAddReminder)
        tap(awaitScreen<AddReminderFragment>().binding.btnSave)

        add = awaitScreen<AddEventFragment>()
        await { add.binding.rvReminders.childCount == 1 }
        // The reminder row's delete icon, once confirmed, removes the reminder from the repository
        // and brings the add-reminder row back.
        add.binding.rvReminders.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        positive(ShadowDialog.getLatestDialog())
        await { reminders().isEmpty() && add.binding.clAddReminder.isVisible }
        add.binding.btnAdd.performClick()
        await { events().size == 1 }
        // With its reminder deleted, the event is saved without a reminder id.
        assertNull(events().single().reminderId)
    }

    @Test
    fun remindersListShowsTheNextTimeEditsTheRepeatAndDeletes() {
        val start = DateTimeUtil.getLocalDateTime().minusHours(7)
        // Saved directly, with repeat 6 and duration 2; the returned id is used to read the
        // reminder back after the edit.
        val id = save(ReminderDomain(0, "Ibuprofen", "200 mg", start, true, 6, 2, "u1"))
        dashboardRouter().navigateTo(Screens.Reminders)
        val list = awaitScreen<RemindersFragment>()
        await { texts(list.view!!).contains("Ibuprofen, 200 mg") }
        // Start is 7 hours ago with a 6-hour repeat, so start + 6 h was an hour ago and the next
        // time is start + 12 h, 5 hours from now.
        val next = start.plusHours(12).toString("MMM d, h:mm a")
        assertTrue(texts(list.view!!).contains("Next: $next"))

        list.view!!.findViewById<View>(R.id.clReminder).performClick()
        val edit = awaitScreen<EditReminderFragment>()
        await { edit.binding.etMedicationName.text.toString() == "Ibuprofen" }
        // the picker wheels stay closed until their rows are tapped
        assertTrue(edit.binding.repeatPickerView.isShown && edit.binding.durationPickerView.isShown)
        // Their inner R.id.picker views are not shown.
        assertFalse(listOf(edit.binding.repeatPickerView, edit.binding.durationPickerView).any { it.findViewById<View>(R.id.picker).isShown })
        edit.binding.repeatPickerView.setNumber(8)
        edit.binding.btnSave.performClick()
        // The edit is saved to the same reminder id.
        await { reminder(id)?.repeat == 8 }

        val listAgain = awaitScreen<RemindersFragment>()
        // The toolbar's edit action turns on the rows' delete icons.
        listAgain.binding.toolbar.menu.performIdentifierAction(R.id.action_reminders_edit, 0)
        await { listAgain.view!!.findViewById<View>(R.id.ivDelete)?.isVisible == true }
        listAgain.view!!.findViewById<View>(R.id.ivDelete).performClick()
        positive(ShadowDialog.getLatestDialog())
        await { reminders().isEmpty() }
    }

    @Test
    fun reminderAddedFromAnEmptyListIsDeletedFromItsEditScreen() {
        dashboardRouter().navigateTo(Screens.Reminders)
        // The test starts from an empty reminders list, where the add-reminder row is the way in.
        tap(awaitScreen<RemindersFragment>().binding.clAddReminder)
        val add = awaitScreen<AddReminderFragment>()
        add.binding.etMedicationName.setText("Ibuprofen")
        add.binding.etDosage.setText("200 mg")
        tap(add.binding.btnSave)

        val list = awaitScreen<RemindersFragment>()
        await { list.view!!.findViewById<View>(R.id.clReminder) != null }
        tap(list.view!!.findViewById(R.id.clReminder))
        val edit = awaitScreen<EditReminderFragment>()
        await { edit.binding.etMedicationName.text.toString() == "Ibuprofen" }
        // Delete on the edit screen also asks for confirmation before the reminder is removed.
        tap(edit.binding.tvDelete)
        positive(ShadowDialog.getLatestDialog())
        await { reminders().isEmpty() }
    }

    @Test
    fun reminderDueNowRaisesTheReminderNotification() {
        val context = RuntimeEnvironment.getApplication()
        // The app in the background: no process of it in the foreground.
        shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        // Due in three seconds: the BLE service's reminder loop waits for it, then broadcasts it.
        save(ReminderDomain(0, "Ibuprofen", "200 mg", DateTimeUtil.getLocalDateTime().plusSeconds(3), false, null, null, "u1"))
        // Only create() is called on the service; the test relies on that alone to raise the
        // reminder.
        val service = Robolectric.buildService(DalvonoTempCommunicationService::class.java).create()
        try {
            val manager = context.getSystemService(NotificationManager::class.java)
            // The service's own foreground notification stands beside the reminder's.
            fun shown() = shadowOf(manager).allNotifications.map { it.extras }
                .filter { it.getString(Notification.EXTRA_TITLE) == "Medication reminder" }
            // await can wait up to 15 s, well past the 3 s until the reminder is due.
            await { shown().isNotEmpty() }
            // The notification text joins name and dosage with spaces, not with the comma the
            // event description uses.
            assertEquals("Time to take Ibuprofen 200 mg", shown().single().getString(Notification.EXTRA_TEXT))
            // The first reminder's notification outlives the dismissal of the first fixed alert.
            context.dismissNotification(NOTIFICATION_ID_SENSOR_EXPIRED)
            assertEquals(1, shown().size)
        } finally {
            // The service is destroyed even when an assertion fails, so it does not run on into
            // the next test.
            service.destroy()
        }
    }

    @Test
    fun nextReminderStepsByTheRepeatWithinTheDuration() {
        // now is 15:00 on May 1; the second case moves it three days on, past the 1-day duration
        // that ends at 8:00 on May 2.
        val now = LocalDateTime(2024, 5, 1, 15, 0)
        val start = LocalDateTime(2024, 5, 1, 8, 0)
        // Start at 8:00, every 6 hours for a duration of 2: by 15:00 the steps at 8:00 and 14:00
        // have passed, so the next one is 20:00.
        assertEquals(LocalDateTime(2024, 5, 1, 20, 0), ReminderItem(ReminderDomain(0, "a", "b", start, true, 6, 2)).getNextReminder(now))
        // Past the end of the duration the steps stop at the end.
        assertEquals(LocalDateTime(2024, 5, 2, 8, 0), ReminderItem(ReminderDomain(0, "a", "b", start, true, 24, 1)).getNextReminder(now.plusDays(3)))
        // A non-recurring reminder's next time is its start, even when that start is already past
        // at 15:00.
        assertEquals(start, ReminderItem(ReminderDomain(0, "a", "b", start, false)).getNextReminder(now))
    }

    /** The dashboard's add-event button, then the medication type. */
    private fun newMedicationEvent(): AddEventFragment {
        // Waits for the time field to be filled before choosing the type, and then for the name
        // field to appear.
        awaitScreen<DashboardFragment>().binding.fabAddEvent.performClick()
        val add = awaitScreen<AddEventFragment>()
        await { add.binding.tvTime.text.isNotEmpty() }
        add.binding.btnMedicationType.performClick()
        await { add.binding.tilName.isVisible }
        return add
    }

    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    private fun appScope() = Toothpick.openScope(DI.APP_SCOPE)

    /**
     * The router comes from the dashboard flow fragment's own scope, so the cast fails if another
     * flow is showing.
     */
    private fun dashboardRouter() = (activity.flow() as DashboardFlowFragment).scope.getInstance(FlowRouter::class.java)

    /**
     * Runs the query on Dispatchers.IO and blocks the test thread until it returns.
     */
    private fun events() = runBlocking(Dispatchers.IO) { appScope().getInstance(EventRepository::class.java).getEventsByUserId("u1") }

    private fun reminders() = runBlocking { appScope().getInstance(ReminderRepository::class.java).getReminders() }

    private fun reminder(id: Long) = runBlocking { appScope().getInstance(ReminderRepository::class.java).getReminderById(id) }

    /**
     * The first element of what saveReminders returns is taken as the new reminder's id.
     */
    private fun save(reminder: ReminderDomain) =
        runBlocking { appScope().getInstance(ReminderRepository::class.java).saveReminders(reminder).first() }

    /**
     * Presses the positive button of the given dialog; any dialog that is not an AlertDialog fails
     * the cast.
     */
    private fun positive(dialog: Dialog) {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Collects the text of every TextView in the tree, depth-first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun descriptions(view: View): List<String> = rows(view).map { it.findViewById<TextView>(R.id.tvDescription).text.toString() }

    /** The event rows: the parents of the description texts. */
    private fun rows(view: View): List<View> = when {
        // The parent of each tvDescription is taken as its row.
        view.id == R.id.tvDescription -> listOf(view.parent as View)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * first throws NoSuchElementException when no row has this description.
     */
    private fun eventRow(fragment: Fragment, description: String) =
        rows(fragment.view!!).first { it.findViewById<TextView>(R.id.tvDescription).text == description }

    private fun AppActivity.flow(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * The screen is the fragment inside the flow's container, not the flow itself.
     */
    private fun screen(): Fragment? = activity.flow()?.childFragmentManager?.findFragmentById(R.id.container)

    private inline fun <reified T : Fragment> awaitScreen(): T {
        // A view is required too, because callers read the binding right after.
        await { screen() is T && screen()?.view != null }
        return screen() as T
    }

    private inline fun <reified T : Fragment> awaitNewScreen(old: T): T {
        // Waits for a new instance of the same type, as after recreation or when returning to a
        // screen already seen.
        await { screen() is T && screen() !== old && screen()?.view != null }
        return screen() as T
    }

    /** Runs what is due and one frame, so nested lists get their layout pass. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))

    /** Runs the main looper until the condition holds; Room answers on its own threads. */
    private fun await(condition: () -> Boolean) {
        // Allows 15 s of wall-clock time; the failure message names the screen that was showing.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in 15 s on ${screen()}" }
            // The short sleep lets Room's threads make progress between frames.
            Thread.sleep(10)
        }
    }
}
