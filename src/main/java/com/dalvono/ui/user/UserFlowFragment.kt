/*
 * Starts the user flow at Screens.UserName with the fromSettings flag, and binds the userId
 * argument into the flow's DI scope for the steps to inject.
 */
package com.dalvono.ui.user

import com.dalvono.Screens
import com.dalvono.di.UserId
import com.dalvono.ui.general.FlowFragment
import com.dalvono.util.BundleExtractorDelegate

import ru.terrakok.cicerone.android.support.SupportAppScreen

import toothpick.Scope
import toothpick.config.Module

class UserFlowFragment : FlowFragment() {

    private val userId by BundleExtractorDelegate<UserFlowFragment, String>(
        UserFlowFragmentStringArgument("userId", "")
    )

    private val fromSettings by BundleExtractorDelegate<UserFlowFragment, Boolean>(
        UserFlowFragmentBooleanArgument("fromSettings", false)
    )

    override fun getLaunchScreen(): SupportAppScreen = Screens.UserName(fromSettings)

    override fun installModules(scope: Scope) {
        // The base modules are installed first; the userId binding is then added on top of them.
        super.installModules(scope)
        scope.installModules(
            object : Module() {
                init {
                    // String injections qualified by UserId in this scope receive this argument's
                    // value.
                    bind(String::class.java).withName(UserId::class.java).toInstance(userId)
                }
            }
        )
    }
}
