/*
 * Adapts the presenter's take-photo click handler into a plain () -> Unit callback.
 */
package com.dalvono.ui.user.userphoto

import com.dalvono.presentation.user.userphoto.UserPhotoPresenter

class TakePhotoAction(private val presenter: UserPhotoPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onTakePhotoClicked()
    }
}
