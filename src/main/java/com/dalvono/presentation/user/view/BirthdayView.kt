/*
 * View contract for the birthday step: a one-shot error dialog, and a nullable date that is kept
 * and replayed as the latest value.
 */
package com.dalvono.presentation.user.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import org.joda.time.LocalDate

interface BirthdayView : MvpView {

    @OneExecution
    fun showBirthdayErrorDialog()

    @AddToEndSingle
    fun showBirthday(date: LocalDate?)

}
