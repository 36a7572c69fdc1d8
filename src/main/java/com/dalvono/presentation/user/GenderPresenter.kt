/*
 * Drives the gender step: on attach it fills in any saved gender, each selection change turns the
 * Next button on or off, Next saves the gender and opens the birthday screen, and Skip or Back
 * leave through the router. A failure inside a launched coroutine is only logged.
 */
package com.dalvono.presentation.user

import com.dalvono.Screens
import com.dalvono.di.UserId
import com.dalvono.model.data.entity.Gender
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.model.interactor.UpdateUserGenderUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.presentation.user.view.GenderView
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class GenderPresenter @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val router: FlowRouter,
    @UserId private val userId: String,

    private val getUserUseCase: GetUserUseCase,
    private val updateUserUseCase: UpdateUserGenderUseCase,
) : BasePresenter<GenderView>(dispatchersProvider) {

    override fun attachView(view: GenderView) {
        super.attachView(view)

        launch {
            val user = getUserUseCase(userId)
            // Undefined counts as no saved choice, so the view keeps its initial state.
            if (user.gender != Gender.Undefined) {
                viewState.showGender(user.gender)
            }
        }
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onNextClicked(gender: Gender, fromSettings: Boolean) {
        launch {
            // The save finishes before navigation; if it throws, the user stays on this screen.
            updateUserUseCase(userId, gender)
            router.navigateTo(Screens.UserBirthday(fromSettings))
        }
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onSkipClicked(fromSettings: Boolean) {
        if (fromSettings) {
            router.startFlow(Screens.DashboardFlow)
        } else {
            router.startFlow(Screens.ConnectFlow())
        }
    }
    
    fun onGenderChanged(gender: Gender) {
        // Next is enabled only for a gender other than Undefined, the same rule the prefill uses
        // above.
        viewState.enableNextButton(gender != Gender.Undefined)
    }
}
