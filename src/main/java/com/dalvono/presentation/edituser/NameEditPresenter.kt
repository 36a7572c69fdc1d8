/*
 * Shows the user's current name for editing and saves the edited one. The name loads on first
 * attach and falls back to a localized new-user label when it is null or empty. Saving writes the
 * name, shows success and returns to the profile edit screen. Coroutine errors show the name error
 * and are logged.
 */
package com.dalvono.presentation.edituser

import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.di.UserId
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.model.interactor.UpdateUserNameUseCase
import com.dalvono.presentation.edituser.view.NameEditView
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class NameEditPresenter @Inject constructor(
    private val router: FlowRouter,
    @UserId private val userId: String,
    private val resourceManager: ResourceManager,
    private val getUserUseCase: GetUserUseCase,
    private val updateUserNameUseCase: UpdateUserNameUseCase,
    dispatchersProvider: DispatchersProvider
) : BasePresenter<NameEditView>(dispatchersProvider) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch {
            val user = getUserUseCase(userId)
            val newUserName = resourceManager.getString(R.string.new_user)
            // The !! depends on isNullOrEmpty having already excluded null on the first read of
            // name.
            val userName = if (user.name.isNullOrEmpty()) newUserName else user.name!!
            viewState.showUserName(userName)
        }
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        viewState.showNameError()
        Timber.e(throwable)
    }

    fun onSaveClicked(name: String?) {
        launch {
            // No name fails here, and proceedCoroutineError shows the name error.
            updateUserNameUseCase(userId, requireNotNull(name))
            viewState.showUpdateSuccessView()
            onBackPressed()
        }
    }

    fun onBackPressed() {
        router.backTo(Screens.ProfileEdit)
    }

    /**
     * Edits made while typing are ignored; only onSaveClicked acts on the name.
     */
    fun onNameChanged(name: String) {
    }
}
