/*
 * View contract for the about screen, with nothing beyond MvpView.
 */
package com.dalvono.presentation.about

import moxy.MvpView

interface AboutView : MvpView {

}
