/*
 * View contract for the gender step; both the chosen gender and the Next button state replay as
 * their latest values.
 */
package com.dalvono.presentation.user.view

import com.dalvono.model.data.entity.Gender

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface GenderView : MvpView {

    @AddToEndSingle
    fun showGender(gender: Gender?)

    @AddToEndSingle
    fun enableNextButton(isEnabled: Boolean)

}
