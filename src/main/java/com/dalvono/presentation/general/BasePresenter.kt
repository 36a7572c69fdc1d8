/*
 * Gives presenters a coroutine scope tied to their lifetime. Coroutines start on the main
 * dispatcher, and a failure in one does not cancel the others. Uncaught errors are passed to the
 * subclass through proceedCoroutineError.
 */
package com.dalvono.presentation.general

import com.dalvono.system.DispatchersProvider
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import moxy.MvpPresenter
import moxy.MvpView

abstract class BasePresenter<V : MvpView>(
    dispatchers: DispatchersProvider
) : MvpPresenter<V>(), CoroutineScope {

    /**
     * This handles all uncaught exceptions in coroutines
     */
    private val handler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            proceedCoroutineError(exception)
        }
    }

    /**
     *  Children of this job are cancelled when presenter is destroyed
     */
    private val coroutineJob: CompletableJob = SupervisorJob()

    /**
     * With the supervisor job and the handler together, a failed launch reports to the handler
     * instead of cancelling the whole scope.
     */
    override val coroutineContext: CoroutineContext = dispatchers.main() + coroutineJob + handler

    override fun onDestroy() {
        // Only the children are cancelled; the job itself stays active.
        coroutineContext.cancelChildren()
    }

    abstract fun proceedCoroutineError(throwable: Throwable)
}
