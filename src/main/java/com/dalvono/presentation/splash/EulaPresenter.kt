/*
 * Drives the Eula screen. On every attach it reads the stored acceptance and uses it to set up the
 * accept button. On accept it saves acceptance and then starts the user flow.
 * proceedCoroutineError only logs the error it is given.
 */
package com.dalvono.presentation.splash

import com.dalvono.Screens
import com.dalvono.model.interactor.GetLicenceAcceptUseCase
import com.dalvono.model.interactor.SaveLicenceAcceptUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class EulaPresenter @Inject constructor(
    private val saveLicenceAcceptUseCase: SaveLicenceAcceptUseCase,
    private val getLicenceAcceptUseCase: GetLicenceAcceptUseCase,
    private val dispatchersProvider: DispatchersProvider,
    private val router: FlowRouter
) : BasePresenter<EulaView>(dispatchersProvider) {

    override fun attachView(view: EulaView?) {
        super.attachView(view)
        launch {
            getViewState().initAcceptButton(getLicenceAcceptUseCase())
        }
    }

    fun onAcceptClicked() {
        launch {
            // Saving comes before navigation in the same coroutine, so if saving throws, the user
            // flow is never started.
            saveLicenceAcceptUseCase(true)

            router.startFlow(Screens.UserFlow())
        }
    }

    fun onBackPressed() {
        router.exit()
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
