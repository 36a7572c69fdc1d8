/*
 * Builds the event dialog for a selection. It loads the events' medications sorted descending and
 * finds the temperature recorded at the first entry's event time. It converts that temperature to
 * the user's unit and picks its colour from the user's thresholds. The dialog is shown on the main
 * dispatcher, because the presenter runs this loader on the IO dispatcher.
 */
package com.dalvono.presentation.dashboard

import com.dalvono.util.DEFAULT_TEMPERATURE_HIGH
import com.dalvono.util.DEFAULT_TEMPERATURE_MODERATE
import com.dalvono.util.DEFAULT_TEMPERATURE_TYPE
import com.dalvono.util.TemperatureType
import com.dalvono.util.convertCelsiusToFahrenheit
import com.dalvono.util.convertFahrenheitToCelsius
import com.dalvono.util.countColorId
import kotlinx.coroutines.withContext

class EventsSelectedLoader(
    private val presenter: DashboardPresenter,
    private val eventIds: List<Long>
) {
    suspend fun run() {
        val eventsMedications = presenter.getEventMedicationUseCase(*eventIds.toLongArray()).sortedDescending()
        val user = presenter.getCurrentUserUseCase()
        // A user with no temperature type falls back to DEFAULT_TEMPERATURE_TYPE.
        val type = user.temperatureType ?: DEFAULT_TEMPERATURE_TYPE
        // first() throws NoSuchElementException when the use case returns nothing. After
        // sortedDescending it is the greatest entry.
        val firstEventTime = eventsMedications.first().event.dateTime
        val temperature = presenter.getEventTemperatureUseCase(user.id, firstEventTime)
        // A missing temperature reaches the dialog as null, along with a null colour id.
        if (temperature != null && type == TemperatureType.Fahrenheit) {
            temperature.temperature =
                temperature.temperature.convertCelsiusToFahrenheit()
        }
        // Fall back to the default high and moderate thresholds when the user has none set
        val temperatureColorId = temperature?.let {
            it.temperature.countColorId(
                user.temperatureHigh
                    ?: if (type == TemperatureType.Fahrenheit) DEFAULT_TEMPERATURE_HIGH else DEFAULT_TEMPERATURE_HIGH.convertFahrenheitToCelsius(),
                user.temperatureModerate
                    ?: if (type == TemperatureType.Fahrenheit) DEFAULT_TEMPERATURE_MODERATE else DEFAULT_TEMPERATURE_MODERATE.convertFahrenheitToCelsius()
            )
        }

        withContext(presenter.dispatchersProvider.main()) {
            presenter.viewState.showEventDialog(eventsMedications, temperature, temperatureColorId)
        }
    }
}
