/*
 * On each tick, recomputes how long the current temperature has stayed in its band and the
 * resulting condition, using the presenter's thresholds, current reading and cached readings. The
 * results go to the view in a coroutine launched in the presenter's scope. That coroutine then
 * refreshes the "last updated" text for the fixed updatedMillis.
 */
package com.dalvono.presentation.dashboard

import com.dalvono.util.toShortDHMS
import java.util.TimerTask
import kotlinx.coroutines.launch
import timber.log.Timber

class DurationTimerTask(
    private val presenter: DashboardPresenter,
    private val updatedMillis: Long
) : TimerTask() {
    override fun run() {
        Timber.tag("tag_show_duration").d("ShowDuration")
        presenter.currentDuration =
            presenter.getDuration(
                presenter.temperatureModerate,
                presenter.temperatureHigh,
                presenter.currentTemperature,
                presenter.temperatureDataCache
            )

        // The duration in whole minutes decides the LONG_ states, exactly as in showTemperature.
        val temperatureCondition = presenter.getTemperatureCondition(
            presenter.currentTemperature,
            presenter.temperatureModerate,
            presenter.temperatureHigh,
            presenter.currentDuration.standardMinutes
        )
        val duration = presenter.currentDuration.toShortDHMS()
        presenter.launch {
            presenter.viewState.showSensorDuration(duration,temperatureCondition)
            presenter.handleLastUpdatedValue(updatedMillis)
        }
    }
}
