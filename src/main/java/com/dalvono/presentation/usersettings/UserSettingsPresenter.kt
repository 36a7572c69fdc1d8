/*
 * Drives the user settings screen. On first attach it watches the stored user together with the
 * Bluetooth state, pushes avatar, debug-mode and sensor status to the view, and caches the latest
 * Bluetooth flag. Click handlers read that cached flag or call use cases, then either change
 * stored user data or navigate through the router. Coroutine failures are only logged.
 */
package com.dalvono.presentation.usersettings

import com.dalvono.Screens
import com.dalvono.di.UserId
import com.dalvono.model.data.entity.User
import com.dalvono.model.interactor.DeleteCurrentUserIdUseCase
import com.dalvono.model.interactor.DeleteTemperatureDataByUserIdUseCase
import com.dalvono.model.interactor.DeleteUserUseCase
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.model.interactor.GetUsersUseCase
import com.dalvono.model.interactor.ObserveBluetoothUseCase
import com.dalvono.model.interactor.ObserveUserUseCase
import com.dalvono.model.interactor.UpdateUserConnectedUseCase
import com.dalvono.model.interactor.UpdateUserDebugModeUseCase
import com.dalvono.model.interactor.UpdateUserSensorIdUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class UserSettingsPresenter @Inject constructor(
    @UserId
    private val userId: String,
    private val observeUserUseCase: ObserveUserUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getUsersUseCase: GetUsersUseCase,
    private val deleteUserUseCase: DeleteUserUseCase,
    private val deleteCurrentUserIdUseCase: DeleteCurrentUserIdUseCase,
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
    private val updateUserSensorIdUseCase: UpdateUserSensorIdUseCase,
    private val updateUserConnectedUseCase: UpdateUserConnectedUseCase,
    private val updateUserDebugModeUseCase: UpdateUserDebugModeUseCase,
    private val deleteTemperatureDataByUserIdUseCase: DeleteTemperatureDataByUserIdUseCase,
    private val observeBluetoothUseCase: ObserveBluetoothUseCase,
    private val router: FlowRouter,
    dispatchersProvider: DispatchersProvider
) : BasePresenter<UserSettingsView>(dispatchersProvider) {

    /**
     * Latest user seen by the collector in onFirstViewAttach; null until the first non-null user
     * arrives.
     */
    private var currentUser: User? = null
    /**
     * Latest Bluetooth state from the collector. It stays false until both flows have emitted, so
     * onSensorConnectClicked does nothing before then.
     */
    private var isBluetoothEnabled: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch {
            // combine emits only after both flows have produced a value, and again whenever either
            // one changes. Null users are dropped first, so a missing user leads to no view
            // updates.
            observeUserUseCase(
                userId = userId
            ).filterNotNull().combine(observeBluetoothUseCase()) { user, isEnabled ->
                UserBluetooth(
                    user = user,
                    isBluetoothEnabled = isEnabled
                )
            }.collect { userBluetooth ->
                currentUser = userBluetooth.user
                isBluetoothEnabled = userBluetooth.isBluetoothEnabled
                viewState.showAvatar(userBluetooth.user.photo)
                viewState.showDebugMode(userBluetooth.user.debugMode)
                // The sensor shows as connected only when the stored flag and Bluetooth are both
                // true. For example, connected=true with Bluetooth off shows as disconnected.
                viewState.showBluetoothConnected(
                    sensorId = userBluetooth.user.sensorId,
                    connected = userBluetooth.user.connected && isBluetoothEnabled
                )
            }
        }
    }

    /**
     * Errors from coroutines launched by this presenter are logged, not shown to the view.
     */
    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.replaceScreen(Screens.DashboardFlow)
    }

    fun onThresholdClicked() {
        router.navigateTo(Screens.ThresholdEdit)
    }

    fun onDeleteUserClicked() {
        viewState.showDeleteDialog()
    }

    fun onDeleteUserConfirmed() {
        launch {
            val users = getUsersUseCase()
            // Deletion is refused while only one user exists. A list of one shows the last-user
            // dialog instead.
            if (users.size > 1) {
                deleteUserUseCase(
                    userId = userId
                )
                deleteTemperatureDataByUserIdUseCase(
                    userId = userId
                )
                // The current user id is cleared only after the user and its temperature data are
                // removed; then the user list replaces this screen.
                deleteCurrentUserIdUseCase()
                router.replaceScreen(Screens.Users())
            } else {
                viewState.showLastUserDialog()
            }
        }
    }

    fun onDebugMode(isChecked: Boolean) {
        launch {
            // This shadows the injected userId with the stored current-user id.
            val userId = getCurrentUserIdUseCase()
            updateUserDebugModeUseCase(
                userId = userId,
                isDebugMode = isChecked
            )
            // Turning debug mode off also marks the user disconnected and clears both the sensor
            // id and the firmware version.
            if (isChecked.not()) {
                updateUserConnectedUseCase(
                    userId = userId,
                    isConnected = false
                )
                updateUserSensorIdUseCase(
                    userId = userId,
                    sensorId = null,
                    firmwareVersion = null
                )
            }
        }
    }

    fun onSensorConnectClicked() {
        launch {
            val user = getUserUseCase(
                userId = userId
            )
            // With Bluetooth off the click is ignored. A connected user goes to sensor management;
            // otherwise a sensor search flow starts.
            if (isBluetoothEnabled) {
                if (user.connected) {
                    router.navigateTo(Screens.ManageSensor)
                } else {
                    router.startFlow(Screens.SensorSearchingFlow())
                }
            }
        }
    }

    /**
     * Returns the launched Job, which opens profile editing for the stored current-user id.
     */
    fun editProfile() = launch {
        val currentUserId = getCurrentUserIdUseCase()
        router.startFlow(Screens.ProfileEditFlow(currentUserId))
    }
}
