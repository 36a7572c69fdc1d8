/*
 * Defines each navigation destination of the app as a Cicerone SupportAppScreen, so a router can
 * be given a screen value instead of building fragments itself. Screens with no inputs are
 * singleton objects whose getFragment makes a new fragment on every call. Screens that carry
 * inputs are data classes that also override getFragmentParams, which pairs the fragment class
 * with a Bundle of those inputs under fixed string keys. Their getFragment returns a fragment with
 * no arguments, so the receiving fragment sees the values only when it is built from the params.
 * The keys written here must match the keys each fragment reads.
 */
package com.dalvono

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dalvono.ui.about.AboutFragment
import com.dalvono.ui.browser.BrowserFragment
import com.dalvono.ui.connect.ApplySensorStepFragment
import com.dalvono.ui.connect.BlinkingSensorStepFragment
import com.dalvono.ui.connect.BluetoothFragment
import com.dalvono.ui.connect.ConnectFlowFragment
import com.dalvono.ui.connect.PairSensorFragment
import com.dalvono.ui.connect.PrepareBodyStepFragment
import com.dalvono.ui.connect.PrepareSensorStepFragment
import com.dalvono.ui.connect.PullSensorStepFragment
import com.dalvono.ui.createreport.CreateReportFragment
import com.dalvono.ui.dashboard.DashboardFlowFragment
import com.dalvono.ui.dashboard.DashboardFragment
import com.dalvono.ui.device.SensorAlertsFragment
import com.dalvono.ui.device.SensorPairFragment
import com.dalvono.ui.device.SensorPairedFragment
import com.dalvono.ui.device.SensorSearchingFlowFragment
import com.dalvono.ui.device.SensorSearchingFragment
import com.dalvono.ui.edituser.BirthdayEditFragment
import com.dalvono.ui.edituser.GenderEditFragment
import com.dalvono.ui.edituser.NameEditFragment
import com.dalvono.ui.edituser.ProfileEditFlowFragment
import com.dalvono.ui.edituser.ProfileEditFragment
import com.dalvono.ui.edituser.ThresholdEditFragment
import com.dalvono.ui.event.AddEventFlowFragment
import com.dalvono.ui.event.AddEventFragment
import com.dalvono.ui.event.EventEditFragment
import com.dalvono.ui.events.EventsFragment
import com.dalvono.ui.reminder.AddReminderFragment
import com.dalvono.ui.reminder.EditReminderFragment
import com.dalvono.ui.reminders.RemindersFragment
import com.dalvono.ui.splash.EulaFragment
import com.dalvono.ui.splash.SplashFlowFragment
import com.dalvono.ui.splash.SplashFragment
import com.dalvono.ui.splash.WelcomeSliderFragment
import com.dalvono.ui.support.SettingsSupportFragment
import com.dalvono.ui.support.SupportFragment
import com.dalvono.ui.user.BirthdayFragment
import com.dalvono.ui.user.GenderFragment
import com.dalvono.ui.user.NameFragment
import com.dalvono.ui.user.UserFlowFragment
import com.dalvono.ui.user.threshold.UserThresholdFragment
import com.dalvono.ui.user.userphoto.UserPhotoFragment
import com.dalvono.ui.users.UsersFlowFragment
import com.dalvono.ui.users.UsersFragment
import com.dalvono.ui.usersettings.ManageSensorFragment
import com.dalvono.ui.usersettings.UserSettingsFlowFragment
import com.dalvono.ui.usersettings.UserSettingsFragment
import com.dalvono.ui.viewdata.DataDetailsFragment
import com.dalvono.ui.viewdata.ViewDataFragment
import org.joda.time.LocalDateTime
import ru.terrakok.cicerone.android.support.FragmentParams
import ru.terrakok.cicerone.android.support.SupportAppScreen
import java.util.UUID

/**
 * A namespace only: it holds no state, and each nested screen stands on its own.
 */
object Screens {

    /**
     * Objects like this take no inputs. Because the object is a singleton, any equality check on
     * screens compares the same instance, while each getFragment call still returns a new
     * fragment.
     */
    object SplashFlow : SupportAppScreen() {

        override fun getFragment(): Fragment = SplashFlowFragment()
    }

    object Splash : SupportAppScreen() {

        override fun getFragment(): Fragment = SplashFragment()
    }

    object WelcomeSlider : SupportAppScreen() {

        override fun getFragment(): Fragment = WelcomeSliderFragment()
    }

    object Eula: SupportAppScreen() {

        override fun getFragment(): Fragment = EulaFragment()
    }

    /**
     * The default id is drawn when the screen is constructed, not when the fragment is made. So
     * two UserFlow() calls give two unequal screens with different ids, and an existing user must
     * be reopened by passing its id.
     */
    data class UserFlow(val userId: String = UUID.randomUUID().toString(),
                        val fromSettings: Boolean = false
    ) : SupportAppScreen() {

        override fun getFragment(): Fragment = UserFlowFragment()

        /**
         * fromSettings goes in as a Boolean and userId as a String. For example, UserFlow("a1",
         * true) gives a bundle of fromSettings=true and userId="a1".
         */
        override fun getFragmentParams() = FragmentParams(
            UserFlowFragment::class.java,
            bundleOf(
                "fromSettings" to fromSettings,
                "userId" to userId
            )
        )
    }

    /**
     * UserName, UserGender, UserBirthday, UserPhoto and UserThreshold share one shape: only
     * fromSettings is passed, under the "fromSettings" key, and it is false unless given.
     */
    data class UserName(val fromSettings: Boolean = false) : SupportAppScreen() {

        override fun getFragment(): Fragment = NameFragment()

        override fun getFragmentParams() = FragmentParams(
            NameFragment::class.java,
            bundleOf(
                "fromSettings" to fromSettings
            )
        )
    }

    data class UserGender(val fromSettings: Boolean = false) : SupportAppScreen() {

        override fun getFragment(): Fragment = GenderFragment()

        override fun getFragmentParams() = FragmentParams(
            GenderFragment::class.java,
            bundleOf(
                "fromSettings" to fromSettings
            )
        )
    }

    data class UserBirthday(val fromSettings: Boolean = false) : SupportAppScreen() {

        override fun getFragment(): Fragment = BirthdayFragment()

        override fun getFragmentParams() = FragmentParams(
            BirthdayFragment::class.java,
            bundleOf(
                "fromSettings" to fromSettings
            )
        )
    }

    data class UserPhoto(val fromSettings: Boolean = false) : SupportAppScreen() {

        override fun getFragment(): Fragment = UserPhotoFragment()

        override fun getFragmentParams() = FragmentParams(
            UserPhotoFragment::class.java,
            bundleOf(
                "fromSettings" to fromSettings
            )
        )
    }

    data class UserThreshold(val fromSettings: Boolean = false) : SupportAppScreen() {

        override fun getFragment(): Fragment = UserThresholdFragment()

        override fun getFragmentParams() = FragmentParams(
            UserThresholdFragment::class.java,
            bundleOf(
                "fromSettings" to fromSettings
            )
        )
    }

    /**
     * The id is written with putString on a plain Bundle rather than with bundleOf, but the bundle
     * ends up with the same String under "userId". As in UserFlow, a random id is drawn for each
     * construction that omits it.
     */
    data class ProfileEditFlow(val userId: String = UUID.randomUUID().toString()) : SupportAppScreen() {

        override fun getFragment(): Fragment = ProfileEditFlowFragment()

        override fun getFragmentParams() = FragmentParams(
            ProfileEditFlowFragment::class.java,
            Bundle().apply { putString("userId", userId) }
        )
    }

    /**
     * This screen and the edit screens after it pass no user id and no other argument through the
     * screen itself.
     */
    object ProfileEdit : SupportAppScreen() {

        override fun getFragment(): Fragment = ProfileEditFragment()
    }

    object NameEdit : SupportAppScreen() {

        override fun getFragment(): Fragment = NameEditFragment()
    }

    object GenderEdit : SupportAppScreen() {

        override fun getFragment(): Fragment = GenderEditFragment()
    }

    object BirthdayEdit : SupportAppScreen() {

        override fun getFragment(): Fragment = BirthdayEditFragment()
    }

    object ThresholdEdit : SupportAppScreen() {

        override fun getFragment(): Fragment = ThresholdEditFragment()
    }

    /**
     * The id is handled as in ProfileEditFlow: a random default per construction, stored under
     * "userId" with putString.
     */
    data class UserSettingsFlow(val userId: String = UUID.randomUUID().toString()) : SupportAppScreen() {

        override fun getFragment(): Fragment = UserSettingsFlowFragment()

        override fun getFragmentParams() = FragmentParams(
            UserSettingsFlowFragment::class.java,
            Bundle().apply { putString("userId", userId) }
        )
    }

    object UserSettings : SupportAppScreen() {

        override fun getFragment(): Fragment = UserSettingsFragment()
    }

    object ManageSensor : SupportAppScreen() {

        override fun getFragment(): Fragment = ManageSensorFragment()
    }

    object UsersFlow : SupportAppScreen() {

        override fun getFragment(): Fragment = UsersFlowFragment()
    }

    /**
     * userId is nullable and defaults to null. bundleOf still writes the key and stores a null
     * String, so a reader finds "userId" present with a null value rather than missing.
     */
    data class Users(val userId: String? = null) : SupportAppScreen() {

        override fun getFragment(): Fragment = UsersFragment()

        override fun getFragmentParams() = FragmentParams(
            UsersFragment::class.java,
            bundleOf(
                "userId" to userId
            )
        )
    }

    object UserSupport : SupportAppScreen() {

        override fun getFragment(): Fragment = SupportFragment()
    }

    object SettingsSupport : SupportAppScreen() {

        override fun getFragment(): Fragment = SettingsSupportFragment()
    }

    object About : SupportAppScreen() {

        override fun getFragment(): Fragment = AboutFragment()
    }

    object SensorAlerts : SupportAppScreen() {

        override fun getFragment(): Fragment = SensorAlertsFragment()
    }

    object DashboardFlow : SupportAppScreen() {

        override fun getFragment(): Fragment = DashboardFlowFragment()
    }

    object Dashboard : SupportAppScreen() {

        override fun getFragment(): Fragment = DashboardFragment()
    }

    object AddEventFlow : SupportAppScreen() {

        override fun getFragment(): Fragment = AddEventFlowFragment()
    }

    object AddEvent : SupportAppScreen() {

        override fun getFragment(): Fragment = AddEventFragment()
    }

    /**
     * eventId is required, and reminderId is 0 when not supplied. Both are stored as Long values.
     * getFragmentParams is declared before getFragment here, and that order has no effect.
     */
    data class EventEdit(val eventId: Long, val reminderId: Long = 0L) : SupportAppScreen() {

        override fun getFragmentParams() = FragmentParams(
            EventEditFragment::class.java,
            bundleOf(
                "eventId" to eventId,
                "reminderId" to reminderId
            )
        )

        override fun getFragment(): Fragment = EventEditFragment()
    }

    object ViewData: SupportAppScreen() {

        override fun getFragment(): Fragment = ViewDataFragment()
    }

    /**
     * startTime is a Joda LocalDateTime. That is not one of the Bundle's typed values, so bundleOf
     * stores it as a Serializable, and the reader must read it that way and cast it back.
     */
    data class DataDetails(val startTime: LocalDateTime): SupportAppScreen() {

        override fun getFragment(): Fragment = DataDetailsFragment()

        override fun getFragmentParams() = FragmentParams(
            DataDetailsFragment::class.java,
            bundleOf("startTime" to startTime)
        )
    }

    /**
     * The medication name and dosage default to empty strings, so the bundle always holds all
     * three keys. For example, AddReminder(7) gives eventId=7L with both strings empty.
     */
    data class AddReminder(val eventId: Long,
                           val medicationName: String = "",
                           val medicationDosage: String = "") : SupportAppScreen() {

        override fun getFragmentParams() = FragmentParams(
            AddReminderFragment::class.java,
            bundleOf(
                "eventId" to eventId,
                "medicationName" to medicationName,
                "medicationDosage" to medicationDosage
            )
        )

        override fun getFragment(): Fragment = AddReminderFragment()
    }

    /**
     * This uses the same keys and the same reminderId default of 0 as EventEdit, but it builds
     * EditReminderFragment.
     */
    data class EditReminder(val eventId: Long, val reminderId: Long = 0L) : SupportAppScreen() {

        override fun getFragmentParams() = FragmentParams(
            EditReminderFragment::class.java,
            bundleOf(
                "eventId" to eventId,
                "reminderId" to reminderId
            )
        )

        override fun getFragment(): Fragment = EditReminderFragment()
    }

    object Reminders : SupportAppScreen() {

        override fun getFragment(): Fragment = RemindersFragment()
    }

    object CreateAndShareReport : SupportAppScreen() {

        override fun getFragment(): Fragment = CreateReportFragment()
    }

    /**
     * The property userIdToReplaceSensor is written under the key "userId", not under its own
     * name, so the fragment must read "userId". fromDashboard defaults to false and the id
     * defaults to null, which is stored as a null String.
     */
    data class ConnectFlow(val fromDashboard: Boolean = false,
                           val userIdToReplaceSensor: String? = null) : SupportAppScreen() {

        override fun getFragment(): Fragment = ConnectFlowFragment()

        override fun getFragmentParams() = FragmentParams(
            ConnectFlowFragment::class.java,
            bundleOf(
                "fromDashboard" to fromDashboard,
                "userId" to userIdToReplaceSensor
            )
        )
    }

    /**
     * The same nullable id goes under the same "userId" key as in ConnectFlow.
     */
    data class PairSensor(val userIdToReplaceSensor: String? = null) : SupportAppScreen() {

        override fun getFragment(): Fragment = PairSensorFragment()

        override fun getFragmentParams() = FragmentParams(
            PairSensorFragment::class.java,
            bundleOf("userId" to userIdToReplaceSensor)
        )
    }

    /**
     * This and the other step screens of the connect sequence carry no arguments.
     */
    object PullSensorStep : SupportAppScreen() {

        override fun getFragment(): Fragment = PullSensorStepFragment()
    }

    object EnableBluetoothStep : SupportAppScreen() {

        override fun getFragment(): Fragment = BluetoothFragment()
    }

    /**
     * sensorId is nullable but defaults to empty rather than null. So a caller that omits it and a
     * caller that passes null put different values under "sensorId".
     */
    data class SensorSearchingFlow(val sensorId: String? = "") : SupportAppScreen() {

        override fun getFragment(): Fragment = SensorSearchingFlowFragment()

        override fun getFragmentParams() = FragmentParams(
            SensorSearchingFlowFragment::class.java,
            bundleOf("sensorId" to sensorId)
        )
    }

    /**
     * This keeps the same sensorId default and key as SensorSearchingFlow but builds
     * SensorSearchingFragment, so a flow and its inner screen can be given the same id.
     */
    data class SensorSearching(val sensorId: String? = "") : SupportAppScreen() {

        override fun getFragment(): Fragment = SensorSearchingFragment()

        override fun getFragmentParams() = FragmentParams(
            SensorSearchingFragment::class.java,
            bundleOf("sensorId" to sensorId)
        )
    }

    /**
     * This and SensorPaired pass no sensor id, unlike the searching screens above.
     */
    object SensorPair : SupportAppScreen() {

        override fun getFragment(): Fragment = SensorPairFragment()
    }

    object SensorPaired : SupportAppScreen() {

        override fun getFragment(): Fragment = SensorPairedFragment()
    }

    object BlinkSensorStep : SupportAppScreen() {

        override fun getFragment(): Fragment = BlinkingSensorStepFragment()
    }

    object PrepareBodyStep : SupportAppScreen() {

        override fun getFragment(): Fragment = PrepareBodyStepFragment()
    }

    object PrepareSensorStep : SupportAppScreen() {

        override fun getFragment(): Fragment = PrepareSensorStepFragment()
    }

    object ApplySensorStep : SupportAppScreen() {

        override fun getFragment(): Fragment = ApplySensorStepFragment()
    }

    /**
     * eventIds defaults to an empty list, so the key is always written. The list goes in as a
     * Serializable value, and the reader gets it back through getSerializable.
     */
    data class Events(val eventIds: List<Long> = emptyList()) : SupportAppScreen() {

        override fun getFragment(): Fragment = EventsFragment()

        override fun getFragmentParams() = FragmentParams(
            EventsFragment::class.java,
            bundleOf(
                "eventIds" to eventIds
            )
        )
    }

    /**
     * url defaults to empty and is written unchanged under "url". No check or encoding is applied
     * here.
     */
    data class Browser(val url: String = "") : SupportAppScreen() {

        override fun getFragment(): Fragment = BrowserFragment()

        override fun getFragmentParams() = FragmentParams(
            BrowserFragment::class.java,
            bundleOf(
                "url" to url
            )
        )
    }
}
