/*
 * Gives a navigation flow its own Cicerone pair, whose FlowRouter wraps the global Router, and
 * binds the flow's NavigatorHolder in the installing scope.
 */
package com.dalvono.di.module

import com.dalvono.system.flow.FlowRouter

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

import toothpick.config.Module

class FlowNavigationModule(globalRouter: Router) : Module() {
    init {
        Cicerone.create(FlowRouter(globalRouter)).run {
            bind(FlowRouter::class.java).toInstance(router)
            bind(NavigatorHolder::class.java).toInstance(navigatorHolder)
        }
    }
}
