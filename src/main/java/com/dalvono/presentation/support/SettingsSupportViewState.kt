/*
 * View state for SettingsSupportView; having no commands, it never queues or replays anything.
 */
package com.dalvono.presentation.support

import moxy.viewstate.MvpViewState

@Suppress("RedundantVisibilityModifier")
class `SettingsSupportView$$State` : MvpViewState<SettingsSupportView>(), SettingsSupportView {
}
