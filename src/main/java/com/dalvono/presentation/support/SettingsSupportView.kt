/*
 * View with no commands; the presenter drives it only through navigation.
 */
package com.dalvono.presentation.support

import moxy.MvpView

interface SettingsSupportView : MvpView
