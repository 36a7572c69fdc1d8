/*
 * Drives the pairing step. It mirrors the shared owned flag into isOwned for the view. On
 * continue, it either skips ahead in debug mode or asks the connected sensor to become owned by
 * the host. The mirror observer is added on first attach and removed in onDestroy. onDevicePaired
 * and onBackPressed only route.
 */
package com.dalvono.presentation.device

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dalvono.Screens
import com.dalvono.android.centroid.SetOwnershipAppRequest
import com.dalvono.bluetooth.service.owned
import com.dalvono.bluetooth.service.sendCommand
import com.dalvono.dalvono.protocol.centroid.model.OwnershipMode
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class SensorPairPresenter @Inject constructor(
    private val context: Context,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val router: FlowRouter,
    dispatchersProvider: DispatchersProvider
) : BasePresenter<SensorPairView>(dispatchersProvider) {

    /**
     * Starts false and follows owned through ownedObserver. The observer uses postValue, so owned
     * may emit from any thread.
     */
    public val isOwned = MutableLiveData(false)

    private val ownedObserver = Observer<Boolean> {
        isOwned.postValue(it)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // observeForever is not tied to a lifecycle, so this observer is removed explicitly in
        // onDestroy.
        owned.observeForever(ownedObserver)
    }

    override fun onDestroy() {
        owned.removeObserver(ownedObserver)
        super.onDestroy()
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onDevicePaired() {
        router.navigateTo(Screens.SensorPaired)
    }

    fun onBackPressed() {
        router.exit()
    }

    /**
     * In debug mode no command is sent and navigation happens at once. Otherwise this only sends
     * the ownership request, and moving on to SensorPaired is left to onDevicePaired.
     */
    fun onContinueClicked() {
        launch {
            if (getCurrentUserUseCase().debugMode) {
                router.navigateTo(Screens.SensorPaired)
            } else {
                Timber.d("Sensor is connected. Send command SetOwnershipAppRequest")
                val setOwnershipAppRequest = SetOwnershipAppRequest(OwnershipMode.OWNED_BY_HOST)
                sendCommand(context, setOwnershipAppRequest)
            }
        }
    }
}
