/*
 * Passes the stored user's high and moderate thresholds, id and user object to showTimeline.
 */
package com.dalvono.presentation.viewdata

internal suspend fun ViewDataPresenter.loadTimelineFor() {
    val highTemp = user.temperatureHigh
    val moderateTemp = user.temperatureModerate
    val userId = userId
    val currentUser = user
    showTimeline(
        highTemp,
        moderateTemp,
        userId,
        currentUser
    )
}
