/*
 * Shared dialog button handler that dismisses the dialog, whichever button was pressed.
 */
package com.dalvono.ui.edituser

import android.content.DialogInterface

internal object ProfileEditDisconnectDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
