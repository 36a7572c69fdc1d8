/*
 * Dialog click handler that closes the event-delete dialog regardless of which button was pressed.
 */
package com.dalvono.ui.viewdata

import android.content.DialogInterface

internal object DataDetailsDeleteEventDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
