/*
 * Shared constants: argument key strings, default temperature bounds, size limits, millisecond
 * durations, alert codes, request codes, web addresses and epoch reference dates.
 */
package com.dalvono.util

import org.joda.time.DateTime
import org.joda.time.LocalDateTime

const val ARG_USER_ID = "userId"
const val ARG_EVENT_ID = "eventId"
const val ARG_EVENT_IDS = "eventIds"
const val ARG_START_TIME = "startTime"
const val ARG_MEDICATION_NAME = "medicationName"
const val ARG_MEDICATION_DOSAGE = "medicationDosage"
const val ARG_FROM_SETTINGS = "fromSettings"
const val ARG_FROM_DASHBOARD = "fromDashboard"
const val ARG_REMINDER_ID = "reminderId"
const val ARG_URL = "url"
const val ARG_LAYOUT_RES_ID = "layoutResId"
const val ARG_SENSOR_ID = "sensorId"

val DEFAULT_TEMPERATURE_TYPE = TemperatureType.Fahrenheit
/**
 * Ordered min < moderate < high < max, and the values fit the Fahrenheit default type above.
 */
const val DEFAULT_TEMPERATURE_MIN = 96.0f
const val DEFAULT_TEMPERATURE_MODERATE = 100.4f
const val DEFAULT_TEMPERATURE_HIGH = 103.0f
const val DEFAULT_TEMPERATURE_MAX = 105.0f
const val DEFAULT_TEMPERATURE_INCORRECT = 0.0f

/**
 * The Celsius step is the 1-degree Fahrenheit step scaled by 5/9, so both express the same minimum
 * gap.
 */
const val MIN_TEMPERATURE_DIFFERENCE_CELSIUS = 0.5555556f
const val MIN_TEMPERATURE_DIFFERENCE_FAHRENHEIT = 1f

const val MAX_USERS_SIZE = 10
const val MIN_USERS_SIZE = 1
const val MAX_REMINDERS_COUNT = 10

const val APPROXIMATION_DAY_IN_MIN = 10
const val APPROXIMATION_HOUR_IN_MIN = 5

/**
 * One fifth, or 0.2, which gives five equal progress steps.
 */
const val PROGRESS_PERCENT_FIVE_STEPS = 1f / 5

const val NEXT_INDEX = 1

const val ONE_SECOND = 1000L
/**
 * The *_VALUE multipliers are 1, so ONE_HOUR = 60 * 60 * 1000 = 3,600,000 ms and ONE_DAY =
 * 86,400,000 ms.
 */
const val ONE_MINUTE_VALUE = 1
const val ONE_HOUR_VALUE = 1
const val ONE_DAY_VALUE = 1
const val ONE_MINUTE = 60 * ONE_SECOND * ONE_MINUTE_VALUE
const val ONE_HOUR = 60 * ONE_MINUTE * ONE_HOUR_VALUE
const val ONE_DAY = 24 * ONE_HOUR * ONE_DAY_VALUE
/**
 * 30,000 ms.
 */
const val HALF_MINUTE = ONE_MINUTE / 2
const val ALERT_VIBRATION_MILLIS: Long = 500

const val TYPE_LOW_BATTERY = 0
const val TYPE_SENSOR_EXPIRED = 1

const val EXCEPTION_NONE = "NONE"
const val EXCEPTION_LOW_BATTERY = "LOW_BATTERY"
const val EXCEPTION_BOARD_EXPIRED = "BOARD_EXPIRED"

const val REQUEST_CODE_DATE = 2
const val REQUEST_CODE_TIME = 3

const val TYPE_START_DATE = 0
const val TYPE_END_DATE = 1

const val ANDROID_RESOURCE_URI_PREFIX = "android.resource://"

const val MINIMUM_AGE_THRESHOLD_IN_YEARS = 5
/**
 * Five years counted as 5 * 365 days, which ignores leap days.
 */
const val MINIMUM_AGE_THRESHOLD_IN_DAYS = 1825

const val SUPPORT_URL = "https://www.thermo-app.example/pages/radius-t-support"
const val TUTORIAL_URL = "https://www.thermo-app.example/"
const val TERM_OF_USE_URL = "https://www.thermo-app.example/pages/radius-t-terms"
const val ABOUT_URL = "https://www.thermo-app.example/"
const val POLICY_NOTICE_URL = "https://www.vendor-corp.example/company/vendor/privacy/"
const val BUY_SENSOR_URL = "https://www.thermo-app.example/products/radius-t-continuous-thermometer"
const val DEFAULT_EVENT_ID = 0L
const val FIRST_VALUE = 1
const val MIN_LIST_SIZE = 1
const val ANOTHER_USER_CONNECTED = 2
const val SENSOR_NOT_CONNECTED = 1

const val MAX_SHOW_LESS_ROWS = 2
/**
 * Day of year 60 is 29 February in a leap year.
 */
const val LEAP_DAY_DAY_OF_YEAR_COMPARATOR = 60
const val TIME_OF_TEMPERATURE_DURATION = 10

const val MAX_TEMPERATURE_DIFFERENCE = 70 * ONE_SECOND // 70 seconds
const val MIN_TREND_REQUEST_DIFFERENCE = 90 * ONE_SECOND // 1,5 minutes

/**
 * Both hold midnight at the start of the epoch. DATE_TIME uses the default zone, so its instant
 * depends on the device zone when this file is initialized.
 */
val DATE_TIME = DateTime(1970, 1, 1, 0, 0, 0)
val JAN_1_1970 = LocalDateTime(1970, 1, 1, 0, 0)
