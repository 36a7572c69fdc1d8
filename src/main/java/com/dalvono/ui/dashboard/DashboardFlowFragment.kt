/*
 * Names Screens.Dashboard as the launch screen of this flow container.
 */
package com.dalvono.ui.dashboard

import com.dalvono.Screens
import com.dalvono.ui.general.FlowFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class DashboardFlowFragment : FlowFragment() {
    override fun getLaunchScreen(): SupportAppScreen = Screens.Dashboard
}
