/*
 * Dialog click handler that only dismisses the dialog, ignoring which button was pressed.
 */
package com.dalvono.ui.usersettings

import android.content.DialogInterface

internal object UserSettingsDeleteDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
