/*
 * Hosts every flow in one container and ties it to the activity lifecycle. Dependencies come from
 * the app Toothpick scope in onCreate, and the Cicerone navigator is bound only while fragments
 * are resumed. A coroutine collects SystemNotifier messages from onResume to onPause and turns
 * each one into a dialog. An intent with ACTION_SENSOR_REPLACE is routed to the connect flow on
 * first creation or when it arrives as a new intent. Back presses go first to the BaseFragment in
 * the container.
 */
package com.dalvono.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.bluetooth.service.ACTION_SENSOR_REPLACE
import com.dalvono.bluetooth.service.serviceConnectBle
import com.dalvono.databinding.ActivityAppBinding
import com.dalvono.databinding.DialogAlertMedicationReminderBinding
import com.dalvono.databinding.DialogAlertSensorBoardExpiredBinding
import com.dalvono.databinding.DialogAlertSensorDisconnectBinding
import com.dalvono.databinding.DialogAlertSensorLowBatteryBinding
import com.dalvono.di.DI
import com.dalvono.model.data.storage.Prefs
import com.dalvono.model.interactor.GetCurrentConnectionUserUseCase
import com.dalvono.model.interactor.ObserveUsersUseCase
import com.dalvono.presentation.AppLauncher
import com.dalvono.system.message.SystemMessageNotifier
import com.dalvono.services.actionBuyNewSensor
import com.dalvono.system.notifier.MedicationReminderMessage
import com.dalvono.system.notifier.Message
import com.dalvono.system.notifier.SensorBoardExpiredMessage
import com.dalvono.system.notifier.SensorDisconnectMessage
import com.dalvono.system.notifier.SensorLowBatteryMessage
import com.dalvono.system.notifier.SystemNotifier
import com.dalvono.system.notifier.TemperatureChangeMessage
import com.dalvono.ui.general.BaseFragment
import com.dalvono.ui.views.AlertTemperatureDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import toothpick.Toothpick

/**
 * The launcher activity: one container for the flows, which AppLauncher's root screen fills.
 */
class AppActivity : AppCompatActivity() {

    @Inject
    lateinit var appLauncher: AppLauncher

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var systemMessageNotifier: SystemMessageNotifier

    @Inject
    lateinit var systemNotifier: SystemNotifier

    @Inject
    lateinit var observeUsersUseCase: ObserveUsersUseCase

    @Inject
    lateinit var getCurrentConnectionUserUseCase: GetCurrentConnectionUserUseCase

    @Inject
    lateinit var prefs: Prefs

    private lateinit var binding: ActivityAppBinding

    /**
     * The in-app alerts: SystemNotifier's messages are shown as dialogs while the activity is
     * resumed (in the background the workers post notifications instead).
     */
    private var alertsJob: Job? = null

    /**
     * Built on first use, in onResumeFragments, which comes after setContentView, so
     * R.id.container already exists when commands are applied.
     */
    private val navigator: Navigator by lazy {
        SupportAppNavigator(this, supportFragmentManager, R.id.container)
    }

    /**
     * Null when the container is empty or holds a fragment that is not a BaseFragment, because the
     * as? cast yields null instead of throwing.
     */
    private val currentFragment: BaseFragment?
        get() = supportFragmentManager.findFragmentById(R.id.container) as? BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which can restore fragments from saved state, so
        // the lateinit fields are set before a restored fragment can reach the activity.
        Toothpick.inject(this, Toothpick.openScope(DI.APP_SCOPE))
        super.onCreate(savedInstanceState)
        // The BLE service keeps the Bluetooth state that every screen observes, so it runs with the app.
        serviceConnectBle(this)
        binding = ActivityAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs only on a fresh start: after recreation the same intent is still attached, and
        // handling it again would push the connect flow a second time.
        if (savedInstanceState == null) handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * The "replace sensor" notification action opens the connect flow for the connection user.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent?.action != ACTION_SENSOR_REPLACE) return
        lifecycleScope.launch {
            // With no connection user the id is null, and ConnectFlow gets userIdToReplaceSensor =
            // null.
            val userId = getCurrentConnectionUserUseCase()?.id
            appLauncher.navigateTo(Screens.ConnectFlow(userIdToReplaceSensor = userId))
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator is attached only between onResumeFragments and onPause, so navigation
        // commands are applied only while fragments are resumed.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onResume() {
        super.onResume()
        // Opens a new subscription on every resume, since onPause cancels the previous job;
        // showAlert does not suspend, so messages are shown one by one in arrival order.
        alertsJob = lifecycleScope.launch { systemNotifier.openSubscription().consumeEach { showAlert(it) } }
    }

    override fun onPause() {
        // Cancelling ends consumeEach, which cancels its subscription, so messages sent while
        // paused never reach this activity.
        alertsJob?.cancel()
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    private fun showAlert(message: Message) {
        // A TemperatureChangeMessage becomes a DialogFragment, which the fragment manager restores
        // after recreation; the other messages become plain AlertDialogs that are not restored.
        when (message) {
            is TemperatureChangeMessage -> AlertTemperatureDialogFragment.newInstance(
                message.temperatureCondition, message.temperatureType, message.temperatureValue, message.userName
            ).show(supportFragmentManager, null)
            is MedicationReminderMessage -> DialogAlertMedicationReminderBinding.inflate(layoutInflater).run {
                // The string resource formats name and dosage; with "Ibuprofen" and "200 mg" the
                // tests read "Ibuprofen, 200 mg".
                tvReminderDescription.text = getString(R.string.dialog_event_medication, message.medicationName, message.medicationDosage)
                val dialog = AlertDialog.Builder(this@AppActivity).setView(root).show()
                // Add note navigates through AppLauncher and then closes the dialog.
                btnAddNote.setOnClickListener { appLauncher.openAddNote(); dialog.dismiss() }
                btnDismiss.setOnClickListener { dialog.dismiss() }
            }
            SensorDisconnectMessage -> DialogAlertSensorDisconnectBinding.inflate(layoutInflater).run {
                val dialog = AlertDialog.Builder(this@AppActivity).setView(root).show()
                // The dialog is shown first and its title is filled once the connection user is
                // read, with a default name string when there is none.
                lifecycleScope.launch {
                    val name = getCurrentConnectionUserUseCase()?.name ?: getString(R.string.searching_for_sensor_des_default_user_name)
                    tvDisconnectedTitle.text = getString(R.string.alert_notification_sensor_disconnect_title, name)
                }
                // Reconnect starts the BLE service again; the tests expect a started intent whose
                // action ends in CONNECT_BLE.
                btnReconnect.setOnClickListener { serviceConnectBle(this@AppActivity); dialog.dismiss() }
                btnDismiss.setOnClickListener { dialog.dismiss() }
            }
            SensorBoardExpiredMessage -> DialogAlertSensorBoardExpiredBinding.inflate(layoutInflater).run {
                val dialog = AlertDialog.Builder(this@AppActivity).setView(root).show()
                // The expired-board and low-battery dialogs offer the same two buttons: buy a new
                // sensor, or dismiss.
                btnBuySensor.setOnClickListener { actionBuyNewSensor(); dialog.dismiss() }
                btnDismiss.setOnClickListener { dialog.dismiss() }
            }
            SensorLowBatteryMessage -> DialogAlertSensorLowBatteryBinding.inflate(layoutInflater).run {
                val dialog = AlertDialog.Builder(this@AppActivity).setView(root).show()
                btnBuySensor.setOnClickListener { actionBuyNewSensor(); dialog.dismiss() }
                btnDismiss.setOnClickListener { dialog.dismiss() }
            }
        }
    }

    override fun onBackPressed() {
        // A BaseFragment in the container takes the back press; with none there, the default back
        // handling runs.
        currentFragment?.onBackPressed() ?: super.onBackPressed()
    }
}
