/*
 * Adapts the presenter's delete-photo click handler into a plain () -> Unit callback.
 */
package com.dalvono.ui.user.userphoto

import com.dalvono.presentation.user.userphoto.UserPhotoPresenter

class DeletePhotoAction(private val presenter: UserPhotoPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onDeletePhotoClicked()
    }
}
