/*
 * Marks the pairing screen as a view with no commands of its own.
 */
package com.dalvono.presentation.connect

import moxy.MvpView

interface PairSensorView : MvpView
