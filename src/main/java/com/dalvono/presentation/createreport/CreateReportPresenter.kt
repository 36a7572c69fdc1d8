/*
 * Builds a temperature report for export and formats the date range the user picks for it. On
 * first attach it loads the days that have measurements and the user's preferred unit. A report
 * request goes from onWriteFilePermissionsGranted to onCreateReportClicked, then to
 * prepareFullData, which rebuilds reportItems from temperatures, events and sensor exceptions. The
 * rows are then filtered by range, given a header row and handed to logWriter. Shared fields
 * (isAll, the two range bounds, temperatureType, isWithNotes, lastSensorName) carry the choices
 * from the UI callbacks into that path, and isWriting blocks a second write while one is pending.
 */
package com.dalvono.presentation.createreport

import androidx.lifecycle.MutableLiveData
import com.dalvono.R
import com.dalvono.logging.LogWriter
import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.data.entity.TemperatureReportItem
import com.dalvono.model.interactor.GetAllMeasurementDayDatesUseCase
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.model.interactor.GetEventTemperatureUseCase
import com.dalvono.model.interactor.GetEventsByDateTimeRange
import com.dalvono.model.interactor.GetEventsByUserIdUseCase
import com.dalvono.model.interactor.GetSensorExceptionsUseCase
import com.dalvono.model.interactor.GetSensorNameUseCase
import com.dalvono.model.interactor.GetTemperatureBetweenTimestampsUseCase
import com.dalvono.model.interactor.GetTemperatureByUserIdUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import com.dalvono.util.DEFAULT_TEMPERATURE_TYPE
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.TemperatureType
import com.dalvono.util.convertCelsiusToFahrenheit
import com.dalvono.util.getUniqueDatesByMinutes
import com.dalvono.util.isEqualByDate
import com.dalvono.util.round
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import timber.log.Timber

@InjectViewState
class CreateReportPresenter @Inject constructor(
    private val getTemperatureByUserIdUseCase: GetTemperatureByUserIdUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
    private val getEventsByUserIdUseCase: GetEventsByUserIdUseCase,
    private val getEventsByDateTimeRange: GetEventsByDateTimeRange,
    private val getSensorExceptionsUseCase: GetSensorExceptionsUseCase,
    private val getAllMeasurementDayDatesUseCase: GetAllMeasurementDayDatesUseCase,
    private val getTemperatureBetweenTimestampsUseCase: GetTemperatureBetweenTimestampsUseCase,
    private val getTemperatureUseCase: GetEventTemperatureUseCase,
    private val getSensorNameById: GetSensorNameUseCase,
    private val logWriter: LogWriter,
    private val dispatchersProvider: DispatchersProvider,
    private val resourceManager: ResourceManager,
    private val router: FlowRouter
) : BasePresenter<CreateReportView>(dispatchersProvider) {

    /**
     * Set only by the notes checkbox and passed to logWriter when the file is written.
     */
    private var isWithNotes = false
    /**
     * Set before a write starts. It is cleared on empty data, on a coroutine error or by the
     * writer's error callback; while it is set, a new request still rebuilds reportItems but
     * writes nothing.
     */
    private var isWriting = false
    /**
     * Starts true, so the report covers all of the user's data until a range is picked; nothing in
     * this class sets it back to true after onDateRangeChanged.
     */
    private var isAll = true
    /**
     * Both bounds start at today's midnight. Later only their date part is replaced, so their time
     * stays 00:00.
     */
    var startDateTime: LocalDateTime = DateTimeUtil.getLocalDateTime().withTime(0, 0, 0, 0)
    var endDateTime: LocalDateTime = DateTimeUtil.getLocalDateTime().withTime(0, 0, 0, 0)
    /**
     * Replaced with a fresh list by each prepareFullData run, so rows never pile up across
     * reports.
     */
    var reportItems = arrayListOf<TemperatureReportItem>()
    private var temperatureType = DEFAULT_TEMPERATURE_TYPE
    /**
     * Holds the name of the sensor behind the last record of the reversed temperature list, or the
     * default device name; it stays empty until prepareFullData finds data.
     */
    private var lastSensorName: String = ""

    /**
     * The writer's error callback uses postValue, so the message can be delivered from a
     * background thread.
     */
    val writeFileMessage = MutableLiveData<String>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch {
            // The user id and the measurement days are read on the IO dispatcher, and every date
            // is moved into the current zone before the view gets it.
            val measurementEvents = withContext(dispatchersProvider.io()) {
                val userId = getCurrentUserIdUseCase.invoke()
                getAllMeasurementDayDatesUseCase.invoke(userId)
                    .map { it.withZone(DateTimeUtil.getCurrentZone()) }
            }
            viewState.setMeasurementsEvents(measurementEvents)
            val user = getCurrentUserUseCase.invoke()
            // A null unit falls back to the default; any unit other than Celsius selects the
            // Fahrenheit radio button.
            temperatureType = user.temperatureType ?: DEFAULT_TEMPERATURE_TYPE
            if(temperatureType == TemperatureType.Celsius) {
                viewState.showRadioCelsius()
            } else {
                viewState.showRadioFahrenheit()
            }
        }
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
        // Clearing isWriting here keeps a failed run from blocking every later report request.
        isWriting = false
        viewState.hideProgress()
        viewState.showToastMessage(throwable.localizedMessage)
    }

    fun onBackPressed() {
        viewState.hideProgress()
        router.exit()
    }

    fun onDateRangeChanged(start: LocalDate, end: LocalDate) {
        isAll = false
        // withDate keeps the midnight time, so the range runs from the start day's 00:00 to the
        // end day's 00:00; later queries add one day to the end.
        startDateTime = startDateTime.withDate(start.year, start.monthOfYear, start.dayOfMonth)
        endDateTime = endDateTime.withDate(end.year, end.monthOfYear, end.dayOfMonth)
        viewState.changeReportButtonState(true)
        formatAndShowDateTimeToString()
    }

    fun onCelsiusClicked() {
        temperatureType = TemperatureType.Celsius
        viewState.showRadioCelsius()
    }

    fun onFahrenheitClicked() {
        temperatureType = TemperatureType.Fahrenheit
        viewState.showRadioFahrenheit()
    }

    fun onWithNotesChecked(isChecked: Boolean) {
        isWithNotes = isChecked
    }

    fun onWriteFilePermissionsGranted() {
        // This is the only caller shown for onCreateReportClicked, so a report is built only after
        // write permission is granted.
        onCreateReportClicked()
    }

    private fun formatAndShowDateTimeToString() {
        val startTime = startDateTime.toString(resourceManager.getString(R.string.temperature_report_time_format))
        val endTime = endDateTime.toString(resourceManager.getString(R.string.temperature_report_time_format))
        val startDate = startDateTime.toLocalDate()
        val endDate = endDateTime.toLocalDate()
        var startDateString = startDate.toString(resourceManager.getString(R.string.temperature_report_date_format))
        val endDateString = endDate.toString(resourceManager.getString(R.string.temperature_report_date_format))
        var dateString = startDate.toString(resourceManager.getString(R.string.temperature_report_date_format_top))
        val endDateStringTop = endDate.toString(resourceManager.getString(R.string.temperature_report_date_format_top))
        // A single day shows one date. For 3 May to 7 May the top line becomes "Month 3-7, year".
        // For ranges across months or years, the two top-format dates are joined with " - ".
        if (startDate != endDate) {
            startDateString = "$startDateString - $endDateString"
            if (startDate.year == endDate.year && startDate.monthOfYear == endDate.monthOfYear &&
                startDate.dayOfMonth != endDate.dayOfMonth
            ) {
                // Same month: show the day span inside a single date, e.g. "Month d1-d2, year"
                val days = "${startDate.dayOfMonth}-${endDate.dayOfMonth}"
                dateString = startDate.toString(resourceManager.getString(R.string.temperature_report_date_format_mix))
                // The mix date format must contain a comma; without one, dateList has a single
                // element and index 1 throws.
                val dateList = dateString.split(",")
                dateString = "${dateList[0]} $days, ${dateList[1]}"
            } else {
                dateString += " - $endDateStringTop"
            }
        }
        viewState.showDateRange(startTime, endTime, startDateString, dateString)
    }

    private suspend fun prepareFullData() {
        // If the method returns early below, the progress indicator stays shown until
        // onCreateReportClicked finds no data and hides it.
        viewState.showProgress()
        reportItems = arrayListOf()
        var temperatureDetails: List<TemperatureData> = emptyList()
        var events: List<EventDomain> = emptyList()
        // The user and the id are fetched outside the IO block, on the presenter's own coroutine
        // context.
        val user = getCurrentUserUseCase.invoke()
        val userId = getCurrentUserIdUseCase.invoke()
        withContext(dispatchersProvider.io()) {
            if (!isAll) {
                // The range query takes the start bound first, then the end. The end is pushed one
                // day forward because endDateTime sits at midnight, so the whole last day is
                // included. The result is reversed so that last() below gives the final record in
                // the list.
                temperatureDetails = getTemperatureBetweenTimestampsUseCase.invoke(
                    startDateTime, endDateTime.plusDays(1), userId
                ).reversed()
                events = getEventsByDateTimeRange.invoke(
                    userId, startDateTime, endDateTime.plusDays(1)
                )
            } else {
                // With no range chosen, every temperature and event of the user is loaded.
                temperatureDetails = getTemperatureByUserIdUseCase.invoke(userId).reversed()
                events = getEventsByUserIdUseCase.invoke(userId)
            }
        }
        // With no temperatures, reportItems stays empty and no exceptions or sensor name are
        // fetched.
        if (temperatureDetails.isEmpty()) {
            return
        }
        val exceptions = withContext(dispatchersProvider.io()) {
            getSensorExceptionsUseCase.invoke()
        }

        val temperatureDates = temperatureDetails.map { it.dateTime }
        val eventDates = events.map { it.dateTime }
        val exceptionDates = exceptions.map { it.createdDate }

        // Each measurement time is replaced by the first event time that isEqualByDate matches,
        // then by the first matching exception date. This lets event and exception rows take the
        // place of their nearby measurements.
        val temperatureAndEventDates = temperatureDates.map { localDateTime ->
            eventDates.firstOrNull { eventDate ->
                isEqualByDate(localDateTime, eventDate)
            } ?: localDateTime
        }.map { localDateTime ->
            exceptionDates.firstOrNull { exceptionDate ->
                isEqualByDate(localDateTime, exceptionDate)
            } ?: localDateTime
        }.toMutableList()
        // Each date left after getUniqueDatesByMinutes becomes exactly one report row.
        val allDates = getUniqueDatesByMinutes(temperatureAndEventDates)
        // last() is safe because the list is non-empty here; after the reversal it is the first
        // record in the use case's original order.
        val sensorId = temperatureDetails.last().sensorId
        lastSensorName = getSensorNameById.invoke(sensorId)
            ?: resourceManager.getString(R.string.bluetooth_device_default_name)
        val timeZone = DateTimeUtil.getCurrentZone().toTimeZone()
        allDates.forEach { allDate ->
            val itemTime = allDate.toDateTime().withZone(DateTimeZone.forTimeZone(timeZone))
            val timeString = itemTime.toString(
                resourceManager.getString(R.string.temperature_report_full_data_time_format)
            )
            // Events use isEqualByDate, but the low-battery note needs an exception whose
            // createdDate equals the row date exactly, and it is added at most once per row.
            val notesArray = arrayListOf<String>().apply {
                addAll(events.filter { event ->
                    isEqualByDate(event.dateTime, allDate)
                }.map { event -> event.description })
                exceptions.firstOrNull { exception ->
                    exception.createdDate == allDate
                }?.let { add(resourceManager.getString(R.string.low_battery)) }
            }
            val notesString = notesArray.joinToString(",")
            // Rows with notes fetch their temperature by user.id and time through a separate use
            // case. Other rows need a measurement with exactly the same timestamp, and a miss
            // leaves both temperature columns as empty strings.
            val temperatureValue = if (notesString.isNotEmpty()) {
                getTemperatureUseCase.invoke(user.id, allDate)?.temperature
            } else {
                temperatureDetails.firstOrNull { temperature ->
                    temperature.dateTime == allDate
                }?.temperature
            }
            val tempCValue = temperatureValue?.round()?.toString() ?: ""
            // Both columns are always filled from the Celsius value, whatever unit is chosen;
            // temperatureType is passed to the writer separately.
            val tempFValue = temperatureValue?.convertCelsiusToFahrenheit()?.round()?.toString() ?: ""
            reportItems.add(
                TemperatureReportItem(
                    dateTimeStr = timeString,
                    temperatureC = tempCValue,
                    temperatureF = tempFValue,
                    noteString = notesString,
                    date = allDate
                )
            )
        }
        viewState.hideProgress()
    }

    private fun onCreateReportClicked() {
        launch {
            // The data is rebuilt before the isWriting check, so each request reloads from storage
            // even when no write follows.
            prepareFullData()
            if (!isWriting) {
                isWriting = true
                viewState.showProgress()
                val data = if (isAll) {
                    ArrayList<TemperatureReportItem>(reportItems)
                } else {
                    val valueInRange = reportItems.filter { item ->
                        item.date >= startDateTime && item.date <= endDateTime.plusDays(1)
                    }
                    ArrayList(valueInRange)
                }
                // Empty data clears isWriting and hides progress here, because logWriter is never
                // called.
                if (data.isEmpty()) {
                    isWriting = false
                    viewState.hideProgress()
                    viewState.showToastMessage(
                        resourceManager.getString(R.string.temperature_report_no_data_to_export)
                    )
                    return@launch
                }
                val timeZoneString = "UTC${getTimeZoneString()}"
                // Both temperature header cells use the chosen unit's sign.
                val tempSign = if (temperatureType == TemperatureType.Celsius) "C" else "F"
                val header = TemperatureReportItem(
                    dateTimeStr = String.format(
                        resourceManager.getString(R.string.temperature_report_header_time), timeZoneString
                    ),
                    temperatureC = String.format(
                        resourceManager.getString(R.string.temperature_report_header_temperature), tempSign
                    ),
                    temperatureF = String.format(
                        resourceManager.getString(R.string.temperature_report_header_temperature), tempSign
                    ),
                    noteString = resourceManager.getString(R.string.temperature_report_header_notes)
                )
                // The header must sit at index 0, because the writer receives it as part of the
                // same list as the rows.
                data.add(0, header)
                // The callback only handles errors: it clears isWriting and posts the message for
                // the view to show.
                logWriter.write(lastSensorName, temperatureType, isWithNotes, data) { errorMsg ->
                    isWriting = false
                    writeFileMessage.postValue(errorMsg)
                }
            }
        }
    }

    fun onWriteFileDone() {
        viewState.hideProgress()
        // The file shared is whatever logWriter reports as its current file.
        viewState.shareTemperatureReport(logWriter.getCurrentFile())
    }

    fun onWriteFileError(error: String) {
        viewState.hideProgress()
        // The raw error goes only to the log; the user sees a generic write-failure message.
        Timber.e(error)
        viewState.showToastMessage(resourceManager.getString(R.string.temperature_report_error_write_file))
    }

    private fun getTimeZoneString(): String {
        // The zone offset is taken from today's date at the current local time, so the header
        // shows the offset that applies now.
        val localTime = DateTimeUtil.getLocalTime()
        val dateFormat = SimpleDateFormat("ZZZZZ", Locale.getDefault())
        return dateFormat.format(localTime.toDateTimeToday().toDate())
    }
}
