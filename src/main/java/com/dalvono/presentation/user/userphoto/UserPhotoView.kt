/*
 * Commands the photo screen accepts: showPhoto and enableNextButton are replayed as the latest
 * state to a re-attached view, while the others are one-shot prompts delivered once.
 */
package com.dalvono.presentation.user.userphoto

import com.dalvono.domain.FileWrapper

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface UserPhotoView : MvpView {
    @AddToEndSingle
    fun showPhoto(photo: String?)

    @OneExecution
    fun requestTakePhotoPermissions()

    @OneExecution
    fun requestBrowsePhotoPermissions()

    @OneExecution
    fun showPhotoDialog(photo: String?)

    @OneExecution
    fun takePhoto(fileWrapper: FileWrapper)

    @AddToEndSingle
    fun enableNextButton(isEnabled: Boolean)
}
