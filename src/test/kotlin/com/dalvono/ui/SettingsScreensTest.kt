/*
 * Drives AppActivity under Robolectric through the profile editors, the users list and user
 * settings, the support form, the about and browser screens, and the sensor management screen.
 * Each change is checked against the stored user, read back through the app's use cases. Every
 * test begins in start(), which stores two users before the activity is built. Screens are reached
 * through awaitScreen, which polls the flow fragment's child container while await idles the main
 * looper. Dependencies come from the Toothpick app scope through get(); closeAppScope resets that
 * scope after each test, first stopping the BLE service if a test created one.
 */
package com.dalvono.ui

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.bluetooth.le.ScanRecord
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dalvono.R
import com.dalvono.android.centroid.ProductType
import com.dalvono.android.centroid.ProductVariant
import com.dalvono.android.centroid.ScanRecordParser
import com.dalvono.android.centroid.StandInSensor
import com.dalvono.bluetooth.repository.ModelStore
import com.dalvono.bluetooth.service.DalvonoTempCommunicationService
import com.dalvono.bluetooth.service.activeSensorIdUpdates
import com.dalvono.bluetooth.service.owned
import com.dalvono.bluetooth.service.serviceConnectBle
import com.dalvono.di.DI
import com.dalvono.model.data.entity.SensorDomain
import com.dalvono.model.data.entity.Gender
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetOrCreateUserUseCase
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.model.interactor.GetUsersUseCase
import com.dalvono.model.interactor.SaveCurrentUserIdUseCase
import com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase
import com.dalvono.model.interactor.UpdateUserDebugModeUseCase
import com.dalvono.model.interactor.UpdateUserNameUseCase
import com.dalvono.model.interactor.UpdateUserSensorIdUseCase
import com.dalvono.model.repository.BluetoothManager
import com.dalvono.ui.about.AboutFragment
import com.dalvono.ui.browser.BrowserFragment
import com.dalvono.ui.edituser.BirthdayEditFragment
import com.dalvono.ui.edituser.GenderEditFragment
import com.dalvono.ui.edituser.NameEditFragment
import com.dalvono.ui.edituser.ProfileEditFragment
import com.dalvono.ui.edituser.ThresholdEditFragment
import com.dalvono.ui.support.SettingsSupportFragment
import com.dalvono.ui.support.SupportFragment
import com.dalvono.ui.users.UsersFragment
import com.dalvono.ui.dashboard.DashboardFragment
import com.dalvono.util.TUTORIAL_URL
import com.dalvono.ui.usersettings.ManageSensorFragment
import com.dalvono.ui.usersettings.UserSettingsFragment
import com.dalvono.ui.views.ButtonDataView
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.TemperatureType
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import toothpick.Toothpick

/**
 * Profile edit, user settings, support, about and browser screens, from AppActivity's start on the
 * dashboard with two stored users.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SettingsScreensTest {

    /**
     * Built anew in start() for each test; the screen helpers read its fragment manager, so none
     * of them may run before start().
     */
    private lateinit var activity: AppActivity

    /**
     * Stores u1 "Ann" and u2 "Bob" and makes u1 current before the activity is built, so the
     * dashboard it opens is titled Ann, as openProfile expects.
     */
    @Before
    fun start() {
        // runBlocking makes both users exist, with their names, before the current id is saved and
        // before the activity reads them.
        runBlocking {
            listOf("u1" to "Ann", "u2" to "Bob").forEach { (id, name) ->
                get<GetOrCreateUserUseCase>()(id)
                get<UpdateUserNameUseCase>()(id, name)
            }
        }
        get<SaveCurrentUserIdUseCase>()("u1")
        activity = Robolectric.buildActivity(
            AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
    }

    /**
     * Set only by manageSensorShowsTheStandInSensorAndDeletesIt; a non-null value tells
     * closeAppScope to stop the service and the sensor before the scope is reset.
     */
    private var service: DalvonoTempCommunicationService? = null

    @After
    fun closeAppScope() {
        // Order matters here. The current sensor is cleared before onDestroy. The test then waits
        // for activeSensorIdUpdates to drop to null, so the link has closed before StandInSensor
        // is reset and pending work is finished.
        service?.let {
            ModelStore.currentSensor = null
            it.onDestroy()
            await { activeSensorIdUpdates.value == null }
            StandInSensor.reset()
            finishWork()
        }
        // Toothpick.reset drops every scope, so the next test's get() calls build new instances.
        Toothpick.reset()
    }

    /**
     * Walks the four profile editors in turn. Each save is checked on the profile's button value
     * and in the stored user, and every editor returns to ProfileEditFragment.
     */
    @Test
    fun renameChangeGenderBirthdayAndThresholdFromTheProfile() {
        val profile = openProfile()
        profile.binding.btnName.click()
        val name = awaitScreen<NameEditFragment>()
        await { name.binding.etName.text.toString() == "Ann" }
        // An empty name is refused with the required-field error and the editor stays open; only
        // the second save, with "Anna", goes back.
        name.binding.etName.setText("")
        name.binding.tvSave.performClick()
        await { name.binding.tilName.error == activity.getString(R.string.required_field) }
        name.binding.etName.setText("Anna")
        name.binding.tvSave.performClick()
        await { awaitScreen<ProfileEditFragment>().binding.btnName.value() == "Anna" }
        assertEquals("Anna", user("u1").name)

        awaitScreen<ProfileEditFragment>().binding.btnGender.click()
        val gender = awaitScreen<GenderEditFragment>()
        gender.binding.genderView.findViewById<View>(R.id.ivFemale).performClick()
        gender.binding.tvSave.performClick()
        await { awaitScreen<ProfileEditFragment>().binding.btnGender.value() == "Female" }
        assertEquals(Gender.Female, user("u1").gender)

        awaitScreen<ProfileEditFragment>().binding.btnBirthday.click()
        val birthday = awaitScreen<BirthdayEditFragment>()
        // A birthday two years back is refused: saving shows a dialog and the stored birthday
        // stays null, so the test dismisses it and leaves with the back arrow. DatePicker months
        // count from zero, hence monthOfYear - 1.
        val twoYearsAgo = DateTimeUtil.getLocalDate().minusYears(2)
        birthday.binding.datePicker.updateDate(twoYearsAgo.year, twoYearsAgo.monthOfYear - 1, twoYearsAgo.dayOfMonth)
        birthday.binding.tvSave.performClick()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNull(user("u1").birthday)
        ShadowDialog.getLatestDialog().dismiss()
        birthday.binding.ivBack.performClick()

        // The threshold button has to lie inside the 360x800 dp window set by @Config.
        assertTrue(awaitScreen<ProfileEditFragment>().binding.btnFeverThreshold.onScreen())
        awaitScreen<ProfileEditFragment>().binding.btnFeverThreshold.performClick()
        val threshold = awaitScreen<ThresholdEditFragment>()
        await { threshold.binding.tvTemperatureMax.text.isNotEmpty() }
        threshold.binding.btnCelsius.performClick()
        // The asserts below show that 689 and 489 end up as 39.0 and 38.0 °C. In UserFlowTest, 389
        // and 589 read 37.5° and 38.5°, so 100 steps make half a degree.
        threshold.binding.temperatureThresholdView.drag(R.id.ivCursorTop, 689)
        threshold.binding.temperatureThresholdView.drag(R.id.ivCursorBottom, 489)
        with(threshold.binding) { assertTrue(listOf(btnCelsius, btnFahrenheit, tvSave).all { it.onScreen() }) }
        threshold.binding.tvSave.performClick()
        // awaitScreen<Fragment>() accepts any screen, so the loop keeps polling until the save has
        // navigated back to the profile.
        await { awaitScreen<Fragment>() is ProfileEditFragment }
        with(user("u1")) {
            assertEquals(TemperatureType.Celsius, temperatureType)
            assertEquals(38.0f, temperatureModerate!!, 0.05f)
            assertEquals(39.0f, temperatureHigh!!, 0.05f)
        }
        awaitScreen<ProfileEditFragment>().binding.ivBack.performClick()
        // Back from the profile lands on the dashboard, whose title follows the rename.
        await { (awaitScreen<Fragment>() as? DashboardFragment)?.binding?.tvTitle?.text.toString() == "Anna" }
    }

    /**
     * Deleting Bob succeeds after the confirmation. Deleting Ann afterwards, as the only user
     * left, instead opens a dialog with last_user_message, and the list still holds only u1.
     */
    @Test
    fun deleteTheSecondUserAfterConfirmingThenTheLastUserIsKept() {
        openUsers()
        openSettings("Bob").binding.btnDeleteUser.performClick()
        confirmDialog()
        // GetUsersUseCase is read inside the await, so the poll repeats until the deletion has
        // been written.
        await { runBlocking { get<GetUsersUseCase>()() }.map { it.id } == listOf("u1") }

        openSettings("Ann").binding.btnDeleteUser.performClick()
        confirmDialog()
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(
            activity.getString(R.string.last_user_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        )
        assertEquals(listOf("u1"), runBlocking { get<GetUsersUseCase>()() }.map { it.id })
    }

    /**
     * Ann is the current user. Deleting her from the profile goes through a dialog with a
     * btnDelete view, not an AlertDialog's positive button, then shows the users screen with u2
     * current.
     */
    @Test
    fun deletingTheCurrentUserFromTheProfileSwitchesToTheOtherUser() {
        openProfile().binding.btnDeleteUser.performClick()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
        awaitScreen<UsersFragment>()
        assertEquals(listOf("u2"), runBlocking { get<GetUsersUseCase>()() }.map { it.id })
        assertEquals("u2", runBlocking { get<GetCurrentUserIdUseCase>()() })
    }

    /**
     * The email check runs as the text changes. "ann@mail" gets support_invalid_email and disables
     * submit. Submitting a valid form starts an ACTION_SENDTO intent whose text opens with name
     * and email lines and ends with the message.
     */
    @Test
    fun supportFormShowsTheEmailErrorThenSendsTheComposedEmail() {
        openUsers().binding.btnSupport.click()
        awaitScreen<SettingsSupportFragment>().binding.btnSubmitQuestions.click()
        val support = awaitScreen<SupportFragment>()
        support.binding.etName.setText("Ann")
        support.binding.etEmail.setText("ann@mail")
        support.binding.etMessage.setText("The sensor does not pair")
        // idle() runs the work the text changes posted before the error and the button state are
        // read.
        idle()
        assertEquals(activity.getString(R.string.support_invalid_email), support.binding.tilEmail.error)
        assertFalse(support.binding.btnSubmit.isEnabled)
        // a capitalised, many-level domain with a digit and a hyphen is an address too
        support.binding.etEmail.setText("Ann@Mail-2.Example.co.uk")
        idle()
        assertTrue(support.binding.tilEmail.error == null && support.binding.btnSubmit.isEnabled)

        support.binding.etEmail.setText("ann@mail.com")
        idle()
        assertNull(support.binding.tilEmail.error)
        support.binding.btnSubmit.performClick()
        idle()
        // nextStartedActivity pops the intent Robolectric recorded for the activity; no other app
        // is run.
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        val body = email.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.startsWith("Name: Ann\nEmail: ann@mail.com\n") && body.endsWith("The sensor does not pair"))
    }

    @Test
    fun aboutAndBrowserOpenFromTheUsersScreen() {
        openUsers().binding.btnAbout.click()
        // The about toolbar must have exactly one ImageButton among its children, or single()
        // fails the test; clicking it takes the screen back to the users list.
        awaitScreen<AboutFragment>().binding.toolbar.let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is ImageButton }.performClick() }
        awaitScreen<UsersFragment>().binding.btnTutorial.click()
        val browser = awaitScreen<BrowserFragment>()
        val webView = browser.binding.webContainer.getChildAt(0) as WebView
        assertEquals(TUTORIAL_URL, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun manageSensorShowsTheStandInSensorAndDeletesIt() {
        // StandInSensor's advertisement bytes are parsed as a BLE scan record, and its
        // manufacturer data goes through ScanRecordParser. The firmware string expected on screen
        // is therefore the one the parser reads from that advertisement.
        val advertised = ScanRecord.parseFromBytes(StandInSensor.advertisement()).getManufacturerSpecificData(579)!!
        val firmware = ScanRecordParser(advertised, setOf(ProductType.FIRECROWN_CENTROID_RADIUST), setOf(ProductVariant.RADIUST), null)
            .apply { parse() }.firmwareVersion
        // The sensor search stores the picked sensor's id and firmware and makes its user the
        // connection user; the BLE service then connects the stand-in and marks the user connected.
        runBlocking {
            get<UpdateUserSensorIdUseCase>()("u1", StandInSensor.address, firmware)
            get<UpdateCurrentConnectionUserUseCase>()("u1", true)
        }
        // Bluetooth is turned on both in the app's BluetoothManager and on the shadow adapter
        // before the service is created.
        get<BluetoothManager>().setBluetoothEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The service is created directly, and ModelStore.currentSensor gets a SensorDomain with
        // the same address and firmware. This happens before serviceConnectBle starts the intents
        // that the loop below hands over.
        service = Robolectric.buildService(DalvonoTempCommunicationService::class.java).create().get()
        ModelStore.currentSensor = SensorDomain(StandInSensor.address, ProductType.FIRECROWN_CENTROID_RADIUST,
            ProductVariant.RADIUST, "DALVONO", firmware, StandInSensor.serialNumber.toString(), "Dalvono T", StandInSensor.address)
        idle()
        serviceConnectBle(activity)
        // Android hands the service the intents the app started.
        while (true) service!!.onStartCommand(shadowOf(activity.application).nextStartedService ?: break, 0, 1)
        // Both the owned flag and u1's stored connected flag must be set before the screens that
        // show the connection are opened.
        await { owned.value == true && user("u1").connected }
        openUsers()
        val settings = openSettings("Ann")
        // The settings row shows the stored sensor id. The manage screen then shows the same id,
        // the parsed firmware and status_connected.
        await { settings.binding.tvSensorId.text.toString() == StandInSensor.address }
        settings.binding.btnSensor.performClick()
        val sensor = awaitScreen<ManageSensorFragment>()
        await { sensor.binding.tvSensorIdValue.text.toString() == StandInSensor.address }
        assertEquals(firmware, sensor.binding.tvFirmwareVersion.text.toString())
        assertEquals(activity.getString(R.string.status_connected), sensor.binding.tvStatusValue.text.toString())

        // After the confirmation, deleting the sensor returns to UserSettingsFragment and clears
        // u1's sensorId.
        sensor.binding.btnDeleteSensor.performClick()
        confirmDialog()
        await { awaitScreen<Fragment>() is UserSettingsFragment }
        assertNull(user("u1").sensorId)
    }

    /**
     * Waits for the dashboard title to read Ann, so the user row is bound to u1 before it is
     * clicked, then returns the profile editor it opens.
     */
    private fun openProfile(): ProfileEditFragment {
        val dashboard = awaitScreen<DashboardFragment>()
        await { dashboard.binding.tvTitle.text.toString() == "Ann" }
        dashboard.binding.clUser.performClick()
        return awaitScreen()
    }

    /** The dashboard's settings action opens the users screen; a user's row opens their settings. */
    private fun openUsers(): UsersFragment {
        // performIdentifierAction fires the action_settings menu item without a toolbar tap.
        awaitScreen<DashboardFragment>().binding.toolbar.menu.performIdentifierAction(R.id.action_settings, 0)
        return awaitScreen()
    }

    /**
     * Polls until the user's row is attached, since row() only sees the RecyclerView's attached
     * children, then clicks its constraintLayout.
     */
    private fun openSettings(name: String): UserSettingsFragment {
        val users = awaitScreen<UsersFragment>()
        await { users.row(name) != null }
        users.row(name)!!.findViewById<View>(R.id.constraintLayout).performClick()
        return awaitScreen()
    }

    /**
     * Matches on the tvName text. singleOrNull gives null both when no attached row has the name
     * and when several do.
     */
    private fun UsersFragment.row(name: String): View? = (0 until binding.rvUsers.childCount)
        .map { binding.rvUsers.getChildAt(it) }.singleOrNull { it.findViewById<TextView>(R.id.tvName).text == name }

    /**
     * Only an AlertDialog ends the wait; its positive button is then pressed.
     */
    private fun confirmDialog() {
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Sends the click to the inner constraintLayout view, not to the ButtonDataView itself.
     */
    private fun ButtonDataView.click() = findViewById<View>(R.id.constraintLayout).performClick()

    private fun ButtonDataView.value() = findViewById<TextView>(R.id.tvValue).text.toString()

    /**
     * Blocks the test thread until the user is read, so each call sees the state stored at that
     * moment.
     */
    private fun user(id: String) = runBlocking { get<GetUserUseCase>()(id) }

    /**
     * openScope returns the already open DI.APP_SCOPE if there is one, so the test gets the same
     * bound instances as the app.
     */
    private inline fun <reified T> get(): T = Toothpick.openScope(DI.APP_SCOPE).getInstance(T::class.java)

    /**
     * The activity's container holds a flow fragment; the screens live one level down, in that
     * flow's child container.
     */
    private fun flow(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Both levels use R.id.container. The second lookup repeats the first after the wait, so the
     * cast only fails if the screen changes in between.
     */
    private inline fun <reified T : Fragment> awaitScreen(): T {
        await { flow()?.childFragmentManager?.findFragmentById(R.id.container) is T }
        return flow()!!.childFragmentManager.findFragmentById(R.id.container) as T
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds; Room answers on its own threads. */
    private fun await(condition: () -> Boolean) {
        // The condition is tested after every idle, before the deadline is checked, so a result
        // arriving in the last poll still passes. A miss after 15 s throws IllegalStateException
        // naming the shown screen.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in 15 s on ${flow()?.childFragmentManager?.findFragmentById(R.id.container)}" }
            // The 10 ms sleep gives background threads time to post their results before the next
            // idle.
            Thread.sleep(10)
        }
    }
}
