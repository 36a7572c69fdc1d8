/*
 * Drives the sensor alert settings screen: on first attach it reads the disconnect, sound and
 * vibration alert flags and pushes each one to the view. After that, it writes each flag back as
 * the user toggles its switch. Every read and write runs in a coroutine started through
 * BasePresenter's launch, and proceedCoroutineError, overridden here, only logs what it receives.
 * Back navigation exits the current flow through FlowRouter.
 */
package com.dalvono.presentation.device

import com.dalvono.model.interactor.GetShowDisconnectAlertsFlagUseCase
import com.dalvono.model.interactor.GetSoundAlertsFlagUseCase
import com.dalvono.model.interactor.GetVibrateAlertsFlagUseCase
import com.dalvono.model.interactor.UpdateShowDisconnectAlertsFlagUseCase
import com.dalvono.model.interactor.UpdateSoundAlertsFlagUseCase
import com.dalvono.model.interactor.UpdateVibrateAlertsFlagUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class SensorAlertsPresenter @Inject constructor(
    private val getShowDisconnectAlertsFlagUseCase: GetShowDisconnectAlertsFlagUseCase,
    private val getSoundAlertsFlagUseCase: GetSoundAlertsFlagUseCase,
    private val getVibrateAlertsFlagUseCase: GetVibrateAlertsFlagUseCase,
    private val updateShowDisconnectAlertsFlagUseCase: UpdateShowDisconnectAlertsFlagUseCase,
    private val updateSoundAlertsFlagUseCase: UpdateSoundAlertsFlagUseCase,
    private val updateVibrateAlertsFlagUseCase: UpdateVibrateAlertsFlagUseCase,
    private val router: FlowRouter,
    dispatchersProvider: DispatchersProvider
) : BasePresenter<SensorAlertsView>(dispatchersProvider) {

    /**
     * Moxy calls this once per presenter, so later re-attaches get the flags replayed from the
     * view state instead of reading them again.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The three reads run one after another in a single coroutine, so if one throws, the
        // checks after it are never sent.
        launch {
            viewState.checkDisconnectAlert(getShowDisconnectAlertsFlagUseCase())
            viewState.checkSoundAlerts(getSoundAlertsFlagUseCase())
            viewState.checkVibrateAlerts(getVibrateAlertsFlagUseCase())
        }
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

    /**
     * This only persists the new value; the view is not told again, since its switch already shows
     * it.
     */
    fun onDisconnectAlertChecked(isChecked: Boolean) {
        launch {
            updateShowDisconnectAlertsFlagUseCase(isChecked)
        }
    }

    fun onSoundAlertChecked(isChecked: Boolean) {
        launch {
            updateSoundAlertsFlagUseCase(isChecked)
        }
    }

    fun onVibrationAlertChecked(isChecked: Boolean) {
        launch {
            updateVibrateAlertsFlagUseCase(isChecked)
        }
    }
}
