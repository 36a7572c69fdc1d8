/*
 * Drives the fever-threshold editing screen: the slider bounds, the moderate and high thresholds
 * and the unit live in presenter fields, are pushed to the view, and are written back only on
 * save. On first attach the view is drawn from defaults at once, then redrawn once the current
 * user is loaded, with the bounds converted if that user uses Celsius. Slider moves, unit toggles
 * and reset change only the fields in memory. Each unit change or reset ends with
 * showTemperatures, so the bound labels match the fields. Saving stores the thresholds and the
 * alert flag under the current user id and then leaves the screen.
 */
package com.dalvono.presentation.edituser

import com.dalvono.R
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.model.interactor.UpdateUserShowFeverAlertUseCase
import com.dalvono.model.interactor.UpdateUserThresholdUseCase
import com.dalvono.presentation.edituser.view.ThresholdEditView
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import com.dalvono.ui.model.toPresentation
import com.dalvono.util.DEFAULT_TEMPERATURE_HIGH
import com.dalvono.util.DEFAULT_TEMPERATURE_MAX
import com.dalvono.util.DEFAULT_TEMPERATURE_MIN
import com.dalvono.util.DEFAULT_TEMPERATURE_MODERATE
import com.dalvono.util.DEFAULT_TEMPERATURE_TYPE
import com.dalvono.util.TemperatureType
import com.dalvono.util.convertFahrenheitToCelsiusWithoutRound
import com.dalvono.util.convertProgressToTemperature
import com.dalvono.util.isInt

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class ThresholdEditPresenter @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val resourceManager: ResourceManager,
    private val router: FlowRouter,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
    private val updateUserThresholdUseCase: UpdateUserThresholdUseCase,
    private val updateUserShowAlertUseCase: UpdateUserShowFeverAlertUseCase
) : BasePresenter<ThresholdEditView>(
    dispatchersProvider
) {

    /**
     * Slider bounds. They start as the Fahrenheit defaults and are only ever replaced by converted
     * defaults or the defaults again, never by user data.
     */
    private var currentTemperatureMax: Float = DEFAULT_TEMPERATURE_MAX
    private var currentTemperatureMin: Float = DEFAULT_TEMPERATURE_MIN
    /**
     * Thresholds that onSaveClicked stores. They come from the loaded user, from slider progress
     * or from reset.
     */
    private var currentTemperatureHigh = DEFAULT_TEMPERATURE_HIGH
    private var currentTemperatureModerate: Float = DEFAULT_TEMPERATURE_MODERATE
    private var currentTemperatureType: TemperatureType = DEFAULT_TEMPERATURE_TYPE

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first initTemperatureView gives the view default values before getCurrentUserUseCase
        // suspends.
        launch {
            viewState.initTemperatureView(
                currentTemperatureMax,
                currentTemperatureMin,
                currentTemperatureHigh,
                currentTemperatureModerate,
                currentTemperatureType
            )
            // toPresentation needs the localized placeholder strings, but only the threshold, unit
            // and alert fields of its result are used here.
            val user = getCurrentUserUseCase().toPresentation(
                resourceManager.getString(R.string.new_user),
                resourceManager.getString(R.string.birthday_format),
                resourceManager.getString(R.string.empty_birthday)
            )
            currentTemperatureHigh = user.temperatureHigh
            currentTemperatureModerate = user.temperatureModerate
            currentTemperatureType = user.temperatureType
            // The conversion starts from the current bounds, which still hold the Fahrenheit
            // defaults because this runs only on the first attach.
            if (currentTemperatureType == TemperatureType.Celsius) {
                currentTemperatureMax = currentTemperatureMax.convertFahrenheitToCelsiusWithoutRound()
                currentTemperatureMin = currentTemperatureMin.convertFahrenheitToCelsiusWithoutRound()
                viewState.showRadioCelsius()
            }
            viewState.showIsShowAlert(user.showFeverAlerts)
            // This second call replaces the defaults drawn above with the user's thresholds and
            // unit.
            viewState.initTemperatureView(
                currentTemperatureMax,
                currentTemperatureMin,
                currentTemperatureHigh,
                currentTemperatureModerate,
                currentTemperatureType
            )

            showTemperatures()
        }
    }

    /**
     * Errors are only logged; the view gets no message.
     */
    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

    /**
     * showAlert comes from the view, since the presenter keeps no alert field. The threshold
     * update runs before the alert update. The success message and router.exit run in the same
     * coroutine, only after both calls return.
     */
    fun onSaveClicked(showAlert: Boolean) {
        launch {
            val userId = getCurrentUserIdUseCase()
            updateUserThresholdUseCase(userId, currentTemperatureModerate, currentTemperatureHigh, currentTemperatureType)
            updateUserShowAlertUseCase(userId, showAlert)
            viewState.showSuccessMessage(resourceManager.getString(R.string.fever_range_updated_message))
            router.exit()
        }
    }

    fun onTipClicked() {
        viewState.showTipDialog()
    }

    /**
     * The arguments are slider progress values, not temperatures, and are mapped onto the range of
     * the current unit. The bounds are rebuilt from the defaults instead of being read from
     * currentTemperatureMax/Min, which hold the same values after any unit change or reset.
     */
    fun onTemperatureThresholdChanged(temperatureModerate: Int, temperatureHigh: Int) {
        // The slider always spans 96..105 °F; the bounds are converted when Celsius is selected
        val max = if (currentTemperatureType == TemperatureType.Celsius) {
            DEFAULT_TEMPERATURE_MAX.convertFahrenheitToCelsiusWithoutRound()
        } else {
            DEFAULT_TEMPERATURE_MAX
        }
        val min = if (currentTemperatureType == TemperatureType.Celsius) {
            DEFAULT_TEMPERATURE_MIN.convertFahrenheitToCelsiusWithoutRound()
        } else {
            DEFAULT_TEMPERATURE_MIN
        }
        currentTemperatureHigh = temperatureHigh.convertProgressToTemperature(max, min)
        currentTemperatureModerate = temperatureModerate.convertProgressToTemperature(max, min)
    }

    /**
     * A unit switch changes only the bounds and the unit. The stored thresholds stay as they are,
     * and updateTemperatureView carries no thresholds.
     */
    fun onCelsiusClicked() {
        currentTemperatureType = TemperatureType.Celsius
        currentTemperatureMax = DEFAULT_TEMPERATURE_MAX.convertFahrenheitToCelsiusWithoutRound()
        currentTemperatureMin = DEFAULT_TEMPERATURE_MIN.convertFahrenheitToCelsiusWithoutRound()
        viewState.showRadioCelsius()
        viewState.updateTemperatureView(
            currentTemperatureMax,
            currentTemperatureMin,
            currentTemperatureType
        )
        showTemperatures()
    }

    fun onFahrenheitClicked() {
        currentTemperatureType = TemperatureType.Fahrenheit
        currentTemperatureMax = DEFAULT_TEMPERATURE_MAX
        currentTemperatureMin = DEFAULT_TEMPERATURE_MIN
        viewState.showRadioFahrenheit()
        viewState.updateTemperatureView(
            currentTemperatureMax,
            currentTemperatureMin,
            currentTemperatureType
        )
        showTemperatures()
    }

    /**
     * Reset changes memory only; nothing is stored until onSaveClicked. All five fields return to
     * their defaults, and the view is redrawn in full with initTemperatureView.
     */
    fun onResetClicked() {
        currentTemperatureMax = DEFAULT_TEMPERATURE_MAX
        currentTemperatureMin = DEFAULT_TEMPERATURE_MIN
        currentTemperatureHigh = DEFAULT_TEMPERATURE_HIGH
        currentTemperatureModerate = DEFAULT_TEMPERATURE_MODERATE
        currentTemperatureType = DEFAULT_TEMPERATURE_TYPE
        viewState.initTemperatureView(
            currentTemperatureMax,
            currentTemperatureMin,
            currentTemperatureHigh,
            currentTemperatureModerate,
            currentTemperatureType
        )
        showTemperatures()
        viewState.showRadioFahrenheit()
    }

    /**
     * Writes the min and max labels for the current unit. For each bound it picks the _int string
     * when isInt() is true and the plain string otherwise, and both are formatted with the Float
     * value. A unit other than Celsius or Fahrenheit leaves the labels unchanged.
     */
    private fun showTemperatures() {
        when (currentTemperatureType) {
            TemperatureType.Celsius -> {
                if (currentTemperatureMax.isInt()) {
                    viewState.showMaxTemperature(
                        resourceManager.getString(
                            R.string.fever_threshold_temperature_celsius_int,
                            currentTemperatureMax
                        )
                    )
                } else {
                    viewState.showMaxTemperature(
                        resourceManager.getString(
                            R.string.fever_threshold_temperature_celsius,
                            currentTemperatureMax
                        )
                    )
                }
                if (currentTemperatureMin.isInt()) {
                    viewState.showMinTemperature(
                        resourceManager.getString(
                            R.string.fever_threshold_temperature_celsius_int,
                            currentTemperatureMin
                        )
                    )
                } else {
                    viewState.showMinTemperature(
                        resourceManager.getString(
                            R.string.fever_threshold_temperature_celsius,
                            currentTemperatureMin
                        )
                    )
                }
            }
            TemperatureType.Fahrenheit -> {
                if (currentTemperatureMax.isInt()) {
                    viewState.showMaxTemperature(
                        resourceManager.getString(
                            R.string.fever_threshold_temperature_fahrenheit_int,
                            currentTemperatureMax
                        )
                    )
                } else {
                    viewState.showMaxTemperature(
                        resourceManager.getString(
                            R.string.fever_threshold_temperature_fahrenheit,
                            currentTemperatureMax
                        )
                    )
                }
                if (currentTemperatureMin.isInt()) {
                    viewState.showMinTemperature(
                        resourceManager.getString(
                            R.string.fever_threshold_temperature_fahrenheit_int,
                            currentTemperatureMin
                        )
                    )
                } else {
                    viewState.showMinTemperature(
                        resourceManager.getString(
                            R.string.fever_threshold_temperature_fahrenheit,
                            currentTemperatureMin
                        )
                    )
                }
            }
            else -> {}
        }
    }
}
