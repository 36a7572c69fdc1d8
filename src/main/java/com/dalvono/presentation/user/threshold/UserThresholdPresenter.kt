/*
 * Backs the fever threshold screen. It loads the current user's saved thresholds and unit, keeps
 * the slider bounds, both thresholds and the unit as mutable fields, and saves them only when the
 * user moves on. attachView fills these fields and pushes them to the view. After that, the unit
 * buttons, the reset button and slider changes rewrite the fields in place and ask the view to
 * redraw. The bounds are always rebuilt from the Fahrenheit defaults and converted when the unit
 * is Celsius.
 */
package com.dalvono.presentation.user.threshold

import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.model.interactor.UpdateUserShowFeverAlertUseCase
import com.dalvono.model.interactor.UpdateUserThresholdUseCase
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

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Pause in milliseconds between showing the thermometer progress and loading the user, passed to
 * delay in attachView.
 */
private const val DELAY_THERMOMETER = 300L

class UserThresholdPresenter @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val resourceManager: ResourceManager,
    private val router: FlowRouter,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
    private val updateUserThresholdUseCase: UpdateUserThresholdUseCase,
    private val updateUserShowAlertUseCase: UpdateUserShowFeverAlertUseCase
) : BasePresenter<UserThresholdView>(dispatchersProvider) {

    /** Default value */
    private var currentTemperatureMax = DEFAULT_TEMPERATURE_MAX
    /**
     * Together with currentTemperatureMax these are the slider bounds in the unit held by
     * currentTemperatureType. Every method that sets the unit also resets both bounds from the
     * defaults, converting them for Celsius.
     */
    private var currentTemperatureMin = DEFAULT_TEMPERATURE_MIN
    private var currentTemperatureHigh = DEFAULT_TEMPERATURE_HIGH
    /**
     * High and moderate are the thresholds that onNextClicked saves. They are written by
     * attachView, onTemperatureThresholdChanged and onResetClicked.
     */
    private var currentTemperatureModerate = DEFAULT_TEMPERATURE_MODERATE
    private var currentTemperatureType: TemperatureType = DEFAULT_TEMPERATURE_TYPE

    /**
     * Runs the load in a coroutine started after super.attachView, so viewState is attached first.
     * The user's values replace the fields only when the unit, high or moderate differs from its
     * default. Otherwise the fields keep what they already hold, which at first is the defaults.
     * High and moderate are copied without conversion, while the bounds are rebuilt from the
     * defaults for the user's unit.
     */
    override fun attachView(view: UserThresholdView?) {
        super.attachView(view)

        launch {
            viewState.showThermometerProgress(true)

            delay(DELAY_THERMOMETER)

            val user = getCurrentUserUseCase().toPresentation(
                resourceManager.getString(R.string.new_user),
                resourceManager.getString(R.string.birthday_format),
                resourceManager.getString(R.string.empty_birthday)
            )

            // Set edit temperature
            if (user.temperatureType != DEFAULT_TEMPERATURE_TYPE
                || user.temperatureHigh != DEFAULT_TEMPERATURE_HIGH
                || user.temperatureModerate != DEFAULT_TEMPERATURE_MODERATE
            ) {
                currentTemperatureHigh = user.temperatureHigh
                currentTemperatureModerate = user.temperatureModerate
                currentTemperatureType = user.temperatureType

                // Only the Celsius branch selects a radio button here; the Fahrenheit branch just
                // restores the unconverted bounds.
                if (currentTemperatureType == TemperatureType.Celsius) {
                    currentTemperatureMax =
                        DEFAULT_TEMPERATURE_MAX.convertFahrenheitToCelsiusWithoutRound()
                    currentTemperatureMin =
                        DEFAULT_TEMPERATURE_MIN.convertFahrenheitToCelsiusWithoutRound()
                    viewState.showRadioCelsius()
                } else {
                    currentTemperatureMax = DEFAULT_TEMPERATURE_MAX
                    currentTemperatureMin = DEFAULT_TEMPERATURE_MIN
                }
            }

            // Set notification switch
            if (user.showFeverAlerts) {
                viewState.showIsShowAlert(true)
            }

            // initTemperatureView receives the full state, thresholds included. Only after that
            // does showTemperatures write the bound labels and the progress indicator get hidden.
            viewState.initTemperatureView(
                currentTemperatureMax,
                currentTemperatureMin,
                currentTemperatureHigh,
                currentTemperatureModerate,
                currentTemperatureType
            )
            showTemperatures()
            viewState.showThermometerProgress(false)
        }
    }

    /**
     * Logs the throwable with Timber and shows nothing to the user.
     */
    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

    /**
     * Leaves without saving anything. From settings it starts the dashboard flow, otherwise the
     * connect flow.
     */
    fun onSkipClicked(fromSettings: Boolean) {
        if (fromSettings) {
            router.startFlow(Screens.DashboardFlow)
        } else {
            router.startFlow(Screens.ConnectFlow())
        }
    }

    fun onTipClicked() {
        viewState.showTipDialog()
    }

    /**
     * Saves the thresholds and unit, then the alert flag, for the current user id, and navigates
     * only after both calls return. If either call throws, the coroutine stops before navigation.
     * From settings it uses newRootFlow for the dashboard, unlike the startFlow used by
     * onSkipClicked.
     */
    fun onNextClicked(showAlert: Boolean, fromSettings: Boolean) {
        launch {
            val userId = getCurrentUserIdUseCase()
            updateUserThresholdUseCase(
                userId,
                currentTemperatureModerate,
                currentTemperatureHigh,
                currentTemperatureType
            )

            // Update user
            updateUserShowAlertUseCase(userId, showAlert)

            if (fromSettings) {
                router.newRootFlow(Screens.DashboardFlow)
            } else {
                router.startFlow(Screens.ConnectFlow())
            }
        }
    }

    /**
     * Maps both slider progress values to temperatures with convertProgressToTemperature. The
     * bounds are rebuilt from the defaults for the current unit, matching what the other methods
     * store in currentTemperatureMax and currentTemperatureMin. The local names say fahrenheit but
     * hold Celsius bounds when the unit is Celsius. The results stay in memory until onNextClicked
     * saves them.
     */
    fun onTemperatureThresholdChanged(temperatureModerate: Int, temperatureHigh: Int) {
        val fahrenheitMax = if (currentTemperatureType == TemperatureType.Celsius) {
            DEFAULT_TEMPERATURE_MAX.convertFahrenheitToCelsiusWithoutRound()
        } else {
            DEFAULT_TEMPERATURE_MAX
        }
        val fahrenheitMin = if (currentTemperatureType == TemperatureType.Celsius) {
            DEFAULT_TEMPERATURE_MIN.convertFahrenheitToCelsiusWithoutRound()
        } else {
            DEFAULT_TEMPERATURE_MIN
        }
        currentTemperatureHigh = temperatureHigh.convertProgressToTemperature(
            fahrenheitMax, fahrenheitMin
        )
        currentTemperatureModerate = temperatureModerate.convertProgressToTemperature(
            fahrenheitMax, fahrenheitMin
        )
    }

    /**
     * Switches the unit and bounds to Celsius and redraws with updateTemperatureView, which
     * receives no thresholds. currentTemperatureHigh and currentTemperatureModerate stay as they
     * are until a slider change or a reset rewrites them.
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

    /**
     * Mirrors onCelsiusClicked: it restores the unconverted Fahrenheit bounds and leaves both
     * thresholds unchanged.
     */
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
     * Restores all four values to their defaults in the current unit, converting each one for
     * Celsius. It calls initTemperatureView rather than updateTemperatureView so the view also
     * receives the reset thresholds.
     */
    fun onResetClicked() {
        if (currentTemperatureType == TemperatureType.Fahrenheit) {
            currentTemperatureMax = DEFAULT_TEMPERATURE_MAX
            currentTemperatureMin = DEFAULT_TEMPERATURE_MIN
            currentTemperatureHigh = DEFAULT_TEMPERATURE_HIGH
            currentTemperatureModerate = DEFAULT_TEMPERATURE_MODERATE
        } else {
            currentTemperatureMax =
                DEFAULT_TEMPERATURE_MAX.convertFahrenheitToCelsiusWithoutRound()
            currentTemperatureMin =
                DEFAULT_TEMPERATURE_MIN.convertFahrenheitToCelsiusWithoutRound()
            currentTemperatureHigh =
                DEFAULT_TEMPERATURE_HIGH.convertFahrenheitToCelsiusWithoutRound()
            currentTemperatureModerate =
                DEFAULT_TEMPERATURE_MODERATE.convertFahrenheitToCelsiusWithoutRound()
        }

        viewState.initTemperatureView(
            currentTemperatureMax,
            currentTemperatureMin,
            currentTemperatureHigh,
            currentTemperatureModerate,
            currentTemperatureType
        )
        showTemperatures()
    }

    /**
     * Writes only the max and min bound labels, never the thresholds. For each bound it picks the
     * _int string when isInt() holds for the value and the plain string otherwise, choosing the
     * celsius or fahrenheit pair by currentTemperatureType.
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
        }
    }
}
