package com.dalvono.system

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dispatchers handed to presenters and interactors, so tests can run them on other threads.
 */
interface DispatchersProvider {
    /**
     * io() is for blocking work. main() is for anything touching views.
     */
    fun io(): CoroutineDispatcher
    fun main(): CoroutineDispatcher
}
