/*
 * Backs the user photo step: on first attach it loads the stored photo, then keeps the chosen
 * image path in photo as the user takes a camera shot, picks an image or deletes it. A camera shot
 * needs onPhotoPermissionsSuccess first, which creates a temp file and holds it in
 * currentPhotoFile until onPhotoCaptured adopts its path or onPhotoCanceled drops it.
 * onNextClicked saves photo, or deletes the stored one when it is null, and only then opens the
 * threshold screen. onSkipClicked leaves without writing anything.
 */
package com.dalvono.presentation.user.userphoto

import com.dalvono.Screens
import com.dalvono.di.UserId
import com.dalvono.domain.FileWrapper
import com.dalvono.model.interactor.DeleteUserPhotoUseCase
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetTmpFileUseCase
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.model.interactor.SaveUserPhotoUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class UserPhotoPresenter @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val router: FlowRouter,
    @UserId private val userId: String,
    private val getUserUseCase: GetUserUseCase,
    private val getTmpFileUseCase: GetTmpFileUseCase,
    private val saveUserPhotoUseCase: SaveUserPhotoUseCase,
    private val deleteUserPhotoUseCase: DeleteUserPhotoUseCase,
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase
) : BasePresenter<UserPhotoView>(dispatchersProvider) {

    /**
     * Temp file handed to the camera; it is non-null only between permission success and the
     * capture or cancel callback.
     */
    private var currentPhotoFile: FileWrapper? = null
    /**
     * Path shown on screen; null means no photo, which makes onNextClicked delete the stored one.
     */
    private var photo: String? = null


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch {
            val user = getUserUseCase.invoke(userId)
            photo = user.photo
            viewState.showPhoto(photo)
        }
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onPhotoClicked() {
        viewState.showPhotoDialog(photo)
    }

    fun onNextClicked(fromSettings: Boolean) {
        launch {
            // Inside this coroutine userId is the current user's id from the use case, not the
            // injected one used elsewhere.
            val userId = getCurrentUserIdUseCase()
            if (photo != null) {
                // photo is a mutable property, so the null check above does not smart-cast it.
                saveUserPhotoUseCase.invoke(photo!!, userId)
            } else {
                deleteUserPhotoUseCase.invoke(userId)
            }

            // Reached only after the save or delete returns; a throw from either ends the
            // coroutine before navigation.
            router.navigateTo(Screens.UserThreshold(fromSettings))
        }
    }

    fun onTakePhotoClicked() {
        viewState.requestTakePhotoPermissions()
    }

    fun onSelectPhotoClicked() {
        viewState.requestBrowsePhotoPermissions()
    }

    fun onDeletePhotoClicked() {
        launch {
            currentPhotoFile = null
            photo = null
            viewState.showPhoto(null)
        }
    }

    fun onPhotoPermissionsSuccess() {
        launch {
            val wrapper = getTmpFileUseCase.invoke(userId)
            currentPhotoFile = wrapper
            viewState.takePhoto(wrapper)
        }
    }

    fun onPermissionsError() {
        Timber.e("Permissions error")
    }

    fun onPhotoCaptured() {
        launch {
            // A capture with no pending temp file changes nothing, e.g. a second callback after
            // the file was already cleared.
            currentPhotoFile?.let {
                photo = it.pathToFile
                viewState.showPhoto(photo)
            }

            currentPhotoFile = null
        }
    }

    fun onPhotoCanceled() {
        currentPhotoFile = null
    }

    fun onImageSelected(image: String) {
        launch {
            photo = image
            viewState.showPhoto(image)
        }
    }

    fun onSkipClicked(fromSettings: Boolean) {
        if (fromSettings)
            router.startFlow(Screens.DashboardFlow)
        else
            router.startFlow(Screens.ConnectFlow())
    }
}
