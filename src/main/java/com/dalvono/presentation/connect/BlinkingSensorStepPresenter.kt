/*
 * Runs the onboarding step where the user confirms the sensor is blinking. It plays a video,
 * watches two global LiveData streams for ownership and the active sensor id, and on confirm saves
 * the sensor to the user and asks the sensor to become owned by the host. The observers are added
 * in onFirstViewAttach and removed in onDestroy. In between they write the flags that
 * onConfirmClicked reads. The paired screen opens either straight from onConfirmClicked or later
 * from the owned observer, once requestOwnerShip has set ownershipWasRequested.
 */
package com.dalvono.presentation.connect

import android.content.Context
import android.text.TextUtils

import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.android.centroid.SetOwnershipAppRequest
import com.dalvono.bluetooth.repository.ModelStore
import com.dalvono.bluetooth.service.activeSensorIdUpdates
import com.dalvono.bluetooth.service.owned
import com.dalvono.bluetooth.service.sendCommand
import com.dalvono.dalvono.protocol.centroid.model.OwnershipMode
import com.dalvono.model.interactor.DeleteSensorUseCase
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase
import com.dalvono.model.interactor.UpdateUserSensorIdUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter

import androidx.lifecycle.Observer

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class BlinkingSensorStepPresenter @Inject constructor(
    private val context: Context,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
    private val updateUserSensorIdUseCase: UpdateUserSensorIdUseCase,
    private val updateCurrentConnectionUserUseCase: UpdateCurrentConnectionUserUseCase,
    private val deleteSensorUseCase: DeleteSensorUseCase,
    dispatchersProvider: DispatchersProvider
) : BasePresenter<BlinkingSensorStepView>(dispatchersProvider) {

    /**
     * Set only by requestOwnerShip, so an ownership report counts for navigation only after the
     * command was sent.
     */
    var ownershipWasRequested: Boolean = false
    /**
     * Holds the last value from owned and stays false until the LiveData delivers one.
     */
    var isOwnedStatus: Boolean = false
    /**
     * Starts true, so confirming before the first active-sensor update is not blocked with the
     * toast.
     */
    var isSensorStillConnected: Boolean = true

    // Move on once the sensor reports ownership after it was requested
    private val ownedObserver = Observer<Boolean> { isOwned ->
        isOwnedStatus = isOwned
        // A true value that arrives before the request only records the status. onConfirmClicked
        // then navigates directly because isOwnedStatus is true.
        if (isOwned && ownershipWasRequested) router.navigateTo(Screens.SensorPaired)
    }

    private val activeSensorIdObserver = Observer<String?> {
        // A null id and an empty id both count as a lost connection.
        isSensorStillConnected = !TextUtils.isEmpty(it)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // observeForever is not bound to a lifecycle, so only the removeObserver calls in
        // onDestroy stop these callbacks from reaching this presenter.
        owned.observeForever(ownedObserver)

        activeSensorIdUpdates.observeForever(activeSensorIdObserver)

        viewState.showVideo(resourceManager.getVideoUrl(R.raw.onboarding_sensor_blinking_blue))
    }

    override fun onDestroy() {
        owned.removeObserver(ownedObserver)
        activeSensorIdUpdates.removeObserver(activeSensorIdObserver)
        super.onDestroy()
    }

    /**
     * Errors thrown in launched coroutines are only logged, and the view is not told.
     */
    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        launch {
            val userId = getCurrentUserIdUseCase()
            // The current user's sensor is deleted before the flow is left.
            deleteSensorUseCase(userId)
            router.exit()
        }
    }

    /**
     * The checks run in order. Debug mode skips everything, an already owned sensor goes straight
     * to the paired screen, and a lost connection shows a toast. Otherwise the sensor is saved and
     * ownership is requested.
     */
    fun onConfirmClicked() {
        launch {
            val currentUser = getCurrentUserUseCase()
            if (currentUser.debugMode) {
                router.navigateTo(Screens.SensorPaired)
                return@launch
            }

            if (isOwnedStatus) {
                router.navigateTo(Screens.SensorPaired)
                return@launch
            } else if (!isSensorStillConnected) {
                viewState.showToastMessage(resourceManager.getString(R.string.known_sensor_cannot_connect_toast))
                return@launch
            }

            currentUser.let {
                val userId = it.id
                // If ModelStore has no current sensor, null id and firmware are passed on.
                updateUserSensorIdUseCase(
                    userId,
                    ModelStore.currentSensor?.id,
                    ModelStore.currentSensor?.firmwareVersion
                )

                updateCurrentConnectionUserUseCase(userId, true)
                // After this, moving on is left to the owned observer.
                requestOwnerShip()
            }
        }
    }

    /**
     * Unlike onBackPressed, the delete runs inside runBlocking, so the caller's thread waits for
     * it before navigation.
     */
    fun onSearchAgainClicked() = runBlocking {
        val userId = getCurrentUserIdUseCase()
        deleteSensorUseCase(userId)
        router.navigateTo(Screens.SensorSearching())
    }

    suspend fun requestOwnerShip() {
        // The flag is set before the command goes out, so an owned report caused by the command is
        // already acted on.
        ownershipWasRequested = true
        Timber.d("Sensor is connected. Send command SetOwnershipAppRequest")
        val command = SetOwnershipAppRequest(OwnershipMode.OWNED_BY_HOST)
        sendCommand(context, command)
    }
}
