package com.dalvono.ui.connect

import com.dalvono.Screens
import com.dalvono.ui.general.FlowFragment
import com.dalvono.util.BundleExtractorDelegate

import ru.terrakok.cicerone.android.support.SupportAppScreen

class ConnectFlowFragment : FlowFragment() {
    /**
     * Falls back to an empty string when the arguments carry no userId.
     */
    val userId: String by BundleExtractorDelegate(ConnectFlowArgumentExtractor("userId", ""))

    /**
     * The flow opens on sensor pairing for this userId; without one it is a fresh pairing.
     */
    override fun getLaunchScreen(): SupportAppScreen = Screens.PairSensor(userId.ifEmpty { null })
}
