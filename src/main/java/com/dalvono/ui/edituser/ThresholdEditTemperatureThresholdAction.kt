/*
 * Two-argument callable that passes a new minimum and maximum temperature threshold unchanged to
 * the presenter.
 */
package com.dalvono.ui.edituser

import com.dalvono.presentation.edituser.ThresholdEditPresenter

internal class ThresholdEditTemperatureThresholdAction(
        private val presenter: ThresholdEditPresenter
) : (Int, Int) -> Unit {

    override fun invoke(min: Int, max: Int) {
        presenter.onTemperatureThresholdChanged(min, max)
    }
}
