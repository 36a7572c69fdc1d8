/*
 * Sends formatted app and build version strings to the view, shows the deleted-user view when a
 * user id is set, then suspends while collecting the observed users flow.
 */
package com.dalvono.presentation.users

import com.dalvono.R
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
internal suspend fun UsersPresenter.onFirstViewAttachUsers() {
    val buildNumber = "025"
    // Spreads the version digits into dotted form, e.g. "1100" -> "V1.1.0.0"
    val versionName = "V" + "1100"[0] + "." + "1100"[1] + "." + "1100"[2] + "." + "1100"[3]
    val appVersion = resourceManager.getString(R.string.app_version, versionName)
    val buildVersion = resourceManager.getString(R.string.build_version, buildNumber)
    viewState.showAppVersion(appVersion, buildVersion)
    if (userId.isNotEmpty()) {
        viewState.showUserDeletedView()
    }
    // Collecting suspends until the flow completes, so this call must stay last, because code
    // placed after it would wait for the flow to end.
    observeUsersUseCase().collect(UsersPresenterCollector(this))
}
