/*
 * Shared dialog button handler that dismisses the dialog, whichever button was pressed.
 */
package com.dalvono.ui.event

import android.content.DialogInterface

internal object AddEventReminderDeleteDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
