/*
 * Handles the dashboard toolbar menu. The firebase item starts the temperature sync worker with
 * the toolbar's context, and the settings item forwards to the presenter. Both return true to
 * consume the click, and any other id returns false.
 */
package com.dalvono.ui.dashboard

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.dalvono.R
import com.dalvono.services.runTemperatureSyncWorker

class DashboardFragmentActivityCreatedMenuListener(
    private val toolbar: Toolbar,
    private val fragment: DashboardFragment
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_firebase -> {
                toolbar.context.runTemperatureSyncWorker()

                true
            }

            R.id.action_settings -> {
                fragment.presenter.onSettingsClicked()

                true
            }

            else -> false
        }
    }

}
