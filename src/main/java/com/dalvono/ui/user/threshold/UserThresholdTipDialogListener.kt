/*
 * Closes the dialog on any button press; the which argument is ignored.
 */
package com.dalvono.ui.user.threshold

import android.content.DialogInterface

internal object UserThresholdTipDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
