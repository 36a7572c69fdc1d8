/*
 * Raises the shared tryingToSwitchSensorFlag whenever it accepts a Disposable;
 * SwitchConnectionAction lowers it.
 */
package com.dalvono.presentation.dashboard

import com.dalvono.bluetooth.service.tryingToSwitchSensorFlag
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object SwitchSensorFlagConsumer : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        tryingToSwitchSensorFlag = true
    }
}
