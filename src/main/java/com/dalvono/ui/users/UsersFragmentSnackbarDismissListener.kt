/*
 * Click listener that dismisses the Snackbar it was constructed with.
 */
package com.dalvono.ui.users

import android.view.View
import com.google.android.material.snackbar.Snackbar

class UsersFragmentSnackbarDismissListener(private val snackbar: Snackbar) : View.OnClickListener {
    override fun onClick(v: View) {
        snackbar.dismiss()
    }
}
