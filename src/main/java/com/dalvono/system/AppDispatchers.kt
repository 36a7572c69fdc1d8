/*
 * Maps io() and main() to the standard kotlinx dispatchers for blocking work and for the Android
 * main thread.
 */
package com.dalvono.system

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AppDispatchers : DispatchersProvider {
    override fun io(): CoroutineDispatcher = Dispatchers.IO
    override fun main(): CoroutineDispatcher = Dispatchers.Main
}
