/*
 * Commands SupportPresenter sends to the contact form screen. The annotations choose Moxy
 * strategies: AddToEndSingle keeps only the latest call per method for replay, and OneExecution
 * runs once.
 */
package com.dalvono.presentation.support

import android.text.SpannableString
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SupportView : MvpView {
    @AddToEndSingle
    fun showInvalidNameField()
    @AddToEndSingle
    fun hideInvalidNameField()
    @AddToEndSingle
    fun showInvalidEmailField(error: String)
    @AddToEndSingle
    fun hideInvalidEmailField()
    @AddToEndSingle
    fun hideInvalidMessageField()
    @AddToEndSingle
    fun showInvalidMessageField()
    @AddToEndSingle
    fun showMessageCharactersLeft(description: String)

    @AddToEndSingle
    fun enableSubmit()
    @AddToEndSingle
    fun disableSubmit()
    /**
     * Runs once and is not replayed, so the send request is not repeated when the screen is
     * recreated.
     */
    @OneExecution
    fun sendEmail(emails: Array<String>, subject: String, body: String)

    @AddToEndSingle
    fun showPrivacyNoticeClickableLink(spannableText: SpannableString)
}
