/*
 * Dialog click handler that closes the dialog whichever button was pressed, doing nothing else.
 */
package com.dalvono.ui.usersettings

import android.content.DialogInterface

internal object ManageSensorDeleteDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
