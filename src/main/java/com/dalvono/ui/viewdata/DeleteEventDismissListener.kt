/*
 * Closes the dialog whichever button index is pressed, as one shared instance.
 */
package com.dalvono.ui.viewdata

import android.content.DialogInterface

internal object DeleteEventDismissListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
