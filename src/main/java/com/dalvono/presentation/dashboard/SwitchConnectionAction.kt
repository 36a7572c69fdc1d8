/*
 * An RxJava Action that clears the shared tryingToSwitchSensorFlag. Then, in the presenter's
 * scope, it shows the disconnect alert when the stored current user is not connected.
 */
package com.dalvono.presentation.dashboard

import com.dalvono.App
import com.dalvono.bluetooth.service.tryingToSwitchSensorFlag
import com.dalvono.bluetooth.service.showDisconnectAlert
import io.reactivex.functions.Action
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class SwitchConnectionAction(
    private val presenter: DashboardPresenter,
    private val continuation: Continuation<*>?
) : Action {
    override fun run() {
        tryingToSwitchSensorFlag = false
        presenter.launch {
            val user = presenter.getCurrentUserUseCase()
            if (!user.connected) {
                showDisconnectAlert(App.get())
            }
        }
    }
}
