package com.dalvono.ui.connect

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.dalvono.R

/**
 * A screen's toolbar: the arrow goes back; a Skip action where the screen has one.
 */
fun Toolbar.setUpStep(onBack: () -> Unit, onSkip: (() -> Unit)? = null) {
    setNavigationIcon(R.drawable.abc_ic_ab_back_material)
    setNavigationOnClickListener { onBack() }
    // Without onSkip no item is added. Each call adds another Skip item, so call this once per
    // toolbar.
    if (onSkip != null) {
        menu.add(R.string.skip).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener { onSkip(); true }
    }
}
