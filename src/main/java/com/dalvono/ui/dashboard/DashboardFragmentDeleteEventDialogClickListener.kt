/*
 * Cancel handler of the delete-event confirmation; it only dismisses the dialog.
 */
package com.dalvono.ui.dashboard

import android.content.DialogInterface

object DashboardFragmentDeleteEventDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
