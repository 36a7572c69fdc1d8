/*
 * Forwards each checked-state change of the compound button to the fragment's presenter as the
 * debug-mode flag.
 */
package com.dalvono.ui.edituser

import android.widget.CompoundButton

internal class ProfileEditDebugModeListener(
        private val fragment: ProfileEditFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.presenter.onDebugMode(isChecked)
    }
}
