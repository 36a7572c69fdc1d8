/*
 * Builds string rows for app events, temperature reports, single measurements, trend requests and
 * trend data points, and hands them to the wrapped GenericCSVWriter under a base file name. All
 * writes except the report one stamp their rows with epoch milliseconds and a local time string
 * from getCurrentTimeStampInfo. Event, measurement and trend-request writes pass a header list
 * from the companion object. Per-sensor files add the serial or sensor id, with its colons
 * removed, as a suffix.
 */
package com.dalvono.logging

import com.dalvono.android.centroid.GetTrendAppRequest
import com.dalvono.android.centroid.TemperatureTrendData
import com.dalvono.android.centroid.util.ExceptionMaskUtil
import com.dalvono.dalvono.protocol.centroid.model.response.TemperatureMeasurementResponse
import com.dalvono.model.data.entity.TemperatureReportItem
import com.dalvono.model.data.entity.User
import com.dalvono.util.TemperatureType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

internal class AppLogWriter constructor(private val writer: GenericCSVWriter) : LogWriter {
    companion object {
        /**
         * Sensor-specific files add "_" plus the id without colons, so "AA:BB" gives
         * "radius_t_temp_measurements_AABB".
         */
        private const val EVENT_LOG_FILE_KEY = "radius_t_event_notes"
        internal const val REPORT_LOG_FILE_KEY = "radius_t_report"
        private const val TEMPERATURE_LOG_FILE_KEY = "radius_t_temp_measurements"
        private const val TREND_LOG_FILE_KEY = "radius_t_trend_back_fill"
        internal val EVENT_LOG_HEADERS =
            listOf("timestamp_epoch", "local_time", "user_name", "event_type", "note_message")
        /**
         * These eleven columns are shared by the measurement and trend files; each row built for
         * them below has exactly eleven fields.
         */
        internal val DATA_LOG_HEADERS = listOf(
            "timestamp_epoch", "local_time", "ordinal", "temp_body_degc", "temp_confidence_pct", "temp_exceptions_bitmask",
            "temp_t1_degc", "temp_t2_degc", "temp_t3_degc", "temp_t4_degc", "note"
        )

        private val REPORT_LOG_HEADERS = listOf("timestamp_epoch", "temperature", "notes")
    }

    override fun getCurrentFile(): File = writer.getCurrentFile()

    override fun write(event: LogEvent) {
        val (nowInMillis, nowString) = getCurrentTimeStampInfo()

        // The "" fills user_name, so the row still lines up with the five EVENT_LOG_HEADERS.
        val logEntry = listOf(
            nowInMillis,
            nowString,
            "",
            event.type,
            event.notes
        )

        writer.write(
            baseFilename = EVENT_LOG_FILE_KEY,
            data = logEntry,
            appendToCurrentFile = false,
            headersProvider = { EVENT_LOG_HEADERS }
        )
    }

    override fun write(
        sensorName: String,
        temperatureType: TemperatureType,
        withNotes: Boolean,
        items: List<TemperatureReportItem>,
        onCompletionListener: (String) -> Unit
    ) {
        // Each row holds the date-time string and the temperature in the chosen unit. The note is
        // added only when withNotes is set and the item has one, so a row has two or three fields.
        val reportEntries = items.map { reportItem ->
            val temperature = if (temperatureType == TemperatureType.Celsius) reportItem.temperatureC else reportItem.temperatureF
            val notes: String? = if (withNotes) reportItem.noteString else null
            mutableListOf(reportItem.dateTimeStr, temperature).apply {
                notes?.let { add(it) }
            }
        }

        // Remove rows which have empty temperature and empty notes values.
        val validReportEntries = reportEntries.filterNot { it[1].isEmpty() && it.getOrNull(2).isNullOrEmpty() }

        // For example, ["08:00", ""] and ["08:00", "", ""] are dropped, but ["08:00", "", "fever"]
        // is kept. The rows left are sent in one call with the sensor name as identifier and no
        // header list.
        writer.write(
            baseFilename = REPORT_LOG_FILE_KEY,
            data = validReportEntries,
            appendToCurrentFile = false,
            identifier = sensorName,
            onCompletionListener = onCompletionListener
        )
    }

    override fun write(connectedUser: User, event: LogEvent) {
        val (nowInMillis, nowString) = getCurrentTimeStampInfo()

        val sensorId = connectedUser.sensorId
        val userName = connectedUser.name ?: ""

        // With a sensor id, the five-field row goes to that sensor's event file. Without one,
        // user_name is left out and the four-field row goes to the shared event file.
        val logEntry = if (sensorId != null) {
            listOf(
                nowInMillis,
                nowString,
                userName,
                event.type,
                event.notes
            )
        } else {
            listOf(
                nowInMillis,
                nowString,
                event.type,
                event.notes
            )
        }

        writer.write(
            baseFilename = if (sensorId != null) "${EVENT_LOG_FILE_KEY}_${sensorId.replace(":", "")}" else EVENT_LOG_FILE_KEY,
            data = logEntry,
            appendToCurrentFile = false,
            headersProvider = { EVENT_LOG_HEADERS }
        )

    }

    /**
     * Logs one measurement using the bitmask the caller supplies. It is printed as four upper-case
     * hex digits: 5 gives "0x0005", and -1 gives "0xFFFF" because the formatter adds 2^16 to a
     * negative Short.
     */
    override fun write(
        serialNumber: String,
        exceptionBitmask: Short,
        response: TemperatureMeasurementResponse
    ) {
        val (nowInMillis, nowString) = getCurrentTimeStampInfo()
        // Locale.US keeps "." as the decimal mark. For example, 36.8 becomes "36.800" and a
        // confidence of 97.26 becomes "97.3".
        val logEntry = listOf<String>(
            nowInMillis,
            nowString,
            response.ordinal.toString(),
            String.format(Locale.US, "%.3f", response.temperature),
            String.format(Locale.US, "%.1f", response.temperatureConfidence),
            String.format(Locale.US, "0x%04X", exceptionBitmask),
            String.format(Locale.US, "%.3f", response.t1Temperature),
            String.format(Locale.US, "%.3f", response.t2Temperature),
            String.format(Locale.US, "%.3f", response.t3Temperature),
            String.format(Locale.US, "%.3f", response.t4Temperature),
            "-"
        )

        writer.write(
            baseFilename = "${TEMPERATURE_LOG_FILE_KEY}_${serialNumber.replace(":", "")}",
            data = logEntry,
            appendToCurrentFile = false,
            headersProvider = { DATA_LOG_HEADERS },
        )
    }

    override fun write(
        serialNumber: String,
        request: GetTrendAppRequest
    ) {
        val (nowInMillis, nowString) = getCurrentTimeStampInfo()
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        // Eight "-" placeholders fill the ordinal through t4 columns, so the request text lands in
        // the note column. joinToString's default ", " separator puts commas inside that note.
        val logEntry = listOf(
            nowInMillis, nowString, "-", "-", "-", "-", "-", "-", "-", "-",
            listOf(
                "Trend Request ",
                "{ Start Time :" + request.start + " (" + dateFormat.format(request.start) + ")",
                " - End Time :" + request.end + " (" + dateFormat.format(request.end) + ") }",
            ).joinToString()
        )

        writer.write(
            baseFilename = "${TREND_LOG_FILE_KEY}_${serialNumber.replace(":", "")}",
            data = logEntry,
            appendToCurrentFile = false,
            headersProvider = { DATA_LOG_HEADERS }
        )
    }

    override fun write(
        serialNumber: String,
        data: TemperatureTrendData
    ) {
        val (nowInMillis, nowString) = getCurrentTimeStampInfo()
        // Every data point becomes one row, and all rows share a single clock read. Here the mask
        // is built from the measurement's exception list by ExceptionMaskUtil.
        val logEntries = data.dataPoints.map { measurement ->
            val temperatureMeasurement = measurement.temperatureMeasurementResponse
            listOf(
                nowInMillis,
                nowString,
                temperatureMeasurement.ordinal.toString(),
                String.format(Locale.US, "%.3f", temperatureMeasurement.temperature),
                String.format(Locale.US, "%.1f", temperatureMeasurement.temperatureConfidence),
                String.format(Locale.US, "0x%04X", ExceptionMaskUtil.convertExceptionToMask(temperatureMeasurement.temperatureExceptions)),
                String.format(Locale.US, "%.3f", temperatureMeasurement.t1Temperature),
                String.format(Locale.US, "%.3f", temperatureMeasurement.t2Temperature),
                String.format(Locale.US, "%.3f", temperatureMeasurement.t3Temperature),
                String.format(Locale.US, "%.3f", temperatureMeasurement.t4Temperature),
                "-"
            )
        }

        // A list of rows selects the many-row overload, so no header list is passed.
        writer.write(
            baseFilename = "${TREND_LOG_FILE_KEY}_${serialNumber.replace(":", "")}",
            data = logEntries,
            appendToCurrentFile = false,
            onCompletionListener = { DATA_LOG_HEADERS }
        )
    }

    /**
     * The time is read once and returned both as epoch milliseconds and as "yyyy:MM:dd:HH:mm:ss"
     * in the default time zone. A new SimpleDateFormat is made on each call, so no formatter
     * instance is shared.
     */
    private fun getCurrentTimeStampInfo(): Pair<String, String> {
        val now = System.currentTimeMillis()
        val nowInMillis = now.toString()
        val nowString = SimpleDateFormat("yyyy:MM:dd:HH:mm:ss", Locale.US).format(now)
        return nowInMillis to nowString
    }

}
