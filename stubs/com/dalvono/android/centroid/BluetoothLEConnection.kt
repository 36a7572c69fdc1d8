/*
 * STAND-IN for the BLE link to the body-temperature sensor and for the sensor itself (a device
 * that cannot be reached here). BluetoothLEConnection keeps the app's own link API; instead of
 * GATT it talks to StandInSensor, which answers the real protocol's frames (0xC5, length,
 * payload, checksum, 0xC9) the way the sensor does: ACKs, version, trend info, session info,
 * 131-byte trend pages built from the readings it holds, and live temperature-measurement frames.
 * The real parser (RadiusTempParser), translator, framing and trend walk run on those bytes.
 */
package com.dalvono.android.centroid

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.HandlerThread

import com.dalvono.common.model.request.BaseUIRequest
import com.dalvono.communication.base.model.data.ProtocolPacket
import com.dalvono.communication.base.protocol.IProtocol
import com.dalvono.dalvono.protocol.centroid.CentroidProtocol
import com.dalvono.dalvono.protocol.centroid.util.epochToSecondsSince01012000

import java.io.ByteArrayOutputStream

import kotlin.math.abs
import kotlin.math.roundToInt

class BluetoothLEConnection(
    private val context: Context,
    private val listener: BLEConnectionListener,
    private val callback: CentroidProtocolCallback
) {
    interface BLEConnectionListener : CentroidProtocolStateListener {
        fun onConnectionStateChanged(state: ConnectionState)
    }

    enum class ConnectionState { DISCOVERY, CONNECTING, CONNECTED, DISCONNECTED }

    private var state = ConnectionState.DISCOVERY
    private var userDisconnect = false
    private var parser: RadiusTempParser? = null

    /** 0 ok, -2 no adapter, -3 invalid address, -4 Bluetooth off. */
    fun connect(address: String, isReconnection: Boolean): Int {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return -2
        if (!adapter.isEnabled) return -4
        if (!BluetoothAdapter.checkBluetoothAddress(address)) return -3
        // Out of range or another sensor: the attempt stays pending, as a GATT connect does.
        if (address != StandInSensor.address || !StandInSensor.inRange) return 0
        state = ConnectionState.CONNECTED
        userDisconnect = false
        StandInSensor.link = this
        StandInSensor.radio.post {
            listener.onConnectionStateChanged(ConnectionState.CONNECTED)
            parser = RadiusTempParser(context, isReconnection, callback, listener).also { protocol ->
                protocol.transport = { frame -> StandInSensor.radio.post { StandInSensor.receive(frame) } }
                protocol.initialize()
                listener.onProtocolCreated()
                protocol.onDescriptorWrite()
            }
        }
        return 0
    }

    fun disconnect(userDisconnect: Boolean) {
        this.userDisconnect = userDisconnect
        if (state == ConnectionState.CONNECTED) onDisconnected()
    }

    fun getUserDisconnect(): Boolean = userDisconnect

    fun isBLEConnected(): Boolean = state == ConnectionState.CONNECTED

    fun startScan(scanCallback: ScanCallback) {
        if (!StandInSensor.inRange) return
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(StandInSensor.address)
        val result = ScanResult(device, ScanRecord.parseFromBytes(StandInSensor.advertisement()), -50, System.nanoTime())
        StandInSensor.radio.post { scanCallback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    fun stopScan() {
    }

    fun sendCommand(appRequest: AppRequest) {
        StandInSensor.radio.post { parser?.onAppRequestReceived(appRequest) }
    }

    internal fun onData(frame: ByteArray) {
        parser?.onNewData(frame)
    }

    internal fun onDisconnected() {
        state = ConnectionState.DISCONNECTED
        if (StandInSensor.link == this) StandInSensor.link = null
        StandInSensor.radio.post {
            parser?.deinitialize()
            parser = null
            listener.onConnectionStateChanged(ConnectionState.DISCONNECTED)
        }
    }
}

/** The sensor: what it advertises, the readings it holds, and its answers to command frames. */
object StandInSensor {
    /** [timeStamp] epoch ms; [exceptions] the wire bits (0x0800 low battery, 0x1000 board expired). */
    class Reading(val timeStamp: Long, val temperature: Float, val confidence: Float = 99f, val exceptions: Int = 0)

    var address = "C0:FF:EE:00:00:01"
    var serialNumber = 1234567L
    var firmwareVersion = 0x8001
    var inRange = true
    /** Trend sessions, oldest first; session i has index (startSessionIndex + i) % 0x50. */
    val sessions = mutableListOf<List<Reading>>()
    var startSessionIndex = 0
    internal var link: BluetoothLEConnection? = null
    /** The thread the link delivers on; a new one after each reset, as a test ends its loopers. */
    internal var radio = newRadio()
        private set
    private var ordinal = 0
    private const val READINGS_PER_PAGE = 7

    private val protocol = CentroidProtocol().apply {
        setProtocolListener(object : IProtocol.ProtocolListener {
            override fun onRequestReceived(request: BaseUIRequest?) {}
            override fun onMessageReceived(packet: ProtocolPacket) = answer(packet.data)
        })
    }

    fun reset() {
        address = "C0:FF:EE:00:00:01"
        inRange = true
        sessions.clear()
        startSessionIndex = 0
        link = null
        radio.looper.quitSafely()
        radio = newRadio()
    }

    private fun newRadio() = Handler(HandlerThread("StandInSensor").apply { start() }.looper)

    /** Sends a live temperature-measurement frame to the connected app. */
    fun measure(reading: Reading) = radio.post {
        send(byteArrayOf(0xE1.toByte(), ordinal++.toByte()) + u16((reading.temperature * 1000).roundToInt()) +
            u16((reading.confidence * 10).roundToInt()) + u16(reading.exceptions))
    }

    /** The sensor goes out of range: the link reports a remote disconnect. */
    fun dropConnection() = radio.post {
        inRange = false
        link?.onDisconnected()
    }

    /** Flags, manufacturer data under company id 579 (layout in ScanRecordParser), name. */
    internal fun advertisement(): ByteArray {
        val data = byteArrayOf(1, 1) + u16(firmwareVersion) + u16((serialNumber shr 16).toInt()) + u16(serialNumber.toInt())
        val name = "Dalvono T".toByteArray()
        return byteArrayOf(2, 0x01, 0x06, (data.size + 3).toByte(), 0xFF.toByte(), 0x43, 0x02) + data +
            byteArrayOf((name.size + 1).toByte(), 0x09) + name
    }

    internal fun receive(frame: ByteArray) = protocol.parseData(frame)

    private fun answer(command: ByteArray) {
        val code = command[0].toInt() and 0xff
        when (code) {
            0x16, 0x17, 0x73 -> send(byteArrayOf(0x81.toByte(), command[0]))
            0x10 -> send(byteArrayOf(0x90.toByte()) + u16(firmwareVersion) + byteArrayOf(1, 0, 0, 0, 1))
            0x70 -> if (sessions.isEmpty()) nak(command[0]) else
                send(byteArrayOf(0xF1.toByte(), 1, startSessionIndex.toByte(), sessions.size.toByte(), 131.toByte(), 1))
            0x71 -> session(command[1])?.let { (readings, startPage) ->
                val interval = interval(readings)
                val end = epochToSecondsSince01012000(readings.last().timeStamp)
                val duration = (readings.last().timeStamp - readings.first().timeStamp) / 1000 + interval
                send(byteArrayOf(0xF2.toByte()) + u32(duration) + u32(end) + u16(startPage) + u16(pageCount(readings)))
            } ?: nak(command[0])
            0x72 -> {
                val pageIndex = ((command[2].toInt() and 0xff) shl 8) or (command[3].toInt() and 0xff)
                val found = session(command[1])
                val offset = found?.let { pageIndex - it.second } ?: -1
                if (found == null || offset !in 0 until pageCount(found.first)) nak(command[0])
                else send(byteArrayOf(0xF3.toByte()) + u16(pageIndex) + byteArrayOf(0) +
                    page(command[1], pageIndex, found.first.drop(offset * READINGS_PER_PAGE).take(READINGS_PER_PAGE)))
            }
            else -> nak(command[0])
        }
    }

    private fun nak(command: Byte) = send(byteArrayOf(0x82.toByte(), command, 1))

    private fun send(payload: ByteArray) {
        val frame = byteArrayOf(0xC5.toByte(), payload.size.toByte()) + payload +
            byteArrayOf(CentroidProtocol.calculateChecksum(payload), 0xC9.toByte())
        link?.onData(frame)
    }

    /** The readings of the session with this index and the index of its first page. */
    private fun session(index: Byte): Pair<List<Reading>, Int>? {
        var startPage = 0
        sessions.forEachIndexed { i, readings ->
            if ((startSessionIndex + i) % 0x50 == (index.toInt() and 0xff)) return readings to startPage
            startPage += pageCount(readings)
        }
        return null
    }

    private fun pageCount(readings: List<Reading>) = (readings.size + READINGS_PER_PAGE - 1) / READINGS_PER_PAGE

    private fun interval(readings: List<Reading>): Long =
        if (readings.size < 2) 60 else (readings.last().timeStamp - readings.first().timeStamp) / 1000 / (readings.size - 1)

    /** 128-byte payload: little-endian header, then BA base, BE confidence/exception, BB delta frames, AF padding. */
    private fun page(sessionIndex: Byte, pageIndex: Int, readings: List<Reading>): ByteArray {
        val interval = interval(readings)
        val header = le(epochToSecondsSince01012000(readings.first().timeStamp) - interval, 4) +
            le(interval * readings.size, 2) + byteArrayOf(readings.size.toByte(), sessionIndex) +
            le(pageIndex.toLong(), 2) + byteArrayOf(0, 1, 0, 0, 0, 0)
        val frames = ByteArrayOutputStream()
        var previous: Reading? = null
        readings.forEach { reading ->
            val body = (reading.temperature * 1000).roundToInt()
            val exception = byteArrayOf(0xBE.toByte()) + u16((reading.confidence * 10).roundToInt()) + u16(reading.exceptions)
            val delta = previous?.let { body - (it.temperature * 1000).roundToInt() }
            if (previous != null && (previous!!.exceptions != reading.exceptions || previous!!.confidence != reading.confidence))
                frames.write(exception)
            if (delta != null && abs(delta) < 128) {
                frames.write(byteArrayOf(0xBB.toByte(), 0x1F, (abs(delta) or (if (delta < 0) 0x80 else 0)).toByte(), 0, 0, 0, 0))
            } else {
                frames.write(byteArrayOf(0xBA.toByte()) + u16(body) + ByteArray(8))
            }
            if (previous == null) frames.write(exception)
            previous = reading
        }
        return header + frames.toByteArray() + ByteArray(112 - frames.size()) { 0xAF.toByte() }
    }

    private fun u16(value: Int) = byteArrayOf((value shr 8).toByte(), value.toByte())
    private fun u32(value: Long) = byteArrayOf((value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte())
    private fun le(value: Long, size: Int) = ByteArray(size) { (value shr (8 * it)).toByte() }
}
