/*
 * Flow fragment whose only customization is to start on the add-event screen.
 */
package com.dalvono.ui.event

import com.dalvono.Screens
import com.dalvono.ui.general.FlowFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class AddEventFlowFragment : FlowFragment() {

    override fun getLaunchScreen(): SupportAppScreen {
        return Screens.AddEvent
    }

}
