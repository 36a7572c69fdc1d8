package com.dalvono.ui.device

import android.content.DialogInterface

object SensorSearchingFragmentConnectionDialogListener :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any button simply closes the dialog without further action.
        dialog.dismiss()
    }

}
