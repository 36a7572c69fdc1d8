/*
 * Marker view contract with no commands for the user-created screen.
 */
package com.dalvono.presentation.user.view

import moxy.MvpView

interface UserCreatedView : MvpView
