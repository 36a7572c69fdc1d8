/*
 * Records each initAcceptButton call as a command before forwarding it to every attached view, so
 * a view attached later still receives the latest acceptance flag. When no view is attached, the
 * command only waits in the queue.
 */
package com.dalvono.presentation.splash

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `EulaView$$State` : MvpViewState<EulaView>(), EulaView {

    override fun initAcceptButton(accepted: Boolean) {
        val command = InitAcceptButtonCommand(accepted)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initAcceptButton(accepted) }

        viewCommands.afterApply(command)
    }

    inner class InitAcceptButtonCommand(val accepted: Boolean) :
        ViewCommand<EulaView>(
            "initAcceptButton",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: EulaView) {
            view.initAcceptButton(accepted)
        }
    }
}
