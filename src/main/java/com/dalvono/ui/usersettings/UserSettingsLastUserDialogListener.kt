/*
 * Dialog click handler that dismisses the dialog on any button and performs no other action.
 */
package com.dalvono.ui.usersettings

import android.content.DialogInterface

internal object UserSettingsLastUserDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
