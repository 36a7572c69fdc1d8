/*
 * Loads the user's gender for display when the view first attaches, and saves a chosen gender
 * before showing success and going back to the profile edit screen. Both steps run as coroutines
 * started from BasePresenter, and their errors are only logged.
 */
package com.dalvono.presentation.edituser

import com.dalvono.Screens
import com.dalvono.di.UserId
import com.dalvono.model.data.entity.Gender
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.model.interactor.UpdateUserGenderUseCase
import com.dalvono.presentation.edituser.view.GenderEditView
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class GenderEditPresenter @Inject constructor(
    private val router: FlowRouter,
    @UserId private val userId: String,
    private val getUserUseCase: GetUserUseCase,
    private val updateUserGenderUseCase: UpdateUserGenderUseCase,
    dispatchersProvider: DispatchersProvider
) : BasePresenter<GenderEditView>(dispatchersProvider) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch {
            // The gender is passed to the view as read, with no fallback for a missing value.
            val userGender = getUserUseCase(userId).gender
            viewState.showGender(userGender)
        }
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * No check runs before the update, and success is shown only after the use case returns.
     */
    fun onSaveClicked(gender: Gender) {
        launch {
            updateUserGenderUseCase(userId, gender)
            viewState.showUpdateSuccessView()
            onBackPressed()
        }
    }

    fun onBackPressed() {
        router.backTo(Screens.ProfileEdit)
    }
}
