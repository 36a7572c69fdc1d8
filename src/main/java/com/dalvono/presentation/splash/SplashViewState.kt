/*
 * An empty view state, since SplashView declares no commands to record.
 */
package com.dalvono.presentation.splash

import moxy.viewstate.MvpViewState

class `SplashView$$State` : MvpViewState<SplashView>(), SplashView
