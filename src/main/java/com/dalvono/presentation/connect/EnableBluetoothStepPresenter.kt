/*
 * Runs the onboarding step that waits for Bluetooth to be on. From the first view attach it
 * collects ObserveBluetoothUseCase, caches each value, republishes it as LiveData and shows either
 * the Next button or the enable button. Next reaches SensorSearching only when the cached flag is
 * true, while Skip reaches it regardless.
 */
package com.dalvono.presentation.connect

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalvono.Screens
import com.dalvono.bluetooth.service.notifyBtDisabled
import com.dalvono.model.interactor.ObserveBluetoothUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class EnableBluetoothStepPresenter @Inject constructor(
    private val context: Context,
    private val router: FlowRouter,
    private val observerBluetoothUseCase: ObserveBluetoothUseCase,
    dispatchersProvider: DispatchersProvider,
): BasePresenter<EnableBluetoothStepView>(dispatchersProvider) {

    /**
     * Starts false, so Next does nothing until the flow first reports true.
     */
    private var isBluetoothEnabled = false

    private val _isBluetoothEnabledObservable: MutableLiveData<Boolean> = MutableLiveData(false)
    val isBluetoothEnabledObservable: LiveData<Boolean> get() = _isBluetoothEnabledObservable

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch {
            observerBluetoothUseCase().collect { isEnabled ->
                isBluetoothEnabled = isEnabled
                // postValue works off the main thread; when values arrive faster than the main
                // thread runs, observers get only the last.
                _isBluetoothEnabledObservable.postValue(isBluetoothEnabled)
                // For true, Next is shown and the enable button hidden; for false it is the
                // reverse.
                viewState.showNextButton(isBluetoothEnabled)
                viewState.showBluetoothButton(!isBluetoothEnabled)
            }
        }
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onEnableBluetooth() {
        viewState.enableBluetooth()
    }

    fun onNextClicked() {
        onBluetoothEnabled()
    }

    fun onBluetoothDeclined() {
        notifyBtDisabled(context)
    }

    fun onBluetoothEnabled() {
        if(isBluetoothEnabled)
            router.navigateTo(Screens.SensorSearching())
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onSkipClicked() {
        router.navigateTo(Screens.SensorSearching())
    }
}
