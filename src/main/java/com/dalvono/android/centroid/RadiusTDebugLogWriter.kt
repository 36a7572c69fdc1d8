/*
 * Writes per-device CSV debug logs of temperature readings into the app's external files
 * directory, with one file per tag, serial number and local day. Each public write method first
 * checks whether more than a day has passed since the last rotation time, which is kept in shared
 * preferences. If it has, rotation deletes files last modified over two weeks ago. The method then
 * opens that day's file, creating it with a header row if it is missing, and appends rows. Live
 * readings go to "live_reading" files, while trend requests and trend responses share the "trend"
 * files.
 */
package com.dalvono.android.centroid

import android.content.Context
import com.github.doyaaaaaken.kotlincsv.dsl.csvWriter
import com.github.doyaaaaaken.kotlincsv.dsl.context.WriteQuoteMode
import com.dalvono.dalvono.protocol.centroid.model.TemperatureException
import com.dalvono.dalvono.protocol.centroid.model.response.TemperatureMeasurementResponse
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.EnumSet

/**
 * 1000*60*60*24 = 86,400,000, and the fortnight is 14 times that, 1,209,600,000; both stay below
 * Int's maximum, so the Int arithmetic does not overflow before being widened against Long
 * timestamps.
 */
private const val DAY_IN_MS = 1000 * 60 * 60 * 24 // miliseconds * seconds * minutes * hours
private const val FORTNIGHT_IN_MS = 2 * 7 * DAY_IN_MS // 2 weeks
private const val PREF_KEY_LAST_DEBUG_LOG_ROTATE_TS = "oldest_debug_los_ts"

class RadiusTDebugLogWriter(context: Context) {
    private val rootDir = context.getExternalFilesDir(null)
    private val sharedPref = context.getSharedPreferences("RadiusTDebugLogWriter", Context.MODE_PRIVATE)
    /**
     * Reads sharedPref during construction, so this property must stay declared after sharedPref.
     * With no stored value it defaults to now, so a fresh install first rotates only after a full
     * day.
     */
    private var lastTemperatureDebugLogRotate = getLastTempDebugLogRotateTimeStamp()
    /**
     * Eleven columns whose order must match mappedRow: the two time columns from addTime, then
     * ordinal, body temperature, confidence, exceptions, t1 to t4, and note.
     */
    private val header = listOf(
        "timestamp_epoch",
        "local_time",
        "ordinal",
        "temp_body_degc",
        "temp_confidence_pct",
        "temp_exceptions",
        "temp_t1_degc",
        "temp_t2_degc",
        "temp_t3_degc",
        "temp_t4_degc",
        "note"
    )

    private val writer = csvWriter {
        charset = "UTF-8"
        quote.mode = WriteQuoteMode.CANONICAL
    }

    /**
     * apply() persists asynchronously, so within this instance the in-memory field stays the value
     * that is actually checked.
     */
    private fun setLastTempDebugLogRotateTimeStamp(timeStamp: Long) =
            sharedPref.edit().putLong(PREF_KEY_LAST_DEBUG_LOG_ROTATE_TS, timeStamp).apply()

    private fun getLastTempDebugLogRotateTimeStamp() =
            sharedPref.getLong(PREF_KEY_LAST_DEBUG_LOG_ROTATE_TS, System.currentTimeMillis())

    @Throws(IOException::class)
    fun writeParameterResponse(serialNumber: String, exceptionBitmask: Short, temperatureMeasurementResponse: TemperatureMeasurementResponse) {
        val currentTimeStamp = System.currentTimeMillis()

        // check if it's time for log rotation based on last rotate timestamp
        if (currentTimeStamp - lastTemperatureDebugLogRotate > DAY_IN_MS) {
            rotateLogs(currentTimeStamp - FORTNIGHT_IN_MS)
        }

        writer.open(ensureFileExists(serialNumber, optionalTag = "live_reading"), append = true) {
            writeRow(mappedRow(temperatureMeasurementResponse, exceptionBitmask))
        }
    }

    /**
     * Writes the exception column as a zero-padded hex mask; a bitmask of 5 becomes "0x0005".
     */
    private fun mappedRow(
        tempResp: TemperatureMeasurementResponse,
        bitmask: Short,
        timestamp: Long = System.currentTimeMillis()
    ) : List<String> {
        val row = mutableListOf<String>()

        row.addTime(timestamp)
        row.add(tempResp.ordinal.toUInt().toString())
        row.add(String.format("%.3f", tempResp.temperature))
        row.add(String.format("%.1f", tempResp.temperatureConfidence))
        row.add(String.format("0x%04X", bitmask))
        row.add(String.format("%.3f", tempResp.t1Temperature))
        row.add(String.format("%.3f", tempResp.t2Temperature))
        row.add(String.format("%.3f", tempResp.t3Temperature))
        row.add(String.format("%.3f", tempResp.t4Temperature))
        row.add("-")        // note

        return row
    }

    /**
     * Same columns as the bitmask overload, but the exception column lists the set's names joined
     * with ", ", and an empty set gives an empty cell.
     */
    private fun mappedRow(
        tempResp: TemperatureMeasurementResponse,
        exceptionSet: EnumSet<TemperatureException>,
        timestamp: Long = System.currentTimeMillis()
    ) : List<String> {
        val row = mutableListOf<String>()

        row.addTime(timestamp)
        row.add(tempResp.ordinal.toUInt().toString())
        row.add(String.format("%.3f", tempResp.temperature))
        row.add(String.format("%.1f", tempResp.temperatureConfidence))
        row.add(exceptionSet.joinToString())
        row.add(String.format("%.3f", tempResp.t1Temperature))
        row.add(String.format("%.3f", tempResp.t2Temperature))
        row.add(String.format("%.3f", tempResp.t3Temperature))
        row.add(String.format("%.3f", tempResp.t4Temperature))
        row.add("-")        // note

        return row
    }

    /**
     * Adds two cells: the raw epoch milliseconds, then the same instant as yyyy:MM:dd:HH:mm:ss in
     * the device's default time zone.
     */
    private fun MutableList<String>.addTime (
        timestamp: Long
    ) {
        add(String.format("%d", timestamp))
        add(SimpleDateFormat("yyyy:MM:dd:HH:mm:ss").format(timestamp))
    }

    @Throws(IOException::class)
    private fun ensureFileExists(serialNumber: String, timestamp: Long = System.currentTimeMillis(), optionalTag: String = ""): File {
        // The serial's colons are stripped from the name, so tag "trend" and serial "AA:BB" give
        // "trend_AABB_" plus the yyyyMMdd day and ".csv". A new day therefore starts a new file.
        val file = File(rootDir, "${optionalTag}_${serialNumber.replace(":", "")}_${SimpleDateFormat("yyyyMMdd").format(timestamp)}.csv")

        // The header is written only when the file is new, and writeHeader opens it without
        // append.
        if(!file.exists()){
            file.createNewFile()
            writeHeader(file)
        }

        return file
    }

    private fun writeHeader(file: File) {
        writer.open(file, false) {
            writeRow(header)
        }
    }

    private fun rotateLogs(targetTimeStamp: Long) {
        // Every file in the directory is checked, not only this class's CSVs, and the result of
        // delete is ignored.
        rootDir?.listFiles()?.forEach {
            if (it.lastModified() < targetTimeStamp) {
                it.delete()
            }
        }
        // The rotation time is stamped after deletion in both the field and preferences, so later
        // instances also skip rotation for a day.
        this.lastTemperatureDebugLogRotate = System.currentTimeMillis()
        setLastTempDebugLogRotateTimeStamp(lastTemperatureDebugLogRotate)
    }

    @Throws(IOException::class)
    fun writeTrendRequestResponseLog(serialNumber: String, trendData: TemperatureTrendData) {
        val currentTimeStamp = System.currentTimeMillis()

        // check if it's time for log rotation based on last rotate timestamp
        if (currentTimeStamp - lastTemperatureDebugLogRotate > DAY_IN_MS) {
            rotateLogs(currentTimeStamp - FORTNIGHT_IN_MS)
        }

        // Each data point keeps its own measurement timestamp rather than the write time, and uses
        // the response's exception set.
        writer.open(ensureFileExists(serialNumber, optionalTag = "trend"), append = true) {
            trendData.dataPoints.forEach { measurement ->
                writeRow(mappedRow(measurement.temperatureMeasurementResponse, measurement.temperatureMeasurementResponse.temperatureExceptions, measurement.timeStamp))
            }
        }
    }

    @Throws(IOException::class)
    fun writeTrendRequestLog(serialNumber: String, request: GetTrendAppRequest) {
        val currentTimeStamp = System.currentTimeMillis()

        // check if it's time for log rotation based on last rotate timestamp
        if (currentTimeStamp - lastTemperatureDebugLogRotate > DAY_IN_MS) {
            rotateLogs(currentTimeStamp - FORTNIGHT_IN_MS)
        }

        // Adds a three-cell marker row to the same trend file as the responses, with start and end
        // each shown raw and as a yyyyMMdd day.
        writer.open(ensureFileExists(serialNumber, optionalTag = "trend"), append = true) {
            writeRow(
                listOf(
                    "Request:",
                    "startTime:${request.start} ${SimpleDateFormat("yyyyMMdd").format(request.start)}",
                    "endTime:${request.end} ${SimpleDateFormat("yyyyMMdd").format(request.end)}",
                )
            )
        }
    }
}
