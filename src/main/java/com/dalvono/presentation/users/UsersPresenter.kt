package com.dalvono.presentation.users

import android.net.Uri
import com.dalvono.Screens
import com.dalvono.di.UserId
import com.dalvono.model.interactor.GetLastUpdatedUseCase
import com.dalvono.model.interactor.GetURIForDBBackupFile
import com.dalvono.model.interactor.ImportTemperatureDataFromDBBackupFile
import com.dalvono.model.interactor.ObserveUsersUseCase
import com.dalvono.model.interactor.SaveCurrentUserIdUseCase
import com.dalvono.model.interactor.SetDeletedUserUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import com.dalvono.util.BUY_SENSOR_URL
import com.dalvono.util.POLICY_NOTICE_URL
import com.dalvono.util.TUTORIAL_URL
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The users screen: lists the users with their last reading, switches or adds a user, opens the
 * app-info screens and exports or imports the database. userId is the user just deleted, if any,
 * whose deletion can still be undone.
 */
class UsersPresenter @Inject constructor(
    private val router: FlowRouter,
    @UserId internal val userId: String,
    internal val observeUsersUseCase: ObserveUsersUseCase,
    private val saveCurrentUserIdUseCase: SaveCurrentUserIdUseCase,
    internal val resourceManager: ResourceManager,
    internal val getLastUpdatedUseCase: GetLastUpdatedUseCase,
    private val setDeletedUserUseCase: SetDeletedUserUseCase,
    private val dispatchersProvider: DispatchersProvider,
    private val getURIForDBBackupFile: GetURIForDBBackupFile,
    private val importTemperatureDataFromDBBackupFile: ImportTemperatureDataFromDBBackupFile
) : BasePresenter<UsersView>(dispatchersProvider) {

    /**
     * Moxy calls this only once per presenter, so the user-list work starts once; later attaches
     * replay the view state.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch { onFirstViewAttachUsers() }
    }

    /**
     * Coroutine failures that reach here are only logged, and the view is not told. A failed
     * export or import therefore shows nothing.
     */
    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * The chosen user becomes current and its settings open.
     */
    fun onUserClicked(userId: String) {
        // The id is stored as current first, then the settings flow opens with the same id.
        saveCurrentUserIdUseCase(userId)
        router.startFlow(Screens.UserSettingsFlow(userId))
    }

    fun onAddUserClicked() {
        router.startFlow(Screens.UserFlow(fromSettings = true))
    }

    /**
     * Brings the deleted user back: the deletion only set its flag.
     */
    fun onUndoDeleteClicked() {
        // This uses the injected userId, the user deleted last, not any id from the list.
        launch { setDeletedUserUseCase(userId, false) }
    }

    fun exportDb() {
        // The share intent starts only once the backup URI has been obtained inside the coroutine.
        launch { viewState.startShareIntent(getURIForDBBackupFile()) }
    }

    fun importDb(uri: Uri) {
        // Import runs in a coroutine, so an exception raised there goes through the presenter's
        // coroutine error handling.
        launch { importTemperatureDataFromDBBackupFile(uri) }
    }

    fun onSensorAlertsClicked() = router.navigateTo(Screens.SensorAlerts)

    fun onBuySensorClicked() = router.navigateTo(Screens.Browser(BUY_SENSOR_URL))

    fun onTutorialClicked() = router.navigateTo(Screens.Browser(TUTORIAL_URL))

    fun onSupportClicked() = router.navigateTo(Screens.SettingsSupport)

    fun onAboutClicked() = router.navigateTo(Screens.About)

    fun onPrivacyPolicyClicked() = router.navigateTo(Screens.Browser(POLICY_NOTICE_URL))

    fun onBackPressed() = router.exit()
}
