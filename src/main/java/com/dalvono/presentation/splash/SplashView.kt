/*
 * A view with no commands; its presenter only navigates.
 */
package com.dalvono.presentation.splash

import moxy.MvpView

interface SplashView : MvpView
