/*
 * Zero-argument callable that reports a take-photo click to the presenter each time it is invoked.
 */
package com.dalvono.ui.edituser

import com.dalvono.presentation.edituser.ProfileEditPresenter

internal class ProfileEditTakePhotoAction(
        private val presenter: ProfileEditPresenter
) : () -> Unit {

    override fun invoke() {
        presenter.onTakePhotoClicked()
    }
}
