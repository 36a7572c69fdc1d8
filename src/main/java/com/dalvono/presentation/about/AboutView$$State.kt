/*
 * An empty Moxy view state, because AboutView declares no commands.
 */
package com.dalvono.presentation.about

import moxy.viewstate.MvpViewState

class `AboutView$$State` : MvpViewState<AboutView>(), AboutView {

}
