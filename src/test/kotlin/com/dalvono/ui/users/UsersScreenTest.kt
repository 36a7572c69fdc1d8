package com.dalvono.ui.users

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.dalvono.R
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.data.entity.User
import com.dalvono.model.data.room.AppDatabase
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.SaveCurrentUserIdUseCase
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.model.repository.UserRepository
import com.dalvono.ui.AppActivity
import com.dalvono.ui.appInstance
import com.dalvono.ui.await
import com.dalvono.ui.awaitScreen
import com.dalvono.ui.dashboard.DashboardFlowFragment
import com.dalvono.ui.dashboard.DashboardFragment
import com.dalvono.ui.flow
import com.dalvono.ui.launchApp
import com.dalvono.ui.splash.SplashFlowFragment
import com.dalvono.ui.user.NameFragment
import com.dalvono.ui.user.UserFlowFragment
import com.dalvono.ui.usersettings.UserSettingsFlowFragment
import com.dalvono.ui.usersettings.UserSettingsFragment
import com.dalvono.ui.edituser.ProfileEditFragment
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.PROVIDER_POSTFIX
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class UsersScreenTest {

    @After
    fun closeAppScope() = Toothpick.reset()

    private val reading = DateTimeUtil.getLocalDateTime().minusMinutes(5).withMillisOfSecond(0)

    /** Two stored users, Ann (current, with a reading from her sensor) and Ben; the app restarts on the dashboard. */
    private fun startWithTwoUsers(): AppActivity {
        val first = launchApp()
        await { first.get().flow() is SplashFlowFragment }
        first.pause().stop().destroy()
        runBlocking {
            appInstance<UserRepository>().createUser(User("u1", name = "Ann", sensorId = "s1", connected = true))
            appInstance<UserRepository>().createUser(User("u2", name = "Ben"))
            appInstance<TemperatureDataRepository>().insertTemperatureData(TemperatureData("s1", "u1", reading, 37.2f))
        }
        appInstance<SaveCurrentUserIdUseCase>()("u1")
        val activity = launchApp().get()
        await { activity.flow() is DashboardFlowFragment }
        return activity
    }

    /** The dashboard's settings action. */
    private fun AppActivity.openSettings(): UsersFragment {
        val toolbar = awaitScreen<DashboardFragment>().binding.toolbar
        toolbar.menu.performIdentifierAction(R.id.action_settings, 0)
        return awaitScreen<UsersFragment>()
    }

    private fun UsersFragment.rows(): List<View> = (0 until binding.rvUsers.childCount).map { binding.rvUsers.getChildAt(it) }

    private fun UsersFragment.row(name: String): View = rows().single { it.findViewById<TextView>(R.id.tvName).text == name }

    private fun UsersFragment.updated(name: String) = row(name).findViewById<TextView>(R.id.tvUpdated).text.toString()

    @Test
    fun settingsListTheUsersAndAddOrSwitchOne() {
        val activity = startWithTwoUsers()
        val users = activity.openSettings()
        await { users.rows().size == 3 }
        assertTrue(users.updated("Ann").matches(Regex("Updated \\d+m ago")))
        assertEquals("No sensor connected", users.updated("Ben"))

        users.row("Add user").findViewById<View>(R.id.constraintLayout).performClick()
        val name = activity.awaitScreen<NameFragment>()
        assertTrue(activity.flow() is UserFlowFragment)
        assertEquals(true, activity.flow()!!.requireArguments().getBoolean("fromSettings"))
        // Skipping a user added from settings keeps the new user and returns to the dashboard.
        name.binding.toolbar.menu.performIdentifierAction(name.binding.toolbar.menu.getItem(0).itemId, 0)
        await { activity.flow() is DashboardFlowFragment }

        val again = activity.openSettings()
        await { again.rows().size == 4 }
        again.row("Ben").findViewById<View>(R.id.constraintLayout).performClick()
        await { activity.flow() is UserSettingsFlowFragment }
        assertEquals("u2", activity.flow()!!.requireArguments().getString("userId"))
        assertEquals("u2", runBlocking { appInstance<GetCurrentUserIdUseCase>()() })
    }

    @Test
    fun deletedUserCanBeBroughtBack() {
        val activity = startWithTwoUsers()
        val users = activity.openSettings()
        await { users.rows().size == 3 }
        users.row("Ben").findViewById<View>(R.id.constraintLayout).performClick()
        activity.awaitScreen<UserSettingsFragment>().binding.btnUserProfile.performClick()
        activity.awaitScreen<ProfileEditFragment>().binding.btnDeleteUser.performClick()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()

        val afterDelete = activity.awaitScreen<UsersFragment>()
        await { afterDelete.rows().size == 2 && activity.findViewById<View>(R.id.tvUndo)?.isShown == true }
        activity.findViewById<View>(R.id.tvUndo).performClick()
        await { afterDelete.rows().size == 3 }
        assertEquals(false, runBlocking { appInstance<UserRepository>().getUserById("u2") }.deleted)
    }

    @Test
    fun exportSharesABackupThatImportRestores() {
        val activity = startWithTwoUsers()
        val users = activity.openSettings()
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        users.binding.btnExportDb.findViewById<View>(R.id.constraintLayout).performClick()
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val backup = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", backup.scheme)
        assertTrue(backup.authority!!.endsWith(PROVIDER_POSTFIX))
        val files = File(activity.filesDir, "backups").listFiles()!!
        assertEquals(1, files.size)
        assertTrue(files[0].length() > 0)

        runBlocking(Dispatchers.IO) { appInstance<AppDatabase>().clearAllTables() }
        users.binding.btnImportDb.findViewById<View>(R.id.constraintLayout).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(backup))
        await {
            runBlocking { appInstance<TemperatureDataRepository>().getTemperatureDataBySensorId("s1") }.map { it.temperature } == listOf(37.2f)
        }
    }
}
