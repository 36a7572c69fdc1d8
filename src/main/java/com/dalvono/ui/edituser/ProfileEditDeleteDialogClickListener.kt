/*
 * Click handler that only dismisses the alert dialog it was built with, whichever view was
 * clicked.
 */
package com.dalvono.ui.edituser

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class ProfileEditDeleteDialogClickListener(
        private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
