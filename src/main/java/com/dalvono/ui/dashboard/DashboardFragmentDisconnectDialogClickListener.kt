/*
 * Cancel handler of the disconnect-previous-user dialog; it only dismisses the dialog.
 */
package com.dalvono.ui.dashboard

import android.content.DialogInterface

object DashboardFragmentDisconnectDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
