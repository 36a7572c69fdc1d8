/*
 * Runs the name-entry step for the user whose id is injected. Each handler runs its use cases in
 * sequence inside launch and then moves the FlowRouter. Next and Skip both make sure the user
 * exists and mark it current before anything else. Back either leaves the screen or removes this
 * user, depending on how many users are stored.
 */
package com.dalvono.presentation.user

import com.dalvono.Screens
import com.dalvono.di.UserId
import com.dalvono.model.interactor.DeleteCurrentUserIdUseCase
import com.dalvono.model.interactor.DeleteUserUseCase
import com.dalvono.model.interactor.GetOrCreateUserUseCase
import com.dalvono.model.interactor.GetUsersUseCase
import com.dalvono.model.interactor.SaveCurrentUserIdUseCase
import com.dalvono.model.interactor.UpdateUserNameUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.presentation.user.view.NameView
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class NamePresenter @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val router: FlowRouter,
    private val getUsersUseCase: GetUsersUseCase,
    private val deleteUserUseCase: DeleteUserUseCase,
    private val deleteCurrentUserIdUseCase: DeleteCurrentUserIdUseCase,
    @UserId private val userId: String,
    private val getOrCreateUserUseCase: GetOrCreateUserUseCase,
    private val updateUserUseCase: UpdateUserNameUseCase,
    private val saveCurrentUserIdUseCase: SaveCurrentUserIdUseCase
) : BasePresenter<NameView>(dispatchersProvider) {

    /**
     * Failures from the launched handlers reach this override and are only logged; the view is not
     * told.
     */
    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onNextClicked(name: String, fromSettings: Boolean) {
        launch {
            // Order matters: the user record is fetched or created first, so saving it as current
            // and renaming it act on an existing user.
            getOrCreateUserUseCase(userId)
            saveCurrentUserIdUseCase(userId)
            updateUserUseCase(userId, name)
            viewState.hideKeyboard()
            router.navigateTo(Screens.UserGender(fromSettings))
        }
    }

    fun onBackPressed() {
        launch {
            val users = getUsersUseCase()
            // With zero or one user, back just exits and keeps the record. With two or more, this
            // user and the current-id mark are removed first.
            if (users.size <= 1) {
                router.exit()
            } else {
                deleteUserUseCase(userId)
                deleteCurrentUserIdUseCase()
                // Replacing before exit means the exit leaves from the Users screen, not from this
                // one.
                router.replaceScreen(Screens.Users())
                router.exit()
            }
        }
    }

    fun onSkipClicked(fromSettings: Boolean) {
        launch {
            getOrCreateUserUseCase(userId)
            saveCurrentUserIdUseCase(userId)
            // The flag picks the flow: true goes to DashboardFlow and false to ConnectFlow, and
            // neither stores a name.
            if (fromSettings) {
                router.startFlow(Screens.DashboardFlow)
            } else {
                router.startFlow(Screens.ConnectFlow())
            }
        }
    }

    fun onNameChanged(name: String) {
        // Only an empty string disables Next, so a name of just spaces still enables it.
        viewState.enableNextButton(name.isNotEmpty())
    }
}
