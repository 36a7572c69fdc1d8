/*
 * Presents the sensor pairing screen and only routes. Back exits the flow, Skip goes to the
 * dashboard flow, Buy opens the shop page in the in-app browser, and Start Pair moves on to
 * PullSensorStep. When a user id is given, Start Pair first launches deletion of that user's
 * sensor.
 */
package com.dalvono.presentation.connect

import com.dalvono.Screens
import com.dalvono.model.data.storage.Prefs
import com.dalvono.model.interactor.DeleteSensorUseCase
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class PairSensorPresenter @Inject constructor(
    private val router: FlowRouter,
    dispatchersProvider: DispatchersProvider,
    private val deleteSensorUseCase: DeleteSensorUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    val prefs: Prefs,
    private val updateCurrentConnectionUserUseCase: UpdateCurrentConnectionUserUseCase,
) : BasePresenter<PairSensorView>(dispatchersProvider) {

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onSkipClicked() {
        router.navigateTo(Screens.DashboardFlow)
    }

    fun onBuyClicked() {
        router.navigateTo(Screens.Browser(
            url = "https://shop.example/products/radius-t-continuous-thermometer"
        ))
    }

    /**
     * A null id means no sensor is being replaced, so nothing is deleted.
     */
    fun onStartPairClicked(userIdToReplaceSensor: String?) {
        // Drop the sensor of the user whose sensor is being replaced
        if (userIdToReplaceSensor != null) {
            launch { deleteSensorUseCase(userIdToReplaceSensor) }
        }
        // Navigation runs right after the launch without waiting for the deletion to finish, so
        // the next step may open while it is still running.
        router.navigateTo(Screens.PullSensorStep)
    }
}
