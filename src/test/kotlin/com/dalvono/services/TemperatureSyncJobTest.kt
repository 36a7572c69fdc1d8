/*
 * Runs the whole app under Robolectric to check the cloud sync started from the dashboard.
 * startWithSyncedUser writes two sensor documents and five session readings to Firestore, creates
 * a local user with one reading and thresholds, marks the network validated and opens the
 * dashboard. sync taps the menu action and waits for the work tagged
 * TemperatureSyncJob.periodicJob to finish. The asserts then count the stored rows for the sensor,
 * check the stored sensors and read the fever-alert broadcasts recorded by the shadow application.
 */
package com.dalvono.services

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkManager
import com.dalvono.R
import com.dalvono.bluetooth.service.ACTION_FEVER_ALERT
import com.dalvono.domain.SensorRepository
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.data.entity.User
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.model.repository.UserRepository
import com.dalvono.ui.appInstance
import com.dalvono.ui.await
import com.dalvono.ui.awaitScreen
import com.dalvono.ui.dashboard.DashboardFragment
import com.dalvono.ui.launchApp
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.TemperatureType
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class TemperatureSyncJobTest {

    @After
    fun closeAppScope() = Toothpick.reset()

    @Test
    fun dashboardSyncStoresSensorsAndEachCloudReadingOnceAndSendsTheFeverAlert() {
        val dashboard = startWithSyncedUser("s1", debugMode = true)
        sync(dashboard)
        // Six rows: the one local reading plus the five cloud readings.
        assertEquals(6, stored("s1"))
        assertTrue(runBlocking { appInstance<SensorRepository>().getSensors() }.map { it.id }.containsAll(listOf("s1", "s2")))
        await { fever().isNotEmpty() }
        // The alert carries 39.6, the newest reading and the only one above temperatureHigh 39.4.
        assertEquals(39.6f, fever().single().getFloatExtra("KEY_TEMPERATURE_VALUE", 0f), 0.001f)

        sync(dashboard)
        // A second sync adds no rows, so each cloud reading is stored only once.
        assertEquals(6, stored("s1"))
        cloudReading("s1", "d5", DateTimeUtil.getDateTime(), 37.0f)
        sync(dashboard)
        // Only the new document d5 is added, giving seven rows, and it is followed by a second
        // alert carrying 37.0.
        assertEquals(7, stored("s1"))
        await { fever().size == 2 }
        assertEquals(37.0f, fever().last().getFloatExtra("KEY_TEMPERATURE_VALUE", 0f), 0.001f)
    }

    @Test
    fun withDebugModeOffNothingIsInserted() {
        val dashboard = startWithSyncedUser("s3", debugMode = false)
        sync(dashboard)
        assertTrue(runBlocking { appInstance<SensorRepository>().getSensors() }.any { it.id == "s3" })
        // With debugMode off, the sensor is still stored, but the only reading is the local one
        // and no alert is sent.
        assertEquals(1, stored("s3"))
        assertTrue(fever().isEmpty())
    }

    /** Sync from the dashboard menu, then wait until every sync run has finished. */
    private fun sync(dashboard: DashboardFragment) {
        dashboard.binding.toolbar.menu.performIdentifierAction(R.id.action_firebase, 0)
        val work = WorkManager.getInstance(dashboard.requireContext())
        // isNotEmpty is needed because, before the work is enqueued, the list is empty and all { }
        // would already be true.
        await { work.getWorkInfosByTag("TemperatureSyncJob.periodicJob").get().let { it.isNotEmpty() && it.all { info -> info.state.isFinished } } }
    }

    private fun stored(sensorId: String) = runBlocking { appInstance<TemperatureDataRepository>().getTemperatureDataBySensorId(sensorId) }.size

    private fun cloudReading(sensorId: String, document: String, time: org.joda.time.DateTime, temperature: Float) =
        FirebaseFirestore.getInstance().collection("sensors").document(sensorId).collection("session").document(document)
            .set(mapOf("datetime" to Timestamp(time.toDate()), "temperature" to temperature))

    /**
     * Broadcasts recorded by Robolectric's shadow application, limited to the fever-alert action.
     */
    private fun fever() = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.filter { it.action == ACTION_FEVER_ALERT }

    /** The sync needs a connected network: Robolectric's active network, validated. */
    private fun networkUp() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Gives the active network the validated capability.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** A current user whose sensor is in the cloud store with five session readings, the newest above 39.4 °C. */
    private fun startWithSyncedUser(sensorId: String, debugMode: Boolean): DashboardFragment {
        val sensors = FirebaseFirestore.getInstance().collection("sensors")
        sensors.document(sensorId).set(mapOf("name" to "Sensor $sensorId"))
        sensors.document("s2").set(mapOf("name" to "Sensor s2"))
        val now = DateTimeUtil.getDateTime()
        // Index i runs from 0 to 4, so the readings are 5, 4, 3, 2 and 1 minutes old, with 39.6
        // the newest.
        listOf(36.9f, 37.2f, 37.8f, 38.6f, 39.6f).forEachIndexed { i, temperature ->
            cloudReading(sensorId, "d$i", now.minusMinutes(5 - i), temperature)
        }
        runBlocking {
            appInstance<UserRepository>().createUser(User("u1", name = "Ann", temperatureType = TemperatureType.Celsius,
                temperatureModerate = 38.0f, temperatureHigh = 39.4f, sensorId = sensorId, debugMode = debugMode))
            // This 30-minute-old local reading is the one row expected when debugMode is false.
            appInstance<TemperatureDataRepository>().insertTemperatureData(
                TemperatureData(sensorId, "u1", DateTimeUtil.getLocalDateTime().minusMinutes(30), 36.8f))
        }
        networkUp()
        // awaitScreen takes DashboardFragment from the return type and waits until the flow shows
        // it.
        return launchApp().get().awaitScreen()
    }
}
