/*
 * Handles the export button. If permission to write external storage is already granted, it asks
 * the presenter to export the database. Otherwise it launches the fragment's permission request.
 */
package com.dalvono.ui.users

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dalvono.ui.views.ButtonDataView

class UsersFragmentExportClickListener(private val fragment: UsersFragment) : ButtonDataView.ClickListener {
    override fun onClick() {
        when {
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED -> {
                fragment.presenter.exportDb()
            }
            else -> {
                // Export does not run here; the launcher's callback handles the result.
                fragment.requestPermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
}
