/*
 * A two-argument callable bound to a UserThresholdPresenter. It forwards a temperature split into
 * whole and fractional parts to the presenter's onTemperatureThresholdChanged; for example,
 * invoke(20, 5) calls onTemperatureThresholdChanged(20, 5).
 */
package com.dalvono.ui.user.threshold

import com.dalvono.presentation.user.threshold.UserThresholdPresenter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UserThresholdTemperatureReference(presenter: UserThresholdPresenter) :
    FunctionReferenceImpl(

        2,
        presenter,
        UserThresholdPresenter::class.java,
        "onTemperatureThresholdChanged",
        "onTemperatureThresholdChanged(II)V",
        0

    ), Function2<Int, Int, Any?> {

    override fun invoke(wholePart: Int, fractionalPart: Int) =
        (receiver as UserThresholdPresenter).onTemperatureThresholdChanged(wholePart, fractionalPart)
}
