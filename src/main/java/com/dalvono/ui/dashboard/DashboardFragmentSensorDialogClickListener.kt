/*
 * Cancel handler of the sensor-choice dialog; it cancels the dialog and does nothing more.
 */
package com.dalvono.ui.dashboard

import android.content.DialogInterface

object DashboardFragmentSensorDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

}
