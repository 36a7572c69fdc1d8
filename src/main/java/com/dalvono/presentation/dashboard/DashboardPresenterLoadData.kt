/*
 * Loads the dashboard. It first deletes stored measurements dated after the current UTC time, on
 * the IO dispatcher. It then watches the current user, Bluetooth state and the user's events as
 * one combined flow. Each emission updates the presenter's user, events and Bluetooth fields and
 * redraws the subtitle, user card and thermometer. The function stays suspended in collect until
 * the combined flow completes.
 */
package com.dalvono.presentation.dashboard

import com.dalvono.R
import com.dalvono.model.data.room.entity.Temperature
import com.dalvono.system.AppDispatchers
import com.dalvono.ui.model.toPresentation
import com.dalvono.util.DateTimeUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import timber.log.Timber

/**
 * Observation starts only after the future-dated cleanup has finished.
 */
internal suspend fun DashboardPresenter.loadDataFlow() {
    val currentUserId = getCurrentUserIdUseCase()

    // Drop measurements stored with timestamps later than now
    withContext(AppDispatchers().io()) {
        val now = DateTimeUtil.getDateTime().withZone(DateTimeZone.UTC)
        val futureTemperature: Temperature? = isFutureTemperatureDataExistsUseCase(now)
        // The delete runs only when at least one future-dated temperature is found.
        if (futureTemperature != null) {
            deleteMeasurementsAfterTimestampUseCase(now)
        }
    }

    // filterNotNull holds back emissions until a user exists. Combine first emits once every
    // source has a value, then re-emits on any change with the latest values.
    observeUserUseCase(currentUserId).filterNotNull().combine(observeBluetoothUseCase()) { user, bluetooth ->
        UserBluetooth(user, bluetooth)
    }.combine(getEventsByUserIdUseCase(currentUserId)) { userBt, events ->
        UserEventsBluetooth(userBt.user, events, userBt.isBluetoothEnabled)
    }.collect { userEventsBluetooth ->
        // Save current user
        currentUser = userEventsBluetooth.user
        currentEvents = userEventsBluetooth.events
        isBluetoothEnabled = userEventsBluetooth.isBluetoothEnabled
        viewState.showSubtitleBluetoothStatus(isBluetoothEnabled)
        Timber.d("User domain updates: $currentUser with $isBluetoothEnabled")
        viewState.hideCurrentTemperatureOnThermometerView()

        val presentation = userEventsBluetooth.user.toPresentation(
            resourceManager.getString(R.string.new_user),
            resourceManager.getString(R.string.birthday_format),
            resourceManager.getString(R.string.empty_birthday)
        )
        Timber.d("User presentation updates: $presentation")
        viewState.showUser(presentation)
        setUserDefaultTemperature(presentation)
        viewState.showThermometerView(
            temperatureMax,
            temperatureMin,
            temperatureHigh,
            temperatureModerate
        )

        // The full user list is fetched again on every emission.
        val allUsers = getUsersUseCase()
        showTemperatureViews(presentation, allUsers)
        handleExceptionUpdates()
    }
}
