/*
 * Hosts the user settings flow. It opens Screens.UserSettings first and publishes this fragment's
 * userId argument into the flow's Toothpick scope as a String qualified by UserId.
 */
package com.dalvono.ui.usersettings

import com.dalvono.Screens
import com.dalvono.di.UserId
import com.dalvono.ui.general.FlowFragment
import com.dalvono.util.argument
import ru.terrakok.cicerone.android.support.SupportAppScreen
import toothpick.Scope
import toothpick.config.Module

class UserSettingsFlowFragment : FlowFragment() {

    override fun getLaunchScreen(): SupportAppScreen
        = Screens.UserSettings

    /**
     * Read from the fragment arguments under the key "userId", using the given default when the
     * key is absent.
     */
    val userId: String by argument("userId", "")

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        // Any class in this scope that injects a String qualified with UserId receives the userId
        // value held when the modules are installed.
        scope.installModules(object : Module() {
            init {
                bind(String::class.java)
                    .withName(UserId::class.java)
                    .toInstance(userId)
            }
        })
    }
}
