/*
 * Drives the sensor management screen for the user injected as userId. On first attach it
 * registers an observer on the shared exception source, which shows or hides a sensor error for
 * the connected user's sensor. It also collects user and Bluetooth updates and turns them into
 * formatted sensor fields for the view. onDestroy removes the observer that onFirstViewAttach
 * registered, and deletion runs only after the dialog is confirmed, then the flow exits.
 */
package com.dalvono.presentation.usersettings

import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.bluetooth.service.exception
import com.dalvono.di.UserId
import com.dalvono.model.data.entity.User
import com.dalvono.model.interactor.DeleteSensorUseCase
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.model.interactor.GetLastExceptionUseCase
import com.dalvono.model.interactor.GetTemperatureBySensorAndUserIdUseCase
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.model.interactor.ObserveBluetoothUseCase
import com.dalvono.model.interactor.ObserveUserUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import androidx.lifecycle.Observer
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

private const val DUMMY_SENSOR_ERROR = "Broken sensor"

class ManageSensorPresenter @Inject constructor(
    @UserId private val userId: String,
    private val observeUserUseCase: ObserveUserUseCase,
    private val getLastExceptionUseCase: GetLastExceptionUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getTemperatureBySensorAndUserIdUseCase: GetTemperatureBySensorAndUserIdUseCase,
    private val deleteSensorUseCase: DeleteSensorUseCase,
    private val observeBluetoothUseCase: ObserveBluetoothUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val resourceManager: ResourceManager,
    private val router: FlowRouter,
    private val dispatchersProvider: DispatchersProvider
) : BasePresenter<ManageSensorView>(dispatchersProvider) {

    /**
     * Latest user from the combined stream, overwritten on each emission; the exception observer
     * reads its own user from getCurrentUserUseCase instead.
     */
    private var currentUser: User? = null
    private var isBluetoothEnabled = false
    /**
     * Kept so onDestroy can remove the exact instance registered with observeForever, which stays
     * registered whatever the lifecycle.
     */
    private var exceptionObserver: Observer<String?>? = null

    /**
     * Coroutine errors routed here are only logged; the view gets no message.
     */
    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The outer coroutine stays suspended in collect below, so user and Bluetooth updates keep
        // flowing for as long as it runs.
        launch {
            // Each emitted value starts its own coroutine, which reads the last stored exception
            // and the current user before deciding.
            val observer = Observer<String?> { exception ->
                launch {
                    // The stored exception is read on the IO dispatcher, keeping that read off the
                    // caller's thread.
                    val lastException = withContext(dispatchersProvider.io()) {
                        getLastExceptionUseCase()
                    }
                    val currentUser = getCurrentUserUseCase()

                    // Only react when the stored exception belongs to the connected user's sensor
                    if (lastException != null
                        && lastException.sensorId == currentUser.sensorId
                        && currentUser.isConnectionUser
                    ) {
                        // Only two codes show an error; any other value, null included, hides it.
                        // Example: "LOW_BATTERY" for the connected user's sensor calls
                        // showSensorError("LOW_BATTERY"). When the guard above fails nothing is
                        // sent, so an earlier error stays on screen.
                        when (exception) {
                            "BOARD_EXPIRED" -> {
                                viewState.showSensorError("BOARD_EXPIRED")
                            }
                            "LOW_BATTERY" -> {
                                viewState.showSensorError("LOW_BATTERY")
                            }
                            else -> {
                                viewState.hideSensorError()
                            }
                        }
                    }
                }
            }
            exceptionObserver = observer
            exception.observeForever(observer)

            // combine waits until both flows have emitted, then emits on each change of either.
            // Null users are dropped first, so nothing is shown until a user exists.
            observeUserUseCase(userId).filterNotNull().combine(
                observeBluetoothUseCase()
            ) { user, isBluetoothEnabled ->
                UserBluetooth(user, isBluetoothEnabled)
            }.collect { userBluetooth ->
                currentUser = userBluetooth.user
                isBluetoothEnabled = userBluetooth.isBluetoothEnabled
                // A user without a sensorId skips this emission entirely, so the view keeps its
                // previous data; the two fields above are still updated.
                val sensorId = userBluetooth.user.sensorId ?: return@collect
                var lastConnectionDate = ""
                var lastBluetoothScanDate = ""
                // An empty sensorId skips the temperature lookup and leaves lastConnectionDate
                // empty.
                if (sensorId.isNotEmpty()) {
                    val temperatureList =
                        getTemperatureBySensorAndUserIdUseCase(userId, sensorId)
                    // A null or empty list leaves the date empty; otherwise the first record's
                    // dateTime is formatted with the screen's pattern and the default locale.
                    if (temperatureList?.isNotEmpty() == true)
                        lastConnectionDate = temperatureList.first()
                            .dateTime?.toString(
                                resourceManager.getString(R.string.manage_sensor_date_time_format),
                                Locale.getDefault()
                            ) ?: ""
                }
                val sensorDeviceId = userBluetooth.user.sensorId
                    ?: resourceManager.getString(R.string.status_unknown)
                val sensorFirmwareVersion = userBluetooth.user.sensorFirmwareVersion
                    ?: resourceManager.getString(R.string.status_unknown)
                // Status comes from the user's connected flag, not from isBluetoothEnabled.
                val sensorBluetoothStatus = if (userBluetooth.user.connected)
                    resourceManager.getString(R.string.status_connected)
                else
                    resourceManager.getString(R.string.label_bluetooth_not_connected)
                lastBluetoothScanDate = if (userBluetooth.user.firstConnected != null)
                    userBluetooth.user.firstConnected?.toString(
                        resourceManager.getString(R.string.manage_sensor_date_time_format),
                        Locale.getDefault()
                    ) ?: "" else ""

                // Arguments map by position: lastConnectionDate fills lastSynced and
                // lastBluetoothScanDate fills firstConnected.
                viewState.showSensorData(
                    sensorDeviceId,
                    sensorFirmwareVersion,
                    sensorBluetoothStatus,
                    lastConnectionDate,
                    lastBluetoothScanDate
                )
            }
        }
    }

    override fun onDestroy() {
        // The observer must be removed because observeForever keeps it, and the presenter it
        // captures, referenced after destroy.
        exceptionObserver?.let { exception.removeObserver(it) }
        exceptionObserver = null
        super.onDestroy()
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onBuySensorClicked() {
        router.navigateTo(Screens.Browser("https://shop.example/products/continuous-thermometer"))
    }

    /**
     * Only opens the confirmation; deletion waits for onDeleteSensorConfirmed.
     */
    fun onDeleteSensorClicked() {
        viewState.showDeleteDialog()
    }

    fun onDeleteSensorConfirmed() {
        // Steps run in order in one coroutine: if deleteSensorUseCase throws, no toast is shown
        // and the screen does not exit.
        launch {
            deleteSensorUseCase(userId)
            viewState.showToastMessage(resourceManager.getString(R.string.manage_sensor_deleted_message))
            router.exit()
        }
    }

}
