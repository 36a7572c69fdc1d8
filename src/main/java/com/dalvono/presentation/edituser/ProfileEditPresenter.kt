/*
 * Presents the profile editing screen: it loads and observes one user by the injected id and turns
 * view events into navigation through the flow router or into use case calls that change the
 * user's photo, debug mode, sensor connection or deleted flag. Most work runs in coroutines
 * started with launch, and results go back to the view through viewState. Photo capture keeps
 * state between calls: onPhotoPermissionsSuccess stores a temporary file in currentPhotoFile, and
 * onPhotoCaptured saves and clears it. Deletion is split too: onDeleteUserConfirmed only flags a
 * user, and onFirstViewAttach later removes flagged users along with their temperature data.
 */
package com.dalvono.presentation.edituser

import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.di.UserId
import com.dalvono.domain.FileWrapper
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.interactor.DeleteSensorConnectionUseCase
import com.dalvono.model.interactor.DeleteTemperatureDataByUserIdUseCase
import com.dalvono.model.interactor.DeleteUserPhotoUseCase
import com.dalvono.model.interactor.DeleteUserUseCase
import com.dalvono.model.interactor.GetCurrentConnectionUserUseCase
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.model.interactor.GetDeletedUsersUseCase
import com.dalvono.model.interactor.GetTmpFileUseCase
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.model.interactor.GetUsersUseCase
import com.dalvono.model.interactor.ObserveBluetoothUseCase
import com.dalvono.model.interactor.ObserveUserUseCase
import com.dalvono.model.interactor.SaveCurrentUserIdUseCase
import com.dalvono.model.interactor.SaveUserPhotoUseCase
import com.dalvono.model.interactor.SetDeletedUserUseCase
import com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase
import com.dalvono.model.interactor.UpdateUserConnectedUseCase
import com.dalvono.model.interactor.UpdateUserDebugModeUseCase
import com.dalvono.model.interactor.UpdateUserSensorIdUseCase
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.presentation.edituser.view.ProfileEditView
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.presentation.usersettings.UserBluetooth
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import com.dalvono.ui.model.toPresentation
import com.dalvono.util.DateTimeUtil
import javax.inject.Inject
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

/**
 * Loads and observes the user given by the injected userId, while photo and debug mode changes
 * target the id returned by getCurrentUserIdUseCase, which is read again on each call.
 */
class ProfileEditPresenter @Inject constructor(
    private val router: FlowRouter,
    @UserId private val userId: String,
    private val observeUserUseCase: ObserveUserUseCase,
    private val observeBluetoothUseCase: ObserveBluetoothUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getUsersUseCase: GetUsersUseCase,
    private val getTmpFileUseCase: GetTmpFileUseCase,
    private val saveUserPhotoUseCase: SaveUserPhotoUseCase,
    private val deleteUserPhotoUseCase: DeleteUserPhotoUseCase,
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
    private val deleteUserUseCase: DeleteUserUseCase,
    private val getDeletedUsersUseCase: GetDeletedUsersUseCase,
    private val setDeletedUserUseCase: SetDeletedUserUseCase,
    private val saveCurrentUserIdUseCase: SaveCurrentUserIdUseCase,
    private val deleteSensorConnectionUseCase: DeleteSensorConnectionUseCase,
    private val deleteTemperatureDataByUserIdUseCase: DeleteTemperatureDataByUserIdUseCase,
    private val updateUserSensorIdUseCase: UpdateUserSensorIdUseCase,
    private val updateUserConnectedUseCase: UpdateUserConnectedUseCase,
    private val updateUserDebugModeUseCase: UpdateUserDebugModeUseCase,
    private val updateCurrentConnectionUserUseCase: UpdateCurrentConnectionUserUseCase,
    private val getCurrentConnectionUserUseCase: GetCurrentConnectionUserUseCase,
    private val temperatureDataRepository: TemperatureDataRepository,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val resourceManager: ResourceManager,
    dispatchersProvider: DispatchersProvider
) : BasePresenter<ProfileEditView>(dispatchersProvider) {
    // Temporary file handed to the camera; set when photo permissions succeed and cleared after
    // capture, cancel or photo deletion.
    private var currentPhotoFile: FileWrapper? = null
    // Latest Bluetooth state taken from the combined flow in attachView.
    private var isBluetoothEnabled: Boolean = false

    override fun attachView(view: ProfileEditView) {
        super.attachView(view)
        // The one-off load fills the whole screen first; the observed flow then refreshes only the
        // debug mode and sensor indicators.
        launch {
            val userPresentation = getUserUseCase(userId)
                .toPresentation(
                    resourceManager.getString(R.string.new_user),
                    resourceManager.getString(R.string.birthday_format),
                    resourceManager.getString(R.string.empty_birthday)
                )

            viewState.showUser(userPresentation)

            // Null users are dropped before combining; combine emits once both flows have a value
            // and then on each change of either, and collect keeps this coroutine suspended until
            // the flows end or it is cancelled.
            observeUserUseCase(userId).filterNotNull().combine(
                observeBluetoothUseCase()
            ) { user, isBluetoothEnabled ->
                UserBluetooth(user, isBluetoothEnabled)
            }.collect {
                isBluetoothEnabled = it.isBluetoothEnabled
                viewState.showDebugMode(it.user.debugMode)
                viewState.showBluetoothConnected(it.user.sensorId)
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch {
            // Finishes deletions that onDeleteUserConfirmed only marked, removing each flagged
            // user and then that user's temperature data.
            getDeletedUsersUseCase().forEach {
                deleteUserUseCase(it.id)
                deleteTemperatureDataByUserIdUseCase(it.id)
            }
        }
    }

    // Overrides the base handling to log the throwable with Timber; nothing is reported to the
    // view here.
    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

    fun editName() {
        router.navigateTo(Screens.NameEdit)
    }

    fun editGender() {
        router.navigateTo(Screens.GenderEdit)
    }

    fun editBirthday() {
        router.navigateTo(Screens.BirthdayEdit)
    }

    fun onTakePhotoClicked() {
        viewState.requestTakePhotoPermissions()
    }

    fun onSelectPhotoClicked() {
        viewState.requestBrowsePhotoPermissions()
    }

    fun onDeletePhotoClicked() {
        launch {
            // The stored capture file is dropped first, so a later onPhotoCaptured finds null and
            // saves nothing after the photo was removed.
            currentPhotoFile = null
            deleteUserPhotoUseCase(getCurrentUserIdUseCase())
            viewState.showPhoto(null)
            viewState.showUpdateSuccessView()
        }
    }

    fun onPhotoPermissionsSuccess() {
        launch {
            // The file is remembered before the camera starts because onPhotoCaptured receives no
            // file of its own.
            val photoFile = getTmpFileUseCase(userId)
            currentPhotoFile = photoFile
            viewState.takePhoto(photoFile)
        }
    }

    fun onPermissionsError() {
        Timber.e("Permissions error")
    }

    fun onPhotoCaptured() {
        launch {
            val photoFile = currentPhotoFile
            // Null means there is nothing to save, as after onPhotoCanceled or
            // onDeletePhotoClicked; both branches still show the success view and clear the field.
            if (photoFile != null) {
                val currentUserId = getCurrentUserIdUseCase()
                saveUserPhotoUseCase(photoFile.pathToFile, currentUserId)
                // Reloads the user so the view shows the photo value the save stored.
                getUserUseCase(currentUserId).let { viewState.showPhoto(it.photo) }
                viewState.showUpdateSuccessView()
                currentPhotoFile = null
            } else {
                viewState.showUpdateSuccessView()
                currentPhotoFile = null
            }
        }
    }

    fun onPhotoCanceled() {
        currentPhotoFile = null
    }

    fun onImageSelected(image: String) {
        launch {
            val currentUserId = getCurrentUserIdUseCase()
            // Same save and reload as onPhotoCaptured, but with the picked image path and no
            // temporary file.
            saveUserPhotoUseCase(image, currentUserId)
            getUserUseCase(currentUserId).let { viewState.showPhoto(it.photo) }
            viewState.showUpdateSuccessView()
        }
    }

    fun onPhotoClicked() {
        launch {
            val user = getUserUseCase(userId)
            viewState.showPhotoDialog(user.photo)
        }
    }

    fun onDeleteUserClicked() {
        viewState.showDeleteDialog()
    }

    fun onDeleteUserConfirmed() {
        launch {
            // The last remaining user cannot be deleted: with 2 users deletion proceeds, with 1
            // the last user dialog is shown.
            if (getUsersUseCase().size > 1) {
                // Only flags the user; the user and its data are removed in onFirstViewAttach on a
                // later first attach.
                setDeletedUserUseCase(userId, true)
                // Makes the first user in the list current; the list is read again after the flag
                // is set.
                saveCurrentUserIdUseCase(getUsersUseCase().first().id)
                val user = getCurrentConnectionUserUseCase()
                // The sensor connection is removed only when this user holds the current
                // connection; the connection flag is cleared either way.
                if (user?.id == userId) {
                    deleteSensorConnectionUseCase.invoke(userId)
                }
                updateCurrentConnectionUserUseCase(userId, false)
                router.replaceScreen(Screens.Users(userId))
            } else {
                viewState.showLastUserDialog()
            }
        }
    }

    fun onThresholdClicked() {
        router.navigateTo(Screens.ThresholdEdit)
    }

    fun onDebugMode(isChecked: Boolean) {
        launch {
            val currentUserId = getCurrentUserIdUseCase()
            updateUserDebugModeUseCase(currentUserId, isChecked)
            // Switching debug mode off also marks the user disconnected and clears both sensor
            // fields by passing null.
            if (!isChecked) {
                updateUserConnectedUseCase.invoke(currentUserId, false)
                updateUserSensorIdUseCase.invoke(currentUserId, null, null)
            }
        }
    }

    fun onSensorConnectClicked() {
        launch {
            val user = getUserUseCase(userId)
            // A user with a sensor goes to sensor management; otherwise any other connected user
            // must be disconnected first, and the dialog names only the first one found.
            if (user.sensorId != null) {
                router.navigateTo(Screens.ManageSensor)
            } else {
                val connectedUser = getUsersUseCase().filter { it.id != user.id && it.connected }
                if (connectedUser.isNotEmpty()) {
                    viewState.showDisconnectFromPreviousUserDialog(connectedUser.first().name)
                } else {
                    router.startFlow(Screens.ConnectFlow())
                }
            }
        }
    }

    // Fills the repository with generated per-minute readings for the last 20 days.
    fun fakeData() {
        // Runs on the IO dispatcher; view calls switch to Main to toggle the progress indicator
        // around the work.
        launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) { viewState.showProgress(true) }
            val user = getCurrentUserUseCase()
            val now = DateTimeUtil.getLocalDateTime()
            val whole = mutableListOf<TemperatureData>()
            val hours = mutableListOf<TemperatureData>()
            val days = mutableListOf<TemperatureData>()
            // Stepping one minute at a time over 20 days gives 20 × 24 × 60 = 28,800 readings.
            var date = now.minusDays(20)

            while (date < now) {
                // Uses the user's sensor id or a placeholder id; the value is sin(epoch millis /
                // 100) × 2 + 38, so it stays between 36 and 40, for example 39 when the sine is
                // 0.5.
                val fake = TemperatureData(
                    user.sensorId ?: "FAKE_SENSOR_ID",
                    user.id,
                    date,
                    sin((date.toDate().time / 100).toFloat()) * 2 + 38f,
                    date
                )

                whole.add(fake)

                // Readings are sampled into the hours and days lists by testing the milliseconds
                // elapsed since the start against 5 and 10.
                if ((date.toDate().time - now.minusDays(20).toDate().time) % 5 == 0L) {
                    hours.add(fake)
                }

                if ((date.toDate().time - now.minusDays(20).toDate().time) % 10 == 0L) {
                    days.add(fake)
                }

                date = date.plusMinutes(1)
            }

            // Each list is written in one vararg call to its own repository method.
            temperatureDataRepository.insertTemperatureData(*whole.toTypedArray())
            temperatureDataRepository.insertTemperatureHourData(*hours.toTypedArray())
            temperatureDataRepository.insertTemperatureDayData(*days.toTypedArray())
            withContext(Dispatchers.Main) { viewState.showProgress(false) }
        }
    }

    fun onAcceptDisconnectFromPreviousUser() {
        launch {
            // Removes the sensor connection of every other connected user, the same set
            // onSensorConnectClicked checked, before starting the connect flow.
            val connectedUsers = getUsersUseCase().filter { it.id != userId && it.connected }
            connectedUsers.forEach {
                deleteSensorConnectionUseCase(it.id)
            }
            router.startFlow(Screens.ConnectFlow())
        }
    }

    fun onMedicationRemindersClicked() {
        launch {
            router.navigateTo(Screens.Reminders)
        }
    }
}
