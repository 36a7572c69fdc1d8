/*
 * Declares the gender editing view's two calls, each keeping only its latest invocation for
 * replay.
 */
package com.dalvono.presentation.edituser.view

import com.dalvono.model.data.entity.Gender

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface GenderEditView : MvpView {
    @AddToEndSingle
    fun showUpdateSuccessView()

    @AddToEndSingle
    fun showGender(gender: Gender)
}
