/*
 * Flow container whose first screen is the Users screen from Screens.
 */
package com.dalvono.ui.users

import com.dalvono.Screens
import com.dalvono.ui.general.FlowFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class UsersFlowFragment : FlowFragment() {

    override fun getLaunchScreen(): SupportAppScreen = Screens.Users()

}
