/*
 * Defines APP_SCOPE, a string constant for dependency injection code.
 */
package com.dalvono.di

object DI {
    const val APP_SCOPE = "app scope"
}
