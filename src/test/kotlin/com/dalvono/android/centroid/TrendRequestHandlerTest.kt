/*
 * Checks, under Robolectric, that a trend request for a time window returns just the readings
 * inside it. StandInSensor holds three recorded sessions, and the window lies in the oldest of
 * them. The callback ignores every response except trend data, which it puts on a queue. The test
 * thread waits on that queue with a timeout, then compares the temperatures and the first time
 * stamp.
 */
package com.dalvono.android.centroid

import org.robolectric.RuntimeEnvironment
import android.bluetooth.BluetoothAdapter
import com.dalvono.dalvono.protocol.centroid.model.response.VersionResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TrendRequestHandlerTest {

    /**
     * The blocking queue lets the test thread wait for a response that may come from another
     * thread. poll's timeout turns silence into a failure instead of a hang.
     */
    private val trends = LinkedBlockingQueue<TemperatureTrendData>()

    private val callback = object : CentroidProtocolCallback {
        override fun onVersionResponse(versionResponse: VersionResponse) {}
        override fun onTrendTimeStampSet() {}
        override fun onOwnershipSet() {}
        override fun onParameterDataResponse(temperatureMeasurement: TemperatureMeasurement) {}
        override fun onTrendResponse(trendData: TemperatureTrendData) { trends.add(trendData) }
    }

    private val listener = object : BluetoothLEConnection.BLEConnectionListener {
        override fun onConnectionStateChanged(state: BluetoothLEConnection.ConnectionState) {}
        override fun onProtocolCreated() {}
    }

    /**
     * StandInSensor keeps its sessions and start index in shared state that the test sets
     * directly, so it is reset after each test.
     */
    @After
    fun tearDown() = StandInSensor.reset()

    /** Ten readings a minute apart, 36.0 °C plus [step] tenths, starting at [start]. */
    private fun session(start: Long, step: Int) =
        List(10) { StandInSensor.Reading(start + it * 60_000L, 36.0f + step / 10f + it / 100f) }

    @Test
    fun windowInTheOldestSessionIsFoundAndPagedThrough() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val hour = 3_600_000L
        // Now, cut to whole seconds, minus ten hours. The sessions starting at t0, t0 + 3 h and t0
        // + 6 h then all lie in the past.
        val t0 = System.currentTimeMillis() / 1000 * 1000 - 10 * hour
        StandInSensor.startSessionIndex = 0x4E // the three sessions wrap: 0x4E, 0x4F, 0x00
        // session(t0, 1) gives 36.10, 36.11 … 36.19 at t0, t0 + 60 000 … t0 + 540 000. The later
        // sessions start at 36.5 and 36.9.
        StandInSensor.sessions += listOf(session(t0, 1), session(t0 + 3 * hour, 5), session(t0 + 6 * hour, 9))
        val link = BluetoothLEConnection(RuntimeEnvironment.getApplication(), listener, callback)
        assertEquals(0, link.connect(StandInSensor.address, true))

        // Readings fall every 60 000 ms. The window from 90 000 to 300 000 after t0 holds minutes
        // 2, 3, 4 and 5 of the first session, which are 36.12, 36.13, 36.14 and 36.15, with the
        // first at t0 + 120 000.
        link.sendCommand(GetTrendAppRequest(t0 + 90_000L, t0 + 300_000L))

        val trend = trends.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no trend data")
        assertEquals(listOf(36.12f, 36.13f, 36.14f, 36.15f), trend.dataPoints.map { it.temperatureMeasurementResponse.temperature })
        assertEquals(t0 + 120_000L, trend.dataPoints.first().timeStamp)
    }
}
