/*
 * Each emission replaces the whole list in one showUsers call. It uses the presenter's
 * resourceManager and getLastUpdatedUseCase, and routes row clicks to onUserClicked or
 * onAddUserClicked.
 */
package com.dalvono.presentation.users

import com.dalvono.R
import com.dalvono.model.data.entity.User
import com.dalvono.ui.model.toPresentation
import com.dalvono.ui.users.model.AddUserItem
import com.dalvono.ui.users.model.UserItem
import com.mikepenz.fastadapter.IItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each list of observed users into one row per user, with its sensor's last reading, followed
 * by the Add user row.
 */
class UsersPresenterCollector(private val presenter: UsersPresenter) : FlowCollector<List<User>> {

    override suspend fun emit(value: List<User>) {
        val items = mutableListOf<IItem<*>>()
        value.forEach { user ->
            val presentationUser = user.toPresentation(
                presenter.resourceManager.getString(R.string.new_user),
                presenter.resourceManager.getString(R.string.birthday_format),
                presenter.resourceManager.getString(R.string.empty_birthday)
            )
            // A null sensorId skips getLastUpdatedUseCase and leaves the row's reading null.
            // Otherwise the reading uses the thresholds and temperature type already derived for
            // presentationUser.
            val lastUpdated = user.sensorId?.let { presenter.getLastUpdatedUseCase(user.id, it) }?.toPresentation(
                presentationUser.temperatureHigh,
                presentationUser.temperatureModerate,
                presentationUser.temperatureType
            )
            items.add(UserItem(presentationUser, lastUpdated) { presenter.onUserClicked(user.id) })
        }
        // This row is added after the loop, so it always comes last, and it is the only row when
        // the user list is empty.
        items.add(AddUserItem { presenter.onAddUserClicked() })
        presenter.viewState.showUsers(items)
    }
}
