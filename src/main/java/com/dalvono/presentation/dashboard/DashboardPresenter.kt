/*
 * Drives the dashboard screen: it loads the current user, their temperature readings and events,
 * and picks which connection, syncing and temperature views to show. Readings are cached in
 * temperatureDataCache and converted to Fahrenheit in place when the user prefers it. The cache
 * feeds the chart and DurationTimerTask, which also reads the threshold, current temperature and
 * duration fields. A one-second timer keeps the "last updated" text current, and an observer on
 * the shared exception stream sets currentException, which later view updates apply again. Click
 * handlers check Bluetooth and which user holds the sensor connection before binding a sensor,
 * starting a sync or opening a flow through the router.
 */
package com.dalvono.presentation.dashboard

import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.Observer
import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.bluetooth.repository.ModelStore
import com.dalvono.bluetooth.service.exception
import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.data.entity.User
import com.dalvono.model.interactor.DeleteEventUseCase
import com.dalvono.model.interactor.DeleteMeasurementsAfterTimestampUseCase
import com.dalvono.model.interactor.DeleteSensorConnectionUseCase
import com.dalvono.model.interactor.GetCurrentConnectionUserUseCase
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.model.interactor.GetDayTemperatureBetweenTimestampsUseCase
import com.dalvono.model.interactor.GetEventMedicationByIdUseCase
import com.dalvono.model.interactor.GetEventTemperatureUseCase
import com.dalvono.model.interactor.GetFirstMeasurementDateTimeByUserId
import com.dalvono.model.interactor.GetHourTemperatureBetweenTimestampsUseCase
import com.dalvono.model.interactor.GetLastExceptionUseCase
import com.dalvono.model.interactor.GetLastUpdatedUseCase
import com.dalvono.model.interactor.GetSensorByIdUseCase
import com.dalvono.model.interactor.GetTemperatureBetweenTimestampsUseCase
import com.dalvono.model.interactor.GetTemperatureByUserIdUseCase
import com.dalvono.model.interactor.GetTemperatureIncreasingUseCase
import com.dalvono.model.interactor.GetUsersUseCase
import com.dalvono.model.interactor.IsFutureDataExistsUseCase
import com.dalvono.model.interactor.ObserveBluetoothUseCase
import com.dalvono.model.interactor.ObserveEventsByUserIdUseCase
import com.dalvono.model.interactor.ObserveUserUseCase
import com.dalvono.model.interactor.SaveSensorUseCase
import com.dalvono.model.interactor.UpdateUserSensorIdUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import com.dalvono.timelinechart.ViewStyle
import com.dalvono.ui.dashboard.model.SensorItem
import com.dalvono.ui.dashboard.model.UserTemperatureCondition
import com.dalvono.ui.model.User as UiUser
import com.dalvono.ui.model.toPresentation
import com.dalvono.ui.views.ChartType
import com.dalvono.util.ANOTHER_USER_CONNECTED
import com.dalvono.util.DEFAULT_TEMPERATURE_HIGH
import com.dalvono.util.DEFAULT_TEMPERATURE_MAX
import com.dalvono.util.DEFAULT_TEMPERATURE_MIN
import com.dalvono.util.DEFAULT_TEMPERATURE_MODERATE
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.SENSOR_NOT_CONNECTED
import com.dalvono.util.TemperatureType
import com.dalvono.util.convertCelsiusToFahrenheit
import com.dalvono.util.convertFahrenheitToCelsius
import com.dalvono.util.round
import com.dalvono.util.toShortDHMS
import io.reactivex.Completable
import java.util.Timer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.concurrent.timer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDateTime
import timber.log.Timber

/**
 * Starting value of currentTemperature, kept until showTemperature takes the first stored reading.
 */
private const val DEFAULT_TEMPERATURE_VALUE = -1f

class DashboardPresenter @Inject constructor(
    internal val dispatchersProvider: DispatchersProvider,
    internal val resourceManager: ResourceManager,
    private val router: FlowRouter,
    internal val getCurrentUserUseCase: GetCurrentUserUseCase,
    internal val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
    private val updateUserSensorIdUseCase: UpdateUserSensorIdUseCase,
    internal val getTemperatureByUserIdUseCase: GetTemperatureByUserIdUseCase,
    private val getTemperatureIncreasingUseCase: GetTemperatureIncreasingUseCase,
    internal val getEventTemperatureUseCase: GetEventTemperatureUseCase,
    internal val getEventsByUserIdUseCase: ObserveEventsByUserIdUseCase,
    internal val getEventMedicationUseCase: GetEventMedicationByIdUseCase,
    internal val isFutureTemperatureDataExistsUseCase: IsFutureDataExistsUseCase,
    internal val deleteMeasurementsAfterTimestampUseCase: DeleteMeasurementsAfterTimestampUseCase,
    private val deleteEventUseCase: DeleteEventUseCase,
    internal val getUsersUseCase: GetUsersUseCase,
    internal val observeUserUseCase: ObserveUserUseCase,
    internal val observeBluetoothUseCase: ObserveBluetoothUseCase,
    private val getLastUpdatedUseCase: GetLastUpdatedUseCase,
    private val deleteSensorConnectionUseCase: DeleteSensorConnectionUseCase,
    private val saveSensor: SaveSensorUseCase,
    private val getSensorByIdUseCase: GetSensorByIdUseCase,
    private val getCurrentConnectionUserUseCase: GetCurrentConnectionUserUseCase,
    private val getTemperatureBetweenTimestampsUseCase: GetTemperatureBetweenTimestampsUseCase,
    private val getHourTemperatureBetweenTimestampsUseCase: GetHourTemperatureBetweenTimestampsUseCase,
    private val getDayTemperatureBetweenTimestampsUseCase: GetDayTemperatureBetweenTimestampsUseCase,
    private val getFirstMeasurementDateTimeByUserId: GetFirstMeasurementDateTimeByUserId,
    private val getLastExceptionUseCase: GetLastExceptionUseCase
) : BasePresenter<DashboardView>(dispatchersProvider) {

    // Read to gate the chart, to filter sensor exceptions in onNewException and to pick the unit
    // in getTemperaturesBetweenTimestamps; while it is null the chart gets an empty list.
    internal var currentUser: User? = null
    // Sampled once in onFirstViewAttach. The connect handlers query the adapter again rather than
    // using this value.
    internal var isBluetoothEnabled: Boolean = false
    // GetTemperatureIncreasingUseCase's value with its fraction dropped by toInt, passed to the
    // body temperature view.
    private var temperatureIncrease: Int = 0
    // The one running refresh timer. showDuration cancels it before replacing it,
    // handleLastUpdatedValue cancels it before a reload, and onDestroy cancels it.
    private var timerDuration: Timer? = null
    // Kept so that handleExceptionUpdates and onDestroy can remove exactly the observer that was
    // added.
    private var exceptionObserver: Observer<String?>? = null
    // Job of the running load. loadData cancels it before it starts another.
    private var loadJob: Job? = null
    internal var currentTemperature: Float = DEFAULT_TEMPERATURE_VALUE
    // How long the current reading has stayed in its temperature band, computed by getDuration and
    // recomputed by DurationTimerTask.
    internal var currentDuration: Duration = Duration(0, 0)

    // Chart and thermometer bounds. setUserDefaultTemperature resets min and max to the defaults
    // in the user's unit and copies moderate and high from the user.
    internal var temperatureMax: Float = DEFAULT_TEMPERATURE_MAX
    internal var temperatureMin: Float = DEFAULT_TEMPERATURE_MIN
    internal var temperatureHigh: Float = DEFAULT_TEMPERATURE_HIGH
    internal var temperatureModerate: Float = DEFAULT_TEMPERATURE_MODERATE

    // Latest readings in the user's unit, with the first entry treated as the newest.
    // DurationTimerTask shares it, and the chart receives it reversed.
    internal var temperatureDataCache: List<TemperatureData> = listOf()
    // The selected chart tab, sent with every initChart call so that a reload keeps the same tab.
    private var chartType: ChartType = ChartType.MINUTE
    // Events sent to the view with each chart init, and shown again when a selection is cleared.
    internal var currentEvents: List<EventDomain> = emptyList()
    // Holds "NONE", "LOW_BATTERY" or "BOARD_EXPIRED", as set by onNewException. View updates show
    // the exception views only for the last two.
    private var currentException: String = "NONE"

    // This override only logs coroutine failures.
    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Bluetooth state is read before the first load, so the load logs the state as it was at
        // attach time.
        isBluetoothEnabled = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
        loadData()
    }

    override fun onDestroy() {
        // Stops the refresh timer and detaches the exception observer before calling the base
        // onDestroy.
        timerDuration?.cancel()
        exceptionObserver?.let { exception.removeObserver(it) }
        super.onDestroy()
    }

    // Reloads the user's readings, then picks a view state in this order: no sensor, connected
    // with a defined reading, connected and still syncing, another user connected, another sensor
    // being searched, or this user's sensor being searched. The chart is drawn afterwards in every
    // case.
    internal suspend fun showTemperatureViews(user: UiUser, users: List<User>) {
        val userId = getCurrentUserIdUseCase.invoke()
        val sensorId = user.sensorId
        val temperatureData = withContext(dispatchersProvider.io()) { getTemperatureByUserIdUseCase.invoke(userId) }
        if (temperatureData.isNotEmpty()) {
            // apply changes each reading in place and returns it, so the cache holds the very
            // objects the use case returned, converted to Fahrenheit when the user prefers it.
            temperatureDataCache = temperatureData.map { data ->
                data.apply {
                    if (user.temperatureType == TemperatureType.Fahrenheit) {
                        data.temperature = temperature.convertCelsiusToFahrenheit()
                    }
                }
            }
        } else {
            temperatureDataCache = listOf()
        }

        Timber.d("DashboardPresenter showTemperatureViews btEnabled = $isBluetoothEnabled, sensorId = $sensorId, userConnected = ${user.connected}, sensorAlive = ${user.sensorAlive}, debugMode = ${user.debugMode}")

        when {
            // No sensor is bound to the user, so only the connect and disconnected views stay
            // visible.
            sensorId == null -> {
                viewState.hideSyncingViews()
                viewState.showConnectViews()
                viewState.hideSearchingSensorViews()
                viewState.hideBackground()
                viewState.hideSensorBodyTemperatureView()
                viewState.showDisconnectedViews()
                viewState.hideExceptionViews()
                viewState.hideCurrentTemperatureOnThermometerView()
                Timber.v("Disconnected")
            }
            else -> {
                // The condition of the last reading, based on the user's thresholds and unit,
                // decides below whether the temperature is shown and whether a connected user
                // counts as synced or still syncing.
                val temperatureDomain = getLastUpdatedUseCase.invoke(userId, sensorId)
                val temperature = temperatureDomain?.toPresentation(
                    user.temperatureHigh,
                    user.temperatureModerate,
                    user.temperatureType
                )

                // A null last reading also passes this test, because null differs from UNDEFINED.
                // The first connected branch below behaves the same way, so a connected user with
                // no last reading lands there.
                if (temperature?.condition != UserTemperatureCondition.UNDEFINED) {
                    showTemperature(user, userId, sensorId)
                }

                when {
                    /** user connected to sensor */
                    user.connected && temperature?.condition != UserTemperatureCondition.UNDEFINED -> {
                        viewState.hideConnectViews()
                        viewState.showConnectedViews()
                        // currentException persists between refreshes, so a low-battery or
                        // expired-board warning stays visible until onNewException changes it.
                        when (currentException) {
                            "LOW_BATTERY" -> viewState.showExceptionViews("LOW_BATTERY")
                            "BOARD_EXPIRED" -> viewState.showExceptionViews("BOARD_EXPIRED")
                            else -> viewState.hideExceptionViews()
                        }
                        Timber.v("Connected to sensor")
                    }
                    /** user connected to sensor and waiting for sync */
                    user.connected -> {
                        viewState.showConnectedViews()
                        viewState.showSyncingViews()
                        when (currentException) {
                            "LOW_BATTERY" -> viewState.showExceptionViews("LOW_BATTERY")
                            "BOARD_EXPIRED" -> viewState.showExceptionViews("BOARD_EXPIRED")
                            else -> viewState.hideExceptionViews()
                        }
                        Timber.v("Syncing")
                    }
                    // user not connected, sensor searching
                    users.any { it.connected } -> { // состояние, когда подключен не тот юзер
                        viewState.showAnotherSensorConnected()
                        viewState.hideSyncingViews()
                        viewState.hideBackground()
                        viewState.hideSensorBodyTemperatureView()
                        Timber.v("Another sensor connected")
                    }

                    // Reached only when no user is connected. A ModelStore.currentSensor id that
                    // differs from this user's sensor means a different sensor is being searched.
                    ModelStore.currentSensor?.id != sensorId -> { // состояние, когда ищет юзер
                        viewState.showAnotherSensorSearching()
                        viewState.hideSyncingViews()
                        viewState.hideBackground()
                        viewState.hideSensorBodyTemperatureView()
                        Timber.v("User sensor = $sensorId, Searching sensor ${ModelStore.currentSensor?.id}")
                    }

                    else -> {
                        // Reached when nobody is connected and ModelStore.currentSensor matches
                        // this user's sensor.
                        viewState.showSearchingSensorViews()
                        viewState.hideSyncingViews()
                        viewState.hideConnectViews()
                        viewState.hideBackground()
                        viewState.hideSensorBodyTemperatureView()
                        viewState.hideCurrentTemperatureOnThermometerView()
                        Timber.v("Syncing")
                    }
                }
            }
        }
        // The chart gets data only when currentUser is set and readings exist. Otherwise initChart
        // still runs, with an empty list, so the thresholds and tab are applied.
        val showChart = currentUser != null && temperatureDataCache.isNotEmpty()
        showChartWithCurrentData(showChart)
    }

    // Maps a reading to a condition by its band and by how long it has lasted. Callers pass
    // standardMinutes, and the duration must exceed 10 for a LONG_ state. Both sides of each
    // comparison go through round() first. For example, a value that stays between moderate and
    // high after rounding gives SICK at 10 minutes and LONG_SICK at 11. The else branch is reached
    // only when no comparison holds, as with NaN.
    internal fun getTemperatureCondition(
        temperature: Float,
        moderateTemperature: Float,
        highTemperature: Float,
        duration: Long
    ): UserTemperatureCondition {
        val temperatureCondition = when {
            temperature.round() < moderateTemperature.round() -> {
                if (duration > 10) {
                    UserTemperatureCondition.NORMAL
                } else {
                    UserTemperatureCondition.NORMALIZED
                }
            }
            temperature.round() >= moderateTemperature.round() && temperature.round() < highTemperature.round() -> {
                if (duration > 10) {
                    UserTemperatureCondition.LONG_SICK
                } else {
                    UserTemperatureCondition.SICK
                }
            }
            temperature.round() >= highTemperature.round() -> {
                if (duration > 10) {
                    UserTemperatureCondition.LONG_DANGER
                } else {
                    UserTemperatureCondition.DANGER
                }
            }
            else -> {
                UserTemperatureCondition.NORMAL
            }
        }

        return temperatureCondition
    }

    // The method returns without doing anything when the user has no sensor id, or no sensor is
    // stored under it. Otherwise it saves the sensor, binds it to the user, marks the connection
    // and starts a sync.
    private suspend fun switchConnectionUser(user: User) {
        val sensorId = user.sensorId ?: return
        val sensorDomain = getSensorByIdUseCase.invoke(sensorId) ?: return
        Timber.d("Save sensor: $sensorDomain")
        saveSensor.invoke(sensorDomain)
        val userInDb = getCurrentUserUseCase.invoke()
        // In debug mode the sensor is only saved and bound. Otherwise it becomes
        // ModelStore.currentSensor with isReconnection set, and a second runSync fires 5 seconds
        // after the immediate one at the end.
        if (!userInDb.debugMode) {
            sensorDomain.isReconnection = true
            ModelStore.currentSensor = sensorDomain
            Completable.timer(5, TimeUnit.SECONDS)
                .doOnSubscribe {
                    Timber.d("SwitchConnectionUser delay runs")
                }
                .subscribe {
                    viewState.runSync()
                    Timber.d("SwitchConnectionUser delay ends")
                }
        }
        // Binds the sensor id and its firmware version to the user read back from storage. Then,
        // when a current user id exists, marks that user as the connection user.
        updateUserSensorIdUseCase.invoke(userInDb.id, sensorDomain.id, sensorDomain.firmwareVersion)
        getCurrentUserIdUseCase.invoke()?.let { userId ->
            ModelStore.updateCurrentConnectionUserUseCase.invoke(userId, true)
        }
        viewState.runSync()
    }

    // Returns ANOTHER_USER_CONNECTED when any user other than the current one is connected with
    // this sensor id, and SENSOR_NOT_CONNECTED otherwise. minus removes the current user by
    // equality.
    private suspend fun getConnectionState(sensorId: String): Int {
        val currentUser = getCurrentUserUseCase.invoke()
        return getUsersUseCase.invoke()
            .minus(currentUser)
            .find { it.sensorId == sensorId && it.connected }
            ?.let { ANOTHER_USER_CONNECTED } ?: SENSOR_NOT_CONNECTED
    }

    // The default min and max are treated as Fahrenheit and converted for Celsius users. Moderate
    // and high are copied unchanged from the user.
    internal fun setUserDefaultTemperature(user: UiUser) {
        if (user.temperatureType == TemperatureType.Celsius) {
            temperatureMin = DEFAULT_TEMPERATURE_MIN.convertFahrenheitToCelsius()
            temperatureMax = DEFAULT_TEMPERATURE_MAX.convertFahrenheitToCelsius()
        } else {
            temperatureMin = DEFAULT_TEMPERATURE_MIN
            temperatureMax = DEFAULT_TEMPERATURE_MAX
        }

        temperatureModerate = user.temperatureModerate
        temperatureHigh = user.temperatureHigh
    }

    // A new load starts on every call and cancels the previous one. Because collect suspends for as
    // long as the user, Bluetooth and event flows emit, only the latest collector is kept.
    fun loadData() {
        loadJob?.cancel()
        loadJob = launch {
            viewState.runSync()
            loadDataFlow()
        }
    }

    fun onUserPhotoClicked() {
        launch {
            // An empty id is passed when no user is loaded.
            router.startFlow(Screens.ProfileEditFlow(currentUser?.id ?: ""))
        }
    }

    fun onBackPressed() {
        router.finishFlow()
    }

    fun onSettingsClicked() {
        router.startFlow(Screens.UsersFlow)
    }

    // Checks run in this order. Bluetooth must be on. If another user holds the connection, a
    // disconnect dialog is shown instead. Otherwise a bound sensor is reconnected, or the connect
    // flow starts so that one can be picked.
    fun onConnectSensor() {
        launch {
            if (BluetoothAdapter.getDefaultAdapter()?.isEnabled != true) {
                viewState.showToastMessage(resourceManager.getString(R.string.enable_bt_to_connect_to_sensor))
                return@launch
            }
            val userInDb = getCurrentUserUseCase.invoke()
            val userConnected = getCurrentConnectionUserUseCase.invoke()
            if (userConnected != null && userInDb.id != userConnected.id) {
                showDisconnectFromConnectionUser()
                return@launch
            }
            userInDb.sensorId?.let {
                switchConnectionUser(userInDb)
            } ?: run {
                router.startFlow(Screens.ConnectFlow(userIdToReplaceSensor = userInDb.id))
            }
        }
    }

    // Unlike onConnectSensor, this first deletes the sensor connection of every other connected
    // user, so the current user takes over without a dialog.
    fun onContinueConnectClicked() {
        launch {
            val userInDb = getCurrentUserUseCase.invoke()
            val users = getUsersUseCase.invoke()
            users.minus(userInDb).filter {
                it.connected
            }.forEach {
                deleteSensorConnectionUseCase.invoke(it.id)
            }
            userInDb.sensorId?.let {
                switchConnectionUser(userInDb)
            } ?: run {
                if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) {
                    router.startFlow(Screens.ConnectFlow(userIdToReplaceSensor = userInDb.id))
                } else {
                    viewState.showToastMessage(resourceManager.getString(R.string.enable_bt_to_connect_to_sensor))
                }
            }
        }
    }

    // A sensor connected to a different user is refused. Otherwise it is bound with its firmware
    // version, a sync starts, and the syncing views show.
    fun onSensorClicked(sensorItem: SensorItem) {
        launch {
            val sensorId = sensorItem.sensor.id
            val firmwareVersion = sensorItem.sensor.firmwareVersion
            if (getConnectionState(sensorId = sensorId) == ANOTHER_USER_CONNECTED) {
                viewState.showAnotherUserConnected()
                return@launch
            }
            val userInDb = getCurrentUserUseCase.invoke()
            updateUserSensorIdUseCase.invoke(userInDb.id, sensorId, firmwareVersion)
            viewState.runSync()
            viewState.hideConnectViews()
            viewState.hideSensorBodyTemperatureView()
            viewState.showSyncingViews()
        }
    }

    // Tab indices 0, 1 and 2 correspond to MINUTE, HOUR and DAY across the three chart handlers.
    fun onChartMinuteClicked() {
        launch {
            chartType = ChartType.MINUTE
            viewState.selectedTab(0, chartType)
        }
    }

    fun onChartHourlyClicked() {
        launch {
            chartType = ChartType.HOUR
            viewState.selectedTab(1, chartType)
        }
    }

    fun onChartDailyClicked() {
        launch {
            chartType = ChartType.DAY
            viewState.selectedTab(2, chartType)
        }
    }

    // Reloads the readings and starts the once-a-second "last updated" timer from the first
    // reading's time. It then refreshes the cache, thermometer, body temperature text and
    // background.
    private suspend fun showTemperature(user: UiUser, userId: String, sensorId: String) {
        val type = user.temperatureType
        val temperatureData = withContext(dispatchersProvider.io()) { getTemperatureByUserIdUseCase.invoke(userId) }
        if (temperatureData.isNotEmpty()) {
            // The first reading's time becomes millis in the current zone, and showDuration hands
            // that fixed value to every timer tick.
            temperatureData.first().dateTime
                .toDateTime()
                .withZone(DateTimeUtil.getCurrentZone())
                .millis
                .let { showDuration(it) }
        }
        Timber.d("DashboardPresenter showTemperature $sensorId, $temperatureData")
        temperatureDataCache = temperatureData.map { data ->
            data.apply {
                if (type == TemperatureType.Fahrenheit) {
                    data.temperature = temperature.convertCelsiusToFahrenheit()
                }
            }
        }
        when {
            // With no readings yet, the syncing views show in place of the temperature.
            temperatureData.isEmpty() -> {
                Timber.v("Empty temperature data")
                viewState.hideBackground()
                viewState.showSyncingViews()
                viewState.hideSensorBodyTemperatureView()
            }
            temperatureData.isNotEmpty() -> {
                viewState.hideSyncingViews()
                Timber.v("Temperature data is not empty")
                // The first reading is taken as the current one, and its band duration and
                // condition follow from it.
                currentTemperature = temperatureData.first().temperature
                currentDuration = getDuration(temperatureModerate, temperatureHigh, currentTemperature, temperatureData)
                temperatureIncrease = getTemperatureIncreasingUseCase.invoke(userId, sensorId).toInt()
                val temperatureStatus = getTemperatureCondition(currentTemperature, temperatureModerate, temperatureHigh, currentDuration.standardMinutes)
                // Millis of the last reading from GetLastUpdatedUseCase. A null value shows the
                // no-device text instead of an elapsed time.
                val lastUpdated = getLastUpdatedUseCase.invoke(userId, sensorId)?.dateTime?.toDateTime()?.withZone(DateTimeUtil.getCurrentZone())?.millis

                viewState.showCurrentTemperatureOnThermometerView(
                    condition = temperatureStatus,
                    currentTemperature = currentTemperature,
                    minValue = temperatureMin
                )
                viewState.showSensorBodyTemperatureView(
                    currentTemperature = currentTemperature,
                    temperatureType = type,
                    temperatureCondition = temperatureStatus,
                    temperatureIncrease = temperatureIncrease,
                    sensorUpdatedTime = lastUpdated?.let { resourceManager.getString(R.string.last_updated, Duration(it, DateTimeUtil.currentTimeMillis).toShortDHMS()) }
                        ?: resourceManager.getString(R.string.no_device_connected),
                    currentDuration = currentDuration.toShortDHMS()
                )
                handleLastUpdatedValue(lastUpdated)
                showBackground(temperatureStatus)
            }
        }
        // The exception views are set after the temperature views on every call, empty data
        // included.
        when (currentException) {
            "LOW_BATTERY" -> viewState.showExceptionViews("LOW_BATTERY")
            "BOARD_EXPIRED" -> viewState.showExceptionViews("BOARD_EXPIRED")
            else -> viewState.hideExceptionViews()
        }
    }

    // Measures how long readings have stayed in the current temperature's band, counting back from
    // now. The first reading is always kept. Later readings are kept while strictly inside the
    // band and less than 70 s older than the last kept one, and readings outside the band are
    // skipped without ending the scan. Example: readings kept at 12:03:00 and 12:02:00, then one
    // at 12:00:30, which is 90 s older, stops the scan; at 12:03:30 the result is 1 min 30 s.
    internal fun getDuration(
        temperatureModerate: Float,
        temperatureHigh: Float,
        currentTemperature: Float,
        temperatureList: List<TemperatureData>
    ): Duration {
        if (temperatureList.isEmpty()) {
            return Duration(0, 0)
        }
        // At or below moderate the band is 0 to moderate, between the thresholds it is moderate to
        // high, and at or above high it is high to Float.MAX_VALUE. Readings equal to a limit fall
        // outside the open band.
        val (startTemperature: Float, endTemperature: Float) = when {
            currentTemperature <= temperatureModerate -> {
                0f to temperatureModerate
            }
            currentTemperature > temperatureModerate && currentTemperature < temperatureHigh -> {
                temperatureModerate to temperatureHigh
            }
            currentTemperature >= temperatureHigh -> {
                temperatureHigh to Float.MAX_VALUE
            }
            else -> {
                0f to Float.MAX_VALUE
            }
        }
        // The current moment in the device zone; the result runs from the oldest kept reading up
        // to this moment.
        val currentLocalTime = DateTimeUtil.getDateTime()
            .withZone(DateTimeZone.forID(DateTimeUtil.getCurrentZone().id))
            .toLocalDateTime()
        // The list is walked from index 0, the newest reading, toward older ones, so the last kept
        // entry is the oldest.
        val filteredList = mutableListOf<TemperatureData>().apply {
            // start: last
            add(
                temperatureList.first()
            )
            for (index in 1 until temperatureList.size) {
                val temperatureData = temperatureList[index]
                if (temperatureData.temperature > startTemperature && temperatureData.temperature < endTemperature) {
                    val timeBetween = Duration(
                        temperatureData.dateTime.toDateTime().withZone(DateTimeUtil.getCurrentZone()),
                        this.last().dateTime.toDateTime().withZone(DateTimeUtil.getCurrentZone())
                    ).millis
                    // a gap in the data ends the continuous period
                    if (timeBetween >= 70_000L) break
                    add(temperatureData)
                }
            }
        }.map { it.dateTime }

        val currentDuration = if (filteredList.isNotEmpty()) {
            Duration(
                filteredList.last().toDateTime().withZone(DateTimeUtil.getCurrentZone()), // from oldest
                currentLocalTime.toDateTime().withZone(DateTimeUtil.getCurrentZone()) // current time
            )
        } else Duration(0, 0)

        return currentDuration
    }

    // The observer added with observeForever replaces any previous one and is removed when the
    // presenter is destroyed.
    internal fun handleExceptionUpdates() {
        exceptionObserver?.let { exception.removeObserver(it) }
        exceptionObserver = object : Observer<String?> {
            override fun onChanged(value: String?) {
                Timber.tag("tag_exceptions").d("Exception update handled")
                launch {
                    onNewException()
                }
            }
        }.also { exception.observeForever(it) }
    }

    // Ignores exceptions for any sensor other than currentUser's, and changes currentException
    // only when currentUser is the connection user. Type 0 becomes LOW_BATTERY, 1 becomes
    // BOARD_EXPIRED and any other type NONE, and the view gets the result at once. A null last
    // exception changes nothing.
    internal suspend fun onNewException() {
        val lastException = withContext(dispatchersProvider.io()) { getLastExceptionUseCase.invoke() }
        lastException?.let {
            if (it.sensorId != currentUser?.sensorId) {
                return
            }
            if (currentUser?.isConnectionUser == true) {
                currentException = when (it.type) {
                    0 -> "LOW_BATTERY"
                    1 -> "BOARD_EXPIRED"
                    else -> "NONE"
                }
                viewState.showExceptionViews(currentException)
            }
        }
    }

    // A timestamp in the future counts as a counter error. Any measurements stored after the
    // current UTC time are deleted and the data reloads. The timer is stopped first, so its
    // ticks do not repeat that reload.
    internal suspend fun handleLastUpdatedValue(lastUpdated: Long?) {
        // The current local time as millis, compared against lastUpdated.
        val currentDateTime = DateTimeUtil.getLocalDateTime().toDateTime()
        val currentDateTimeMillis = currentDateTime.millis
        when {
            lastUpdated == null -> {
                viewState.showSensorLastUpdated(resourceManager.getString(R.string.no_device_connected))
            }
            // Example: a lastUpdated 90 s in the past fills the last-updated string with a 90 000
            // ms Duration in short form.
            lastUpdated <= currentDateTimeMillis -> {
                val last = resourceManager.getString(R.string.last_updated, Duration(lastUpdated, currentDateTimeMillis).toShortDHMS())
                viewState.showSensorLastUpdated(last)
            }
            else -> {
                val currentDateTimeUtc = DateTimeUtil.getDateTime().withZone(DateTimeZone.UTC)
                val isFutureDataExist = isFutureTemperatureDataExistsUseCase.invoke(currentDateTimeUtc)
                if (isFutureDataExist != null) {
                    deleteMeasurementsAfterTimestampUseCase.invoke(currentDateTimeUtc)
                }
                timerDuration?.cancel()
                loadData()
                viewState.showSensorLastUpdated(resourceManager.getString(R.string.on_counter_error))
            }
        }
    }

    // NORMALIZED uses the same colour as NORMAL and UNDEFINED.
    private fun showBackground(temperatureCondition: UserTemperatureCondition) {
        viewState.showBackground(
            when (temperatureCondition) {
                UserTemperatureCondition.DANGER -> resourceManager.getDrawable(R.color.backgroundTemperatureDanger)
                UserTemperatureCondition.LONG_DANGER -> resourceManager.getDrawable(R.color.backgroundTemperatureLongDanger)
                UserTemperatureCondition.SICK -> resourceManager.getDrawable(R.color.backgroundTemperatureFever)
                UserTemperatureCondition.LONG_SICK -> resourceManager.getDrawable(R.color.backgroundTemperatureLongFever)
                UserTemperatureCondition.NORMAL, UserTemperatureCondition.UNDEFINED -> resourceManager.getDrawable(R.color.backgroundTemperatureLongNormal)
                UserTemperatureCondition.NORMALIZED -> resourceManager.getDrawable(R.color.backgroundTemperatureLongNormal)
            }
        )
    }

    // Cancelling first keeps a single timer alive. The daemon timer starts now and ticks every
    // 1000 ms, and each tick launches handleLastUpdatedValue in the presenter's scope with the
    // same updatedMillis, so the elapsed text counts up from that fixed time.
    private fun showDuration(updatedMillis: Long) {
        Timber.tag("tag_show_duration").d("ShowDuration Init")

        timerDuration?.cancel()
        // refreshes the "last updated" text every second
        timerDuration = timer("", true, DateTimeUtil.getDateTime().toDate(), 1_000L) {
            launch { handleLastUpdatedValue(updatedMillis) }
        }
    }

    // Events go to the view before the chart. Readings are reversed so the chart receives them
    // oldest first.
    private fun showChartWithCurrentData(isShowChart: Boolean) {
        viewState.showEvents(events = currentEvents)
        viewState.initChart(
            chartType = chartType,
            yMax = temperatureMax,
            yMin = temperatureMin,
            yHigh = temperatureHigh,
            yModerate = temperatureModerate,
            data = if (isShowChart) {
                temperatureDataCache.reversed()
            } else {
                listOf()
            }
        )
    }

    // The use cases receive the start, the end, then the user id. currentUser must already be
    // loaded, or the !! throws.
    suspend fun getTemperaturesBetweenTimestamps(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        approximationLevel: ViewStyle
    ): List<TemperatureData> {
        // The approximation level picks the use case; each one gets the same range and the current
        // user id.
        val temperatureDataList = when (approximationLevel) {
            ViewStyle.MINUTES -> {
                getTemperatureBetweenTimestampsUseCase.invoke(
                    startDateTime,
                    endDateTime,
                    getCurrentUserIdUseCase.invoke()
                )
            }
            ViewStyle.HOURS -> {
                getHourTemperatureBetweenTimestampsUseCase.invoke(
                    startDateTime,
                    endDateTime,
                    getCurrentUserIdUseCase.invoke()
                )
            }
            ViewStyle.DAYS -> {
                getDayTemperatureBetweenTimestampsUseCase.invoke(
                    startDateTime,
                    endDateTime,
                    getCurrentUserIdUseCase.invoke()
                )
            }
        }

        // The conversion changes the returned objects in place.
        temperatureDataList.forEach { data ->
            data.apply {
                if (currentUser!!.temperatureType == TemperatureType.Fahrenheit) {
                    data.temperature = temperature.convertCelsiusToFahrenheit()
                }
            }
        }

        // Minute data is truncated to whole minutes, so 12:03:47 becomes 12:03:00.
        if (approximationLevel == ViewStyle.MINUTES) {
            temperatureDataList.forEach { data ->
                data.dateTime = data.dateTime.minusSeconds(data.dateTime.secondOfMinute)
            }
        }

        return temperatureDataList
    }

    fun getLowerBoundDate(): LocalDateTime? {
        // runBlocking holds the calling thread until the first measurement time is read; the
        // result may be null.
        return runBlocking { getFirstMeasurementDateTimeByUserId(getCurrentUserIdUseCase.invoke()) }
    }

    fun onAddEventClick() {
        router.navigateTo(Screens.AddEvent)
    }

    fun onViewDataClick() {
        router.navigateTo(Screens.ViewData)
    }

    fun onEventsSelected(eventIds: List<Long>) {
        // Runs on the IO dispatcher. An empty selection shows all current events again, and any
        // other selection goes to EventsSelectedLoader for the event dialog.
        launch(dispatchersProvider.io()) {
            when {
                eventIds.isEmpty() -> {
                    viewState.showEvents(currentEvents)
                }
                else -> EventsSelectedLoader(this@DashboardPresenter, eventIds).run()
            }
        }
    }

    fun onEventEditClicked(eventId: Long) {
        router.navigateTo(Screens.EventEdit(eventId))
    }

    fun onEventDeleteClicked(eventId: Long) {
        viewState.showDeleteEventDialog(eventId)
    }

    // This only deletes the event; the view is not updated here.
    fun onEventDeleteConfirmed(eventId: Long) {
        launch {
            deleteEventUseCase.invoke(eventId)
        }
    }

    fun onMoreClicked(eventIds: List<Long>) {
        router.navigateTo(Screens.Events(eventIds))
    }

    // The dialog names the connection user, with an empty name when it is null. Nothing is shown
    // when there is no connection user.
    private fun showDisconnectFromConnectionUser() {
        launch {
            getCurrentConnectionUserUseCase.invoke()?.let { updateUser ->
                viewState.showDisconnectFromPreviousUserDialog(updateUser.name.orEmpty())
            }
        }
    }

    // Drops the previous connection user's sensor connection. Then it binds and syncs the current
    // user's sensor, or starts the connect flow when no sensor is bound and Bluetooth is on.
    fun onAcceptDisconnectFromPreviousUser() {
        launch {
            val userInDb = getCurrentUserUseCase.invoke()
            getCurrentConnectionUserUseCase.invoke()?.let {
                deleteSensorConnectionUseCase.invoke(it.id)
            }
            userInDb.sensorId?.let {
                switchConnectionUser(userInDb)
            } ?: run {
                if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) {
                    router.startFlow(Screens.ConnectFlow(userIdToReplaceSensor = userInDb.id))
                } else {
                    viewState.showToastMessage(resourceManager.getString(R.string.enable_bt_to_connect_to_sensor))
                }
            }
        }
    }

    // Starts the connect flow to replace the sensor even when one is bound, provided Bluetooth is
    // on.
    fun onReplaceSensorClicked() {
        launch {
            val userInDb = getCurrentUserUseCase.invoke()
            if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) {
                router.startFlow(Screens.ConnectFlow(userIdToReplaceSensor = userInDb.id))
            } else {
                viewState.showToastMessage(resourceManager.getString(R.string.enable_bt_to_connect_to_sensor))
            }
        }
    }

    // Shows the timeout dialog with the stored current user's name, or an empty one.
    fun onSearchingSensorProgressBarClicked() {
        launch {
            val currentUser = getCurrentUserUseCase.invoke()
            viewState.showSwitchSensorTimeoutDialog(currentUser.name.orEmpty())
        }
    }
}
