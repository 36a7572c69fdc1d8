/*
 * Declares what the birthday editing view can be told to do, with each method's replay rule set by
 * its annotation.
 */
package com.dalvono.presentation.edituser.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import org.joda.time.LocalDate

interface BirthdayEditView : MvpView {
    @AddToEndSingle
    fun showUpdateSuccessView()
    @AddToEndSingle
    fun showBirthday(date: LocalDate)

    @OneExecution
    fun showBirthdayErrorDialog()
}
