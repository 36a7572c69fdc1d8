package com.dalvono.ui.device

import com.dalvono.Screens
import com.dalvono.ui.general.FlowFragment
import com.dalvono.util.argument
import ru.terrakok.cicerone.android.support.SupportAppScreen

class SensorSearchingFlowFragment : FlowFragment() {

    /**
     * When the argument is absent, the id defaults to an empty string and is still passed to the
     * launch screen.
     */
    private val sensorId: String by argument(SensorSearchingFlowFragment::sensorId.name, "")

    override fun getLaunchScreen(): SupportAppScreen = Screens.SensorSearching(sensorId)

}
