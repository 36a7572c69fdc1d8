package com.dalvono.presentation.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dalvono.Screens
import com.dalvono.android.centroid.ProductType
import com.dalvono.android.centroid.ProductVariant
import com.dalvono.android.centroid.ScanRecordParser
import com.dalvono.bluetooth.repository.ModelStore
import com.dalvono.bluetooth.service.activeSensorIdUpdates
import com.dalvono.bluetooth.service.scanHasTimedOut
import com.dalvono.bluetooth.service.startBleScan
import com.dalvono.bluetooth.service.stopBleScan
import com.dalvono.di.SensorId
import com.dalvono.model.data.entity.SensorDomain
import com.dalvono.model.data.entity.User
import com.dalvono.model.interactor.DeleteSensorConnectionUseCase
import com.dalvono.model.interactor.GetCurrentConnectionUserUseCase
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.model.interactor.GetSensorByIdUseCase
import com.dalvono.model.interactor.GetSensorsUseCase
import com.dalvono.model.interactor.GetUsersUseCase
import com.dalvono.model.interactor.ObserveBluetoothUseCase
import com.dalvono.model.interactor.SaveSensorUseCase
import com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase
import com.dalvono.model.interactor.UpdateUserSensorIdUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import com.dalvono.ui.dashboard.model.SensorItem
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.dalvono.util.ANOTHER_USER_CONNECTED
import com.dalvono.util.SENSOR_NOT_CONNECTED

private const val FIRST_DEVICE_FOUND_CONNECTION_DELAY_MILLIS = 2000L
private const val DEFAULT_MANUFACTURER_NAME = "DALVONO"

/**
 * Yields null when there is no scan record, no manufacturer data at all, nothing under id 579, or
 * the parser finds no supported product. Otherwise it builds a SensorDomain keyed by the device
 * address, with the parser limited to one product type and one variant. The serial number falls
 * back to the address when the parser has none.
 */
private fun ScanResult.toDomain(): SensorDomain? {
    return this.scanRecord?.let { record ->
        if (record.manufacturerSpecificData == null) return@let null

        // entity stays null unless the supported-device branch below sets it, and it is the value
        // the let returns.
        var entity: SensorDomain? = null
        // 579 is the manufacturer id under which the sensor advertises its data
        record.getManufacturerSpecificData(579)?.let { manufacturerSpecificData ->
            val parser = ScanRecordParser(
                manufacturerSpecificData,
                setOf(ProductType.FIRECROWN_CENTROID_RADIUST),
                setOf(ProductVariant.RADIUST),
                null
            )
            parser.parse()
            Timber.d(
                "ManufacturerSpecificData: Name: ${device.name} SensorID: ${device.address} -- FirmwareVersion: ${parser.firmwareVersion} "
            )
            if (parser.foundSupportedDevice) {
                entity = SensorDomain(
                    device.address,
                    parser.productType,
                    parser.productVariant,
                    DEFAULT_MANUFACTURER_NAME,
                    parser.firmwareVersion,
                    parser.serialNumber?.toString() ?: device.address,
                    device.name ?: "",
                    device.address
                )
            }
        }
        entity
    }
}

/**
 * sensorId is a var because onConnected and quickSensorConnection overwrite it before
 * saveCurrentSensorWithBleDevice reads it. startScanningDevices reads it to choose between a live
 * scan and the stored list.
 */
class SensorSearchingPresenter @Inject constructor(
    private val context: Context,
    @SensorId
    private var sensorId: String,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getSensorByIdUseCase: GetSensorByIdUseCase,
    private val updateUserSensorIdUseCase: UpdateUserSensorIdUseCase,
    private val getSensorsUseCase: GetSensorsUseCase,
    private val saveSensor: SaveSensorUseCase,
    private val deleteSensorConnectionUseCase: DeleteSensorConnectionUseCase,
    private val getUsersUseCase: GetUsersUseCase,
    private val observerBluetoothUseCase: ObserveBluetoothUseCase,
    private val getCurrentConnectionUserUseCase: GetCurrentConnectionUserUseCase,
    private val updateCurrentConnectionUserUseCase: UpdateCurrentConnectionUserUseCase,
    private val router: FlowRouter,
    private val dispatchersProvider: DispatchersProvider,
) : BasePresenter<SensorSearchingView>(dispatchersProvider) {

    /**
     * True only between attachView and detachView. activeSensorIdObserver drops updates while it
     * is false, so isConnected keeps its last value while the view is away.
     */
    private var isPageActive: Boolean = false

    val isScanning: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set to true by onScanTimeout when the receiver gets a timeout broadcast. It is separate from
     * the shared scanHasTimedOut flag that observer reacts to.
     */
    val scanTimedOut: MutableLiveData<Boolean> = MutableLiveData(false)
    var isBluetoothEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val isLocationEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Null until the first publish, and set to an empty list each time a live scan starts.
     */
    val nearbyBleSensors: MutableLiveData<List<SensorItem>> = MutableLiveData()
    val isConnected: MutableLiveData<String?> = MutableLiveData("")
    /**
     * Devices seen in the current scan, keyed by address. An address is added only once, so later
     * results for it do not republish the list. reset clears it.
     */
    private val scannedDeviceCache: MutableMap<String, SensorDomain> = mutableMapOf()
    /**
     * Latest signal strength per address, used only to order the published list. Entries are
     * removed only by onLostBLEDevice.
     */
    private val rssiMap = mutableMapOf<String, Int>()

    private var multiDeviceStopScanningRunnable: Runnable? = null
    private lateinit var singleDeviceConnectRunnable: Runnable
    /**
     * Handler() binds to the looper of the thread that builds the presenter. It runs
     * singleDeviceConnectRunnable after its delay.
     */
    private val handler = Handler()

    private val localBroadcastManager: LocalBroadcastManager =
        LocalBroadcastManager.getInstance(context)

    private val activeSensorIdObserver = Observer<String?> {
        if (isPageActive)
            isConnected.postValue(it)
    }

    /**
     * Runs once per presenter, so each observer registered here has a matching removal in
     * onDestroy.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Set at once, not posted: the observer added below must not see a timeout left over from
        // an earlier scan.
        scanHasTimedOut.value = false
        // This observer is registered with observeForever and is removed again in onDestroy.
        activeSensorIdUpdates.observeForever(activeSensorIdObserver)
        // Only a false emission acts: the scan stops, "not found" is shown and isBluetoothEnabled
        // turns false. A true emission changes nothing, so isBluetoothEnabled is never set back to
        // true here.
        launch {
            observerBluetoothUseCase.invoke().collect {
                if (it.not()) {
                    stopScanningDevices()
                    viewState.showSensorNotFound()
                    isBluetoothEnabled.postValue(false)
                }
            }
        }
        // stopScanningDevices and onConnected detach this observer, and onTryAgainClicked attaches
        // it again.
        scanHasTimedOut.observeForever(observer)

    }

    /**
     * Runs on every attach, so the permission check is requested each time the view comes back.
     */
    override fun attachView(view: SensorSearchingView) {
        super.attachView(view)
        isPageActive = true
        viewState.checkPermissions()
    }

    /**
     * The checks run in order. If another user is connected, that dialog is shown and nothing else
     * happens. A sensor already stored asks for confirmation, which returns through
     * onConnectionConfirmed, and a new sensor is saved at once.
     */
    fun onSensorClicked(sensorItem: SensorItem) {
        launch {
            if (getConnectionState() == ANOTHER_USER_CONNECTED) {
                viewState.showAnotherUserConnected(sensorItem)
                return@launch
            }
            val sensors: List<SensorDomain> = getSensorsUseCase.invoke()
            if (sensors.any { it.id == sensorItem.sensor.id }) {
                viewState.showConnectionDialog(sensorItem)
            } else {
                saveBleDevice(sensorItem.sensor)
            }
        }
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    override fun detachView(view: SensorSearchingView) {
        super.detachView(view)
        isPageActive = false
    }

    /**
     * stopScanningDevices already detaches observer. Removing an observer that is not registered
     * does nothing in LiveData.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopScanningDevices()
        scanHasTimedOut.removeObserver(observer)
        activeSensorIdUpdates.removeObserver(activeSensorIdObserver)
    }

    /**
     * Every timeout is reset to false, so the shared flag is ready for the next timeout; a false
     * emission is left alone, or the reset would post false forever. On a timeout with no sensors
     * listed, the scan is also stopped and "not found" is shown.
     */
    val observer: Observer<Boolean> = androidx.lifecycle.Observer<Boolean> { scanTimedOut ->
        if (scanTimedOut) {
            // A null list counts as empty, so a timeout before anything was published also ends
            // the search.
            if (nearbyBleSensors.value.isNullOrEmpty()) {
                viewState.showSensorNotFound()
                stopScanningDevices()
                scanHasTimedOut.postValue(false)
                return@Observer
            }
        }
        // On a timeout with devices listed, only the flag is reset; the scan is not stopped here.
        if (scanTimedOut) scanHasTimedOut.postValue(false)
    }

    /**
     * The timeout observer is detached first, so a timeout arriving during the save cannot show
     * "not found". If no sensor is stored under connectedSensorId, saveCurrentSensorWithBleDevice
     * throws and navigation does not happen.
     */
    fun onConnected(connectedSensorId: String) {
        scanHasTimedOut.removeObserver(observer)
        launch {
            sensorId = connectedSensorId
            saveCurrentSensorWithBleDevice()
            router.navigateTo(Screens.BlinkSensorStep)
        }

    }

    /**
     * In debug mode the sensor is linked to the user record together with its firmware version.
     * Otherwise it becomes ModelStore.currentSensor, marked as not a reconnection. It is also
     * posted to currentSensorUpdates when forceSensorUpdate is true, which only
     * onConnectionConfirmed passes. runSync is requested in both cases, after the sensor is saved.
     */
    private suspend fun saveBleDevice(domain: SensorDomain, forceSensorUpdate: Boolean = false) {
        Timber.d("Save sensor: $domain")
        saveSensor.invoke(domain)
        val user = getCurrentUserUseCase.invoke()
        if (user.debugMode) {
            updateUserSensorIdUseCase.invoke(user.id, domain.id, domain.firmwareVersion)
        } else {
            domain.isReconnection = false
            ModelStore.currentSensor = domain
            if (forceSensorUpdate) {
                ModelStore.currentSensorUpdates.postValue(domain)
            }
        }
        viewState.runSync()
    }

    /**
     * A result flagged match_lost removes the device, but only while scanning; any other result
     * adds it. A result broadcast without a scan_result extra is treated as a failure, reading the
     * error extra with 3 as its default.
     */
    private val bleScanResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.dalvono.masimoradiust.action.BLE_SCAN_RESULT" -> {
                    intent.getParcelableExtra<ScanResult?>("scan_result")?.let {
                        if (intent.getBooleanExtra("match_lost", false)) {
                            if (scanning) onLostBLEDevice(it)
                        } else {
                            onFoundBleDevice(it)
                        }
                    } ?: run {
                        onScanFailed(intent.getIntExtra("error", 3))
                    }
                }
                "com.dalvono.masimoradiust.action.BLE_SCAN_TIMEOUT" -> {
                    onScanTimeout()
                }
                "com.dalvono.masimoradiust.action.BLE_SCAN_FAILED" -> {
                    onScanFailed(
                        intent.getIntExtra(
                            "error",
                            3
                        )
                    )
                }
            }
        }
    }


    /**
     * Shows "not found" and stops when there is no adapter or it is off. A live scan runs unless
     * the user is in debug mode with an empty sensorId. In that case the view shows searching,
     * waits one second and then lists the stored sensors, each marked by whether its id is in the
     * user's sessions.
     */
    fun startScanningDevices() {
        launch {
            val bleAdapter = BluetoothAdapter.getDefaultAdapter()
            if (bleAdapter == null || bleAdapter.isEnabled.not()) {
                viewState.showSensorNotFound()
                return@launch
            }
            val currentUser: User = getCurrentUserUseCase.invoke()
            if (!currentUser.debugMode || sensorId.isNotEmpty()) {
                // The list and cache are cleared even when a scan is already running, so the list
                // is rebuilt from new results.
                nearbyBleSensors.value = listOf()
                scannedDeviceCache.clear()

                // Register the receiver and start the scan only if no scan is running yet
                if (!this@SensorSearchingPresenter.scanning) {
                    val filter = IntentFilter("com.dalvono.masimoradiust.action.BLE_SCAN_RESULT")
                    filter.addAction("com.dalvono.masimoradiust.action.BLE_SCAN_TIMEOUT")
                    filter.addAction("com.dalvono.masimoradiust.action.BLE_SCAN_FAILED")
                    localBroadcastManager.registerReceiver(
                        bleScanResultReceiver,
                        filter
                    )

                    startBleScan(context)
                }
                Timber.d("Scan started")
                // Set after registration, so the scanning check above and the match_lost filter
                // see the scan as running.
                isScanning.value = true
            } else {
                viewState.showSearchingForSensor()
                delay(1000)
                val sensorsList = getSensorsUseCase.invoke()
                val items = sensorsList.map {
                    SensorItem(it, currentUser.sessions.contains(it.id))
                }
                viewState.showSensors(items)
            }
        }
    }

    /**
     * False for both a false and a null value.
     */
    private val scanning get() = isScanning.value == true

    /**
     * Detaches the timeout observer, resets local state and then stops the service scan. The
     * nearby list keeps its last value; only the cache is cleared.
     */
    fun stopScanningDevices() {
        scanHasTimedOut.removeObserver(observer)
        Timber.d("Scan stopped")
        reset()
        stopBleScan(context)
    }

    /**
     * Logs and resets local state but, unlike stopScanningDevices, does not stop the service scan
     * or detach the timeout observer.
     */
    fun onScanFailed(errorCode: Int) {
        Timber.e("BLE scan failed: $errorCode")
        reset()
    }

    /**
     * Clears every pending handler callback, including an earlier timer. It then saves the sensor
     * 2000 ms later if Bluetooth is still on, so a new call before the timer fires replaces it.
     */
    fun startSingleDeviceConnectionTimer(sensorItem: SensorItem) {
        removeAllCallbacks()
        singleDeviceConnectRunnable = Runnable {
            launch {
                val bleAdapter = BluetoothAdapter.getDefaultAdapter()
                if (bleAdapter != null && bleAdapter.isEnabled) {
                    saveBleDevice(sensorItem.sensor)
                }
            }
        }
        handler.postDelayed(singleDeviceConnectRunnable, 2000)
    }

    fun onCancelScanClicked() {
        stopScanningDevices()
        viewState.showSensorNotFound()
    }

    /**
     * With Bluetooth off the user leaves the screen. Otherwise the timeout observer is attached
     * again, since stopScanningDevices removed it; LiveData ignores re-adding the same forever
     * observer. A new scan then starts.
     */
    fun onTryAgainClicked() {
        val bleAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bleAdapter == null || bleAdapter.isEnabled.not()) {
            stopScanningDevices()
            router.exit()
        } else {
            viewState.showSearchingForSensor()
            scanHasTimedOut.observeForever(observer)
            startScanningDevices()
        }
    }

    fun onBackPressed() {
        router.exit()
    }

    /**
     * Replaces the flow with the dashboard instead of stepping back like onBackPressed.
     */
    fun onSkipClicked() {
        router.newRootFlow(Screens.DashboardFlow)
    }

    fun onLocationPermissionDeclined() {
        router.exit()
    }

    fun onCancelShowingSensors() {
        stopScanningDevices()
        viewState.showSensorNotFound()
    }

    fun onConnectionConfirmed(sensorItem: SensorItem) {
        launch {
            saveBleDevice(sensorItem.sensor, true)
        }
    }

    fun onCancelStopAllTrackings() {
        router.newRootFlow(Screens.DashboardFlow)
    }

    /**
     * Removes the connection of every other connected user. It then continues as onSensorClicked
     * does after its another-user check.
     */
    fun onAcceptStopAllTrackings(sensorItem: SensorItem) {
        launch {
            val currentUser = getCurrentUserUseCase.invoke()
            val allUsers = getUsersUseCase.invoke()
            allUsers.minus(currentUser).filter { it.connected }.forEach {
                deleteSensorConnectionUseCase.invoke(it.id)
            }
            val list = getSensorsUseCase.invoke()
            if (list.any { it.id == sensorItem.sensor.id }) {
                viewState.showConnectionDialog(sensorItem)
            } else {
                saveBleDevice(sensorItem.sensor)
            }
        }
    }

    /**
     * Does the same cleanup as onAcceptStopAllTrackings, then saves the stored sensor with this id
     * directly. It skips the already-stored confirmation and does not navigate.
     */
    fun quickSensorConnection(sensorId: String) {
        launch {
            val currentUser = getCurrentUserUseCase.invoke()
            val allUsers = getUsersUseCase.invoke()
            allUsers.minus(currentUser).filter { it.connected }.forEach {
                deleteSensorConnectionUseCase.invoke(it.id)
            }
            this@SensorSearchingPresenter.sensorId = sensorId
            saveCurrentSensorWithBleDevice()
        }
    }

    /**
     * Looks the sensor up on the io dispatcher. A missing sensor throws IllegalStateException
     * naming the id, so nothing is saved.
     */
    private suspend fun saveCurrentSensorWithBleDevice() {
        val sensor = withContext(dispatchersProvider.io()) {
            getSensorByIdUseCase.invoke(sensorId)
        }
        saveBleDevice(checkNotNull(sensor) { "Sensor $sensorId is not stored" })
    }

    /**
     * A null token removes every callback and message on this handler.
     */
    fun removeAllCallbacks() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Sets only this presenter's scanTimedOut; the shared scanHasTimedOut flag is not touched
     * here.
     */
    private fun onScanTimeout() {
        Timber.d("Scan timed out")
        scanTimedOut.postValue(true)
    }
    /**
     * After unregistering, broadcasts are ignored until startScanningDevices registers the
     * receiver again. isScanning is set with setValue, so this must run on the main thread.
     */
    private fun reset() {
        localBroadcastManager.unregisterReceiver(bleScanResultReceiver)
        scannedDeviceCache.clear()
        isScanning.value = false
    }

    /**
     * RSSI is updated for every result, but the list is republished only when an address is first
     * seen. Example: A at -70 and then B at -50 gives [B, A]. A later A at -40 only updates
     * rssiMap, and the new order appears with the next addition or loss.
     */
    private fun onFoundBleDevice(result: ScanResult) {
        val domain: SensorDomain? = result.toDomain()
        domain?.let { sensor ->
            rssiMap[sensor.address] = result.rssi
            if (scannedDeviceCache.containsKey(sensor.address)) return
            scannedDeviceCache[sensor.address] = sensor
            publishNearbyDevices()
        }
    }

    /**
     * Runs in its own coroutine and posts the result. Items are sorted by latest RSSI, highest
     * first, and each notes whether its id is in the user's sessions.
     */
    private fun publishNearbyDevices() = launch {
        val currentUser = getCurrentUserUseCase.invoke()
        val items = scannedDeviceCache.values
            .sortedByDescending { rssiMap[it.address] }
            .map {
                SensorItem(it, currentUser.sessions.contains(it.id))
            }.toList()
        nearbyBleSensors.postValue(items)
    }

    /**
     * Republishes only if the address was in the cache.
     */
    private fun onLostBLEDevice(result: ScanResult) {
        rssiMap.remove(result.device.address)
        val deletedSensor = scannedDeviceCache.remove(result.device.address)
        if (deletedSensor != null) {
            publishNearbyDevices()
        }
    }

    /**
     * Returns ANOTHER_USER_CONNECTED as soon as any user other than the current one is connected,
     * else SENSOR_NOT_CONNECTED. minus removes the first element equal to the current user.
     */
    private suspend fun getConnectionState(): Int {
        val currentUser = getCurrentUserUseCase.invoke()
        val allUsers = getUsersUseCase.invoke()
        allUsers.minus(currentUser).forEach {
            if (it.connected) {
                return ANOTHER_USER_CONNECTED
            }
        }
        return SENSOR_NOT_CONNECTED
    }
}
