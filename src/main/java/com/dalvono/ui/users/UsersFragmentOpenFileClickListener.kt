/*
 * Starts the fragment's openFile launcher with the generic binary MIME type
 * application/octet-stream.
 */
package com.dalvono.ui.users

import com.dalvono.ui.views.ButtonDataView

class UsersFragmentOpenFileClickListener(private val fragment: UsersFragment) : ButtonDataView.ClickListener {
    override fun onClick() {
        fragment.openFile.launch("application/octet-stream")
    }
}
