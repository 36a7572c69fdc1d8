/*
 * Forwards each toggle of the debug-mode switch to the settings fragment's presenter with the new
 * checked state.
 */
package com.dalvono.ui.usersettings

import android.widget.CompoundButton

internal class DebugModeCheckedListener(
    private val fragment: UserSettingsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.presenter.onDebugMode(isChecked)
    }
}
