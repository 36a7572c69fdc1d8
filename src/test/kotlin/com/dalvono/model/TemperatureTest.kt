/*
 * Tests the temperature queries on minute, hour and day rows of sensor s1 and user u1 against the
 * real database. Readings are placed by how many minutes before now they are; a negative count
 * places them in the future. The tests cover ranges returned newest first, the last reading, how
 * the hour and day tables are kept, the rising check, and deleting rows after a timestamp.
 */
package com.dalvono.model

import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.interactor.DeleteMeasurementsAfterTimestampUseCase
import com.dalvono.model.interactor.GetDayTemperatureBetweenTimestampsUseCase
import com.dalvono.model.interactor.GetEventTemperatureUseCase
import com.dalvono.model.interactor.GetHourTemperatureBetweenTimestampsUseCase
import com.dalvono.model.interactor.GetLastUpdatedUseCase
import com.dalvono.model.interactor.GetTemperatureBetweenTimestampsUseCase
import com.dalvono.model.interactor.GetTemperatureByDateTimeUseCase
import com.dalvono.model.interactor.GetTemperatureIncreasingUseCase
import com.dalvono.model.interactor.IsFutureDataExistsUseCase
import com.dalvono.model.interactor.ObserveLastTemperatureUseCase
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.util.DateTimeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TemperatureTest {
    @get:Rule
    val data = DataLayerRule()

    private val now: LocalDateTime = DateTimeUtil.getLocalDateTime().withMillisOfSecond(0)

    /**
     * Builds a reading for s1 and u1 at now minus minutesAgo; a negative minutesAgo gives a future
     * time.
     */
    private fun reading(minutesAgo: Int, temperature: Float) =
        TemperatureData("s1", "u1", now.minusMinutes(minutesAgo), temperature)

    private suspend fun insertMinutes(vararg readings: TemperatureData) =
        data.get<TemperatureDataRepository>().insertTemperatureData(*readings)

    @Test
    fun minuteReadingsRangeAndLastReading() = runBlocking(Dispatchers.IO) {
        // Of these readings, 90 minutes ago lies outside the 30-minute range, and the 0f reading
        // at 5 minutes never appears in any result below.
        insertMinutes(reading(90, 36.6f), reading(20, 37.0f), reading(10, 37.5f), reading(5, 0f))

        val range = data.get<GetTemperatureBetweenTimestampsUseCase>()(now.minusMinutes(30), now, "u1")
        // The range returns the readings at 10 and 20 minutes, newest first: 37.5 then 37.0.
        assertEquals(listOf(37.5f, 37.0f), range.map { it.temperature })
        assertEquals(listOf(37.5f, 37.0f), data.get<GetTemperatureByDateTimeUseCase>()("u1", 1).map { it.temperature })

        // The last reading is 37.5 at 10 minutes, not the newer 0f.
        assertEquals(37.5f, data.get<GetLastUpdatedUseCase>()("u1", "s1")!!.temperature)
        assertEquals(now.minusMinutes(10), data.get<ObserveLastTemperatureUseCase>()("u1", "s1").first()!!.dateTime)
        // The reading taken at the event time, 20 minutes ago, is 37.0.
        assertEquals(37.0f, data.get<GetEventTemperatureUseCase>()("u1", now.minusMinutes(20))!!.temperature)
    }

    @Test
    fun hourAndDayRollUps() = runBlocking(Dispatchers.IO) {
        val repository = data.get<TemperatureDataRepository>()
        // Hour rows are written at 2 h and 1 h ago.
        repository.insertTemperatureHourData(reading(120, 36.8f), reading(60, 37.2f))
        // The day row is one day old, so it lies inside the two-day range queried below.
        repository.insertTemperatureDayData(reading(60 * 24, 36.9f))
        // The newest hour row, at 1 h and 37.2, becomes 37.4; the 3-hour query then gives 37.4,
        // 36.8, newest first.
        repository.updateLastHourTemperature("u1", 37.4f)

        val hours = data.get<GetHourTemperatureBetweenTimestampsUseCase>()(now.minusHours(3), now, "u1")
        assertEquals(listOf(37.4f, 36.8f), hours.map { it.temperature })
        val days = data.get<GetDayTemperatureBetweenTimestampsUseCase>()(now.minusDays(2), now, "u1")
        assertEquals(listOf(36.9f), days.map { it.temperature })
    }

    @Test
    fun risingTemperatureComparesOldAndRecentWindows() = runBlocking(Dispatchers.IO) {
        // Readings 33 and 2 minutes old, 36.5 and then 37.5, give a result of -1.
        insertMinutes(reading(33, 36.5f), reading(2, 37.5f))
        assertEquals(-1, data.get<GetTemperatureIncreasingUseCase>()("u1", "s1"))
    }

    @Test
    fun readingsAfterATimestampAreDeleted() = runBlocking(Dispatchers.IO) {
        // A past minute row at 30 minutes ago, a future minute row at 30 minutes ahead and a
        // future hour row at 60 minutes ahead.
        insertMinutes(reading(30, 36.6f), reading(-30, 37.0f))
        data.get<TemperatureDataRepository>().insertTemperatureHourData(reading(-60, 37.0f))
        val nowUtc = DateTimeUtil.getDateTime().withZone(DateTimeZone.UTC)
        // The future rows make the check non-null.
        assertNotNull(data.get<IsFutureDataExistsUseCase>()(nowUtc))

        data.get<DeleteMeasurementsAfterTimestampUseCase>()(nowUtc)

        assertNull(data.get<IsFutureDataExistsUseCase>()(nowUtc))
        // Only the past minute row survives the delete, and the hour table is left empty.
        assertEquals(listOf(36.6f), data.get<GetTemperatureBetweenTimestampsUseCase>()(now.minusHours(2), now.plusHours(2), "u1").map { it.temperature })
        assertEquals(0, data.get<GetHourTemperatureBetweenTimestampsUseCase>()(now.minusHours(2), now.plusHours(2), "u1").size)
    }
}
